// Stand-in for the app's backend: the endpoints of orders and payment (order lists and details, cancel, delete, refunds, e-tickets, reviews, fee breakdowns, pay types and payment).
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The pay types of an order kind are kept in the collection "payTypes" (hrefs: the kind, payType:
 * the names PaymentOrderActivity looks for, comma-joined: PayPal, Eximbay, Alipay, WeChat, DownLine).
 */
final class OrderApi {
    private OrderApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/Coupon/couponListForOrder", OrderApi::couponsForOrder);
        s.route("GET", "/Order/payTypeByHrefs", OrderApi::payTypes);
    }

    /** An amount of the request's currency (moneyType) in KRW; 0 for none. */
    static BigDecimal krw(Req r, String money) {
        if (money == null || money.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(money.trim()).divide(r.currency().getBigDecimal("rate"), 0, RoundingMode.HALF_UP);
    }

    /**
     * The user's usable coupons split into those that fit the order (href: its kind, travelMallId,
     * totalAmount in moneyType) and those that don't.
     */
    private static Object couponsForOrder(Req r) {
        String userId = r.user().getString("userId");
        BigDecimal amount = krw(r, r.param("totalAmount"));
        List<JSONObject> available = new ArrayList<>();
        List<JSONObject> unavailable = new ArrayList<>();
        for (JSONObject couponUser : r.store().where("couponUsers", "userId", userId)) {
            JSONObject coupon = Coupons.coupon(r, couponUser);
            if (coupon == null || !Coupons.USABLE.equals(couponUser.getString("status"))) {
                continue;
            }
            JSONObject view = Store.pick(coupon, "couponId", "couponName", "couponType", "useKnow", "limitMessage",
                    "discount", "goodsType", "travelMallId", "beginTime", "expTime");
            view.putAll(Store.pick(couponUser, "couponUserId", "userId", "status"));
            view.put("code", couponUser.getString("codeX"));
            for (String money : new String[]{"fullReductionAmount", "reductionAmount", "fixedAmount"}) {
                if (coupon.containsKey(money)) {
                    view.put(money, r.money(coupon.get(money)));
                }
            }
            boolean fits = Coupons.fits(r, couponUser, r.param("href", ""), r.param("travelMallId", ""), amount);
            (fits ? available : unavailable).add(view);
        }
        JSONObject data = new JSONObject(true);
        data.put("availableCount", available.size());
        data.put("unavailableCount", unavailable.size());
        data.put("availableCouponUserList", available);
        data.put("unavailableCouponUserList", unavailable);
        return data;
    }

    /** The pay types of the order kind (hrefs). */
    private static Object payTypes(Req r) {
        JSONObject types = r.store().get("payTypes", "hrefs", r.param("hrefs", ""));
        JSONObject data = new JSONObject(true);
        data.put("payType", types == null ? "" : types.getString("payType"));
        return data;
    }
}
