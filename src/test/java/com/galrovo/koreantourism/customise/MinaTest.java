package com.galrovo.koreantourism.customise;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

/** The trip tests' start: the backend stand-in running and mina, whose trips are seeded, logged in. */
abstract class MinaTest {
    BackendServer mBackend;
    private ActivityController<MainActivity> mMain;

    @Before
    public void setUp() throws Exception {
        mBackend = AppHost.startBackend();
        AppHost.logIn("mina@mail.example", "Seoul2024");
    }

    @After
    public void tearDown() {
        if (mMain != null) {
            mMain.pause().stop().destroy(); // its tabs leave the event bus
        }
        AppHost.stopBackend(mBackend);
    }

    /** The main screen on its Customize tab (closed when the test ends). */
    MainActivity customizeTab() throws InterruptedException {
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        mMain.get().findViewById(R.id.layout_customized).performClick();
        AppHost.settle(500);
        return mMain.get();
    }
}
