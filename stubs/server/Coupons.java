// Stand-in for the app's backend: coupons and the users' coupons, and what a coupon takes off an order.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A coupon (collection "coupons"): couponId, couponName, useKnow, limitMessage (texts), couponType
 * (1: fullReductionAmount reached, reductionAmount off; 2: pays discount of the amount, e.g. 0.9;
 * 3: fixedAmount off), amounts in KRW, goodsType ("" any kind, else the kind of hrefs, e.g.
 * HomeTicket, CharteredCar, Transfer, MyTrips), travelMallId ("" any product), beginTime and
 * expTime (yyyy-MM-dd, beginTime "" for at once), couponCode (the code that redeems it, "" none).
 * A user's coupon (collection "couponUsers"): couponUserId, couponId, userId, status (1 usable,
 * 2 used, 3 expired), codeX (the code staff scan), time.
 */
final class Coupons {
    static final String USABLE = "1";
    static final String USED = "2";

    private Coupons() {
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
