// Stands in for the app server's endpoints: one small method per path name under /app/ (utils/Constant).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.money;
import static stubserver.Store.newestFirst;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.page;
import static stubserver.Store.str;
import static stubserver.Store.toDouble;

/**
 * The map from a path name (the part after /app/) to the method that answers it. Each answer is
 * {code, text, data}: code 0 on success; a Fail thrown anywhere answers code 1 with its text.
 * To add an endpoint: put its name and a method in the constructor.
 */
public class Handlers {

    /** One endpoint: reads the request, works on the store, answers the reply. */
    public interface Endpoint {
        JsonObject answer(Req q);
    }

    /** A refused request: answered as code 1 with this text. */
    public static class Fail extends RuntimeException {
        public Fail(String text) {
            super(text);
        }
    }

    /** An uploaded file part. */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The form fields and file parts of one request. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        public String get(String name) {
            return params.get(name);
        }

        /** The value, which must be there and not blank. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail("缺少参数：" + name);
            }
            return v.trim();
        }

        public boolean has(String name) {
            String v = params.get(name);
            return v != null && !v.trim().isEmpty();
        }
    }

    public final Map<String, Endpoint> map = new LinkedHashMap<>();
    private final Store store;

    public Handlers(Store store) {
        this.store = store;
        // task lists by role: 1 user, 3 company (with its members), 2 translator, 4 company translator (with its accounts)
        map.put("querymytasks", q -> taskList(q, "myTasksList", false, false));
        map.put("queryAdminTasks", q -> taskList(q, "adminTasksList", false, true));
        map.put("transTransTasks", q -> taskList(q, "transTasksList", true, false));
        map.put("transTransAdminTasks", q -> taskList(q, "transAdminTasksList", true, true));
        map.put("deleteTask", this::deleteTask);
        map.put("querymytaskbyid", this::queryTaskById);
        map.put("queryTaskCard", this::queryTaskCard);
        map.put("confirmfintask", this::confirmFinTask);
        map.put("transFinishTask", q -> moveTask(q, "2", "3", "已通知用户确认完成"));
        map.put("confirmUnFinTask", q -> moveTask(q, "3", "2", "已通知翻译继续完成任务"));
        map.put("queryServicedTrans", this::queryServicedTrans);
        map.put("mobTaskImgUpload", this::taskImgUpload);
        map.put("insertTask", this::insertTask);
        map.put("queryTranslationOrderInfo", this::queryTranslationOrderInfo);
        map.put("queryCompanyMember", this::queryCompanyMember);
        map.put("modifyCompanyMemberName", this::modifyCompanyMemberName);
        map.put("deleteCompanyMember", this::deleteCompanyMember);
        map.put("addCompanyMember", this::addCompanyMember);
        map.put("addCompanyTranslate", this::addCompanyTranslate);
        map.put("queryPhoneSystemUser", this::queryPhoneSystemUser);
        map.put("queryBankCard", this::queryBankCard);
        map.put("insertUserBankCard", this::insertUserBankCard);
        map.put("withDraw", this::withDraw);
        map.put("userInfo", this::userInfo);
        map.put("modifyUserInfo", this::modifyUserInfo);
        map.put("updateCertificate", this::updateCertificate);
        map.put("updateNickname", this::updateNickname);
        map.put("reportTask", this::reportTask);
        map.put("translationScrollUpDown", this::scrollInfo);
        // the endpoints of the other parts of the app
        new LoginHandlers(store, map);
        new OrderHandlers(store, map);
        new CompanyHandlers(store, map);
        new MineHandlers(store, map);
        new SettingsHandlers(store, map);
        new ImHandlers(store, map);
        new RoomHandlers(store, map);
    }

    // ---- replies ----

    public static JsonObject ok(String text, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("text", text);
        r.add("data", data == null ? new JsonObject() : data);
        return r;
    }

    public static JsonObject ok(String text) {
        return ok(text, null);
    }

    public static JsonObject fail(int code, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("text", text);
        r.add("data", new JsonObject());
        return r;
    }

    // ---- lookups that refuse unknown ids ----

    JsonObject user(String userId) {
        JsonObject u = store.user(userId);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    JsonObject task(String tId) {
        JsonObject t = store.byId("tasks", tId);
        if (t == null) {
            throw new Fail("任务不存在");
        }
        return t;
    }

    JsonObject order(String oId) {
        JsonObject o = store.byId("orders", oId);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** A member (or account) of the owner's company. */
    JsonObject member(String ownerId, String memberId) {
        JsonObject m = store.user(memberId);
        if (m == null || !str(m, "parentId").equals(ownerId)) {
            throw new Fail("该成员不存在");
        }
        return m;
    }

