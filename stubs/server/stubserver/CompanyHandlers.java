// Stands in for the app server's company member, company page and label endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Translation companies (userType "4" accounts that are nobody's member) are recommended with their
 * page, languages and levels; a user's call to one creates a waiting translation order
 * (isTransOrder 1, transId 0) for the company's translator accounts, which ImHandlers lets a
 * translator accept or refuse.
 */
class CompanyHandlers {
    private final Store store;

    CompanyHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
        map.put("queryRecom", this::queryRecom);
        map.put("translationPrice", this::translationPrice);
        map.put("matchAboutTranslate", this::matchAboutTranslate);
        map.put("userCancelOrderBefore", this::userCancelOrderBefore);
    }

    private JsonObject user(String userId) {
        JsonObject u = store.user(userId);
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        return u;
    }

    private JsonObject level(String levelId) {
        JsonObject l = store.byId("levels", levelId);
        if (l == null) {
            throw new Handlers.Fail("翻译等级不存在");
        }
        return l;
    }

    /** The company's target language: its toLangId, Chinese (dictionary 1) when it has none. */
    private JsonObject targetLanguage(JsonObject company) {
        JsonObject lang = store.dict("1", str(company, "toLangId").isEmpty() ? "1" : str(company, "toLangId"));
        return lang == null ? new JsonObject() : lang;
    }

    /** A page about the company, made once from its data and served from the files. */
    private String page(JsonObject c) {
        if (str(c, "compUrl").isEmpty()) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + str(c, "compName") + "</title></head><body><h2>"
                    + str(c, "compName") + "</h2><p>" + str(c, "compNameEn") + "</p><p>" + str(c, "descrip")
                    + "</p><p>" + str(c, "tags") + "</p></body></html>";
            c.addProperty("compUrl", store.saveFile("company" + str(c, "userId") + ".html", "text/html; charset=utf-8",
                    html.getBytes(StandardCharsets.UTF_8)));
        }
        return str(c, "compUrl");
    }

    JsonObject queryRecom(Handlers.Req q) {
        user(q.need("userId"));
        StringBuilder levelIds = new StringBuilder();
        StringBuilder levelNames = new StringBuilder();
        for (JsonObject l : store.table("levels")) {
            levelIds.append(levelIds.length() == 0 ? "" : ",").append(str(l, "id"));
            levelNames.append(levelNames.length() == 0 ? "" : ",").append(str(l, "levelName"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.where("users", u -> str(u, "userType").equals("4")
                && (str(u, "parentId").isEmpty() || str(u, "parentId").equals("0")) && !str(u, "compName").isEmpty())) {
            JsonObject target = targetLanguage(c);
            JsonArray langs = new JsonArray();
            for (JsonObject d : store.where("dicts", d -> str(d, "type").equals("1") && !str(d, "id").equals(str(target, "id")))) {
                JsonObject lang = new JsonObject();
                lang.addProperty("id", num(d, "id").intValue());
                lang.addProperty("name", str(d, "name"));
                langs.add(lang);
            }
            JsonObject v = new JsonObject();
            v.addProperty("userId", num(c, "userId").intValue());
            for (String k : new String[]{"face", "compName", "compNameEn", "nickName", "yx_accid"}) {
                v.addProperty(k, str(c, k));
            }
            v.addProperty("tagsName", str(c, "tags"));
            v.addProperty("url", page(c));
            v.addProperty("toLangId", str(target, "id"));
            v.addProperty("toLangName", str(target, "name"));
            v.addProperty("levelIds", levelIds.toString());
            v.addProperty("levelNames", levelNames.toString());
            v.add("langs", langs);
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("recomComps", array(list));
        return Handlers.ok("查询成功", data);
    }

    /** The price per minute of a translation level. */
    JsonObject translationPrice(Handlers.Req q) {
        JsonObject l = level(q.need("levelId"));
        JsonObject data = new JsonObject();
        data.addProperty("price", str(l, "price"));
        data.addProperty("levelName", str(l, "levelName"));
        return Handlers.ok("查询成功", data);
    }

    /** A user calls a company (toAccids: its IM account): a waiting order for its translators. */
    JsonObject matchAboutTranslate(Handlers.Req q) {
        JsonObject caller = user(q.need("userId"));
        JsonObject company = store.find("users", "yx_accid", q.need("toAccids"));
        if (company == null) {
            throw new Handlers.Fail("企业不存在");
        }
        if (company == caller) {
            throw new Handlers.Fail("自己不能联系自己！");
        }
        StringBuilder accids = new StringBuilder();
        for (JsonObject t : store.members(str(company, "userId"))) {
            if (str(t, "userType").equals("4") && !str(t, "yx_accid").isEmpty()) {
                accids.append(accids.length() == 0 ? "" : ",").append(str(t, "yx_accid"));
            }
        }
        if (accids.length() == 0) {
            throw new Handlers.Fail("该企业暂无翻译，请稍后再试");
        }
        JsonObject l = level(q.need("levelId"));
        JsonObject order = new JsonObject();
        order.addProperty("userId", num(caller, "userId").intValue());
        order.addProperty("pubId", num(caller, "userId").intValue());
        order.addProperty("transId", 0);
        order.addProperty("compId", num(company, "userId").intValue());
        order.addProperty("orderType", "2");
        order.addProperty("isTransOrder", 1);
        order.addProperty("transType", q.has("transType") ? q.get("transType") : "company_translation");
        order.addProperty("status", "0");
        order.addProperty("payStatus", "0");
        order.addProperty("levelId", num(l, "id").intValue());
        order.addProperty("levelName", str(l, "levelName"));
        order.addProperty("price", str(l, "price"));
        for (String k : new String[]{"orderPrice", "discount", "costOrderPrice", "transRebatePrice"}) {
            order.addProperty(k, "0");
        }
        order.addProperty("isNeedPwdFlag", store.setting("isNeedPwdFlag", "1"));
        order.addProperty("redPacket", store.hasRedPacket(str(caller, "userId")) ? "1" : "0");
        order.addProperty("isAssess", "0");
        order.addProperty("fromLangId", Store.toInt(q.need("fromId"), 0));
        order.addProperty("toLangId", Store.toInt(q.need("toId"), 0));
        order.addProperty("costTime", "0");
        order.addProperty("toAccids", accids.toString());
        order.addProperty("createTime", now());
        store.insert("orders", order);
        order.addProperty("orderNo", now().replaceAll("\\D", "") + num(order, "oId").intValue());
        JsonObject data = new JsonObject();
        data.addProperty("oId", num(order, "oId").intValue());
        data.addProperty("toAccids", accids.toString());
        data.addProperty("levelName", str(l, "levelName"));
        data.addProperty("price", str(l, "price"));
        return Handlers.ok("已为您呼叫企业翻译", data);
    }

    /** The caller cancels before a translator accepts (status "5"). */
    JsonObject userCancelOrderBefore(Handlers.Req q) {
        String userId = q.need("userId");
        JsonObject o = store.byId("orders", q.need("orderId"));
        if (o == null || !str(o, "userId").equals(userId) || str(o, "isDelete").equals("1")) {
            throw new Handlers.Fail("订单不存在");
        }
        if (num(o, "transId").intValue() != 0) {
            throw new Handlers.Fail("翻译官已接单");
        }
        o.addProperty("status", "5");
        return Handlers.ok("订单已取消");
    }
}
