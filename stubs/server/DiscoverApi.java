// Stand-in for the app's backend: the endpoints of the discover screens (search, destinations and cities, hotels, play and food, articles, comments, collecting, Korea TV).
package server;

final class DiscoverApi {
    private DiscoverApi() {
    }

    static void register(BackendServer s) {
    }
}
