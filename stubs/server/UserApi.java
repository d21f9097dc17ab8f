// Stand-in for the app's backend: accounts (salt, login, register with an e-mail code), the profile and the counts of the My tab.
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Passwords: register sends credential = md5hex(password + app salt) and the store keeps it
 * (userAuths). Login first gets a one-time {time, salt} (UserSalt/getUserSalt) and then sends
 * credential = md5hex(time + salt + stored credential), lower case; it is checked against the
 * challenges given out in the last {@link #CHALLENGE_MILLIS} ms, and the one that matches is used up.
 */
final class UserApi {
    private static final long CHALLENGE_MILLIS = 5 * 60 * 1000;
    private static final long EMAIL_CODE_MILLIS = 10 * 60 * 1000;
    static final Pattern EMAIL = Pattern.compile(
            "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "/UserInfo/UserSalt/getUserSalt", UserApi::salt);
        s.route("GET", "/UserInfo/sendRegisterEmailCode", UserApi::sendRegisterEmailCode);
        s.route("POST", "/UserInfo/register", UserApi::registerUser);
        s.route("POST", "/UserInfo/auth", UserApi::auth);
        s.route("GET", "/UserInfo/details", r -> Store.pick(r.user(), "userId", "nickName", "avatar", "sex", "email",
                "birthDate", "phone", "userAuthType", "regTime", "lastLoginTime"));
        s.route("GET", "/UserInfo/selectCount", UserApi::selectCount);
        s.route("GET", "/UserInfo/message/getMessageSize", UserApi::messageSize);
    }

    /** A new login challenge {time, salt}. */
    private static Object salt(Req r) {
        long now = System.currentTimeMillis();
        r.store().all("salts").removeIf(s -> now - s.getLongValue("time") > CHALLENGE_MILLIS);
        JSONObject challenge = new JSONObject(true);
        challenge.put("time", String.valueOf(now));
        challenge.put("salt", hex(16));
        r.store().add("salts", null, challenge);
        return challenge;
    }

    /** Whether the credential answers a live challenge for the stored credential; that challenge is used up. */
    private static boolean answersChallenge(Store store, String stored, String credential) {
        long now = System.currentTimeMillis();
        for (Iterator<JSONObject> it = store.all("salts").iterator(); it.hasNext(); ) {
            JSONObject s = it.next();
            if (now - s.getLongValue("time") <= CHALLENGE_MILLIS
                    && md5(s.getString("time") + s.getString("salt") + stored).equals(credential)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** Mails a 6-digit code to a not yet registered address (the mail is the server's log line). */
    private static Object sendRegisterEmailCode(Req r) {
        String email = r.param("email", "").trim();
        if (EMAIL.matcher(email).matches() && emailAuth(r.store(), email) != null) {
            throw r.error(BackendServer.CODE_FAILED, "emailTaken");
        }
        mailCode(r, email);
        return null;
    }

    /** Mails a new 6-digit code to a valid address (the mail is the server's log line); an earlier one is void. */
    static void mailCode(Req r, String email) {
        if (!EMAIL.matcher(email).matches()) {
            throw r.error(BackendServer.CODE_FAILED, "emailInvalid");
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        r.store().all("emailCodes").removeIf(c -> email.equalsIgnoreCase(c.getString("email")));
        JSONObject mail = new JSONObject(true);
        mail.put("email", email);
        mail.put("code", code);
        mail.put("time", System.currentTimeMillis());
        r.store().add("emailCodes", null, mail);
        System.out.println("backend: mail to " + email + ": verification code " + code);
    }

    /** Uses up the code mailed to the address; a wrong or expired one is refused. */
    static void useCode(Req r, String email, String code) {
        JSONObject mail = null;
        for (JSONObject c : r.store().all("emailCodes")) {
            mail = email.equalsIgnoreCase(c.getString("email")) ? c : mail;
        }
        if (mail == null || !mail.getString("code").equals(code)
                || System.currentTimeMillis() - mail.getLongValue("time") > EMAIL_CODE_MILLIS) {
            throw r.error(BackendServer.CODE_FAILED, "codeWrong");
        }
        r.store().all("emailCodes").remove(mail);
    }

    /**
     * Registers an e-mail account checked by its code. With a userId (BindEmailActivity, after a
     * third-party login without e-mail) the e-mail goes to that user, who is then logged in; its
     * password is not kept, as the app sends it only answered to a one-time challenge.
     */
    private static Object registerUser(Req r) {
        Store store = r.store();
        JSONObject b = r.body();
        String email = b.getString("identifier") == null ? "" : b.getString("identifier").trim();
        if (!"email".equals(b.getString("identityType")) || !EMAIL.matcher(email).matches()) {
            throw r.error(BackendServer.CODE_FAILED, "emailInvalid");
        }
        if (emailAuth(store, email) != null) {
            throw r.error(BackendServer.CODE_FAILED, "emailTaken");
        }
        String credential = b.getString("credential");
        if (credential == null || credential.isEmpty()) {
            throw r.error(BackendServer.CODE_FAILED, "passwordMissing");
        }
        useCode(r, email, b.getString("code"));
        String userId = b.getString("userId");
        if (userId != null && !userId.isEmpty()) {
            JSONObject user = store.get("users", "userId", userId);
            if (user == null || user.getString("email") != null && !user.getString("email").isEmpty()) {
                throw r.error(BackendServer.CODE_FAILED, "notFound");
            }
            user.put("email", email);
            addAuth(store, userId, "email", email, null);
            return login(r, user);
        }
        JSONObject user = addUser(r, email.substring(0, email.indexOf('@')), "", email);
        user.put("countries", b.getString("countries"));
        addAuth(store, user.getString("userId"), "email", email, credential);
        return null;
    }

    /**
     * Logs in: e-mail with the challenged credential, or a third-party identity (facebook, wx,
     * google, line) given by the app's sign-in. A third-party user without e-mail gets data.code 401
     * and its userId (the app then binds an e-mail); everyone else data.code 200, userId and token.
     */
    private static Object auth(Req r) {
        Store store = r.store();
        JSONObject b = r.body();
        String type = b.getString("identityType");
        String identifier = b.getString("identifier") == null ? "" : b.getString("identifier").trim();
        if ("email".equals(type)) {
            JSONObject auth = emailAuth(store, identifier);
            if (auth == null || auth.getString("credential") == null
                    || !answersChallenge(store, auth.getString("credential"), b.getString("credential"))) {
                throw r.error(BackendServer.CODE_FAILED, "wrongLogin");
            }
            return login(r, store.get("users", "userId", auth.getString("userId")));
        }
        if (type == null || type.isEmpty() || identifier.isEmpty()) {
            throw r.error(BackendServer.CODE_FAILED, "wrongLogin");
        }
        JSONObject user = null;
        for (JSONObject auth : store.where("userAuths", "identifier", identifier)) {
            if (type.equals(auth.getString("identityType"))) {
                user = store.get("users", "userId", auth.getString("userId"));
            }
        }
        if (user == null) {
            user = addUser(r, decodeName(b.getString("nickName")), b.getString("avatar") == null ? "" : b.getString("avatar"), "");
            addAuth(store, user.getString("userId"), type, identifier, null);
        }
        if (user.getString("email") == null || user.getString("email").isEmpty()) {
            JSONObject data = new JSONObject(true);
            data.put("userId", user.getString("userId"));
            data.put("code", 401);
            return data;
        }
        return login(r, user);
    }

    /** A new token for the user: data {userId, token, code 200}. */
    static JSONObject login(Req r, JSONObject user) {
        user.put("lastLoginTime", now());
        user.put("language", r.lang());
        JSONObject token = new JSONObject(true);
        token.put("token", hex(24));
        token.put("userId", user.getString("userId"));
        r.store().add("tokens", null, token);
        JSONObject data = new JSONObject(true);
        data.put("userId", user.getString("userId"));
        data.put("token", token.getString("token"));
        data.put("code", 200);
        return data;
    }

    /** The My tab's counts of the user: collections, trips, usable coupons, travellers, completed orders not yet reviewed. */
    private static Object selectCount(Req r) {
        Store store = r.store();
        String userId = r.user().getString("userId");
        JSONObject data = new JSONObject(true);
        data.put("collectNum", String.valueOf(store.where("collections", "userId", userId).size()));
        data.put("tripsNum", String.valueOf(store.where("myTrips", "userId", userId).size()));
        data.put("couponCount", String.valueOf(store.where("couponUsers", "userId", userId).stream()
                .filter(c -> "1".equals(c.getString("status"))).count()));
        data.put("passengerCount", String.valueOf(store.where("passengers", "userId", userId).size()));
        data.put("orderCount", String.valueOf(store.where("orders", "userId", userId).stream()
                .filter(o -> "3".equals(o.getString("orderStatus")) && "".equals(o.getString("appraiseStatus"))
                        && !o.getBooleanValue("deleted")).count()));
        return data;
    }

    /** Unread counts: the user's unread order messages, and the notices the user has not read. */
    private static Object messageSize(Req r) {
        Store store = r.store();
        String userId = r.user().getString("userId");
        JSONObject data = new JSONObject(true);
        data.put("orderCount", store.where("messages", "userId", userId).stream()
                .filter(m -> m.getIntValue("readStatus") == 0).count());
        data.put("noticeCount", store.all("notices").stream()
                .filter(n -> store.where("noticeReads", "userId", userId).stream()
                        .noneMatch(read -> n.getString("id").equals(read.getString("id"))))
                .count());
        return data;
    }

    /** A new user with the profile fields the app reads, added to the store. */
    private static JSONObject addUser(Req r, String nickName, String avatar, String email) {
        JSONObject user = new JSONObject(true);
        user.put("nickName", nickName);
        user.put("avatar", avatar);
        user.put("sex", "0");
        user.put("email", email);
        user.put("birthDate", "");
        user.put("phone", "");
        user.put("userAuthType", "0");
        user.put("regTime", now());
        user.put("lastLoginTime", "");
        user.put("language", r.lang());
        return r.store().add("users", "userId", user);
    }

    static JSONObject emailAuth(Store store, String email) {
        for (JSONObject auth : store.where("userAuths", "identityType", "email")) {
            if (auth.getString("identifier").equalsIgnoreCase(email)) {
                return auth;
            }
        }
        return null;
    }

    static void addAuth(Store store, String userId, String type, String identifier, String credential) {
        JSONObject auth = new JSONObject(true);
        auth.put("userId", userId);
        auth.put("identityType", type);
        auth.put("identifier", identifier);
        auth.put("credential", credential);
        store.add("userAuths", null, auth);
    }

    /** The app sends third-party nicknames in Base64. */
    static String decodeName(String base64) {
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8).trim();
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String hex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        StringBuilder sb = new StringBuilder();
        for (byte b : random) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
