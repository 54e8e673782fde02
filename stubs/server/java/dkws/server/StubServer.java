// The replacement of the app's backend (the real one cannot be had): a small working server on the
// JDK's HttpServer, answering the API from stubs/server/data.json and what the app sends. It
// listens on the address that R.string.url_head and OtherFinals.URL_HEAD hold.
package dkws.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;
    public static final String HEAD = "http://" + HOST + ":" + PORT;
    private static final File DIR = new File("stubs/server");
    private static StubServer running;

    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> favourites = new HashSet<>();
    private final Map<String, Integer> cart = new LinkedHashMap<>();
    private final Map<String, Integer> shareCounts = new HashMap<>();
    private final Map<String, String> signs = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final Map<String, Long> imageHashes = new HashMap<>();
    private HttpServer server;

    private StubServer() throws IOException {
        String text = new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{HEAD}", HEAD)).getAsJsonObject();
    }

    /** Starts the server once for this JVM and returns it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            StubServer s = new StubServer();
            s.server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
            s.server.createContext("/", s::handle);
            s.server.start();
            running = s;
            log("listening on " + HEAD);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    private static void log(String msg) {
        System.out.println("[server] " + msg);
    }

    /** The last SMS code made for the mobile and purpose ("1" new account, "2" reset). */
    public String codeFor(String mobile, String purpose) {
        return codes.get(mobile + "/" + purpose);
    }

    public List<String[]> feedback() {
        return feedback;
    }

    public int shareCount(String url) {
        return shareCounts.getOrDefault(url, 0);
    }

    public String sign(String batchNo) {
        return signs.get(batchNo);
    }

    public JsonObject product(String id) {
        return find(data.getAsJsonArray("products"), "id", id);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> p = query(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                p.putAll(multipart(body, type.substring(type.indexOf("boundary=") + 9)));
            } else if (body.length > 0) {
                p.putAll(query(new String(body, StandardCharsets.ISO_8859_1)));
            }
            Request r = new Request(ex, path, p);
            log(ex.getRequestMethod() + " " + path + " " + p.keySet());
            if (path.startsWith("/api/")) {
                send(ex, "application/json; charset=utf-8", api(r).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, "text/html; charset=utf-8", page(r).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8", reply("0", "服务器错误", null).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private class Request {
        final HttpExchange ex;
        final String path;
        final Map<String, String> p;

        Request(HttpExchange ex, String path, Map<String, String> p) {
            this.ex = ex;
            this.path = path;
            this.p = p;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user of this request's session, or null. */
        JsonObject user() {
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie == null)
                return null;
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equalsIgnoreCase("sessionid") && sessions.containsKey(kv[1]))
                    return find(data.getAsJsonArray("users"), "user_id", sessions.get(kv[1]));
            }
            return null;
        }

        /** Logs the user in on a new session and sets its cookies. */
        void login(JsonObject user) {
            String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            sessions.put(id, str(user, "user_id"));
            ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + id + "; Path=/");
            // A login rotates the CSRF token, as the real server's framework does.
            ex.getResponseHeaders().add("Set-Cookie", "csrftoken=" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "; Path=/");
        }
    }

    private JsonObject api(Request r) throws IOException {
        String path = r.path;
        JsonObject user = r.user();
        switch (path) {
            case "/api/get_start_ad/":
                return ok(data.get("start_ad"));
            case "/api/homepage/":
                return ok(home());
            case "/api/get_version/":
                return ok(version(r.get("version_no")));
            case "/api/get_categories/":
                return ok(categories());
            case "/api/get_news/":
                return news(r, user);
            case "/api/get_product_conditions/":
                return ok(conditions());
            case "/api/search_product/":
                return searchProducts(r);
            case "/api/search_shop/":
                return searchShops(r);
            case "/api/search_product_by_image/":
                return searchByImage(r);
            case "/api/get_user_agreement/": {
                JsonObject o = new JsonObject();
                o.addProperty("user_agreement", data.get("agreement").getAsString());
                return ok(o);
            }
            case "/api/login/":
                return login(r);
            case "/api/register/":
                return register(r, false);
            case "/api/get_mobile_code/1/":
            case "/api/get_mobile_code/2/":
                return mobileCode(r, path.substring(21, 22));
            case "/api/retrieve_password/":
                return retrievePassword(r);
            case "/api/wechat_login/":
                return wechatLogin(r);
            case "/api/wechat_register/":
                return register(r, true);
            case "/api/wechat_bind_user/":
                return wechatBind(r);
            case "/api/logout/":
                sessions.values().remove(user == null ? null : str(user, "user_id"));
                return ok(null);
            case "/api/product_stat/":
                return productStat(r);
            case "/api/h5_share_stat/":
                return shareStat(r);
        }
        if (path.startsWith("/api/get_product_detail/"))
            return detail(lastSegment(path), user);
        if (path.startsWith("/api/client_category_products/")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("products"))
                if (inCategory(e.getAsJsonObject(), lastSegment(path)))
                    found.add(e.getAsJsonObject());
            return ok(listItems(page(found, r.num("start_num", 0), r.num("numbers", 10))));
        }
        if (user == null)
            return reply("-2", "请先登录", null);
        switch (path) {
            case "/api/get_user_center_info/":
                return ok(userCenter(user));
            case "/api/add_to_cart/":
                return addToCart(r);
            case "/api/fav_product_shop/":
            case "/api/remove_fav_product_shop/": {
                String key = str(user, "user_id") + "/" + r.get("target_type") + "/" + r.get("target_id");
                if (path.contains("remove"))
                    favourites.remove(key);
                else
                    favourites.add(key);
                return ok(null);
            }
            case "/api/user_feedback/":
                if (r.get("content").isEmpty() || r.get("qq").isEmpty())
                    return reply("0", "请填写反馈内容和联系方式", null);
                feedback.add(new String[]{str(user, "user_id"), r.get("content"), r.get("qq")});
                return ok(null);
            case "/api/get_pay_info/":
                return payInfo(r, user);
            case "/api/get_sign/": {
                JsonObject order = order(r.get("batch_no"), user);
                if (order == null)
                    return reply("0", "订单不存在", null);
                signs.put(r.get("batch_no"), r.get("sign"));
                return ok(null);
            }
        }
        return reply("0", "未知接口", null);
    }

    // ---- home, categories, version ----

    private JsonObject home() {
        JsonObject home = data.getAsJsonObject("home").deepCopy();
        for (JsonElement e : home.getAsJsonArray("shuffling")) {
            JsonObject section = e.getAsJsonObject();
            if (section.has("product_ids")) {
                JsonArray products = new JsonArray();
                for (JsonElement id : section.remove("product_ids").getAsJsonArray()) {
                    JsonObject p = product(id.getAsString());
                    JsonObject item = new JsonObject();
                    item.addProperty("product_id", str(p, "id"));
                    item.addProperty("product_name", str(p, "name"));
                    item.addProperty("product_price", "￥" + str(p, "price"));
                    item.addProperty("product_image", image(str(p, "image")));
                    item.addProperty("product_hot_time", p.has("share_time") ? str(p, "share_time") : "0");
                    products.add(item);
                }
                section.add("products", products);
            }
        }
        return home;
    }

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("name", str(cat, "name"));
            JsonArray children = new JsonArray();
            for (JsonElement c : cat.getAsJsonArray("children")) {
                JsonObject child = c.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("title", str(child, "name"));
                row.addProperty("more_url", HEAD + "/api/search_product/?global_category_id=" + str(child, "id"));
                row.addProperty("top_label", str(child, "name"));
                row.addProperty("top_url", HEAD + "/api/search_product/?global_category_id=" + str(child, "id"));
                children.add(row);
            }
            type.add("children", children);
            out.add(type);
        }
        return out;
    }

    private JsonObject version(String installed) {
        JsonObject latest = data.getAsJsonObject("latest_android").deepCopy();
        latest.addProperty("has_update", compareVersions(str(latest, "version_no"), installed) > 0);
        return latest;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parseInt(x[i]) : 0, i < y.length ? parseInt(y[i]) : 0);
            if (d != 0)
                return d;
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- search ----

    private JsonObject conditions() {
        JsonObject o = new JsonObject();
        JsonArray areas = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("shops"))
            if (seen.add(str(e.getAsJsonObject(), "province")))
                areas.add(str(e.getAsJsonObject(), "province"));
        o.add("areas", areas);
        o.add("categories", data.getAsJsonArray("categories"));
        o.add("discount_types", data.getAsJsonArray("discount_types"));
        return o;
    }

    private boolean inCategory(JsonObject p, String category) {
        if (str(p, "category").equals(category))
            return true;
        JsonObject parent = find(data.getAsJsonArray("categories"), "id", category);
        return parent != null && find(parent.getAsJsonArray("children"), "id", str(p, "category")) != null;
    }

    private JsonObject searchProducts(Request r) {
        String name = r.get("name");
        JsonObject keyword = data.getAsJsonObject("keyword_pages");
        if (keyword.has(name))
            return reply("1", "", new JsonArray(), keyword.get(name).getAsString());
        List<String> discounts = r.get("discount_type").isEmpty() ? null : Arrays.asList(r.get("discount_type").split(","));
        int minimum = r.num("start_quantity", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject shop = find(data.getAsJsonArray("shops"), "id", str(p, "shop"));
            if (!name.isEmpty() && !str(p, "name").contains(name) && !str(p, "code").equalsIgnoreCase(name))
                continue;
            if (!r.get("global_category_id").isEmpty() && !inCategory(p, r.get("global_category_id")))
                continue;
            if (!r.get("area").isEmpty() && !str(shop, "province").equals(r.get("area")))
                continue;
            if (discounts != null && !discounts.contains(str(p, "type")))
                continue;
            if (minimum > 0 && p.get("order_qty_mini").getAsInt() < minimum)
                continue;
            found.add(p);
        }
        return ok(listItems(page(found, r.num("start_num", 0), r.num("numbers", 10))));
    }

    private JsonObject searchShops(Request r) {
        String name = r.get("shop_name");
        JsonObject keyword = data.getAsJsonObject("keyword_pages");
        if (keyword.has(name))
            return reply("1", "", new JsonArray(), keyword.get(name).getAsString());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("shops"))
            if (str(e.getAsJsonObject(), "name").contains(name))
                found.add(e.getAsJsonObject());
        JsonArray out = new JsonArray();
        for (JsonObject shop : page(found, r.num("start_num", 0), r.num("numbers", 10))) {
            JsonObject s = new JsonObject();
            for (String key : new String[]{"logo", "name", "province", "city", "url"})
                s.addProperty(key, str(shop, key));
            s.add("labels", shop.get("labels"));
            out.add(s);
        }
        return ok(out);
    }

    private JsonObject searchByImage(Request r) throws IOException {
        byte[] upload = r.p.containsKey("file") ? r.p.get("file").getBytes(StandardCharsets.ISO_8859_1) : null;
        BufferedImage img = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload));
        if (img == null)
            return reply("0", "请上传图片", null);
        long hash = averageHash(img);
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products"))
            ranked.add(e.getAsJsonObject());
        Map<String, Integer> distance = new HashMap<>();
        for (JsonObject p : ranked)
            distance.put(str(p, "id"), Long.bitCount(hash ^ productHash(str(p, "image"))));
        ranked.sort(Comparator.comparing(p -> distance.get(str(p, "id"))));
        int numbers = r.num("numbers", 10);
        return ok(listItems(page(ranked, r.num("start_num", 0) * numbers, numbers)));
    }

    private long productHash(String image) throws IOException {
        Long hash = imageHashes.get(image);
        if (hash == null) {
            hash = averageHash(ImageIO.read(new File(DIR, "static/img/" + image + ".png")));
            imageHashes.put(image, hash);
        }
        return hash;
    }

    /** 64 bits: each cell of an 8x8 grey thumbnail brighter than the thumbnail's mean. */
    static long averageHash(BufferedImage img) {
        int[] grey = new int[64];
        long sum = 0;
        for (int i = 0; i < 64; i++) {
            int x = (i % 8) * img.getWidth() / 8 + img.getWidth() / 16;
            int y = (i / 8) * img.getHeight() / 8 + img.getHeight() / 16;
            int rgb = img.getRGB(x, y);
            grey[i] = (((rgb >> 16) & 255) * 30 + ((rgb >> 8) & 255) * 59 + (rgb & 255) * 11) / 100;
            sum += grey[i];
        }
        long hash = 0;
        for (int i = 0; i < 64; i++)
            if (grey[i] * 64L > sum)
                hash |= 1L << i;
        return hash;
    }

    private JsonArray listItems(List<JsonObject> products) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            JsonObject shop = find(data.getAsJsonArray("shops"), "id", str(p, "shop"));
            JsonObject item = new JsonObject();
            item.addProperty("product_id", str(p, "id"));
            item.addProperty("product_name", str(p, "name"));
            item.addProperty("product_price", "￥" + str(p, "price"));
            item.addProperty("product_image", image(str(p, "image")));
            item.addProperty("product_shop_name", str(shop, "name"));
            item.addProperty("hot_time", counter(p, "share_time"));
            item.addProperty("fav_time", String.valueOf(favCount("2", str(p, "id"))));
            item.addProperty("share_time", counter(p, "share_time"));
            item.addProperty("download_time", counter(p, "download_time"));
            out.add(item);
        }
        return out;
    }

    private static <T> List<T> page(List<T> list, int start, int numbers) {
        if (start >= list.size() || start < 0)
            return new ArrayList<>();
        return list.subList(start, Math.min(list.size(), start + Math.max(numbers, 0)));
    }

    // ---- product detail ----

    private JsonObject detail(String id, JsonObject user) {
        JsonObject p = product(id);
        if (p == null)
            return reply("0", "该商品不存在或已下架", null);
        JsonObject shop = find(data.getAsJsonArray("shops"), "id", str(p, "shop"));
        String uid = user == null ? "" : str(user, "user_id");
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "name", "content", "description", "type", "price", "color_exp", "size_exp"})
            d.addProperty(key, str(p, key));
        d.addProperty("cover_img", image(str(p, "image")));
        JsonArray photos = new JsonArray();
        photos.add(image(str(p, "image")) + "!p1");
        for (JsonElement photo : p.getAsJsonArray("photos"))
            photos.add(image(photo.getAsString()) + "!p1");
        d.add("ninePhotos", photos);
        d.addProperty("video_url", p.has("video_url") ? str(p, "video_url") : "");
        d.addProperty("video_img", p.has("video_url") ? image(str(p, "image")) : "");
        d.addProperty("original_price", p.get("original_price").getAsInt());
        d.addProperty("order_qty_mini", p.get("order_qty_mini").getAsInt());
        for (String key : new String[]{"free_shipping", "presell", "is_salable"})
            d.add(key, p.get(key));
        JsonArray children = p.getAsJsonArray("children");
        int stock = 0;
        double low = Double.MAX_VALUE, high = 0;
        for (JsonElement c : children) {
            stock += Integer.parseInt(str(c.getAsJsonObject(), "inventory"));
            double price = Double.parseDouble(str(c.getAsJsonObject(), "price"));
            low = Math.min(low, price);
            high = Math.max(high, price);
        }
        if (children.size() == 0) {
            stock = Integer.parseInt(p.has("inventory") ? str(p, "inventory") : "0");
            low = high = Double.parseDouble(str(p, "price"));
        }
        d.addProperty("inventory", String.valueOf(stock));
        d.addProperty("price_range", low == high ? String.format("￥%.2f", low) : String.format("￥%.2f-￥%.2f", low, high));
        d.add("childProducts", children);
        d.addProperty("download_time", counter(p, "download_time"));
        d.addProperty("share_time", counter(p, "share_time"));
        d.addProperty("fav_time", String.valueOf(favCount("2", id)));
        d.addProperty("is_fav", favourites.contains(uid + "/2/" + id));
        d.addProperty("shop_id", str(shop, "id"));
        d.addProperty("shop_name", str(shop, "name"));
        d.addProperty("shop_logo", str(shop, "logo"));
        d.addProperty("shop_province", str(shop, "province"));
        d.addProperty("shop_city", str(shop, "city"));
        d.addProperty("shop_hot_line", str(shop, "hot_line"));
        d.add("shop_labels", shop.get("labels"));
        d.addProperty("shop_is_fav", favourites.contains(uid + "/1/" + str(shop, "id")));
        d.addProperty("shop_url", str(shop, "url"));
        d.addProperty("product_url", HEAD + "/m/detail/" + id);
        d.addProperty("customer_service_url", HEAD + "/m/service/" + str(shop, "id") + "/");
        long now = System.currentTimeMillis();
        d.addProperty("daka_current_time", time(now));
        if (p.has("sale")) {
            JsonObject sale = p.getAsJsonObject("sale");
            String prefix = new String[]{"", "", "instant", "group", "promotion"}[Integer.parseInt(str(p, "type"))];
            d.addProperty(prefix + "_startup_time", time(now + sale.get("start").getAsLong() * 1000));
            d.addProperty(prefix + "_remain_time", time(now + sale.get("end").getAsLong() * 1000));
            if (prefix.equals("group")) {
                d.addProperty("group_mini_qty", sale.get("total").getAsInt());
                d.addProperty("group_join_qty", sale.get("sold").getAsInt());
            } else {
                d.addProperty(prefix + "_total_qty", sale.get("total").getAsInt());
                d.addProperty(prefix + "_sale_qty", sale.get("sold").getAsInt());
            }
        }
        return ok(d);
    }

    private int favCount(String targetType, String id) {
        int n = 0;
        for (String f : favourites)
            if (f.endsWith("/" + targetType + "/" + id))
                n++;
        return n;
    }

    private JsonObject productStat(Request r) {
        JsonObject p = product(r.get("product_id"));
        if (p == null)
            return reply("0", "该商品不存在", null);
        String key = "2".equals(r.get("stat_type")) ? "download_time" : "share_time";
        p.addProperty(key, String.valueOf(Integer.parseInt(counter(p, key)) + 1));
        return ok(null);
    }

    private JsonObject shareStat(Request r) {
        String url = r.get("url");
        shareCounts.merge(url, 1, Integer::sum);
        if (url.contains("/detail/")) {
            JsonObject p = product(lastSegment(url));
            if (p != null)
                p.addProperty("share_time", String.valueOf(Integer.parseInt(counter(p, "share_time")) + 1));
        }
        return ok(null);
    }

    private JsonObject addToCart(Request r) {
        JsonArray lines;
        try {
            lines = JsonParser.parseString(r.get("products")).getAsJsonArray();
        } catch (RuntimeException e) {
            return reply("0", "商品信息有误", null);
        }
        Map<String, Integer> add = new LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = product(str(line, "product_id"));
            if (p == null)
                return reply("0", "该商品不存在", null);
            int num = parseInt(str(line, "num"));
            if (num <= 0)
                return reply("0", "请选择购买数量", null);
            int stock;
            String key = str(p, "id");
            if (p.getAsJsonArray("children").size() > 0) {
                JsonObject child = find(p.getAsJsonArray("children"), "id", str(line, "product_item_id"));
                if (child == null)
                    return reply("0", "请选择商品规格", null);
                stock = parseInt(str(child, "inventory"));
                key += "/" + str(child, "id");
            } else {
                stock = parseInt(p.has("inventory") ? str(p, "inventory") : "0");
            }
            if (num > stock)
                return reply("0", "库存不足", null);
            add.merge(key, num, Integer::sum);
        }
        add.forEach((k, v) -> cart.merge(k, v, Integer::sum));
        return ok(null);
    }

    // ---- accounts ----

    private JsonObject userData(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"user_id", "mobile", "head_img", "open_id"})
            o.addProperty(key, str(user, key));
        return o;
    }

    private JsonObject login(Request r) {
        JsonObject user = find(data.getAsJsonArray("users"), "mobile", r.get("username"));
        if (user == null || !str(user, "password").equals(r.get("password")))
            return reply("0", "手机号或密码错误", null);
        r.login(user);
        return ok(userData(user));
    }

    private JsonObject mobileCode(Request r, String purpose) {
        String mobile = r.get("mobile");
        if (!mobile.matches("\\d{11}"))
            return reply("0", "请输入正确的手机号", null);
        boolean registered = find(data.getAsJsonArray("users"), "mobile", mobile) != null;
        if ("1".equals(purpose) && registered)
            return reply("-1", "该手机号已注册", null);
        if ("2".equals(purpose) && !registered)
            return reply("0", "该手机号未注册", null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + purpose, code);
        log("SMS code for " + mobile + " (purpose " + purpose + "): " + code);
        return ok(null);
    }

    private JsonObject register(Request r, boolean wechat) {
        String mobile = r.get("mobile");
        if (find(data.getAsJsonArray("users"), "mobile", mobile) != null)
            return reply(wechat ? "-1" : "0", "该手机号已注册", null);
        String code = codeFor(mobile, "1");
        if (code == null || !code.equals(r.get("mobile_code")))
            return reply("0", "验证码错误", null);
        if (r.get("password").isEmpty() || r.get("password").length() > 30)
            return reply("0", "密码长度不正确", null);
        codes.remove(mobile + "/1");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(data.getAsJsonArray("users").size() + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("password", r.get("password"));
        user.addProperty("open_id", wechat ? r.get("open_id") : "");
        user.addProperty("nickname", wechat ? r.get("nickname") : mobile);
        user.addProperty("head_img", wechat ? r.get("head_img") : "");
        data.getAsJsonArray("users").add(user);
        r.login(user);
        return ok(userData(user));
    }

    private JsonObject retrievePassword(Request r) {
        JsonObject user = find(data.getAsJsonArray("users"), "mobile", r.get("mobile"));
        String code = codeFor(r.get("mobile"), "2");
        if (user == null || code == null || !code.equals(r.get("mobile_code")))
            return reply("0", "验证码错误", null);
        if (r.get("password").isEmpty() || r.get("password").length() > 30)
            return reply("0", "密码长度不正确", null);
        codes.remove(r.get("mobile") + "/2");
        user.addProperty("password", r.get("password"));
        return ok(userData(user));
    }

    private JsonObject wechatLogin(Request r) {
        String openId = r.get("open_id");
        JsonObject user = openId.isEmpty() ? null : find(data.getAsJsonArray("users"), "open_id", openId);
        if (user == null) {
            JsonObject o = new JsonObject();
            o.addProperty("open_id", openId);
            return ok(o);
        }
        r.login(user);
        return ok(userData(user));
    }

    private JsonObject wechatBind(Request r) {
        JsonObject user = find(data.getAsJsonArray("users"), "mobile", r.get("username"));
        if (user == null || !str(user, "password").equals(r.get("password")))
            return reply("0", "手机号或密码错误", null);
        user.addProperty("open_id", r.get("open_id"));
        if (str(user, "head_img").isEmpty())
            user.addProperty("head_img", r.get("head_img"));
        r.login(user);
        return ok(userData(user));
    }

    private JsonObject userCenter(JsonObject user) {
        String uid = str(user, "user_id");
        int favProducts = 0, favShops = 0;
        for (String f : favourites) {
            if (f.startsWith(uid + "/2/"))
                favProducts++;
            if (f.startsWith(uid + "/1/"))
                favShops++;
        }
        int[] orders = new int[3];
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "user_id").equals(uid))
                orders[Arrays.asList("unpaid", "paid", "shipped").indexOf(str(o, "status"))]++;
        }
        JsonObject c = new JsonObject();
        c.addProperty("fav_product_qty", String.valueOf(favProducts));
        c.addProperty("fav_shop_qty", String.valueOf(favShops));
        c.addProperty("wait_pay_order_qty", String.valueOf(orders[0]));
        c.addProperty("wait_ship_order_qty", String.valueOf(orders[1]));
        c.addProperty("wait_rec_order_qty", String.valueOf(orders[2]));
        c.addProperty("user_rec_addr_url", HEAD + "/m/myaddress/");
        c.addProperty("fav_product_url", HEAD + "/m/myfav/product/");
        c.addProperty("fav_shop_url", HEAD + "/m/myfav/shop/");
        c.addProperty("all_orders_url", HEAD + "/m/myorders/");
        c.addProperty("wait_pay_order_url", HEAD + "/m/myorders/?status=unpaid");
        c.addProperty("wait_ship_order_url", HEAD + "/m/myorders/?status=paid");
        c.addProperty("wait_rec_order_url", HEAD + "/m/myorders/?status=shipped");
        c.addProperty("user_charge_url", HEAD + "/m/balance/");
        c.addProperty("shop_feeds", HEAD + "/m/shopnews/");
        return c;
    }

    private JsonObject news(Request r, JsonObject user) {
        String type = r.get("type").isEmpty() ? "2" : r.get("type");
        if (("1".equals(type) || "4".equals(type)) && user == null)
            return reply("-2", "请先登录", null);
        String uid = user == null ? "" : str(user, "user_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            boolean match;
            if ("1".equals(type))
                match = favourites.contains(uid + "/1/" + str(n, "shop"));
            else if ("4".equals(type))
                match = n.getAsJsonArray("liked_by").contains(new JsonPrimitive(uid));
            else
                match = n.getAsJsonArray("types").contains(new JsonPrimitive(type));
            if (match)
                found.add(n);
        }
        found.sort(Comparator.comparing((JsonObject n) -> n.get("create_time").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject n : page(found, r.num("start_num", 0), r.num("numbers", 10))) {
            JsonObject shop = find(data.getAsJsonArray("shops"), "id", str(n, "shop"));
            JsonObject g = new JsonObject();
            g.addProperty("shop_logo", str(shop, "logo"));
            g.addProperty("shop_name", str(shop, "name"));
            g.addProperty("create_time", time(now + n.get("create_time").getAsLong() * 1000));
            g.addProperty("summary", str(n, "summary"));
            g.addProperty("is_popularise", n.get("is_popularise").getAsBoolean());
            JsonArray imgs = new JsonArray();
            for (JsonElement i : n.getAsJsonArray("imgs"))
                imgs.add(image(i.getAsString()));
            g.add("imgs", imgs);
            g.addProperty("url", HEAD + "/m/news/" + str(n, "id") + "/");
            g.addProperty("shop_url", str(shop, "url"));
            g.addProperty("product_id", str(n, "product_id"));
            out.add(g);
        }
        return ok(out);
    }

    // ---- orders ----

    private JsonObject order(String batchNo, JsonObject user) {
        JsonObject o = find(data.getAsJsonArray("orders"), "batch_no", batchNo);
        return o != null && str(o, "user_id").equals(str(user, "user_id")) ? o : null;
    }

    private JsonObject payInfo(Request r, JsonObject user) {
        JsonObject o = order(r.get("batch_no"), user);
        if (o == null || !"unpaid".equals(str(o, "status")))
            return reply("0", "订单不存在或已支付", null);
        JsonObject info = new JsonObject();
        if ("1".equals(r.get("payment"))) {
            info.addProperty("appid", "wx-app-id");
            info.addProperty("partnerid", "stub-partner");
            info.addProperty("prepayid", "prepay" + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
            info.addProperty("noncestr", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", Integer.toHexString((str(info, "prepayid") + str(info, "noncestr")).hashCode()));
        } else {
            info.addProperty("product_name", str(o, "product_name"));
            info.addProperty("payment_money", str(o, "amount"));
            info.addProperty("batch_no", str(o, "batch_no"));
        }
        JsonObject reply = reply("1", "", null);
        reply.addProperty("datas", info.toString());
        return reply;
    }

    // ---- pages and files ----

    private String page(Request r) {
        String path = r.path, title = "DKWS", icon = HEAD + "/static/img/shop.png";
        StringBuilder body = new StringBuilder();
        if (path.startsWith("/m/shop_cart/")) {
            title = "购物车";
            cart.forEach((k, v) -> body.append("<p>").append(str(product(k.split("/")[0]), "name")).append(" × ").append(v).append("</p>"));
        } else if (path.startsWith("/m/detail/")) {
            JsonObject p = product(lastSegment(path));
            title = str(p, "name");
            icon = image(str(p, "image"));
        } else if (path.startsWith("/m/shop/")) {
            JsonObject shop = find(data.getAsJsonArray("shops"), "id", lastSegment(path));
            title = str(shop, "name");
            icon = str(shop, "logo");
        } else if (path.startsWith("/m/news/")) {
            JsonObject n = find(data.getAsJsonArray("news"), "id", lastSegment(path));
            title = str(n, "summary");
            icon = image(n.getAsJsonArray("imgs").get(0).getAsString());
        } else if (path.startsWith("/m/activity/")) {
            JsonObject a = find(data.getAsJsonArray("activities"), "id", lastSegment(path));
            title = str(a, "title");
            icon = image(str(a, "image"));
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "<img id=\"id_wx_icon\" src=\"" + icon + "\"></body></html>";
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        int cut = path.indexOf("!p");
        File f = new File(DIR, (cut >= 0 ? path.substring(0, cut) : path).substring(1));
        if (!f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, URLConnection.guessContentTypeFromName(f.getName()), Files.readAllBytes(f.toPath()));
    }

    // ---- helpers ----

    private static String lastSegment(String path) {
        String[] parts = path.split("/");
        return parts.length == 0 ? "" : parts[parts.length - 1];
    }

    private static String image(String name) {
        return HEAD + "/static/img/" + name + ".png";
    }

    private static String counter(JsonObject p, String key) {
        return p.has(key) ? str(p, key) : "0";
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array)
            if (str(e.getAsJsonObject(), key).equals(value))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject ok(JsonElement datas) {
        return reply("1", "", datas);
    }

    private static JsonObject reply(String succ, String msg, JsonElement datas) {
        return reply(succ, msg, datas, null);
    }

    private static JsonObject reply(String succ, String msg, JsonElement datas, String url) {
        JsonObject o = new JsonObject();
        o.addProperty("is_succ", succ);
        o.addProperty("error_msg", msg);
        o.add("datas", datas);
        if (url != null)
            o.addProperty("url", url);
        return o;
    }

    private static Map<String, String> query(String q) {
        Map<String, String> out = new HashMap<>();
        if (q == null || q.isEmpty())
            return out;
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    /** Text parts as UTF-8; file parts as their raw bytes in ISO-8859-1. */
    private static Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> out = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int n = headers.indexOf("name=\"");
            if (n < 0)
                continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            boolean file = headers.contains("filename=");
            out.put(name, file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
