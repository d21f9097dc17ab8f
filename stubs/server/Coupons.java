// Stand-in for the app's backend: coupons and the users' coupons, and what a coupon takes off an order.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A coupon (collection "coupons"): couponId, couponName, useKnow, limitMessage (texts), couponType
 * (1: fullReductionAmount reached, reductionAmount off; 2: pays discount of the amount, e.g. 0.9;
 * 3: fixedAmount off), amounts in KRW, goodsType ("" any kind, else the kind of hrefs, e.g.
 * HomeTicket, CharteredCar, Transfer, MyTrips), travelMallId ("" any product), beginTime and
 * expTime (yyyy-MM-dd, beginTime "" for at once), couponCode (the code that redeems it, "" none).
 * A shop's voucher (isAutoUse "0"; "1" or none: a coupon for orders) has goodsType "Voucher",
 * which no order has, and shopName, shopHeadImg, startTime (opening times, a list of texts) and
 * shops [{shopName, address, phone, coordinate}]; staff mark it used by its user's codeX.
 * A user's coupon (collection "couponUsers"): couponUserId, couponId, userId, status (1 usable,
 * 2 used, 3 expired), codeX (the code staff scan), time. (Seed: user 3 holds the voucher; user 2 is staff.)
 * The screens' lists ask for status "1" (usable: status 1 and not past expTime) or "0" (the rest).
 */
final class Coupons {
    static final String USABLE = "1";
    static final String USED = "2";

