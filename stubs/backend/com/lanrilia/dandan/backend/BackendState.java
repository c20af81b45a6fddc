/*
 * Answers the app's calls from in-memory data seeded from a JSON file, and makes up values where
 * the real services would do outside work: no SMS leaves this process, no payment is taken, ID
 * card images are not read, and Qiniu tokens and file hashes are not Qiniu's own.
 */
package com.lanrilia.dandan.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend, its SMS gateway, its ID card OCR service and the Qiniu upload
 * host: the data and rules behind every call of HttpServiceClientJava and HttpServiceClientImg.
 * Starts from stubs/backend/seed.json; accounts, follows, orders, messages and uploads live in
 * memory. Every answer is HTTP 200 with {code, msg, data}; code 200 is success.
 * Callers hold the lock (BackendServer synchronizes on this object).
 */
class BackendState {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String CUSTOM_CID = "88888";
    private static final String[] STATE_DESC = {"全部", "待支付定金", "待补充资料", "资料审核中", "待支付预首付", "待提车", "已提车", "已完成", "已关闭"};
    private static final String[] STATE_COLOR = {"#333333", "#FF5719", "#FF9800", "#2196F3", "#FF5719", "#4CAF50", "#4CAF50", "#999999", "#999999"};

    private final String root;
    private final SecureRandom random = new SecureRandom();

    String lastCode;
    private JsonObject seed;
    private long epoch;
    private int nextId;
    private Map<String, JsonObject> brands, series, cars, shops, articles, videos;
    private Map<String, User> users;
    private Map<String, String> tokens;
    private Set<String> codes;
    private Set<String> qiniuTokens;
    private List<Order> orders;
    private List<Message> messages;
    private List<Insurance> insurances;
    private List<PreOrder> preOrders;
    private Map<String, GiftApply> giftApplies;
    private Map<String, Upload> uploads;
    private List<JsonObject> leads;

    BackendState(String root) {
        this.root = root;
        reset();
    }

    // ------------------------------------------------------------------ state

    static class User {
        String uid, phone = "", nickname, headPortrait = "", gender = "0", age = "", birthday = "";
        Set<String> cars = new LinkedHashSet<>(), shops = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        Set<Integer> cards = new LinkedHashSet<>();
        Set<String> zfbAuth = new LinkedHashSet<>();
        List<JsonObject> popups = new ArrayList<>();
    }

    static class Order {
        int id, state = 1, dataReviewState, isFillData;
        String uid, cid, color = "", intention = "", orderNum, reUpData = "0";
        boolean signed;
        String signImg = "", earnestPayWay = "", firstPayWay = "";
        long addTime, earnestPayTime, firstPayTime;
        Map<String, String> papers = new LinkedHashMap<>();
    }

    static class Message {
        int id, msgType;
        String uid, title, content;
        long time;
        boolean read;
    }

    static class Insurance {
        int id;
        Order order;
        boolean commercial;
        String jqxPayInfo = "", syxPayInfo = "";
    }

    static class PreOrder {
        int id;
        String uid, intention;
        long time;
    }

    static class GiftApply {
        int state;
        String remark = "";
        Map<String, String> fields = new LinkedHashMap<>();
    }

    static class Upload {
        byte[] bytes;
        String type;
    }

    static class Request {
        String method, path, token, contentType;
        byte[] body;
        Map<String, String> params = new HashMap<>();

        String p(String k) {
            return params.get(k);
        }

        String s(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Response {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();

        static Response json(JsonElement e) {
            Response r = new Response();
            r.body = GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Response bytes(int status, String type, byte[] body) {
            Response r = new Response();
            r.status = status;
            r.type = type;
            r.body = body;
            return r;
        }
    }

    void reset() {
        seed = loadSeed();
        epoch = System.currentTimeMillis();
        nextId = 1;
        lastCode = null;
        brands = index(seed.getAsJsonArray("brands"));
        series = index(seed.getAsJsonArray("series"));
        cars = index(seed.getAsJsonArray("cars"));
        shops = index(seed.getAsJsonArray("shops"));
        articles = index(seed.getAsJsonArray("articles"));
        videos = index(seed.getAsJsonArray("videos"));
        users = new LinkedHashMap<>();
        tokens = new HashMap<>();
        codes = new LinkedHashSet<>();
        qiniuTokens = new LinkedHashSet<>();
        orders = new ArrayList<>();
        messages = new ArrayList<>();
        insurances = new ArrayList<>();
        preOrders = new ArrayList<>();
        giftApplies = new HashMap<>();
        uploads = new HashMap<>();
        leads = new ArrayList<>();
    }

    private JsonObject loadSeed() {
        File file = seedFile();
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new JsonParser().parse(text.replace("{root}", root)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + file, e);
        }
    }

    /** -Dbackend.seed=FILE, else stubs/backend/seed.json in the working folder or above it. */
    private static File seedFile() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) {
            return new File(prop);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/backend/seed.json");
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException("stubs/backend/seed.json not found from " + System.getProperty("user.dir"));
    }

    private static Map<String, JsonObject> index(JsonArray a) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : a) {
            m.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        return m;
    }

    // ------------------------------------------------------------------ routing

    Response handle(Request q) {
        User u = q.token == null ? null : users.get(tokens.get(q.token));
        String path = q.path;
        if (path.startsWith("img/")) {
            return Response.bytes(200, "image/png", png(path));
        }
        if (path.startsWith("files/") || path.startsWith("media/")) {
            Upload up = uploads.get(path);
            return up == null ? Response.bytes(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8))
                    : Response.bytes(200, up.type, up.bytes);
        }
        if (path.isEmpty() && "POST".equals(q.method)) {
            return qiniuUpload(q);
        }
        if (path.startsWith("dddc_manage/web/") || path.startsWith("dddc_manage/info/") && path.endsWith(".html")
                || path.startsWith("dddc_manage/video/") && path.endsWith(".html") || path.startsWith("manage/aggr/")) {
            return page(path, q);
        }
        if (path.startsWith("standin/admin/")) {
            return admin(path.substring("standin/admin/".length()), q);
        }
        JsonElement res = api(path, q, u);
        if (res == null) {
            return Response.bytes(404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
        }
        return Response.json(res);
    }

