package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in server paths for the landlord's houses: the owner's house list and the switch between
 * 可租 (1) and 暂不出租 (2).
 */
class LandlordRoutes {
    static void register(StubServer s) {
        s.route("rest/landlordHouse/queryHouseList", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonArray rows = new JsonArray();
            for (JsonObject house : s.where("houses", h -> userId.equals(StubServer.text(h, "ownerId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("houseId", house.get("id").getAsInt());
                row.addProperty("housePictureUrl", s.link(house.getAsJsonArray("pictures").get(0).getAsString()));
                row.addProperty("title", StubServer.text(house, "title"));
                row.addProperty("houseStatus", house.get("houseStatus").getAsInt());
                row.addProperty("brand", StubServer.text(house, "brand"));
                row.addProperty("stewardPhone", StubServer.text(s.find("stewards", "id", StubServer.text(house, "stewardId")), "phoneNum"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        s.route("rest/landlordHouse/updateHouseStatus", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonObject house = s.need("houses", "id", StubServer.required(p, "houseId"), "房源不存在");
            if (!userId.equals(StubServer.text(house, "ownerId"))) {
                throw new StubServer.Refusal("E0003", "不是您的房源");
            }
            String status = StubServer.required(p, "houseStatus");
            String current = StubServer.text(house, "houseStatus");
            if (!(status.equals("1") || status.equals("2")) || !(current.equals("1") || current.equals("2"))) {
                throw new StubServer.Refusal("H2001", "当前房源状态不能切换");
            }
            house.addProperty("houseStatus", Integer.parseInt(status));
            return StubServer.ok(null);
        });
    }
}
