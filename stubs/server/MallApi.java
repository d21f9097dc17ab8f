// Stand-in for the app's backend: the endpoints of the trip mall (product details, albums, reviews, stock, prices and the ticket, one-day and group tour orders).
package server;

final class MallApi {
    private MallApi() {
    }

    static void register(BackendServer s) {
    }
}
