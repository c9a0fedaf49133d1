// Stands in for the app server's translation call and notice endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import static stubserver.Store.money;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * A translation order waits (transId 0) until a translator accepts it; translators who refuse are
 * kept in the orderRefusals table. The accepted call's service runs from startService to
 * stopService, and every minute begun costs the order's price per minute.
 */
class ImHandlers {
    private final Store store;

    ImHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
        map.put("translateMeetOrder", this::translateMeetOrder);
        map.put("translateRefuseOrder", this::translateRefuseOrder);
        map.put("startService", this::startService);
        map.put("stopService", this::stopService);
    }

    private JsonObject order(Handlers.Req q) {
        JsonObject o = store.byId("orders", q.need("orderId"));
        if (o == null || str(o, "isDelete").equals("1")) {
            throw new Handlers.Fail("订单不存在");
        }
        return o;
    }

    private JsonObject translator(Handlers.Req q) {
        JsonObject u = store.user(q.need("userId"));
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        return u;
    }

    private JsonObject translateMeetOrder(Handlers.Req q) {
        JsonObject o = order(q);
        JsonObject u = translator(q);
        int transId = num(o, "transId").intValue();
        if (str(o, "status").equals("5")) {
            throw new Handlers.Fail("用户已取消订单");
        }
        if (transId != 0 && transId != num(u, "userId").intValue()) {
            throw new Handlers.Fail("该订单已被其他翻译官抢走了");
        }
        o.addProperty("transId", num(u, "userId").intValue());
        o.addProperty("status", "2");
        o.addProperty("receiveTime", now());
        if (q.has("teamId")) {
            o.addProperty("teamId", q.get("teamId"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("oId", num(o, "oId").intValue());
        return Handlers.ok("接单成功", data);
    }

    private JsonObject translateRefuseOrder(Handlers.Req q) {
        JsonObject o = order(q);
        JsonObject u = translator(q);
        JsonObject refusal = new JsonObject();
        refusal.addProperty("oId", num(o, "oId").intValue());
        refusal.addProperty("userId", num(u, "userId").intValue());
        refusal.addProperty("time", now());
        store.insert("orderRefusals", refusal);
        return Handlers.ok("已拒绝该订单");
    }

    /** An accepted order (status "2") of which the asking user is the caller or the translator. */
    private JsonObject inService(Handlers.Req q) {
        JsonObject o = order(q);
        String userId = q.need("userId");
        if (!str(o, "status").equals("2") || !(str(o, "userId").equals(userId) || str(o, "transId").equals(userId))) {
            throw new Handlers.Fail("订单不在服务中");
        }
        return o;
    }

    private JsonObject startService(Handlers.Req q) {
        inService(q).addProperty("startTime", now());
        return Handlers.ok("服务已开始");
    }

    /** stopType: "1" the caller hung up, "2" the translator. */
    private JsonObject stopService(Handlers.Req q) {
        JsonObject o = inService(q);
        long millis;
        try {
            millis = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(o, "startTime")).getTime();
        } catch (ParseException e) {
            throw new Handlers.Fail("服务尚未开始");
        }
        long minutes = Math.max(1, (millis + 59999) / 60000);
        double price = num(o, "price") * minutes;
        o.addProperty("endTime", now());
        o.addProperty("stopType", q.get("stopType"));
        o.addProperty("status", "4");
        o.addProperty("costTime", minutes + "分钟");
        o.addProperty("orderPrice", money(price));
        o.addProperty("discount", "1");
        o.addProperty("costOrderPrice", money(price));
        o.addProperty("transRebatePrice", money(price * Store.toDouble(store.setting("transRebateRate", "0.8"), 0.8)));
        return Handlers.ok("服务已结束，时长" + minutes + "分钟");
    }
}
