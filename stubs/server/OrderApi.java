// Stand-in for the app's backend: the endpoints of orders and payment (order lists and details, cancel, delete, refunds, e-tickets, reviews, fee breakdowns, pay types and payment).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Orders are the one collection of {@link Orders}. The pay types of an order kind are kept in the
 * collection "payTypes" (hrefs: the kind, payType: the names PaymentOrderActivity looks for,
 * comma-joined: PayPal, Eximbay, Alipay, WeChat, DownLine); the bank account for transfers in
 * "bankDetails" (one item, the fields BankPayInfoActivity shows). A review is stored in "appraises"
 * with the fields the review lists read (see MallApi) and the order's orderId and hrefs.
 *
 * Payment: no payment service is reached from here, so nothing marks an order paid. PayPal's
 * payment id can't be confirmed (PayPal/success refuses it); Alipay and WeChat Pay get an order
 * string their SDKs can't pay; Eximbay gets a page that says so. The confirmations
 * (AliPay/successCallback, WxPay/successCallback, Order/orderIsPay) report what the store holds:
 * an order is paid once its paymentTime is set (only a test does that here).
 */
final class OrderApi {
    /** The list tabs (state 1..4) and the order statuses each shows; state 0 shows all. */
    private static final String[][] TABS = {{}, {"1"}, {"2"}, {"3"}, {"4", "5", "7"}};
    private static final List<String> DELETABLE = Arrays.asList("3", "4", "6", "7");
    private static final List<String> REVIEWABLE = Arrays.asList("HomeTicket", "HomeDayTrip", "HomeTourism");
    /** Amounts of an order (KRW), answered in the request's currency. */
    private static final String[] MONEY = {"amount", "reducePrice", "payAmount", "adultsAmount", "childrenAmount",
            "childrenBedMoney", "childrenMoney"};
    private static final List<String> INTERNAL = Arrays.asList("userId", "deleted", "passengerIds", "couponUserId",
            "refund", "payUntil", "charterTourDtos");

    private OrderApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/Coupon/couponListForOrder", OrderApi::couponsForOrder);
        s.route("GET", "/Order/payTypeByHrefs", OrderApi::payTypes);
        s.route("GET", "/Order/list", OrderApi::list);
        for (String path : new String[]{"getTicketOrderDetail", "getOneDayTourOrderDetail", "getGroupTourOrderDetail",
                "charteredCarOrderDetail", "transferOrderDetail", "tripOrderDetails"}) {
            s.route("GET", "/OrderDetails/" + path, OrderApi::detail);
        }
        s.route("GET", "/Order/cancelOrder", r -> {
            Orders.cancel(r, inStatus(r, Orders.mine(r), "orderNotCancellable", Orders.TO_PAY));
            return null;
        });
        s.route("DELETE", "/Order/delOrder", r -> {
            inStatus(r, Orders.mine(r), "orderNotDeletable", DELETABLE.toArray(new String[0])).put("deleted", true);
            return null;
        });
        s.route("PUT", "/OrderRefunds/refund", OrderApi::refund);
        s.route("GET", "/OrderRefunds/details", OrderApi::refundDetails);
        s.route("GET", "/Order/orderTicket", OrderApi::tickets);
        s.route("GET", "/ExpenseDetail/charteredCarOrderExpenseDetail", OrderApi::carExpenses);
        s.route("POST", "/Appraise/uploadAppraises", AccountApi::upload);
        s.route("POST", "/Appraise/userAppraise", OrderApi::appraise);
        s.route("GET", "/Order/orderIsPay", r -> {
            if (paid(Orders.mine(r))) {
                throw new BackendServer.ApiError(300, r.message("orderPaid"));
            }
            return null;
        });
        s.route("POST", "/AliPay/successCallback", OrderApi::confirmPaid);
        s.route("POST", "/WxPay/successCallback", OrderApi::confirmPaid);
        s.route("POST", "/PayPal/success", r -> {
            toPay(r);
            throw r.error(BackendServer.CODE_FAILED, "payNotConfirmed");
        });
        s.route("POST", "/AliPay/success", OrderApi::aliPay);
        s.route("POST", "/WxPay/success", OrderApi::weChatPay);
        s.route("POST", "/exmibay/exmibayPay", OrderApi::eximbay);
        s.route("GET", "/BankDetail/list", r -> Store.pick(r.store().all("bankDetails").get(0), "accountName", "bankName",
                "bankAddress", "cable", "swiftCode", "bankAccountNumber", "companyAddress"));
        s.route("GET", "/Money/exRateConvert", MyApi::price);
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

    private static String kind(JSONObject order) {
        String hrefs = order.getString("hrefs");
        return hrefs.substring(hrefs.indexOf(',') + 1);
    }

    private static boolean paid(JSONObject order) {
        return order.getString("paymentTime") != null && !order.getString("paymentTime").isEmpty();
    }