    private Coupons() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/Coupon/list", Coupons::list);
        s.route("DELETE", "/Coupon/delCouponUser", r -> MyApi.remove(r, "couponUsers", mine(r, r.param("couponUserId"))));
        s.route("GET", "/Coupon/exchangeCouponByCouponCode", Coupons::redeem);
        s.route("GET", "/Coupon/detailByCode", r -> view(r, byCode(r)));
        s.route("PUT", "/Coupon/updCouponUser", Coupons::staffUse);
    }

    /** The user's usable (status "1") or other (status "0") coupons, newest first, paged (page, size). */
    private static Object list(Req r) {
        List<JSONObject> mine = MyApi.mine(r, "couponUsers").stream()
                .filter(c -> coupon(r, c) != null && usable(r, c) == "1".equals(r.param("status", "1")))
                .collect(Collectors.toList());
        return r.page(MyApi.newest(mine, "time"), c -> view(r, c));
    }

    /** The user's coupon of the id, or not found. */
    private static JSONObject mine(Req r, String couponUserId) {
        JSONObject couponUser = r.store().get("couponUsers", "couponUserId", couponUserId);
        if (couponUser == null || !couponUser.getString("userId").equals(r.user().getString("userId"))) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        return couponUser;
    }

    /** Usable now: status 1 and not past its expTime. */
    private static boolean usable(Req r, JSONObject couponUser) {
        String exp = coupon(r, couponUser).getString("expTime");
        return USABLE.equals(couponUser.getString("status"))
                && (empty(exp) || exp.compareTo(UserApi.now().substring(0, 10)) >= 0);
    }

    /** A user's coupon as the coupon list, detail and staff screens read it (status "1" usable, "0" not). */
    private static JSONObject view(Req r, JSONObject couponUser) {
        JSONObject coupon = coupon(r, couponUser);
        JSONObject view = Store.pick(coupon, "couponName", "useKnow", "limitMessage", "beginTime", "expTime", "shopName", "shopHeadImg");
        view.put("couponUserId", couponUser.getString("couponUserId"));
        view.put("isAutoUse", coupon.containsKey("isAutoUse") ? coupon.getString("isAutoUse") : "1");
        view.put("type", coupon.getString("couponType"));
        view.put("status", usable(r, couponUser) ? "1" : "0");
        String exp = coupon.getString("expTime");
        view.put("exp", !empty(exp) && exp.compareTo(LocalDate.now().plusDays(7).toString()) <= 0 ? "1" : "0");
        view.put("expTimeStr", empty(coupon.getString("beginTime")) ? exp : coupon.getString("beginTime") + " - " + exp);
        view.put("startTime", coupon.containsKey("startTime") ? coupon.get("startTime") : new JSONArray());
        view.put("couponShopDtos", coupon.containsKey("shops") ? coupon.get("shops") : new JSONArray());
        view.put("code", couponUser.getString("codeX"));
        view.put("codeImg", "");
        for (String field : new String[] {"useKnow", "limitMessage", "beginTime", "shopName", "shopHeadImg"}) {
            view.putIfAbsent(field, "");
        }
        return view;
    }

    /** Gives the user the coupon of the code (couponCode); an unknown code or one the user has already redeemed is refused. */
    private static Object redeem(Req r) {
        String userId = r.user().getString("userId");
        String code = r.param("couponCode", "").trim();
        JSONObject coupon = code.isEmpty() ? null : r.store().get("coupons", "couponCode", code);
        if (coupon == null) {
            throw r.error(BackendServer.CODE_FAILED, "couponCodeUnknown");
        }
        if (r.store().where("couponUsers", "couponId", coupon.getString("couponId")).stream()
                .anyMatch(c -> userId.equals(c.getString("userId")))) {
            throw r.error(BackendServer.CODE_FAILED, "couponCodeUsed");
        }
        JSONObject couponUser = new JSONObject(true);
        couponUser.put("couponId", coupon.getString("couponId"));
        couponUser.put("userId", userId);
        couponUser.put("status", USABLE);
        String id = r.store().newId();
        couponUser.put("couponUserId", id);
        couponUser.put("codeX", "KT-C-" + id);
        couponUser.put("time", UserApi.now());
        r.store().add("couponUsers", "couponUserId", couponUser);
        return null;
    }

    /** The user's coupon of the code staff read (code), for a logged-in user. */
    private static JSONObject byCode(Req r) {
        r.user();
        JSONObject couponUser = r.store().get("couponUsers", "codeX", r.param("code", "").trim());
        if (couponUser == null || coupon(r, couponUser) == null) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        return couponUser;
    }

    /** Staff (userAuthType "1") mark a usable voucher (couponUserId) used. */
    private static Object staffUse(Req r) {
        if (!"1".equals(r.user().getString("userAuthType"))) {
            throw r.error(BackendServer.CODE_FAILED, "notStaff");
        }
        JSONObject couponUser = MyApi.found(r, r.store().get("couponUsers", "couponUserId", r.param("couponUserId")));
        if (!usable(r, couponUser)) {
            throw r.error(BackendServer.CODE_FAILED, "couponNotUsable");
        }
        couponUser.put("status", USED);
        return null;
    }

    /** The coupon of the user's coupon, or null. */
    static JSONObject coupon(Req r, JSONObject couponUser) {
        return r.store().get("coupons", "couponId", couponUser.getString("couponId"));
    }

    /** Whether the user's coupon can be used today on an order of the kind, product and amount (KRW). */
    static boolean fits(Req r, JSONObject couponUser, String kind, String travelMallId, BigDecimal amount) {
        JSONObject coupon = coupon(r, couponUser);
        String today = UserApi.now().substring(0, 10);
        return coupon != null && USABLE.equals(couponUser.getString("status"))
                && (empty(coupon.getString("goodsType")) || coupon.getString("goodsType").equals(kind))
                && (empty(coupon.getString("travelMallId")) || coupon.getString("travelMallId").equals(travelMallId))
                && (empty(coupon.getString("beginTime")) || coupon.getString("beginTime").compareTo(today) <= 0)
                && (empty(coupon.getString("expTime")) || coupon.getString("expTime").compareTo(today) >= 0)
                && (coupon.getIntValue("couponType") != 1 || amount.compareTo(coupon.getBigDecimal("fullReductionAmount")) >= 0);
    }

    /**
     * What the user's coupon takes off the amount (KRW), never more than the amount; 0 for no
     * coupon (""). A coupon that is not the user's or doesn't fit the order is refused.
     */
    static BigDecimal reduction(Req r, String couponUserId, String kind, String travelMallId, BigDecimal amount) {
        if (empty(couponUserId)) {
            return BigDecimal.ZERO;
        }
        JSONObject couponUser = r.store().get("couponUsers", "couponUserId", couponUserId);
        if (couponUser == null || !couponUser.getString("userId").equals(r.user().getString("userId"))
                || !fits(r, couponUser, kind, travelMallId, amount)) {
            throw r.error(BackendServer.CODE_FAILED, "couponNotUsable");
        }
        JSONObject coupon = coupon(r, couponUser);
        BigDecimal off;
        switch (coupon.getIntValue("couponType")) {
            case 1:
                off = coupon.getBigDecimal("reductionAmount");
                break;
            case 2:
                off = amount.subtract(amount.multiply(coupon.getBigDecimal("discount")).setScale(0, RoundingMode.HALF_UP));
                break;
            default:
                off = coupon.getBigDecimal("fixedAmount");
                break;
        }
        return off.min(amount);
    }

    /** Marks the user's coupon used (an order took it); nothing for "". */
    static void use(Req r, String couponUserId) {
        JSONObject couponUser = r.store().get("couponUsers", "couponUserId", couponUserId);
        if (couponUser != null) {
            couponUser.put("status", USED);
        }
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
