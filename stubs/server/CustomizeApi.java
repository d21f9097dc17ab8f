// Stand-in for the app's backend: the endpoints of trip customisation (recommended trips, designed-for-you requests, own trips and their days, trip prices and orders).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A user's trip (collection "myTrips"): myTripsId, userId, state ("0" designed by the user, "1"
 * designed for the user from a request), level (1 optimizing, 2 to be optimized, 3 optimized,
 * 4 to submit, 5 expired), title (a text), coverImg, url, departureDate (yyyy-MM-dd),
 * adultsNumber, childrenNumber, startCityName, endCityName, createTime, deleted; once submitted
 * the contact (name, surname, countryCode, phone, email, wechat, line, whatsapp, facebook),
 * carLocation, carTime and optimizeUntil; once optimized rate (handling fee in percent),
 * returnNotice, pdfUrl and imgUrl; a request's own fields under "request" and, once designed, its
 * "bill" (price in KRW, moneyType, tripsUrl, tripImg, collectionTime, meetingPlace, content).
 * A day of a trip (collection "tripDays"): customizedTripId, myTripsId, day (1..n, its order),
 * tripDate (the departure date plus day - 1), cityId ("id-name" of each city, comma-joined, as the
 * screens read it), cityName (the names joined by "-"), coordinate. What a day holds (collection
 * "tripSchedules"): customizedScheduleId, customizedTripId, href (HomeScenicSpot, Hotel or
 * CharteredCar), detailsId, sort, the item's title, englishTitle, coverImg, coordinate, popular,
 * hrefs, cityName as listed when added, and the prices (KRW) the trip designer set: adultPrice and
 * childPrice a person, price of a car. A trip's total is the sum of those for its travellers plus
 * the handling fee. A recommended trip's "plan" lists its days, each a cityId and its plays
 * (schedules: href and detailsId of the discover area's scenic spots).
 */
final class CustomizeApi {
    static final int OPTIMIZING = 1;
    static final int TO_OPTIMIZE = 2;
    static final int OPTIMIZED = 3;
    static final int TO_SUBMIT = 4;
    static final String OWN = "0";
    static final String FOR_YOU = "1";
    static final String MY_TRIPS = "MyTrips";
    private static final String[] SCHEDULE = {"customizedScheduleId", "customizedTripId", "detailsId", "sort", "title",
            "englishTitle", "coverImg", "coordinate", "popular", "hrefs", "cityName", "moduleTypeId", "canCarry"};
    private static final List<String> PAID = Arrays.asList("2", "3");
    private static final String[] CONTACT = {"name", "surname", "countryCode", "phone", "email", "wechat", "line", "whatsapp"};

    private CustomizeApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/Customized/recommendedTrip/info", CustomizeApi::recommendedTrip);
        s.route("GET", "/UserInfo/PDF/getPdfOrImg", CustomizeApi::pdfOrImg);
        s.route("POST", "/Customized/copyTrip", CustomizeApi::copyTrip);
        s.route("GET", "/Customized/myTrips", CustomizeApi::myTrips);
        s.route("GET", "/Customized/delMyTrips", r -> {
            trip(r, r.param("myTripsId")).put("deleted", true);
            return null;
        });
        s.route("POST", "/Customized/OwnDesign/createTrip", CustomizeApi::createTrip);
        s.route("GET", "/Customized/OwnDesign/trips", CustomizeApi::preview);
        s.route("GET", "/Customized/OwnDesign/schedules", CustomizeApi::schedules);
        s.route("GET", "/Customized/OwnDesign/editTrips", CustomizeApi::editTrips);
        s.route("PUT", "/Customized/OwnDesign/sortTrip", CustomizeApi::sortTrip);
        s.route("POST", "/Customized/OwnDesign/addDaySchedule", CustomizeApi::addDay);
        s.route("GET", "/Customized/OwnDesign/delTrip", CustomizeApi::deleteDay);
        s.route("PUT", "/Customized/OwnDesign/sortCity", CustomizeApi::sortCity);
        s.route("POST", "/Customized/OwnDesign/addSchedule", CustomizeApi::addSchedule);
        s.route("GET", "/Customized/OwnDesign/delSchedule", CustomizeApi::deleteSchedule);
        s.route("PUT", "/Customized/OwnDesign/sortSchedule", CustomizeApi::sortSchedule);
        s.route("PUT", "/Customized/OwnDesign/editTripTitle", CustomizeApi::editTitle);
        s.route("GET", "/Customized/OwnDesign/getMyTripsUser", CustomizeApi::tripUser);
        s.route("POST", "/Customized/OwnDesign/submitTrip", CustomizeApi::submitTrip);
        s.route("PUT", "/Customized/cancelOptimization", CustomizeApi::cancelOptimization);
        s.route("POST", "/Customized/ForYouDesign/submitInfo", CustomizeApi::submitRequest);
        s.route("GET", "/Customized/customTripsBillInfo", CustomizeApi::bill);
        s.route("GET", "/Customized/myTrips/info", CustomizeApi::orderInfo);
        s.route("GET", "/ExpenseDetail/tripExpenseDetail", CustomizeApi::expenseDetail);
        s.route("GET", "/ExpenseDetail/tripOrderExpenseDetail", CustomizeApi::orderExpenseDetail);
        s.route("GET", "/price/getTripPrice", CustomizeApi::tripPrice);
        s.route("POST", "/Order/createMyTripsOrder", r -> order(r, false));
        s.route("POST", "/Order/v2/createMyTripsOrder", r -> order(r, true));
    }

    /** The user's trip of the id (not deleted); else "not found". */
    static JSONObject trip(Req r, String myTripsId) {
        JSONObject trip = r.store().get("myTrips", "myTripsId", myTripsId);
        if (trip == null || trip.getBooleanValue("deleted") || !trip.getString("userId").equals(r.user().getString("userId"))) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        return trip;
    }

    /** A day of one of the user's trips. */
    private static JSONObject day(Req r, String customizedTripId) {
        JSONObject day = r.store().get("tripDays", "customizedTripId", customizedTripId);
        if (day == null) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        trip(r, day.getString("myTripsId"));
        return day;
    }

    private static List<JSONObject> days(Store store, String myTripsId) {
        List<JSONObject> days = store.where("tripDays", "myTripsId", myTripsId);
        days.sort(Comparator.comparingDouble(d -> d.getDoubleValue("day")));
        return days;
    }

    private static List<JSONObject> schedules(Store store, String customizedTripId, String href) {
        return StartApi.sorted(store.where("tripSchedules", "customizedTripId", customizedTripId), "sort").stream()
                .filter(s -> href == null || href.equals(s.getString("href"))).collect(Collectors.toList());
    }

    /** Numbers the days in their order and dates them from the trip's departure date on. */
    private static void renumber(Store store, JSONObject trip) {
        List<JSONObject> days = days(store, trip.getString("myTripsId"));
        LocalDate departure = LocalDate.parse(trip.getString("departureDate"));
        for (int i = 0; i < days.size(); i++) {
            days.get(i).put("day", i + 1);
            days.get(i).put("sort", i + 1);
            days.get(i).put("tripDate", departure.plusDays(i).toString());
        }
    }

    /** A new day of the trip in the cities ("id-name" comma-joined) with the names joined by "-". */
    private static JSONObject addDay(Req r, String myTripsId, double order, List<String> cityIds) {
        JSONObject day = new JSONObject(true);
        day.put("myTripsId", myTripsId);
        day.put("day", order);
        setCities(r, day, cityIds);
        return r.store().add("tripDays", "customizedTripId", day);
    }

    private static void setCities(Req r, JSONObject day, List<String> cityIds) {
        day.put("cityId", String.join(",", cityIds));
        day.put("cityName", cityIds.stream().map(c -> c.substring(c.indexOf('-') + 1)).collect(Collectors.joining("-")));
        JSONObject city = r.store().get("cities", "cityId", cityIds.get(0).split("-")[0]);
        day.put("coordinate", city == null || city.getString("coordinate") == null ? "" : city.getString("coordinate"));
    }

    /** "id-name" of the city, its name in the request's language. */
    private static String cityKey(Req r, String cityId) {
        JSONObject city = r.store().get("cities", "cityId", cityId);
        if (city == null) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        return cityId + "-" + r.text(city.get("cityName"));
    }

    private static List<String> cityKeys(JSONObject day) {
        return listOf(day.getString("cityId").split(","));
    }

    private static JSONObject newTrip(Req r, String state, int level, String departureDate) {
        if (empty(departureDate)) {
            throw r.error(BackendServer.CODE_FAILED, "tripDatesMissing");
        }
        JSONObject trip = new JSONObject(true);
        trip.put("userId", r.user().getString("userId"));
        trip.put("state", state);
        trip.put("level", level);
        trip.put("departureDate", departureDate);
        trip.put("adultsNumber", r.param("adultsNumber", "1"));
        trip.put("childrenNumber", r.param("childrenNumber", "0"));
        trip.put("createTime", UserApi.now());
        trip.put("deleted", false);
        r.store().add("myTrips", "myTripsId", trip);
        trip.put("url", "https://www.travel-app.example/h5/pages/trip/mine.html?id=" + trip.getString("myTripsId"));
        return trip;
    }

    /** A trip as the "My trips" lists show it. */
    private static JSONObject listView(Req r, JSONObject t) {
        JSONObject view = Store.pick(t, "level", "coverImg", "url", "departureDate", "title", "startCityName", "endCityName");
        view.put("id", t.getString("myTripsId"));
        view.put("orderState", orderState(r.store(), t));
        if (FOR_YOU.equals(t.getString("state"))) {
            JSONObject request = t.getJSONObject("request");
            view.put("day", LocalDate.parse(request.getString("departureDate"))
                    .until(LocalDate.parse(request.getString("dateSegment"))).getDays() + 1);
            view.put("playCity", request.getString("playCity"));
        } else {
            List<JSONObject> days = days(r.store(), t.getString("myTripsId"));
            view.put("day", days.size());
            view.put("playCity", days.stream().map(d -> d.getString("cityName")).collect(Collectors.joining("-")));
        }
        return view;
    }

    /** 1 once an order of the trip is paid, else 0. */
    private static int orderState(Store store, JSONObject trip) {
        return store.where("orders", "detailsId", trip.getString("myTripsId")).stream()
                .anyMatch(o -> MY_TRIPS.equals(o.getString("hrefs")) && PAID.contains(o.getString("orderStatus"))) ? 1 : 0;
    }

    /** The trip's summary for the day screens (MyTripsBean). */
    private static JSONObject tripInfo(Req r, JSONObject t) {
        JSONObject view = listView(r, t);
        view.putAll(Store.pick(t, "userId", "adultsNumber", "childrenNumber", "carTime", "carLocation", "des", "state"));
        return view;
    }

    /** A day with what it holds in a line: the titles of its items and the ids of its plays. */
    private static JSONObject dayView(Req r, JSONObject d) {
        Store store = r.store();
        JSONObject view = Store.pick(d, "customizedTripId", "myTripsId", "day", "sort", "tripDate", "cityId", "cityName", "coordinate");
        List<JSONObject> items = schedules(store, d.getString("customizedTripId"), null);
        view.put("customizedScheduleName", items.stream().map(s -> r.text(s.get("title"))).collect(Collectors.joining(", ")));
        view.put("scenicSpotId", schedules(store, d.getString("customizedTripId"), "HomeScenicSpot").stream()
                .map(s -> s.getString("detailsId")).collect(Collectors.joining(",")));
        return view;
    }

    private static JSONObject scheduleView(JSONObject s) {
        JSONObject view = Store.pick(s, SCHEDULE);
        view.put("href", s.getString("href"));
        view.put("phref", s.getString("hrefs") == null ? s.getString("href") : s.getString("hrefs").split(",")[0]);
        return view;
    }

    /** The recommended trip's days on the map: each day's city and its plays. */
    private static Object recommendedTrip(Req r) {
        JSONObject trip = r.store().get("recommendedTrips", "recommendTripId", r.param("tripsId"));
        if (trip == null) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        JSONArray plan = trip.getJSONArray("plan");
        List<JSONObject> days = new ArrayList<>();
        for (int i = 0; i < plan.size(); i++) {
            JSONObject city = r.store().get("cities", "cityId", plan.getJSONObject(i).getString("cityId"));
            JSONObject day = new JSONObject(true);
            day.put("day", String.valueOf(i + 1));
            day.put("cityName", city == null ? "" : city.get("cityName"));
            day.put("coordinate", city == null ? "" : city.getString("coordinate"));
            day.put("recommendCustomizedScheduleDtos", plannedItems(r, plan.getJSONObject(i)));
            days.add(day);
        }
        JSONObject data = new JSONObject(true);
        data.put("recommendCustomizedTripDtos", days);
        return data;
    }

    /** The plays of a recommended trip's day as the discover lists show them. */
    private static List<JSONObject> plannedItems(Req r, JSONObject day) {
        List<JSONObject> items = new ArrayList<>();
        for (Object planned : day.getJSONArray("schedules")) {
            JSONObject item = detail(r, ((JSONObject) planned).getString("href"), ((JSONObject) planned).getString("detailsId"));
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /** The trip's PDF or picture (type pdf or img), as the trip designer made it. */
    private static Object pdfOrImg(Req r) {
        JSONObject trip = r.store().get("recommendedTrips", "recommendTripId", r.param("tripsId"));
        if (trip == null) {
            trip = trip(r, r.param("tripsId"));
        }
        String url = trip.getString("img".equals(r.param("type")) ? "imgUrl" : "pdfUrl");
        if (empty(url)) {
            throw r.error(BackendServer.CODE_FAILED, "tripNotReady");
        }
        JSONObject data = new JSONObject(true);
        data.put("url", url);
        return data;
    }

    /** A new trip to submit: the days and plays of a recommended trip (tripType 2) or of one of the user's, from a new date. */
    private static Object copyTrip(Req r) {
        Store store = r.store();
        if ("1".equals(r.param("tripType"))) {
            return copyRequest(r, trip(r, r.param("tripsId")));
        }
        JSONObject copy = newTrip(r, OWN, TO_SUBMIT, r.param("departureDate"));
        copy.put("title", r.param("title", ""));
        if ("2".equals(r.param("tripType"))) {
            JSONObject source = store.get("recommendedTrips", "recommendTripId", r.param("tripsId"));
            copy.put("coverImg", source.getString("coverImg"));
            JSONArray plan = source.getJSONArray("plan");
            for (int i = 0; i < plan.size(); i++) {
                JSONObject day = addDay(r, copy.getString("myTripsId"), i, listOf(cityKey(r, plan.getJSONObject(i).getString("cityId"))));
                for (JSONObject item : plannedItems(r, plan.getJSONObject(i))) {
                    addSchedule(store, day, item);
                }
            }
        } else {
            JSONObject source = trip(r, r.param("tripsId"));
            copy.putAll(Store.pick(source, "coverImg", "startCityName", "endCityName"));
            for (JSONObject d : days(store, source.getString("myTripsId"))) {
                JSONObject day = addDay(r, copy.getString("myTripsId"), d.getIntValue("day"), cityKeys(d));
                for (JSONObject s : schedules(store, d.getString("customizedTripId"), null)) {
                    addSchedule(store, day, s);
                }
            }
        }
        List<JSONObject> days = days(store, copy.getString("myTripsId"));
        copy.put("startCityName", copy.getString("startCityName") == null ? days.get(0).getString("cityName") : copy.getString("startCityName"));
        copy.put("endCityName", copy.getString("endCityName") == null ? days.get(days.size() - 1).getString("cityName") : copy.getString("endCityName"));
        renumber(store, copy);
        return null;
    }

    /** A new request for the user with the wishes of a designed trip's request, as long, from the new date. */
    private static Object copyRequest(Req r, JSONObject source) {
        JSONObject copy = newTrip(r, FOR_YOU, OPTIMIZING, r.param("departureDate"));
        JSONObject request = (JSONObject) source.getJSONObject("request").clone();
        LocalDate from = LocalDate.parse(copy.getString("departureDate"));
        request.put("dateSegment", from.plus(LocalDate.parse(request.getString("departureDate"))
                .until(LocalDate.parse(request.getString("dateSegment")))).toString());
        request.put("departureDate", from.toString());
        copy.putAll(Store.pick(source, "coverImg", "contact"));
        copy.put("title", r.param("title", ""));
        copy.put("request", request);
        return null;
    }

    /** A copy of the item's listed fields (no prices) as a new schedule at the end of the day. */
    private static void addSchedule(Store store, JSONObject day, JSONObject item) {
        JSONObject schedule = Store.pick(item, "href", "detailsId", "title", "englishTitle", "coverImg", "coordinate",
                "popular", "hrefs", "cityName", "moduleTypeId", "canCarry");
        schedule.put("customizedTripId", day.getString("customizedTripId"));
        schedule.put("sort", schedules(store, day.getString("customizedTripId"), null).size() + 1);
        store.add("tripSchedules", "customizedScheduleId", schedule);
    }

    /** The user's trips of the state (0 designed by the user, 1 designed for the user), newest first, paged. */
    private static Object myTrips(Req r) {
        String userId = r.user().getString("userId");
        List<JSONObject> trips = r.store().where("myTrips", "userId", userId).stream()
                .filter(t -> !t.getBooleanValue("deleted") && t.getString("state").equals(r.param("state", OWN)))
                .sorted(Comparator.comparing((JSONObject t) -> t.getString("createTime")).reversed())
                .collect(Collectors.toList());
        JSONObject data = new JSONObject(true);
        data.put("list", r.page(trips, t -> listView(r, t)).get("records"));
        return data;
    }

    /**
     * A trip to submit from the chosen cities, each from its beginDate to its endDate: a day for
     * each date from the first to the last, in the cities of that date (two on a day of travel).
     */
    private static Object createTrip(Req r) {
        JSONArray cities = r.body().getJSONArray("createTripsDtos");
        if (cities == null || cities.isEmpty()) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        LocalDate first = LocalDate.parse(cities.getJSONObject(0).getString("beginDate"));
        LocalDate last = LocalDate.parse(cities.getJSONObject(cities.size() - 1).getString("endDate"));
        JSONObject trip = newTrip(r, OWN, TO_SUBMIT, first.toString());
        JSONArray places = r.body().getJSONArray("placeName");
        trip.put("title", r.param("title", ""));
        trip.put("coverImg", r.param("coverImg", ""));
        trip.put("startCityName", places.getString(0));
        trip.put("endCityName", places.getString(1));
        for (LocalDate date = first; !date.isAfter(last); date = date.plusDays(1)) {
            List<String> keys = new ArrayList<>();
            for (int i = 0; i < cities.size(); i++) {
                JSONObject city = cities.getJSONObject(i);
                if (!date.isBefore(LocalDate.parse(city.getString("beginDate"))) && !date.isAfter(LocalDate.parse(city.getString("endDate")))) {
                    keys.add(city.getString("cityId") + "-" + city.getString("cityName"));
                }
            }
            if (!keys.isEmpty()) {
                addDay(r, trip.getString("myTripsId"), date.toEpochDay(), keys);
            }
        }
        renumber(r.store(), trip);
        JSONObject data = new JSONObject(true);
        data.put("myTripsId", trip.getString("myTripsId"));
        return data;
    }

    /** The trip's days for its preview, with the optimisation countdown (ms) while it waits. */
    private static Object preview(Req r) {
        JSONObject trip = trip(r, r.param("myTripsId"));
        JSONObject data = tripInfo(r, trip);
        String until = trip.getString("optimizeUntil");
        data.put("timeDifference", empty(until) ? "" : String.valueOf(Math.max(0, java.time.Duration.between(
                LocalDateTime.now(), LocalDateTime.parse(until, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))).toMillis())));
        data.put("customizedCities", days(r.store(), trip.getString("myTripsId")).stream()
                .map(d -> dayView(r, d)).collect(Collectors.toList()));
        return data;
    }

    /** One day: its city and date, its plays, hotel and charter car. */
    private static Object schedules(Req r) {
        JSONObject day = day(r, r.param("customizedTripId"));
        String id = day.getString("customizedTripId");
        JSONObject data = new JSONObject(true);
        data.put("customizedTrip", dayView(r, day));
        data.put("myTrips", tripInfo(r, trip(r, day.getString("myTripsId"))));
        data.put("scenicSpots", views(schedules(r.store(), id, "HomeScenicSpot")));
        data.put("hotels", views(schedules(r.store(), id, "Hotel")));
        data.put("charteredCars", views(schedules(r.store(), id, "CharteredCar")));
        return data;
    }

    private static List<JSONObject> views(List<JSONObject> schedules) {
        return schedules.stream().map(CustomizeApi::scheduleView).collect(Collectors.toList());
    }

    /** Every day of the trip with what it holds, for the edit screen and the map. */
    private static Object editTrips(Req r) {
        JSONObject trip = trip(r, r.param("myTripsId"));
        JSONObject data = new JSONObject(true);
        data.put("myTrips", tripInfo(r, trip));
        data.put("customizedTrips", days(r.store(), trip.getString("myTripsId")).stream().map(d -> {
            JSONObject view = dayView(r, d);
            view.put("customizedScheduleDtos", views(schedules(r.store(), d.getString("customizedTripId"), null)));
            return view;
        }).collect(Collectors.toList()));
        return data;
    }

    /** The days in the order sent; the trip departs on the date sent for the first of them. */
    private static Object sortTrip(Req r) {
        JSONObject trip = trip(r, r.param("myTripsId"));
        List<JSONObject> sorted = StartApi.sorted(r.body().getJSONArray("sortTripsDtos").toJavaList(JSONObject.class), "sort");
        for (JSONObject item : sorted) {
            day(r, item.getString("customizedTripId")).put("day", item.getIntValue("sort"));
        }
        trip.put("departureDate", sorted.get(0).getString("tripDate"));
        renumber(r.store(), trip);
        return null;
    }

    /** A day after the one given, in its last city; the days after it move a day later. */
    private static Object addDay(Req r) {
        JSONObject after = day(r, r.param("customizedTripId"));
        List<String> keys = cityKeys(after);
        addDay(r, after.getString("myTripsId"), after.getIntValue("day") + 0.5, listOf(keys.get(keys.size() - 1)));
        renumber(r.store(), trip(r, after.getString("myTripsId")));
        return null;
    }

    /** The day and what it holds go; the days after it move a day earlier. */
    private static Object deleteDay(Req r) {
        JSONObject day = day(r, r.param("customizedTripId"));
        r.store().all("tripDays").remove(day);
        r.store().all("tripSchedules").removeAll(schedules(r.store(), day.getString("customizedTripId"), null));
        renumber(r.store(), trip(r, day.getString("myTripsId")));
        return null;
    }

    /** The day's cities in the order sent ("id-name" comma-joined). */
    private static Object sortCity(Req r) {
        JSONObject day = day(r, r.param("customizedTripId"));
        if (empty(r.param("cityId"))) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        setCities(r, day, listOf(r.param("cityId").split(",")));
        return null;
    }

    /** Adds cities (href City) or plays and a hotel (one a day) to the day. */
    private static Object addSchedule(Req r) {
        JSONObject day = day(r, r.param("customizedTripId"));
        String href = r.param("href", "");
        for (Object id : r.body().getJSONArray("detailsIds")) {
            if ("City".equals(href)) {
                List<String> keys = cityKeys(day);
                keys.add(cityKey(r, String.valueOf(id)));
                setCities(r, day, keys);
                continue;
            }
            JSONObject item = detail(r, href, String.valueOf(id));
            if (item == null) {
                throw r.error(BackendServer.CODE_FAILED, "notFound");
            }
            List<JSONObject> same = schedules(r.store(), day.getString("customizedTripId"), href);
            r.store().all("tripSchedules").removeAll("Hotel".equals(href) ? same
                    : same.stream().filter(s -> s.getString("detailsId").equals(String.valueOf(id))).collect(Collectors.toList()));
            addSchedule(r.store(), day, item);
        }
        return null;
    }

    /**
     * The play or hotel of the id as the discover lists show it (their collections are the
     * discover area's), with href and detailsId set, the city's name and the texts in the
     * request's language.
     */
    private static JSONObject detail(Req r, String href, String id) {
        boolean hotel = "Hotel".equals(href);
        JSONObject item = r.store().get(hotel ? "hotels" : "scenicSpots", hotel ? "hotelId" : "id", id);
        if (item == null) {
            return null;
        }
        JSONObject copy = (JSONObject) Store.localize(item, r.lang());
        copy.put("href", href);
        copy.put("detailsId", id);
        copy.put("hrefs", hotel ? href : "HomeScenicSpot," + item.getString("kind"));
        copy.put("cityName", StartApi.cityName(r, item.getString("cityId")));
        return copy;
    }

    private static Object deleteSchedule(Req r) {
        JSONObject day = day(r, r.param("customizedTripId"));
        r.store().all("tripSchedules").removeAll(schedules(r.store(), day.getString("customizedTripId"), null).stream()
                .filter(s -> s.getString("detailsId").equals(r.param("detailsIds"))).collect(Collectors.toList()));
        return null;
    }

    private static Object sortSchedule(Req r) {
        JSONObject day = day(r, r.param("customizedTripId"));
        for (Object o : r.body().getJSONArray("sortSchedulesDtos")) {
            JSONObject item = (JSONObject) o;
            JSONObject schedule = r.store().get("tripSchedules", "customizedScheduleId", item.getString("customizedScheduleId"));
            if (schedule != null && schedule.getString("customizedTripId").equals(day.getString("customizedTripId"))) {
                schedule.put("sort", item.getIntValue("sort"));
            }
        }
        return null;
    }

    private static Object editTitle(Req r) {
        JSONObject trip = trip(r, r.param("id"));
        if (empty(r.param("title"))) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        trip.put("title", r.param("title"));
        return null;
    }

    /** The contact the user gave last (a trip or a request), else the account's e-mail. */
    private static Object tripUser(Req r) {
        JSONObject user = r.user();
        JSONObject contact = r.store().get("tripUsers", "userId", user.getString("userId"));
        if (contact == null) {
            contact = new JSONObject(true);
            contact.put("email", user.getString("email"));
        }
        return Store.pick(contact, CONTACT);
    }

    /** Keeps the contact as the user's last one; refused without e-mail, phone and one messenger. */
    private static JSONObject saveContact(Req r, JSONObject contact, String... messengers) {
        boolean messenger = false;
        for (String field : messengers) {
            messenger |= !empty(contact.getString(field));
        }
        if (!messenger || empty(contact.getString("email")) || empty(contact.getString("phone"))) {
            throw r.error(BackendServer.CODE_FAILED, "tripContactMissing");
        }
        String userId = r.user().getString("userId");
        r.store().all("tripUsers").removeAll(r.store().where("tripUsers", "userId", userId));
        JSONObject saved = Store.pick(contact, CONTACT);
        saved.put("userId", userId);
        r.store().add("tripUsers", null, saved);
        return saved;
    }

    /** The trip goes to the trip designers with the contact and the car's time and place; it waits two days. */
    private static Object submitTrip(Req r) {
        JSONObject trip = trip(r, r.param("myTripsId"));
        trip.put("contact", saveContact(r, r.body(), "wechat", "line", "whatsapp", "facebook"));
        trip.put("carLocation", r.param("carLocation", ""));
        trip.put("carTime", r.param("carTime", ""));
        trip.put("level", TO_OPTIMIZE);
        trip.put("optimizeUntil", LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return null;
    }

    private static Object cancelOptimization(Req r) {
        JSONObject trip = trip(r, r.param("myTripsId"));
        trip.put("level", TO_SUBMIT);
        trip.put("des", r.param("des", ""));
        trip.remove("optimizeUntil");
        return null;
    }

    /** A request for a trip designed for the user: refused without its dates or a contact. */
    private static Object submitRequest(Req r) {
        JSONObject body = r.body();
        if (empty(body.getString("departureDate")) || empty(body.getString("dateSegment"))) {
            throw r.error(BackendServer.CODE_FAILED, "tripDatesMissing");
        }
        JSONObject contact = Store.pick(body, "surname", "countryCode", "email", "line", "whatsapp");
        contact.put("name", body.getString("fullName"));
        contact.put("phone", body.getString("telephone"));
        contact.put("wechat", body.getString("wx"));
        contact = saveContact(r, contact, "wechat", "line", "whatsapp");
        JSONObject trip = newTrip(r, FOR_YOU, OPTIMIZING, body.getString("departureDate"));
        trip.put("contact", contact);
        JSONObject request = (JSONObject) body.clone();
        JSONArray cityIds = body.getJSONArray("cityIds") == null ? new JSONArray() : body.getJSONArray("cityIds");
        List<String> names = new ArrayList<>();
        for (Object cityId : cityIds) {
            names.add(cityKey(r, String.valueOf(cityId)).replaceFirst("^[^-]*-", ""));
        }
        request.put("playCity", String.join("-", names));
        trip.put("request", request);
        trip.put("title", r.store().get("texts", "key", "tripForYouTitle").get("text"));
        JSONObject city = cityIds.isEmpty() ? null : r.store().get("cities", "cityId", cityIds.getString(0));
        trip.put("coverImg", city == null ? "" : city.getString("coverImg"));
        return null;
    }

    /** The designed trip's bill, its price in the bill's currency. */
    private static Object bill(Req r) {
        JSONObject trip = trip(r, r.param("myTripsId"));
        JSONObject bill = trip.getJSONObject("bill");
        if (bill == null) {
            throw r.error(BackendServer.CODE_FAILED, "tripNotReady");
        }
        JSONObject currency = r.store().get("currencies", "identification", bill.getString("moneyType"));
        JSONObject view = Store.pick(bill, "moneyType", "tripsUrl", "tripImg", "collectionTime", "meetingPlace", "content");
        view.putAll(Store.pick(trip, "myTripsId", "title", "coverImg", "returnNotice", "state"));
        view.put("travelDate", trip.getString("departureDate"));
        view.put("num", trip.getString("adultsNumber"));
        view.put("childrenNum", trip.getString("childrenNumber"));
        view.put("day", listView(r, trip).get("day"));
        view.put("orderState", orderState(r.store(), trip));
        view.put("price", money(bill.getBigDecimal("price"), currency));
        view.put("moneyMark", currency.getString("currencySign"));
        return view;
    }

    private static String money(BigDecimal krw, JSONObject currency) {
        return krw.multiply(currency.getBigDecimal("rate")).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** An optimized trip of the user's own design, ready to book. */
    private static JSONObject optimized(Req r, String myTripsId) {
        JSONObject trip = trip(r, myTripsId);
        if (trip.getIntValue("level") != OPTIMIZED) {
            throw r.error(BackendServer.CODE_FAILED, "tripNotReady");
        }
        return trip;
    }

    /** The trip's priced items (KRW): per day the plays for the travellers and the car. */
    private static BigDecimal subtotal(Store store, JSONObject trip) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject d : days(store, trip.getString("myTripsId"))) {
            for (JSONObject s : schedules(store, d.getString("customizedTripId"), null)) {
                sum = sum.add(decimal(s, "adultPrice").multiply(decimal(trip, "adultsNumber")))
                        .add(decimal(s, "childPrice").multiply(decimal(trip, "childrenNumber")))
                        .add(decimal(s, "price"));
            }
        }
        return sum;
    }

    private static BigDecimal handlingFee(JSONObject trip, BigDecimal subtotal) {
        return subtotal.multiply(decimal(trip, "rate")).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP);
    }

    /** The trip's total (KRW): its items and the handling fee. */
    private static BigDecimal total(Store store, JSONObject trip) {
        BigDecimal subtotal = subtotal(store, trip);
        return subtotal.add(handlingFee(trip, subtotal));
    }

    private static BigDecimal decimal(JSONObject item, String field) {
        return empty(item.getString(field)) ? BigDecimal.ZERO : item.getBigDecimal(field);
    }

    private static Object orderInfo(Req r) {
        JSONObject trip = optimized(r, r.param("tripsId"));
        JSONObject view = Store.pick(trip, "coverImg", "title", "departureDate", "childrenNumber", "adultsNumber",
                "carLocation", "carTime", "returnNotice");
        view.put("totalCountPrice", r.money(total(r.store(), trip)));
        return view;
    }

    /** The trip's cost per day, the handling fee, the coupon's reduction and the total, in moneyType. */
    private static Object expenseDetail(Req r) {
        JSONObject trip = optimized(r, r.param("myTripsId"));
        return expenses(r, trip, Coupons.reduction(r, r.param("couponUserId", ""), MY_TRIPS, trip.getString("myTripsId"), amount(r, trip)));
    }

    /** The same for a trip order (ordersId): its trip's costs less the reduction the order got. */
    private static Object orderExpenseDetail(Req r) {
        JSONObject order = Orders.mine(r);
        return expenses(r, trip(r, order.getString("detailsId")), order.getBigDecimal("reducePrice"));
    }

    private static JSONObject expenses(Req r, JSONObject trip, BigDecimal reduce) {
        Store store = r.store();
        List<JSONObject> dayViews = new ArrayList<>();
        for (JSONObject d : days(store, trip.getString("myTripsId"))) {
            JSONObject view = Store.pick(d, "day", "tripDate");
            List<JSONObject> plays = new ArrayList<>();
            for (JSONObject s : schedules(store, d.getString("customizedTripId"), null)) {
                if ("CharteredCar".equals(s.getString("href"))) {
                    JSONObject car = Store.pick(s, "title", "cityName");
                    car.put("price", r.money(s.get("price")));
                    view.put("charteredCarOrderDto", car);
                } else if (!empty(s.getString("adultPrice"))) {
                    JSONObject play = Store.pick(s, "title");
                    play.put("adultNumber", trip.getString("adultsNumber"));
                    play.put("adultPrice", r.money(s.get("adultPrice")));
                    play.put("childNumber", trip.getString("childrenNumber"));
                    play.put("childPrice", r.money(decimal(s, "childPrice")));
                    plays.add(play);
                }
            }
            view.put("attractionsOrderDtos", plays);
            dayViews.add(view);
        }
        BigDecimal subtotal = subtotal(store, trip);
        BigDecimal total = amount(r, trip);
        JSONObject data = new JSONObject(true);
        data.put("tripOrderExpenseDetailDtos", dayViews);
        data.put("rate", trip.getString("rate"));
        data.put("subtotal", r.money(subtotal));
        data.put("handlingFee", r.money(handlingFee(trip, subtotal)));
        data.put("reducePrice", reduce.signum() == 0 ? "" : r.money(reduce));
        data.put("totalMoney", r.money(total.subtract(reduce)));
        data.put("moneyMark", r.currency().getString("currencySign"));
        return data;
    }

    /**
     * The price (in moneyType) less the coupon's reduction. The request names no trip: the price
     * is the stored amount (KRW) of the user's trip that it is in this currency, else converted.
     */
    private static Object tripPrice(Req r) {
        String price = r.param("price", "0").replace(",", "");
        JSONObject trip = r.store().where("myTrips", "userId", r.user().getString("userId")).stream()
                .filter(t -> price.equals(amount(r, t) == null ? null : r.money(amount(r, t)))).findFirst().orElse(null);
        BigDecimal krw = trip != null ? amount(r, trip)
                : new BigDecimal(price).divide(r.currency().getBigDecimal("rate"), 0, RoundingMode.HALF_UP);
        BigDecimal reduce = Coupons.reduction(r, r.param("couponUserId", ""), MY_TRIPS, trip == null ? "" : trip.getString("myTripsId"), krw);
        JSONObject data = new JSONObject(true);
        data.put("originalPrice", r.money(krw));
        data.put("reducePrice", r.money(reduce));
        data.put("totalMoney", r.money(krw.subtract(reduce)));
        return data;
    }

    /** What the trip is booked at (KRW): its bill's price, or an optimized trip's total; null before. */
    private static BigDecimal amount(Req r, JSONObject trip) {
        if (trip.getJSONObject("bill") != null) {
            return trip.getJSONObject("bill").getBigDecimal("price");
        }
        return trip.getIntValue("level") == OPTIMIZED ? total(r.store(), trip) : null;
    }

    /**
     * An order of the trip for the traveller: an optimized trip of the user's design at its total,
     * or (v2) a trip designed for the user at its bill's price, answered in the bill's currency.
     */
    private static Object order(Req r, boolean designedForYou) {
        JSONObject trip = designedForYou ? trip(r, r.param("myTripsId")) : optimized(r, r.param("myTripsId"));
        JSONObject bill = trip.getJSONObject("bill");
        if (designedForYou && bill == null) {
            throw r.error(BackendServer.CODE_FAILED, "tripNotReady");
        }
        JSONObject order = new JSONObject(true);
        Orders.traveller(r, order);
        order.put("hrefs", MY_TRIPS);
        order.put("detailsId", trip.getString("myTripsId"));
        order.putAll(Store.pick(trip, "title", "coverImg", "adultsNumber", "childrenNumber"));
        order.put("beginDate", trip.getString("departureDate"));
        order.put("amount", amount(r, trip).toPlainString());
        order.put("couponUserId", r.param("couponUserId", ""));
        order.put("collectionTime", designedForYou ? bill.getString("collectionTime") : trip.getString("carTime"));
        order.put("meetingPlace", designedForYou ? bill.getString("meetingPlace") : trip.getString("carLocation"));
        order.put("remark", r.param("remark", ""));
        Orders.add(r, order);
        JSONObject data = new JSONObject(true);
        data.put("orderId", order.getString("orderId"));
        data.put("orderAmount", designedForYou
                ? money(order.getBigDecimal("payAmount"), r.store().get("currencies", "identification", bill.getString("moneyType")))
                : r.money(order.get("payAmount")));
        return data;
    }

    @SafeVarargs
    private static <T> List<T> listOf(T... items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
