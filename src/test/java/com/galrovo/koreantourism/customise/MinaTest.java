package com.galrovo.koreantourism.customise;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.Backend;
import com.galrovo.koreantourism.MainActivity;
import com.galrovo.koreantourism.R;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The trip tests' start: the backend stand-in running and mina, whose trips are seeded, logged in. */
abstract class MinaTest {
    @Rule
    public final Backend mBackend = new Backend("mina@mail.example");
    private ActivityController<MainActivity> mMain;

    @After
    public void tearDown() {
        if (mMain != null) {
            mMain.pause().stop().destroy(); // its tabs leave the event bus
        }
    }

    /** The main screen on its Customize tab (closed when the test ends). */
    MainActivity customizeTab() throws InterruptedException {
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        mMain.get().findViewById(R.id.layout_customized).performClick();
        AppHost.settle(500);
        return mMain.get();
    }
}
