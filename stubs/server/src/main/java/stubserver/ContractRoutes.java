package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server paths for contracts, bills, property hand-over and the door lock.
 * A contract is a row of orders, its bills are tradeInfos (paidAmount: the sum of their payments)
 * and their payments the payInfos with status "paid". The steward's hand-over sheet is a row of
 * deliveries; its state is the contract's propertyDeliveryStatus: "00" 待填写, "0" 待确认,
 * "1" 已驳回, "2" 已确认.
 */
class ContractRoutes {
    static void register(StubServer s) {
        s.route("rest/contract/getContractListByUserId", p -> {
            String userId = StubServer.text(s.user(p), "id");
            // userType "1": the contracts of the houses the user owns; otherwise the user's own
            boolean landlord = "1".equals(p.get("userType"));
            boolean invalid = "1".equals(p.get("orderStatus"));
            JsonArray data = new JsonArray();
            for (JsonObject order : s.where("orders", o -> o.get("invalid").getAsBoolean() == invalid)) {
                JsonObject house = house(s, order);
                if (!userId.equals(landlord ? StubServer.text(house, "ownerId") : StubServer.text(order, "userId"))) {
                    continue;
                }
                JsonObject bill = currentBill(s, order);
                JsonObject row = new JsonObject();
                row.add("orderId", order.get("id"));
                row.addProperty("tradeInfoId", bill == null ? null : StubServer.text(bill, "id"));
                row.addProperty("detailAddress", StubServer.text(house, "address"));
                row.add("status", order.get("status"));
                row.addProperty("orderNum", StubServer.text(order, "orderNum"));
                row.addProperty("housePicture", s.link(house.getAsJsonArray("pictures").get(0).getAsString()));
                row.addProperty("startTime", StubServer.text(order, "startTime"));
                row.addProperty("endTime", StubServer.text(order, "endTime"));
                row.addProperty("brand", StubServer.text(house, "brand"));
                row.addProperty("rentPrice", StubServer.text(order, "rentPrice"));
                row.addProperty("shouldPayTime", bill == null ? null : StubServer.text(bill, "shouldPayTime"));
                row.add("payWays", order.get("payWays"));
                row.add("payStatus", order.get("payStatus"));
                data.add(row);
            }
            return StubServer.ok(data);
        });
        s.route("rest/contract/getContractDetailById", p -> {
            JsonObject order = contract(s, p, true);
            JsonObject house = house(s, order);
            JsonObject tenant = s.find("users", "id", StubServer.text(order, "userId"));
            JsonObject owner = s.find("users", "id", StubServer.text(house, "ownerId"));
            JsonObject steward = s.find("stewards", "id", StubServer.text(house, "stewardId"));
            JsonObject bill = currentBill(s, order);
            JsonObject data = new JsonObject();
            data.add("id", order.get("id"));
            data.add("houseId", house.get("id"));
            data.addProperty("contractId", StubServer.text(order, "contractId"));
            data.addProperty("contractNum", StubServer.text(order, "contractNum"));
            data.add("status", order.get("status"));
            data.addProperty("housePictureUrl", s.link(house.getAsJsonArray("pictures").get(0).getAsString()));
            data.addProperty("detailAddress", StubServer.text(house, "address"));
            data.addProperty("brand", StubServer.text(house, "brand"));
            data.addProperty("houseNum", StubServer.text(house, "num"));
            data.addProperty("realRentAmount", StubServer.text(order, "rentPrice"));
            for (String key : new String[]{"payType", "startTime", "endTime", "period", "pledgeAmount", "serviceCharge",
                    "propertyDeliveryStatus", "payStatus", "payWays", "payTime"}) {
                data.add(key, order.get(key));
            }
            data.addProperty("userName", StubServer.text(tenant, "name"));
            data.addProperty("userCardNum", StubServer.text(tenant, "cardNum"));
            data.addProperty("userPhoneNum", StubServer.text(tenant, "phone"));
            if (owner != null) {
                data.addProperty("ownerName", StubServer.text(owner, "name"));
                data.addProperty("ownerCardNum", StubServer.text(owner, "cardNum"));
                data.addProperty("ownerPhoneNum", StubServer.text(owner, "phone"));
            }
            if (bill != null) {
                data.addProperty("tradeInfoId", StubServer.text(bill, "id"));
                data.addProperty("shouldPayTime", StubServer.text(bill, "shouldPayTime"));
                data.add("stage", bill.get("stage"));
                // The contract reads 1 as a due bill with nothing paid on it yet, and a part-paid
                // one as 7 (部分支付), which is still payable.
                int status = bill.get("status").getAsInt();
                data.addProperty("tradeInfoStatus", status == 1 && paid(bill).signum() > 0 ? 7 : status);
                data.addProperty("remainingAmount", money(amount(bill).subtract(paid(bill))));
            }
            BigDecimal paid = BigDecimal.ZERO;
            for (JsonObject each : bills(s, order)) {
                paid = paid.add(paid(each));
            }
            data.addProperty("amount", money(paid));
            data.add("smartLock", house.get("smartLock"));
            data.addProperty("portrait", s.link(StubServer.text(steward, "portrait")));
            data.addProperty("stewardPhoneNum", StubServer.text(steward, "phoneNum"));
            data.addProperty("stewardName", StubServer.text(steward, "name"));
            data.addProperty("shopName", StubServer.text(steward, "shopName"));
            data.addProperty("contractUrl", s.link("page/contract?contractId=" + StubServer.text(order, "contractId")));
            return StubServer.ok(data);
        });
        s.route("rest/contract/queryTradeInfoList", p -> {
            JsonArray data = new JsonArray();
            for (JsonObject bill : bills(s, contract(s, p, true))) {
                JsonObject row = new JsonObject();
                row.add("stage", bill.get("stage"));
                row.add("amount", new JsonPrimitive(amount(bill)));
                JsonArray pays = new JsonArray();
                for (JsonObject pay : payments(s, bill)) {
                    JsonObject payRow = new JsonObject();
                    payRow.addProperty("amount", StubServer.text(pay, "amount"));
                    payRow.add("payNum", pay.get("payNum"));
                    payRow.addProperty("payTime", StubServer.text(pay, "payTime"));
                    pays.add(payRow);
                }
                row.addProperty("payCount", pays.size());
                row.add("paidAmount", new JsonPrimitive(paid(bill)));
                row.add("payListInfo", pays);
                row.addProperty("tradeInfoId", StubServer.text(bill, "id"));
                data.add(row);
            }
            return StubServer.ok(data);
        });
        s.route("rest/contract/contractDownload", p -> {
            JsonObject order = allowed(s, p, s.need("orders", "contractId", StubServer.required(p, "contractId"), "合同不存在"), true);
            return StubServer.ok(new JsonPrimitive(s.link("page/contract?contractId=" + StubServer.text(order, "contractId"))));
        });
        s.route("page/contract", p -> {
            JsonObject order = s.need("orders", "contractId", StubServer.required(p, "contractId"), "合同不存在");
            JsonObject house = house(s, order);
            JsonObject tenant = s.find("users", "id", StubServer.text(order, "userId"));
            return page("房屋租赁合同 " + StubServer.text(order, "contractNum"),
                    "房屋：" + StubServer.text(house, "address") + "（" + StubServer.text(house, "num") + "）",
                    "承租人：" + StubServer.text(tenant, "name"),
                    "租期：" + StubServer.text(order, "startTime") + " 至 " + StubServer.text(order, "endTime")
                            + "，共 " + StubServer.text(order, "period") + " 个月",
                    "月租金：" + StubServer.text(order, "rentPrice") + " 元，押金：" + StubServer.text(order, "pledgeAmount")
                            + " 元，服务费：" + StubServer.text(order, "serviceCharge") + " 元");
        });

        s.route("rest/propertyDelivery/propertyDeliveryQuery", p -> {
            JsonObject order = contract(s, p, false);
            JsonObject delivery = delivery(s, order);
            JsonObject house = house(s, order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", StubServer.text(order, "id"));
            data.addProperty("contractId", StubServer.text(order, "contractId"));
            data.addProperty("status", StubServer.text(order, "propertyDeliveryStatus"));
            data.addProperty("houseSourceNum", StubServer.text(house, "num"));
            data.addProperty("address", StubServer.text(house, "address"));
            data.addProperty("note", StubServer.text(delivery, "note"));
            data.add("houseInfos", delivery.get("houseInfos"));
            data.add("keysInfos", delivery.get("keysInfos"));
            JsonObject livingCosts = delivery.getAsJsonObject("livingCosts").deepCopy();
            for (JsonElement meter : livingCosts.getAsJsonArray("meter")) {
                meter.getAsJsonObject().addProperty("img", s.link(StubServer.text(meter.getAsJsonObject(), "img")));
            }
            data.add("livingCosts", livingCosts);
            return StubServer.ok(data);
        });
        s.route("rest/propertyDelivery/propertyDeliveryConfirm", p -> {
            pending(s, p).addProperty("propertyDeliveryStatus", "2");
            return StubServer.ok(null);
        });
        s.route("rest/propertyDelivery/propertyDeliveryRefuse", p -> {
            String note = StubServer.required(p, "note");
            JsonObject order = pending(s, p);
            order.addProperty("propertyDeliveryStatus", "1");
            delivery(s, order).addProperty("note", note);
            return StubServer.ok(null);
        });
        s.route("rest/propertyDelivery/getPreviewUrl", p -> {
            JsonObject order = contract(s, p, false);
            delivery(s, order);
            JsonObject data = new JsonObject();
            data.addProperty("url", s.link("page/delivery?orderId=" + StubServer.text(order, "id")));
            return StubServer.ok(data);
        });
        s.route("page/delivery", p -> {
            JsonObject order = s.need("orders", "id", StubServer.required(p, "orderId"), "合同不存在");
            JsonObject delivery = delivery(s, order);
            JsonObject house = house(s, order);
            StringBuilder items = new StringBuilder("物品：");
            for (JsonElement item : delivery.getAsJsonArray("houseInfos")) {
                items.append(StubServer.text(item.getAsJsonObject(), "name")).append("×")
                        .append(StubServer.text(item.getAsJsonObject(), "num")).append(" ");
            }
            StringBuilder keys = new StringBuilder("钥匙：");
            for (JsonElement key : delivery.getAsJsonArray("keysInfos")) {
                keys.append(StubServer.text(key.getAsJsonObject(), "name")).append("×")
                        .append(StubServer.text(key.getAsJsonObject(), "num")).append(" ");
            }
            return page("物业交割单 " + StubServer.text(order, "contractNum"),
                    "房屋：" + StubServer.text(house, "address") + "（" + StubServer.text(house, "num") + "）",
                    items.toString(), keys.toString());
        });

        s.route("rest/userLogin/checkUserPwd", p -> {
            JsonObject user = s.user(p);
            if (!md5(StubServer.text(user, "password")).equalsIgnoreCase(StubServer.required(p, "userPwd"))) {
                throw new StubServer.Refusal("C1001", "密码错误");
            }
            return StubServer.envelope("C1000", "验证成功", null);
        });
        s.route("rest/lock/getAccessToken", p -> {
            JsonObject user = s.user(p);
            user.addProperty("lockToken", StubServer.newToken());
            return StubServer.ok(user.get("lockToken"));
        });
        s.route("rest/lock/resetPassword", p -> {
            JsonObject user = s.user(p);
            String token = StubServer.required(p, "accessToken");
            if (!token.equals(StubServer.text(user, "lockToken"))) {
                throw new StubServer.Refusal("L2001", "accessToken 无效");
            }
            String homeId = StubServer.required(p, "homeId");
            JsonObject house = s.need("houses", "id", homeId, "房源不存在");
            if (s.where("orders", o -> homeId.equals(StubServer.text(o, "houseId")) && !o.get("invalid").getAsBoolean()
                    && StubServer.text(user, "id").equals(StubServer.text(o, "userId"))).isEmpty()
                    || house.get("smartLock").getAsInt() == 0) {
                throw new StubServer.Refusal("L2002", "您租住的房屋没有智能门锁");
            }
            house.addProperty("lockPassword", decrypt(StubServer.required(p, "password"), token.substring(0, 16)));
            return StubServer.ok(null);
        });
    }

    /** The contract orderId names, when it is the user's own (or, if the owner may see it, a house of the user's). */
    private static JsonObject contract(StubServer s, Map<String, String> p, boolean ownerToo) {
        return allowed(s, p, s.need("orders", "id", StubServer.required(p, "orderId"), "合同不存在"), ownerToo);
    }

    private static JsonObject allowed(StubServer s, Map<String, String> p, JsonObject order, boolean ownerToo) {
        String userId = StubServer.text(s.user(p), "id");
        if (!userId.equals(StubServer.text(order, "userId"))
                && !(ownerToo && userId.equals(StubServer.text(house(s, order), "ownerId")))) {
            throw new StubServer.Refusal("E0003", "不是您的合同");
        }
        return order;
    }

    /** The user's contract whose hand-over waits for confirmation. */
    private static JsonObject pending(StubServer s, Map<String, String> p) {
        JsonObject order = contract(s, p, false);
        delivery(s, order);
        if (!"0".equals(StubServer.text(order, "propertyDeliveryStatus"))) {
            throw new StubServer.Refusal("D1002", "交割单不是待确认状态");
        }
        return order;
    }

    private static JsonObject delivery(StubServer s, JsonObject order) {
        return s.need("deliveries", "orderId", StubServer.text(order, "id"), "管家还没有提交物业交割信息");
    }

    private static JsonObject house(StubServer s, JsonObject order) {
        return s.find("houses", "id", StubServer.text(order, "houseId"));
    }

    private static List<JsonObject> bills(StubServer s, JsonObject order) {
        List<JsonObject> bills = s.where("tradeInfos", b -> StubServer.text(order, "id").equals(StubServer.text(b, "orderId")));
        bills.sort(Comparator.comparingInt(b -> b.get("stage").getAsInt()));
        return bills;
    }

    /** The first bill not paid in full, else the last one; null for a contract without bills. */
    private static JsonObject currentBill(StubServer s, JsonObject order) {
        List<JsonObject> bills = bills(s, order);
        for (JsonObject bill : bills) {
            if (paid(bill).compareTo(amount(bill)) < 0) {
                return bill;
            }
        }
        return bills.isEmpty() ? null : bills.get(bills.size() - 1);
    }

    private static List<JsonObject> payments(StubServer s, JsonObject bill) {
        return s.where("payInfos", pay -> StubServer.text(bill, "id").equals(StubServer.text(pay, "tradeInfoId"))
                && "paid".equals(StubServer.text(pay, "status")));
    }

    private static BigDecimal paid(JsonObject bill) {
        return new BigDecimal(StubServer.text(bill, "paidAmount"));
    }

    private static BigDecimal amount(JsonObject bill) {
        return new BigDecimal(StubServer.text(bill, "amount"));
    }

    private static String money(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String page(String title, String... lines) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        for (String line : lines) {
            html.append("<p>").append(line).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses the app's AES-128/ECB under key, from hex written with the digits "0123456789ABCDEF". */
    private static String decrypt(String hex, String key) {
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | NumberFormatException e) {
            throw new StubServer.Refusal("L2003", "门锁密码无法解密");
        }
    }
}
