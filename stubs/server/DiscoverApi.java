// Stand-in for the app's backend: the endpoints of the discover screens (search, destinations and cities, hotels, play and food, articles, comments, collecting, Korea TV).
package server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * A collect record (collection "collections"), written by UserInfo/collect and read by the My
 * area's UserInfo/Collection/* endpoints:
 * <ul>
 * <li>collectId: its id; userId: the collector (the user of the token);</li>
 * <li>collectKeyId: the collected item's id as the detail screen sends it: a product's
 * travelMallId, an article's newsId, a scenic spot's id, a video's newsId;</li>
 * <li>href: the item's hrefs as sent, e.g. "HomeTravelMall,HomeTicket", "HomeAdvisory,TravelStrategy",
 * "HomeScenicSpot,HomeFood", "HomeTV"; its first part (before the comma) is the tab of
 * MyCollectionActivity (getCollectionList's href param);</li>
 * <li>createTime: yyyy-MM-dd HH:mm:ss.</li>
 * </ul>
 * One record per user and item: collecting again keeps the first, cancelling removes it.
 */
final class DiscoverApi {
    private DiscoverApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/Destination/list", DiscoverApi::cities);
        s.route("GET", "/DaHanConfig/ModuleType/type", DiscoverApi::moduleTypes);
        s.route("POST", "/UserInfo/collect", DiscoverApi::collect);
    }

    /** The destination cities in their order, each with its own language ("language"). */
    private static Object cities(Req r) {
        return StartApi.sorted(r.store().all("cities"), "sort").stream().map(c -> {
            JSONObject view = Store.pick(c, "cityId", "cityName", "cityEnglishName", "coverImg", "coordinate",
                    "suggestPlaying", "description");
            view.put("browse", c.getString("browse"));
            view.put("personNumber", c.getString("personNumber"));
            view.put("language", r.lang());
            return view;
        }).collect(Collectors.toList());
    }

    /** The categories under href (tabs), each with its own sub-categories (the modules under the tab's href). */
    private static Object moduleTypes(Req r) {
        return StartApi.sorted(r.store().where("modules", "parent", r.param("href", "")), "sort").stream().map(m -> {
            JSONObject view = Store.pick(m, "moduleTypeId", "name", "href");
            view.put("moduleTypeList", m.getString("href") == null ? new java.util.ArrayList<>()
                    : StartApi.modules(r, m.getString("href")).stream()
                    .map(c -> Store.pick(c, "moduleTypeId", "name")).collect(Collectors.toList()));
            return view;
        }).collect(Collectors.toList());
    }

    /** The user's collect record of the item, or null. */
    static JSONObject collected(Req r, String keyId) {
        JSONObject user = r.optUser();
        if (user == null) {
            return null;
        }
        return r.store().where("collections", "userId", user.getString("userId")).stream()
                .filter(c -> c.getString("collectKeyId").equals(keyId)).findFirst().orElse(null);
    }

    /** "1" if the request's user has collected the item, else "0". */
    static String collectState(Req r, String keyId) {
        return collected(r, keyId) == null ? "0" : "1";
    }

    /** state 1 collects the item (collectKeyId, href) for the token's user, 0 cancels it. */
    private static Object collect(Req r) {
        JSONObject user = r.user();
        String keyId = r.param("collectKeyId", "");
        JSONObject record = collected(r, keyId);
        if ("1".equals(r.param("state")) && record == null) {
            record = new JSONObject(true);
            record.put("userId", user.getString("userId"));
            record.put("collectKeyId", keyId);
            record.put("href", r.param("href", ""));
            record.put("createTime", now());
            r.store().add("collections", "collectId", record);
        } else if ("0".equals(r.param("state")) && record != null) {
            r.store().all("collections").remove(record);
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
