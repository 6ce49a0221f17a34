/*
 * Stand-in for the app-center server (part of the backend stand-in, see Backend.java): the version
 * check the upgrade manager calls, answered from the stored versions (table react_app_versions:
 * project, platform, module, versionCode, versionName, desc, forceUpdate; module "" is for every
 * module), and the packages those versions name, whose bytes and MD5 are made from the version.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class ReactRoutes {

    static final String PACKAGES = "/fed-appcenter-service/packages/";

    private ReactRoutes() {
    }

    static void register(Backend b) {
        // The newest stored version for this project, platform and module, or no data.
        b.route("/fed-appcenter-service/api/version/check", call -> {
            String project = call.query("project");
            String platform = call.query("platform");
            String module = call.query("module") == null ? "" : call.query("module");
            JsonObject newest = null;
            for (JsonElement element : b.table("react_app_versions")) {
                JsonObject version = element.getAsJsonObject();
                String versionModule = version.has("module") ? version.get("module").getAsString() : "";
                if (!version.get("project").getAsString().equals(project)
                        || !version.get("platform").getAsString().equals(platform)
                        || !(versionModule.isEmpty() || versionModule.equals(module))) {
                    continue;
                }
                if (newest == null || version.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                    newest = version;
                }
            }
            if (newest == null) {
                return null;
            }
            JsonObject res = newest.deepCopy();
            String name = newest.get("versionName").getAsString();
            res.addProperty("url", call.url.newBuilder().encodedPath(PACKAGES + "liutopia-" + name + ".apk")
                    .query(null).build().toString());
            res.addProperty("md5", md5(packageBytes(name)));
            return res;
        });

        b.route(PACKAGES + "*", call -> {
            String file = call.url.encodedPath().substring(PACKAGES.length());
            if (!file.startsWith("liutopia-") || !file.endsWith(".apk")) {
                return new MockResponse().setResponseCode(404);
            }
            String name = file.substring("liutopia-".length(), file.length() - ".apk".length());
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().write(packageBytes(name)));
        });
    }

    /** The package of a version: 64 KB made from its name. */
    static byte[] packageBytes(String versionName) {
        byte[] line = ("liutopia " + versionName + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[64 * 1024];
        for (int i = 0; i < out.length; i++) {
            out[i] = line[i % line.length];
        }
        return out;
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
