// Stand-in for the app's backend: the endpoints of the trip mall (product details, albums, reviews, stock, prices and the ticket, one-day and group tour orders).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A product (collection "products", data/products.json): travelMallId, kind (HomeTicket, HomeDayTrip
 * or HomeTourism), cityId, moduleTypeId (its category), sort, onHome, recommend, isDown ("1": no
 * longer sold, the detail screens then show the sold-out page; left out of the lists), title,
 * coverImg, album (image addresses), the detail screens' texts (plain or per language) and prices in
 * KRW:
 * <ul>
 * <li>tickets: attractionsTicketId; price (adult), childrenPrice, originalPrice; ticketType ("adult":
 * one price for every age, no child row); ticketState ("1": counted stock, stock {adult, child} a
 * day less what the orders of that day hold); ticketAutoState ("0": only the open dates, as the
 * stock-counted ones)</li>
 * <li>one-day tours: oneDayTourId; per person cluster* (joined group, status "1") and group*
 * (private group, status "0") prices; groupMode (the statuses offered, the first preselected);
 * bookingFlag ("0": only the open dates, "1": any day from advanceDays, "2": any day but the closed
 * weekdays); setTime and setPlace (pickup places {title, time, coverImg})</li>
 * <li>group tours: groupTourId; per person cluster* (joined group, status "1": its open dates are the
 * departures) and group* (own group, status "0", any day from advanceDays) prices of adults,
 * children with a bed (ChildrenBed) and without (Children); setOutPeople (people a joined group
 * needs)</li>
 * </ul>
 * Open dates: bookDays days from today + advanceDays, less the closedWeekdays ("Mon".."Sun").
 * A review (collection "appraises"): appraiseId, travelMallId, userId, score, content (a text),
 * pictureList, reply, replyTime, language (the content's own, en_US if none), time.
 * Orders are built here and stored by {@link Orders#add}; the kind's own fields are listed at each
 * create method.
 */
final class MallApi {
    private static final String TICKET = "HomeTicket";
    private static final String DAY_TRIP = "HomeDayTrip";
    private static final String TOURISM = "HomeTourism";
    private static final String H5 = "http://www.travel-app.example/h5/pages/mall/";
    /** Order statuses that hold no place: refunded, cancelled. */
    private static final List<String> RELEASED = Arrays.asList("4", "6", "7");
    /** Prices (KRW) the detail screens show, answered in the request's currency; then the other fields they read as stored. */
    private static final String[] PRICES = {"price", "childrenPrice", "originalPrice", "clusterAdultPrice",
            "clusterChildrenPrice", "clusterChildrenBedPrice", "groupAdultPrice", "groupChildrenPrice",
            "groupChildrenBedPrice", "carPriceFive", "carPriceNine", "carPriceEleven", "carPriceBus",
            "adultMoney13People", "groupClusterAdultPrice"};
    private static final String[] FIELDS = {"address", "coordinate", "businessHours", "phone", "url", "traffic",
            "howToUse", "changeTicketTime", "changeTicketAddress", "entranceAddress", "returnNotice", "description",
            "content", "playtime", "ltineraryLocation", "navigationLanguage", "travelCity", "setTime", "setOutPeople",
            "attractionsTicketId", "ticketType", "ticketState", "ticketAutoState", "oneDayTourId", "groupTourId", "cityId"};

    private MallApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/TravelMall/travelMallList", MallApi::travelMallList);
        s.route("GET", "/TravelMall/getTicketDetail", r -> detail(r, product(r, "travelMallId", r.param("travelMallId"))));
        s.route("GET", "/TravelMall/getOneDayTourDetail", r -> detail(r, product(r, "travelMallId", r.param("travelMallId"))));
        s.route("GET", "/TravelMall/getGroupTourDetail", r -> detail(r, product(r, "travelMallId", r.param("travelMallId"))));
        s.route("GET", "/TravelMall/v2/oneDayTourDetail", MallApi::oneDayTourDates);
        s.route("GET", "/TravelMall/getTicketCount", MallApi::ticketCount);
        s.route("GET", "/TravelMall/getGroupTourOrderCount", MallApi::groupTourOrderCount);
        s.route("GET", "/TravelMall/albumByTravelMallId", MallApi::album);
        s.route("GET", "/Appraise/list", r -> r.page(reviews(r, r.param("travelMallId")), a -> review(r, a)));
        s.route("GET", "/price/getTicketPrice", r -> quote(r, ticketBooking(r, "childNumber"), r.param("couponUserId")));
        s.route("POST", "/price/getOneDayTourPrice", r -> quote(r, tourBooking(r, "oneDayTourId", "childNumber"), r.param("couponUserId")));
        s.route("POST", "/price/getGroupTourPrice", r -> quote(r, tourBooking(r, "groupTourId", "childNumber"), r.param("couponUserId")));
        s.route("POST", "/Order/createTicketOrder", MallApi::createTicketOrder);
        s.route("POST", "/Order/createOneDayTourOrder", MallApi::createOneDayTourOrder);
        s.route("POST", "/Order/createGroupTourOrder", MallApi::createGroupTourOrder);
    }

    /** The product whose field has the value, or "not found". */
    private static JSONObject product(Req r, String field, String value) {
        JSONObject p = r.store().get("products", field, value);
        if (p == null) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        return p;
    }

    private static boolean down(JSONObject p) {
        return "1".equals(p.getString("isDown"));
    }

    /**
     * The products on sale of the list screens: city (cityId), kind (moduleTypePId, a module whose
     * href is the kind; none or another: every kind), categories (moduleTypeIds, comma-separated),
     * a word of the title (title), sorted (sort: popular, sales, priceAsc, priceDesc), paged.
     */
    private static Object travelMallList(Req r) {
        String cityId = r.param("cityId", "");
        JSONObject module = r.store().get("modules", "moduleTypeId", r.param("moduleTypePId", ""));
        String kind = module == null ? null : module.getString("href");
        List<String> types = Arrays.stream(r.param("moduleTypeIds", "").split(",")).filter(t -> !t.isEmpty())
                .collect(Collectors.toList());
        String title = r.param("title", "").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> items = r.store().all("products").stream()
                .filter(p -> !down(p) && (cityId.isEmpty() || cityId.equals(p.getString("cityId")))
                        && (kind == null || kind.equals(p.getString("kind")))
                        && (types.isEmpty() || types.contains(p.getString("moduleTypeId")))
                        && r.text(p.get("title")).toLowerCase(Locale.ROOT).contains(title))
                .collect(Collectors.toList());
        Comparator<JSONObject> order;
        switch (r.param("sort", "popular")) {
            case "sales":
                order = Comparator.comparingInt((JSONObject p) -> p.getIntValue("sold")).reversed();
                break;
            case "priceAsc":
                order = Comparator.comparing(MallApi::listPrice);
                break;
            case "priceDesc":
                order = Comparator.comparing(MallApi::listPrice).reversed();
                break;
            default:
                order = Comparator.comparingInt(p -> p.getIntValue("sort"));
        }
        items.sort(order);
        return r.page(items, p -> StartApi.product(r, p));
    }

    /** The "from" price the goods lists show: a ticket's, a day tour's joined-group adult's, a group tour's own-group adult's. */
    private static BigDecimal listPrice(JSONObject p) {
        String field = TICKET.equals(p.getString("kind")) ? "price"
                : DAY_TRIP.equals(p.getString("kind")) ? "clusterAdultPrice" : "adultMoney13People";
        return krw(p, field);
    }

    private static BigDecimal krw(JSONObject p, String field) {
        BigDecimal value = p.getBigDecimal(field);
        return value == null ? BigDecimal.ZERO : value;
    }

    /** A product as its detail screen reads it (tickets, one-day and group tours share the shape). */
    private static Object detail(Req r, JSONObject p) {
        JSONObject view = StartApi.product(r, p);
        for (String field : FIELDS) {
            if (p.containsKey(field)) {
                view.put(field, p.get(field));
            }
        }
        for (String price : PRICES) {
            if (p.containsKey(price)) {
                view.put(price, r.money(p.get(price)));
            }
        }
        String id = p.getString("travelMallId");
        String score = StartApi.averageScore(r.store(), id);
        List<JSONObject> reviews = reviews(r, id);
        view.put("englishTitle", Store.text(p.get("title"), "en_US"));
        view.put("album", String.join(",", strings(p.getJSONArray("album"))));
        view.put("isDown", down(p) ? "1" : "0");
        view.put("discount", "1");
        view.put("avgScore", score);
        view.put("popular", score);
        view.put("appraiseCount", String.valueOf(reviews.size()));
        view.put("appraiseList", reviews.stream().limit(3).map(a -> review(r, a)).collect(Collectors.toList()));
        view.put("isCollect", Integer.parseInt(DiscoverApi.collectState(r, id)));
        view.put("serviceDescription", p.get("content"));
        view.put("h5", H5 + "detail.html?travelMallId=" + id);
        view.put("predictableDate", openDates(p));
        view.put("week", String.join(",", strings(p.getJSONArray("closedWeekdays"))));
        view.put("flag", p.getString("bookingFlag"));
        view.put("groupModeUrl", H5 + "group_mode.html");
        JSONArray modes = p.getJSONArray("groupMode");
        if (modes != null) {
            view.put("groupMode", modes.stream().map(m -> {
                JSONObject mode = Store.pick((JSONObject) m, "status", "name");
                mode.put("groupModeId", mode.getString("status"));
                return mode;
            }).collect(Collectors.toList()));
        }
        if (p.containsKey("setPlace")) {
            view.put("setPlace", JSON.toJSONString(Store.localize(p.get("setPlace"), r.lang())));
        }
        return view;
    }

    private static List<String> strings(JSONArray values) {
        return values == null ? new ArrayList<>() : values.toJavaList(String.class);
    }

    /** The product's open dates (yyyy-MM-dd): bookDays days from today + advanceDays, less the closed weekdays. */
    static List<String> openDates(JSONObject p) {
        List<String> dates = new ArrayList<>();
        LocalDate first = LocalDate.now().plusDays(p.getIntValue("advanceDays"));
        int days = p.containsKey("bookDays") ? p.getIntValue("bookDays") : 60;
        for (int i = 0; i < days; i++) {
            if (!closed(p, first.plusDays(i))) {
                dates.add(first.plusDays(i).toString());
            }
        }
        return dates;
    }

    private static boolean closed(JSONObject p, LocalDate day) {
        return strings(p.getJSONArray("closedWeekdays")).contains(day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US));
    }

    /** Whether the date (yyyy-MM-dd) is within the product's booking days and, unless any weekday goes, open. */
    private static boolean bookable(JSONObject p, String date, boolean anyWeekday) {
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            return false;
        }
        LocalDate first = LocalDate.now().plusDays(p.getIntValue("advanceDays"));
        int days = p.containsKey("bookDays") ? p.getIntValue("bookDays") : 60;
        return !day.isBefore(first) && day.isBefore(first.plusDays(days)) && (anyWeekday || !closed(p, day));
    }

    /** The booking rule of a one-day tour: flag, open dates, days ahead, closed weekdays. */
    private static Object oneDayTourDates(Req r) {
        JSONObject p = product(r, "travelMallId", r.param("travelMallId"));
        JSONObject data = new JSONObject(true);
        data.put("flag", p.getString("bookingFlag"));
        data.put("predictableDate", openDates(p));
        data.put("day", p.getIntValue("advanceDays"));
        data.put("week", strings(p.getJSONArray("closedWeekdays")));
        return data;
    }

    /** The number of the field (e.g. adultsNumber) that the live orders of the product on the date hold, of the group status if given. */
    private static int held(Req r, JSONObject p, String date, String status, String... fields) {
        int held = 0;
        for (JSONObject o : r.store().where("orders", "detailsId", p.getString("travelMallId"))) {
            if (date.equals(o.getString("beginDate")) && !RELEASED.contains(o.getString("orderStatus"))
                    && (status == null || status.equals(o.getString("groupStatus")))) {
                for (String field : fields) {
                    held += o.getIntValue(field);
                }
            }
        }
        return held;
    }

    /** Tickets left on the date (ticketDate) of the ticket (ticketId): the day's stock less the orders; 0 on a closed date. */
    private static Object ticketCount(Req r) {
        JSONObject p = product(r, "attractionsTicketId", r.param("ticketId"));
        String date = r.param("ticketDate", "");
        JSONObject stock = p.getJSONObject("stock");
        boolean open = stock != null && !down(p) && bookable(p, date, false);
        JSONObject data = new JSONObject(true);
        data.put("adultNum", String.valueOf(open ? stock.getIntValue("adult") - held(r, p, date, null, "adultsNumber") : 0));
        data.put("childNum", String.valueOf(open ? stock.getIntValue("child") - held(r, p, date, null, "childrenNumber") : 0));
        return data;
    }

    /** The people already in the joined group of the tour (groupTourId) on the date (travelDate). */
    private static Object groupTourOrderCount(Req r) {
        JSONObject p = product(r, "groupTourId", r.param("groupTourId"));
        JSONObject data = new JSONObject(true);
        data.put("num", String.valueOf(held(r, p, r.param("travelDate", ""), "1", "adultsNumber", "childrenBedNum", "childrenNum")));
        return data;
    }

    /** The product's album (travelMallId), paged (page, size): {content: [addresses]}. */
    private static Object album(Req r) {
        List<String> album = strings(product(r, "travelMallId", r.param("travelMallId")).getJSONArray("album"));
        int size = Math.max(1, r.intParam("size", 10));
        int from = Math.min(album.size(), (Math.max(1, r.intParam("page", 1)) - 1) * size);
        JSONObject data = new JSONObject(true);
        data.put("content", album.subList(from, Math.min(album.size(), from + size)));
        return data;
    }

    /** The product's reviews, newest first. */
    private static List<JSONObject> reviews(Req r, String travelMallId) {
        List<JSONObject> reviews = r.store().where("appraises", "travelMallId", travelMallId);
        reviews.sort(Comparator.comparing((JSONObject a) -> a.getString("time")).reversed());
        return reviews;
    }

    /** A review as the review lists read it: the reviewer's name and avatar, the text in the request's language and in its own. */
    private static JSONObject review(Req r, JSONObject a) {
        JSONObject user = r.store().get("users", "userId", a.getString("userId"));
        String own = a.getString("language") == null ? "en_US" : a.getString("language");
        JSONObject view = Store.pick(a, "appraiseId", "travelMallId", "userId", "replyTime");
        view.put("nickName", user == null ? "" : user.getString("nickName"));
        view.put("avatar", user == null ? "" : user.getString("avatar"));
        view.put("score", a.getString("score"));
        view.put("createTime", a.getString("time"));
        view.put("content", r.text(a.get("content")));
        view.put("reply", r.text(a.get("reply")));
        view.put("language", r.lang());
        view.put("oldLanguage", own);
        view.put("oldContent", Store.text(a.get("content"), own));
        view.put("oldReply", Store.text(a.get("reply"), own));
        view.put("pictureList", a.containsKey("pictureList") ? a.get("pictureList") : new JSONArray());
        return view;
    }

    /** What a booking is made of: the product, its kind and group status, and per kind of person the count and the unit price (KRW). */
    private static final class Booking {
        final JSONObject product;
        final String kind;
        final String status;
        final Map<String, Integer> counts = new LinkedHashMap<>();
        final Map<String, BigDecimal> units = new LinkedHashMap<>();

        Booking(JSONObject product, String kind, String status) {
            this.product = product;
            this.kind = kind;
            this.status = status;
        }

        Booking person(String who, int count, String priceField) {
            counts.put(who, Math.max(0, count));
            units.put(who, krw(product, priceField));
            return this;
        }

        BigDecimal cost(String who) {
            return units.get(who).multiply(BigDecimal.valueOf(counts.get(who)));
        }

        BigDecimal amount() {
            return counts.keySet().stream().map(this::cost).reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        int people() {
            return counts.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    /** A ticket booking: adultsNumber and the children (param childField) of the ticket attractionsTicketId. */
    private static Booking ticketBooking(Req r, String childField) {
        JSONObject p = product(r, "attractionsTicketId", r.param("attractionsTicketId"));
        return new Booking(p, TICKET, "")
                .person("adult", r.intParam("adultsNumber", 0), "price")
                .person("child", r.intParam(childField, 0), "childrenPrice");
    }

    /**
     * A one-day or group tour booking (idField: oneDayTourId or groupTourId): status "0" a private
     * or own group (group* prices), else a joined one (cluster*); adultsNumber, the children (param
     * childField) and, on a group tour, the children with a bed (childrenBedNum).
     */
    private static Booking tourBooking(Req r, String idField, String childField) {
        JSONObject p = product(r, idField, r.param(idField));
        String status = "0".equals(r.param("status")) ? "0" : "1";
        String prices = "0".equals(status) ? "group" : "cluster";
        Booking b = new Booking(p, p.getString("kind"), status).person("adult", r.intParam("adultsNumber", 0), prices + "AdultPrice");
        if (TOURISM.equals(b.kind)) {
            b.person("childBed", r.intParam("childrenBedNum", 0), prices + "ChildrenBedPrice");
        }
        return b.person("child", r.intParam(childField, 0), prices + "ChildrenPrice");
    }

    /**
     * The price of a booking in the request's currency: per kind of person its unit price and its
     * cost (adultUnitPrice/adultPrice, childUnitPrice/childPrice, childUnitBedPrice/childBedPrice),
     * originalPrice (their sum), reducePrice (the coupon's) and totalMoney (what is to pay).
     */
    private static Object quote(Req r, Booking b, String couponUserId) {
        BigDecimal amount = b.amount();
        BigDecimal reduce = Coupons.reduction(r, couponUserId, b.kind, b.product.getString("travelMallId"), amount);
        JSONObject data = new JSONObject(true);
        for (String who : b.counts.keySet()) {
            data.put("childBed".equals(who) ? "childUnitBedPrice" : who + "UnitPrice", r.money(b.units.get(who)));
            data.put(who + "Price", r.money(b.cost(who)));
        }
        data.put("originalPrice", r.money(amount));
        data.put("reducePrice", r.money(reduce));
        data.put("totalMoney", r.money(amount.subtract(reduce)));
        return data;
    }

    /**
     * The order record's common part for a booking on the date: the product, the counts of adults,
     * the amount, the coupon (couponUserId) and the traveller (passengerId, one of the user's) as
     * contact. Refuses a product no longer sold, a booking of nobody and a date that can't be booked.
     */
    private static JSONObject order(Req r, Booking b, String date, boolean anyWeekday) {
        JSONObject p = b.product;
        if (down(p)) {
            throw r.error(BackendServer.CODE_FAILED, "productDown");
        }
        if (b.people() == 0) {
            throw r.error(BackendServer.CODE_FAILED, "noPeople");
        }
        if (!bookable(p, date, anyWeekday)) {
            throw r.error(BackendServer.CODE_FAILED, "dateNotBookable");
        }
        JSONObject order = new JSONObject(true);
        Orders.traveller(r, order);
        order.put("hrefs", "HomeTravelMall," + b.kind);
        order.put("detailsId", p.getString("travelMallId"));
        order.put("title", p.get("title"));
        order.put("coverImg", p.getString("coverImg"));
        order.put("beginDate", date);
        order.put("adultsNumber", b.counts.get("adult"));
        order.put("adultsAmount", b.cost("adult").toPlainString());
        order.put("amount", b.amount().toPlainString());
        order.put("couponUserId", r.param("couponUserId", ""));
        order.put("returnNotice", p.get("returnNotice") == null ? "" : p.get("returnNotice"));
        return order;
    }

    /** The answer of the create endpoints: the order's id and number and the amount to pay in the request's currency. */
    private static Object created(Req r, JSONObject order) {
        JSONObject stored = Orders.add(r, order);
        JSONObject data = new JSONObject(true);
        data.put("orderId", stored.getString("orderId"));
        data.put("orderNo", stored.getString("orderNo"));
        data.put("orderAmount", r.money(stored.getString("payAmount")));
        return data;
    }

    /**
     * A ticket order on playDate; a stock-counted ticket needs that many tickets left. Own fields:
     * attractionsTicketId, childrenNumber, childrenAmount, changeTicketTime, changeTicketAddress,
     * entranceAddress, useMethod.
     */
    private static Object createTicketOrder(Req r) {
        Booking b = ticketBooking(r, "childrenNumber");
        JSONObject p = b.product;
        String date = r.param("playDate", "");
        JSONObject order = order(r, b, date, false);
        JSONObject stock = p.getJSONObject("stock");
        if ("1".equals(p.getString("ticketState")) && stock != null
                && (b.counts.get("adult") > stock.getIntValue("adult") - held(r, p, date, null, "adultsNumber")
                || b.counts.get("child") > stock.getIntValue("child") - held(r, p, date, null, "childrenNumber"))) {
            throw r.error(BackendServer.CODE_FAILED, "ticketsSoldOut");
        }
        order.put("attractionsTicketId", p.getString("attractionsTicketId"));
        order.put("childrenNumber", b.counts.get("child"));
        order.put("childrenAmount", b.cost("child").toPlainString());
        for (String field : new String[]{"changeTicketTime", "changeTicketAddress", "entranceAddress"}) {
            order.put(field, p.get(field) == null ? "" : p.get(field));
        }
        order.put("useMethod", p.get("howToUse") == null ? "" : p.get("howToUse"));
        return created(r, order);
    }

    /**
     * A one-day tour order on travelDate (bookingFlag "1": any weekday). Own fields: oneDayTourId,
     * groupStatus, groupStatusName, childrenNumber, childrenAmount, setTime and setPlace (the pickup chosen).
     */
    private static Object createOneDayTourOrder(Req r) {
        Booking b = tourBooking(r, "oneDayTourId", "childrenNumber");
        JSONObject p = b.product;
        JSONObject order = order(r, b, r.param("travelDate", ""), "1".equals(p.getString("bookingFlag")));
        order.put("oneDayTourId", p.getString("oneDayTourId"));
        order.put("groupStatus", b.status);
        JSONArray modes = p.getJSONArray("groupMode");
        for (int i = 0; modes != null && i < modes.size(); i++) {
            if (b.status.equals(modes.getJSONObject(i).getString("status"))) {
                order.put("groupStatusName", modes.getJSONObject(i).get("name"));
            }
        }
        order.put("childrenNumber", b.counts.get("child"));
        order.put("childrenAmount", b.cost("child").toPlainString());
        order.put("setTime", r.param("setTime", ""));
        order.put("setPlace", r.param("setPlace", ""));
        return created(r, order);
    }

    /**
     * A group tour order on travelDate (a joined group only on its departures, an own group on any
     * day). Own fields: groupTourId, groupStatus, childrenBedNum, childrenBedMoney, childrenNum,
     * childrenMoney, setTime, setPlace.
     */
    private static Object createGroupTourOrder(Req r) {
        Booking b = tourBooking(r, "groupTourId", "childrenNum");
        JSONObject order = order(r, b, r.param("travelDate", ""), "0".equals(b.status));
        order.put("groupTourId", b.product.getString("groupTourId"));
        order.put("groupStatus", b.status);
        order.put("childrenBedNum", b.counts.get("childBed"));
        order.put("childrenBedMoney", b.cost("childBed").toPlainString());
        order.put("childrenNum", b.counts.get("child"));
        order.put("childrenMoney", b.cost("child").toPlainString());
        order.put("setTime", r.param("setTime", ""));
        order.put("setPlace", r.param("setPlace", ""));
        return created(r, order);
    }
}
