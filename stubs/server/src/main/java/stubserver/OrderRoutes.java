package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stand-in server paths for orders, bills, payments and WeChat pay.
 * A bill (tradeInfos row) is paid in one or more payments (payInfos rows). WeChat pay opens a
 * "pending" payment; only {@link #markPaid} (a test's own call) makes it "wxpaid", and the next
 * result query records it as the bill's next payment ("paid").
 * A bill's status: 0 未开启 (a later stage), 1 待支付 (due now), 2 已支付. A part payment leaves it
 * 1, still payable; only a full payment makes it 2.
 */
class OrderRoutes {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String PARTNER_ID = "1000000001";

    static void register(StubServer s) {
        s.route("rest/order/getOrderListByUserId", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonArray list = new JsonArray();
            for (JsonObject order : s.where("orders", o -> userId.equals(StubServer.text(o, "userId")))) {
                JsonObject house = house(s, order);
                JsonObject row = new JsonObject();
                row.addProperty("orderId", order.get("id").getAsInt());
                row.addProperty("address", StubServer.text(house, "address"));
                row.addProperty("orderNum", StubServer.text(order, "orderNum"));
                row.addProperty("startTime", StubServer.text(order, "startTime"));
                row.addProperty("endTime", StubServer.text(order, "endTime"));
                row.addProperty("rentPrice", StubServer.text(order, "rentPrice"));
                row.addProperty("housePicture", cover(s, house));
                row.addProperty("payType", order.get("payType").getAsInt());
                row.addProperty("stewardStatus", order.get("stewardStatus").getAsInt());
                row.addProperty("status", order.get("status").getAsInt());
                list.add(row);
            }
            return StubServer.ok(list);
        });
        s.route("rest/order/getOrderDetailByOrderId", p -> {
            JsonObject order = order(s, StubServer.text(s.user(p), "id"), StubServer.required(p, "orderId"), true);
            JsonObject house = house(s, order);
            JsonObject tenant = s.find("users", "id", StubServer.text(order, "userId"));
            BigDecimal rentTotal = num(order, "rentPrice").multiply(new BigDecimal(order.get("period").getAsInt()));
            BigDecimal paid = BigDecimal.ZERO;
            for (JsonObject bill : s.where("tradeInfos", b -> StubServer.text(order, "id").equals(StubServer.text(b, "orderId")))) {
                paid = paid.add(num(bill, "paidAmount"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("houseId", house.get("id").getAsInt());
            data.addProperty("houseCoverUrl", cover(s, house));
            data.addProperty("houseAddress", StubServer.text(house, "address"));
            data.addProperty("houseRent", StubServer.text(order, "rentPrice"));
            data.addProperty("stewardStatus", order.get("stewardStatus").getAsInt());
            data.addProperty("status", order.get("status").getAsInt());
            data.addProperty("orderNum", StubServer.text(order, "orderNum"));
            data.addProperty("startTime", StubServer.text(order, "startTime"));
            data.addProperty("endTime", StubServer.text(order, "endTime"));
            data.addProperty("paymentMethod", StubServer.text(order, "payType"));
            data.addProperty("amount", money(rentTotal.add(num(order, "pledgeAmount")).add(num(order, "serviceCharge"))));
            data.addProperty("name", StubServer.text(tenant, "name"));
            data.addProperty("cardNum", StubServer.text(tenant, "cardNum"));
            data.addProperty("phoneNum", StubServer.text(tenant, "phone"));
            data.addProperty("realRentAmount", StubServer.text(order, "rentPrice"));
            data.addProperty("serviceCharge", StubServer.text(order, "serviceCharge"));
            data.addProperty("pledgeAmount", StubServer.text(order, "pledgeAmount"));
            data.addProperty("payAmount", money(paid));
            data.addProperty("payTime", StubServer.text(order, "payTime"));
            data.addProperty("brand", StubServer.text(house, "brand"));
            data.addProperty("period", order.get("period").getAsInt());
            data.addProperty("rentTotalAmount", money(rentTotal));
            data.addProperty("contractUrls", s.link("page/orderContract?orderId=" + StubServer.text(order, "id")));
            return StubServer.ok(data);
        });
        s.route("page/orderContract", p -> {
            JsonObject order = s.need("orders", "id", StubServer.required(p, "orderId"), "订单不存在");
            return "<html><body><h3>租赁合同 " + StubServer.text(order, "contractNum") + "</h3><p>房屋："
                    + StubServer.text(house(s, order), "address") + "</p><p>承租人："
                    + StubServer.text(s.find("users", "id", StubServer.text(order, "userId")), "name") + "</p><p>租期："
                    + StubServer.text(order, "startTime") + "至" + StubServer.text(order, "endTime") + "</p><p>月租金："
                    + StubServer.text(order, "rentPrice") + "元</p></body></html>";
        });
        s.route("rest/order/getTradeInfoListByOrderId", p -> {
            JsonObject order = order(s, StubServer.text(s.user(p), "id"), StubServer.required(p, "orderId"), false);
            JsonArray list = new JsonArray();
            for (JsonObject bill : s.where("tradeInfos", b -> StubServer.text(order, "id").equals(StubServer.text(b, "orderId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", bill.get("id").getAsInt());
                row.addProperty("type", bill.get("type").getAsInt());
                row.addProperty("stage", bill.get("stage").getAsInt());
                row.addProperty("status", bill.get("status").getAsInt());
                row.addProperty("remainingAmount", money(remaining(bill)));
                row.addProperty("endPayTime", StubServer.text(bill, "endPayTime"));
                list.add(row);
            }
            return StubServer.ok(list);
        });
        s.route("rest/order/getTradeInfoDetail", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonObject bill = s.need("tradeInfos", "id", StubServer.required(p, "tradeInfoId"), "账单不存在");
            JsonObject order = order(s, userId, StubServer.text(bill, "orderId"), true);
            JsonObject house = house(s, order);
            int interval = payInterval(order);
            JsonObject data = new JsonObject();
            data.addProperty("houseId", house.get("id").getAsInt());
            data.addProperty("tradeInfoId", bill.get("id").getAsInt());
            data.addProperty("houseCoverUrl", cover(s, house));
            data.addProperty("remainingAmount", money(remaining(bill)));
            data.addProperty("houseAddress", StubServer.text(house, "address"));
            data.addProperty("type", bill.get("type").getAsInt());
            data.addProperty("status", bill.get("status").getAsInt());
            data.addProperty("amount", StubServer.text(bill, "amount"));
            data.addProperty("pledgeAmount", StubServer.text(order, "pledgeAmount"));
            data.addProperty("downPayment", StubServer.text(bill, "amount"));
            data.addProperty("rentAmount", money(num(order, "rentPrice").multiply(new BigDecimal(interval))));
            data.addProperty("endPayTime", StubServer.text(bill, "endPayTime"));
            data.addProperty("stage", bill.get("stage").getAsInt());
            data.addProperty("paymentMethod", order.get("payType").getAsInt());
            data.addProperty("contractNum", StubServer.text(order, "contractNum"));
            data.addProperty("paidAmount", StubServer.text(bill, "paidAmount"));
            data.addProperty("orderPayNum", String.valueOf(payments(s, StubServer.text(bill, "id")).size()));
            data.addProperty("payInterval", interval);
            data.addProperty("realRentAmount", StubServer.text(order, "rentPrice"));
            data.addProperty("brand", StubServer.text(house, "brand"));
            data.addProperty("stewardStatus", StubServer.text(order, "stewardStatus"));
            data.addProperty("serviceCharge", StubServer.text(order, "serviceCharge"));
            return StubServer.ok(data);
        });
        s.route("rest/order/getPayInfoListByTradeInfoId", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonArray list = new JsonArray();
            JsonObject bill = s.find("tradeInfos", "id", p.get("tradeInfoId"));
            if (bill != null && mayRead(s, userId, s.find("orders", "id", StubServer.text(bill, "orderId")))) {
                for (JsonObject pay : payments(s, StubServer.text(bill, "id"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", StubServer.text(pay, "id"));
                    row.addProperty("payNum", pay.get("payNum").getAsInt());
                    row.addProperty("amount", StubServer.text(pay, "amount"));
                    list.add(row);
                }
            }
            return StubServer.ok(list);
        });
        s.route("rest/order/queryPayInfoDetail", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonObject pay = s.need("payInfos", "id", StubServer.required(p, "payInfoId"), "支付记录不存在");
            JsonObject bill = s.find("tradeInfos", "id", StubServer.text(pay, "tradeInfoId"));
            order(s, userId, StubServer.text(bill, "orderId"), true);
            if (!"paid".equals(StubServer.text(pay, "status"))) {
                throw new StubServer.Refusal("E0001", "支付记录不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("realAmount", StubServer.text(pay, "amount"));
            data.addProperty("payChannel", StubServer.text(pay, "payChannel"));
            data.addProperty("formtCreateTime", StubServer.text(pay, "payTime"));
            data.addProperty("outTradeNo", StubServer.text(pay, "outTradeNo"));
            data.addProperty("tradeNo", StubServer.text(pay, "tradeNo"));
            return StubServer.ok(data);
        });
        s.route("rest/landlordTransfer/getTransferListByOrderId", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonObject order = s.need("orders", "id", StubServer.required(p, "orderId"), "订单不存在");
            if (!userId.equals(StubServer.text(house(s, order), "ownerId"))) {
                throw new StubServer.Refusal("E0003", "不是您的房源的订单");
            }
            JsonArray list = new JsonArray();
            for (JsonObject transfer : s.where("transfers", t -> StubServer.text(order, "id").equals(StubServer.text(t, "orderId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("stage", transfer.get("stage").getAsInt());
                row.addProperty("amount", StubServer.text(transfer, "amount"));
                row.addProperty("transferTime", StubServer.text(transfer, "transferTime"));
                row.addProperty("status", transfer.get("status").getAsInt());
                list.add(row);
            }
            return StubServer.ok(list);
        });
        s.route("rest/weChatPay/getWeChatPayParamVth", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonObject bill = s.need("tradeInfos", "id", StubServer.required(p, "tradeInfoId"), "账单不存在");
            order(s, userId, StubServer.text(bill, "orderId"), false);
            BigDecimal amount;
            try {
                amount = new BigDecimal(StubServer.required(p, "money"));
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            if (amount.signum() <= 0) {
                throw new StubServer.Refusal("E0004", "支付金额有误");
            }
            if (amount.compareTo(remaining(bill)) > 0) {
                throw new StubServer.Refusal("E0004", "支付金额不能大于待支付金额");
            }
            long id = s.nextId("payInfos");
            JsonObject pay = new JsonObject();
            pay.addProperty("id", id);
            pay.addProperty("tradeInfoId", bill.get("id").getAsInt());
            pay.addProperty("amount", money(amount));
            pay.addProperty("payChannel", "2");
            pay.addProperty("outTradeNo", "WX" + id);
            pay.addProperty("status", "pending");
            pay.addProperty("payNo", "P" + id);
            s.table("payInfos").add(pay);
            JsonObject data = new JsonObject();
            data.addProperty("appid", APP_ID);
            data.addProperty("partnerid", PARTNER_ID);
            // The prepay id is made up here from a fresh token, while WeChat Pay issues it in
            // answer to the merchant's unified-order request.
            data.addProperty("prepayid", "wx" + StubServer.newToken());
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", StubServer.newToken());
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", sign(data));
            data.addProperty("payNo", "P" + id);
            return StubServer.ok(data);
        });
        s.route("rest/weChatPay/queryPayResultVT", p -> {
            String userId = StubServer.text(s.user(p), "id");
            JsonObject bill = s.need("tradeInfos", "id", StubServer.required(p, "tradeInfoId"), "账单不存在");
            order(s, userId, StubServer.text(bill, "orderId"), false);
            JsonObject pay = s.find("payInfos", "payNo", p.get("payNo"));
            if (pay == null || !StubServer.text(bill, "id").equals(StubServer.text(pay, "tradeInfoId"))) {
                throw new StubServer.Refusal("E0001", "支付单不存在");
            }
            if ("pending".equals(StubServer.text(pay, "status"))) {
                return StubServer.envelope("P1002", "支付未完成", null);
            }
            if ("wxpaid".equals(StubServer.text(pay, "status"))) {
                pay.addProperty("payNum", payments(s, StubServer.text(bill, "id")).size() + 1);
                pay.addProperty("status", "paid");
                BigDecimal paid = num(bill, "paidAmount").add(num(pay, "amount"));
                bill.addProperty("paidAmount", money(paid));
                bill.addProperty("status", paid.compareTo(num(bill, "amount")) >= 0 ? 2 : 1);
            }
            return StubServer.envelope("P1001", "支付成功", null);
        });
    }

    /** WeChat has taken the pending payment payNo: it gets WeChat's trade number and time. */
    static void markPaid(StubServer s, String payNo) {
        JsonObject pay = s.find("payInfos", "payNo", payNo);
        if (pay == null || !"pending".equals(StubServer.text(pay, "status"))) {
            throw new IllegalArgumentException("no pending payment " + payNo);
        }
        pay.addProperty("status", "wxpaid");
        pay.addProperty("tradeNo", "42" + String.format("%08d", pay.get("id").getAsLong()));
        pay.addProperty("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** The order, when the user is its tenant or, if landlord, the owner of its house. */
    private static JsonObject order(StubServer s, String userId, String orderId, boolean landlord) {
        JsonObject order = s.need("orders", "id", orderId, "订单不存在");
        if (landlord ? !mayRead(s, userId, order) : !userId.equals(StubServer.text(order, "userId"))) {
            throw new StubServer.Refusal("E0003", "不是您的订单");
        }
        return order;
    }

    private static boolean mayRead(StubServer s, String userId, JsonObject order) {
        return userId.equals(StubServer.text(order, "userId")) || userId.equals(StubServer.text(house(s, order), "ownerId"));
    }

    private static JsonObject house(StubServer s, JsonObject order) {
        return s.find("houses", "id", StubServer.text(order, "houseId"));
    }

    private static String cover(StubServer s, JsonObject house) {
        return s.link(house.getAsJsonArray("pictures").get(0).getAsString());
    }

    /** The recorded payments of a bill, in payNum order as recorded. */
    private static List<JsonObject> payments(StubServer s, String tradeInfoId) {
        return s.where("payInfos", r -> tradeInfoId.equals(StubServer.text(r, "tradeInfoId")) && "paid".equals(StubServer.text(r, "status")));
    }

    private static BigDecimal remaining(JsonObject bill) {
        return num(bill, "amount").subtract(num(bill, "paidAmount"));
    }

    /** Months of rent one bill covers, by pay type: 1 monthly, 2 all at once, 3 half-yearly, 4 yearly, 5 quarterly. */
    private static int payInterval(JsonObject order) {
        int[] months = {1, order.get("period").getAsInt(), 6, 12, 3};
        return months[order.get("payType").getAsInt() - 1];
    }

    private static BigDecimal num(JsonObject row, String key) {
        return new BigDecimal(StubServer.text(row, key));
    }

    private static String money(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    /** WeChat's app-pay sign: MD5 of the sorted fields, upper case. */
    private static String sign(JsonObject fields) {
        // The string joins the six app-pay fields in key order and is hashed as is, while WeChat's
        // v2 signing appends "&key=" and the merchant's API key before the MD5, so a sign made
        // here would not pass WeChat's own check.
        String text = "appid=" + StubServer.text(fields, "appid") + "&noncestr=" + StubServer.text(fields, "noncestr")
                + "&package=" + StubServer.text(fields, "package") + "&partnerid=" + StubServer.text(fields, "partnerid")
                + "&prepayid=" + StubServer.text(fields, "prepayid") + "&timestamp=" + StubServer.text(fields, "timestamp");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
