/*
 * Sorts country-code entries with PinyinComparator under Robolectric and checks that entries whose
 * sort letter equals the hot string come first, then sections A to Z, each section keeping its
 * input order.
 */
package com.galrovo.koreantourism.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.login.CountryCodeBean.DataBean.AreaCodeListBean;
import com.galrovo.koreantourism.widget.sidebar.PinyinComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The country-code screen sorts its list with PinyinComparator before building the side-bar sections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryListOrderTest {

    /**
     * Sets only the name and the section letter; the other fields keep their defaults.
     */
    private static AreaCodeListBean area(String name, String sortLetter) {
        AreaCodeListBean bean = new AreaCodeListBean();
        bean.setAreaName(name);
        bean.setSortLetter(sortLetter);
        return bean;
    }

    @Test
    public void hotGroupComesFirstInServerOrderThenLettersAToZ() {
        Application app = RuntimeEnvironment.getApplication();
        // The hot section's marker is the resolved text of R.string.hot, so the test does not
        // depend on its wording.
        String hot = app.getString(R.string.hot);
        List<AreaCodeListBean> list = new ArrayList<>(Arrays.asList(
                area("Korea", "K"), area("#Korea", hot), area("Austria", "A"),
                area("#Japan", hot), area("Kenya", "K"), area("China", "C")));

        // Collections.sort is stable, so entries the comparator rates equal keep their input
        // order: #Korea before #Japan, Korea before Kenya.
        Collections.sort(list, new PinyinComparator(app));

        List<String> names = new ArrayList<>();
        for (AreaCodeListBean bean : list) {
            names.add(bean.getAreaName());
        }
        // Entries of one section keep the order they came in.
        assertEquals(Arrays.asList("#Korea", "#Japan", "Austria", "China", "Korea", "Kenya"), names);
    }
}
