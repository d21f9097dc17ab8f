// Stand-in for the app's backend: the endpoints of trip customisation (recommended trips, designed-for-you requests, own trips and their days, trip prices and orders).
package server;

final class CustomizeApi {
    private CustomizeApi() {
    }

    static void register(BackendServer s) {
    }
}
