// Stands in for the app server's sign-in, registration and the task bar endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.newestFirst;
import static stubserver.Store.num;
import static stubserver.Store.page;
import static stubserver.Store.str;

class LoginHandlers {
    private final Store store;

    LoginHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
        map.put("login", this::login);
        map.put("register", this::register);
        map.put("queryTaskBar", this::queryTaskBar);
        map.put("receiveTask", this::receiveTask);
        map.put("currentTask", this::currentTask);
    }

    /** The account (a company translator's) or the phone, with its password. */
    private JsonObject login(Handlers.Req q) {
        String phone = q.need("phone");
        JsonObject u = store.find("users", "account", phone);
        if (u == null) {
            u = store.find("users", "phone", phone);
        }
        if (u == null) {
            throw new Handlers.Fail("该账号不存在，请先注册");
        }
        if (!Store.passwordMatches(u, q.need("password"))) {
            throw new Handlers.Fail("账号或密码错误");
        }
        return Handlers.ok("登录成功", userInfo(u));
    }

    /** A new account is a visitor (userType "0") until it picks a role. */
    private JsonObject register(Handlers.Req q) {
        String phone = q.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Handlers.Fail("手机号格式不正确");
        }
        if (store.find("users", "phone", phone) != null || store.find("users", "account", phone) != null) {
            throw new Handlers.Fail("该手机号已注册");
        }
        String password = q.need("password");
        JsonObject u = new JsonObject();
        u.addProperty("account", phone);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("areaCode", q.has("globalRoaming") ? q.get("globalRoaming") : "86");
        u.addProperty("userType", "0");
        u.addProperty("nickName", "");
        u.addProperty("sex", "1");
        u.addProperty("face", "");
        u.addProperty("parentId", "0");
        u.addProperty("status", "1");
        u.addProperty("isNewUser", "1");
        u.addProperty("isSetPayPwd", "0");
        u.addProperty("isVip", "0");
        u.addProperty("url", "");
        u.addProperty("compName", "");
        u.addProperty("compUserName", "");
        u.addProperty("userWallet", "0");
        u.addProperty("nMunWage", "0");
        u.addProperty("nMunTg", "0");
        store.insert("users", u);
        u.addProperty("yx_accid", "syl" + str(u, "userId"));
        u.addProperty("yx_token", Store.md5(phone + Store.now()));
        return Handlers.ok("注册成功", userInfo(u));
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("payPwd");
        JsonObject data = new JsonObject();
        data.add("userInfo", v);
        return data;
    }

    /** Paid tasks (status 1 open, 2-4 taken), filtered by words and languages; priceSort "1" cheapest first, "2" dearest first. */
    private JsonObject queryTaskBar(Handlers.Req q) {
        String words = q.has("keyWords") ? q.get("keyWords").trim() : "";
        String from = q.has("fromLangId") ? q.get("fromLangId") : "";
        String to = q.has("toLangId") ? q.get("toLangId") : "";
        List<JsonObject> rows = newestFirst(store.where("tasks", t -> !str(t, "status").equals("0")
                && (words.isEmpty() || str(t, "pubTitle").contains(words) || str(t, "pubContent").contains(words))
                && (from.isEmpty() || from.equals(str(t, "fromLangId")))
                && (to.isEmpty() || to.equals(str(t, "toLangId")))), "pubDateTime");
        if ("1".equals(q.get("priceSort"))) {
            rows.sort(Comparator.comparing(t -> num(t, "pubPrice")));
        } else if ("2".equals(q.get("priceSort"))) {
            rows.sort(Comparator.comparing((JsonObject t) -> num(t, "pubPrice")).reversed());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : page(rows, q.get("BeginIndex"), q.get("Number"))) {
            list.add(taskRow(t));
        }
        JsonObject data = new JsonObject();
        data.add("tasksList", array(list));
        return Handlers.ok("查询成功", data);
    }

    private JsonObject taskRow(JsonObject t) {
        JsonObject v = t.deepCopy();
        JsonObject pub = store.user(str(t, "pubId"));
        JsonObject from = store.dict("1", str(t, "fromLangId"));
        JsonObject to = store.dict("1", str(t, "toLangId"));
        v.addProperty("face", str(pub, "face"));
        v.addProperty("sex", str(pub, "sex"));
        v.addProperty("fromLangName", str(from, "name"));
        v.addProperty("fromLangEn", str(from, "name_en"));
        v.addProperty("toLangName", str(to, "name"));
        v.addProperty("toLangEn", str(to, "name_en"));
        return v;
    }

    /** A translator's task in progress (status 2) or waiting for the publisher's confirmation (3). */
    private JsonObject current(String userId) {
        List<JsonObject> rows = newestFirst(store.where("tasks", t -> str(t, "transId").equals(userId)
                && (str(t, "status").equals("2") || str(t, "status").equals("3"))), "receiveTime");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private JsonObject receiveTask(Handlers.Req q) {
        JsonObject u = store.user(q.need("userId"));
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        if (!str(u, "userType").equals("2") && !str(u, "userType").equals("4")) {
            throw new Handlers.Fail("只有翻译官才能领取任务");
        }
        JsonObject t = store.byId("tasks", q.need("taskId"));
        if (t == null) {
            throw new Handlers.Fail("任务不存在");
        }
        if (!str(t, "status").equals("1")) {
            throw new Handlers.Fail("该任务已被领取");
        }
        if (str(t, "pubId").equals(str(u, "userId"))) {
            throw new Handlers.Fail("不能领取自己发布的任务");
        }
        if (current(str(u, "userId")) != null) {
            throw new Handlers.Fail("请先完成当前任务");
        }
        store.receiveTask(t, u);
        return Handlers.ok("领取成功");
    }

    private JsonObject currentTask(Handlers.Req q) {
        String userId = q.need("userId");
        if (store.user(userId) == null) {
            throw new Handlers.Fail("用户不存在");
        }
        JsonObject t = current(userId);
        JsonObject data = new JsonObject();
        if (t != null) {
            data.add("currentTask", taskRow(t));
        }
        return Handlers.ok(t == null ? "暂无当前任务" : "查询成功", data);
    }
}
