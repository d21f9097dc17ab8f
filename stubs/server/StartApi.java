// Stand-in for the app's backend: the endpoints of the start (boot ad, version, activity pop-up, home page) and of the first screen of each tab.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class StartApi {
    /** The product kinds of the trip mall (the key of a product's hrefs "HomeTravelMall,<kind>"). */
    private static final String TICKET = "HomeTicket";
    private static final String DAY_TRIP = "HomeDayTrip";
    private static final String TOURISM = "HomeTourism";
    /** Stored prices (KRW) of a product, answered in the request's currency. */
    private static final String[] PRICES = {"price", "originalPrice", "clusterAdultPrice", "groupClusterAdultPrice", "adultMoney13People"};

    private StartApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/Home/AppHome/appAd", r -> carouselData(r, "Boot", "carousels"));
        s.route("GET", "/Home/AppHome/v2/appActivity", r -> carouselData(r, "Activity", "carousels"));
        s.route("GET", "/VersionManage/list", StartApi::versions);
        s.route("GET", "/Home/AppHome/AppHomePage", StartApi::homePage);
        s.route("GET", "/Home/AppHome/AppHomePage/V2", StartApi::homePageV2);
        s.route("GET", "/TravelMall/homePageMenu", r -> modules(r, "HomeMenu"));
        s.route("GET", "/DaHanConfig/ModuleType/page", r -> modules(r, r.param("href", "")));
        s.route("GET", "/TravelMall/recommend", StartApi::recommend);
        s.route("GET", "/Customized/recommendedTrips", StartApi::recommendedTrips);
        s.route("GET", "/DaHanConfig/knowledgeBase/knowledgeBaseList", StartApi::knowledgeBase);
    }

    /** Items shown in the request's area: those without an areas list, or whose list has the area param. */
    static List<JSONObject> inArea(Req r, List<JSONObject> items) {
        String area = r.param("area", "");
        return items.stream()
                .filter(i -> !i.containsKey("areas") || i.getJSONArray("areas").contains(area))
                .collect(Collectors.toList());
    }

    static List<JSONObject> sorted(List<JSONObject> items, String field) {
        List<JSONObject> copy = new ArrayList<>(items);
        copy.sort(Comparator.comparingInt(i -> i.getIntValue(field)));
        return copy;
    }

    /** The carousels (banners, ads) of a position: Boot, Activity, AppHome, HomeTravelMall, ServiceHelp. */
    static List<JSONObject> carousels(Req r, String position) {
        return sorted(inArea(r, r.store().where("carousels", "position", position)), "sort").stream()
                .map(c -> Store.pick(c, "address", "href", "projectId", "depict"))
                .collect(Collectors.toList());
    }

    private static JSONObject carouselData(Req r, String position, String field) {
        JSONObject data = new JSONObject(true);
        data.put(field, carousels(r, position));
        return data;
    }

    /** The newest versions of the app's channel (the type param) first. */
    private static Object versions(Req r) {
        List<JSONObject> versions = r.store().where("versions", "type", r.param("type", ""));
        versions.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("versionNumber")).reversed());
        return versions.stream()
                .map(v -> Store.pick(v, "versionNumber", "versionName", "content", "isUpdate"))
                .collect(Collectors.toList());
    }

    /**
     * The modules (category entries) under a parent key, e.g. HomeMenu, AppHome, HomeTravelMall,
     * each with its sub-categories (moduleTypeList: the modules under its href).
     */
    static List<JSONObject> modules(Req r, String parent) {
        return sorted(inArea(r, r.store().where("modules", "parent", parent)), "sort").stream()
                .map(m -> {
                    JSONObject view = Store.pick(m, "moduleTypeId", "href", "name", "icon", "url");
                    view.put("moduleTypeList", m.getString("href") == null ? new ArrayList<>()
                            : sorted(r.store().where("modules", "parent", m.getString("href")), "sort").stream()
                            .map(c -> Store.pick(c, "moduleTypeId", "name")).collect(Collectors.toList()));
                    return view;
                })
                .collect(Collectors.toList());
    }

    /** The trip mall's page: banners of the position, its modules and the hot cities. */
    private static Object homePage(Req r) {
        String position = r.param("position", "HomeTravelMall");
        JSONObject data = new JSONObject(true);
        data.put("carouselData", carousels(r, position));
        data.put("moduleData", modules(r, position));
        data.put("cityData", hotCities(r));
        return data;
    }

    /** The home page: banners, notices, category grid, theme tiles, hot cities, goods and hot articles. */
    private static Object homePageV2(Req r) {
        Store store = r.store();
        String position = r.param("position", "AppHome");
        JSONObject data = new JSONObject(true);
        data.put("carouselData", carousels(r, position));
        List<JSONObject> notices = new ArrayList<>(store.all("notices"));
        notices.sort(Comparator.comparing((JSONObject n) -> n.getString("time")).reversed());
        data.put("noticeList", notices.stream().limit(3).map(n -> Store.pick(n, "id", "title")).collect(Collectors.toList()));
        data.put("moduleData", modules(r, position));
        JSONObject themes = new JSONObject(true);
        for (JSONObject theme : store.all("themes")) {
            themes.putIfAbsent(theme.getString("slot"), Store.pick(theme, "coverImg", "url", "hrefs", "project"));
        }
        data.put("themeData", themes);
        data.put("cityData", hotCities(r));
        data.put("saleList", sorted(store.where("products", "onHome", true), "sort").stream()
                .map(p -> product(r, p)).collect(Collectors.toList()));
        List<JSONObject> articles = new ArrayList<>(store.all("articles"));
        articles.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("browse")).reversed());
        data.put("newsData", articles.stream().limit(4).map(a -> article(r, a)).collect(Collectors.toList()));
        return data;
    }

    private static List<JSONObject> hotCities(Req r) {
        return r.store().where("cities", "hot", true).stream()
                .map(c -> Store.pick(c, "cityId", "cityName", "coverImg"))
                .collect(Collectors.toList());
    }

    /** The recommended products of the trip mall, paged (page, size), prices in moneyType. */
    private static Object recommend(Req r) {
        return r.page(sorted(r.store().where("products", "recommend", true), "sort"), p -> product(r, p));
    }

    /** The city's name in the request's language, "" for no such city. */
    static String cityName(Req r, String cityId) {
        JSONObject city = r.store().get("cities", "cityId", cityId);
        return city == null ? "" : r.text(city.get("cityName"));
    }

    /** A product as the goods lists read it: names from its city and module types, prices converted, score from its reviews. */
    static JSONObject product(Req r, JSONObject p) {
        Store store = r.store();
        String kind = p.getString("kind");
        JSONObject view = Store.pick(p, "travelMallId", "coverImg", "title", "give", "labelName");
        view.put("hrefs", "HomeTravelMall," + kind);
        view.put("sold", p.getString("sold"));
        view.put("cityName", cityName(r, p.getString("cityId")));
        for (JSONObject m : store.where("modules", "parent", "HomeTravelMall")) {
            if (kind.equals(m.getString("href"))) {
                view.put("moduleTypePName", r.text(m.get("name")));
            }
        }
        JSONObject type = store.get("modules", "moduleTypeId", p.getString("moduleTypeId"));
        view.put("moduleTypeName", type == null ? "" : r.text(type.get("name")));
        for (String price : PRICES) {
            if (p.containsKey(price)) {
                view.put(price, r.money(p.get(price)));
            }
        }
        String score = TICKET.equals(kind) ? "ticketAvgScore" : DAY_TRIP.equals(kind) ? "oneDayTourAvgScore"
                : TOURISM.equals(kind) ? "groupTourAvgScore" : null;
        if (score != null) {
            view.put(score, averageScore(store, p.getString("travelMallId")));
        }
        return view;
    }

    /** The mean score of the product's reviews with one decimal, "" without reviews. */
    static String averageScore(Store store, String travelMallId) {
        List<JSONObject> reviews = store.where("appraises", "travelMallId", travelMallId);
        if (reviews.isEmpty()) {
            return "";
        }
        double sum = reviews.stream().mapToDouble(a -> a.getDoubleValue("score")).sum();
        return String.format(java.util.Locale.US, "%.1f", sum / reviews.size());
    }

    /** An article as the article lists read it; hrefs and type name come from its module type. */
    static JSONObject article(Req r, JSONObject a) {
        JSONObject view = Store.pick(a, "newsId", "cityId", "moduleTypeId", "coverImg", "title", "avatar", "userName");
        view.put("browse", a.getString("browse"));
        JSONObject type = r.store().get("modules", "moduleTypeId", a.getString("moduleTypeId"));
        view.put("hrefs", type == null ? "HomeAdvisory" : "HomeAdvisory," + type.getString("href"));
        view.put("moduleTypeName", type == null ? "" : r.text(type.get("name")));
        return view;
    }

    /** The recommended trips of the customize tab, paged; their days and city names come from the trip's plan. */
    private static Object recommendedTrips(Req r) {
        Store store = r.store();
        return r.page(sorted(store.all("recommendedTrips"), "sort"), t -> {
            JSONObject view = Store.pick(t, "recommendTripId", "title", "coverImg", "url");
            JSONArray plan = t.getJSONArray("plan");
            view.put("day", String.valueOf(plan.size()));
            List<String> names = new ArrayList<>();
            for (int i = 0; i < plan.size(); i++) {
                JSONObject city = store.get("cities", "cityId", plan.getJSONObject(i).getString("cityId"));
                if (city != null && !names.contains(r.text(city.get("cityName")))) {
                    names.add(r.text(city.get("cityName")));
                }
            }
            view.put("playCityName", String.join(" · ", names));
            return view;
        });
    }

    /** The help tab: its banners, the question types, and the questions of the type (href; "" all), paged. */
    private static Object knowledgeBase(Req r) {
        Store store = r.store();
        String href = r.param("href", "");
        List<JSONObject> types = sorted(store.all("knowledgeTypes"), "sort");
        JSONObject data = new JSONObject(true);
        data.put("carousels", carousels(r, "ServiceHelp"));
        data.put("typeList", types.stream().map(t -> Store.pick(t, "knowledgeBaseTypeName", "href")).collect(Collectors.toList()));
        List<JSONObject> questions = href.isEmpty() ? store.all("knowledgeBase") : store.where("knowledgeBase", "href", href);
        data.put("questionList", r.page(questions, q -> {
            JSONObject view = Store.pick(q, "question", "url");
            JSONObject type = store.get("knowledgeTypes", "href", q.getString("href"));
            view.put("knowledgeBaseTypeName", type == null ? "" : type.get("knowledgeBaseTypeName"));
            return view;
        }).get("records"));
        return data;
    }
}
