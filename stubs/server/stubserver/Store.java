// Stands in for the app server's database: in-memory tables of JSON records, filled from seed.json at start.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Every table is a list of JsonObject rows; a row's id sits under the key idKey(table) gives
 * (users userId, tasks tId, orders oId, any other table id). Values are kept as the JSON the
 * app reads: ids as numbers, everything else, money included, as strings.
 * Callers lock the store (synchronized on it) around a whole request.
 */
public class Store {

    public final String baseUrl;
    public final JsonObject settings;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new LinkedHashMap<>();

    public Store(String seedPath, String baseUrl) {
        this.baseUrl = baseUrl;
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed file not readable: " + seedPath, e);
        }
        // "{base}" in the seed stands for this server's own address.
        JsonObject seed = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        JsonObject s = seed.getAsJsonObject("settings");
        settings = s == null ? new JsonObject() : s;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
        // the file of each seeded update is served like an upload, and each seeded camp picture from files/ beside the seed
        for (JsonObject u : table("updates")) {
            String key = fileKey(u);
            files.put(key, ("suiyiliao " + str(u, "versionName")).getBytes(StandardCharsets.UTF_8));
            fileTypes.put(key, "application/vnd.android.package-archive");
        }
        for (JsonObject f : where("summerCamp", r -> str(r, "fileType").equals("1"))) {
            String key = fileKey(f);
            try {
                files.put(key, Files.readAllBytes(Paths.get(seedPath).resolveSibling("files").resolve(key)));
            } catch (IOException e) {
                throw new IllegalStateException("seed picture not readable: " + key, e);
            }
            fileTypes.put(key, "image/jpeg");
        }
    }

    /** The KEY of a seeded row's url ({base}/files/KEY). */
    private static String fileKey(JsonObject row) {
        return str(row, "url").substring(str(row, "url").lastIndexOf('/') + 1);
    }

    public static String idKey(String table) {
        switch (table) {
            case "users": return "userId";
            case "tasks": return "tId";
            case "orders": return "oId";
            default: return "id";
        }
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Gives the row the next id (never one a removed row had) and stores it. */
    public JsonObject insert(String table, JsonObject row) {
        String key = idKey(table);
        int max = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        for (JsonObject r : table(table)) {
            max = Math.max(max, num(r, key).intValue());
        }
        lastIds.put(table, max + 1);
        row.addProperty(key, max + 1);
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /** The first row whose value under key reads as value, or null. */
    public JsonObject find(String table, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonObject r : table(table)) {
            if (String.valueOf(value).equals(str(r, key))) {
                return r;
            }
        }
        return null;
    }

    public JsonObject byId(String table, Object id) {
        return find(table, idKey(table), id);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Newest first by the given time key ("yyyy-MM-dd HH:mm:ss" strings sort as text). */
    public static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, (a, b) -> str(b, timeKey).compareTo(str(a, timeKey)));
        return out;
    }

    /** One page: BeginIndex is the page number from 0, Number the page size (all when missing). */
    public static List<JsonObject> page(List<JsonObject> rows, String beginIndex, String number) {
        int size = toInt(number, 0);
        if (size <= 0) {
            return rows;
        }
        int from = Math.max(0, toInt(beginIndex, 0)) * size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    // ---- values ----

    /** The value as a string ("" when missing or null). */
    public static String str(JsonObject r, String key) {
        JsonElement e = r == null ? null : r.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static Double num(JsonObject r, String key) {
        return toDouble(str(r, key), 0);
    }

    public static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static double toDouble(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Money as the app shows it: "30", "12.5", "0.75". */
    public static String money(double v) {
        double r = Math.round(v * 100) / 100.0;
        if (r == Math.rint(r)) {
            return String.valueOf((long) r);
        }
        return String.valueOf(r);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public String setting(String key, String def) {
        return settings.has(key) ? str(settings, key) : def;
    }

    // ---- users ----

    public JsonObject user(String userId) {
        return byId("users", userId);
    }

    /** Seed passwords are plain; a client may send them plain or as an md5 hex digest. */
    public static boolean passwordMatches(JsonObject user, String given) {
        String pwd = str(user, "password");
        return given != null && !pwd.isEmpty() && (given.equals(pwd) || given.equalsIgnoreCase(md5(pwd)));
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Users whose parentId is this user: a company's members or a company translator's accounts. */
    public List<JsonObject> members(String userId) {
        return where("users", u -> str(u, "parentId").equals(userId));
    }

    /** The user's id and, withMembers, the ids of the users under it. */
    public List<String> ids(String userId, boolean withMembers) {
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        if (withMembers) {
            for (JsonObject m : members(userId)) {
                ids.add(str(m, "userId"));
            }
        }
        return ids;
    }

    /** Adds amount (may be negative) to a money field of a user and writes a transaction record. */
    public void addMoney(JsonObject user, String field, double amount, String type, String mark, String descc) {
        user.addProperty(field, money(num(user, field) + amount));
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", num(user, "userId").intValue());
        rec.addProperty("type", type);
        rec.addProperty("mark", mark);
        rec.addProperty("num", money(Math.abs(amount)));
        rec.addProperty("descc", descc);
        rec.addProperty("time", now());
        insert("records", rec);
    }

    // ---- dictionaries ----

    public JsonObject dict(String type, String id) {
        for (JsonObject d : table("dicts")) {
            if (str(d, "type").equals(type) && str(d, "id").equals(id)) {
                return d;
            }
        }
        return null;
    }

    // ---- tasks and orders ----

    /** Publishes a task and creates its unpaid order; answers the order. */
    public JsonObject publishTask(JsonObject task) {
        double price = num(task, "pubPrice");
        double discount = toDouble(setting("taskDiscount", "1"), 1);
        double rate = toDouble(setting("transRebateRate", "0.8"), 0.8);
        task.addProperty("transId", 0);
        task.addProperty("status", "0");
        task.addProperty("isAssess", "0");
        task.addProperty("pubDateTime", now());
        task.addProperty("transRebatePrice", money(price * rate));
        insert("tasks", task);

        JsonObject order = new JsonObject();
        order.addProperty("taskId", num(task, "tId").intValue());
        order.addProperty("userId", num(task, "pubId").intValue());
        order.addProperty("pubId", num(task, "pubId").intValue());
        order.addProperty("transId", 0);
        order.addProperty("orderType", "1");
        order.addProperty("isTransOrder", 0);
        order.addProperty("status", "0");
        order.addProperty("payStatus", "0");
        order.addProperty("orderPrice", money(price));
        order.addProperty("discount", money(discount));
        order.addProperty("costOrderPrice", money(price * discount));
        order.addProperty("transRebatePrice", str(task, "transRebatePrice"));
        order.addProperty("isNeedPwdFlag", setting("isNeedPwdFlag", "1"));
        order.addProperty("redPacket", hasRedPacket(str(task, "pubId")) ? "1" : "0");
        order.addProperty("isAssess", "0");
        order.addProperty("fromLangId", num(task, "fromLangId").intValue());
        order.addProperty("toLangId", num(task, "toLangId").intValue());
        order.addProperty("costTime", str(task, "compTime"));
        order.addProperty("createTime", now());
        insert("orders", order);
        order.addProperty("orderNo", now().replaceAll("\\D", "") + num(order, "oId").intValue());
        task.addProperty("oId", num(order, "oId").intValue());
        return order;
    }

    /**
     * Marks an order paid (payType as the task card reads it: "1" wallet, "2" WeChat, "3" Alipay, "4" UnionPay,
     * "5" company account); a task order puts its task up for translators (status "1").
     */
    public void payOrder(JsonObject order, String payType) {
        order.addProperty("payStatus", "1");
        order.addProperty("payType", payType);
        order.addProperty("status", "1");
        JsonObject task = byId("tasks", str(order, "taskId"));
        if (task != null && str(task, "status").equals("0")) {
            task.addProperty("status", "1");
        }
    }

    /** A translator takes a paid task: status "2", in progress. */
    public void receiveTask(JsonObject task, JsonObject translator) {
        task.addProperty("transId", num(translator, "userId").intValue());
        task.addProperty("status", "2");
        task.addProperty("receiveTime", now());
        JsonObject order = byId("orders", str(task, "oId"));
        if (order != null) {
            order.addProperty("transId", num(translator, "userId").intValue());
            order.addProperty("status", "2");
            order.addProperty("startTime", now());
        }
    }

    /** Whether the user has an unused red packet (the red-packet flag of a new order). */
    public boolean hasRedPacket(String userId) {
        for (JsonObject r : table("redPackets")) {
            if (str(r, "userId").equals(userId) && str(r, "isUsed").equals("0")) {
                return true;
            }
        }
        return false;
    }

    // ---- uploaded files ----

    /** Keeps the bytes and answers the address they are served from. */
    public String saveFile(String name, String contentType, byte[] bytes) {
        String key = (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        fileTypes.put(key, contentType == null ? "application/octet-stream" : contentType);
        return baseUrl + "/files/" + key;
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    public String fileType(String key) {
        return fileTypes.get(key);
    }
}
