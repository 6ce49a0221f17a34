/*
 * Stand-in for the app's servers and API gateway, which cannot be had here: an in-memory HTTP
 * server on 127.0.0.1 (okhttp's MockWebServer). Each area registers the paths its jobs call
 * (see the *Routes classes beside this file); what a create or update call sends is stored in
 * named tables, seeded from seed.json beside this file, and lists, counts and details are
 * computed from them. Answers use the app's envelope {"code":0,"msg":"操作成功","data":...}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one path; the returned object becomes the envelope's data (a MockResponse is sent as it is). */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** One request as a route sees it. */
    public static final class Call {
        public final RecordedRequest request;
        public final HttpUrl url;
        public final String body;
        /** The body as sent (a multipart upload's bytes). */
        public final byte[] bytes;

        Call(RecordedRequest request) {
            this.request = request;
            this.url = request.getRequestUrl();
            this.bytes = request.getBody().readByteArray();
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public String query(String name) {
            return url.queryParameter(name);
        }

        public JsonObject json() {
            JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    private static Backend instance;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();

    private Backend() {
    }

    /** Starts the one stand-in of this process (again after stop()), seeded and with every area's routes. */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            Backend backend = new Backend();
            backend.seed();
            backend.areas();
            backend.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // as over a phone's network: the answer comes after the frame that lays out the asking screen
                    return backend.dispatch(request).setHeadersDelay(50, TimeUnit.MILLISECONDS);
                }
            });
            backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
            instance = backend;
        }
        return instance;
    }

    public static synchronized void stop() throws IOException {
        if (instance != null) {
            instance.server.shutdown();
            instance = null;
        }
    }

    /** Drops what was stored since the start: the tables are the seed's again. */
    public synchronized void reset() throws IOException {
        tables.clear();
        seed();
    }

    /** The base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return server.url("/").toString();
    }

    public MockWebServer server() {
        return server;
    }

    /** Registers a route for a path (any method); a path ending in "*" matches by prefix. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A stored table, created empty when first named. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public static JsonObject envelope(int code, String msg, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return out;
    }

    /** Each area's paths: one line an area. */
    private void areas() {
        SigninRoutes.register(this);
        RbRoutes.register(this);
        DriveRoutes.register(this);
        RbRecordRoutes.register(this);
        DbRoutes.register(this);
        ReactRoutes.register(this);
        PdiRoutes.register(this);
        TrackRoutes.register(this);
        VlRoutes.register(this);
    }

    private void seed() throws IOException {
        File file = new File("stubs/backend/seed.json");
        if (!file.exists()) {
            return;
        }
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            tables.put(entry.getKey(), entry.getValue().getAsJsonArray());
        }
    }

    private Route find(String path) {
        Route route = routes.get(path);
        if (route != null) {
            return route;
        }
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return entry.getValue();
            }
        }
        return null;
    }

    private MockResponse dispatch(RecordedRequest request) {
        Call call = new Call(request);
        Route route = find(call.url.encodedPath());
        if (route == null) {
            return new MockResponse().setResponseCode(404).setBody(GSON.toJson(envelope(404, "接口不存在", null)));
        }
        try {
            Object data;
            synchronized (this) {
                data = route.handle(call);
            }
            if (data instanceof MockResponse) {
                return (MockResponse) data;
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(GSON.toJson(envelope(0, "操作成功", data)));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(GSON.toJson(envelope(500, String.valueOf(e), null)));
        }
    }
}
