// Stands in for the app server's wallet, fans, follows, profile, recharge and record endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.money;
import static stubserver.Store.newestFirst;
import static stubserver.Store.now;
import static stubserver.Store.page;
import static stubserver.Store.str;
import static stubserver.Store.toDouble;

class MineHandlers {
    private final Store store;

    MineHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
        map.put("queryMoney", this::queryMoney);
        map.put("unFinishOrder", q -> unFinishOrder(user(q)));
        map.put("switchRole", this::switchRole);
        map.put("fanFollowCount", this::fanFollowCount);
        map.put("fanList", q -> followRows(q, "otherId", "userId", "myFansList", "Fans"));
        map.put("followList", q -> followRows(q, "userId", "otherId", "myAttentionList", "Attention"));
        map.put("fanListNoPage", q -> inRoom(q, followRows(q, "otherId", "userId", "myFansListNoPage", "Fans"), "myFansListNoPage", "Fans"));
        map.put("followListNoPage", q -> inRoom(q, followRows(q, "userId", "otherId", "myAttentionListNoPage", "Attention"), "myAttentionListNoPage", "Attention"));
        map.put("addFollow", this::addFollow);
        map.put("cancelFollow", this::cancelFollow);
        map.put("isTeacher", this::isTeacher);
        map.put("homepage", this::homepage);
        map.put("teacherInfo", this::teacherInfo);
        map.put("transactionRecord", this::transactionRecord);
        map.put("prePayment", this::prePayment);
        map.put("uploadFaceImage", this::uploadFaceImage);
    }

    private JsonObject user(Handlers.Req q) {
        JsonObject u = store.user(q.need("userId"));
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        return u;
    }

    private JsonObject queryMoney(Handlers.Req q) {
        JsonObject u = user(q);
        boolean tuesday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY;
        JsonObject data = new JsonObject();
        data.addProperty("userWallet", money(Store.num(u, "userWallet")));
        data.addProperty("nMunWage", money(Store.num(u, "nMunWage")));
        data.addProperty("nMunTg", money(Store.num(u, "nMunTg")));
        data.addProperty("chargeIsOpen_Android", store.setting("chargeIsOpen_Android", "1"));
        data.addProperty("txIsOpen", store.setting("txIsOpen", "1"));
        data.addProperty("txIsTues", store.setting("txIsTues", tuesday ? "1" : "0"));
        data.addProperty("isVip", str(u, "isVip").isEmpty() ? "0" : str(u, "isVip"));
        data.addProperty("isShowRecord", store.setting("isShowRecord", "1"));
        return Handlers.ok("查询成功", data);
    }

    /** The user's orders not paid yet. */
    private JsonObject unFinishOrder(JsonObject u) {
        String userId = str(u, "userId");
        List<JsonObject> rows = newestFirst(store.where("orders", o -> str(o, "userId").equals(userId)
                && str(o, "payStatus").equals("0")), "createTime");
        JsonObject data = new JsonObject();
        data.add("unFinishOrder", array(rows));
        return Handlers.ok("查询成功", data);
    }

    /** Between user (1) and translator (2); a user with unpaid orders cannot become a translator. */
    private JsonObject switchRole(Handlers.Req q) {
        JsonObject u = user(q);
        String to = q.need("userType");
        String from = str(u, "userType");
        if (!(from.equals("1") && to.equals("2")) && !(from.equals("2") && to.equals("1"))) {
            throw new Handlers.Fail("当前身份不能切换");
        }
        if (to.equals("2") && unFinishOrder(u).getAsJsonObject("data").getAsJsonArray("unFinishOrder").size() > 0) {
            throw new Handlers.Fail("您还有未付款的订单");
        }
        u.addProperty("userType", to);
        JsonObject info = u.deepCopy();
        info.remove("password");
        info.remove("payPwd");
        JsonObject data = new JsonObject();
        data.add("userInfo", info);
        return Handlers.ok("切换成功", data);
    }

    private JsonObject fanFollowCount(Handlers.Req q) {
        String userId = str(user(q), "userId");
        int follows = store.where("follows", f -> str(f, "userId").equals(userId)).size();
        int fans = store.where("follows", f -> str(f, "otherId").equals(userId)).size();
        JsonObject data = new JsonObject();
        data.addProperty("attentionAndFansCount", follows + "/" + fans);
        return Handlers.ok("查询成功", data);
    }

    private boolean follows(String userId, String otherId) {
        return !store.where("follows", f -> str(f, "userId").equals(userId) && str(f, "otherId").equals(otherId)).isEmpty();
    }

    /** me: the column holding the user; other: the person shown. Mark "1" when both follow each other. */
    private JsonObject followRows(Handlers.Req q, String me, String other, String listKey, String suffix) {
        String userId = str(user(q), "userId");
        List<JsonObject> rows = newestFirst(store.where("follows", f -> str(f, me).equals(userId)), "createTime");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : page(rows, q.get("BeginIndex"), q.get("Number"))) {
            JsonObject p = store.user(str(f, other));
            JsonObject v = new JsonObject();
            v.addProperty("userId" + suffix, Store.num(p, "userId").intValue());
            v.addProperty("nickName" + suffix, str(p, "nickName"));
            v.addProperty("face" + suffix, str(p, "face"));
            v.addProperty("accid" + suffix, str(p, "yx_accid"));
            v.addProperty("mark", follows(str(f, "otherId"), str(f, "userId")) ? "1" : "0");
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.addProperty(listKey + "Count", rows.size());
        data.add(listKey, array(list));
        return Handlers.ok("查询成功", data);
    }

    /** The whole list of followRows, each row marked inRoom "1" when that person is in the room roomId. */
    private JsonObject inRoom(Handlers.Req q, JsonObject reply, String listKey, String suffix) {
        String roomId = q.need("roomId");
        for (com.google.gson.JsonElement e : reply.getAsJsonObject("data").getAsJsonArray(listKey)) {
            String id = str(e.getAsJsonObject(), "userId" + suffix);
            boolean in = !store.where("roomMembers", m -> str(m, "roomId").equals(roomId) && str(m, "userId").equals(id)).isEmpty();
            e.getAsJsonObject().addProperty("inRoom", in ? "1" : "0");
        }
        return reply;
    }

    private JsonObject addFollow(Handlers.Req q) {
        String userId = str(user(q), "userId");
        String otherId = q.need("otherId");
        if (store.user(otherId) == null || otherId.equals(userId)) {
            throw new Handlers.Fail("不能关注该用户");
        }
        if (follows(userId, otherId)) {
            throw new Handlers.Fail("已关注");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", Integer.parseInt(userId));
        f.addProperty("otherId", Integer.parseInt(otherId));
        f.addProperty("createTime", now());
        store.insert("follows", f);
        return Handlers.ok("关注成功");
    }

    private JsonObject cancelFollow(Handlers.Req q) {
        String userId = str(user(q), "userId");
        String otherId = q.need("otherId");
        List<JsonObject> rows = store.where("follows", f -> str(f, "userId").equals(userId) && str(f, "otherId").equals(otherId));
        if (rows.isEmpty()) {
            throw new Handlers.Fail("未关注该用户");
        }
        store.remove("follows", rows.get(0));
        return Handlers.ok("已取消关注");
    }

    private JsonObject isTeacher(Handlers.Req q) {
        JsonObject t = store.find("teachers", "userId", str(user(q), "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("isTeacher", t == null ? "-1" : str(t, "id"));
        return Handlers.ok("查询成功", data);
    }

    /** The profile of the IM account accid (the user's own without it), with follow and fan counts. */
    private JsonObject homepage(Handlers.Req q) {
        JsonObject u = q.has("accid") ? store.find("users", "yx_accid", q.get("accid")) : user(q);
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"nickName", "face", "sex", "userType", "descrip", "lang", "country", "tags"}) {
            info.addProperty(k, str(u, k));
        }
        String id = str(u, "userId");
        info.addProperty("attentionCount", store.where("follows", f -> str(f, "userId").equals(id)).size());
        info.addProperty("fansCount", store.where("follows", f -> str(f, "otherId").equals(id)).size());
        JsonObject data = new JsonObject();
        data.add("userInfo", info);
        return Handlers.ok("查询成功", data);
    }

    private JsonObject teacherInfo(Handlers.Req q) {
        JsonObject u = q.has("accid") ? store.find("users", "yx_accid", q.get("accid")) : user(q);
        JsonObject t = u == null ? null : store.find("teachers", "userId", str(u, "userId"));
        if (t == null) {
            throw new Handlers.Fail("该用户不是导师");
        }
        JsonObject info = t.deepCopy();
        info.addProperty("nickName", str(u, "nickName"));
        info.addProperty("face", str(u, "face"));
        JsonObject data = new JsonObject();
        data.add("teacherInfo", info);
        return Handlers.ok("查询成功", data);
    }

    /** The user's wallet records of one mark ("2" wage, "6" withdrawals), newest first. */
    private JsonObject transactionRecord(Handlers.Req q) {
        String userId = str(user(q), "userId");
        String mark = q.need("mark");
        List<JsonObject> rows = newestFirst(store.where("records", r -> str(r, "userId").equals(userId)
                && str(r, "mark").equals(mark)), "time");
        JsonObject data = new JsonObject();
        data.add("qbChargeCostLog", array(page(rows, q.get("BeginIndex"), q.get("Number"))));
        return Handlers.ok("查询成功", data);
    }

    /** A recharge order, unpaid until a payment SDK reports it paid; answers what each SDK needs. */
    private JsonObject prePayment(Handlers.Req q) {
        String userId = str(user(q), "userId");
        double price = toDouble(q.get("price"), -1);
        if (price <= 0) {
            throw new Handlers.Fail("充值金额不正确");
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", Integer.parseInt(userId));
        r.addProperty("price", money(price));
        r.addProperty("rechargeType", q.need("rechargeType"));
        r.addProperty("payStatus", "0");
        r.addProperty("createTime", now());
        store.insert("recharges", r);
        String no = "CZ" + now().replaceAll("\\D", "") + str(r, "id");
        r.addProperty("orderNo", no);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", no);
        data.addProperty("price", money(price));
        data.addProperty("sign", "orderNo=" + no + "&price=" + money(price));
        data.addProperty("tn", no);
        data.addProperty("prepay_id", no);
        data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return Handlers.ok("下单成功", data);
    }

    /** Keeps the picked avatar; the profile takes its address when saved. */
    private JsonObject uploadFaceImage(Handlers.Req q) {
        user(q);
        if (q.files.isEmpty()) {
            throw new Handlers.Fail("没有收到图片");
        }
        Handlers.Upload f = q.files.values().iterator().next();
        JsonObject data = new JsonObject();
        data.addProperty("url", store.saveFile(f.filename, f.contentType, f.bytes));
        return Handlers.ok("上传成功", data);
    }
}
