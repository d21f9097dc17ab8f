// Stand-in for the app's backend: the endpoints of charter cars and airport transfers (airports, car models, prices, cost breakdown and their orders).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Airports (collection "airports", data/airports.json): id, title (a text), sort.
 * Car models (collection "vehicleTypes", data/vehicleTypes.json): travelMallId, kind ("CharteredCar"
 * or "Transfer"), title (a text), canCarry (seats), ride (people it suits), coverImg, sort; a charter
 * model has dayPrice (KRW for a day in one city) and extraCityPrice (KRW for each further city of the
 * same day); a transfer model has price (KRW a ride) and airdromeIds (the airports it serves).
 * A charter trip is the app's list of days {cityId ("1,2" for two cities), day, travelDate}; a day
 * without a city books no car. The cancellation notices are the texts charterReturnNotice and
 * transferReturnNotice. Orders are written with {@link Orders#add}: hrefs "HomeTravelMall,CharteredCar"
 * (days in charterTourDtos, each with its price; travelEndDate, vehicleTime, vehicleLocation) or
 * "Transfer" (state 0 pick-up, 1 drop-off; beginTime, beginLocation, endLocation).
 */
final class CarApi {
    static final String CHARTER = "CharteredCar";
    static final String TRANSFER = "Transfer";

    private CarApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/airdrome/getList", r -> StartApi.sorted(r.store().all("airports"), "sort").stream()
                .map(a -> Store.pick(a, "id", "title")).collect(Collectors.toList()));
        s.route("POST", "/VehicleType/charteredCar", CarApi::charterModels);
        s.route("GET", "/VehicleType/transfer", CarApi::transferModels);
        s.route("GET", "/price/getCarPrice", CarApi::carPrice);
        s.route("PUT", "/ExpenseDetail/charteredCarExpenseDetail", CarApi::charterExpenses);
        s.route("POST", "/Order/createByDayCharterOrder", CarApi::createCharterOrder);
        s.route("POST", "/Order/createTransferOrder", CarApi::createTransferOrder);
    }

    /** The charter models, each priced (in moneyType) for the days of citysDtos. */
    private static Object charterModels(Req r) {
        JSONArray days = r.body().getJSONArray("citysDtos");
        return models(r, CHARTER, "charterReturnNotice", v -> tripPrice(v, days));
    }

    /** The transfer models that serve the airport airdromeId, with their price. */
    private static Object transferModels(Req r) {
        String airport = r.param("airdromeId", "");
        return models(r, TRANSFER, "transferReturnNotice", v -> v.getJSONArray("airdromeIds").contains(airport) ? v.getBigDecimal("price") : null);
    }

    private static JSONObject models(Req r, String kind, String notice, Function<JSONObject, BigDecimal> price) {
        JSONObject currency = r.currency();
        List<JSONObject> models = new ArrayList<>();
        for (JSONObject v : StartApi.sorted(r.store().where("vehicleTypes", "kind", kind), "sort")) {
            BigDecimal krw = price.apply(v);
            if (krw != null) {
                JSONObject view = Store.pick(v, "travelMallId", "title", "canCarry", "ride", "coverImg");
                view.put("price", r.money(krw));
                view.put("currencySign", currency.getString("currencySign"));
                view.put("moneyType", currency.getString("identification"));
                models.add(view);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("returnNotice", r.message(notice));
        data.put("vehicleTypesDto", models);
        return data;
    }

    /** The city ids of a day ("1,2"); none for a day without a city. */
    private static List<String> cityIds(JSONObject day) {
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(day.getString("cityId")).split(",")) {
            if (!id.trim().isEmpty() && !"null".equals(id.trim())) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A day's price (KRW) with the model: a day in its first city and each further city; 0 without a city. */
    private static BigDecimal dayPrice(JSONObject model, JSONObject day) {
        int cities = cityIds(day).size();
        return cities == 0 ? BigDecimal.ZERO : model.getBigDecimal("dayPrice")
                .add(model.getBigDecimal("extraCityPrice").multiply(BigDecimal.valueOf(cities - 1)));
    }

    private static BigDecimal tripPrice(JSONObject model, JSONArray days) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject day : days(days)) {
            total = total.add(dayPrice(model, day));
        }
        return total;
    }

    private static List<JSONObject> days(JSONArray days) {
        List<JSONObject> list = new ArrayList<>();
        for (Object day : days == null ? new JSONArray() : days) {
            if (day instanceof JSONObject) {
                list.add((JSONObject) day);
            }
        }
        return list;
    }

    private static String param(Req r, String name) {
        String value = r.param(name, "");
        return "null".equals(value) ? "" : value;
    }

    /** A car's price (carPrice, in moneyType) less the coupon couponUserId: {originalPrice, reducePrice, totalMoney}. */
    private static Object carPrice(Req r) {
        BigDecimal amount = OrderApi.krw(r, r.param("carPrice"));
        BigDecimal reduce = Coupons.reduction(r, param(r, "couponUserId"), r.param("href", TRANSFER), null, amount);
        return prices(r, amount, reduce);
    }

    private static JSONObject prices(Req r, BigDecimal amount, BigDecimal reduce) {
        JSONObject data = new JSONObject(true);
        data.put("originalPrice", r.money(amount));
        data.put("reducePrice", reduce.signum() == 0 ? "" : r.money(reduce));
        data.put("totalMoney", r.money(amount.subtract(reduce)));
        return data;
    }

    private static JSONObject model(Req r, String kind, String travelMallId) {
        JSONObject model = r.store().get("vehicleTypes", "travelMallId", travelMallId);
        if (model == null || !kind.equals(model.getString("kind"))) {
            throw r.error(BackendServer.CODE_FAILED, "carNotFound");
        }
        return model;
    }

    /** The priced days of the trip with the model: the days with a city, each {day, travelDate, cityName, price (KRW)}. */
    private static List<JSONObject> pricedDays(Req r, JSONObject model, JSONArray days) {
        List<JSONObject> priced = new ArrayList<>();
        for (JSONObject day : days(days)) {
            List<String> names = new ArrayList<>();
            for (String id : cityIds(day)) {
                JSONObject city = r.store().get("cities", "cityId", id);
                names.add(city == null ? id : r.text(city.get("cityName")));
            }
            if (!names.isEmpty()) {
                JSONObject row = Store.pick(day, "day", "travelDate", "cityId");
                row.put("cityName", String.join("-", names));
                row.put("price", dayPrice(model, day).toPlainString());
                priced.add(row);
            }
        }
        if (priced.isEmpty()) {
            throw r.error(BackendServer.CODE_FAILED, "charterNoCity");
        }
        return priced;
    }

    /** The price of each day of citysDtos with the model travelMallId, the coupon's reduction and the total. */
    private static Object charterExpenses(Req r) {
        JSONObject model = model(r, CHARTER, r.param("travelMallId"));
        BigDecimal amount = BigDecimal.ZERO;
        List<JSONObject> rows = new ArrayList<>();
        String mark = r.currency().getString("currencySign");
        for (JSONObject day : pricedDays(r, model, r.body().getJSONArray("citysDtos"))) {
            amount = amount.add(day.getBigDecimal("price"));
            JSONObject row = Store.pick(day, "day", "travelDate", "cityName");
            row.put("canCarry", model.getString("canCarry"));
            row.put("title", model.get("title"));
            row.put("moneyMark", mark);
            row.put("price", r.money(day.get("price")));
            rows.add(row);
        }
        BigDecimal reduce = Coupons.reduction(r, param(r, "couponUserId"), CHARTER, model.getString("travelMallId"), amount);
        JSONObject data = prices(r, amount, reduce);
        data.put("charteredCarOrderExpensesDtos", rows);
        data.put("moneyMark", mark);
        return data;
    }

    /** The order's common fields: the user's traveller as contact, the people and the model. */
    private static JSONObject order(Req r, String hrefs, JSONObject model) {
        JSONObject order = new JSONObject(true);
        order.put("hrefs", hrefs);
        order.put("detailsId", model.getString("travelMallId"));
        order.put("title", r.param("title", ""));
        order.put("coverImg", model.getString("coverImg"));
        order.put("adultsNumber", r.intParam("adultsNumber", 1));
        order.put("childrenNumber", r.intParam("childrenNumber", 0));
        order.put("remark", r.param("remark", ""));
        Orders.traveller(r, order);
        order.put("couponUserId", param(r, "couponUserId"));
        return order;
    }

    /** {orderId, orderAmount}: the new order and what is to pay, in moneyType. */
    private static Object created(Req r, JSONObject order) {
        JSONObject stored = Orders.add(r, order);
        JSONObject data = new JSONObject(true);
        data.put("orderId", stored.getString("orderId"));
        data.put("orderAmount", r.money(stored.get("payAmount")));
        return data;
    }

    /** A day-charter order: the model's price of each day with a city of charterTourDtos. */
    private static Object createCharterOrder(Req r) {
        JSONObject model = model(r, CHARTER, r.param("travelMallId"));
        List<JSONObject> days = pricedDays(r, model, r.body().getJSONArray("charterTourDtos"));
        JSONObject order = order(r, "HomeTravelMall," + CHARTER, model);
        BigDecimal amount = BigDecimal.ZERO;
        for (JSONObject day : days) {
            amount = amount.add(day.getBigDecimal("price"));
        }
        order.put("amount", amount.toPlainString());
        order.put("beginDate", days.get(0).getString("travelDate"));
        order.put("travelEndDate", r.param("travelEndDate", ""));
        order.put("vehicleTime", r.param("vehicleTime", ""));
        order.put("vehicleLocation", r.param("vehicleLocation", ""));
        order.put("charterTourDtos", days);
        order.put("returnNotice", r.message("charterReturnNotice"));
        return created(r, order);
    }

    /** A pick-up (state 0) or drop-off (state 1) order at the model's price. */
    private static Object createTransferOrder(Req r) {
        JSONObject model = model(r, TRANSFER, r.param("travelMallId"));
        JSONObject order = order(r, TRANSFER, model);
        order.put("amount", model.getString("price"));
        order.put("beginDate", r.param("beginDate", ""));
        order.put("beginTime", r.param("beginTime", ""));
        order.put("beginLocation", r.param("beginLocation", ""));
        order.put("endLocation", r.param("endLocation", ""));
        order.put("state", r.param("state", "0"));
        order.put("returnNotice", r.message("transferReturnNotice"));
        return created(r, order);
    }
}
