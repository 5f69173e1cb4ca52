package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server paths for the home page, house search, region phones and entrusts.
 * Home page and search list only houses open for rent (houseStatus 1): the others show
 * "暂不出租", "出租中" or "已下线" on the details screen and are not offered to tenants.
 */
class HomeRoutes {
    static void register(StubServer s) {
        s.route("rest/home/index", p -> {
            String city = p.get("cityName");
            String county = p.get("countyName");
            JsonObject data = new JsonObject();
            data.add("smallRental", section("小城直租", "小城自营房源，免服务费", "查看全部",
                    homeRows(s, rentable(s, "0", city, county))));
            data.add("straightRent", section("业主直租", "业主直接出租，真实房源", "查看全部",
                    homeRows(s, rentable(s, "1", city, county))));
            return StubServer.ok(data);
        });
        s.route("rest/house/queryHouseList", p -> {
            JsonArray rows = new JsonArray();
            for (JsonObject house : page(rentable(s, p.get("brand"), p.get("cityName"), null), p)) {
                JsonObject row = pick(house, "id", "title", "houseFloor", "insideArea", "houseOrientation",
                        "rentPrice", "houseTag");
                row.addProperty("housePictureUrl", picture(s, house));
                rows.add(row);
            }
            return StubServer.ok(rowsOf(rows));
        });
        s.route("rest/home/getRegionPhone", p -> {
            JsonArray data = new JsonArray();
            String city = StubServer.required(p, "cityName");
            for (JsonObject phone : s.where("regionPhones", row -> city.equals(StubServer.text(row, "cityName")))) {
                data.add(pick(phone, "countyName", "mobile"));
            }
            return StubServer.ok(data);
        });
        s.route("rest/entrust/saveEntrust", p -> {
            JsonObject user = s.user(p);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonObject entrust = new JsonObject();
            entrust.addProperty("id", s.nextId("entrusts"));
            entrust.add("userId", user.get("id"));
            entrust.addProperty("userName", StubServer.required(p, "userName"));
            entrust.addProperty("userPhoneNum", StubServer.required(p, "userPhoneNum"));
            entrust.addProperty("communityName", StubServer.required(p, "communityName"));
            entrust.addProperty("remarks", p.getOrDefault("remarks", ""));
            entrust.addProperty("createTime", time);
            JsonObject first = new JsonObject();
            first.addProperty("operationTime", time);
            first.addProperty("operation", "委托已提交，等待管家联系");
            JsonArray schedule = new JsonArray();
            schedule.add(first);
            entrust.add("entrustSchedule", schedule);
            s.table("entrusts").add(entrust);
            return StubServer.ok(null);
        });
        s.route("rest/entrust/queryEntrustList", p -> {
            String userId = StubServer.text(s.user(p), "id");
            List<JsonObject> mine = s.where("entrusts", row -> userId.equals(StubServer.text(row, "userId")));
            mine.sort(Comparator.comparing((JsonObject row) -> StubServer.text(row, "createTime"))
                    .thenComparing(row -> row.get("id").getAsLong()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject entrust : page(mine, p)) {
                rows.add(pick(entrust, "communityName", "createTime", "userName", "userPhoneNum", "remarks",
                        "entrustSchedule"));
            }
            return StubServer.ok(rowsOf(rows));
        });
    }

    /** Houses of the brand open for rent in the city, and in the county when one is given. */
    private static List<JsonObject> rentable(StubServer s, String brand, String city, String county) {
        return s.where("houses", h -> "1".equals(StubServer.text(h, "houseStatus"))
                && StubServer.text(h, "brand").equals(brand) && StubServer.text(h, "cityName").equals(city)
                && (county == null || county.isEmpty() || county.equals(StubServer.text(h, "countyName"))));
    }

    private static JsonObject section(String title, String describe, String butName, JsonArray rows) {
        JsonObject section = new JsonObject();
        section.addProperty("titlt", title);
        section.addProperty("describe", describe);
        section.addProperty("butName", butName);
        section.add("houseList", rowsOf(rows));
        return section;
    }

    private static JsonArray homeRows(StubServer s, List<JsonObject> houses) {
        JsonArray rows = new JsonArray();
        for (JsonObject house : houses) {
            JsonObject row = pick(house, "id", "title", "rentPrice");
            row.addProperty("housePictureUrl", picture(s, house));
            rows.add(row);
        }
        return rows;
    }

    private static String picture(StubServer s, JsonObject house) {
        JsonArray pictures = house.getAsJsonArray("pictures");
        return pictures.size() == 0 ? null : s.link(pictures.get(0).getAsString());
    }

    /** Page pageNo (from 1) of pageSize rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        int size = Integer.parseInt(StubServer.required(p, "pageSize"));
        int from = (Integer.parseInt(StubServer.required(p, "pageNo")) - 1) * size;
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private static JsonObject rowsOf(JsonArray rows) {
        JsonObject list = new JsonObject();
        list.add("rows", rows);
        return list;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, row.get(key));
        }
        return out;
    }
}
