/*
 * Stand-in for the tracking SDK's servers (part of the backend stand-in, see Backend.java): the
 * device-IP lookup, the tracker's event-config list, the real-time log push, the temporary write
 * credential for the log archive, and the object storage the SDK's BOS client writes the archive
 * to. The object storage answers on 127.0.0.1:80, because the BOS client addresses a bucket by
 * host name on the default port (the credential names endpoint http://127.0.0.1 and a bucket its
 * host name starts with); it listens from the credential's issue until the archive has arrived
 * (or the credential has run out), so that test runs of several processes seldom want the port
 * at once. What it receives is
 * stored, and every event line of every file in the archive goes to table "track_events".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

final class TrackRoutes {

    /** The code the SDK's DeviceIpManager takes as a found location. */
    static final int GEO_FOUND = 10000;
    /** The bucket the write credential names; the object storage's host name starts with it. */
    static final String BUCKET = "127";

    private static MockWebServer objectStorage;
    /** Credentials issued whose archive has not arrived yet. */
    private static int pendingUploads;
    /** When the last credential was issued or the last archive arrived. */
    private static long lastActivity;
    /** How long a credential keeps the port when its archive never comes. */
    private static final long CREDENTIAL_MILLIS = 5_000;
    private static volatile Backend current;

    private TrackRoutes() {
    }

    static void register(Backend b) {
        current = b;

        b.route("/fed-appmonitor-service/api/ms/track/realip", call -> {
            JsonObject geo = new JsonObject();
            String forwarded = call.request.getHeader("X-Forwarded-For");
            geo.addProperty("ip", forwarded != null ? forwarded.split(",")[0].trim() : "127.0.0.1");
            geo.addProperty("country", "");
            geo.addProperty("province", "");
            geo.addProperty("city", "");
            JsonObject lookup = geo.deepCopy();
            lookup.addProperty("deviceId", String.valueOf(call.request.getHeader("X-CHJ-Deviceid")));
            b.table("track_realip").add(lookup);
            // The location travels as JSON text in data, which the SDK reads with data.toString().
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(Backend.GSON.toJson(Backend.envelope(GEO_FOUND, "操作成功", geo.toString())));
        });

        b.route("/fed-appmonitor-service/api/event/configListWithStatus", call -> {
            String projectId = call.query("projectId");
            JsonArray list = new JsonArray();
            for (JsonElement config : b.table("track_event_configs")) {
                JsonElement project = config.getAsJsonObject().get("projectId");
                if (projectId == null || (project != null && projectId.equals(project.getAsString()))) {
                    list.add(config);
                }
            }
            return list;
        });

        b.route("/aisp-starlink-api/v1-0/op-app-log-sync", call -> {
            b.table("track_logs").add(call.json());
            return null;
        });

        b.route("/velveria-service-ois-app/ois/access/service/sts/write", call -> {
            if (!startObjectStorage()) {
                return new MockResponse().setResponseCode(503)
                        .setBody(Backend.GSON.toJson(Backend.envelope(503, "对象存储不可用", null)));
            }
            JsonObject sts = new JsonObject();
            sts.addProperty("accessKeyId", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("securityToken", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("endpoint", "http://127.0.0.1");
            sts.addProperty("bucketName", BUCKET);
            JsonObject issued = sts.deepCopy();
            issued.addProperty("identify", call.query("identify"));
            issued.addProperty("durationSeconds", call.query("durationSeconds"));
            issued.addProperty("deviceId", String.valueOf(call.request.getHeader("X-CHJ-Deviceid")));
            b.table("track_sts").add(issued);
            return sts;
        });
    }

    /**
     * One object storage a process, writing to the backend registered last. When another process
     * holds the port, it waits up to three seconds for it (the backend answers nothing else meanwhile).
     */
    private static synchronized boolean startObjectStorage() {
        if (objectStorage != null) {
            pendingUploads++;
            lastActivity = System.currentTimeMillis();
            return true;
        }
        long end = System.currentTimeMillis() + 3_000;
        while (true) {
            MockWebServer server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    MockResponse response = putObject(request);
                    synchronized (TrackRoutes.class) {
                        pendingUploads--;
                        lastActivity = System.currentTimeMillis();
                    }
                    return response;
                }
            });
            try {
                server.start(InetAddress.getByName("127.0.0.1"), 80);
                objectStorage = server;
                pendingUploads = 1;
                lastActivity = System.currentTimeMillis();
                Thread closer = new Thread(() -> closeWhenDone(server), "track-object-storage");
                closer.setDaemon(true);
                closer.start();
                return true;
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    System.err.println("track object storage stand-in could not listen on 127.0.0.1:80: " + e);
                    return false;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    return false;
                }
            }
        }
    }

    /**
     * Frees the port half a second after every issued credential's archive is in (the answer has
     * gone out by then), or when no credential or archive has come for CREDENTIAL_MILLIS.
     */
    private static void closeWhenDone(MockWebServer server) {
        while (true) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (TrackRoutes.class) {
                long idle = System.currentTimeMillis() - lastActivity;
                if ((pendingUploads <= 0 && idle > 500) || idle > CREDENTIAL_MILLIS) {
                    try {
                        server.shutdown();
                    } catch (IOException e) {
                        System.err.println("track object storage stand-in: " + e);
                    }
                    objectStorage = null;
                    return;
                }
            }
        }
    }

    private static MockResponse putObject(RecordedRequest request) {
        Backend b = current;
        String path = request.getPath();
        if (b == null || !"PUT".equals(request.getMethod()) || path == null || !path.startsWith("/v1/")) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            String key = URLDecoder.decode(path.substring("/v1/".length()), "UTF-8");
            byte[] body = request.getBody().readByteArray();
            JsonObject object = new JsonObject();
            object.addProperty("bucket", BUCKET);
            object.addProperty("key", key);
            object.addProperty("size", body.length);
            object.addProperty("contentType", request.getHeader("Content-Type"));
            int events = 0;
            synchronized (b) {
                ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body));
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (entry.isDirectory()) {
                        continue;
                    }
                    ByteArrayOutputStream content = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zip.read(buffer)) != -1) {
                        content.write(buffer, 0, n);
                    }
                    for (String line : content.toString("UTF-8").split("\n")) {
                        if (line.trim().isEmpty()) {
                            continue;
                        }
                        JsonObject event = JsonParser.parseString(line).getAsJsonObject();
                        event.addProperty("_file", entry.getName());
                        event.addProperty("_key", key);
                        b.table("track_events").add(event);
                        events++;
                    }
                }
                object.addProperty("events", events);
                b.table("track_objects").add(object);
            }
            return new MockResponse().setHeader("ETag", UUID.randomUUID().toString().replace("-", ""));
        } catch (Exception e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e));
        }
    }
}
