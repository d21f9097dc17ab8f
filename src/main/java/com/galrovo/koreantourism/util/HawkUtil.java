/*
 * Puts Hawk behind a single instance whose methods pair up by key: each save or set call stores
 * one list under a key, and the matching get call reads it back. All writes go through putList and
 * all reads through getList, so the empty-list rule holds for every key alike. The instance keeps
 * no data of its own; everything lives in Hawk.
 */
package com.galrovo.koreantourism.util;

import com.galrovo.koreantourism.bean.customize.HaveChooseScenic;
import com.galrovo.koreantourism.bean.destination.DestinationBean;
import com.galrovo.koreantourism.bean.home.mall.CharterAutoBean;
import com.galrovo.koreantourism.bean.search.HistorySaveBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app keeps on the device between screens and runs (Hawk storage, set up in
 * BaseApplication): the city list, the charter trip being edited, the spots chosen per trip
 * day and the search histories of each search box. A list never saved reads as an empty list.
 */
public class HawkUtil {
    /**
     * Reads use only these names, so renaming a key leaves data saved under the old name
     * unreadable.
     */
    private static final String CITY_LIST = "cityList";
    private static final String CAR_TRIP_LIST = "carTripList";
    private static final String HAVE_CHOOSE_SCENIC = "haveChooseScenic";
    private static final String SEARCH_HISTORY = "searchHistory";
    private static final String MALL_SEARCH_HISTORY = "mallSearchHistory";
    private static final String PLAY_SEARCH_HISTORY = "playSearchHistory";
    private static final String CITY_PLAY_SEARCH_HISTORY = "cityPlaySearchHistory";
    private static final String INFORMATION_SEARCH_HISTORY = "informationSearchHistory";
    private static final String CITY_INFORMATION_SEARCH_HISTORY = "cityInformationSearchHistory";

    private static HawkUtil sInstance;

    private HawkUtil() {
    }

    /**
     * synchronized so that two threads making the first call cannot both create an instance.
     */
    public static synchronized HawkUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HawkUtil();
        }
        return sInstance;
    }

    /**
     * Hawk keeps a list's item class from its first item, so an empty list is stored as no list
     * (which reads back as empty).
     */
    private <T> void putList(String key, List<T> list) {
        // Null and empty are both deleted. For example, saving an empty search history removes its
        // key, and the next get returns a new empty list.
        if (list == null || list.isEmpty()) {
            Hawk.delete(key);
        } else {
            Hawk.put(key, list);
        }
    }

    private <T> List<T> getList(String key) {
        // A missing key yields a fresh ArrayList on each call. T comes from the caller's declared
        // type and is not checked against what was stored.
        return Hawk.get(key, new ArrayList<T>());
    }

    public void saveCityList(List<DestinationBean.DataBean> list) {
        putList(CITY_LIST, list);
    }

    public List<DestinationBean.DataBean> getCityList() {
        return getList(CITY_LIST);
    }

    /**
     * Each save replaces the whole list stored under the key; there is no per-item update.
     */
    public void saveCarTripList(List<CharterAutoBean> list) {
        putList(CAR_TRIP_LIST, list);
    }

    public List<CharterAutoBean> getCarTripList() {
        return getList(CAR_TRIP_LIST);
    }

    public void saveHaveChooseScenic(List<HaveChooseScenic> list) {
        putList(HAVE_CHOOSE_SCENIC, list);
    }

    public List<HaveChooseScenic> getHaveChooseScenic() {
        return getList(HAVE_CHOOSE_SCENIC);
    }

    /**
     * The setter and getter names differ, but both use SEARCH_HISTORY, so setSearchHistory pairs
     * with getHistorySaveBean.
     */
    public void setSearchHistory(List<HistorySaveBean> list) {
        putList(SEARCH_HISTORY, list);
    }

    public List<HistorySaveBean> getHistorySaveBean() {
        return getList(SEARCH_HISTORY);
    }

    public void setMallSearchHistory(List<HistorySaveBean> list) {
        putList(MALL_SEARCH_HISTORY, list);
    }

    public List<HistorySaveBean> getMallHistorySaveBean() {
        return getList(MALL_SEARCH_HISTORY);
    }

    public void setPlaySearchHistory(List<HistorySaveBean> list) {
        putList(PLAY_SEARCH_HISTORY, list);
    }

    public List<HistorySaveBean> getPlayHistorySaveBean() {
        return getList(PLAY_SEARCH_HISTORY);
    }

    public void setCityPlaySearchHistory(List<HistorySaveBean> list) {
        putList(CITY_PLAY_SEARCH_HISTORY, list);
    }

    public List<HistorySaveBean> getCityPlayHistorySaveBean() {
        return getList(CITY_PLAY_SEARCH_HISTORY);
    }

    /**
     * Pairs with getInfromationHistorySaveBean. The city variant below uses its own key, so the
     * two histories never mix.
     */
    public void setInfromationSearchHistory(List<HistorySaveBean> list) {
        putList(INFORMATION_SEARCH_HISTORY, list);
    }

    public List<HistorySaveBean> getInfromationHistorySaveBean() {
        return getList(INFORMATION_SEARCH_HISTORY);
    }

    public void setCityInfromationSearchHistory(List<HistorySaveBean> list) {
        putList(CITY_INFORMATION_SEARCH_HISTORY, list);
    }

    public List<HistorySaveBean> getCityInfromationHistorySaveBean() {
        return getList(CITY_INFORMATION_SEARCH_HISTORY);
    }
}
