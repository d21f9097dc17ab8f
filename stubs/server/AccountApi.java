// Stand-in for the app's backend: the endpoints of accounts beyond the log-in (e-mail codes, reset, third-party binding, profile, security, language and currency).
package server;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer s) {
    }
}