    private JsonElement api(String path, Request q, User u) {
        switch (path) {
            // account
            case "third/sms/sendVerifyCode": return sendVerifyCode(q);
            case "user/auth/login": return login(q);
            case "user/auth/fastLogin": return fastLogin(q);
            case "user/userInfo/getUserinfo": return getUserinfo(u);
            case "user/userInfo/updateUserInfo": return updateUserInfo(q, u);
            case "user/userInfo/unsubscribe": return unsubscribe(q, u);
            // home and content
            case "car/car/act": return act();
            case "car/car/hop": return hop();
            case "car/ad/getAdImg": return getAdImg(q);
            case "car/area/featured": return featured();
            case "car/area/recommend": return recommend();
            case "car/area/list": return areaCars(q);
            case "car/car/today/buy/car": return buycar();
            case "order/order/buyingOrder": return buyingOrder(u);
            case "user/carousel/getOrderMsg": return ok(arr(tickerLines()));
            case "dddc_manage/app/message/popup": return popup(u);
            case "dddc_manage/app/message/haveUnread": return haveUnread(u);
            case "dddc_manage/app/message/getMsgList": return getMsgList(q, u);
            case "car/car/getRecommendCar": return getRecommendCar(q);
            case "dddc_manage/car/topcar/getTopList": return getTopList(q);
            case "dddc_manage/video/sellcarvideo/videos": return videos(q, u);
            case "dddc_manage/video/sellcarvideo/like": return like(q, u);
            case "dddc_manage/info/infotype/list2": return ok(seed.getAsJsonArray("infoTypes"));
            case "dddc_manage/info/information/getList": return getList(q);
            case "dddc_manage/car/activity/getCustomAdImg": return ok(seed.getAsJsonObject("customAd"));
            case "dddc_manage/config/adimg/shop": return ok(seed.getAsJsonObject("shopAd"));
            case "dddc_manage/app/version/checkVersion": return ok(seed.getAsJsonObject("version"));
            // cars
            case "car/carBrand/getBrands": return getBrands(false);
            case "car/carBrand/filter": return getBrands(true);
            case "car/carSeries/getCarSeries": return getCarSeries(q);
            case "car/car/getCarList": return getCarList(q);
            case "car/car/getCarListForCustom": return getCarListForCustom(q);
            case "dddc_manage/config/appconfig/getCarListOptions": return ok(seed.getAsJsonArray("carListOptions"));
            case "car/car/getActCarList": return getActCarList(q);
            case "car/car/getDetail": return getDetail(q, u);
            case "car/car/fom1": return fom(q);
            case "car/car/getCarParam": return getCarParam(q);
            case "car/comment/list": return commentList(q);
            case "car/car/plan": return plan(q, u);
            case "car/car/collectCar": return collectCar(q, u);
            case "car/car/getMyAttentionCars": return getMyAttentionCars(q, u);
            case "dddc_manage/user/userconsult/consultFloorPrice": return lead("consultFloorPrice", q, u);
            case "dddc_manage/shunt/adminusershunt/shuntUser": return lead("shuntUser", q, u);
            case "car/thirdAuth/zfb/auth": return "POST".equals(q.method) ? zfbAuth(q, u) : isAuth(q, u);
            // shops
            case "car/shop/list": return shopList(q, u);
            case "car/shop/info": return shopInfo(q, u);
            case "car/shop/collect": return collectShop(q, u);
            case "car/shop/collectList": return collectList(q, u);
            // orders and payment
            case "order/order/generateOrder2": return generateOrder(q, u, 1);
            case "order/order/generateOrder3": return generateOrder(q, u, 2);
            case "dddc_manage/car/preorder/add": return addPreOrder(q, u);
            case "dddc_manage/car/preorder/list2": return listPreOrders(q, u);
            case "order/order/getUserOrderList3": return getUserOrderList(q, u);
            case "order/order/getOrderDetail": return getOrderDetail(q, u);
            case "order/order/remove": return removeOrder(q, u);
            case "order/orderPapers/fillData": return fillData(q, u);
            case "order/order/signContract": return signContract(q, u);
            case "order/order/createAlipayOrder": return createAlipayOrder(q, u);
            case "order/order/createWxpayOrder": return createWxpayOrder(q, u);
            case "order/other": return insuranceList(q, u);
            case "order/other/info": return insuranceInfo(q, u);
            case "order/other/proof": return proof(q, u);
            case "order/other/check": return check(u);
            // gift pack, offers, feedback, uploads
            case "dddc_manage/order/giftpackapply/allow": return allow(u);
            case "dddc_manage/order/giftpackapply/detail": return giftDetail(u);
            case "dddc_manage/order/giftpackapply": return giftApply(q, u);
            case "dddc_manage/act/giftcard": return "POST".equals(q.method) ? claimCard(q, u) : giftcards(q, u);
            case "third/upload/uploadImgWighBase64": return uploadBase64(q);
            case "mibaba/usermanage/file/uploadImg":
            case "usermanage/file/uploadImg": return uploadBase64List(q);
            case "dddc_manage/feedback/save": return feedback(q, u);
            case "third/upload/getToken": return qiniuToken();
            case "third/utils/parseIdCard": return parseIdCard(q);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ answers

    static JsonObject envelope(int code, String msg, JsonElement data, boolean stringData) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        if (data != null) {
            o.add("data", data);
        } else if (stringData) {
            o.addProperty("data", "");
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "success", data, false);
    }

    private static JsonObject ok(String data) {
        return envelope(200, "success", new JsonPrimitive(data), true);
    }

    private static JsonObject okMsg(String msg, String data) {
        return envelope(200, msg, new JsonPrimitive(data), true);
    }

    /** A failure of a call whose data is an object or a list: no data at all. */
    private static JsonObject fail(int code, String msg) {
        return envelope(code, msg, null, false);
    }

    /** A failure of a call whose data is a string (pojo result): data "". */
    private static JsonObject failR(int code, String msg) {
        return envelope(code, msg, null, true);
    }

    private static JsonObject notLoggedIn() {
        return failR(401, "请先登录");
    }

    private static JsonObject withTotal(JsonObject env, Object total) {
        env.add("total", GSON.toJsonTree(total));
        return env;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i));
        }
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static <T> List<T> page(List<T> all, Request q, int defaultSize) {
        int num = Math.max(1, q.i("pageNum", 1));
        int size = q.i("pageSize", defaultSize);
        if (size <= 0) {
            size = defaultSize;
        }
        long from = (long) (num - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    // ------------------------------------------------------------------ cars: figures

    private JsonObject seriesOf(JsonObject car) {
        return series.get(str(car, "sid"));
    }

    private JsonObject brandOf(JsonObject car) {
        return brands.get(str(seriesOf(car), "bid"));
    }

    private double price(JsonObject car) {
        return num(car, "price");
    }

    private String factoryPrice(JsonObject car) {
        return money(price(car) / 10000) + "万";
    }

    private double ratioPercent(String ratio) {
        JsonElement e = seed.getAsJsonObject("ratios").get(ratio);
        return e == null ? -1 : e.getAsDouble();
    }

    private int installments() {
        return seed.get("installments").getAsInt();
    }

    /** First payment in yuan for a down-payment plan. */
    private double firstPayYuan(JsonObject car, String ratio) {
        return Math.round(price(car) * ratioPercent(ratio) / 100);
    }

    /** Monthly payment in yuan: the loan plus simple yearly interest, spread over the installments. */
    private long monthPayYuan(JsonObject car, String ratio) {
        double loan = price(car) - firstPayYuan(car, ratio);
        double years = installments() / 12.0;
        double total = loan * (1 + num(car, "interestRatio") / 100 * years);
        return Math.round(total / installments());
    }

    private String firstPay(JsonObject car) {
        return money(firstPayYuan(car, "1") / 10000);
    }

    private String monthPay(JsonObject car) {
        return String.valueOf(monthPayYuan(car, "1"));
    }

    private String indexImg(JsonObject car) {
        return car.getAsJsonArray("images").get(0).getAsString();
    }

    private int reservationCount(JsonObject car) {
        int n = (int) num(car, "reservationCount");
        for (Order o : orders) {
            if (o.cid.equals(str(car, "id"))) {
                n++;
            }
        }
        return n;
    }

    private int followers(String cid) {
        int n = 0;
        for (User u : users.values()) {
            if (u.cars.contains(cid)) {
                n++;
            }
        }
        return n;
    }

    /** Sale window: {start remaining, end remaining} in ms; -1 where there is no sale. */
    private long[] saleWindow(JsonObject car) {
        if (!car.has("saleStartsInMin")) {
            return new long[]{-1, -1};
        }
        long now = System.currentTimeMillis();
        long start = epoch + (long) (num(car, "saleStartsInMin") * 60000);
        long end = epoch + (long) (num(car, "saleEndsInMin") * 60000);
        if (now >= end) {
            return new long[]{-1, -1};
        }
        return new long[]{Math.max(0, start - now), end - now};
    }

    private List<JsonObject> carsOf(JsonArray ids) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject c = cars.get(e.getAsString());
            if (c != null) {
                l.add(c);
            }
        }
        return l;
    }

    private JsonObject carListRow(JsonObject c) {
        return o("id", str(c, "id"), "carName", str(c, "name"), "series", str(seriesOf(c), "name"),
                "factoryPrice", factoryPrice(c), "firstPay", firstPay(c), "monthPay", monthPay(c), "indexImg", indexImg(c));
    }

    private JsonObject actCarRow(JsonObject c) {
        return o("id", str(c, "id"), "indexImg", indexImg(c), "seriesName", str(c, "name"),
                "firstPay", firstPay(c), "monthPay", monthPay(c), "panicDiscount", str(c, "priceCut"));
    }

    // ------------------------------------------------------------------ account

    private JsonObject sendVerifyCode(Request q) {
        if (q.s("phone").isEmpty()) {
            return failR(400, "手机号不能为空");
        }
        // The number arrives RSA-encrypted with a key whose private half nobody here has, so the
        // code is not tied to a number: any issued, unused code signs in once.
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.add(code);
        lastCode = code;
        // Unlike an SMS gateway, nothing is sent to the phone: the code reaches only the console
        // and lastCode, which BackendServer.lastVerifyCode reads.
        System.out.println("[backend] SMS verify code: " + code);
        return okMsg("验证码已发送", "");
    }

    private JsonObject login(Request q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) {
            return failR(400, "手机号格式不正确");
        }
        if (!codes.remove(q.s("code"))) {
            return failR(400, "验证码错误或已失效");
        }
        return okMsg("登录成功", newToken(userByPhone(phone)));
    }

    /** Resolves the carrier's token to the phone's number, as the carrier's server would (the number leads the token). */
    private JsonObject fastLogin(Request q) {
        String t = q.s("token");
        String phone = t.contains("-") ? t.substring(0, t.indexOf('-')) : "";
        if (!phone.matches("1\\d{10}")) {
            return failR(400, "一键登录失败，请使用验证码登录");
        }
        return okMsg("登录成功", newToken(userByPhone(phone)));
    }

    /** The number's account, the same for SMS and one-tap sign-in; a new one for a new number. */
    private User userByPhone(String phone) {
        for (User x : users.values()) {
            if (phone.equals(x.phone)) {
                return x;
            }
        }
        return newUser(phone);
    }

    private User newUser(String phone) {
        User u = new User();
        u.uid = String.valueOf(10000 + nextId++);
        u.phone = phone;
        u.nickname = "用户" + (phone.length() >= 4 ? phone.substring(phone.length() - 4) : u.uid);
        users.put(u.uid, u);
        for (JsonElement e : seed.getAsJsonArray("welcomeMessages")) {
            JsonObject m = e.getAsJsonObject();
            message(u.uid, m.get("msgType").getAsInt(), str(m, "title"), str(m, "content"));
        }
        return u;
    }

    private String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u.uid);
        return t;
    }

    private JsonObject getUserinfo(User u) {
        if (u == null) {
            return ok(o("phone", "", "nickname", "", "headPortrait", "", "gender", "0", "age", "", "birthday", "",
                    "adminWx", str(seed, "adminWx"), "cardCount", "0", "collectCarCount", "0", "collectShopCount", "0",
                    "giftCount", "0", "preOrderStat", 0, "firstPayOrderStat", 0, "receiveOrderStat", 0));
        }
        int cards = seed.getAsJsonArray("giftcards").size();
        return ok(o("phone", u.phone, "nickname", u.nickname, "headPortrait", u.headPortrait, "gender", u.gender,
                "age", u.age, "birthday", u.birthday, "adminWx", str(seed, "adminWx"),
                "cardCount", String.valueOf(u.cards.size()), "collectCarCount", String.valueOf(u.cars.size()),
                "collectShopCount", String.valueOf(u.shops.size()), "giftCount", String.valueOf(cards - u.cards.size()),
                "preOrderStat", hasOrder(u, 1), "firstPayOrderStat", hasOrder(u, 4), "receiveOrderStat", hasOrder(u, 5)));
    }

    private int hasOrder(User u, int state) {
        for (Order o : orders) {
            if (o.uid.equals(u.uid) && o.state == state) {
                return 1;
            }
        }
        return 0;
    }

    private JsonObject updateUserInfo(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        String head = q.p("headPortrait"), nick = q.p("nickname"), gender = q.p("gender");
        if (nick != null && nick.trim().isEmpty()) {
            return failR(400, "昵称不能为空");
        }
        if (gender != null && !gender.equals("0") && !gender.equals("1")) {
            return failR(400, "性别不正确");
        }
        if (head != null) {
            u.headPortrait = head;
        }
        if (nick != null) {
            u.nickname = nick.trim();
        }
        if (gender != null) {
            u.gender = gender;
        }
        return okMsg("修改成功", "");
    }

    private JsonObject unsubscribe(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        users.remove(u.uid);
        tokens.values().removeIf(u.uid::equals);
        orders.removeIf(o -> o.uid.equals(u.uid));
        messages.removeIf(m -> m.uid.equals(u.uid));
        insurances.removeIf(i -> i.order.uid.equals(u.uid));
        preOrders.removeIf(p -> p.uid.equals(u.uid));
        giftApplies.remove(u.uid);
        return okMsg("注销成功", "");
    }

    // ------------------------------------------------------------------ home and content

    private JsonObject act() {
        JsonObject a = seed.getAsJsonArray("activities").get(0).getAsJsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : carsOf(a.getAsJsonArray("cids"))) {
            rows.add(actCarRow(c));
        }
        JsonObject act1 = o("actId", a.get("id").getAsInt(), "img", str(a, "img"), "bgImg", str(a, "bgImg"),
                "actTopImg", str(a, "actTopImg"), "actBgcImg", str(a, "actBgcImg"), "icon", str(a, "img"),
                "carList", arr(rows));
        return ok(o("act1", act1));
    }

    private JsonObject hop() {
        List<JsonObject> b = new ArrayList<>();
        for (JsonObject x : brands.values()) {
            b.add(o("id", str(x, "id"), "brandName", str(x, "name"), "logo", str(x, "logo")));
        }
        return ok(o("brand", arr(b), "price", seed.getAsJsonArray("prices")));
    }

    private JsonObject getAdImg(Request q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (q.p("equipment") == null || q.s("equipment").equals(str(b, "equipment"))) {
                l.add(o("imgUrl", str(b, "imgUrl"), "link", str(b, "link")));
            }
        }
        return ok(o("focusImg", arr(l)));
    }

    private JsonObject featured() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("featured")) {
            l.add(o("id", str(e.getAsJsonObject(), "id"), "img", str(e.getAsJsonObject(), "img")));
        }
        return ok(arr(l));
    }

    private JsonObject recommend() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("recommend")) {
            JsonObject a = e.getAsJsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : carsOf(a.getAsJsonArray("cids"))) {
                rows.add(o("id", str(c, "id"), "indexImg", indexImg(c), "carName", str(c, "name"),
                        "firstPay", firstPay(c), "monthPay", monthPay(c)));
            }
            l.add(o("id", str(a, "id"), "name", str(a, "name"), "img", str(a, "img"), "carList", arr(rows)));
        }
        return ok(arr(l));
    }

    /** car/area/list: the featured and the recommended areas share their ids. */
    private JsonObject areaCars(Request q) {
        JsonObject area = null;
        for (String k : new String[]{"featured", "recommend"}) {
            for (JsonElement e : seed.getAsJsonArray(k)) {
                if (str(e.getAsJsonObject(), "id").equals(q.s("id"))) {
                    area = e.getAsJsonObject();
                }
            }
        }
        if (area == null) {
            return fail(404, "专区不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : carsOf(area.getAsJsonArray("cids"))) {
            rows.add(o("id", str(c, "id"), "indexImg", indexImg(c), "icon", str(brandOf(c), "logo"),
                    "cheXingName", str(c, "name"), "factoryPrice", factoryPrice(c), "firstPay", firstPay(c), "monthPay", monthPay(c)));
        }
        return ok(o("banner", str(area, "banner"), "color2", str(area, "color2"), "list", arr(rows)));
    }

    private JsonObject buycar() {
        List<JsonObject> rows = new ArrayList<>();
        long end = 0;
        for (JsonObject c : cars.values()) {
            long[] w = saleWindow(c);
            if (w[0] == 0 && w[1] > 0 && c.get("forSale").getAsBoolean()) {
                rows.add(o("id", str(c, "id"), "indexImg", indexImg(c), "carName", str(c, "name"),
                        "priceCut", str(c, "priceCut"), "reservationCount", reservationCount(c), "quantity", (int) num(c, "quantity")));
                end = end == 0 ? w[1] : Math.min(end, w[1]);
            }
        }
        return ok(o("buyMsg", arr(tickerLines()), "buyingEndRemainingTime", end, "list", arr(rows)));
    }

    private JsonObject buyingOrder(User u) {
        if (u != null) {
            for (Order o : userOrders(u)) {
                JsonObject c = cars.get(o.cid);
                if (c != null && o.state < 7 && saleWindow(c)[0] > 0) {
                    return ok(o("carName", str(c, "name"), "cid", o.cid, "buyingStartRemainingTime", String.valueOf(saleWindow(c)[0])));
                }
            }
        }
        return ok((JsonElement) null);
    }

    /** Lines of the order ticker: the latest orders first (phones masked), then the seed's. */
    private List<String> tickerLines() {
        List<String> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            User u = users.get(o.uid);
            l.add(mask(u == null ? "" : u.phone) + " 刚刚预约了 " + carName(o));
        }
        for (JsonElement e : seed.getAsJsonArray("ticker")) {
            JsonObject t = e.getAsJsonObject();
            l.add(mask(str(t, "phone")) + " 预约了 " + str(cars.get(str(t, "cid")), "name"));
        }
        return l;
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "用户";
    }

    private JsonObject popup(User u) {
        if (u == null || u.popups.isEmpty()) {
            return ok((JsonElement) null);
        }
        return ok(u.popups.remove(0));
    }

    private JsonObject haveUnread(User u) {
        int[] n = new int[4];
        if (u != null) {
            for (Message m : messages) {
                if (m.uid.equals(u.uid) && !m.read) {
                    n[m.msgType]++;
                }
            }
        }
        return ok(o("discount", n[1], "order", n[2], "system", n[3]));
    }

    private void message(String uid, int type, String title, String content) {
        Message m = new Message();
        m.id = nextId++;
        m.uid = uid;
        m.msgType = type;
        m.title = title;
        m.content = content;
        m.time = System.currentTimeMillis();
        messages.add(m);
    }

    private JsonObject getMsgList(Request q, User u) {
        if (u == null) {
            return ok(new JsonArray());
        }
        int type = q.i("msgType", 0);
        List<Message> mine = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.uid.equals(u.uid) && m.msgType == type) {
                mine.add(m);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Message m : page(mine, q, 10)) {
            m.read = true;
            rows.add(o("id", String.valueOf(m.id), "title", m.title, "content", m.content, "addTime", time(m.time),
                    "url", root + "dddc_manage/web/message.html?id=" + m.id));
        }
        return withTotal(ok(arr(rows)), mine.size());
    }

    private JsonObject getRecommendCar(Request q) {
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject c : cars.values()) {
            if (c.get("hot").getAsBoolean()) {
                hot.add(c);
            }
        }
        hot.sort(Comparator.comparingDouble((JsonObject c) -> -num(c, "sales")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : page(hot, q, 10)) {
            rows.add(o("id", str(c, "id"), "indexImg", indexImg(c), "carName", str(c, "name"),
                    "fistPay", firstPay(c), "monthPay", monthPay(c), "panicDiscount", str(c, "priceCut")));
        }
        return ok(arr(rows));
    }

    /** Rankings by monthly sales: 1 轿车, 2 SUV, 3 MPV, 4 国产轿车, 5 国产SUV, 6 合资轿车, 7 brands. */
    private JsonObject getTopList(Request q) {
        String type = q.s("topType");
        int size = q.i("pageSize", 10);
        List<JsonObject> rows = new ArrayList<>();
        if ("7".equals(type)) {
            Map<String, Integer> sum = new LinkedHashMap<>();
            for (JsonObject s : series.values()) {
                sum.merge(str(s, "bid"), (int) num(s, "monthSales"), Integer::sum);
            }
            List<String> bids = new ArrayList<>(sum.keySet());
            bids.sort(Comparator.comparingInt(b -> -sum.get(b)));
            for (String bid : bids) {
                JsonObject b = brands.get(bid);
                rows.add(o("sid", "", "brand_id", bid, "brand_name", str(b, "name"), "series_name", "",
                        "factory", "", "month_sal", String.valueOf(sum.get(bid)), "series_view", str(b, "logo")));
            }
        } else {
            if (!type.matches("[1-6]")) {
                return fail(400, "榜单类型不正确");
            }
            String level = "2".equals(type) || "5".equals(type) ? "SUV" : "3".equals(type) ? "MPV" : "轿车";
            String origin = "4".equals(type) || "5".equals(type) ? "国产" : "6".equals(type) ? "合资" : null;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : series.values()) {
                if (level.equals(str(s, "level")) && (origin == null || origin.equals(str(s, "origin")))) {
                    l.add(s);
                }
            }
            l.sort(Comparator.comparingDouble((JsonObject s) -> -num(s, "monthSales")));
            for (JsonObject s : l) {
                JsonObject b = brands.get(str(s, "bid"));
                rows.add(o("sid", str(s, "id"), "brand_id", str(b, "id"), "brand_name", str(b, "name"),
                        "series_name", str(s, "name"), "factory", str(s, "factory"),
                        "month_sal", String.valueOf((int) num(s, "monthSales")), "series_view", str(s, "img")));
            }
        }
        return ok(arr(rows.subList(0, Math.min(rows.size(), Math.max(size, 0)))));
    }

    private JsonObject videos(Request q, User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : page(new ArrayList<>(videos.values()), q, 10)) {
            rows.add(o("id", str(v, "id"), "title", str(v, "title"), "videoImg", str(v, "videoImg"),
                    "videoLink", str(v, "videoLink"), "likeCount", (int) num(v, "likeCount")));
        }
        return ok(arr(rows));
    }

    /** Likes toggle; data "1" liked, "0" not. */
    private JsonObject like(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject v = videos.get(q.s("vid"));
        if (v == null) {
            return failR(404, "视频不存在");
        }
        boolean liked = u.likes.add(q.s("vid"));
        if (!liked) {
            u.likes.remove(q.s("vid"));
        }
        v.addProperty("likeCount", (int) num(v, "likeCount") + (liked ? 1 : -1));
        return okMsg(liked ? "点赞成功" : "已取消点赞", liked ? "1" : "0");
    }

    /** Articles of a category (the first one when none is given); "-1" is the video category. */
    private JsonObject getList(Request q) {
        String type = q.p("type") == null || q.s("type").isEmpty()
                ? str(seed.getAsJsonArray("infoTypes").get(0).getAsJsonObject(), "id") : q.s("type");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (type.equals(str(a, "type"))) {
                l.add(a);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : page(l, q, 10)) {
            boolean video = a.get("image") == null || a.get("image").isJsonNull();
            rows.add(o("id", str(a, "id"), "title", str(a, "title"), "content", str(a, "content"), "addTime", str(a, "addTime"),
                    "seeCount", String.valueOf((int) num(a, "seeCount")), "image", video ? null : str(a, "image"),
                    "videoImg", video ? str(a, "videoImg") : null, "videoLink", video ? str(a, "videoLink") : null));
        }
        return ok(arr(rows));
    }

    // ------------------------------------------------------------------ cars

    private JsonObject getBrands(boolean onSaleOnly) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : brands.values()) {
            boolean any = false;
            for (JsonObject c : cars.values()) {
                any |= str(brandOf(c), "id").equals(str(b, "id")) && c.get("forSale").getAsBoolean();
            }
            if (any || !onSaleOnly) {
                l.add(o("id", str(b, "id"), "name", str(b, "name"), "logo", str(b, "logo")));
            }
        }
        return ok(arr(l));
    }

    private JsonObject getCarSeries(Request q) {
        String bid = q.s("bid");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : series.values()) {
            if (bid.isEmpty() || bid.equals(str(s, "bid"))) {
                l.add(o("id", str(s, "id"), "name", str(s, "name")));
            }
        }
        return withTotal(ok(o("carSeriesList", arr(l))), String.valueOf(l.size()));
    }

    private JsonObject getCarList(Request q) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        if (!q.s("seriesId").isEmpty()) {
            tests.add(c -> q.s("seriesId").equals(str(c, "sid")));
        }
        if (!q.s("brand").isEmpty()) {
            tests.add(c -> q.s("brand").equals(str(brandOf(c), "id")));
        }
        String level = q.s("level");
        if (!level.isEmpty() && !level.equals("全部") && !level.equals("不限")) {
            tests.add(c -> level.equals(str(seriesOf(c), "level")));
        }
        if (!q.s("keyword").isEmpty()) {
            String k = q.s("keyword").toLowerCase(Locale.ROOT);
            tests.add(c -> (str(c, "name") + " " + str(seriesOf(c), "name") + " " + str(brandOf(c), "name"))
                    .toLowerCase(Locale.ROOT).contains(k));
        }
        if (!q.s("aid").isEmpty()) {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement e : seed.getAsJsonArray("activities")) {
                if (str(e.getAsJsonObject(), "id").equals(q.s("aid"))) {
                    for (JsonElement id : e.getAsJsonObject().getAsJsonArray("cids")) {
                        ids.add(id.getAsString());
                    }
                }
            }
            tests.add(c -> ids.contains(str(c, "id")));
        }
        for (String slot : q.s("filter").split(",")) {
            int us = slot.indexOf('_');
            if (us > 0) {
                Predicate<JsonObject> t = filterTest(slot.substring(0, us), slot.substring(us + 1));
                if (t == null) {
                    return withTotal(fail(400, "筛选条件不正确：" + slot), 0);
                }
                tests.add(t);
            }
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cars.values()) {
            if (tests.stream().allMatch(t -> t.test(c))) {
                l.add(c);
            }
        }
        switch (q.s("order")) {
            case "1": l.sort(Comparator.comparingDouble(c -> firstPayYuan(c, "1"))); break;
            case "2": l.sort(Comparator.comparingDouble(c -> monthPayYuan(c, "1"))); break;
            case "3": l.sort(Comparator.comparingDouble(this::price)); break;
            case "4": l.sort(Comparator.comparingDouble(c -> -num(c, "sales"))); break;
            default: break;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : page(l, q, 10)) {
            rows.add(carListRow(c));
        }
        return withTotal(ok(arr(rows)), l.size());
    }

    /**
     * One slot of getCarList's filter, "group_option", as published by getCarListOptions and hop:
     * a range ("10-15万", "1万以下", "5000元以上", "1.5L及以下") on a figure, or a value to match.
     */
    private Predicate<JsonObject> filterTest(String group, String option) {
        java.util.function.ToDoubleFunction<JsonObject> figure;
        switch (group) {
            case "指导价": figure = c -> price(c) / 10000; break;
            case "首付": figure = c -> firstPayYuan(c, "1") / 10000; break;
            case "月供": figure = c -> monthPayYuan(c, "1"); break;
            case "排量": figure = c -> Double.parseDouble(str(c, "disp").replace("L", "")); break;
            case "变速箱": return c -> option.equals(str(c, "scb"));
            case "能源": return c -> option.equals(str(c, "energy"));
            case "进气形式": return c -> option.equals(str(c, "form"));
            default: return null;
        }
        Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)?)(?:[^\\d.]*-(\\d+(?:\\.\\d+)?))?").matcher(option);
        if (!m.find()) {
            return null;
        }
        double a = Double.parseDouble(m.group(1));
        final double lo, hi;
        if (m.group(2) != null) {
            lo = a;
            hi = Double.parseDouble(m.group(2));
        } else if (option.contains("以下")) {
            lo = Double.NEGATIVE_INFINITY;
            hi = a;
        } else if (option.contains("以上")) {
            lo = a;
            hi = Double.POSITIVE_INFINITY;
        } else {
            lo = a;
            hi = a;
        }
        // Ranges are half open, so a car on a boundary falls into one range only ("以下" and
        // "及以下" keep their upper end).
        boolean closedTop = option.contains("以下");
        return c -> {
            double v = figure.applyAsDouble(c);
            return v >= lo && (closedTop ? v <= hi : v < hi || lo == hi && v == hi);
        };
    }

    private JsonObject getCarListForCustom(Request q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cars.values()) {
            if ((q.s("seriesId").isEmpty() || q.s("seriesId").equals(str(c, "sid")))
                    && (q.s("brandId").isEmpty() || q.s("brandId").equals(str(brandOf(c), "id")))) {
                l.add(c);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : page(l, q, 10)) {
            rows.add(carListRow(c));
        }
        return withTotal(ok(arr(rows)), l.size());
    }

    private JsonObject getActCarList(Request q) {
        JsonObject act = null;
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            if (str(e.getAsJsonObject(), "id").equals(q.s("aid"))) {
                act = e.getAsJsonObject();
            }
        }
        if (act == null) {
            return fail(404, "活动不存在");
        }
        List<JsonObject> l = carsOf(act.getAsJsonArray("cids"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : page(l, q, 10)) {
            rows.add(actCarRow(c));
        }
        return withTotal(ok(o("introduction", str(act, "introduction"), "actTopImg", str(act, "actTopImg"),
                "actBgcImg", str(act, "actBgcImg"), "carList", arr(rows))), l.size());
    }

    private Order activeOrder(User u, String cid) {
        if (u == null) {
            return null;
        }
        Order found = null;
        for (Order o : userOrders(u)) {
            if (o.cid.equals(cid) && o.state < 7 && (found == null || o.id > found.id)) {
                found = o;
            }
        }
        return found;
    }

    private JsonObject getDetail(Request q, User u) {
        JsonObject c = cars.get(q.s("cid"));
        if (c == null) {
            return fail(404, "车型不存在");
        }
        Order order = activeOrder(u, str(c, "id"));
        long[] w = saleWindow(c);
        String btnState, payText;
        if (order != null) {
            switch (order.state) {
                case 1: btnState = "4"; payText = "待支付定金"; break;
                case 2: btnState = "2"; payText = "补充资料"; break;
                case 3: btnState = "2"; payText = "资料审核中"; break;
                case 4: btnState = "2"; payText = "支付预首付"; break;
                default: btnState = "4"; payText = "已购买"; break;
            }
        } else if (!c.get("forSale").getAsBoolean()) {
            btnState = "3";
            payText = "暂不可售";
        } else {
            btnState = "1";
            payText = w[0] > 0 ? str(c, "deposit") + "元预约" : "立即抢购";
        }
        double finalPrice = price(c) - num(c, "priceCut");
        JsonObject shop = nearestShop(q.s("longitude"), q.s("latitude"));
        JsonArray comments = new JsonArray();
        JsonArray all = c.getAsJsonArray("comments");
        for (int i = 0; i < Math.min(3, all.size()); i++) {
            comments.add(all.get(i));
        }
        JsonObject d = o("name", str(c, "name"), "images", c.get("images"), "color", c.get("color"),
                "price", String.valueOf((long) price(c)), "priceCut", str(c, "priceCut"),
                "priceTitle", w[1] > 0 ? "限时直降" : "直降", "finalPrice", String.valueOf((long) finalPrice),
                "barPrice", String.valueOf((long) finalPrice), "factoryPrice", factoryPrice(c),
                "quantity", (int) num(c, "quantity"), "reservationCount", reservationCount(c),
                "buyingStartTime", w[1] > 0 ? time(epoch + (long) (num(c, "saleStartsInMin") * 60000)) : "",
                "buyingStartRemainingTime", String.valueOf(w[0]), "buyingEndRemainingTime", String.valueOf(w[1]),
                "btnState", btnState, "payText", payText, "oid", order == null ? "" : String.valueOf(order.id),
                "isFillData", order == null ? 0 : order.isFillData, "dataReviewState", order == null ? 0 : order.dataReviewState,
                "isCollect", u != null && u.cars.contains(str(c, "id")) ? 1 : 0,
                "actRules", "预约需支付定金" + str(c, "deposit") + "元，限量" + (int) num(c, "quantity") + "台，售完即止。",
                "province", str(c, "province"), "model", str(seriesOf(c), "level"), "form", str(c, "form"),
                "energy", str(c, "energy"), "disp", str(c, "disp"), "scb", str(c, "scb"),
                "loanProCost", str(c, "loanProCost"), "serviceCharge", str(c, "serviceCharge"), "gpsCharge", str(c, "gpsCharge"),
                "purchaseTax", String.valueOf(Math.round(finalPrice / 1.13 * 0.1)), "insurance", str(c, "insurance"),
                "onCardCharge", str(c, "onCardCharge"), "otherCost", str(c, "otherCost"), "interestRatio", str(c, "interestRatio"),
                "nearShop", shop, "comments", comments, "qa", c.get("qa"));
        return ok(d);
    }

    private JsonObject nearestShop(String lon, String lat) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject s : shops.values()) {
            double km = distanceKm(s, lon, lat);
            if (best == null || km < bestKm) {
                best = s;
                bestKm = km;
            }
        }
        return o("shopName", str(best, "shopName"), "contactNum", str(best, "contactNum"),
                "distance", distanceText(best, lon, lat), "address", str(best, "address"));
    }

    /** Great-circle distance to a shop, or MAX_VALUE when the caller's position is unknown. */
    private static double distanceKm(JsonObject shop, String lon, String lat) {
        try {
            double lo1 = Math.toRadians(Double.parseDouble(lon)), la1 = Math.toRadians(Double.parseDouble(lat));
            double lo2 = Math.toRadians(num(shop, "lon")), la2 = Math.toRadians(num(shop, "lat"));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException | NullPointerException e) {
            return Double.MAX_VALUE;
        }
    }

    private static String distanceText(JsonObject shop, String lon, String lat) {
        double km = distanceKm(shop, lon, lat);
        return km == Double.MAX_VALUE ? "未知" : String.format(Locale.US, "%.1fkm", km);
    }

    private JsonObject fom(Request q) {
        JsonObject c = cars.get(q.s("cid"));
        if (c == null) {
            return fail(400, "请先选择车型");
        }
        if (ratioPercent(q.s("ratio")) < 0) {
            return fail(400, "首付方案不正确");
        }
        return ok(o("firstPay", money(firstPayYuan(c, q.s("ratio")) / 10000), "monthPay", String.valueOf(monthPayYuan(c, q.s("ratio"))),
                "interestRatio", str(c, "interestRatio")));
    }

    private JsonObject getCarParam(Request q) {
        JsonObject c = cars.get(q.s("cid"));
        if (c == null) {
            return fail(404, "车型不存在");
        }
        JsonObject s = seriesOf(c);
        List<JsonObject> groups = new ArrayList<>();
        groups.add(o("name", "基本参数", "params", arr(java.util.Arrays.asList(
                o("name", "厂商", "value", str(s, "factory")), o("name", "级别", "value", str(s, "level")),
                o("name", "厂商指导价", "value", factoryPrice(c)), o("name", "能源类型", "value", str(c, "energy"))))));
        groups.add(o("name", "发动机", "params", arr(java.util.Arrays.asList(
                o("name", "排量", "value", str(c, "disp")), o("name", "进气形式", "value", str(c, "form"))))));
        groups.add(o("name", "变速箱", "params", arr(Collections.singletonList(o("name", "变速箱类型", "value", str(c, "scb"))))));
        return ok(arr(groups));
    }

    private JsonObject commentList(Request q) {
        JsonObject c = cars.get(q.s("cid"));
        if (c == null) {
            return withTotal(fail(404, "车型不存在"), 0);
        }
        List<JsonElement> all = new ArrayList<>();
        c.getAsJsonArray("comments").forEach(all::add);
        return withTotal(ok(arr(page(all, q, 10))), all.size());
    }

    private JsonObject plan(Request q, User u) {
        JsonObject c = cars.get(q.s("cid"));
        if (c == null) {
            return fail(404, "车型不存在");
        }
        Order order = activeOrder(u, str(c, "id"));
        double finalPrice = price(c) - num(c, "priceCut");
        return ok(o("carName", str(c, "name"), "indexImg", indexImg(c), "factoryPrice", factoryPrice(c),
                "payText", order != null && order.state == 4 ? "支付预首付" : order == null ? "立即预约" : STATE_DESC[order.state],
                "preFirstPay", String.valueOf((long) firstPayYuan(c, "1")), "reservationAmount", str(c, "deposit"),
                "panicDiscount", str(c, "priceCut"), "reservationCount", reservationCount(c),
                "percent", String.valueOf((int) ratioPercent("1")), "firstPay", firstPay(c), "monthPay", monthPay(c),
                "installment", String.valueOf(installments()), "interestRatio", str(c, "interestRatio"),
                "serviceCharge", str(c, "serviceCharge"), "gpsCharge", str(c, "gpsCharge"),
                "purchaseTax", String.valueOf(Math.round(finalPrice / 1.13 * 0.1)), "insurance", str(c, "insurance"),
                "onCardCharge", str(c, "onCardCharge")));
    }

    private JsonObject collectCar(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        String cid = q.s("cid");
        if (!cars.containsKey(cid)) {
            return failR(404, "车型不存在");
        }
        if (u.cars.remove(cid)) {
            return okMsg("已取消关注", "0");
        }
        u.cars.add(cid);
        return okMsg("关注成功", "1");
    }

    private JsonObject getMyAttentionCars(Request q, User u) {
        List<String> ids = u == null ? new ArrayList<>() : new ArrayList<>(u.cars);
        Collections.reverse(ids);
        List<JsonObject> rows = new ArrayList<>();
        for (String id : page(ids, q, 10)) {
            JsonObject c = cars.get(id);
            rows.add(o("id", id, "indexImg", indexImg(c), "brand", str(brandOf(c), "name"), "series", str(seriesOf(c), "name"),
                    "carName", str(c, "name"), "factoryPrice", factoryPrice(c), "firstPay", firstPay(c), "monthPay", monthPay(c),
                    "collectCount", followers(id)));
        }
        return withTotal(ok(arr(rows)), ids.size());
    }

    private JsonObject lead(String kind, Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        if (!cars.containsKey(q.s("cid"))) {
            return failR(404, "车型不存在");
        }
        leads.add(o("kind", kind, "uid", u.uid, "cid", q.s("cid"), "cause", q.s("cause"), "time", time(System.currentTimeMillis())));
        return okMsg("提交成功，专属顾问将尽快联系您", "");
    }

    private JsonObject isAuth(Request q, User u) {
        return ok(u != null && u.zfbAuth.contains(q.s("cid")) ? "1" : "0");
    }

    private JsonObject zfbAuth(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        if (!cars.containsKey(q.s("cid"))) {
            return failR(404, "车型不存在");
        }
        u.zfbAuth.add(q.s("cid"));
        return okMsg("授权成功", "1");
    }

    // ------------------------------------------------------------------ shops

    private List<JsonObject> shopsByDistance(String lon, String lat) {
        List<JsonObject> l = new ArrayList<>(shops.values());
        l.sort(Comparator.comparingDouble(s -> distanceKm(s, lon, lat)));
        return l;
    }

    private JsonObject shopList(Request q, User u) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = shopsByDistance(q.s("longitude"), q.s("latitude"));
        for (JsonObject s : page(all, q, 10)) {
            rows.add(o("id", str(s, "id"), "isCollect", u != null && u.shops.contains(str(s, "id")) ? 1 : 0, "img", str(s, "img"),
                    "shopName", str(s, "shopName"), "address", str(s, "address"),
                    "distance", distanceText(s, q.s("longitude"), q.s("latitude")), "contactNum", str(s, "contactNum")));
        }
        return withTotal(ok(arr(rows)), all.size());
    }

    private JsonObject shopInfo(Request q, User u) {
        JsonObject s = shops.get(q.s("sid"));
        if (s == null) {
            return fail(404, "门店不存在");
        }
        return ok(o("contactNum", str(s, "contactNum"), "address", str(s, "address"), "img", str(s, "img"),
                "shopName", str(s, "shopName"), "distance", distanceText(s, q.s("longitude"), q.s("latitude")),
                "businessHours", str(s, "businessHours"), "isCollect", u != null && u.shops.contains(str(s, "id")) ? "1" : "0"));
    }

    private JsonObject collectShop(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        String sid = q.s("sid");
        if (!shops.containsKey(sid)) {
            return failR(404, "门店不存在");
        }
        if (u.shops.remove(sid)) {
            return okMsg("已取消收藏", "0");
        }
        u.shops.add(sid);
        return okMsg("收藏成功", "1");
    }

    private JsonObject collectList(Request q, User u) {
        List<String> ids = u == null ? new ArrayList<>() : new ArrayList<>(u.shops);
        Collections.reverse(ids);
        List<JsonObject> rows = new ArrayList<>();
        for (String id : page(ids, q, 10)) {
            JsonObject s = shops.get(id);
            int count = 0;
            for (User x : users.values()) {
                count += x.shops.contains(id) ? 1 : 0;
            }
            rows.add(o("id", id, "img", str(s, "img"), "shopName", str(s, "shopName"), "address", str(s, "address"),
                    "contactNum", str(s, "contactNum"), "collectCount", count));
        }
        return withTotal(ok(arr(rows)), ids.size());
    }

    // ------------------------------------------------------------------ orders

    private List<Order> userOrders(User u) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) {
            if (o.uid.equals(u.uid)) {
                l.add(o);
            }
        }
        return l;
    }

    private Order order(User u, String oid) {
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(oid) && (u == null || o.uid.equals(u.uid))) {
                return o;
            }
        }
        return null;
    }

    private String carName(Order o) {
        JsonObject c = cars.get(o.cid);
        return c == null ? "定制购车：" + o.intention : str(c, "name");
    }

    private JsonObject generateOrder(Request q, User u, int startState) {
        if (u == null) {
            return notLoggedIn();
        }
        String cid = q.s("cid");
        JsonObject c = cars.get(cid);
        if (CUSTOM_CID.equals(cid)) {
            if (q.s("intention").isEmpty()) {
                return failR(400, "请填写您的购车意向");
            }
        } else if (c == null) {
            return failR(404, "车型不存在");
        } else if (!c.get("forSale").getAsBoolean()) {
            return failR(400, "该车型暂不可售");
        } else if (activeOrder(u, cid) != null) {
            return failR(400, "您已预约该车型，请在订单中查看");
        } else if (reservationCount(c) - (int) num(c, "reservationCount") >= (int) num(c, "quantity")) {
            return failR(400, "该车型已售罄");
        } else if (!q.s("color").isEmpty() && !colorNames(c).contains(q.s("color"))) {
            return failR(400, "请选择车身颜色");
        }
        Order o = new Order();
        o.id = nextId++;
        o.uid = u.uid;
        o.cid = cid;
        o.color = q.s("color");
        o.intention = q.s("intention");
        o.state = startState;
        o.addTime = System.currentTimeMillis();
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(o.addTime)) + o.id;
        orders.add(o);
        message(u.uid, 2, "订单已提交", "您预约的" + carName(o) + "订单已生成，订单号" + o.orderNum + "。");
        return okMsg("下单成功", String.valueOf(o.id));
    }

    private List<String> colorNames(JsonObject c) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("color")) {
            l.add(e.getAsString().split(":")[0]);
        }
        return l;
    }

    private String deposit(Order o) {
        JsonObject c = cars.get(o.cid);
        return c == null ? "9.9" : str(c, "deposit");
    }

    private double firstPayAmount(Order o) {
        JsonObject c = cars.get(o.cid);
        return c == null ? 0 : firstPayYuan(c, "1");
    }

    /** What is due now: the deposit in state 1, the first payment less the deposit in state 4. */
    private String amountDue(Order o) {
        if (o.state == 1) {
            return deposit(o);
        }
        if (o.state == 4) {
            return money(firstPayAmount(o) - Double.parseDouble(deposit(o)));
        }
        return "0.00";
    }

    private JsonObject getUserOrderList(Request q, User u) {
        if (u == null) {
            return withTotal(ok(new JsonArray()), 0);
        }
        int state = q.i("state", 0);
        List<Order> l = new ArrayList<>();
        for (Order o : userOrders(u)) {
            if (state == 0 || o.state == state) {
                l.add(0, o);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Order o : page(l, q, 10)) {
            JsonObject c = cars.get(o.cid);
            boolean removable = o.state == 1 || o.state >= 7;
            rows.add(o("id", o.id, "cid", Integer.parseInt(o.cid), "carName", carName(o),
                    "contract", o.signed || o.state >= 5 ? "" : root + "dddc_manage/web/contract.html?oid=" + o.id + "&uid=",
                    "state", o.state, "stateDesc", STATE_DESC[o.state], "stateColor", STATE_COLOR[o.state],
                    "monthPay", c == null ? "" : monthPay(c), "firstPay", c == null ? "" : firstPay(c),
                    "addTime", time(o.addTime), "orderAmount", amountDue(o), "orderNum", o.orderNum,
                    "indexImg", c == null ? root + "img/custom.png" : indexImg(c), "factoryPrice", c == null ? "" : factoryPrice(c),
                    "reservationAmount", deposit(o), "preFirstPayAmount", money(firstPayAmount(o)),
                    "dataReviewState", o.dataReviewState, "zfbAuth", u.zfbAuth.contains(o.cid) ? "1" : "0",
                    "canBuy", o.state == 4 ? "1" : "0", "isFillData", o.isFillData,
                    "orderTotalAmount", c == null ? "" : money(price(c) - num(c, "priceCut")), "reUpData", o.reUpData,
                    "removable", removable ? "1" : "0", "removeBtnText", o.state == 1 ? "取消订单" : "删除订单"));
        }
        return withTotal(ok(arr(rows)), l.size());
    }

    private JsonObject getOrderDetail(Request q, User u) {
        if (u == null) {
            return fail(401, "请先登录");
        }
        Order o = order(u, q.s("oid"));
        if (o == null) {
            return fail(404, "订单不存在");
        }
        JsonObject c = cars.get(o.cid);
        double deposit = Double.parseDouble(deposit(o));
        return ok(o("id", String.valueOf(o.id), "carName", carName(o), "state", o.state, "stateDesc", STATE_DESC[o.state],
                "orderNum", o.orderNum, "addTime", time(o.addTime), "factoryPrice", c == null ? "" : factoryPrice(c),
                "orderAmount", amountDue(o), "payAmount", amountDue(o), "earnestAmount", deposit(o),
                "earnestPayTime", o.earnestPayTime == 0 ? "" : time(o.earnestPayTime), "earnestPayWay", o.earnestPayWay,
                "firstPayAmount", money(firstPayAmount(o)), "firstPayTime", o.firstPayTime == 0 ? "" : time(o.firstPayTime),
                "firstPayWay", o.firstPayWay, "serviceCharge", c == null ? "0" : str(c, "serviceCharge"),
                "gpsCharge", c == null ? "0" : str(c, "gpsCharge"), "deduction", money(o.state >= 2 ? deposit : 0),
                "otherAmount", "", "obligation", amountDue(o),
                "orderTotalAmount", c == null ? "" : money(price(c) - num(c, "priceCut")), "remainingTime", "0"));
    }

    private JsonObject removeOrder(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        Order o = order(u, q.s("oid"));
        if (o == null) {
            return failR(404, "订单不存在");
        }
        if (o.state != 1 && o.state < 7) {
            return failR(400, "当前订单不能删除");
        }
        orders.remove(o);
        return okMsg("操作成功", "");
    }

    private JsonObject fillData(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        Order o = order(u, q.s("oid"));
        if (o == null) {
            return failR(404, "订单不存在");
        }
        if (o.state != 2) {
            return failR(400, o.state == 1 ? "请先支付定金" : "当前订单无需补充资料");
        }
        String[] keys = {"identityFront", "identityRear", "drivingLicenseFront", "drivingLicenseRear", "bankCardFront",
                "bankCardRear", "onCardAddress", "residence"};
        for (String k : keys) {
            if (q.s(k).isEmpty()) {
                return failR(400, "请补充完整资料");
            }
        }
        for (String k : keys) {
            o.papers.put(k, q.s(k));
        }
        if (!q.s("color").isEmpty()) {
            o.color = q.s("color");
        }
        o.isFillData = 1;
        o.reUpData = "0";
        o.state = 3;
        message(u.uid, 2, "资料已提交", carName(o) + "订单的资料已提交，正在审核。");
        return okMsg("提交成功", "");
    }

    private JsonObject signContract(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        Order o = order(u, q.s("oid"));
        if (o == null) {
            return failR(404, "订单不存在");
        }
        if (q.s("img").isEmpty()) {
            return failR(400, "请先签名");
        }
        if (o.signed) {
            return failR(400, "合同已签署");
        }
        o.signed = true;
        o.signImg = q.s("img");
        message(u.uid, 2, "合同已签署", carName(o) + "订单的购车合同已签署。");
        return okMsg("签署成功", "");
    }

    private Order payable(User u, String oid) {
        Order o = order(u, oid);
        return o != null && (o.state == 1 || o.state == 4) ? o : null;
    }

    /** An order string for the Alipay app (not installed here: nothing gets paid by it). */
    private JsonObject createAlipayOrder(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        Order o = payable(u, q.s("oid"));
        if (o == null) {
            return failR(400, "订单无需支付");
        }
        String biz = o("out_trade_no", o.orderNum + "-" + o.state, "total_amount", amountDue(o), "subject", carName(o)).toString();
        String params = "app_id=standin&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                + time(System.currentTimeMillis());
        // The sign is an unkeyed SHA-256 hex digest of the parameter string, not the RSA signature
        // that Alipay order strings carry.
        return ok(params + "&sign=" + digest(params));
    }

    /** WeChat Pay parameters (the WeChat app is not installed here: nothing gets paid by it). */
    private JsonObject createWxpayOrder(Request q, User u) {
        if (u == null) {
            return fail(401, "请先登录");
        }
        Order o = payable(u, q.s("oid"));
        if (o == null) {
            return fail(400, "订单无需支付");
        }
        // The prepay id is made here from the order number and state instead of coming from WeChat
        // Pay, and the sign below is an unkeyed SHA-256 of three values rather than WeChat Pay's
        // keyed signature over the sorted parameters.
        String prepay = "wx" + digest(o.orderNum + "-" + o.state).substring(0, 28);
        String nonce = Long.toHexString(random.nextLong());
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        return ok(o("appid", "standin", "partnerid", "standin", "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                "sign", digest(prepay + nonce + ts).toUpperCase(Locale.ROOT)));
    }

    private static String digest(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean markPaid(String oid, String way) {
        Order o = order(null, oid);
        if (o == null || o.state != 1 && o.state != 4) {
            return false;
        }
        if (o.state == 1) {
            o.state = 2;
            o.earnestPayTime = System.currentTimeMillis();
            o.earnestPayWay = way;
            message(o.uid, 2, "定金支付成功", carName(o) + "订单的定金已支付，请补充购车资料。");
        } else {
            o.state = 5;
            o.firstPayTime = System.currentTimeMillis();
            o.firstPayWay = way;
            Insurance i = new Insurance();
            i.id = nextId++;
            i.order = o;
            JsonObject c = cars.get(o.cid);
            i.commercial = c == null || price(c) >= 100000;
            insurances.add(i);
            message(o.uid, 2, "预首付支付成功", carName(o) + "订单的预首付已支付，请上传保险缴费凭证后等待提车。");
        }
        return true;
    }

    boolean review(String oid, boolean approved, String remark) {
        Order o = order(null, oid);
        if (o == null || o.state != 3) {
            return false;
        }
        if (approved) {
            o.state = 4;
            o.dataReviewState = 1;
            String content = "您的" + carName(o) + "预购车方案审核通过，请及时支付预首付。";
            users.get(o.uid).popups.add(o("content", content, "cid", o.cid, "oid", String.valueOf(o.id)));
            message(o.uid, 2, "资料审核通过", content);
        } else {
            o.state = 2;
            o.dataReviewState = 2;
            o.isFillData = 0;
            o.reUpData = "1";
            message(o.uid, 2, "资料审核未通过", carName(o) + "订单的资料需重新补充：" + (remark == null ? "" : remark));
        }
        return true;
    }

    boolean deliver(String oid) {
        Order o = order(null, oid);
        if (o == null || o.state != 5) {
            return false;
        }
        o.state = 6;
        message(o.uid, 2, "提车完成", carName(o) + "已交车，可申请提车大礼包。");
        return true;
    }

    // ------------------------------------------------------------------ pre-orders

    private JsonObject addPreOrder(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        if (q.s("intention").isEmpty()) {
            return failR(400, "请填写意向车型");
        }
        PreOrder p = new PreOrder();
        p.id = nextId++;
        p.uid = u.uid;
        p.intention = q.s("intention");
        p.time = System.currentTimeMillis();
        preOrders.add(p);
        message(u.uid, 2, "预约已提交", "您的购车意向“" + p.intention + "”已提交，顾问将尽快联系您。");
        return okMsg("预约成功", String.valueOf(p.id));
    }

    private JsonObject listPreOrders(Request q, User u) {
        List<PreOrder> l = new ArrayList<>();
        for (PreOrder p : preOrders) {
            if (u != null && p.uid.equals(u.uid)) {
                l.add(0, p);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (PreOrder p : page(l, q, 10)) {
            rows.add(o("id", String.valueOf(p.id), "intention", p.intention, "addTime", time(p.time), "stateDesc", "已提交"));
        }
        return withTotal(ok(arr(rows)), l.size());
    }

    // ------------------------------------------------------------------ insurance (待补充)

    private List<Insurance> userInsurances(User u) {
        List<Insurance> l = new ArrayList<>();
        for (Insurance i : insurances) {
            if (u != null && i.order.uid.equals(u.uid) && orders.contains(i.order)) {
                l.add(i);
            }
        }
        return l;
    }

    private boolean complete(Insurance i) {
        return !i.jqxPayInfo.isEmpty() && (!i.commercial || !i.syxPayInfo.isEmpty());
    }

    private JsonObject insuranceList(Request q, User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (Insurance i : page(userInsurances(u), q, 10)) {
            JsonObject c = cars.get(i.order.cid);
            rows.add(o("id", String.valueOf(i.id), "carName", carName(i.order),
                    "indexImg", c == null ? root + "img/custom.png" : indexImg(c), "orderNum", i.order.orderNum,
                    "stateDesc", complete(i) ? "凭证已上传" : "待上传缴费凭证"));
        }
        return ok(arr(rows));
    }

    private Insurance insurance(User u, String id) {
        for (Insurance i : userInsurances(u)) {
            if (String.valueOf(i.id).equals(id)) {
                return i;
            }
        }
        return null;
    }

    private JsonObject insuranceInfo(Request q, User u) {
        if (u == null) {
            return fail(401, "请先登录");
        }
        Insurance i = insurance(u, q.s("id"));
        if (i == null) {
            return fail(404, "记录不存在");
        }
        return ok(o("jqxPayQrcode", root + "img/qr-jqx-" + i.id + ".png",
                "syxPayQrcode", i.commercial ? root + "img/qr-syx-" + i.id + ".png" : null,
                "jqxPayInfo", i.jqxPayInfo, "syxPayInfo", i.syxPayInfo));
    }

    private JsonObject proof(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        Insurance i = insurance(u, q.s("id"));
        if (i == null) {
            return failR(404, "记录不存在");
        }
        // "" is a slot not uploaded this time: it keeps what was stored.
        if (!q.s("jqxPayInfo").isEmpty()) {
            i.jqxPayInfo = q.s("jqxPayInfo");
        }
        if (!q.s("syxPayInfo").isEmpty() && i.commercial) {
            i.syxPayInfo = q.s("syxPayInfo");
        }
        return okMsg("上传成功", "");
    }

    private JsonObject check(User u) {
        for (Insurance i : userInsurances(u)) {
            if (!complete(i)) {
                return ok("1");
            }
        }
        return ok("0");
    }

    // ------------------------------------------------------------------ gift pack and offers

    private JsonObject allow(User u) {
        boolean can = false;
        if (u != null) {
            for (Order o : userOrders(u)) {
                can |= o.state == 6 || o.state == 7;
            }
        }
        return ok(o("canApply", can ? "1" : "0"));
    }

    private JsonObject giftDetail(User u) {
        GiftApply g = u == null ? null : giftApplies.get(u.uid);
        if (g == null) {
            return ok((JsonElement) null);
        }
        JsonObject d = o("state", g.state, "remark", g.remark);
        for (Map.Entry<String, String> e : g.fields.entrySet()) {
            d.addProperty(e.getKey(), e.getValue());
        }
        return ok(d);
    }

    private JsonObject giftApply(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        if (!"1".equals(str(allow(u).getAsJsonObject("data"), "canApply"))) {
            return failR(400, "提车后才能申请大礼包");
        }
        GiftApply old = giftApplies.get(u.uid);
        if (old != null && old.state != 2) {
            return failR(400, "您已提交过申请");
        }
        String[] keys = {"invoice", "regCert", "drivingLicense", "qualifiedCert", "insurancePolicy", "evaluation", "address", "fileUrl"};
        for (String k : keys) {
            if (q.s(k).isEmpty()) {
                return failR(400, "请填写完整资料");
            }
        }
        String file = q.s("fileUrl");
        int comma = file.lastIndexOf(',');
        GiftApply g = new GiftApply();
        for (String k : keys) {
            if (!k.equals("fileUrl")) {
                g.fields.put(k, q.s(k));
            }
        }
        g.fields.put("photo", comma < 0 ? file : file.substring(0, comma));
        g.fields.put("video", comma < 0 ? "" : file.substring(comma + 1));
        g.fields.put("videoCover", q.s("videoCover"));
        giftApplies.put(u.uid, g);
        message(u.uid, 3, "大礼包申请已提交", "您的提车大礼包申请已提交，请等待审核。");
        return okMsg("提交成功", "");
    }

    boolean reviewGiftPack(String token, int giftState, String remark) {
        User u = users.get(tokens.get(token));
        GiftApply g = u == null ? null : giftApplies.get(u.uid);
        if (g == null || giftState < 0 || giftState > 4) {
            return false;
        }
        g.state = giftState;
        g.remark = remark == null ? "" : remark;
        message(u.uid, 3, "大礼包申请进度更新", giftState == 2 ? "申请未通过：" + g.remark : "您的大礼包申请有新进度。");
        return true;
    }

    private JsonObject giftcards(Request q, User u) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonElement> all = new ArrayList<>();
        seed.getAsJsonArray("giftcards").forEach(all::add);
        for (JsonElement e : page(all, q, 10)) {
            JsonObject g = e.getAsJsonObject();
            int id = g.get("id").getAsInt();
            rows.add(o("id", id, "name", str(g, "name"), "description", str(g, "description"),
                    "state", u != null && u.cards.contains(id) ? "1" : "0"));
        }
        return ok(arr(rows));
    }

    private JsonObject claimCard(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        for (JsonElement e : seed.getAsJsonArray("giftcards")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "id").equals(q.s("id"))) {
                if (!u.cards.add(g.get("id").getAsInt())) {
                    return failR(400, "您已领取过该优惠");
                }
                message(u.uid, 1, "优惠领取成功", "您已领取" + str(g, "name") + "：" + str(g, "description"));
                return okMsg("领取成功", "1");
            }
        }
        return failR(404, "优惠不存在");
    }

    // ------------------------------------------------------------------ uploads

    private String store(String folder, byte[] bytes, String ext, String type) {
        String name = folder + "/" + nextId++ + "-" + digest(new String(bytes, StandardCharsets.ISO_8859_1)).substring(0, 12) + ext;
        Upload up = new Upload();
        up.bytes = bytes;
        up.type = type;
        uploads.put(name, up);
        return root + name;
    }

    /** Base64 (line breaks and a data: prefix allowed) to a stored image URL, or null. */
    private String storeBase64(String text) {
        String b64 = text.trim();
        if (b64.startsWith("data:") && b64.contains(",")) {
            b64 = b64.substring(b64.indexOf(',') + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N') {
            return store("files", bytes, ".png", "image/png");
        }
        if (bytes.length > 4 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F') {
            return store("files", bytes, ".webp", "image/webp");
        }
        return store("files", bytes, ".jpg", "image/jpeg");
    }

    private JsonObject uploadBase64(Request q) {
        String url = storeBase64(q.s("file"));
        return url == null ? failR(400, "图片格式不正确") : okMsg("上传成功", url);
    }

    /** The image service's upload (HttpServiceClientImg): images in Base64, joined by commas. */
    private JsonObject uploadBase64List(Request q) {
        List<String> urls = new ArrayList<>();
        for (String part : q.s("ImgList").split(",")) {
            if (!part.trim().isEmpty()) {
                String url = storeBase64(part);
                if (url == null) {
                    return failR(400, "图片格式不正确");
                }
                urls.add(url);
            }
        }
        return urls.isEmpty() ? failR(400, "请选择图片") : okMsg("上传成功", String.join(",", urls));
    }

    private JsonObject feedback(Request q, User u) {
        if (u == null) {
            return notLoggedIn();
        }
        if (q.s("content").isEmpty()) {
            return failR(400, "请填写反馈内容");
        }
        List<String> images = new ArrayList<>();
        for (String part : q.s("base64str").split(",")) {
            if (!part.trim().isEmpty()) {
                String url = storeBase64(part);
                if (url == null) {
                    return failR(400, "图片格式不正确");
                }
                images.add(url);
            }
        }
        leads.add(o("kind", "feedback", "uid", u.uid, "content", q.s("content"), "images", arr(images)));
        message(u.uid, 3, "反馈已收到", "感谢您的反馈，我们会尽快处理。");
        return okMsg("提交成功", "");
    }

    /** An upload token for the Qiniu SDK: access key, signature, and the Base64 upload policy. */
    private JsonObject qiniuToken() {
        String policy = o("scope", "dandan-video", "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        // In a real Qiniu token the middle part is the URL-safe Base64 HMAC-SHA1 of the encoded
        // policy under the secret key; here it is Base64 of 20 hex digits of an unkeyed SHA-256,
        // and only the lookup in qiniuTokens makes the token valid.
        String token = "standin:" + Base64.getUrlEncoder().encodeToString(digest(encoded).substring(0, 20).getBytes(StandardCharsets.UTF_8))
                + ":" + encoded;
        qiniuTokens.add(token);
        return ok(token);
    }

    /** The Qiniu form upload: fields token, key and file (multipart); answers key and hash. */
    private Response qiniuUpload(Request q) {
        Map<String, byte[]> parts = multipart(q);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        Response r;
        // Only whether this token was issued since the last reset is checked: unlike Qiniu, the
        // policy's deadline and scope are not enforced, so a token past its deadline is still
        // accepted here.
        if (!qiniuTokens.contains(token)) {
            r = Response.json(o("error", "bad token"));
            r.status = 401;
        } else if (file == null) {
            r = Response.json(o("error", "file is empty"));
            r.status = 400;
        } else {
            // This hash is Base64 of 27 hex digits of a SHA-256, not Qiniu's etag of the file, so
            // it will not match an etag that a client computes itself.
            String hash = Base64.getUrlEncoder().encodeToString(digest(new String(file, StandardCharsets.ISO_8859_1)).substring(0, 27)
                    .getBytes(StandardCharsets.UTF_8));
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            Upload up = new Upload();
            up.bytes = file;
            up.type = key.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            uploads.put("media/" + key, up);
            r = Response.json(o("key", key, "hash", hash));
        }
        String reqId = Long.toHexString(random.nextLong());
        r.headers.put("X-Reqid", reqId);
        r.headers.put("X-Log", "standin");
        r.headers.put("X-Via", "standin");
        return r;
    }

    private static Map<String, byte[]> multipart(Request q) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(q.contentType);
        if (!m.find()) {
            return parts;
        }
        String body = new String(q.body, StandardCharsets.ISO_8859_1);
        String delim = "--" + m.group(1);
        for (String part : body.split(Pattern.quote(delim))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headEnd));
            if (!name.find()) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** Stands in for the OCR service: the seed's identity record for an image stored here. */
    private JsonObject parseIdCard(Request q) {
        String url = q.s("url");
        if (!url.startsWith(root) || !uploads.containsKey(url.substring(root.length()))) {
            return fail(400, "无法识别身份证，请重新上传");
        }
        // The image is never read: any URL of an upload held here yields the same seed record,
        // whereas an OCR service returns what is printed on the card.
        return ok(seed.getAsJsonObject("identity"));
    }

    // ------------------------------------------------------------------ admin hooks over HTTP

    private Response admin(String what, Request q) {
        boolean done;
        switch (what) {
            case "approve": done = review(q.s("oid"), true, null); break;
            case "reject": done = review(q.s("oid"), false, q.s("remark")); break;
            case "deliver": done = deliver(q.s("oid")); break;
            case "giftpack": done = reviewGiftPack(q.s("token"), q.i("state", -1), q.s("remark")); break;
            default: done = false;
        }
        return Response.json(done ? ok("1") : failR(400, "操作无效"));
    }

    // ------------------------------------------------------------------ web pages

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Response html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return Response.bytes(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Response page(String path, Request q) {
        Matcher m = Pattern.compile("dddc_manage/(info|video)/([^/]+)\\.html").matcher(path);
        if (m.matches()) {
            JsonObject a = articles.get(m.group(2));
            // a video page is a car school video article (category "-1") or else a video of the home strip
            if ("video".equals(m.group(1)) && (a == null || !"-1".equals(str(a, "type")))) {
                a = videos.get(m.group(2));
            }
            if (a == null) {
                return html("内容不存在", "<p>该内容已下架。</p>");
            }
            a.addProperty("seeCount", (int) num(a, "seeCount") + 1);
            String media = "video".equals(m.group(1)) && !str(a, "videoLink").isEmpty()
                    ? "<video controls src=\"" + esc(str(a, "videoLink")) + "\" poster=\"" + esc(str(a, "videoImg")) + "\"></video>"
                    : str(a, "image").isEmpty() ? "" : "<img src=\"" + esc(str(a, "image")) + "\" width=\"100%\">";
            return html(str(a, "title"), "<p>" + esc(str(a, "addTime")) + " · 阅读 " + (int) num(a, "seeCount") + "</p>"
                    + media + "<p>" + esc(str(a, "content")) + "</p>");
        }
        switch (path) {
            case "dddc_manage/web/helpPage": {
                StringBuilder b = new StringBuilder();
                for (JsonElement e : seed.getAsJsonArray("helpQa")) {
                    b.append("<h3>").append(esc(str(e.getAsJsonObject(), "question"))).append("</h3><p>")
                            .append(esc(str(e.getAsJsonObject(), "answer"))).append("</p>");
                }
                return html("帮助中心", b + "<p>客服微信：" + esc(str(seed, "adminWx")) + "</p>");
            }
            case "dddc_manage/web/about.html":
                return html("关于我们", "<p>首付低、月供少的线上购车平台。</p><p>版本 "
                        + esc(str(seed.getAsJsonObject("version"), "versionName")) + "</p>");
            case "dddc_manage/web/message.html":
                for (Message msg : messages) {
                    if (String.valueOf(msg.id).equals(q.s("id"))) {
                        return html(msg.title, "<p>" + esc(time(msg.time)) + "</p><p>" + esc(msg.content) + "</p>");
                    }
                }
                return html("消息不存在", "<p>该消息已删除。</p>");
            case "dddc_manage/web/contract.html": {
                Order o = order(null, q.s("oid"));
                User u = o == null ? null : users.get(o.uid);
                // the app stores no uid, so an empty one is taken; a given one must be the order's user
                if (o == null || u == null || !q.s("uid").isEmpty() && !u.uid.equals(q.s("uid"))) {
                    return html("合同不存在", "<p>请从订单列表打开合同。</p>");
                }
                return html("购车合同", "<p>订单号：" + esc(o.orderNum) + "</p><p>车型：" + esc(carName(o)) + "</p><p>颜色："
                        + esc(o.color) + "</p><p>定金：" + esc(deposit(o)) + "元</p><p>状态：" + (o.signed ? "已签署" : "待签署") + "</p>");
            }
            case "manage/aggr/gcxy.html":
                return html("购车协议", "<p>用户在本平台预约购车，应按约定支付定金及预首付，并如实提交购车资料。</p>");
            default:
                return html("页面不存在", "<p>" + esc(path) + "</p>");
        }
    }

    // ------------------------------------------------------------------ placeholder pictures

    /** A plain 32x32 PNG of one colour, the colour taken from the picture's name. */
    private static byte[] png(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int w = 32;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++) {
            int row = y * (1 + 3 * w);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + 3 * x] = (byte) (rgb >> 16);
                raw[row + 2 + 3 * x] = (byte) (rgb >> 8);
                raw[row + 3 + 3 * x] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int n = d.deflate(buf);
        d.end();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(java.io.ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
