package com.galrovo.koreantourism.orders;

import com.galrovo.koreantourism.AppHost;

import org.junit.rules.ExternalResource;

import server.BackendServer;
import server.Store;

/** The backend stand-in with the seeded orders, and the app logged in as mina (user 1) for each test. */
final class MinaLoggedIn extends ExternalResource {
    private BackendServer mServer;

    BackendServer server() {
        return mServer;
    }

    Store store() {
        return mServer.store();
    }

    @Override
    protected void before() throws Throwable {
        mServer = AppHost.startBackend();
        AppHost.logIn("mina@mail.example", "Seoul2024");
    }

    @Override
    protected void after() {
        AppHost.stopBackend(mServer);
    }
}
