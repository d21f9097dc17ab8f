package com.galrovo.koreantourism.my;

import com.galrovo.koreantourism.AppHost;

import org.junit.After;
import org.junit.Before;

import server.BackendServer;

/** A My area test: the backend stand-in runs, seeded anew, for each test. */
abstract class BackendTest {
    BackendServer mBackend;

    @Before
    public void startBackend() throws Exception {
        mBackend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stopBackend(mBackend);
    }
}