    double amount(String value, String text) {
        double v = toDouble(value, -1);
        if (v <= 0) {
            throw new Fail(text);
        }
        return v;
    }

    // ---- views: a stored row plus what the app reads with it ----

    void langs(JsonObject view, JsonObject row) {
        JsonObject from = store.dict("1", str(row, "fromLangId"));
        JsonObject to = store.dict("1", str(row, "toLangId"));
        view.addProperty("fromLangName", str(from, "name"));
        view.addProperty("fromLangEn", str(from, "name_en"));
        view.addProperty("toLangName", str(to, "name"));
        view.addProperty("toLangEn", str(to, "name_en"));
    }

    JsonObject taskView(JsonObject t) {
        JsonObject v = t.deepCopy();
        JsonObject pub = store.user(str(t, "pubId"));
        JsonObject trans = store.user(str(t, "transId"));
        v.addProperty("face", str(pub, "face"));
        v.addProperty("userFace", str(pub, "face"));
        v.addProperty("sex", str(pub, "sex"));
        v.addProperty("userType", str(pub, "userType"));
        v.addProperty("pubAccid", str(pub, "yx_accid"));
        v.addProperty("yx_accid", str(pub, "yx_accid"));
        v.addProperty("transAccid", str(trans, "yx_accid"));
        langs(v, t);
        JsonObject o = store.byId("orders", str(t, "oId"));
        for (String k : new String[]{"orderPrice", "costOrderPrice", "discount", "isNeedPwdFlag", "redPacket"}) {
            v.addProperty(k, str(o, k));
        }
        return v;
    }

    JsonObject orderView(JsonObject o) {
        if (o == null) {
            return null;
        }
        JsonObject v = o.deepCopy();
        JsonObject u = store.user(str(o, "userId"));
        JsonObject trans = store.user(str(o, "transId"));
        v.addProperty("userFace", str(u, "face"));
        v.addProperty("userNickName", str(u, "nickName"));
        v.addProperty("pubAccid", str(u, "yx_accid"));
        v.addProperty("transFace", str(trans, "face"));
        v.addProperty("transNickName", str(trans, "nickName"));
        v.addProperty("transAccid", str(trans, "yx_accid"));
        v.addProperty("status", str(o, "payStatus").equals("1") ? str(o, "payType") : "0");  // the task card reads its pay way here
        langs(v, o);
        return v;
    }

    JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("payPwd");
        return v;
    }

    // ---- tasks ----

    /** byTranslator: tasks the user took, else tasks the user published; withMembers adds the users under it. */
    JsonObject taskList(Req q, String listKey, boolean byTranslator, boolean withMembers) {
        String userId = q.need("userId");
        user(userId);
        List<String> ids = store.ids(userId, withMembers);
        String status = q.get("status");
        String who = byTranslator ? "transId" : "pubId";
        List<JsonObject> rows = newestFirst(store.where("tasks", t -> ids.contains(str(t, who))
                && (status == null || status.isEmpty() || status.equals("-1") || inTab(status, str(t, "status")))), "pubDateTime");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject t : page(rows, q.get("BeginIndex"), q.get("Number"))) {
            JsonObject v = taskView(t);
            if (byTranslator) {  // the translator's own rating flag, as in the translator's order list
                v.addProperty("isAssess", str(store.byId("orders", str(t, "oId")), "transIsAssess").equals("1") ? "1" : "0");
            }
            if (listKey.equals("transAdminTasksList")) {
                v.addProperty("pubPrice", Math.round(num(t, "pubPrice")));  // read as int there
            }
            views.add(v);
        }
        JsonObject data = new JsonObject();
        data.addProperty(listKey + "Count", rows.size());
        data.add(listKey, array(views));
        return ok("查询成功", data);
    }

    /** The tabs of my tasks: "2" in progress (taken, or done by the translator and not yet confirmed), "3" finished. */
    static boolean inTab(String tab, String status) {
        return tab.equals("2") ? status.equals("2") || status.equals("3") : tab.equals("3") ? status.equals("4") : tab.equals(status);
    }

    JsonObject deleteTask(Req q) {
        JsonObject t = task(q.need("tId"));
        if (!str(t, "pubId").equals(q.need("pubId"))) {
            throw new Fail("只能删除自己发布的任务");
        }
        String status = str(t, "status");
        if (status.equals("2") || status.equals("3")) {
            throw new Fail("任务进行中，不能删除");
        }
        JsonObject o = store.byId("orders", str(t, "oId"));
        if (o != null && str(o, "payStatus").equals("0")) {
            store.remove("orders", o);
        } else if (o != null && status.equals("1")) {
            // paid but not taken yet: the money goes back to the publisher's wallet
            store.addMoney(user(str(t, "pubId")), "userWallet", num(o, "costOrderPrice"), "3", "1", "撤销任务退款");
            o.addProperty("status", "5");
        }
        store.remove("tasks", t);
        return ok("删除成功");
    }

    JsonObject queryTaskById(Req q) {
        JsonObject t = task(q.need("tId"));
        JsonObject data = new JsonObject();
        data.add("task", taskView(t));
        data.add("orderInfo", orderView(store.byId("orders", str(t, "oId"))));
        return ok("查询成功", data);
    }

    /** The latest task between the user and the person whose IM account is transAccid, either way round. */
    JsonObject queryTaskCard(Req q) {
        String userId = q.need("userId");
        user(userId);
        JsonObject other = store.find("users", "yx_accid", q.need("transAccid"));
        if (other == null) {
            throw new Fail("对方用户不存在");
        }
        String otherId = str(other, "userId");
        List<JsonObject> rows = newestFirst(store.where("tasks", t ->
                (str(t, "pubId").equals(userId) && str(t, "transId").equals(otherId))
                        || (str(t, "transId").equals(userId) && str(t, "pubId").equals(otherId))), "pubDateTime");
        if (rows.isEmpty()) {
            throw new Fail("暂无任务");
        }
        JsonObject card = taskView(rows.get(0));
        card.addProperty("pubPrice", Math.round(num(card, "pubPrice")));  // read as int there
        card.addProperty("costOrderPrice", Math.round(num(card, "costOrderPrice")));
        JsonObject data = new JsonObject();
        data.add("taskCard", card);
        data.add("orderInfo", orderView(store.byId("orders", str(rows.get(0), "oId"))));
        return ok("查询成功", data);
    }

    /** The publisher confirms: the task is done and the translator is paid the rebate as wage. */
    JsonObject confirmFinTask(Req q) {
        JsonObject t = task(q.need("taskId"));
        String status = str(t, "status");
        if (!status.equals("2") && !status.equals("3")) {
            throw new Fail("任务当前状态不能确认完成");
        }
        t.addProperty("status", "4");
        t.addProperty("finishTime", now());
        JsonObject o = store.byId("orders", str(t, "oId"));
        if (o != null) {
            o.addProperty("status", "4");
            o.addProperty("costTimeReal", now());
        }
        JsonObject trans = store.user(str(t, "transId"));
        if (trans != null) {
            store.addMoney(trans, "nMunWage", num(t, "transRebatePrice"), "1", "2", "任务收入");
        }
        return ok("任务已完成");
    }

    JsonObject moveTask(Req q, String from, String to, String text) {
        JsonObject t = task(q.need("taskId"));
        if (!str(t, "status").equals(from)) {
            throw new Fail("任务当前状态不能进行此操作");
        }
        t.addProperty("status", to);
        return ok(text);
    }

    JsonObject queryServicedTrans(Req q) {
        String userId = q.need("userId");
        user(userId);
        List<String> seen = new ArrayList<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : newestFirst(store.where("tasks", t -> str(t, "pubId").equals(userId)), "pubDateTime")) {
            JsonObject trans = store.user(str(t, "transId"));
            if (trans != null && !seen.contains(str(t, "transId"))) {
                seen.add(str(t, "transId"));
                JsonObject v = new JsonObject();
                v.addProperty("userId", num(trans, "userId").intValue());
                v.addProperty("nickName", str(trans, "nickName"));
                v.addProperty("face", str(trans, "face"));
                v.addProperty("yx_accid", str(trans, "yx_accid"));
                list.add(v);
            }
        }
        JsonObject data = new JsonObject();
        data.add("servicedTrans", array(list));
        return ok("查询成功", data);
    }

    /** Stores the parts; answers their addresses joined by commas. */
    String saveUploads(Req q) {
        if (q.files.isEmpty()) {
            throw new Fail("没有收到图片");
        }
        StringBuilder urls = new StringBuilder();
        for (Upload f : q.files.values()) {
            if (urls.length() > 0) {
                urls.append(",");
            }
            urls.append(store.saveFile(f.filename, f.contentType, f.bytes));
        }
        return urls.toString();
    }

    JsonObject taskImgUpload(Req q) {
        String urls = saveUploads(q);
        JsonObject data = new JsonObject();
        data.addProperty("pubUrl", urls);
        data.addProperty("pubUrl_slt", urls);
        return ok("上传成功", data);
    }

    JsonObject insertTask(Req q) {
        JsonObject u = user(q.need("pubId"));
        double price = amount(q.get("pubPrice"), "任务价格不正确");
        for (String lang : new String[]{"fromLangId", "toLangId"}) {
            if (store.dict("1", q.need(lang)) == null) {
                throw new Fail("语种不存在");
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("pubId", num(u, "userId").intValue());
        t.addProperty("pubName", q.has("pubName") ? q.get("pubName") : str(u, "nickName"));
        t.addProperty("pubTitle", q.need("pubTitle"));
        t.addProperty("pubContent", q.need("pubContent"));
        t.addProperty("pubUrl", q.has("pubUrl") ? q.get("pubUrl") : "");
        t.addProperty("pubUrl_slt", q.has("pubUrl_slt") ? q.get("pubUrl_slt") : "");
        t.addProperty("pubPrice", money(price));
        t.addProperty("compTime", q.need("compTime"));
        t.addProperty("fromLangId", Integer.parseInt(q.need("fromLangId")));
        t.addProperty("toLangId", Integer.parseInt(q.need("toLangId")));
        t.addProperty("remindAccid", q.has("yx_accid") ? q.get("yx_accid") : "");
        JsonObject o = store.publishTask(t);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"oId", "orderNo", "taskId", "orderPrice", "costOrderPrice", "discount", "isNeedPwdFlag", "redPacket"}) {
            info.add(k, o.get(k));
        }
        JsonObject data = new JsonObject();
        data.add("prePayOrderInfo", info);
        return ok("任务发布成功，请支付", data);
    }

    JsonObject queryTranslationOrderInfo(Req q) {
        JsonObject o = order(q.need("oId"));
        JsonObject data = new JsonObject();
        data.add("oId", o.get("oId"));
        data.addProperty("isTransOrder", num(o, "isTransOrder").intValue());
        data.addProperty("levelName", str(o, "levelName"));
        data.addProperty("price", str(o, "price"));
        data.addProperty("costTime", str(o, "costTime"));
        return ok("查询成功", data);
    }

    // ---- company members ----

    JsonObject queryCompanyMember(Req q) {
        String userId = q.need("userId");
        user(userId);
        List<JsonObject> rows = store.members(userId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : page(rows, q.get("BeginIndex"), q.get("Number"))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", num(m, "userId").intValue());
            for (String k : new String[]{"compUserName", "nickName", "phone", "face", "userType"}) {
                v.addProperty(k, str(m, k));
            }
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.addProperty("myCompUserCount", rows.size());
        data.add("myCompUser", array(list));
        return ok("查询成功", data);
    }

    JsonObject modifyCompanyMemberName(Req q) {
        JsonObject m = member(q.need("userId"), q.need("compUserId"));
        m.addProperty("compUserName", q.need("compUserName"));
        return ok("修改成功");
    }

    /** A company translator's account (userType "4") is deleted; a company member only leaves. */
    JsonObject deleteCompanyMember(Req q) {
        JsonObject m = member(q.need("userId"), q.need("compUserId"));
        if ("4".equals(q.get("userType"))) {
            store.remove("users", m);
        } else {
            m.addProperty("parentId", "0");
            m.addProperty("compUserName", "");
        }
        return ok("删除成功");
    }

    /** compAccount: "phone-name,phone-name"; a phone with no account yet gets one. */
    JsonObject addCompanyMember(Req q) {
        String ownerId = q.need("userId");
        JsonObject owner = user(ownerId);
        List<String[]> entries = new ArrayList<>();
        for (String item : q.need("compAccount").split(",")) {
            int dash = item.indexOf('-');
            if (dash <= 0 || dash == item.length() - 1) {
                throw new Fail("成员信息格式不正确：" + item);
            }
            String phone = item.substring(0, dash).replaceAll("\\D", "");
            JsonObject u = store.find("users", "phone", phone);
            String parent = str(u, "parentId");
            if (phone.isEmpty()) {
                throw new Fail("成员信息格式不正确：" + item);
            } else if (u == owner) {
                throw new Fail("不能添加自己为成员");
            } else if (!parent.isEmpty() && !parent.equals("0") && !parent.equals(ownerId)) {
                throw new Fail(phone + "已是其他企业的成员");
            }
            entries.add(new String[]{phone, item.substring(dash + 1).trim()});
        }
        for (String[] e : entries) {
            JsonObject u = store.find("users", "phone", e[0]);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("phone", e[0]);
                u.addProperty("account", e[0]);
                u.addProperty("password", store.setting("memberPassword", "123456"));
                u.addProperty("userType", "1");
                u.addProperty("nickName", e[1]);
                u.addProperty("face", "");
                u.addProperty("userWallet", "0");
                store.insert("users", u);
                u.addProperty("yx_accid", "syl" + str(u, "userId"));
            }
            u.addProperty("parentId", ownerId);
            u.addProperty("compUserName", e[1]);
            u.addProperty("compName", q.has("compName") ? q.get("compName") : str(owner, "compName"));
        }
        return ok("添加成功");
    }

    /** transAccountInfo: account names joined by commas; each becomes a company translator account. */
    JsonObject addCompanyTranslate(Req q) {
        String ownerId = q.need("userId");
        JsonObject owner = user(ownerId);
        List<String> names = new ArrayList<>();
        for (String item : q.need("transAccountInfo").split(",")) {
            String name = item.trim();
            if (name.isEmpty() || names.contains(name) || store.find("users", "account", name) != null) {
                throw new Fail("账号已存在或为空：" + name);
            }
            names.add(name);
        }
        for (String name : names) {
            JsonObject u = new JsonObject();
            u.addProperty("account", name);
            u.addProperty("phone", "");
            u.addProperty("password", store.setting("subAccountPassword", "1234"));
            u.addProperty("userType", "4");
            u.addProperty("nickName", name);
            u.addProperty("face", "");
            u.addProperty("parentId", ownerId);
            u.addProperty("compUserName", name);
            u.addProperty("compName", str(owner, "compName"));
            u.addProperty("nMunWage", "0");
            store.insert("users", u);
            u.addProperty("yx_accid", "syl" + str(u, "userId"));
        }
        return ok("添加成功");
    }

    /** For each phone as sent: "1" when it belongs to an account, else "0". */
    JsonObject queryPhoneSystemUser(Req q) {
        JsonObject info = new JsonObject();
        for (String p : q.need("phoneNumList").split(",")) {
            if (!p.trim().isEmpty()) {
                boolean known = store.find("users", "phone", p.replaceAll("\\D", "")) != null;
                info.addProperty(p, known ? "1" : "0");
            }
        }
        JsonObject data = new JsonObject();
        data.add("PhoneNumInfo", info);
        return ok("查询成功", data);
    }

    // ---- bank card and withdrawal ----

    JsonObject queryBankCard(Req q) {
        String userId = q.need("userId");
        user(userId);
        JsonObject card = store.find("bankCards", "userId", userId);
        JsonObject data = new JsonObject();
        data.addProperty("isBind", card == null ? "0" : "1");
        if (card != null) {
            data.add("bankCard", card);
        }
        return ok(card == null ? "未绑定银行卡" : "查询成功", data);
    }

    /** Stores (or replaces) the user's one card from the form; answers it. */
    JsonObject bindCard(Req q, String userId) {
        String cardNo = q.need("CardNo").replaceAll("\\s", "");
        if (!cardNo.matches("\\d{12,19}")) {
            throw new Fail("银行卡号不正确");
        }
        JsonObject card = store.find("bankCards", "userId", userId);
        if (card == null) {
            card = new JsonObject();
            card.addProperty("userId", Integer.parseInt(userId));
            store.insert("bankCards", card);
        }
        card.addProperty("cardNo", cardNo);
        card.addProperty("openBank", q.need("OpenBank"));
        card.addProperty("prov", q.has("Prov") ? q.get("Prov") : "");
        card.addProperty("city", q.has("City") ? q.get("City") : "");
        card.addProperty("flag", q.has("Flag") ? q.get("Flag") : "");
        card.addProperty("idCard", q.has("idCard") ? q.get("idCard") : "");
        card.addProperty("realName", q.need("realName"));
        card.addProperty("createTime", now());
        return card;
    }

    JsonObject insertUserBankCard(Req q) {
        String userId = q.need("userId");
        user(userId);
        bindCard(q, userId);
        return ok("绑定成功");
    }

    /** moneyType "salary" takes from the wage, "bonus" from the bonus, anything else from the wallet. */
    JsonObject withDraw(Req q) {
        String userId = q.need("userId");
        JsonObject u = user(userId);
        double amount = amount(q.get("TransAmt"), "提现金额不正确");
        String type = q.has("moneyType") ? q.get("moneyType") : "";
        String field = type.equals("salary") ? "nMunWage" : type.equals("bonus") ? "nMunTg" : "userWallet";
        if (num(u, field) < amount) {
            throw new Fail("余额不足");
        }
        JsonObject card = store.find("bankCards", "userId", userId);
        if (card == null || !str(card, "cardNo").equals(q.need("CardNo").replaceAll("\\s", ""))) {
            card = bindCard(q, userId);
        }
        store.addMoney(u, field, -amount, "101", "6", "提现");
        JsonObject w = new JsonObject();
        w.addProperty("userId", Integer.parseInt(userId));
        w.addProperty("amount", money(amount));
        w.addProperty("moneyType", type);
        w.addProperty("cardNo", str(card, "cardNo"));
        w.addProperty("realName", str(card, "realName"));
        w.addProperty("status", "0");
        w.addProperty("createTime", now());
        store.insert("withdrawals", w);
        return ok("提现申请已提交");
    }

    // ---- profile ----

    JsonObject userInfo(Req q) {
        JsonObject data = new JsonObject();
        data.add("userInfo", userView(user(q.need("userId"))));
        return ok("查询成功", data);
    }

    JsonObject modifyUserInfo(Req q) {
        JsonObject u = user(q.need("userId"));
        if (q.has("phoneNum")) {
            JsonObject other = store.find("users", "phone", q.get("phoneNum"));
            if (other != null && other != u) {
                throw new Fail("该手机号已被使用");
            }
        }
        String userType = q.get("userType");
        if (userType != null && userType.matches("[0-4]")) {
            u.addProperty("userType", userType);
        }
        // form key -> stored field
        String[][] keys = {{"face", "face"}, {"descrip", "descrip"}, {"nickname", "nickName"}, {"sex", "sex"},
                {"country", "country"}, {"email", "email"}, {"lang", "lang"}, {"addr", "addr"}, {"tags", "tags"},
                {"url", "url"}, {"realName", "realName"}, {"idCardType", "idCardType"}, {"idCardNumber", "idCardNumber"},
                {"phoneNum", "phone"}, {"remark", "remark"}, {"compName", "compName"}, {"areaCode", "areaCode"},
                {"compNameEn", "compNameEn"}};
        for (String[] k : keys) {
            if (q.has(k[0])) {
                u.addProperty(k[1], q.get(k[0]).trim());
            }
        }
        return ok("修改成功");
    }

    JsonObject updateCertificate(Req q) {
        String userId = q.need("userId");
        user(userId);
        String urls = saveUploads(q);
        JsonObject c = new JsonObject();
        c.addProperty("userId", Integer.parseInt(userId));
        c.addProperty("url", urls);
        c.addProperty("createTime", now());
        store.insert("certificates", c);
        JsonObject data = new JsonObject();
        data.addProperty("url", urls);
        return ok("上传成功", data);
    }

    JsonObject updateNickname(Req q) {
        JsonObject u = user(q.need("userId"));
        String nick = q.need("nickName");
        if (nick.length() > 20) {
            throw new Fail("昵称不能超过20个字");
        }
        u.addProperty("nickName", nick);
        if (q.has("face")) {
            u.addProperty("face", q.get("face"));
        }
        return ok("设置成功");
    }

    JsonObject reportTask(Req q) {
        String userId = q.need("userId");
        user(userId);
        JsonObject t = task(q.need("taskId"));
        JsonObject r = new JsonObject();
        r.addProperty("userId", Integer.parseInt(userId));
        r.add("taskId", t.get("tId"));
        r.addProperty("content", q.need("content"));
        r.addProperty("createTime", now());
        store.insert("reports", r);
        return ok("举报成功");
    }

    /** The latest publications (discribe "0") and takings (discribe "1") of paid tasks. */
    JsonObject scrollInfo(Req q) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject t : store.where("tasks", t -> !str(t, "status").equals("0"))) {
            events.add(event(t, "pubId", "0", "pubDateTime"));
            if (!str(t, "receiveTime").isEmpty()) {
                events.add(event(t, "transId", "1", "receiveTime"));
            }
        }
        int count = Store.toInt(store.setting("scrollCount", "10"), 10);
        List<JsonObject> list = page(newestFirst(events, "createTime"), "0", String.valueOf(count));
        JsonObject data = new JsonObject();
        data.add("queryAllPublishTarns", array(list));
        return ok("查询成功", data);
    }

    JsonObject event(JsonObject t, String who, String discribe, String timeKey) {
        JsonObject u = store.user(str(t, who));
        JsonObject e = new JsonObject();
        e.add("tId", t.get("tId"));
        e.addProperty("nickName", str(u, "nickName"));
        e.addProperty("face", str(u, "face"));
        e.addProperty("discribe", discribe);
        e.addProperty("createTime", str(t, timeKey));
        return e;
    }
}