    /** The order if its status is one of the statuses, else the error of the key. */
    private static JSONObject inStatus(Req r, JSONObject order, String error, String... statuses) {
        if (!Arrays.asList(statuses).contains(order.getString("orderStatus"))) {
            throw r.error(BackendServer.CODE_FAILED, error);
        }
        return order;
    }

    /** The user's order (orderId) that is still to pay. */
    private static JSONObject toPay(Req r) {
        return inStatus(r, Orders.mine(r), "orderNotPayable", Orders.TO_PAY);
    }

    private static void putCurrency(Req r, JSONObject view) {
        view.put("moneyType", r.currency().getString("identification"));
        view.put("moneyMark", r.currency().getString("currencySign"));
    }

    /**
     * The user's orders of the tab (state 0 all, 1 to pay, 2 to use, 3 done, 4 refunds), newest
     * first, one page (page, size); notAppraiseCount: the done orders of goods still to review.
     */
    private static Object list(Req r) {
        String userId = r.user().getString("userId");
        Orders.expire(r);
        List<String> statuses = Arrays.asList(TABS[Math.max(0, Math.min(4, r.intParam("state", 0)))]);
        List<JSONObject> mine = r.store().where("orders", "userId", userId).stream()
                .filter(o -> !o.getBooleanValue("deleted")).collect(Collectors.toList());
        List<JSONObject> orders = mine.stream()
                .filter(o -> statuses.isEmpty() || statuses.contains(o.getString("orderStatus")))
                .sorted(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed())
                .collect(Collectors.toList());
        JSONObject data = new JSONObject(true);
        data.put("notAppraiseCount", String.valueOf(mine.stream().filter(o -> Orders.DONE.equals(o.getString("orderStatus"))
                && REVIEWABLE.contains(kind(o)) && o.getString("appraiseStatus").isEmpty()).count()));
        data.put("list", r.page(orders, o -> {
            JSONObject view = Store.pick(o, "orderId", "orderNo", "orderStatus", "hrefs", "title", "appraiseStatus",
                    "coverImg", "detailsId", "beginDate", "siDaoDto");
            view.put("orderAmount", r.money(o.get("payAmount")));
            putCurrency(r, view);
            int persons = 0;
            for (String count : new String[]{"adultsNumber", "childrenNumber", "childrenBedNum", "childrenNum"}) {
                persons += o.getIntValue(count);
            }
            view.put("personNumber", String.valueOf(persons));
            return view;
        }).get("records"));
        return data;
    }

    /**
     * An order's detail as the detail beans read it: its fields (amounts in moneyType) under
     * ordersInfoDto and, for the fields some beans read beside it, at the top as well; status 1
     * once paid; a trip order's myTripsId and myTripsState (the trip's state).
     */
    private static Object detail(Req r) {
        JSONObject order = Orders.mine(r);
        JSONObject info = new JSONObject(true);
        for (Map.Entry<String, Object> field : order.entrySet()) {
            if (!INTERNAL.contains(field.getKey())) {
                info.put(field.getKey(), field.getValue());
            }
        }
        for (String money : MONEY) {
            if (order.containsKey(money)) {
                info.put(money, r.money(order.get(money)));
            }
        }
        putCurrency(r, info);
        info.put("status", paid(order) ? 1 : 0);
        info.putIfAbsent("isRefund", "");
        JSONObject data = new JSONObject(true);
        data.putAll(info);
        data.put("ordersInfoDto", info);
        if (CustomizeApi.MY_TRIPS.equals(order.getString("hrefs"))) {
            JSONObject trip = r.store().get("myTrips", "myTripsId", order.getString("detailsId"));
            data.put("myTripsId", order.getString("detailsId"));
            data.put("myTripsState", trip == null ? CustomizeApi.OWN : trip.getString("state"));
        }
        return data;
    }

    /** Asks for the refund of a paid order still to use, with the reason (message). */
    private static Object refund(Req r) {
        JSONObject order = inStatus(r, Orders.mine(r), "orderNotRefundable", Orders.TO_USE);
        if ("-1".equals(order.getString("isRefund"))) {
            throw r.error(BackendServer.CODE_FAILED, "orderNotRefundable");
        }
        JSONObject refund = new JSONObject(true);
        refund.put("message", r.param("message", ""));
        refund.put("applyTime", UserApi.now());
        refund.put("reviewTime", "");
        refund.put("acceptTime", "");
        refund.put("refundStatus", 0);
        refund.put("bizType", 0);
        order.put("refund", refund);
        order.put("orderStatus", Orders.REFUNDING);
        return null;
    }

    /** The refund of the order: the amount paid back, to the account it was paid from, and its steps. */
    private static Object refundDetails(Req r) {
        JSONObject order = Orders.mine(r);
        JSONObject refund = order.getJSONObject("refund");
        if (refund == null) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        JSONObject data = Store.pick(refund, "applyTime", "reviewTime", "acceptTime", "refundStatus", "bizType");
        data.put("currencyType", r.currency().getString("currencySign"));
        data.put("backMoney", r.money(order.get("payAmount")));
        data.put("refundType", order.getIntValue("payType"));
        return data;
    }

