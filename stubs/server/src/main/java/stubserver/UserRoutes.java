package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in server paths for users: login.
 */
class UserRoutes {
    static void register(StubServer s) {
        s.route("rest/userLogin/login", p -> {
            JsonObject user = s.find("users", "phone", StubServer.required(p, "phone"));
            if (user == null || !StubServer.required(p, "password").equals(StubServer.text(user, "password"))) {
                throw new StubServer.Refusal("L1001", "手机号或密码错误");
            }
            user.addProperty("token", StubServer.newToken());
            JsonObject data = new JsonObject();
            data.addProperty("id", StubServer.text(user, "id"));
            data.addProperty("token", StubServer.text(user, "token"));
            data.addProperty("phone", StubServer.text(user, "phone"));
            return StubServer.ok(data);
        });
    }
}
