// Stand-in for the app's backend: the one orders collection, which every booking writes and the order screens read.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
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
 * appraiseStatus: "" until reviewed; deleted: true once the user deleted it (gone from the lists)</li>
 * <li>amount (before the coupon), reducePrice (the coupon's reduction), payAmount (amount less
 * reducePrice), each in KRW; couponUserId ("" for none)</li>
 * <li>passengerDto: the contact {username, familyName, ppn, phone, email}; passengerIds: the
 * travellers; siDaoDto: the guide {guideName, guidePhone, guideLine, guideWechat, guideWhatsapp}
 * once one is assigned</li>
 * <li>the kind's own fields, flat, under the names its detail bean reads (e.g. changeTicketAddress,
 * setTime, setPlace, beginLocation, endLocation, vehicleTime, meetingPlace, ...)</li>
 * </ul>
 */
final class Orders {
    static final String TO_PAY = "1";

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
        return r.store().add("orders", "orderId", order);
    }
}
