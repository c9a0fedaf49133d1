// Stands in for the app server's order and payment endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.money;
import static stubserver.Store.newestFirst;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.page;
import static stubserver.Store.str;

class OrderHandlers {
    private final Store store;

    OrderHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
        map.put("common", this::common);
        // order lists by role: 1 user, 3 company (with its members), 2 translator, 4 company translator (with its accounts)
        map.put("personalUserOrder", q -> orderList(q, "myOrderList", false, false));
        map.put("enterpriseUserOrder", q -> orderList(q, "adminOrderList", false, true));
        map.put("translatorOrder", q -> orderList(q, "transOrderList", true, false));
        map.put("enterpriseTranslatorOrder", q -> orderList(q, "transAdminOrdersList", true, true));
        map.put("deleteOrder", this::deleteOrder);
        map.put("userEvaluation", this::userEvaluation);
        map.put("orderIdInfo", this::orderIdInfo);
        map.put("noFinishOrder", q -> map.get("unFinishOrder").answer(q));
        map.put("taskIdInfo", q -> map.get("querymytaskbyid").answer(q));
        map.put("walletPayment", q -> accountPayment(q, false));
        map.put("qyPayment", q -> accountPayment(q, true));
        map.put("alipayPayment", q -> thirdPayment(q, "3"));
        map.put("weChatPayment", q -> thirdPayment(q, "2"));
        map.put("unionPayment", q -> thirdPayment(q, "4"));
        map.put("checkPayPwd", this::checkPayPwd);
        map.put("setPayPwd", this::setPayPwd);
        map.put("modifyPhone", this::modifyPhone);
        map.put("queryRedPacket", this::queryRedPacket);
    }

    private JsonObject user(String userId) {
        JsonObject u = store.user(userId);
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        return u;
    }

    private JsonObject order(String oId) {
        JsonObject o = store.byId("orders", oId);
        if (o == null || str(o, "isDelete").equals("1")) {
            throw new Handlers.Fail("订单不存在");
        }
        return o;
    }

    /** The order of a task ("1": the app sends the task id) or the order itself. */
    private JsonObject order(String isWhich, String id) {
        if ("1".equals(isWhich)) {
            JsonObject t = store.byId("tasks", id);
            if (t == null) {
                throw new Handlers.Fail("任务不存在");
            }
            return order(str(t, "oId"));
        }
        return order(id);
    }

    /** Dictionary entries of one type (1 languages, 2 labels, 5 and 6 rating tags). */
    private JsonObject common(Handlers.Req q) {
        String type = q.need("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : store.where("dicts", d -> str(d, "type").equals(type))) {
            JsonObject v = d.deepCopy();
            v.remove("type");
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("dictsList", array(list));
        return Handlers.ok("查询成功", data);
    }

    // ---- orders ----

    /** The order as the viewer sees it: the other party's face and name, and the viewer's own rating flag. */
    private JsonObject orderView(JsonObject o, boolean byTranslator) {
        JsonObject v = o.deepCopy();
        JsonObject other = store.user(str(o, byTranslator ? "userId" : "transId"));
        if (other == null) {
            other = store.user(str(o, "userId"));
        }
        v.addProperty("face", str(other, "face"));
        v.addProperty("nickName", str(other, "nickName"));
        if (byTranslator) {
            v.addProperty("isAssess", str(o, "transIsAssess").equals("1") ? "1" : "0");
        }
        for (String side : new String[]{"from", "to"}) {
            JsonObject lang = store.dict("1", str(o, side + "LangId"));
            v.addProperty(side + "LangName", str(lang, "name"));
            v.addProperty(side + "LangEn", str(lang, "name_en"));
        }
        return v;
    }

    private JsonObject orderList(Handlers.Req q, String listKey, boolean byTranslator, boolean withMembers) {
        String userId = q.need("userId");
        user(userId);
        List<String> ids = store.ids(userId, withMembers);
        String payStatus = q.get("payStatus");
        String who = byTranslator ? "transId" : "userId";
        List<JsonObject> rows = newestFirst(store.where("orders", o -> ids.contains(str(o, who))
                && !str(o, "isDelete").equals("1")
                && (payStatus == null || payStatus.isEmpty() || payStatus.equals("-1") || payStatus.equals(str(o, "payStatus")))), "createTime");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : page(rows, q.get("BeginIndex"), q.get("Number"))) {
            views.add(orderView(o, byTranslator));
        }
        JsonObject data = new JsonObject();
        data.addProperty(listKey + "Count", rows.size());
        data.add(listKey, array(views));
        return Handlers.ok("查询成功", data);
    }

    /** Hides a paid order from the lists. */
    private JsonObject deleteOrder(Handlers.Req q) {
        JsonObject o = order(q.need("oId"));
        if (str(o, "payStatus").equals("0")) {
            throw new Handlers.Fail("未支付的订单不能删除");
        }
        o.addProperty("isDelete", "1");
        return Handlers.ok("删除成功");
    }

    /** otherId is the rater when a party of the order, else the order's user rates (after paying). */
    private JsonObject userEvaluation(Handlers.Req q) {
        JsonObject o = q.has("orderId") ? order(q.get("orderId")) : order("1", q.need("taskTid"));
        if (str(o, "payStatus").equals("0")) {
            throw new Handlers.Fail("订单未支付，不能评价");
        }
        String content = q.need("content");
        int star = Math.max(0, Math.min(5, Store.toInt(q.get("star"), 0)));
        boolean byTranslator = str(o, "transId").equals(q.get("otherId")) && !str(o, "transId").equals("0");
        String flag = byTranslator ? "transIsAssess" : "isAssess";
        if (str(o, flag).equals("1")) {
            throw new Handlers.Fail("您已评价过该订单");
        }
        o.addProperty(flag, "1");
        JsonObject t = store.byId("tasks", str(o, "taskId"));
        if (t != null && !byTranslator) {
            t.addProperty("isAssess", "1");
        }
        JsonObject e = new JsonObject();
        e.addProperty("orderId", num(o, "oId").intValue());
        e.addProperty("fromId", num(o, byTranslator ? "transId" : "userId").intValue());
        e.addProperty("toId", num(o, byTranslator ? "userId" : "transId").intValue());
        e.addProperty("star", star);
        e.addProperty("content", content);
        e.addProperty("createTime", now());
        store.insert("evaluations", e);
        return Handlers.ok("评价成功");
    }

    private JsonObject orderIdInfo(Handlers.Req q) {
        JsonObject data = new JsonObject();
        data.add("orderInfo", orderView(order(q.need("oId")), false));
        return Handlers.ok("查询成功", data);
    }

    // ---- payment ----

    /** What the payer owes: the order's price less the chosen red packet (markRedBag "RED_PACKET": none). */
    private double amount(JsonObject o, JsonObject packet) {
        double cost = num(o, "costOrderPrice");
        return packet == null ? cost : Math.max(0, cost - num(packet, "amount"));
    }

    private JsonObject packet(Handlers.Req q, JsonObject o, JsonObject payer) {
        String mark = q.get("markRedBag");
        if (mark == null || mark.isEmpty() || mark.equals("RED_PACKET")) {
            return null;
        }
        JsonObject r = store.byId("redPackets", mark);
        if (r == null || !usable(r, str(payer, "userId"), num(o, "costOrderPrice"))) {
            throw new Handlers.Fail("红包不可用");
        }
        return r;
    }

    private static boolean usable(JsonObject r, String userId, double price) {
        return str(r, "userId").equals(userId) && str(r, "isUsed").equals("0")
                && str(r, "expireTime").compareTo(now()) > 0 && num(r, "minPrice") <= price;
    }

    /** The payer's own unpaid order. */
    private JsonObject payableOrder(Handlers.Req q, JsonObject payer) {
        JsonObject o = order(q.get("isWhich"), q.need("orderId"));
        if (!str(o, "userId").equals(str(payer, "userId"))) {
            throw new Handlers.Fail("只能支付自己的订单");
        }
        if (!str(o, "payStatus").equals("0")) {
            throw new Handlers.Fail("订单已支付");
        }
        return o;
    }

    /** Wallet, or the company account of the payer's company: the balance falls and the order is paid. */
    private JsonObject accountPayment(Handlers.Req q, boolean company) {
        JsonObject payer = user(q.need("userId"));
        JsonObject o = payableOrder(q, payer);
        JsonObject packet = packet(q, o, payer);
        double amount = amount(o, packet);
        JsonObject account = payer;
        if (company) {
            String parentId = str(payer, "parentId");
            if (parentId.isEmpty() || parentId.equals("0")) {
                throw new Handlers.Fail("您不是企业成员，不能使用企业账户支付");
            }
            account = user(parentId);
        } else if (str(o, "isNeedPwdFlag").equals("1")) {
            if (!str(payer, "payPwdChecked").equals("1")) {
                throw new Handlers.Fail("请先输入支付密码");
            }
            payer.remove("payPwdChecked");
        }
        if (num(account, "userWallet") < amount) {
            throw new Handlers.Fail(company ? "企业账户余额不足" : "余额不足");
        }
        store.addMoney(account, "userWallet", -amount, "100", "1", company ? "企业账户支付订单" : "余额支付订单");
        if (packet != null) {
            packet.addProperty("isUsed", "1");
            o.addProperty("redPacketId", num(packet, "id").intValue());
        }
        o.addProperty("payPrice", money(amount));
        o.addProperty("payTime", now());
        store.payOrder(o, company ? "5" : "1");
        return Handlers.ok("支付成功");
    }

    /** Alipay, WeChat, UnionPay: a pending payment whose outcome only the payment company could report. */
    private JsonObject thirdPayment(Handlers.Req q, String payType) {
        JsonObject payer = user(q.need("userId"));
        JsonObject o = payableOrder(q, payer);
        JsonObject packet = packet(q, o, payer);
        String amount = money(amount(o, packet));
        JsonObject p = new JsonObject();
        p.addProperty("orderId", num(o, "oId").intValue());
        p.addProperty("userId", num(payer, "userId").intValue());
        p.addProperty("payType", payType);
        p.addProperty("amount", amount);
        p.addProperty("redPacketId", packet == null ? "" : str(packet, "id"));
        p.addProperty("status", "0");
        p.addProperty("createTime", now());
        store.insert("payments", p);
        // The trade number built here from the order number and payment id is sent back as
        // prepay_id and as tn, and sign holds only that number and the amount with no signature.
        // WeChat Pay issues prepay_id and UnionPay issues tn from their own servers, so in this
        // stub the payment companies are never contacted.
        String no = str(o, "orderNo") + "P" + str(p, "id");
        JsonObject data = new JsonObject();
        data.addProperty("sign", "out_trade_no=" + no + "&total_amount=" + amount);
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        data.addProperty("prepay_id", no);
        data.addProperty("tn", no);
        data.addProperty("result", "");
        return Handlers.ok("下单成功", data);
    }

    // ---- pay password, phone, red packets ----

    private static boolean payPwdMatches(JsonObject u, String given) {
        String pwd = str(u, "payPwd");
        return given != null && !pwd.isEmpty() && (given.equals(pwd) || given.equalsIgnoreCase(Store.md5(pwd)));
    }

    private JsonObject checkPayPwd(Handlers.Req q) {
        JsonObject u = user(q.need("userId"));
        if (!str(u, "isSetPayPwd").equals("1")) {
            throw new Handlers.Fail("请先设置支付密码");
        }
        if (!payPwdMatches(u, q.get("payPwd"))) {
            throw new Handlers.Fail("支付密码错误");
        }
        u.addProperty("payPwdChecked", "1");
        return Handlers.ok("验证成功");
    }

    /** A first pay password, or a new one when the old one is given right. */
    private JsonObject setPayPwd(Handlers.Req q) {
        JsonObject u = user(q.need("userId"));
        if (str(u, "isSetPayPwd").equals("1") && !payPwdMatches(u, q.get("oldPayPwd"))) {
            throw new Handlers.Fail("原支付密码错误");
        }
        String pwd = q.need("payPwd");
        if (!pwd.matches("\\d{6}")) {
            throw new Handlers.Fail("支付密码须为6位数字");
        }
        u.addProperty("payPwd", pwd);
        u.addProperty("isSetPayPwd", "1");
        u.addProperty("payPwdChecked", "1");
        return Handlers.ok("支付密码设置成功");
    }

    private JsonObject modifyPhone(Handlers.Req q) {
        JsonObject u = user(q.need("userId"));
        if (!Store.passwordMatches(u, q.get("password"))) {
            throw new Handlers.Fail("登录密码错误");
        }
        String phone = q.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Handlers.Fail("手机号格式不正确");
        }
        JsonObject other = store.find("users", "phone", phone);
        if (other != null && other != u) {
            throw new Handlers.Fail("该手机号已被使用");
        }
        if (str(u, "account").equals(str(u, "phone"))) {
            u.addProperty("account", phone);
        }
        u.addProperty("phone", phone);
        return Handlers.ok("手机号修改成功");
    }

    /** All of the user's red packets, or with pubPrice only those usable for that price. */
    private JsonObject queryRedPacket(Handlers.Req q) {
        String userId = q.need("userId");
        user(userId);
        double price = Store.toDouble(q.get("pubPrice"), -1);
        List<JsonObject> rows = store.where("redPackets", r -> str(r, "userId").equals(userId)
                && (price < 0 || usable(r, userId, price)));
        JsonObject data = new JsonObject();
        data.add("redPacketList", array(rows));
        return Handlers.ok("查询成功", data);
    }
}
