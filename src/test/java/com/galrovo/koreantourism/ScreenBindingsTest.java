/*
 * Checks layouts and ButterKnife bindings by scanning the source tree from the working directory:
 * it lists src/main/res/layout and every generated _ViewBinding source under src/main/java, then
 * reaches R.layout fields and classes by reflection. Both scans collect failures into a list and
 * assert the joined list is empty, so one run reports every broken layout or binding at once.
 * Lower bounds on the counts keep a scan that finds or binds too few from passing. A third test
 * opens detail screens with their extras and scrolls one to check its title bar.
 */
package com.galrovo.koreantourism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.galrovo.koreantourism.ui.activity.customize.step.JourneyPreviewActivity;
import com.galrovo.koreantourism.ui.activity.customize.step2.AddJourneyActivityV2;
import com.galrovo.koreantourism.ui.activity.destination.HotelDetailActivity;
import com.galrovo.koreantourism.ui.activity.home.mall.GroupTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.OneDayTripDetailsActivityV2;
import com.galrovo.koreantourism.ui.activity.home.mall.ScenicSpotDetailActivityV2;
import com.galrovo.koreantourism.ui.activity.home.play.FoodDetailsActivity;
import com.galrovo.koreantourism.ui.activity.home.play.PlayDetailsActivity;
import com.galrovo.koreantourism.util.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout inflates, and every screen's ButterKnife binding finds each of its views, with the
 * type it casts to, in the layout that the screen sets or inflates first (a binding throws on a
 * missing or wrongly typed view).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {
    private static final File SOURCES = new File("src/main/java");
    /**
     * Group 1 captures the layout name of the first setContentView or inflate call; for
     * "setContentView(R.layout.activity_main)" it is "activity_main". Only the first match is
     * used.
     */
    private static final Pattern MAIN_LAYOUT =
            Pattern.compile("(?:setContentView\\(|inflate\\()R\\.layout\\.(\\w+)");

    /**
     * The themed wrapper lets theme attributes referenced by layouts resolve during inflation.
     */
    private final ContextThemeWrapper mContext =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(String layout) throws Exception {
        // Maps the name to its id through R.layout's static field; a name with no such field
        // throws NoSuchFieldException.
        int id = R.layout.class.getField(layout).getInt(null);
        // Passing a parent with attachToRoot false resolves the root's layout params without
        // attaching the view.
        return LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failures = new ArrayList<>();
        File[] layouts = new File("src/main/res/layout").listFiles();
        for (File file : layouts) {
            // "activity_main.xml" becomes "activity_main", the R.layout field name.
            String name = file.getName().replace(".xml", "");
            try {
                inflate(name);
            } catch (Exception | Error e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(layouts.length > 300);
        assertEquals("", String.join("\n", failures));
    }

    @Test
    public void everyScreenBindingFindsItsViews() throws Exception {
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (File binding : bindings(SOURCES, new ArrayList<>())) {
            // Foo_ViewBinding.java maps to Foo.java in the same directory.
            File target = new File(binding.getPath().replace("_ViewBinding.java", ".java"));
            Matcher layout = MAIN_LAYOUT.matcher(new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
            // A class whose source names no layout this way is skipped and does not count toward
            // bound.
            if (!layout.find()) {
                continue;
            }
            String className = target.getPath().substring(SOURCES.getPath().length() + 1)
                    .replace(".java", "").replace(File.separatorChar, '.');
            try {
                Class<?> screen = Class.forName(className);
                // Activities are built with get but no setup, so their onCreate does not run;
                // other classes need a no-argument constructor.
                Object instance = Activity.class.isAssignableFrom(screen)
                        ? Robolectric.buildActivity(screen.asSubclass(Activity.class)).get()
                        : screen.getDeclaredConstructor().newInstance();
                // The (target, View) constructor performs every lookup and cast; a failure inside
                // it reaches here wrapped in InvocationTargetException.
                Class.forName(className + "_ViewBinding").getConstructor(screen, View.class)
                        .newInstance(instance, inflate(layout.group(1)));
                bound++;
            } catch (java.lang.reflect.InvocationTargetException e) {
                failures.add(className + " in " + layout.group(1) + ": " + e.getCause());
            }
        }
        assertTrue(bound > 180);
        assertEquals("", String.join("\n", failures));
    }

    /**
     * The detail screens open with their callers' extras (their title bars' backgrounds are faded
     * from the start), and a scrolled page raises the bar's alpha from clear towards solid.
     */
    @Test
    public void detailScreensOpenAndTheirTitleBarsFollowTheScroll() throws Exception {
        Object[][] screens = {
                {ScenicSpotDetailActivityV2.class, "travelMallId", "hrefs"},
                {OneDayTripDetailsActivityV2.class, "travelMallId", "hrefs"},
                {GroupTripDetailsActivityV2.class, "travelMallId", "hrefs"},
                {PlayDetailsActivity.class, "id", "hrefs"},
                {FoodDetailsActivity.class, "id", "hrefs"},
                {HotelDetailActivity.class, "hotelId", null},
                {JourneyPreviewActivity.class, "tripId", null},
                {AddJourneyActivityV2.class, "customizedTripId", null},
        };
        for (Object[] screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0])
                    .putExtra((String) screen[1], "1");
            if (screen[2] != null) {
                intent.putExtra((String) screen[2], "HomeTravelMall,HomeTicket");
            }
            Activity activity = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class), intent)
                    .setup().get();
            // Every title bar background is expected to start fully transparent.
            assertEquals(screen[0].toString(), 0, activity.findViewById(R.id.fake_status_bar).getBackground().getAlpha());
        }
        Activity spot = Robolectric.buildActivity(ScenicSpotDetailActivityV2.class, new Intent()
                .putExtra("travelMallId", "1").putExtra("hrefs", "HomeTravelMall,HomeTicket")).setup().get();
        ScrollView page = spot.findViewById(R.id.ScrollViewLayout);
        // Measured at 480 by 100 pixels, the page is shorter than its content, so it can actually
        // scroll.
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 100);
        // At 90dp of scroll the alpha is expected to be about half of 255, strictly between 100
        // and 155; at 200dp it is expected to be fully solid.
        int halfWay = DensityUtil.dip2px(90);
        page.scrollTo(0, halfWay);
        assertEquals(halfWay, page.getScrollY());
        int alpha = spot.findViewById(R.id.navigationBar).getBackground().getAlpha();
        assertTrue("alpha " + alpha, alpha > 100 && alpha < 155);
        page.scrollTo(0, DensityUtil.dip2px(200));
        assertEquals(255, spot.findViewById(R.id.navigationBar).getBackground().getAlpha());
    }

    private static List<File> bindings(File dir, List<File> found) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                bindings(file, found);
            } else if (file.getName().endsWith("_ViewBinding.java") && !file.getName().contains("$")) {
                found.add(file);
            }
        }
        return found;
    }
}
