/*
 * Walks the destination screens against the seeded backend data. These cover the city list and its
 * map, a city's page with its banner album, sections and search, the hotel list with its filter
 * and detail, and the map of all cities. Screens are mostly reached by tapping and taken with
 * AppHost.follow, then checked by waiting for seeded texts. Some tests build a screen straight
 * from intent extras to reach an edge case. A few steps have no assertion and pass when the tap
 * raises no exception.
 */
package com.galrovo.koreantourism.discover;

import static com.galrovo.koreantourism.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.galrovo.koreantourism.AppHost;
import com.galrovo.koreantourism.R;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.ui.activity.common.AlbumActivity;
import com.galrovo.koreantourism.ui.activity.common.BrowseImgActivity;
import com.galrovo.koreantourism.ui.activity.destination.AllCityMapActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityDetailActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityInformationActivityV2;
import com.galrovo.koreantourism.ui.activity.destination.CityInformationResultActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityMallActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityMapActivity;
import com.galrovo.koreantourism.ui.activity.destination.CityPlayActivityV2;
import com.galrovo.koreantourism.ui.activity.destination.CityPlayResultActivity;
import com.galrovo.koreantourism.ui.activity.destination.DestinationActivity;
import com.galrovo.koreantourism.ui.activity.destination.HotelActivity;
import com.galrovo.koreantourism.ui.activity.destination.HotelDetailActivity;
import com.galrovo.koreantourism.ui.popwindow.CityTravelInfoPopup2;

import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Destinations: the city list, a city's page and its sections, hotels, the maps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = DiscoverHost.PHONE)
public class DestinationTest extends DiscoverHost {

    /**
     * Opens Seoul's page (cityId "1") directly and waits until the text "Palaces, markets and
     * night views" appears, which happens once the city's data has arrived.
     */
    private CityDetailActivity openSeoul() throws InterruptedException {
        Intent intent = new Intent().putExtra("cityId", "1").putExtra("cityName", "Seoul");
        CityDetailActivity city = Robolectric.buildActivity(CityDetailActivity.class, intent).setup().get();
        waitFor(city, "Palaces, markets and night views");
        return city;
    }

