package com.galrovo.koreantourism.customise;

import com.galrovo.koreantourism.AppHost;

import org.junit.After;
import org.junit.Before;

import server.BackendServer;

/** The trip tests' start: the backend stand-in running and mina, whose trips are seeded, logged in. */
abstract class MinaTest {
    BackendServer mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = AppHost.startBackend();
        AppHost.logIn("mina@mail.example", "Seoul2024");
    }

    @After
    public void tearDown() {
        AppHost.stopBackend(mBackend);
    }
}
