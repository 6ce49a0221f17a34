/*
 * Stand-in for the servers behind sign-in (part of the backend stand-in, see Backend.java): the
 * gateway's key-suite call (Gateway.java), the captcha switch, account-and-password sign-in (any
 * non-empty account and password get a token), the signed-in employee and the systems the account
 * may use.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class SigninRoutes {

    /** What the app's listeners treat as an invalid token (TokenStatusCode.TOKEN_INVALID_CODE). */
    static final int TOKEN_INVALID_CODE = 240420;

    private SigninRoutes() {
    }

    static void register(Backend b) {
        b.route("/ddes/v1-1/app/key-suite", Gateway::keySuite);

        b.route("/aisp-amp-api/v1-0/auth/captcha-switch", call -> false);

        b.route("/aisp-amp-api/v1-0/auth/login", call -> {
            JsonObject req = call.json();
            String account = string(req, "account");
            String password = string(req, "password");
            if (account.isEmpty() || password.isEmpty()) {
                return answer(1, "账号或密码不能为空");
            }
            JsonObject employee = employee(b, account);
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject session = new JsonObject();
            session.addProperty("token", token);
            session.addProperty("account", account);
            b.table("signin_sessions").add(session);
            JsonObject res = new JsonObject();
            res.addProperty("token", token);
            res.addProperty("userName", string(employee, "name"));
            JsonArray roles = employee.getAsJsonArray("roles");
            res.addProperty("userRolesName", roles != null && roles.size() > 0
                    ? string(roles.get(0).getAsJsonObject(), "name") : "");
            return res;
        });

        b.route("/saos-upm-api/v1/upm-employee/v1-0/find-login-emp-by-token", call -> {
            String account = account(b, call.query("token"));
            if (account == null) {
                return answer(TOKEN_INVALID_CODE, "登录已失效，请重新登录");
            }
            JsonObject employee = employee(b, account).deepCopy();
            employee.remove("systems");
            return employee;
        });

        b.route("/aisp-amp-api/v1-0/auth/user/application/*", call -> {
            String path = call.url.encodedPath();
            String account = account(b, path.substring(path.lastIndexOf('/') + 1));
            if (account == null) {
                return answer(TOKEN_INVALID_CODE, "登录已失效，请重新登录");
            }
            JsonArray allowed = employee(b, account).getAsJsonArray("systems");
            JsonArray systems = new JsonArray();
            for (JsonElement system : b.table("signin_systems")) {
                if (allowed == null || allowed.contains(system.getAsJsonObject().get("serviceName"))) {
                    systems.add(system);
                }
            }
            return systems;
        });
    }

    /** The RB employee account of who sent the call (by its token header), null for an unknown token. */
    static String employeeAccountId(Backend b, Backend.Call call) {
        String account = account(b, call.request.getHeader("X-CHJ-Token"));
        return account == null ? null : string(employee(b, account), "employeeAccountId");
    }

    /** The account a token was given to, null for an unknown token. */
    private static String account(Backend b, String token) {
        if (token == null) {
            return null;
        }
        for (JsonElement session : b.table("signin_sessions")) {
            if (token.equals(string(session.getAsJsonObject(), "token"))) {
                return string(session.getAsJsonObject(), "account");
            }
        }
        return null;
    }

    /** The stored employee of an account; a first sign-in stores one made from the seeded template. */
    private static JsonObject employee(Backend b, String account) {
        JsonArray employees = b.table("signin_employees");
        JsonObject template = null;
        for (JsonElement element : employees) {
            JsonObject employee = element.getAsJsonObject();
            if (account.equals(string(employee, "account"))) {
                return employee;
            }
            if (template == null) {
                template = employee;
            }
        }
        JsonObject employee = template != null ? template.deepCopy() : new JsonObject();
        employee.addProperty("account", account);
        employee.addProperty("id", "emp_" + (employees.size() + 1));
        employee.addProperty("name", account);
        employee.addProperty("email", account + "@dealer.example");
        employees.add(employee);
        return employee;
    }

    private static MockResponse answer(int code, String msg) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Backend.GSON.toJson(Backend.envelope(code, msg, null)));
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

}
