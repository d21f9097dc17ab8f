// Stand-in for the app's backend: the one orders collection, which every booking writes and the order screens read.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * An order record in the store (collection "orders", seeded from data/orders.json). Money is kept
 * in KRW, as the products' prices are, and answered in the request's currency with
 * {@link Req#money(Object)}. The fields:
 * <ul>
 * <li>orderId, orderNo, userId, createTime, paymentTime ("" until paid), payType ("" until paid)</li>
 * <li>hrefs: the kind as the order screens switch on it: "HomeTravelMall,HomeTicket",
 * "HomeTravelMall,HomeDayTrip", "HomeTravelMall,HomeTourism", "HomeTravelMall,CharteredCar",
 * "Transfer" or "MyTrips"</li>
 * <li>detailsId: the product (travelMallId), or the trip (myTripsId); title (a text, plain or per
 * language), coverImg, beginDate (yyyy-MM-dd), adultsNumber, childrenNumber</li>
 * <li>orderStatus: 1 to pay, 2 to use, 3 done, 4 refunded, 5 refunding, 6 cancelled, 7 refunded;
 * appraiseStatus: "" until reviewed ("1" then); deleted: true once the user deleted it (gone from the lists);
 * payUntil: the time an unpaid order is cancelled if not paid by then (absent: no limit)</li>
 * <li>amount (before the coupon), reducePrice (the coupon's reduction), payAmount (amount less
 * reducePrice), each in KRW; couponUserId ("" for none)</li>
 * <li>passengerDto: the contact {username, familyName, ppn, phone, email}; passengerIds: the
 * travellers; siDaoDto: the guide {guideName, guidePhone, guideLine, guideWechat, guideWhatsapp}
 * once one is assigned</li>
 * <li>the kind's own fields, flat, under the names its detail bean reads (e.g. changeTicketAddress,
 * setTime, setPlace, beginLocation, endLocation, vehicleTime, meetingPlace, ...); isRefund "-1" where
 * no refund may be asked for</li>
 * <li>refund, once asked for: {message, applyTime, reviewTime, acceptTime ("" until then),
 * refundStatus (0 asked, 1 reviewed, 2 and 3 paid back), bizType (1: a group that didn't form)}</li>
 * </ul>
 */
final class Orders {
    static final String TO_PAY = "1";
    static final String TO_USE = "2";
    static final String DONE = "3";
    static final String REFUNDING = "5";
    static final String CANCELLED = "6";
    /** How long a new order may stay unpaid. */
    static final long PAY_MINUTES = 30;

    private Orders() {
    }

    /**
     * Stores a new unpaid order of the request's user. The caller gives the kind's fields and
     * amount (KRW); the coupon given in couponUserId is checked against the order, its reduction
     * taken off and the coupon used up. Gives the stored record.
     */
    static JSONObject add(Req r, JSONObject order) {
        JSONObject user = r.user();
        BigDecimal amount = new BigDecimal(order.getString("amount"));
        String couponUserId = order.getString("couponUserId") == null ? "" : order.getString("couponUserId");
        String href = order.getString("hrefs");
        BigDecimal reduce = Coupons.reduction(r, couponUserId, href.substring(href.indexOf(',') + 1),
                order.getString("detailsId"), amount);
        Coupons.use(r, couponUserId);
        order.put("userId", user.getString("userId"));
        order.put("orderNo", String.format(Locale.US, "KT%s%04d", UserApi.now().replaceAll("\\D", ""),
                r.store().all("orders").size() + 1));
        order.put("orderStatus", TO_PAY);
        order.put("appraiseStatus", "");
        order.put("deleted", false);
        order.put("couponUserId", couponUserId);
        order.put("reducePrice", reduce.toPlainString());
        order.put("payAmount", amount.subtract(reduce).toPlainString());
        order.put("createTime", UserApi.now());
        order.put("paymentTime", "");
        order.put("payType", "");
        order.put("payUntil", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + PAY_MINUTES * 60 * 1000)));
        return r.store().add("orders", "orderId", order);
    }

    /**
     * Puts the request user's traveller of the passengerId param on the order: passengerDto (the
     * contact) and passengerIds; a traveller that is missing or not the user's is refused.
     */
    static void traveller(Req r, JSONObject order) {
        JSONObject passenger = r.store().get("passengers", "id", r.param("passengerId"));
        if (passenger == null || !passenger.getString("userId").equals(r.user().getString("userId"))) {
            throw r.error(BackendServer.CODE_FAILED, "passengerMissing");
        }
        JSONObject contact = new JSONObject(true);
        contact.put("username", passenger.getString("name"));
        contact.put("familyName", passenger.getString("surname"));
        contact.put("ppn", passenger.getString("ppn"));
        contact.put("phone", passenger.getString("countryCode") + " " + passenger.getString("phone"));
        contact.put("email", passenger.getString("email"));
        order.put("passengerDto", contact);
        order.put("passengerIds", new JSONArray(Collections.singletonList(passenger.getString("id"))));
    }

    /** Cancels the unpaid orders whose time to pay has run out. */
    static void expire(Req r) {
        String now = UserApi.now();
        for (JSONObject order : r.store().where("orders", "orderStatus", TO_PAY)) {
            String until = order.getString("payUntil");
            if (until != null && !until.isEmpty() && until.compareTo(now) < 0) {
                cancel(r, order);
            }
        }
    }

    /** Cancels the order; the coupon it used can be used again. */
    static void cancel(Req r, JSONObject order) {
        order.put("orderStatus", CANCELLED);
        JSONObject couponUser = r.store().get("couponUsers", "couponUserId", order.getString("couponUserId"));
        if (couponUser != null) {
            couponUser.put("status", Coupons.USABLE);
        }
    }

    /** The request user's order of the orderId param (unpaid ones past their time cancelled first), else an error. */
    static JSONObject mine(Req r) {
        String userId = r.user().getString("userId");
        expire(r);
        JSONObject order = r.store().get("orders", "orderId", r.param("orderId", r.param("ordersId")));
        if (order == null || !userId.equals(order.getString("userId")) || order.getBooleanValue("deleted")) {
            throw r.error(BackendServer.CODE_FAILED, "orderNotFound");
        }
        return order;
    }
}
