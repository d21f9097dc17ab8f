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
        s.route("GET", "/UserInfo/sendEmailCode", r -> {
            UserApi.mailCode(r, r.param("email", "").trim());
            return null;
        });
        s.route("GET", "/UserInfo/checkEmailCode", r -> {
            UserApi.useCode(r, r.param("email", "").trim(), r.param("code", "").trim());
            return null;
        });
        s.route("POST", "/UserInfo/reset", AccountApi::reset);
        s.route("GET", "/UserInfo/replaceEmail", AccountApi::replaceEmail);
        s.route("GET", "/UserInfo/getUnBind", AccountApi::bound);
        s.route("POST", "/UserInfo/bind", AccountApi::bind);
        s.route("GET", "/UserInfo/unBind", r -> {
            String userId = r.user().getString("userId");
            r.store().all("userAuths").removeIf(a -> userId.equals(a.getString("userId"))
                    && r.param("identityType", "").equals(a.getString("identityType")));
            return null;
        });
        s.route("GET", "/UserInfo/checkName", AccountApi::checkName);
        s.route("POST", "/UserInfo/updateUserInfo", AccountApi::updateUserInfo);
        s.route("GET", "/UserInfo/updateLanguageById", r -> {
            r.user().put("language", r.lang());
            return null;
        });
    }

    /** A new password (credential = md5hex(password + app salt)) for the e-mail account, checked by the code mailed to it. */
    private static Object reset(Req r) {
        String email = r.param("identifier", "").trim();
        String credential = r.param("credential", "");
        JSONObject auth = UserApi.emailAuth(r.store(), email);
        if (auth == null) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        if (credential.isEmpty()) {
            throw r.error(BackendServer.CODE_FAILED, "passwordMissing");
        }
        UserApi.useCode(r, email, r.param("code", "").trim());
        auth.put("credential", credential);
        return null;
    }

    /** The user's e-mail becomes the new address, checked by the code mailed to it; the password stays. */
    private static Object replaceEmail(Req r) {
        JSONObject user = r.user();
        String email = r.param("email", "").trim();
        JSONObject taken = UserApi.emailAuth(r.store(), email);
        if (taken != null && !taken.getString("userId").equals(user.getString("userId"))) {
            throw r.error(BackendServer.CODE_FAILED, "emailTaken");
        }
        UserApi.useCode(r, email, r.param("code", "").trim());
        JSONObject auth = UserApi.emailAuth(r.store(), user.getString("email"));
        if (auth == null) {
            UserApi.addAuth(r.store(), user.getString("userId"), "email", email, null);
        } else {
            auth.put("identifier", email);
        }
        user.put("email", email);
        return null;
    }

    /** Which of the third-party identities (line, wx, google, facebook) the user has: 1 bound, 0 not. */
    private static Object bound(Req r) {
        List<JSONObject> auths = r.store().where("userAuths", "userId", r.user().getString("userId"));
        JSONObject data = new JSONObject(true);
        for (String type : new String[] {"line", "wx", "google", "facebook"}) {
            data.put(type, auths.stream().anyMatch(a -> type.equals(a.getString("identityType"))) ? 1 : 0);
        }
        return data;
    }

    /** Binds the signed-in third-party identity to the user, unless it is another user's. */
    private static Object bind(Req r) {
        String userId = r.user().getString("userId");
        String type = r.param("identityType", "");
        String identifier = r.param("identifier", "");
        if (type.isEmpty() || identifier.isEmpty()) {
            throw r.error(BackendServer.CODE_FAILED, "notFound");
        }
        for (JSONObject auth : r.store().where("userAuths", "identifier", identifier)) {
            if (type.equals(auth.getString("identityType")) && !userId.equals(auth.getString("userId"))) {
                throw r.error(BackendServer.CODE_FAILED, "identityTaken");
            }
        }
        r.store().all("userAuths").removeIf(a -> userId.equals(a.getString("userId")) && type.equals(a.getString("identityType")));
        UserApi.addAuth(r.store(), userId, type, identifier, null);
        return null;
    }

    /** Whether the nickname (Base64) is free: no other user has it. */
    private static Object checkName(Req r) {
        String userId = r.user().getString("userId");
        String name = UserApi.decodeName(r.param("nickName", ""));
        JSONObject data = new JSONObject(true);
        data.put("result", !name.isEmpty() && r.store().where("users", "nickName", name).stream()
                .allMatch(u -> userId.equals(u.getString("userId"))));
        return data;
    }

    /** Saves the profile of PersonalDataActivity: nickname (Base64), avatar address, birth date, phone, sex, currency. */
    private static Object updateUserInfo(Req r) {
        JSONObject user = r.user();
        String name = UserApi.decodeName(r.param("nickName", ""));
        if (!name.isEmpty()) {
            user.put("nickName", name);
        }
        for (String field : new String[] {"avatar", "birthDate", "phone", "sex", "currencyType"}) {
            if (r.param(field) != null) {
                user.put(field, r.param(field));
            }
        }
        return null;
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

    /** A picture of the user (avatar, passport, traveller's document, a review's photo) in the multipart part "file": data.url. */
    static Object upload(Req r) {
        r.user();
        return uploaded(r);
    }

    /** Keeps the file sent in the multipart part "file": data.url, its address. */
    static Object uploaded(Req r) {
        String url = r.upload("file");
        if (url == null) {
            throw r.error(BackendServer.CODE_FAILED, "fileMissing");
        }
        JSONObject data = new JSONObject(true);
        data.put("url", url);
        return data;
    }
}
