// Stand-in for the app's backend: the endpoints of accounts beyond the log-in (e-mail codes, reset, third-party binding, profile, security, language and currency).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/UserInfo/AreaCode/getAreaCode", AccountApi::areaCodes);
        s.route("GET", "/Money/getMoneyList", r -> r.store().all("currencies").stream()
                .map(c -> Store.pick(c, "identification", "name", "currencySign")).collect(Collectors.toList()));
        s.route("POST", "/UserInfo/Passenger/uploadCredentials", AccountApi::upload);
    }

    /**
     * The calling codes whose name (in the request's language) or code holds areaOrCode, by name;
     * and the hot ones by their sort. The app adds the "+" and the index letters itself.
     */
    private static Object areaCodes(Req r) {
        String filter = r.param("areaOrCode", "").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> areas = r.store().all("areaCodes").stream().map(a -> {
            JSONObject view = Store.pick(a, "id", "areaCode", "isHot");
            view.put("areaName", r.text(a.get("areaName")));
            view.put("sort", a.getString("sort"));
            view.put("language", r.lang());
            return view;
        }).filter(a -> a.getString("areaName").toLowerCase(Locale.ROOT).contains(filter) || a.getString("areaCode").contains(filter))
                .collect(Collectors.toList());
        JSONObject data = new JSONObject(true);
        data.put("hotList", areas.stream().filter(a -> "1".equals(a.getString("isHot")))
                .sorted(Comparator.comparingInt(a -> a.getIntValue("sort"))).collect(Collectors.toList()));
        areas.sort(Comparator.comparing(a -> a.getString("areaName")));
        data.put("areaCodeList", areas);
        return data;
    }

    /** A picture of the user (avatar, passport, traveller's document) in the multipart part "file": data.url. */
    private static Object upload(Req r) {
        r.user();
        String url = r.upload("file");
        if (url == null) {
            throw r.error(BackendServer.CODE_FAILED, "fileMissing");
        }
        JSONObject data = new JSONObject(true);
        data.put("url", url);
        return data;
    }
}
