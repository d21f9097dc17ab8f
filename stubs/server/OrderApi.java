// Stand-in for the app's backend: the endpoints of orders and payment (order lists and details, cancel, delete, refunds, e-tickets, reviews, fee breakdowns, pay types and payment).
package server;

final class OrderApi {
    private OrderApi() {
    }

    static void register(BackendServer s) {
    }
}
