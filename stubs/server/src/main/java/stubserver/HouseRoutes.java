package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server paths for house details, collections and viewings.
 * Viewing statuses: 0 待跟进, 1 待带看, 2 已带看, 3 已取消, 4 已超期, 5 已转移, 6 管家取消, 7 待跟进;
 * list status "1" (未完成) holds 0, 1 and 7, status "2" (已完成) holds 2 to 6.
 */
class HouseRoutes {
    private static final String[] HOUSE_FIELDS = {"id", "brand", "houseStatus", "address", "houseUnits",
            "insideArea", "houseOrientation", "houseFloor", "decoration", "heatingType", "elevator", "carport", "num",
            "leaseCycle", "rentPrice", "title", "houseTag", "houseMating", "houseDesc", "paymentMethod", "pledgePrice",
            "quarterlyPrice", "yearPrice", "payInfullPrice", "halfYearPrice", "monthPrice", "longitude", "latitude",
            "vrFlag"};

    static void register(StubServer s) {
        s.route("rest/house/getHouseDetail", p -> {
            JsonObject row = s.need("houses", "id", StubServer.required(p, "houseId"), "房源不存在");
            JsonObject house = pick(row, HOUSE_FIELDS);
            JsonArray pictures = new JsonArray();
            for (JsonElement path : row.getAsJsonArray("pictures")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("url", s.link(path.getAsString()));
                pictures.add(picture);
            }
            house.add("pictureList", pictures);
            // 分享缩略图用第一张图片
            house.addProperty("shareUrl", pictures.size() == 0 ? null : pictures.get(0).getAsJsonObject().get("url").getAsString());
            house.addProperty("vrUrl", s.link(StubServer.text(row, "vrUrl")));
            house.addProperty("userStewardId", StubServer.text(row, "stewardId"));
            house.addProperty("collecFlag", collection(s, p.get("userId"), p.get("houseId")) == null ? "0" : "1");
            JsonObject data = new JsonObject();
            data.add("house", house);
            JsonObject community = s.find("communities", "id", StubServer.text(row, "communityId"));
            data.add("community", community == null ? null : pick(community, "name", "buildTime", "buildingTypes",
                    "greeningRate", "plotRatio", "carMatching", "closeStatus", "managementCompany"));
            JsonObject steward = s.find("stewards", "id", StubServer.text(row, "stewardId"));
            JsonObject stewardData = null;
            if (steward != null) {
                stewardData = pick(steward, "name", "shopName", "phoneNum");
                stewardData.addProperty("portrait", s.link(StubServer.text(steward, "portrait")));
            }
            data.add("steward", stewardData);
            return StubServer.ok(data);
        });
        s.route("rest/collect/addCollection", p -> {
            String userId = StubServer.text(s.user(p), "id");
            String houseId = StubServer.text(s.need("houses", "id", StubServer.required(p, "houseId"), "房源不存在"), "id");
            if (collection(s, userId, houseId) != null) {
                throw new StubServer.Refusal("C1002", "已经收藏过此房源");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("collections"));
            row.addProperty("userId", Long.parseLong(userId));
            row.addProperty("houseId", Long.parseLong(houseId));
            row.addProperty("createTime", now());
            s.table("collections").add(row);
            return StubServer.ok(null);
        });
        s.route("rest/collect/deleteCollectionById", p -> {
            JsonObject row = collection(s, StubServer.text(s.user(p), "id"), StubServer.required(p, "houseId"));
            if (row == null) {
                throw new StubServer.Refusal("C1003", "没有收藏此房源");
            }
            s.table("collections").remove(row);
            return StubServer.ok(null);
        });
        s.route("rest/bespeak/saveBespeakInfo", p -> {
            JsonObject user = s.user(p);
            JsonObject house = s.need("houses", "id", StubServer.required(p, "houseId"), "房源不存在");
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("bespeaks"));
            row.add("userId", user.get("id"));
            row.add("houseId", house.get("id"));
            row.addProperty("userName", StubServer.required(p, "userName"));
            row.addProperty("userPhone", StubServer.required(p, "userPhone"));
            row.addProperty("appointedTime", StubServer.required(p, "appointedTime"));
            row.addProperty("dayTime", p.getOrDefault("dayTime", ""));
            row.addProperty("sex", p.getOrDefault("sex", ""));
            row.addProperty("message", p.getOrDefault("message", ""));
            row.addProperty("status", 0);
            row.addProperty("deleteFlag", "0");
            row.addProperty("createTime", now());
            s.table("bespeaks").add(row);
            return StubServer.ok(null);
        });
        s.route("rest/bespeak/queryBespeakList", p -> {
            String userId = StubServer.text(s.user(p), "id");
            boolean done = "2".equals(StubServer.required(p, "status"));
            List<JsonObject> mine = s.where("bespeaks", row -> userId.equals(StubServer.text(row, "userId"))
                    && !"1".equals(StubServer.text(row, "deleteFlag"))
                    && done == (row.get("status").getAsInt() >= 2 && row.get("status").getAsInt() <= 6));
            mine.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray rows = new JsonArray();
            for (JsonObject bespeak : mine) {
                JsonObject house = s.find("houses", "id", StubServer.text(bespeak, "houseId"));
                JsonObject steward = s.find("stewards", "id", StubServer.text(house, "stewardId"));
                JsonObject row = pick(bespeak, "id", "houseId", "status", "seeTime", "bespeakPlace");
                row.add("title", house.get("title"));
                row.add("rentPrice", house.get("rentPrice"));
                row.add("insideArea", house.get("insideArea"));
                JsonArray pictures = house.getAsJsonArray("pictures");
                row.addProperty("housePicture", pictures.size() == 0 ? null : s.link(pictures.get(0).getAsString()));
                row.add("stewardName", steward.get("name"));
                row.add("stewardPhone", steward.get("phoneNum"));
                row.addProperty("stewardPortrait", s.link(StubServer.text(steward, "portrait")));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return StubServer.ok(data);
        });
        s.route("rest/bespeak/updateBespeakInfo", p -> {
            JsonObject row = ownBespeak(s, p);
            if ("3".equals(p.get("status"))) {
                row.addProperty("status", 3);
            }
            if ("1".equals(p.get("deleteFlag"))) {
                row.addProperty("deleteFlag", "1");
            }
            return StubServer.ok(null);
        });
        s.route("rest/bespeak/evaluate", p -> {
            JsonObject row = ownBespeak(s, p);
            row.addProperty("starsNum", StubServer.required(p, "starsNum"));
            row.addProperty("evaluate", p.getOrDefault("evaluate", ""));
            return StubServer.ok(null);
        });
    }

    /** The user's collection of the house, or null. */
    private static JsonObject collection(StubServer s, String userId, String houseId) {
        List<JsonObject> rows = s.where("collections", row -> StubServer.text(row, "userId").equals(userId)
                && StubServer.text(row, "houseId").equals(houseId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The viewing named by id, refused unless it is the logged-in user's. */
    private static JsonObject ownBespeak(StubServer s, Map<String, String> p) {
        String userId = StubServer.text(s.user(p), "id");
        JsonObject row = s.need("bespeaks", "id", StubServer.required(p, "id"), "约看不存在");
        if (!userId.equals(StubServer.text(row, "userId"))) {
            throw new StubServer.Refusal("E0003", "不是您的约看");
        }
        return row;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, row.get(key));
        }
        return out;
    }
}
