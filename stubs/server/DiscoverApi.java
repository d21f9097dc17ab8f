// Stand-in for the app's backend: the endpoints of the discover screens (search, destinations and cities, hotels, play and food, articles, comments, collecting, Korea TV).
package server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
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
 * <p>
 * Seeds: cities, scenicSpots (sights, food, shopping and fashion places: kind is the tab's href,
 * moduleTypeId the sub-category), hotels, articles (moduleTypeId is the tab, childTypeId the
 * sub-category), videos, reviews (comments on a detailId of the kind of hrefs' first part),
 * activities; categories, sort options (parents HomeScenicSpotSort, HomeAdvisorySort, HotelSort)
 * and report reasons (parent Complain) are modules. Lists filter by cityId, keyword (in any
 * language of the title), category and sub-category, and sort by popular, distance (from the
 * coordinate param "lng,lat"), price or new.
 */
final class DiscoverApi {
    private static final List<String> PLACES = Arrays.asList("Attractions", "Food", "Shopping", "Fashion");

    private DiscoverApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/Destination/list", DiscoverApi::cities);
        s.route("GET", "/DaHanConfig/ModuleType/type", DiscoverApi::moduleTypes);
        s.route("POST", "/UserInfo/collect", DiscoverApi::collect);
        s.route("GET", "/Destination/appPage", DiscoverApi::cityPage);
        s.route("GET", "/Destination/album", r -> cityAlbum(r, r.param("cityId")));
        s.route("GET", "/Destination/hotelList", r -> list(r, filter(r, "hotels", "moduleTypeId", h -> ""), h -> hotel(r, h)));
        s.route("GET", "/Destination/hotelDetail", DiscoverApi::hotelDetail);
        s.route("GET", "/Destination/albumHotel", r -> album(found(r, "hotels", "hotelId", r.param("hotelId"))));
        s.route("GET", "/ScenicSpot/list", r -> list(r, filter(r, "scenicSpots", "moduleTypeId", kindTab(r, "HomeScenicSpot")), p -> place(r, p)));
        s.route("GET", "/ScenicSpot/popularSearch", DiscoverApi::popularSearch);
        for (String place : PLACES) {
            s.route("GET", "/" + place + "/Info", DiscoverApi::placeDetail);
            s.route("GET", "/" + place + "/album", r -> album(found(r, "scenicSpots", "id", r.param("scenicSpotId"))));
        }
        s.route("GET", "/Travel/list", r -> r.page(filter(r, "articles", "childTypeId", a -> a.getString("moduleTypeId")), a -> article(r, a)));
        s.route("GET", "/Travel/getTravelDetail", DiscoverApi::articleDetail);
        s.route("GET", "/Travel/recommendList", DiscoverApi::relatedArticles);
        s.route("GET", "/Travel/recommendShop", DiscoverApi::articleGoods);
        s.route("GET", "/Review/list", r -> r.page(reviews(r, r.param("detailId"), r.param("hrefs")), c -> review(r, c)));
        s.route("POST", "/Review/userReview", DiscoverApi::addReview);
        s.route("GET", "/Complain/complainType", r -> StartApi.modules(r, "Complain"));
        s.route("POST", "/Complain/complainAddJson", DiscoverApi::complain);
        s.route("GET", "/DaHanConfig/Search/list", DiscoverApi::suggestions);
        s.route("GET", "/DaHanConfig/Search/result", DiscoverApi::searchResult);
        s.route("GET", "/DaHanConfig/activityCenter/list", r -> r.page(StartApi.sorted(r.store().all("activities"), "sort"),
                a -> Store.pick(a, "title", "appImg", "appH5", "startTime", "endTime", "flag")));
        s.route("GET", "/TV/list", r -> r.page(filter(r, "videos", "moduleTypeId", v -> ""), v -> video(r, v)));
        s.route("GET", "/TV/recommendList", DiscoverApi::relatedVideos);
        s.route("GET", "/TV/getInfo", DiscoverApi::videoDetail);
    }

    // ---- cities and categories

    /** The destination cities in their order, each with its own language ("language"). */
    private static Object cities(Req r) {
        return StartApi.sorted(r.store().all("cities"), "sort").stream().map(c -> city(r, c)).collect(Collectors.toList());
    }

    private static JSONObject city(Req r, JSONObject c) {
        JSONObject view = Store.pick(c, "cityId", "cityName", "cityEnglishName", "coverImg", "coordinate",
                "suggestPlaying", "description");
        view.put("browse", c.getString("browse"));
        view.put("personNumber", c.getString("personNumber"));
        view.put("language", r.lang());
        return view;
    }

    /**
     * The categories under href (tabs), each with its own sub-categories (the modules under the
     * tab's href). Modules under "&lt;href&gt;Type" come first: tabs of this list only, not entries of
     * the page grids (ModuleType/page), e.g. the trip mall's "All" tab.
     */
    private static Object moduleTypes(Req r) {
        String href = r.param("href", "");
        List<JSONObject> tabs = StartApi.modules(r, href + "Type");
        tabs.addAll(StartApi.modules(r, href));
        return tabs;
    }

    /** A city's page: album, section entries, sights, articles, hotels, recommended trips and goods. */
    private static Object cityPage(Req r) {
        Store store = r.store();
        String cityId = r.param("cityId", "");
        JSONObject city = found(r, "cities", "cityId", cityId);
        JSONObject data = new JSONObject(true);
        List<String> album = cityAlbum(r, cityId);
        data.put("album", album);
        data.put("albumNum", album.size());
        data.put("city", city(r, city));
        data.put("cityTypes", StartApi.modules(r, "City"));
        data.put("scenicSpots", store.where("scenicSpots", "cityId", cityId).stream()
                .map(p -> Store.pick(place(r, p), "id", "hrefs", "coverImg", "title", "popular")).collect(Collectors.toList()));
        data.put("advisory", store.where("articles", "cityId", cityId).stream().map(a -> article(r, a)).collect(Collectors.toList()));
        data.put("hotel", store.where("hotels", "cityId", cityId).stream().map(h -> hotel(r, h)).collect(Collectors.toList()));
        data.put("recommendTrips", store.all("recommendedTrips").stream()
                .filter(t -> t.getJSONArray("cityIds") != null && t.getJSONArray("cityIds").contains(cityId)).map(t -> {
                    JSONObject view = Store.pick(t, "recommendTripId", "title", "coverImg", "url");
                    view.put("day", t.getString("days"));
                    view.put("playCityName", t.getJSONArray("cityIds").stream().map(id -> store.get("cities", "cityId", id))
                            .map(c -> r.text(c.get("cityName"))).collect(Collectors.joining(" · ")));
                    return view;
                }).collect(Collectors.toList()));
        data.put("travelMall", store.where("products", "cityId", cityId).stream().map(p -> StartApi.product(r, p)).collect(Collectors.toList()));
        return data;
    }

    /** A city's pictures: its cover, then the covers of its places. */
    private static List<String> cityAlbum(Req r, String cityId) {
        List<String> album = new ArrayList<>();
        album.add(found(r, "cities", "cityId", cityId).getString("coverImg"));
        r.store().where("scenicSpots", "cityId", cityId).forEach(p -> album.add(p.getString("coverImg")));
        return album;
    }

    // ---- lists: filters, sort, paging

    /**
     * The items of the collection that match the request: cityId, keyword, the category
     * (moduleTypePId or moduleTypePid: the id that tabOf gives for the item, or "id,href" as the
     * city map sends it first; "#" or a tab without href, such as "All", is any) and the
     * sub-categories (moduleTypeIds or moduleTypeId, comma-separated: the item's subField);
     * sorted by the sort param (most popular first without one).
     */
    private static List<JSONObject> filter(Req r, String collection, String subField, Function<JSONObject, String> tabOf) {
        String cityId = r.param("cityId", "");
        String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        String tab = r.param("moduleTypePId", r.param("moduleTypePid", "")).split(",")[0];
        JSONObject tabModule = r.store().get("modules", "moduleTypeId", tab);
        List<String> subs = Arrays.stream(r.param("moduleTypeIds", r.param("moduleTypeId", "")).split(","))
                .filter(s -> !s.isEmpty()).collect(Collectors.toList());
        List<JSONObject> items = r.store().all(collection).stream()
                .filter(i -> cityId.isEmpty() || cityId.equals(i.getString("cityId")))
                .filter(i -> keyword.isEmpty() || matches(i.get("title"), keyword))
                .filter(i -> tab.isEmpty() || "#".equals(tab) || tabModule != null && tabModule.getString("href") == null
                        || tab.equals(tabOf.apply(i)))
                .filter(i -> subs.isEmpty() || subs.contains(i.getString(subField)))
                .collect(Collectors.toList());
        String sort = r.param("sort", "");
        Comparator<JSONObject> order = "price".equals(sort) ? Comparator.comparingDouble(i -> i.getDoubleValue("price"))
                : "new".equals(sort) ? Comparator.comparing((JSONObject i) -> String.valueOf(i.get("createDate"))).reversed()
                : "distance".equals(sort) && !r.param("coordinate", "").isEmpty() ? Comparator.comparingDouble(i -> distance(r, i))
                : Comparator.comparingDouble((JSONObject i) -> i.getDoubleValue(i.containsKey("popular") ? "popular" : "browse")).reversed();
        items.sort(order);
        return items;
    }

    /** The item's category by its kind: the id of the module under parent whose href is the item's kind. */
    private static Function<JSONObject, String> kindTab(Req r, String parent) {
        return i -> r.store().where("modules", "parent", parent).stream().filter(m -> i.getString("kind").equals(m.getString("href")))
                .map(m -> m.getString("moduleTypeId")).findFirst().orElse("");
    }

    /** Whether the text (plain or per language) holds the lower-case keyword in any language. */
    private static boolean matches(Object text, String keyword) {
        Collection<?> texts = text instanceof JSONObject ? ((JSONObject) text).values() : Arrays.asList(text);
        return texts.stream().anyMatch(t -> String.valueOf(t).toLowerCase(Locale.ROOT).contains(keyword));
    }

    /** Kilometres from the request's coordinate ("lng,lat") to the item's. */
    private static double distance(Req r, JSONObject item) {
        String[] from = r.param("coordinate").split(",");
        String[] to = item.getString("coordinate").split(",");
        double lat1 = Math.toRadians(Double.parseDouble(from[1]));
        double lat2 = Math.toRadians(Double.parseDouble(to[1]));
        double dLng = Math.toRadians(Double.parseDouble(to[0]) - Double.parseDouble(from[0]));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** One page as the lists that read data.list see it (the paged fields, the items under "list"). */
    private static JSONObject list(Req r, List<JSONObject> items, Function<JSONObject, Object> view) {
        JSONObject page = r.page(items, view);
        page.put("list", page.remove("records"));
        return page;
    }

    private static JSONObject found(Req r, String collection, String field, String id) {
        return MyApi.found(r, r.store().get(collection, field, id));
    }

    private static JSONObject album(JSONObject item) {
        JSONObject data = new JSONObject(true);
        data.put("album", item.get("album"));
        return data;
    }

    private static String typeName(Req r, String moduleTypeId) {
        JSONObject type = r.store().get("modules", "moduleTypeId", moduleTypeId);
        return type == null ? "" : r.text(type.get("name"));
    }

    // ---- places (sights, food, shopping, fashion) and hotels

    private static JSONObject place(Req r, JSONObject p) {
        JSONObject view = Store.pick(p, "id", "coverImg", "title", "englishTitle", "popular", "description", "remark", "coordinate");
        view.put("hrefs", "HomeScenicSpot," + p.getString("kind"));
        view.put("cityName", StartApi.cityName(r, p.getString("cityId")));
        JSONObject tab = r.store().get("modules", "href", p.getString("kind"));
        view.put("moduleTypePName", tab == null ? "" : r.text(tab.get("name")));
        view.put("moduleTypeName", typeName(r, p.getString("moduleTypeId")));
        view.put("price", r.money(p.get("price")));
        view.put("distance", r.param("coordinate", "").isEmpty() ? "" : String.format(Locale.US, "%.2f", distance(r, p)));
        return view;
    }

    /** A place's page (Attractions|Food|Shopping|Fashion/Info): details, its products, the latest three comments, collect state. */
    private static Object placeDetail(Req r) {
        JSONObject p = found(r, "scenicSpots", "id", r.param("scenicSpotId"));
        JSONObject view = place(r, p);
        view.putAll(Store.pick(p, "address", "traffic", "playTime", "telephone", "url", "introduce", "album"));
        view.put("city", view.get("cityName"));
        view.put("albumTotal", String.valueOf(p.getJSONArray("album").size()));
        view.put("isCollect", Integer.parseInt(collectState(r, p.getString("id"), view.getString("hrefs"))));
        view.put("products", p.getJSONArray("products").stream().map(id -> r.store().get("products", "travelMallId", id))
                .map(product -> goods(r, product)).collect(Collectors.toList()));
        putReviews(r, view, p.getString("id"), view.getString("hrefs"));
        return view;
    }

    /** A product as the goods lists beside articles and places read it (avgScore for every kind). */
    private static JSONObject goods(Req r, JSONObject product) {
        JSONObject view = StartApi.product(r, product);
        view.put("avgScore", StartApi.averageScore(r.store(), product.getString("travelMallId")));
        return view;
    }

    /** The hot search: each place tab with its sub-categories and its most popular places. */
    private static Object popularSearch(Req r) {
        return StartApi.sorted(r.store().where("modules", "parent", "HomeScenicSpot"), "sort").stream().map(tab -> {
            JSONObject view = Store.pick(tab, "name");
            view.put("moduleTypeList", StartApi.modules(r, tab.getString("href")).stream()
                    .map(m -> Store.pick(m, "name")).collect(Collectors.toList()));
            view.put("scenicSpots", r.store().where("scenicSpots", "kind", tab.getString("href")).stream()
                    .sorted(Comparator.comparingDouble((JSONObject p) -> p.getDoubleValue("popular")).reversed()).limit(3).map(p -> {
                        JSONObject spot = Store.pick(p, "coverImg");
                        spot.put("scenicSpotId", p.getString("id"));
                        spot.put("hrefs", "HomeScenicSpot," + p.getString("kind"));
                        return spot;
                    }).collect(Collectors.toList()));
            return view;
        }).collect(Collectors.toList());
    }

    private static JSONObject hotel(Req r, JSONObject h) {
        JSONObject view = Store.pick(h, "hotelId", "coverImg", "title", "englishTitle", "popular", "coordinate");
        view.put("price", r.money(h.get("price")));
        view.put("moduleTypeName", typeName(r, h.getString("moduleTypeId")));
        view.put("distance", r.param("coordinate", "").isEmpty() ? "" : String.format(Locale.US, "%.2f", distance(r, h)));
        return view;
    }

    private static Object hotelDetail(Req r) {
        JSONObject h = found(r, "hotels", "hotelId", r.param("hotelId"));
        JSONObject view = hotel(r, h);
        view.putAll(Store.pick(h, "address", "traffic", "introduce", "album"));
        view.put("hrefs", "Hotel");
        view.put("cityName", StartApi.cityName(r, h.getString("cityId")));
        view.put("moduleTypePName", typeName(r, r.store().get("modules", "href", "Hotel").getString("moduleTypeId")));
        view.put("albumTotal", String.valueOf(h.getJSONArray("album").size()));
        return view;
    }

    // ---- articles

    private static JSONObject article(Req r, JSONObject a) {
        JSONObject view = StartApi.article(r, a);
        view.putAll(Store.pick(a, "depict"));
        view.put("description", a.get("depict"));
        view.put("cityName", StartApi.cityName(r, a.getString("cityId")));
        view.put("createUser", a.get("userName"));
        return view;
    }

    /** An article with its content, the latest three comments and whether the user collected it. */
    private static Object articleDetail(Req r) {
        JSONObject a = found(r, "articles", "newsId", r.param("newsId"));
        JSONObject view = article(r, a);
        view.putAll(Store.pick(a, "content", "createDate", "scenicSpotId"));
        view.put("shareUrl", "https://www.travel-app.example/h5/pages/news/details.html?newsId=" + a.getString("newsId"));
        view.put("collectState", collectState(r, a.getString("newsId"), view.getString("hrefs")));
        putReviews(r, view, a.getString("newsId"), view.getString("hrefs"));
        return view;
    }

    /** Other articles of the same type (moduleTypeId) or in the cities (cityIds), most read first. */
    private static Object relatedArticles(Req r) {
        List<String> cityIds = Arrays.asList(r.param("cityIds", "").split(","));
        return r.page(r.store().all("articles").stream()
                .filter(a -> !a.getString("newsId").equals(r.param("newsId")))
                .filter(a -> a.getString("moduleTypeId").equals(r.param("moduleTypeId")) || cityIds.contains(a.getString("cityId")))
                .sorted(Comparator.comparingInt((JSONObject a) -> a.getIntValue("browse")).reversed())
                .collect(Collectors.toList()), a -> article(r, a));
    }

    /** The products of the article's place (scenicSpotId), paged. */
    private static Object articleGoods(Req r) {
        JSONObject place = r.store().get("scenicSpots", "id", r.param("scenicSpotId"));
        List<JSONObject> products = place == null ? new ArrayList<>() : place.getJSONArray("products").stream()
                .map(id -> r.store().get("products", "travelMallId", id)).collect(Collectors.toList());
        return r.page(products, p -> goods(r, p));
    }

    // ---- comments and reports

    /** The comments on the item (detailId, of the kind of hrefs' first part), newest first. */
    private static List<JSONObject> reviews(Req r, String detailId, String hrefs) {
        String kind = String.valueOf(hrefs).split(",")[0];
        return r.store().where("reviews", "detailId", detailId).stream()
                .filter(c -> c.getString("hrefs").split(",")[0].equals(kind))
                .sorted(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed())
                .collect(Collectors.toList());
    }

    private static JSONObject review(Req r, JSONObject c) {
        JSONObject view = Store.pick(c, "reviewId", "userId", "content", "createTime");
        JSONObject user = r.store().get("users", "userId", c.getString("userId"));
        view.put("nickName", user == null ? "" : user.getString("nickName"));
        view.put("avatar", user == null ? "" : user.getString("avatar"));
        return view;
    }

    private static void putReviews(Req r, JSONObject view, String detailId, String hrefs) {
        List<JSONObject> reviews = reviews(r, detailId, hrefs);
        view.put("reviewCount", String.valueOf(reviews.size()));
        view.put("reviewList", reviews.stream().limit(3).map(c -> review(r, c)).collect(Collectors.toList()));
    }

    /** A comment of the token's user on detailId (hrefs: the item's kind). */
    private static Object addReview(Req r) {
        JSONObject user = r.user();
        JSONObject review = new JSONObject(true);
        review.put("detailId", r.param("detailId", ""));
        review.put("hrefs", r.param("hrefs", ""));
        review.put("userId", user.getString("userId"));
        review.put("content", r.param("content", ""));
        review.put("createTime", now());
        r.store().add("reviews", "reviewId", review);
        return null;
    }

    /** A report of a comment (appraiseId) with a reason (typeId) and/or a text (content). */
    private static Object complain(Req r) {
        JSONObject report = Store.pick(r.body(), "appraiseId", "typeId", "content");
        report.put("userId", r.user().getString("userId"));
        report.put("createTime", now());
        r.store().add("complaints", "complainId", report);
        return null;
    }

    // ---- search

    /** Suggestions for the keyword: cities, articles, products and places (href: only one kind), as {list}. */
    private static Object suggestions(Req r) {
        String href = r.param("href", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : results(r, href.isEmpty() ? "City,HomeAdvisory,HomeTravelMall,HomeScenicSpot" : href)) {
            JSONObject view = Store.pick(item, "hrefs", "id", "title", "cityId", "moduleTypeId", "cityName");
            found.add(view);
        }
        return list(r, found, v -> v);
    }

    /** The items of one search tab (href: HomeAdvisory, HomeTravelMall, HomeScenicSpot or City) matching the keyword. */
    private static Object searchResult(Req r) {
        return list(r, results(r, r.param("href", "")), v -> v);
    }

    private static List<JSONObject> results(Req r, String hrefs) {
        Store store = r.store();
        String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (String href : hrefs.split(",")) {
            if ("City".equals(href)) {
                store.all("cities").stream().filter(c -> matches(c.get("cityName"), keyword)).forEach(c -> {
                    JSONObject view = city(r, c);
                    view.put("id", c.getString("cityId"));
                    view.put("title", view.get("cityName"));
                    view.put("hrefs", "City");
                    found.add(view);
                });
            } else if ("HomeAdvisory".equals(href)) {
                filter(r, "articles", "childTypeId", a -> a.getString("moduleTypeId")).forEach(a -> found.add(withId(article(r, a), "newsId")));
            } else if ("HomeTravelMall".equals(href)) {
                filter(r, "products", "moduleTypeId", kindTab(r, "HomeTravelMall")).forEach(p -> found.add(withId(StartApi.product(r, p), "travelMallId")));
            } else if ("HomeScenicSpot".equals(href)) {
                filter(r, "scenicSpots", "moduleTypeId", kindTab(r, "HomeScenicSpot")).forEach(p -> found.add(place(r, p)));
            }
        }
        return found;
    }

    private static JSONObject withId(JSONObject view, String idField) {
        view.put("id", view.get(idField));
        return view;
    }

    // ---- Korea TV

    private static JSONObject video(Req r, JSONObject v) {
        JSONObject view = Store.pick(v, "newsId", "cityId", "coverImg", "title", "userName", "avatar");
        view.put("browse", v.getString("browse"));
        view.put("cityName", StartApi.cityName(r, v.getString("cityId")));
        view.put("moduleTypeName", typeName(r, v.getString("moduleTypeId")));
        return view;
    }

    /** Other videos of the city (cityId), paged. */
    private static Object relatedVideos(Req r) {
        return r.page(r.store().where("videos", "cityId", r.param("cityId")).stream()
                .filter(v -> !v.getString("newsId").equals(r.param("newsId"))).collect(Collectors.toList()), v -> video(r, v));
    }

    private static Object videoDetail(Req r) {
        JSONObject v = found(r, "videos", "newsId", r.param("newsId"));
        JSONObject view = video(r, v);
        view.put("video", v.get("video"));
        view.put("collectState", collectState(r, v.getString("newsId"), "HomeTV"));
        return view;
    }

    // ---- collecting

    /** The user's collect record of the item (its id, and the kind: the first part of its hrefs; null: any), or null. */
    static JSONObject collected(Req r, String keyId, String hrefs) {
        String kind = hrefs == null ? null : hrefs.split(",")[0];
        JSONObject user = r.optUser();
        if (user == null) {
            return null;
        }
        return r.store().where("collections", "userId", user.getString("userId")).stream()
                .filter(c -> c.getString("collectKeyId").equals(keyId) && (kind == null || c.getString("href").split(",")[0].equals(kind)))
                .findFirst().orElse(null);
    }

    /** "1" if the request's user has collected the item (of any kind), else "0". */
    static String collectState(Req r, String keyId) {
        return collectState(r, keyId, null);
    }

    /** "1" if the request's user has collected the item of the kind of hrefs, else "0". */
    static String collectState(Req r, String keyId, String hrefs) {
        return collected(r, keyId, hrefs) == null ? "0" : "1";
    }

    /** state 1 collects the item (collectKeyId, href) for the token's user, 0 cancels it. */
    private static Object collect(Req r) {
        JSONObject user = r.user();
        String keyId = r.param("collectKeyId", "");
        JSONObject record = collected(r, keyId, r.param("href", ""));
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
