// Stand-in for the app's backend: the endpoints of the My and service-help screens (coupons, collections, messages, travellers, reviews, rates, guides, terms, help search, feedback).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A traveller (collection "passengers"): id, userId, surname, name, sex ("0" male, "1" female),
 * birthday, nationality, countryCode (the phone's), phone, email, wechat, line, whatsapp, facebook,
 * ppn (passport number), place (of issue), expiringDate, credentials (the passport photo's
 * address, "" none), oftenUse. Every field is a string, "" when not given.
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
        s.route("DELETE", "/UserInfo/Passenger/deletePassenger", MyApi::deletePassenger);
        s.route("POST", "/UserInfo/Passenger/getPassengerInfo", MyApi::passenger);
    }

    /** The user's traveller of the id param. */
    private static JSONObject passenger(Req r) {
        JSONObject passenger = r.store().get("passengers", "id", r.param("id"));
        if (passenger == null || !passenger.getString("userId").equals(r.user().getString("userId"))) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        return passenger;
    }

    private static Object deletePassenger(Req r) {
        r.store().all("passengers").remove(passenger(r));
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

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static List<JSONObject> mine(Req r, String collection) {
        return r.store().where(collection, "userId", r.user().getString("userId"));
    }
}
