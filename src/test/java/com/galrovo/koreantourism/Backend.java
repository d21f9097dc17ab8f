package com.galrovo.koreantourism;

import org.junit.rules.ExternalResource;

import server.BackendServer;
import server.Store;

/**
 * A test's backend stand-in (seeded anew), started before the test and its @Before methods with the
 * app pointed at it, and stopped after; a seeded user named by e-mail is logged in first.
 */
public class Backend extends ExternalResource {
    private final String mEmail;
    private BackendServer mServer;

    public Backend() {
        this(null);
    }

    /** The stand-in with the seeded user of the e-mail (seeded password) logged in through LoginActivity. */
    public Backend(String email) {
        mEmail = email;
    }

    public Store store() {
        return mServer.store();
    }

    @Override
    protected void before() throws Throwable {
        mServer = AppHost.startBackend();
        if (mEmail != null) {
            AppHost.logIn(mEmail, "Seoul2024");
        }
    }

    @Override
    protected void after() {
        AppHost.stopBackend(mServer);
    }
}
