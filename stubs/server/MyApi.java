// Stand-in for the app's backend: the endpoints of the My and service-help screens (coupons, collections, messages, travellers, reviews, rates, guides, terms, help search, feedback).
package server;

final class MyApi {
    private MyApi() {
    }

    static void register(BackendServer s) {
    }
}
