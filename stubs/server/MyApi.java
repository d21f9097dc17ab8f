// Stand-in for the app's backend: the endpoints of the My and service-help screens (coupons, collections, messages, travellers, reviews, rates, guides, terms, help search, feedback).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * A traveller (collection "passengers"): id, userId, surname, name, sex ("0" male, "1" female),
 * birthday, nationality, countryCode (the phone's), phone, email, wechat, line, whatsapp, facebook,
 * ppn (passport number), place (of issue), expiringDate, credentials (the passport photo's
 * address, "" none), oftenUse. Every field is a string, "" when not given.
 * <p>
 * A message to a user (collection "messages"): id, userId, moduleTypeId (its kind, one of
 * "messageTypes": moduleTypeId, href, name, depict, iconId, sort), projectId (the order number),
 * title, content, sendTime (yyyy-MM-dd HH:mm:ss), readStatus (0 unread, 1 read). A notice to
 * everyone (collection "notices"): id, time, title, introduce, content, picture, url; the users'
 * reads of notices are kept in "noticeReads" {userId, id}.
 * <p>
 * Help content: "guides" and "terms" {id, type (terms), title, content}; the common problems are
 * the knowledge base ("knowledgeTypes" groups, "knowledgeBase" questions with their answer).
 * Feedback goes to "feedbacks".
 */
final class MyApi {
    private static final String[] PASSENGER = {"surname", "name", "sex", "birthday", "nationality", "countryCode",
            "phone", "email", "wechat", "line", "whatsapp", "facebook", "ppn", "place", "expiringDate", "credentials", "oftenUse"};

    private MyApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/UserInfo/Passenger/getPassengerList", r -> r.store().where("passengers", "userId", r.user().getString("userId")));
        s.route("POST", "/UserInfo/Passenger/addPassenger", r -> savePassenger(r, new JSONObject(true)));
        s.route("PUT", "/UserInfo/Passenger/updatePassenger", r -> savePassenger(r, passenger(r)));
        s.route("DELETE", "/UserInfo/Passenger/deletePassenger", r -> remove(r, "passengers", passenger(r)));
        s.route("POST", "/UserInfo/Passenger/getPassengerInfo", MyApi::passenger);
        Coupons.register(s);
        s.route("GET", "/UserInfo/Collection/getCollectionList", MyApi::collections);
        s.route("DELETE", "/UserInfo/Collection/delCollection", MyApi::deleteCollections);
        s.route("GET", "/Appraise/myAppraiseList", MyApi::myAppraises);
        s.route("GET", "/Money/getPrice", MyApi::price);
        s.route("GET", "/UserInfo/message/getMessageListOne", MyApi::messageKinds);
        s.route("GET", "/UserInfo/message/getMessageList", r -> r.page(newest(mine(r, "messages").stream()
                .filter(m -> m.getString("moduleTypeId").equals(r.param("moduleTypeId"))).collect(Collectors.toList()), "sendTime"),
                m -> Store.pick(m, "id", "projectId", "title", "content", "sendTime", "readStatus")));
        s.route("GET", "/UserInfo/message/readOne", MyApi::readOne);
        s.route("GET", "/UserInfo/message/readAll", MyApi::readAll);
        s.route("DELETE", "/UserInfo/message/delMessage", r -> remove(r, "messages", found(r, message(r))));
        s.route("GET", "/UserInfo/message/getNoticeList", r -> r.page(newest(r.store().all("notices"), "time"), n -> notice(r, n)));
        s.route("GET", "/UserInfo/message/getNoticeInfo", r -> notice(r, found(r, r.store().get("notices", "id", r.param("id")))));
        s.route("GET", "/DaHanConfig/guide/guideList", r -> r.store().all("guides").stream()
                .map(g -> Store.pick(g, "id", "title")).collect(Collectors.toList()));
        s.route("GET", "/DaHanConfig/guide/getGuideInfo", r -> Store.pick(found(r, r.store().get("guides", "id", r.param("id"))), "title", "content"));
        s.route("GET", "/DaHanConfig/terms/termsList", r -> r.store().all("terms").stream()
                .map(t -> Store.pick(t, "id", "title")).collect(Collectors.toList()));
        s.route("GET", "/DaHanConfig/terms/getTermsInfo", r -> Store.pick(found(r, r.param("id") != null
                ? r.store().get("terms", "id", r.param("id")) : r.store().get("terms", "type", r.param("type"))), "title", "content"));
        s.route("GET", "/DaHanConfig/commonProblem/commonList", MyApi::commonProblems);
        s.route("GET", "/DaHanConfig/commonProblem/getCommonInfo", r -> problem(r, found(r, r.store().get("knowledgeBase", "id", r.param("id")))));
        s.route("GET", "/DaHanConfig/knowledgeBase/search", MyApi::searchHelp);
        s.route("POST", "/UserInfo/Feedback/uploadFeedback", AccountApi::uploaded);
        s.route("POST", "/UserInfo/Feedback/addFeedback", MyApi::addFeedback);
    }

    /** The user's traveller of the id param. */
    private static JSONObject passenger(Req r) {
        JSONObject passenger = r.store().get("passengers", "id", r.param("id"));
        if (passenger == null || !passenger.getString("userId").equals(r.user().getString("userId"))) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        return passenger;
    }

    /** Removes the item from the collection; no data. */
    static Object remove(Req r, String collection, JSONObject item) {
        r.store().all(collection).remove(item);
        return null;
    }

    /** Adds (a new object) or updates the traveller from the body's fields; name and surname are needed. */
    private static Object savePassenger(Req r, JSONObject passenger) {
        String userId = r.user().getString("userId");
        JSONObject b = r.body();
        if (empty(b.getString("name")) || empty(b.getString("surname"))) {
            throw r.error(BackendServer.CODE_FAILED, "nameMissing");
        }
        for (String field : PASSENGER) {
            if (b.getString(field) != null) {
                passenger.put(field, b.getString(field).trim());
            }
            passenger.putIfAbsent(field, "");
        }
        if (!passenger.containsKey("id")) {
            passenger.put("userId", userId);
            r.store().add("passengers", "id", passenger);
        }
        return null;
    }

    /** The user's collections of a tab (href: HomeTravelMall, HomeAdvisory, HomeScenicSpot), newest first, with the items' fields. */
    private static Object collections(Req r) {
        Store store = r.store();
        String tab = r.param("href", "");
        List<JSONObject> records = newest(mine(r, "collections").stream()
                .filter(c -> c.getString("href").split(",")[0].equals(tab)).collect(Collectors.toList()), "createTime");
        JSONObject data = new JSONObject(true);
        switch (tab) {
            case "HomeTravelMall":
                data.put("travelList", r.page(records, c -> {
                    JSONObject product = store.get("products", "travelMallId", c.getString("collectKeyId"));
                    JSONObject view = product == null ? new JSONObject(true) : StartApi.product(r, product);
                    view.put("travel_mall_id", view.remove("travelMallId"));
                    view.put("cover_img", view.remove("coverImg"));
                    return collected(c, view);
                }));
                break;
            case "HomeAdvisory":
                data.put("newsList", r.page(records, c -> {
                    JSONObject article = store.get("articles", "newsId", c.getString("collectKeyId"));
                    JSONObject view = article == null ? new JSONObject(true) : StartApi.article(r, article);
                    view.put("depict", article == null ? "" : article.get("depict"));
                    view.put("cityName", StartApi.cityName(r, view.getString("cityId")));
                    return collected(c, view);
                }));
                break;
            default:
                data.put("scenicList", r.page(records, c -> {
                    JSONObject spot = store.get("scenicSpots", "id", c.getString("collectKeyId"));
                    JSONObject view = new JSONObject(true);
                    if (spot != null) {
                        view = Store.pick(spot, "title", "description");
                        view.put("cover_img", spot.get("coverImg"));
                        view.put("cityName", StartApi.cityName(r, spot.getString("cityId")));
                        JSONObject type = store.get("modules", "moduleTypeId", spot.getString("moduleTypeId"));
                        view.put("moduleTypeName", type == null ? "" : type.get("name"));
                    }
                    view.put("scenic_spot_id", c.getString("collectKeyId"));
                    return collected(c, view);
                }));
                break;
        }
        return data;
    }

    /** The collection's id and href over the item's view; a gone item keeps empty texts. */
    private static JSONObject collected(JSONObject collection, JSONObject view) {
        view.put("collectId", collection.getString("collectId"));
        view.put("href", collection.getString("href"));
        for (String field : new String[] {"title", "cityName"}) {
            view.putIfAbsent(field, "");
        }
        return view;
    }

    /** Removes the user's collections of the ids (collectIds, comma-separated). */
    private static Object deleteCollections(Req r) {
        List<String> ids = Arrays.asList(r.param("collectIds", "").split(","));
        r.store().all("collections").removeAll(mine(r, "collections").stream()
                .filter(c -> ids.contains(c.getString("collectId"))).collect(Collectors.toList()));
        return null;
    }

    /** The user's reviews, newest first, with the product reviewed and the user's name and avatar. */
    private static Object myAppraises(Req r) {
        JSONObject user = r.user();
        return r.page(newest(mine(r, "appraises"), "time"), a -> {
            JSONObject product = r.store().get("products", "travelMallId", a.getString("travelMallId"));
            JSONObject view = new JSONObject(true);
            view.put("coverImg", product == null ? "" : product.get("coverImg"));
            view.put("title", product == null ? "" : product.get("title"));
            view.put("avatar", user.get("avatar"));
            view.put("nickName", user.get("nickName"));
            view.put("score", a.getString("score"));
            view.put("createTime", a.get("time"));
            view.put("content", a.get("content"));
            view.put("reply", a.containsKey("reply") ? a.get("reply") : "");
            view.put("replyTime", a.containsKey("replyTime") ? a.get("replyTime") : "");
            view.put("pictureList", a.containsKey("pictureList") ? a.get("pictureList") : new JSONArray());
            return view;
        });
    }

    /** The amount (money) in the currency fromCode converted into each currency, in the currencies' order. */
    static Object price(Req r) {
        JSONObject from = found(r, r.store().get("currencies", "identification", r.param("fromCode")));
        BigDecimal money;
        try {
            money = new BigDecimal(r.param("money", "").trim());
        } catch (NumberFormatException e) {
            throw r.error(BackendServer.CODE_FAILED, "amountInvalid");
        }
        BigDecimal krw = money.divide(from.getBigDecimal("rate"), 10, RoundingMode.HALF_UP);
        return r.store().all("currencies").stream().map(c -> {
            JSONObject body = new JSONObject(true);
            body.put("money", krw.multiply(c.getBigDecimal("rate")).setScale(2, RoundingMode.HALF_UP).toPlainString());
            JSONObject view = new JSONObject(true);
            view.put("name", c.getString("identification"));
            view.put("showapi_res_body", body);
            return view;
        }).collect(Collectors.toList());
    }

    /** The order-message kinds, each with its newest message to the user, then the notices' kind. */
    private static Object messageKinds(Req r) {
        List<JSONObject> messages = newest(mine(r, "messages"), "sendTime");
        List<JSONObject> kinds = new ArrayList<>();
        for (JSONObject type : StartApi.sorted(r.store().all("messageTypes"), "sort")) {
            JSONObject kind = Store.pick(type, "href", "moduleTypeId", "depict", "name", "iconId");
            messages.stream().filter(m -> m.getString("moduleTypeId").equals(type.getString("moduleTypeId"))).findFirst()
                    .ifPresent(m -> kind.put("moduleTypeList", Store.pick(m, "sendTime", "content", "readStatus")));
            kinds.add(kind);
        }
        JSONObject orders = new JSONObject(true);
        orders.put("moduleTypeId", "Message");
        orders.put("moduleTypeList", kinds);
        JSONObject notices = new JSONObject(true);
        notices.put("moduleTypeId", "Notice");
        return Arrays.asList(orders, notices);
    }

    /** The user's message of the id param, or null. */
    private static JSONObject message(Req r) {
        return mine(r, "messages").stream().filter(m -> m.getString("id").equals(r.param("id"))).findFirst().orElse(null);
    }

    /** Marks the user's message of the id read, or else the notice of the id read by the user. */
    private static Object readOne(Req r) {
        String userId = r.user().getString("userId");
        JSONObject message = message(r);
        if (message != null) {
            message.put("readStatus", 1);
        } else if (found(r, r.store().get("notices", "id", r.param("id"))) != null && !noticeRead(r, r.param("id"))) {
            JSONObject read = new JSONObject(true);
            read.put("userId", userId);
            read.put("id", r.param("id"));
            r.store().add("noticeReads", null, read);
        }
        return null;
    }

    /** Marks the user's messages of the kind (moduleTypeId) read. */
    private static Object readAll(Req r) {
        mine(r, "messages").stream().filter(m -> m.getString("moduleTypeId").equals(r.param("moduleTypeId")))
                .forEach(m -> m.put("readStatus", 1));
        return null;
    }

    private static boolean noticeRead(Req r, String id) {
        JSONObject user = r.optUser();
        return user != null && r.store().where("noticeReads", "userId", user.getString("userId")).stream()
                .anyMatch(read -> read.getString("id").equals(id));
    }

    /** A notice as the notice list and page read it; readStatus for the request's user (none: unread). */
    private static JSONObject notice(Req r, JSONObject n) {
        JSONObject view = Store.pick(n, "id", "title", "introduce", "content", "picture", "url");
        view.put("sendTime", n.getString("time").substring(0, 16));
        view.put("readStatus", noticeRead(r, n.getString("id")) ? 1 : 0);
        return view;
    }

    /** The knowledge base's question types, each with its questions, as the common problems. */
    private static Object commonProblems(Req r) {
        return StartApi.sorted(r.store().all("knowledgeTypes"), "sort").stream().map(t -> {
            JSONObject group = new JSONObject(true);
            group.put("depict", t.get("knowledgeBaseTypeName"));
            group.put("commonProblemDtoList", r.store().where("knowledgeBase", "href", t.getString("href")).stream().map(q -> {
                JSONObject view = problem(r, q);
                view.put("id", q.getString("id"));
                view.put("moduleTypeId", t.getString("href"));
                view.put("moduleTypeName", t.get("knowledgeBaseTypeName"));
                return view;
            }).collect(Collectors.toList()));
            return group;
        }).collect(Collectors.toList());
    }

    private static JSONObject problem(Req r, JSONObject question) {
        JSONObject view = new JSONObject(true);
        view.put("title", question.get("question"));
        view.put("content", question.get("answer"));
        return view;
    }

    /** The knowledge base's questions whose question or answer (in the request's language) has the keyword, paged (page, size). */
    private static Object searchHelp(Req r) {
        String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = r.store().all("knowledgeBase").stream()
                .filter(q -> (r.text(q.get("question")) + " " + r.text(q.get("answer"))).toLowerCase(Locale.ROOT).contains(keyword))
                .collect(Collectors.toList());
        JSONObject data = new JSONObject(true);
        data.put("list", r.page(found, q -> {
            JSONObject view = Store.pick(q, "url", "question", "answer");
            JSONObject type = r.store().get("knowledgeTypes", "href", q.getString("href"));
            view.put("knowledgeBaseTypeName", type == null ? "" : type.get("knowledgeBaseTypeName"));
            return view;
        }).get("records"));
        return data;
    }

    /** Keeps the feedback (content, email, picture addresses, app version, device, language) with the time. */
    private static Object addFeedback(Req r) {
        JSONObject b = r.body();
        if (empty(b.getString("content"))) {
            throw r.error(BackendServer.CODE_FAILED, "contentMissing");
        }
        JSONObject feedback = Store.pick(b, "content", "email", "picture", "edition", "type", "language");
        JSONObject user = r.optUser();
        feedback.put("userId", user == null ? "" : user.getString("userId"));
        feedback.put("time", UserApi.now());
        r.store().add("feedbacks", "id", feedback);
        return null;
    }

    /** The item, or the not-found answer. */
    static JSONObject found(Req r, JSONObject item) {
        if (item == null) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        return item;
    }

    /** A copy sorted by the time field, newest first. */
    static List<JSONObject> newest(List<JSONObject> items, String field) {
        List<JSONObject> copy = new ArrayList<>(items);
        copy.sort(Comparator.comparing((JSONObject i) -> String.valueOf(i.getString(field))).reversed());
        return copy;
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static List<JSONObject> mine(Req r, String collection) {
        return r.store().where(collection, "userId", r.user().getString("userId"));
    }
}
