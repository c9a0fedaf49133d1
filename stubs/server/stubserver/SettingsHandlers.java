// Stands in for the app server's settings endpoints.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.array;
import static stubserver.Store.num;
import static stubserver.Store.page;
import static stubserver.Store.str;

class SettingsHandlers {
    private final Store store;

    SettingsHandlers(Store store, Map<String, Handlers.Endpoint> map) {
        this.store = store;
        map.put("checkUpdate", this::checkUpdate);
        map.put("modifyPassword", this::modifyPassword);
        map.put("commonProblem", this::commonProblem);
        map.put("reportUploadImage", this::reportUploadImage);
        map.put("feedback", this::feedback);
    }

    private JsonObject user(String userId) {
        JsonObject u = store.user(userId);
        if (u == null) {
            throw new Handlers.Fail("用户不存在");
        }
        return u;
    }

    /** The versions newer than versionCode, newest first (empty when it is the latest). */
    private JsonObject checkUpdate(Handlers.Req q) {
        int current = Store.toInt(q.need("versionCode"), 0);
        List<JsonObject> list = store.where("updates", u -> num(u, "versionCode") > current);
        list.sort((a, b) -> Double.compare(num(b, "versionCode"), num(a, "versionCode")));
        JsonObject data = new JsonObject();
        data.add("versionInfo", array(list));
        return Handlers.ok(list.isEmpty() ? "当前是最新版本" : "发现新版本", data);
    }

    /** The new password is kept as sent (the app sends md5 digests, as at sign-in). */
    private JsonObject modifyPassword(Handlers.Req q) {
        JsonObject u = user(q.need("userId"));
        if (!Store.passwordMatches(u, q.need("oldPassword"))) {
            throw new Handlers.Fail("原密码错误");
        }
        u.addProperty("password", q.need("newPassword"));
        return Handlers.ok("密码修改成功");
    }

    /** Problems for everyone (type "0") and for the given type, filtered by keyWord, one page. */
    private JsonObject commonProblem(Handlers.Req q) {
        String type = q.has("type") ? q.get("type") : "";
        String word = q.has("keyWord") ? q.get("keyWord").trim() : "";
        List<JsonObject> rows = store.where("problems", p -> (str(p, "type").equals("0") || str(p, "type").equals(type))
                && (word.isEmpty() || str(p, "title").contains(word) || str(p, "content").contains(word)));
        JsonObject data = new JsonObject();
        data.addProperty("problemCount", rows.size());
        data.add("problemList", array(page(rows, q.get("BeginIndex"), q.get("Number"))));
        return Handlers.ok("查询成功", data);
    }

    /** Stores the pictures; the stand-in makes no separate thumbnails, so urlSLT names the same files. */
    private JsonObject reportUploadImage(Handlers.Req q) {
        user(q.need("userId"));
        if (q.files.isEmpty()) {
            throw new Handlers.Fail("没有收到图片");
        }
        List<String> urls = new ArrayList<>();
        for (Handlers.Upload f : q.files.values()) {
            urls.add(store.saveFile(f.filename, f.contentType, f.bytes));
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", String.join(",", urls));
        data.addProperty("urlSLT", String.join(",", urls));
        return Handlers.ok("上传成功", data);
    }

    private JsonObject feedback(Handlers.Req q) {
        String userId = q.need("userId");
        user(userId);
        JsonObject f = new JsonObject();
        f.addProperty("userId", Integer.parseInt(userId));
        f.addProperty("content", q.need("content"));
        f.addProperty("url", q.has("url") ? q.get("url") : "");
        f.addProperty("urlSLT", q.has("urlSLT") ? q.get("urlSLT") : "");
        f.addProperty("createTime", Store.now());
        store.insert("feedbacks", f);
        return Handlers.ok("感谢您的反馈");
    }
}
