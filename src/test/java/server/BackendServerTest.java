/*
 * Starts BackendServer in the same JVM once for the whole class, sends requests to it over HTTP
 * through call(), and checks the JSON answers against values read straight from the server's
 * store. call() adds the language header, an optional Bearer token and a JSON body the way the
 * app's requests carry them. All tests share one server, so what one test writes, such as the user
 * registered in the login test, stays in the store for the tests that run after it.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galrovo.koreantourism.util.EncryptUtils;
import com.galrovo.koreantourism.util.ToolUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The backend stand-in through HTTP, started in-process on a free port. */
public class BackendServerTest {
    private static BackendServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system choose a free port; baseUrl() is then used to reach it.
        sServer = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void bootAdIsTheStoredBootCarouselInTheRequestLanguage() throws IOException {
        JSONObject ad = sServer.store().where("carousels", "position", "Boot").get(0);
        JSONObject answer = call("GET", "/DaHanApi/Home/AppHome/appAd?moneyType=USD", "zh_CN", null, null);
        assertEquals(200, answer.getIntValue("code"));
        JSONObject carousel = answer.getJSONObject("data").getJSONArray("carousels").getJSONObject(0);
        // The stored address holds one text per language code, while the answer carries only the
        // zh_CN one as a plain string, chosen by the language header.
        assertEquals(ad.getJSONObject("address").getString("zh_CN"), carousel.getString("address"));
        assertEquals(ad.getString("projectId"), carousel.getString("projectId"));
    }

    @Test
    public void versionsAreTheChannelsNewestFirst() throws IOException {
        JSONArray versions = call("GET", "/DaHanApi/VersionManage/list?type=5", "en_US", null, null).getJSONArray("data");
        assertEquals(sServer.store().where("versions", "type", "5").size(), versions.size());
        // Needs at least two stored versions of type 5; the first must have a higher versionNumber
        // than the second.
        assertTrue(versions.getJSONObject(0).getIntValue("versionNumber") > versions.getJSONObject(1).getIntValue("versionNumber"));
    }

    @Test
    public void homePagePricesAreConvertedToTheMoneyType() throws IOException {
        JSONObject product = sServer.store().get("products", "travelMallId", "101");
        BigDecimal rate = sServer.store().get("currencies", "identification", "CNY").getBigDecimal("rate");
        JSONArray sales = call("GET", "/DaHanApi/Home/AppHome/AppHomePage/V2?moneyType=CNY&position=AppHome&area=US",
                "en_US", null, null).getJSONObject("data").getJSONArray("saleList");
        JSONObject sale = sales.getJSONObject(0);
        assertEquals("101", sale.getString("travelMallId"));
        // The expected price is the stored price times the CNY rate, rounded half-up to 2 places,
        // e.g. 10 × 7.1234 = 71.234 → 71.23; compareTo ignores scale, so 71.230 would also match.
        assertEquals(0, product.getBigDecimal("price").multiply(rate).setScale(2, RoundingMode.HALF_UP)
                .compareTo(sale.getBigDecimal("price")));
    }

    @Test
    public void recommendIsPagedByPageAndSize() throws IOException {
        JSONObject page = call("GET", "/DaHanApi/TravelMall/recommend?moneyType=USD&page=2&size=2", "en_US", null, null)
                .getJSONObject("data");
        assertEquals(2, page.getJSONArray("records").size());
        // total counts all recommended products, not only the two records of this page.
        assertEquals(sServer.store().where("products", "recommend", true).size(), page.getIntValue("total"));
        assertEquals("201", page.getJSONArray("records").getJSONObject(0).getString("travelMallId"));
    }

    @Test
    public void thePathIsOneEndpointUnderEveryPrefix() throws IOException {
        String path = "/DaHanConfig/ModuleType/page?href=HomeTravelMall";
        JSONObject answer = call("GET", "/DaHanApi" + path, "zh_HK", null, null);
        // JSONObject equality compares the whole parsed answers, so the three prefixes must give
        // identical content.
        assertEquals(answer, call("GET", "/TravelApi" + path, "zh_HK", null, null));
        assertEquals(answer, call("GET", "/api" + path, "zh_HK", null, null));
    }

    @Test
    public void aRegisteredUserLogsInAndReadsTheProfile() throws IOException {
        String email = "reader@mail.example";
        assertEquals(200, call("GET", "/DaHanApi/UserInfo/sendRegisterEmailCode?email=" + email, "en_US", null, null)
                .getIntValue("code"));
        JSONObject register = new JSONObject();
        register.put("identifier", email);
        register.put("identityType", "email");
        register.put("credential", ToolUtil.getSaltMD5("Travel123"));
        // The code is read from the server's store, where sendRegisterEmailCode left it for this
        // address.
        register.put("code", sServer.store().get("emailCodes", "email", email).getString("code"));
        register.put("userId", "");
        assertEquals(200, call("POST", "/DaHanApi/UserInfo/register", "en_US", null, register).getIntValue("code"));

        JSONObject salt = call("GET", "/DaHanApi/UserInfo/UserSalt/getUserSalt?user=u&pass=p", "en_US", null, null)
                .getJSONObject("data");
        JSONObject login = new JSONObject();
        login.put("identifier", email);
        login.put("identityType", "email");
        // Same shape as the login credential: MD5 of time, then salt, then the salted password
        // hash, in lowercase hex.
        login.put("credential", EncryptUtils.encryptMD5ToString(salt.getString("time") + salt.getString("salt")
                + ToolUtil.getSaltMD5("Travel123")).toLowerCase());
        JSONObject data = call("POST", "/DaHanApi/UserInfo/auth", "en_US", null, login).getJSONObject("data");
        // auth nests its own result code and the token inside data.
        assertEquals(200, data.getIntValue("code"));
        assertNotNull(data.getString("token"));

        JSONObject details = call("GET", "/AppApi/UserInfo/details?userId=" + data.getString("userId"), "en_US",
                data.getString("token"), null);
        assertEquals(200, details.getIntValue("code"));
        assertEquals(email, details.getJSONObject("data").getString("email"));
    }

    @Test
    public void aMissingOrWrongTokenGetsTheNotLoggedInCode() throws IOException {
        // An empty token still sends "Bearer " with nothing after it; both it and the unknown "x"
        // get the not-logged-in code in a normal JSON answer.
        assertEquals(BackendServer.CODE_NOT_LOGGED_IN, call("GET", "/AppApi/UserInfo/details?userId=1", "en_US", "", null)
                .getIntValue("code"));
        assertEquals(BackendServer.CODE_NOT_LOGGED_IN, call("GET", "/AppApi/UserInfo/selectCount?userId=1", "en_US", "x", null)
                .getIntValue("code"));
    }

    /** A request as the app sends it (language header, "Bearer <token>" if a token is given, JSON body). */
    private static JSONObject call(String method, String path, String language, String token, JSONObject body)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(sServer.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("language", language);
        // A null token sends no Authorization header at all, unlike an empty one.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            // The body must be fully written before getInputStream, which sends the request and
            // waits for the answer.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException for HTTP error statuses, so an error answer fails the
        // test instead of being parsed.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the answer; with a non-empty buffer it never returns
            // 0, so the loop stops only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
