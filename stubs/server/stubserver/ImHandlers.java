// Stands in for the app server's translation call and notice endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * A translation order waits (transId 0) until a translator accepts it; translators who refuse are
 * kept in the orderRefusals table.
 */
class ImHandlers {
    private final Store store;

    ImHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
        map.put("translateMeetOrder", this::translateMeetOrder);
        map.put("translateRefuseOrder", this::translateRefuseOrder);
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
        o.addProperty("startTime", now());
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
}
