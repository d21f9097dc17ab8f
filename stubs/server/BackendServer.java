// Stand-in for the app's backend (the /DaHanApi server): an HTTP server on 127.0.0.1 answering the app's endpoints from a store.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every endpoint answers the envelope the app's beans read: {"code":200,"message":"success","data":...}
 * on success, {"code":700,...} when a user is needed and the Authorization token is missing or
 * wrong, {"code":500,"message":...} when the request can't be done. The same path under any of the
 * prefixes /DaHanApi, /TravelApi, /AppApi, /Api and /api is one endpoint. Texts stored per language
 * ({"en_US":..,"zh_CN":..,"zh_HK":..}) are answered in the request's language.
 *
 * Settings: the port is the first argument of main or the system property koreantourism.server.port
 * (default 8080; 0 takes a free port); the seed data directory is koreantourism.server.data
 * (default stubs/server/data). The store lives in memory and is seeded anew at every start.
 */
public final class BackendServer {
    public static final String PORT_PROPERTY = "koreantourism.server.port";
    public static final String DATA_PROPERTY = "koreantourism.server.data";
    public static final int CODE_OK = 200;
    public static final int CODE_FAILED = 500;
    /** The code on which the app's screens open LoginActivity. */
    public static final int CODE_NOT_LOGGED_IN = 700;
    private static final List<String> PREFIXES = Arrays.asList("DaHanApi", "TravelApi", "AppApi", "Api", "api");

    /** One endpoint: gives the data of the envelope (null for none) or throws an {@link ApiError}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer with a code other than 200, e.g. 700 (not logged in) or 500 with a message. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Store mStore;
    private final HttpServer mHttp;
    private final ExecutorService mExecutor;

    private BackendServer(int port, File dataDir) throws IOException {
        mStore = new Store(dataDir);
        StartApi.register(this);
        UserApi.register(this);
        AccountApi.register(this);
        DiscoverApi.register(this);
        MallApi.register(this);
        CarApi.register(this);
        CustomizeApi.register(this);
        OrderApi.register(this);
        MyApi.register(this);
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mHttp.createContext("/", this::handle);
        mExecutor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        mHttp.setExecutor(mExecutor);
    }

    /** Starts a server on the port (0: a free one) with the seed data of the settings. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port, new File(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
        server.mHttp.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8080);
        BackendServer server = start(port);
        System.out.println("Backend stand-in at " + server.baseUrl() + " (seed data: "
                + System.getProperty(DATA_PROPERTY, "stubs/server/data") + "); stop with Ctrl-C");
        // The worker threads are daemons: serve until the process is stopped.
        Thread.currentThread().join();
    }

    public void stop() {
        mHttp.stop(0);
        mExecutor.shutdownNow();
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    /** The address to give the app (the OkGo setting koreantourism.api), e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        return "http://" + mHttp.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public Store store() {
        return mStore;
    }

    /** Adds an endpoint; the path is given without its prefix, e.g. "/Home/AppHome/appAd". */
    public void route(String method, String path, Handler handler) {
        mRoutes.put(method + " " + path, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JSONObject envelope = new JSONObject(true);
        try {
            Handler handler = mRoutes.get(method + " " + stripPrefix(path));
            if (handler == null) {
                status = 404;
                throw new ApiError(404, "No endpoint " + method + " " + path);
            }
            Req req = Req.parse(this, exchange);
            Object data;
            synchronized (mStore) {
                data = Store.localize(handler.handle(req), req.lang());
            }
            envelope.put("code", CODE_OK);
            envelope.put("message", "success");
            if (data != null) {
                envelope.put("data", data);
            }
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            envelope.put("code", CODE_FAILED);
            envelope.put("message", String.valueOf(e));
        }
        System.out.println("backend: " + method + " " + path + " -> " + envelope.get("code"));
        byte[] out = JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** "/DaHanApi/Home/AppHome/appAd" gives "/Home/AppHome/appAd"; a path without a known prefix gives "". */
    private static String stripPrefix(String path) {
        int slash = path.indexOf('/', 1);
        if (slash < 0 || !PREFIXES.contains(path.substring(1, slash))) {
            return "";
        }
        return path.substring(slash);
    }
}
