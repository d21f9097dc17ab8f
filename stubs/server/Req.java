// Stand-in for the app's backend: one request as the handlers see it (params, JSON body, language, currency, paging, user).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    private final Store mStore;
    private final Headers mHeaders;
    private final Map<String, String> mParams;
    private final JSONObject mBody;
    private final Map<String, JSONObject> mFiles = new LinkedHashMap<>();

    private Req(Store store, Headers headers, Map<String, String> params, JSONObject body) {
        mStore = store;
        mHeaders = headers;
        mParams = params;
        mBody = body;
    }

    /** Query params, form params of the body (multipart: its text parts, and its files), or the JSON object of the body. */
    static Req parse(BackendServer server, HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] bytes = readAll(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JSONObject json = new JSONObject(true);
        if (type.startsWith("multipart/form-data")) {
            Req req = new Req(server.store(), exchange.getRequestHeaders(), params, json);
            req.decodeMultipart(new String(bytes, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            return req;
        }
        if (!body.trim().isEmpty()) {
            if (type.contains("json")) {
                Object parsed = JSON.parse(body, Feature.OrderedField);
                if (parsed instanceof JSONObject) {
                    json = (JSONObject) parsed;
                }
            } else {
                decodeForm(body, params);
            }
        }
        return new Req(server.store(), exchange.getRequestHeaders(), params, json);
    }

    public Store store() {
        return mStore;
    }

    /** The param of the query or form, else the field of the JSON body as text; null if absent. */
    public String param(String name) {
        String value = mParams.get(name);
        return value != null ? value : mBody.getString(name);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The JSON object of the body (empty if the body is not one). */
    public JSONObject body() {
        return mBody;
    }

    public String header(String name) {
        return mHeaders.getFirst(name);
    }

    /** en_US, zh_CN or zh_HK: the language header, else the language param, else en_US. */
    public String lang() {
        String language = header("language");
        if (language == null || !Store.LANGUAGES.contains(language)) {
            language = param("language");
        }
        return language != null && Store.LANGUAGES.contains(language) ? language : "en_US";
    }

    /** A stored text (plain or per language) in the request's language. */
    public String text(Object value) {
        return Store.text(value, lang());
    }

    /** A message of data/texts.json by its key, in the request's language. */
    public String message(String key) {
        JSONObject text = mStore.get("texts", "key", key);
        return text == null ? key : text(text.get("text"));
    }

    /** An answer with the code and the message of texts.json, to throw. */
    public BackendServer.ApiError error(int code, String key) {
        return new BackendServer.ApiError(code, message(key));
    }

    /** The currency of the prices: the moneyType param if it is a known currency, else USD (the app's default). */
    public JSONObject currency() {
        JSONObject currency = mStore.get("currencies", "identification", param("moneyType"));
        return currency != null ? currency : mStore.get("currencies", "identification", "USD");
    }

    /** A stored price (in KRW) in the request's currency, e.g. "34.31"; "" for no price. */
    public String money(Object krw) {
        if (krw == null || String.valueOf(krw).trim().isEmpty()) {
            return "";
        }
        BigDecimal value = new BigDecimal(String.valueOf(krw).trim()).multiply(currency().getBigDecimal("rate"));
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * One page of the items as the app's paged beans read it: {records, total, size, current, pages}.
     * The page is the page (or current) param from 1, the size the size (or limit) param, 10 by default.
     */
    public JSONObject page(List<JSONObject> items, Function<JSONObject, Object> view) {
        int size = intParam("size", intParam("limit", 10));
        size = size < 1 ? 10 : size;
        int current = Math.max(1, intParam("page", intParam("current", 1)));
        List<Object> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) {
            records.add(view.apply(items.get(i)));
        }
        JSONObject page = new JSONObject(true);
        page.put("records", records);
        page.put("total", items.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (items.size() + size - 1) / size);
        return page;
    }

    /** The user of the Authorization token ("Bearer <token>"), or null. */
    public JSONObject optUser() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() == 7) {
            return null;
        }
        JSONObject token = mStore.get("tokens", "token", auth.substring(7).trim());
        return token == null ? null : mStore.get("users", "userId", token.getString("userId"));
    }

    /** The user of the token; without a valid token the answer is the not-logged-in code. */
    public JSONObject user() {
        JSONObject user = optUser();
        if (user == null) {
            throw error(BackendServer.CODE_NOT_LOGGED_IN, "notLoggedIn");
        }
        return user;
    }

    private static void decodeForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * The file sent in the multipart part of the name, kept in the store ("uploads": uploadId,
     * fileName, size, bytes); gives the address it is served under, or null if none was sent.
     */
    public String upload(String name) {
        JSONObject file = mFiles.get(name);
        if (file == null) {
            return null;
        }
        mStore.add("uploads", "uploadId", file);
        return "http://" + header("Host") + "/upload/" + file.getString("uploadId") + "/" + file.getString("fileName");
    }

    /** The parts of a multipart body (the bytes as ISO-8859-1 text): texts into the params, files kept aside. */
    private void decodeMultipart(String body, String boundary) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                JSONObject file = new JSONObject(true);
                file.put("fileName", fileName.group(1));
                file.put("size", bytes.length);
                file.put("bytes", bytes);
                mFiles.put(name.group(1), file);
            } else {
                mParams.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
