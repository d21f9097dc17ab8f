// Stand-in for the app's backend: the endpoints of charter cars and airport transfers (airports, car models, prices, cost breakdown and their orders).
package server;

final class CarApi {
    private CarApi() {
    }

    static void register(BackendServer s) {
    }
}