    /** The e-tickets of a paid ticket order, one a traveller: the order number and its place. */
    private static Object tickets(Req r) {
        JSONObject order = Orders.mine(r);
        List<JSONObject> tickets = new ArrayList<>();
        boolean usable = Orders.TO_USE.equals(order.getString("orderStatus")) || Orders.DONE.equals(order.getString("orderStatus"));
        int count = usable && "HomeTicket".equals(kind(order))
                ? order.getIntValue("adultsNumber") + order.getIntValue("childrenNumber") : 0;
        for (int i = 1; i <= count; i++) {
            JSONObject ticket = new JSONObject(true);
            ticket.put("ticketCode", order.getString("orderNo") + "-" + i);
            ticket.put("ticketState", "1");
            ticket.put("codeImg", "");
            tickets.add(ticket);
        }
        return tickets;
    }

    /** A charter order's days, each at its stored price with the car model, and the order's amounts. */
    private static Object carExpenses(Req r) {
        JSONObject order = Orders.mine(r);
        JSONObject model = r.store().get("vehicleTypes", "travelMallId", order.getString("detailsId"));
        String mark = r.currency().getString("currencySign");
        List<JSONObject> rows = new ArrayList<>();
        JSONArray days = order.getJSONArray("charterTourDtos");
        for (int i = 0; days != null && i < days.size(); i++) {
            JSONObject row = Store.pick(days.getJSONObject(i), "day", "travelDate", "cityName");
            row.put("canCarry", model == null ? "" : model.getString("canCarry"));
            row.put("title", model == null ? order.get("title") : model.get("title"));
            row.put("moneyMark", mark);
            row.put("price", r.money(days.getJSONObject(i).get("price")));
            rows.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("charteredCarOrderExpensesDtos", rows);
        data.put("moneyMark", mark);
        data.put("originalPrice", r.money(order.get("amount")));
        data.put("reducePrice", order.getBigDecimal("reducePrice").signum() == 0 ? "" : r.money(order.get("reducePrice")));
        data.put("totalMoney", r.money(order.get("payAmount")));
        return data;
    }

    /** Reviews a done order of goods once: the score, text and uploaded pictures (comma-joined addresses). */
    private static Object appraise(Req r) {
        JSONObject order = Orders.mine(r);
        if (!Orders.DONE.equals(order.getString("orderStatus")) || !REVIEWABLE.contains(kind(order))
                || !order.getString("appraiseStatus").isEmpty()) {
            throw r.error(BackendServer.CODE_FAILED, "orderNotReviewable");
        }
        String pictures = r.param("pictures", "");
        JSONObject review = new JSONObject(true);
        review.put("travelMallId", order.getString("detailsId"));
        review.put("userId", order.getString("userId"));
        review.put("orderId", order.getString("orderId"));
        review.put("hrefs", order.getString("hrefs"));
        review.put("score", r.param("score", "5"));
        review.put("content", r.param("content", ""));
        review.put("pictureList", pictures.isEmpty() ? new JSONArray() : Arrays.asList(pictures.split(",")));
        review.put("language", r.lang());
        review.put("time", UserApi.now());
        r.store().add("appraises", "appraiseId", review);
        order.put("appraiseStatus", "1");
        return null;
    }

    /** Answers as the pay confirmations do: success once the order is paid, else that it is not. */
    private static Object confirmPaid(Req r) {
        if (!paid(Orders.mine(r))) {
            throw r.error(BackendServer.CODE_FAILED, "orderNotPaid");
        }
        return null;
    }

    /** The order string for Alipay's SDK; no Alipay merchant stands behind it, so the SDK can't pay it. */
    private static Object aliPay(Req r) {
        JSONObject order = toPay(r);
        JSONObject data = new JSONObject(true);
        data.put("data", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.getString("orderNo")
                + "&total_amount=" + r.param("payAmount", "") + "&sign=stand-in");
        return data;
    }

    /** The prepay fields for WeChat's SDK; no WeChat merchant stands behind them. */
    private static Object weChatPay(Req r) {
        JSONObject order = toPay(r);
        JSONObject data = new JSONObject(true);
        data.put("appid", "YOUR_WECHAT_APP_ID");
        data.put("partnerid", "stand-in");
        data.put("prepayid", "stand-in-" + order.getString("orderNo"));
        data.put("noncestr", order.getString("orderNo"));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("package", "Sign=WXPay");
        data.put("sign", "stand-in");
        return data;
    }

    /** The payment page EximbayPayActivity shows: here a page that no payment can be made, reporting a failure code. */
    private static Object eximbay(Req r) {
        JSONObject order = toPay(r);
        JSONObject data = new JSONObject(true);
        data.put("result", "<html><body><p>" + r.message("payUnavailable") + " (" + order.getString("orderNo")
                + ")</p><script>getReturnCode.setResultCode('9999');</script></body></html>");
        return data;
    }
}
