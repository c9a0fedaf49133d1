// Stands in for the app server's exchange room, culture and summer camp endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.page;
import static stubserver.Store.str;
import static stubserver.Store.toInt;

/**
 * rooms: areaId, userId (owner), rName, language, roomInfo, totalNumber, createTime (ms);
 * roomMembers: roomId, userId, yx_accid, face, nickName, speakStatus ("0", "1" applying, "2" speaking, "5" gagged);
 * roomNotices: roomId, userId, content, gag, time; summerCamp: date, fileType ("1" picture, "2" video), url.
 */
class RoomHandlers {
    private final Store store;

    RoomHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
        // seeded rooms opened when the server started
        for (JsonObject r : store.table("rooms")) {
            if (!r.has("createTime")) {
                r.addProperty("createTime", System.currentTimeMillis());
            }
        }
        map.put("queryRoom", this::queryRoom);
        map.put("createRoom", this::createRoom);
        map.put("addReduceMember", this::addReduceMember);
        map.put("isOwner", this::isOwner);
        map.put("queryRoomMember", this::queryRoomMember);
        map.put("queryNotices", this::queryNotices);
        map.put("speakStatus", this::speakStatus);
        map.put("hangSpeak", this::hangSpeak);
        map.put("cancelSpeak", this::cancelSpeak);
        map.put("openOrStopTyping", this::openOrStopTyping);
        map.put("dissolutionRoom", this::dissolutionRoom);
        map.put("queryUserInfoByAccid", this::queryUserInfoByAccid);
        map.put("summerCampDay", this::summerCampDay);
        map.put("summerCamp", this::summerCamp);
    }

    private JsonObject user(String userId) {
        JsonObject u = store.user(userId);
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        return u;
    }

    private JsonObject room(Handlers.Req q) {
        JsonObject r = store.byId("rooms", q.need("roomId"));
        if (r == null) {
            throw new Handlers.Fail("房间不存在或已解散");
        }
        return r;
    }

    private List<JsonObject> members(JsonObject room) {
        return store.where("roomMembers", m -> str(m, "roomId").equals(str(room, "id")));
    }

    private JsonObject member(JsonObject room, String key, String value) {
        for (JsonObject m : members(room)) {
            if (str(m, key).equals(value)) {
                return m;
            }
        }
        return null;
    }

    private JsonObject memberByAccid(JsonObject room, Handlers.Req q) {
        JsonObject m = member(room, "yx_accid", q.need("yx_accid"));
        if (m == null) {
            throw new Handlers.Fail("该成员不在房间中");
        }
        return m;
    }

    private void ownerOnly(JsonObject room, Handlers.Req q) {
        if (!str(room, "userId").equals(q.need("userId"))) {
            throw new Handlers.Fail("只有房主可以操作");
        }
    }

    private void notice(JsonObject room, JsonObject member, String content, boolean gag) {
        JsonObject n = new JsonObject();
        n.add("roomId", room.get("id"));
        n.addProperty("nickName", str(member, "nickName"));
        n.addProperty("face", str(member, "face"));
        n.addProperty("yx_accid", str(member, "yx_accid"));
        n.addProperty("content", content);
        n.addProperty("gag", gag);
        n.addProperty("time", now());
        store.insert("roomNotices", n);
    }

    private void setStatus(JsonObject room, JsonObject m, String from, String to, String content, String refused) {
        if (from != null && !from.equals(str(m, "speakStatus"))) {
            throw new Handlers.Fail(refused);
        }
        m.addProperty("speakStatus", to);
        notice(room, m, content, to.equals("5"));
    }

    /** Rooms of an area whose name holds content, newest first; createTime answers how long a room has been open. */
    private JsonObject queryRoom(Handlers.Req q) {
        String areaId = q.need("areaId");
        String content = q.has("content") ? q.get("content").trim() : "";
        List<JsonObject> rows = store.where("rooms", r -> str(r, "areaId").equals(areaId) && str(r, "rName").contains(content));
        Collections.sort(rows, (a, b) -> Double.compare(num(b, "createTime"), num(a, "createTime")));
        long nowMs = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : page(rows, q.get("index"), q.get("number"))) {
            JsonObject owner = store.user(str(r, "userId"));
            JsonObject v = new JsonObject();
            v.add("rId", r.get("id"));
            v.add("userId", r.get("userId"));
            v.addProperty("rName", str(r, "rName"));
            v.addProperty("language", str(r, "language"));
            v.addProperty("face", str(owner, "face"));
            v.addProperty("nickName", str(owner, "nickName"));
            v.addProperty("createTime", nowMs - num(r, "createTime").longValue());
            v.addProperty("number", members(r).size());
            v.add("totalNumber", r.get("totalNumber"));
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("roomList", array(list));
        return Handlers.ok("查询成功", data);
    }

    /** The owner is the room's first member. */
    private JsonObject createRoom(Handlers.Req q) {
        String userId = q.need("userId");
        JsonObject owner = user(userId);
        String name = q.need("roomName");
        int total = toInt(q.need("roomCount"), 0);
        if (name.length() > 20) {
            throw new Handlers.Fail("房间名称不能超过20个字");
        } else if (total < 2 || total > 50) {
            throw new Handlers.Fail("房间人数须为2到50人");
        }
        JsonObject r = new JsonObject();
        r.addProperty("areaId", q.need("areaId"));
        r.addProperty("userId", Integer.parseInt(userId));
        r.addProperty("rName", name);
        r.addProperty("language", q.need("roomType"));
        r.addProperty("roomInfo", q.has("roomInfo") ? q.get("roomInfo") : "");
        r.addProperty("totalNumber", total);
        r.addProperty("createTime", System.currentTimeMillis());
        store.insert("rooms", r);
        notice(r, join(r, owner, null, null), "创建了房间", false);
        JsonObject data = new JsonObject();
        data.add("rId", r.get("id"));
        data.addProperty("rName", name);
        return Handlers.ok("创建成功", data);
    }

    private JsonObject join(JsonObject room, JsonObject u, String face, String nickName) {
        JsonObject m = new JsonObject();
        m.add("roomId", room.get("id"));
        m.add("userId", u.get("userId"));
        m.addProperty("yx_accid", str(u, "yx_accid"));
        m.addProperty("face", face == null || face.isEmpty() ? str(u, "face") : face);
        m.addProperty("nickName", nickName == null || nickName.isEmpty() ? str(u, "nickName") : nickName);
        m.addProperty("speakStatus", "0");
        return store.insert("roomMembers", m);
    }

    /** addReduce "1" enters (refused when the room is full), "-1" leaves. */
    private JsonObject addReduceMember(Handlers.Req q) {
        JsonObject room = room(q);
        String userId = q.need("userId");
        JsonObject u = user(userId);
        JsonObject m = member(room, "userId", userId);
        if ("1".equals(q.get("addReduce"))) {
            if (m != null) {
                return Handlers.ok("已在房间中");
            } else if (members(room).size() >= num(room, "totalNumber")) {
                throw new Handlers.Fail("房间人数已满");
            }
            notice(room, join(room, u, q.get("face"), q.get("nickName")), "进入了房间", false);
            return Handlers.ok("进入房间成功");
        }
        if (m != null) {
            store.remove("roomMembers", m);
            notice(room, m, "离开了房间", false);
        }
        return Handlers.ok("已离开房间");
    }

    private JsonObject isOwner(Handlers.Req q) {
        JsonObject data = new JsonObject();
        data.addProperty("isOwner", str(room(q), "userId").equals(q.need("userId")) ? "1" : "0");
        return Handlers.ok("查询成功", data);
    }

    private JsonObject queryRoomMember(Handlers.Req q) {
        JsonObject data = new JsonObject();
        data.add("roomMember", array(members(room(q))));
        return Handlers.ok("查询成功", data);
    }

    /** The latest 50 notices, oldest first. */
    private JsonObject queryNotices(Handlers.Req q) {
        JsonObject room = room(q);
        List<JsonObject> rows = store.where("roomNotices", n -> str(n, "roomId").equals(str(room, "id")));
        JsonObject data = new JsonObject();
        data.add("noticeList", array(rows.subList(Math.max(0, rows.size() - 50), rows.size())));
        return Handlers.ok("查询成功", data);
    }

    /** flag "1": a member applies to speak; "2" / "0": the owner lets an applicant speak or refuses. */
    private JsonObject speakStatus(Handlers.Req q) {
        JsonObject room = room(q);
        JsonObject m = memberByAccid(room, q);
        String flag = q.need("flag");
        if (flag.equals("1")) {
            if (!str(m, "userId").equals(q.need("userId"))) {
                throw new Handlers.Fail("只能为自己申请发言");
            }
            setStatus(room, m, "0", "1", "申请发言", str(m, "speakStatus").equals("5") ? "您已被禁言" : "当前不能申请发言");
        } else {
            ownerOnly(room, q);
            boolean sure = flag.equals("2");
            setStatus(room, m, "1", sure ? "2" : "0", sure ? "开始发言" : "的发言申请未通过", "该成员没有申请发言");
        }
        return Handlers.ok("操作成功");
    }

    /** The owner, or the speaker himself, ends a speech. */
    private JsonObject hangSpeak(Handlers.Req q) {
        JsonObject room = room(q);
        JsonObject m = memberByAccid(room, q);
        if (!str(m, "userId").equals(q.need("userId"))) {
            ownerOnly(room, q);
        }
        setStatus(room, m, "2", "0", "结束了发言", "该成员没有在发言");
        return Handlers.ok("已挂断");
    }

    private JsonObject cancelSpeak(Handlers.Req q) {
        JsonObject room = room(q);
        JsonObject m = member(room, "userId", q.need("userId"));
        if (m == null) {
            throw new Handlers.Fail("您不在房间中");
        }
        setStatus(room, m, "1", "0", "取消了发言申请", "您没有申请发言");
        return Handlers.ok("已取消申请");
    }

    /** status "0" gags a member, "1" lets him speak again. */
    private JsonObject openOrStopTyping(Handlers.Req q) {
        JsonObject room = room(q);
        ownerOnly(room, q);
        JsonObject m = memberByAccid(room, q);
        if (str(m, "userId").equals(str(room, "userId"))) {
            throw new Handlers.Fail("不能禁言自己");
        }
        if ("1".equals(q.get("status"))) {
            setStatus(room, m, "5", "0", "被房主解除禁言", "该成员没有被禁言");
        } else {
            setStatus(room, m, null, "5", "被房主禁言", null);
        }
        return Handlers.ok("操作成功");
    }

    private JsonObject dissolutionRoom(Handlers.Req q) {
        JsonObject room = room(q);
        ownerOnly(room, q);
        if (!"1".equals(q.get("dissolution"))) {
            throw new Handlers.Fail("参数错误：dissolution");
        }
        store.table("roomMembers").removeAll(members(room));
        store.table("roomNotices").removeIf(n -> str(n, "roomId").equals(str(room, "id")));
        store.remove("rooms", room);
        return Handlers.ok("房间已解散");
    }

    private JsonObject queryUserInfoByAccid(Handlers.Req q) {
        JsonObject u = store.find("users", "yx_accid", q.need("yx_accid"));
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        for (String k : new String[]{"userId", "nickName", "face", "sex", "descrip"}) {
            data.addProperty(k, str(u, k));
        }
        return Handlers.ok("查询成功", data);
    }

    /** Each camp day, in date order, with its numbers of pictures and videos. */
    private JsonObject summerCampDay(Handlers.Req q) {
        Map<String, int[]> days = new LinkedHashMap<>();
        List<JsonObject> rows = new ArrayList<>(store.table("summerCamp"));
        Collections.sort(rows, (a, b) -> str(a, "date").compareTo(str(b, "date")));
        for (JsonObject f : rows) {
            int[] count = days.computeIfAbsent(str(f, "date"), d -> new int[2]);
            count[str(f, "fileType").equals("2") ? 1 : 0]++;
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, int[]> e : days.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("date", e.getKey());
            d.addProperty("imageCount", e.getValue()[0]);
            d.addProperty("videoCount", e.getValue()[1]);
            list.add(d);
        }
        JsonObject data = new JsonObject();
        data.add("imageAndVideoCountList", array(list));
        return Handlers.ok("查询成功", data);
    }

    private JsonObject summerCamp(Handlers.Req q) {
        String date = q.need("date");
        String type = q.has("fileType") ? q.get("fileType") : "";
        List<JsonObject> rows = store.where("summerCamp", f -> str(f, "date").equals(date)
                && (type.isEmpty() || str(f, "fileType").equals(type)));
        JsonObject data = new JsonObject();
        data.add("fileList", array(page(rows, q.get("index"), q.get("number"))));
        return Handlers.ok("查询成功", data);
    }
}