    @Test
    public void cityListOpensTheCityPageWithItsAlbumAndMaps() throws Exception {
        DestinationActivity list = Robolectric.buildActivity(DestinationActivity.class).setup().get();
        waitFor(list, "Busan");
        ((TitleBar) list.findViewById(R.id.tb_discuss_list)).getRightView().performClick();
        AllCityMapActivity all = AppHost.follow(list, AllCityMapActivity.class);
        waitFor(all, "Seoul");
        // The list screen stays alive under the map it started, so its rows can still be tapped
        // afterwards.
        clickRow(list.findViewById(R.id.rv_destination), "Seoul");
        CityDetailActivity city = AppHost.follow(list, CityDetailActivity.class);
        waitFor(city, "Palaces, markets and night views");
        // The sections list is kept so that one of its rows can be tapped on the same city page
        // after the album has opened.
        RecyclerView sections = city.findViewById(R.id.rv_recyclerView);
        city.findViewById(R.id.layout_map).performClick();
        CityMapActivity map = AppHost.follow(city, CityMapActivity.class);
        waitFor(map, "Gyeongbokgung Palace");
        ((ViewGroup) ((ViewGroup) city.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        BrowseImgActivity album = AppHost.follow(city, BrowseImgActivity.class);
        RecyclerView pictures = album.findViewById(R.id.recyclerView);
        // The viewer must hold one picture more than the scenic spots seeded for city 1; for
        // example, 3 spots give 4 pictures.
        assertTrue(AppHost.settleUntil(() -> pictures.getAdapter() != null
                && pictures.getAdapter().getItemCount() == 1 + backend.store().where("scenicSpots", "cityId", "1").size()));
        // Tapping a section row has no assertion, so this step passes as long as the tap raises no
        // exception.
        clickRow(sections, "Gyeongbokgung Palace");
    }

    @Test
    public void hotelsNarrowToAKindAndOpenTheHotelWithItsAlbum() throws Exception {
        CityDetailActivity city = openSeoul();
        // The horizontal list holds the section entries, and "Hotels" opens the hotel list for
        // this city.
        clickRow(city.findViewById(R.id.rv_horizontal), "Hotels");
        HotelActivity hotels = AppHost.follow(city, HotelActivity.class);
        waitFor(hotels, "Bukchon Hanok Stay");
        hotels.findViewById(R.id.layout_category).performClick();
        // Choosing Guesthouses must leave Lotte Hotel Seoul out of the list, which the next line
        // waits for.
        choose(hotels, R.id.rv_category, "Guesthouses");
        assertTrue(AppHost.settleUntil(() -> !AppHost.screen(hotels).contains("Lotte Hotel Seoul")));
        clickRow(hotels.findViewById(R.id.rv_recyclerView), "Bukchon Hanok Stay");
        HotelDetailActivity hotel = AppHost.follow(hotels, HotelDetailActivity.class);
        // The hotel's address text appearing shows that the detail screen has loaded.
        waitFor(hotel, "Anguk station exit 3");
        ((ViewGroup) ((ViewGroup) hotel.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        AlbumActivity album = AppHost.follow(hotel, AlbumActivity.class);
        RecyclerView pictures = album.findViewById(R.id.recyclerView);
        // This hotel's album must hold exactly one picture.
        assertTrue(AppHost.settleUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1));
    }

    @Test
    public void theHotelsFilterPopupSwitchedToItsCitySectionListsTheCities() throws Exception {
        // The hotel list is built straight from the city's extras instead of being opened from the
        // city page.
        HotelActivity hotels = Robolectric.buildActivity(HotelActivity.class,
                new Intent().putExtra("cityId", "1").putExtra("cityName", "Seoul")).setup().get();
        waitFor(hotels, "Bukchon Hanok Stay");
        hotels.findViewById(R.id.layout_category).performClick();
        // Lets the screen's pending requests finish before the filter pop-up is switched to
        // another section.
        AppHost.settleRequests();
        ((CityTravelInfoPopup2) popup(hotels)).showPopWithType(1);
        choose(hotels, R.id.rv_city, "Busan");
    }

    /** Types the words into the screen's search view and submits them. */
    private static void search(android.app.Activity screen, String words) {
        // The search box is the et_search field inside the searchView layout.
        EditText box = screen.findViewById(R.id.searchView).findViewById(R.id.et_search);
        box.setText(words);
        // onEditorAction runs the field's editor-action listener, as the keyboard's search key
        // would, without needing a key event.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void citySectionsListTheCitysPlacesArticlesAndGoodsAndSearchWithinTheCity() throws Exception {
        CityDetailActivity city = openSeoul();
        RecyclerView entries = city.findViewById(R.id.rv_horizontal);
        clickRow(entries, "Sights");
        CityPlayActivityV2 places = AppHost.follow(city, CityPlayActivityV2.class);
        waitFor(places, "Gyeongbokgung Palace");
        // The places list is limited to Seoul, so Jeju's Seongsan Ilchulbong must not be on it.
        assertFalse(AppHost.screen(places).contains("Seongsan Ilchulbong"));
        search(places, "palace");
        CityPlayResultActivity placesFound = AppHost.follow(places, CityPlayResultActivity.class);
        waitFor(placesFound, "Gyeongbokgung Palace");

        // The city page is still alive, so the next section entry is tapped on it.
        clickRow(entries, "News");
        CityInformationActivityV2 news = AppHost.follow(city, CityInformationActivityV2.class);
        waitFor(news, "Three days in Seoul");
        // "a" occurs in both seeded article titles, so finding only Seoul's article shows that the
        // search stays within the city.
        search(news, "a");
        CityInformationResultActivity newsFound = AppHost.follow(news, CityInformationResultActivity.class);
        waitFor(newsFound, "Three days in Seoul");
        assertFalse(AppHost.screen(newsFound).contains("Walking the Jeju Olle trails"));

        clickRow(entries, "Tickets");
        CityMallActivity goods = AppHost.follow(city, CityMallActivity.class);
        // "Tickets" opens the city's goods list, which must show its seeded day pass.
        waitFor(goods, "Lotte World day pass");
    }

    @Test
    public void theAddressOfAHotelTheServerNoLongerHasOpensNothing() throws Exception {
        // Hotel 599 is one the backend does not return, so the detail screen has no hotel data to
        // show.
        HotelDetailActivity hotel = Robolectric.buildActivity(HotelDetailActivity.class,
                new Intent().putExtra("hotelId", "599")).setup().get();
        AppHost.settleRequests();
        hotel.findViewById(R.id.layout_hotel_place).performClick();
        // With no hotel loaded, tapping the address area must start no activity.
        assertNull(shadowOf(hotel).getNextStartedActivity());
    }

    @Test
    public void theCityMapOpensWhenTheFirstCityHasNoCoordinate() throws Exception {
        // Jeju is built with no coordinate and placed first in the list; this is the case the map
        // screen must survive.
        DestinationBean.DataBean jeju = new DestinationBean.DataBean();
        jeju.setCityName("Jeju");
        DestinationBean.DataBean seoul = new DestinationBean.DataBean();
        seoul.setCityName("Seoul");
        seoul.setCoordinate("126.978,37.566");
        // The cities are passed to the map screen as an ArrayList extra under "city".
        Intent intent = new Intent().putExtra("city", new ArrayList<>(Arrays.asList(jeju, seoul)));
        AllCityMapActivity all = Robolectric.buildActivity(AllCityMapActivity.class, intent).setup().get();
        // The map screen must not finish itself during setup when the first city has no position.
        assertFalse(all.isFinishing());
    }
}
