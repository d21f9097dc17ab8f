package com.galrovo.koreantourism.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.ui.activity.destination.DestinationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** Destinations: the city list, a city's page and its sections. */
@RunWith(RobolectricTestRunner.class)
public class DestinationTest {
    private BackendServer mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend(mBackend);
    }

    @Test
    public void cityListOpensTheCityPage() throws Exception {
        DestinationActivity list = Robolectric.buildActivity(DestinationActivity.class).setup().get();
        RecyclerView cities = list.findViewById(R.id.rv_destination);
        assertTrue(AppHost.settleUntil(() -> AppHost.screen(list).contains("Busan")));
        cities.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mBackend.store().get("cities", "sort", 2).getString("cityId"), next.getStringExtra("cityId"));
    }
}
