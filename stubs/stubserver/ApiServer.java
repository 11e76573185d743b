/*
 * Stands in for the app's API server (HttpClient.HOST_URL, https://app.studyhub.example/app-api/, and the
 * file host that GlideUtils and ImageUploadUtils name), which cannot be had here, together with the outside
 * services it fronts: the SMS gateway (the code it sends is written to this log), the video host
 * (getPlayInfoWithOptions answers a file served here) and WeChat Pay (initiatePay answers the pay fields;
 * no order is paid until pay/public/callbackTest is called). Every answer is computed from an in-memory
 * store, loaded from seed.json, and the request; files are served under /app-api/files/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** SMS codes issued, by phone + "#" + category, and the last one per phone. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>(), LAST_CODES = new ConcurrentHashMap<>();
    private static final String FILES = "@F/"; // written in the seed; answered as this server's files URL

    private final HttpServer http;
    private final Path seed;
    private JsonObject db;
    private final Path filesDir;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private byte[] uploadBytes;
    private String uploadName, msg;
    private int seq = 1000;

    /** The last SMS code issued to the phone (any category), as the SMS gateway would deliver it. */
    public static String lastCode(String phone) {
        return LAST_CODES.get(phone);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port) with a fresh store loaded from the seed file. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stubserver] API at http://127.0.0.1:" + server.port() + "/app-api/");
    }

    private ApiServer(int port) throws IOException {
        seed = Paths.get(System.getProperty("stubserver.seed", "stubs/stubserver/seed.json"));
        reset();
        filesDir = seed.toAbsolutePath().getParent().resolve("files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    /** Puts the store back to the seed: signs everyone out and forgets uploads, orders and every other write. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        tokens.clear();
        uploads.clear();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/app-api/";
        if (path.startsWith("/app-api/files/")) {
            String name = path.substring(15);
            byte[] bytes = uploads.get(name);
            Path file = filesDir.resolve(name);
            if (bytes == null && name.matches("[\\w.-]+") && Files.isRegularFile(file)) bytes = Files.readAllBytes(file);
            send(ex, bytes == null ? 404 : 200, contentType(name), bytes == null ? new byte[0] : bytes);
            return;
        }
        String api = path.startsWith("/app-api/") ? path.substring(9) : path;
        JsonObject req = request(ex);
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject user = token == null ? null : find("users", "userId", tokens.get(token));
        String code = "200";
        JsonElement data = JsonNull.INSTANCE;
        msg = "操作成功";
        if (api.contains("/private/") && user == null) {
            code = "401";
            msg = "登录已失效，请重新登录";
        } else try {
            data = route(api, req, user);
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = "500";
            msg = "请求有误：" + e;
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(obj("code", code, "msg", msg, "data", data)).replace(FILES, base + "files/").getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(String api, JsonObject q, JsonObject user) {
        switch (api) {
            // ---- sign-in and system ----
            case "login/public/sendCode": {
                String phone = s(q, "phone"), category = s(q, "category");
                if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                if (category.equals("5") && find("users", "phone", phone) == null) throw new Fail("该手机号未注册");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                CODES.put(phone + "#" + category, code);
                LAST_CODES.put(phone, code);
                System.out.println("[stubserver] SMS to " + phone + " (category " + category + "): code " + code);
                msg = "验证码已发送";
                return ok();
            }
            case "login/public/appLoginByPhone": {
                String phone = s(q, "phone");
                checkCode(phone, "1", s(q, "code"));
                JsonObject u = find("users", "phone", phone);
                if (u == null) u = newUser(phone, "", "用户" + phone.substring(7), "");
                return userInfo(u, login(u));
            }
            case "login/public/appLoginByPassword": {
                JsonObject u = find("users", "phone", s(q, "phone"));
                if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(s(q, "password"))) throw new Fail("手机号或密码错误");
                return userInfo(u, login(u));
            }
            case "login/public/appLoginByOpneid": {
                // A WeChat user with a bound phone signs in; without one (or unknown) the answer carries no
                // token and no phone, and the app goes on to bind a phone (bindPhone).
                // WeChat's code exchange is a sign-in service, not rebuilt: the code names the openid.
                String openid = blank(s(q, "openid")) ? s(q, "code") : s(q, "openid");
                JsonObject u = blank(openid) ? null : find("users", "openid", openid);
                // For an unknown openid the nickname and avatar are empty, and for a known one
                // they come from the stored user, whereas WeChat's own user-info answer would
                // carry the WeChat profile.
                JsonObject wx = obj("openid", openid, "nickname", u == null ? "" : s(u, "nickName"), "headimgurl", u == null ? "" : s(u, "headimage"));
                if (u != null && !s(u, "phone").isEmpty()) { JsonObject a = userInfo(u, login(u)); wx.entrySet().forEach(e -> a.add(e.getKey(), e.getValue())); return a; }
                msg = "请绑定手机号";
                wx.addProperty("token", "");
                wx.addProperty("phone", "");
                return wx;
            }
            case "login/public/bindPhone": {
                String phone = s(q, "phone"), openid = s(q, "openid");
                if (blank(openid)) throw new Fail("微信授权信息缺失");
                checkCode(phone, "4", s(q, "code"));
                JsonObject wx = find("users", "openid", openid), u = find("users", "phone", phone);
                if (u == null) u = wx != null ? wx : newUser(phone, openid, s(q, "nickName"), s(q, "headimage"));
                else if (wx != null && wx != u) table("users").remove(wx);
                u.addProperty("phone", phone);
                u.addProperty("openid", openid);
                for (String k : new String[]{"nickName", "headimage"}) if (s(u, k).isEmpty() && !blank(s(q, k))) u.addProperty(k, s(q, k));
                msg = "绑定成功";
                return obj("token", login(u));
            }
            case "login/public/forgetPassword": {
                JsonObject u = find("users", "phone", s(q, "phone"));
                if (u == null) throw new Fail("该手机号未注册");
                if (blank(s(q, "password"))) throw new Fail("请输入密码");
                checkCode(s(q, "phone"), "5", s(q, "code"));
                u.addProperty("password", s(q, "password"));
                msg = "密码修改成功";
                return ok();
            }
            case "login/public/getSys": {
                String c = s(q, "category");
                JsonObject protocols = db.getAsJsonObject("protocols");
                if (protocols.has(c)) return obj("id", Integer.parseInt(c), "category", c, "content", protocols.get(c));
                JsonElement list = db.getAsJsonObject("sys").get(c);
                return list == null ? new JsonArray() : list;
            }
            case "login/public/getSujectRelation": {
                JsonObject editions = db.getAsJsonObject("editions");
                JsonArray version = new JsonArray();
                for (String subject : editions.keySet())
                    if (blank(s(q, "suject")) || subject.equals(s(q, "suject")))
                        for (JsonElement e : editions.getAsJsonArray(subject)) version.add(obj("id", String.valueOf(version.size() + 1), "name", e, "content", e));
                return obj("version", version, "questionType", new JsonArray(), "exerciseBook", new JsonArray());
            }
            case "login/public/getShareUrl":
                return obj("category", s(q, "category"), "url", FILES + "poster1.png");
            // ---- home and courses ----
            case "index/public/getBanner":
                return table("banners");
            case "index/public/searchCourse":
                return page(rows("courses", c -> matches(q, c, "province", "city", "grade", "suject", "semester", "years", "edition", "category")
                        && s(c, "name").contains(s(q, "searchValue"))).stream().map(c -> courseBean(c, user)).collect(Collectors.toList()), q);
            case "index/public/getRecommend":
                return array(rows("courses", c -> c.has("recommend") && matches(q, c, "province", "city", "grade")).stream().map(c -> courseBean(c, user)));
            case "index/private/getMyCourse":
                return page(mine("bookcase", user).stream().sorted((a, b) -> s(b, "createTime").compareTo(s(a, "createTime"))).map(b -> {
                    JsonObject c = course(s(b, "courseId"));
                    return obj("objectId", c.get("courseId"), "objectName", c.get("name"), "thumbnail", c.get("thumbnail"), "category", c.get("category"),
                            "ifPay", owns(user, "1", s(c, "courseId")) ? 1 : 0, "objectJson", GSON.toJson(courseBean(c, user)));
                }).collect(Collectors.toList()), q);
            case "index/private/addBookcase": {
                JsonObject c = course(s(q, "courseId"));
                if (rows("bookcase", b -> mineAnd(b, user, "courseId", s(c, "courseId"))).isEmpty())
                    table("bookcase").add(obj("userId", s(user, "userId"), "courseId", c.get("courseId"), "createTime", now()));
                msg = "已加入书架";
                return ok();
            }
            case "index/private/deleteBookcase":
                table("bookcase").asList().removeIf(b -> mineAnd(b.getAsJsonObject(), user, "courseId", s(q, "courseId")));
                msg = "已移出书架";
                return ok();
            case "index/private/courseDetilsOne": {
                JsonObject c = course(s(q, "courseId")), detils = courseBean(c, user);
                detils.add("studyCount", c.get("salesFalse"));
                JsonArray nodes = nodes(c, user, c.getAsJsonArray("list"), null);
                int[] count = new int[1];
                walk(nodes, null, (n, parent) -> count[0]++);
                List<JsonObject> records = rows("studyRecords", r -> mineAnd(r, user, "courseId", s(c, "courseId")));
                return obj("detils", detils, "pointCount", count[0], "updatePointCount", count[0], "list", nodes,
                        "studyPointId", records.isEmpty() ? 0 : records.get(records.size() - 1).get("pointId"));
            }
            case "index/private/courseDetilsTwo": {
                JsonObject c = course(s(q, "courseId")), vip = vipOrder(user, "1");
                boolean vipFor = vip != null && vipOf(vip).getAsJsonArray("objectIds").contains(c.get("courseId"));
                JsonObject coupon = rows("coupons", k -> mineAnd(k, user, "objectId", s(c, "courseId")) && couponState(k) == 1).stream().findFirst().orElse(null);
                return obj("ifBuy", owns(user, "1", s(c, "courseId")) ? 1 : 0, "ifVipOrder", vipFor ? 1 : 0,
                        "vipOrderCount", vipFor ? s(vip, "surplusAmount") : "0", "studyRecord", "",
                        "isBookAdded", rows("bookcase", b -> mineAnd(b, user, "courseId", s(c, "courseId"))).size(),
                        "coupon", coupon == null ? null : obj("couponId", coupon.get("couponId"), "objectId", coupon.get("objectId"), "name", coupon.get("name"),
                                "discountAmount", coupon.get("discountAmount"), "disuseDate", coupon.get("disuseDate"), "explain", coupon.get("explains"),
                                "category", coupon.get("category"), "state", "0", "objectName", c.get("name")));
            }
            case "index/private/getCourseTrialLearn": {
                JsonObject c = course(s(q, "courseId"));
                return obj("courseTryCount", c.get("tryStudyCount"), "userTryCount", rows("progress", p -> mineAnd(p, user, "courseId", s(c, "courseId"))).size());
            }
            case "index/private/getCourseAnalysis": {
                JsonObject c = course(s(q, "courseId"));
                JsonArray list = new JsonArray();
                if (!s(c, "analysis").isEmpty())
                    list.add(obj("id", 1, "courseId", c.get("courseId"), "name", s(c, "name") + "解析", "fileUrl", c.get("analysis"), "hasTag", false));
                return obj("newsetAnalysisId", list.isEmpty() ? "" : "1", "analysisList", list);
            }
            case "index/private/messageList":
                return page(mine("messages", user).stream().sorted((a, b) -> s(b, "createTime").compareTo(s(a, "createTime"))).collect(Collectors.toList()), q);
            case "index/private/updateMessageState": {
                JsonObject m = rows("messages", k -> mineAnd(k, user, "id", s(q, "id"))).stream().findFirst().orElseThrow(() -> new Fail("消息不存在"));
                m.addProperty("state", 1);
                return ok();
            }
            case "index/private/addStudyRecord": {
                JsonObject c = course(s(q, "courseId"));
                point(c, s(q, "pointId"));
                table("studyRecords").asList().removeIf(r -> mineAnd(r.getAsJsonObject(), user, "courseId", s(c, "courseId")));
                table("studyRecords").add(obj("userId", s(user, "userId"), "courseId", c.get("courseId"), "pointId", Integer.parseInt(s(q, "pointId")), "time", now()));
                return ok();
            }
            case "index/private/submitStudyRecordDirectory": {
                JsonObject c = course(s(q, "courseId"));
                point(c, s(q, "pointId"));
                JsonObject p = rows("progress", k -> mineAnd(k, user, "courseId", s(c, "courseId")) && s(k, "pointId").equals(s(q, "pointId"))).stream().findFirst().orElse(null);
                if (p == null) table("progress").add(p = obj("userId", s(user, "userId"), "courseId", c.get("courseId"), "pointId", Integer.parseInt(s(q, "pointId"))));
                p.addProperty("studyBili", Math.max(Math.min(num(q, "studyBili"), 100), num(p, "studyBili")));
                return ok();
            }
            case "index/private/updateStudyTimeCount":
                if (num(q, "time") > 0) user.addProperty("studyTimeCount", String.valueOf(num(user, "studyTimeCount") + num(q, "time")));
                return ok();
            case "index/private/addVideoPlayRecord": {
                JsonObject played = course(s(q, "objectId"));
                played.addProperty("playCount", num(played, "playCount") + 1);
                return ok();
            }
            // ---- video and upload ----
            case "upload/public/getPlayInfoWithOptions": {
                JsonObject v = find("videos", "videoId", s(q, "videoId"));
                if (v == null) throw new Fail("视频不存在");
                String url = FILES + s(v, "file");
                // The answer has the shape of the video service's play-info reply, but width,
                // height, bitrate, fps and both times are fixed values rather than read from the
                // file. Only size is measured from the file on disk, and playURL points at this
                // server's own files, not at the video service's delivery host.
                JsonObject info = obj("playURL", url, "format", "mp4", "definition", "OD", "duration", v.get("duration"), "width", 160, "height", 90,
                        "size", size(s(v, "file")), "bitrate", "100", "fps", "10", "encrypt", 0, "encryptType", "", "status", "Normal", "streamType", "video",
                        "specification", "", "creationTime", "2025-01-01T00:00:00Z", "modificationTime", "2025-01-01T00:00:00Z", "jobId", s(v, "videoId"),
                        "narrowBandType", "0", "HDRType", "", "hdrtype", "", "bitDepth", 8, "watermarkId", "");
                return obj("requestId", token(), "playInfoList", obj("playInfo", array(List.of(info).stream())),
                        "videoBase", obj("videoId", v.get("videoId"), "title", v.get("title"), "coverURL", v.get("cover"), "duration", v.get("duration"),
                                "creationTime", "2025-01-01T00:00:00Z", "danMuURL", "", "mediaType", "video", "status", "Normal"));
            }
            case "upload/public/uploadImage": {
                if (uploadBytes == null || uploadBytes.length == 0) throw new Fail("请选择图片");
                String ext = uploadName != null && uploadName.matches(".*\\.\\w+") ? uploadName.substring(uploadName.lastIndexOf('.')) : ".jpg";
                String name = "upload" + (++seq) + ext;
                uploads.put(name, uploadBytes);
                return new JsonPrimitive(FILES + name);
            }
            // ---- error book ----
            case "errorbook/private/getErrorBookSujectCount": {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonObject e : mine("errorBook", user)) counts.merge(s(question(s(e, "questionId")), "suject"), 1, Integer::sum);
                return array(counts.entrySet().stream().map(e -> obj("suject", e.getKey(), "sujectCount", String.valueOf(e.getValue()))));
            }
            case "errorbook/private/getQuestionAnalyse": {
                JsonObject k = question(s(q, "questionId"));
                return obj("question", k, "aliyunVideoId", k.get("aliyunVideoId"), "ifErrorBook", rows("errorBook", e -> mineAnd(e, user, "questionId", s(k, "id"))).size());
            }
            case "errorbook/private/addErrorBook": {
                JsonObject k = question(s(q, "questionId"));
                if (rows("errorBook", e -> mineAnd(e, user, "questionId", s(k, "id"))).isEmpty())
                    table("errorBook").add(obj("userId", s(user, "userId"), "questionId", k.get("id"), "createTime", now()));
                return ok();
            }
            case "errorbook/private/removeErrorBookByQuestionId":
                table("errorBook").asList().removeIf(e -> mineAnd(e.getAsJsonObject(), user, "questionId", s(q, "questionId")));
                return ok();
            // ---- papers ----
            case "paper/private/getPaperList":
                return obj("testPageList", page(rows("papers", p -> matches(q, p, "province", "city", "grade", "suject", "semester", "years", "examType"))
                        .stream().map(p -> paperBean(p, user)).collect(Collectors.toList()), q));
            case "paper/private/getTestPaperPrice": {
                JsonObject p = paper(s(q, "paperId"));
                JsonObject coupon = rows("coupons", k -> mineAnd(k, user, "objectId", s(p, "id")) && couponState(k) == 1).stream().findFirst().orElse(null);
                return obj("price", p.get("price"), "paperPrice", p.get("price"), "paperName", p.get("name"), "paperId", p.get("id"), "ifVipOrder", "0",
                        "coupon", coupon == null ? null : couponBean(coupon));
            }
            case "paper/private/getPaperDetils":
                return paperBean(paper(s(q, "id")), user);
            case "paper/private/downTestPaper": {
                JsonObject p = paper(s(q, "objectId"));
                if (!isFree(p) && !owns(user, "2", s(p, "id"))) throw new Fail("请先购买试卷");
                table("downloads").add(obj("id", "d" + (++seq), "userId", s(user, "userId"), "objectId", p.get("id"), "downType", s(q, "downType"), "createTime", now()));
                return ok();
            }
            // ---- me ----
            case "my/private/getUserMessage": {
                JsonObject vip = vipOrder(user, "1");
                if (vip == null) vip = vipOrder(user, "2");
                return obj("user", userInfo(user, null), "vipOrder", vip == null ? null : vipOrderBean(vip, user));
            }
            case "my/private/updateUserMessage":
                for (String k : new String[]{"nickName", "headimage", "province", "city", "grade", "school"}) if (!blank(s(q, k))) user.addProperty(k, s(q, k));
                msg = "修改成功";
                return ok();
            case "my/private/updatePhone": {
                String phone = s(q, "phone");
                if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                JsonObject other = find("users", "phone", phone);
                if (other != null && other != user) throw new Fail("该手机号已被使用");
                // the code may have been sent to the current phone or to the new one
                checkCode(s(q, "code").equals(CODES.get(s(user, "phone") + "#4")) ? s(user, "phone") : phone, "4", s(q, "code"));
                user.addProperty("phone", phone);
                msg = "手机号修改成功";
                return ok();
            }
            case "my/private/killMe":
                table("users").remove(user);
                tokens.values().removeIf(id -> id.equals(s(user, "userId")));
                msg = "账号已注销";
                return ok();
            case "my/private/getMyOrderCourseList":
                return page(owned(user).stream().map(o -> ownedBean(o, user)).collect(Collectors.toList()), q);
            case "my/private/getMyDown":
                return page(mine("downloads", user).stream().sorted((a, b) -> s(b, "createTime").compareTo(s(a, "createTime"))).map(d -> {
                    JsonObject p = paper(s(d, "objectId"));
                    return obj("id", d.get("id"), "createTime", d.get("createTime"), "category", "3", "userId", d.get("userId"), "downType", d.get("downType"),
                            "objectId", d.get("objectId"), "name", p.get("name"), "amount", String.valueOf(rows("downloads", x -> s(x, "objectId").equals(s(p, "id"))).size()));
                }).collect(Collectors.toList()), q);
            case "my/private/getStudyRecordList":
                return page(mine("studyRecords", user).stream().sorted((a, b) -> s(b, "time").compareTo(s(a, "time"))).map(r -> {
                    JsonObject c = course(s(r, "courseId"));
                    JsonObject[] found = point(c, s(r, "pointId"));
                    JsonObject bean = courseBean(c, user);
                    bean.addProperty("userId", Integer.parseInt(s(user, "userId")));
                    bean.add("pointId", r.get("pointId"));
                    bean.add("studyName", found[0].get("name"));
                    bean.add("directoryName", found[1].get("name"));
                    bean.addProperty("category", num(c, "category"));
                    return bean;
                }).collect(Collectors.toList()), q);
            case "my/private/getMyCoursePage":
                return page(owned(user).stream().filter(o -> s(o, "kind").equals("1") && matches(q, course(s(o, "objectId")), "suject"))
                        .map(o -> ownedBean(o, user)).collect(Collectors.toList()), q);
            case "my/private/coupon": {
                String state = Stream.of("category", "state", "type").map(k -> s(q, k)).filter(v -> !blank(v)).findFirst().orElse("1");
                return page(mine("coupons", user).stream().filter(k -> String.valueOf(couponState(k)).equals(state))
                        .map(this::couponBean).collect(Collectors.toList()), q);
            }
            case "my/private/sysVipList":
                return array(rows("vips", v -> s(v, "category").equals(s(q, "category"))).stream().map(v -> {
                    JsonObject bean = vipBean(v, user);
                    bean.addProperty("packageJson", GSON.toJson(packageItems(v, user).stream().map(i -> i.get("thumbnail")).collect(Collectors.toList())));
                    return bean;
                }));
            case "my/private/sysVipDetilsNow": {
                JsonObject v = find("vips", "vipId", s(q, "vipId"));
                if (v == null) throw new Fail("会员套餐不存在");
                JsonObject bean = vipBean(v, user);
                bean.addProperty("packageJson", GSON.toJson(packageItems(v, user)));
                JsonObject o = myVipOrders(user).stream().filter(x -> s(x, "objectId").equals(s(v, "vipId")) && vipState(x) == 1).findFirst().orElse(null);
                return obj("detils", bean, "ifBuy", bean.get("ifBuy"), "sysAmount", num(v, "amount"), "surplusAmount", o == null ? 0 : num(o, "surplusAmount"));
            }
            case "my/private/getMyVipOrderList":
                return page(myVipOrders(user).stream().filter(o -> (blank(s(q, "category")) || String.valueOf(vipState(o)).equals(s(q, "category")))
                        && (blank(s(q, "type")) || s(vipOf(o), "category").equals(s(q, "type")))).map(o -> {
                    JsonObject v = vipOf(o);
                    JsonObject bean = vipOrderBean(o, user);
                    bean.add("objectName", v.get("name"));
                    bean.add("thumbnail", v.get("thumbnail"));
                    bean.add("createTime", o.get("createTime"));
                    bean.addProperty("sysPackageJson", GSON.toJson(packageItems(v, user).stream().map(i -> i.get("thumbnail")).collect(Collectors.toList())));
                    return bean;
                }).collect(Collectors.toList()), q);
            case "my/private/getMyVipOrderDetils": {
                JsonObject o = myVipOrders(user).stream().filter(x -> s(x, "orderNumber").equals(s(q, "orderNumber"))).findFirst().orElseThrow(() -> new Fail("会员订单不存在"));
                return obj("orderDetils", vipOrderBean(o, user), "objectList", array(chosen(o).stream().map(ch -> {
                    JsonObject item = item(s(vipOf(o), "category"), s(ch, "id"));
                    return obj("objectId", item.get("objectId"), "objectName", item.get("name"), "thumbnail", item.get("thumbnail"), "category", item.get("category"),
                            "ifPay", 1, "objectJson", GSON.toJson(item));
                })));
            }
            case "my/private/chooseCourse": {
                JsonObject o = myVipOrders(user).stream().filter(x -> s(x, "orderNumber").equals(s(q, "orderNumber"))).findFirst().orElseThrow(() -> new Fail("会员订单不存在"));
                JsonObject v = vipOf(o);
                String kind = s(v, "category");
                if (vipState(o) == 3) throw new Fail("会员已过期");
                List<String> ids = Arrays.stream(s(q, "objectIds").split(",")).map(String::trim).filter(x -> !x.isEmpty()).distinct().collect(Collectors.toList());
                if (ids.isEmpty()) throw new Fail("请选择课程");
                for (String id : ids) {
                    item(kind, id);
                    if (kind.equals("1") && !v.getAsJsonArray("objectIds").contains(new JsonPrimitive(Integer.parseInt(id)))) throw new Fail("该课程不在会员套餐内");
                    if (owns(user, kind, id)) throw new Fail("已拥有，无需兑换");
                }
                if (ids.size() > num(o, "surplusAmount")) throw new Fail("超过可兑换数量");
                for (String id : ids) o.getAsJsonArray("chosen").add(obj("id", id, "createTime", now()));
                o.addProperty("surplusAmount", num(o, "surplusAmount") - ids.size());
                msg = "兑换成功";
                return ok();
            }
            // ---- orders and payment ----
            case "order/private/createCourseOrder": {
                String kind = s(q, "category").equals("2") ? "2" : "1", id = s(q, "objectId");
                JsonObject item = item(kind, id);
                if (owns(user, kind, id)) throw new Fail("已购买，无需重复购买");
                double price = Double.parseDouble(s(item, "price").isEmpty() ? "0" : s(item, "price"));
                if (price <= 0) throw new Fail("免费内容无需购买");
                String couponId = s(q, "couponId");
                if (!blank(couponId)) {
                    JsonObject k = rows("coupons", x -> mineAnd(x, user, "couponId", couponId) && couponState(x) == 1).stream().findFirst().orElse(null);
                    if (k == null || !(s(k, "objectId").isEmpty() || s(k, "objectId").equals(id))) throw new Fail("优惠券不可用");
                    price = Math.max(0.01, price - Double.parseDouble(s(k, "discountAmount")));
                }
                JsonObject o = order(user, kind, id, price, couponId);
                JsonObject bean = ownedBean(o, user);
                bean.addProperty("source", "1");
                return bean;
            }
            case "order/private/createVipOrder": {
                JsonObject v = find("vips", "vipId", s(q, "vipId"));
                if (v == null) throw new Fail("会员套餐不存在");
                JsonObject o = order(user, "3", s(v, "vipId"), Double.parseDouble(s(v, "price")), "");
                return obj("orderNumber", o.get("orderNumber"), "price", o.get("price"), "createTime", o.get("createTime"), "sysName", v.get("name"), "category", s(v, "category"));
            }
            case "pay/private/initiatePay": {
                JsonObject o = rows("orders", x -> mineAnd(x, user, "orderNumber", s(q, "orderNumber"))).stream().findFirst().orElseThrow(() -> new Fail("订单不存在"));
                if (o.has("paid") && o.get("paid").getAsBoolean()) throw new Fail("订单已支付");
                o.addProperty("payType", s(q, "payType"));
                String nonce = token(), time = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + s(o, "orderNumber") + nonce.substring(0, 8);
                // This order string is not one Alipay would accept. app_id is fixed, there is no
                // biz_content or sign_type, and sign is an MD5 of the order number and nonce
                // rather than the merchant's RSA signature over the sorted parameters.
                if (s(q, "payType").equals("2"))
                    return obj("detils", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + s(o, "orderNumber") + "&total_amount=" + s(o, "price")
                            + "&timestamp=" + time + "&sign=" + md5(s(o, "orderNumber") + nonce));
                // appid and partnerid are fixed values. prepayid is built here from the order
                // number and the first eight characters of the nonce, whereas WeChat Pay issues
                // its prepay id from its own order call.
                JsonObject pay = obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time);
                StringBuilder text = new StringBuilder();
                pay.keySet().stream().sorted().forEach(k -> text.append(k).append('=').append(s(pay, k)).append('&'));
                // This follows WeChat Pay's MD5 sign layout: keys sorted, key=value pairs joined
                // by '&', then key= appended and the result upper-cased. The key here is the fixed
                // text stubserver instead of the merchant's API key.
                pay.addProperty("sign", md5(text + "key=stubserver").toUpperCase());
                return obj("detils", pay);
            }
            case "pay/public/callbackTest": {
                // The simulated payment callback: only a test's own call marks an order paid.
                JsonObject o = find("orders", "orderNumber", s(q, "orderNumber"));
                if (o == null) throw new Fail("订单不存在");
                if (o.has("paid") && o.get("paid").getAsBoolean()) throw new Fail("订单已支付");
                o.addProperty("paid", true);
                o.addProperty("payTime", now());
                JsonObject k = find("coupons", "couponId", s(o, "couponId"));
                if (k != null) k.addProperty("used", true);
                if (s(o, "kind").equals("3")) {
                    JsonObject v = vipOf(o);
                    o.addProperty("expirationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + num(v, "dateCount") * 86400000L)));
                    o.addProperty("surplusAmount", num(v, "amount"));
                    o.add("chosen", new JsonArray());
                }
                table("messages").add(obj("id", ++seq, "userId", s(o, "userId"), "category", 1, "state", 0, "createTime", now(), "message", "您的订单" + s(o, "orderNumber") + "已支付成功"));
                msg = "支付成功";
                return ok();
            }
            // ---- promoter ----
            case "promoter/private/promoterMoney": {
                List<JsonObject> team = mine("team", user);
                return obj("rmbBalance", money(user, "rmbBalance"), "rmbTotal", money(user, "rmbTotal"),
                        "inviteCount", String.valueOf(team.stream().filter(t -> s(t, "category").equals("1")).count()),
                        "teamPayCount", String.valueOf(team.stream().filter(t -> Double.parseDouble(money(t, "superUserSplitMoney")) > 0).count()));
            }
            case "promoter/private/promoterGetTeam":
                return page(mine("team", user).stream().filter(t -> matches(q, t, "category")).collect(Collectors.toList()), q);
            case "promoter/private/moneyRecord":
                return page(mine("money", user).stream().filter(t -> matches(q, t, "category"))
                        .sorted((a, b) -> s(b, "createTime").compareTo(s(a, "createTime"))).collect(Collectors.toList()), q);
            case "promoter/private/getShareFile":
                return table("shareFiles");
            case "promoter/private/applyTixian": {
                JsonObject card = rows("banks", b -> mineAnd(b, user, "id", s(q, "id"))).stream().findFirst().orElseThrow(() -> new Fail("请选择银行卡"));
                double amount;
                try {
                    amount = Double.parseDouble(s(q, "money"));
                } catch (NumberFormatException e) {
                    throw new Fail("请输入正确的金额");
                }
                if (amount <= 0) throw new Fail("请输入正确的金额");
                if (amount > Double.parseDouble(money(user, "rmbBalance"))) throw new Fail("可提现金额不足");
                user.addProperty("rmbBalance", String.format("%.2f", Double.parseDouble(money(user, "rmbBalance")) - amount));
                table("money").add(obj("userId", s(user, "userId"), "category", 2, "changeMoney", String.format("%.2f", amount), "withdrawState", "审核中",
                        "changeReason", "提现到" + s(card, "bankName"), "createTime", now()));
                msg = "提现申请已提交";
                return ok();
            }
            case "promoter/private/bankList":
                return array(mine("banks", user).stream());
            case "promoter/private/addBank":
            case "promoter/private/updateBank": {
                JsonObject card = api.endsWith("addBank") ? obj("id", "b" + (++seq), "userId", s(user, "userId"))
                        : rows("banks", b -> mineAnd(b, user, "id", s(q, "id"))).stream().findFirst().orElseThrow(() -> new Fail("银行卡不存在"));
                for (String k : new String[]{"bankName", "userName", "account", "phone"}) {
                    if (blank(s(q, k))) throw new Fail("请填写完整的银行卡信息");
                    card.addProperty(k, s(q, k));
                }
                if (api.endsWith("addBank")) table("banks").add(card);
                msg = "保存成功";
                return ok();
            }
            case "promoter/private/deleteBank":
                if (!table("banks").asList().removeIf(b -> mineAnd(b.getAsJsonObject(), user, "id", s(q, "id")))) throw new Fail("银行卡不存在");
                msg = "删除成功";
                return ok();
            default:
                throw new Fail("404", "接口不存在：" + api);
        }
    }

    // ---- the store ----

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String name, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(name)) if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String name, String key, String value) {
        return value == null ? null : rows(name, o -> s(o, key).equals(value)).stream().findFirst().orElse(null);
    }

    private List<JsonObject> mine(String name, JsonObject user) {
        return rows(name, o -> s(o, "userId").equals(s(user, "userId")));
    }

    private static boolean mineAnd(JsonObject o, JsonObject user, String key, String value) {
        return s(o, "userId").equals(s(user, "userId")) && s(o, key).equals(value);
    }

    private JsonObject course(String id) {
        JsonObject c = find("courses", "courseId", id);
        if (c == null) throw new Fail("课程不存在");
        return c;
    }

    private JsonObject paper(String id) {
        JsonObject p = find("papers", "id", id);
        if (p == null) throw new Fail("试卷不存在");
        return p;
    }

    private JsonObject question(String id) {
        JsonObject k = find("questions", "id", id);
        if (k == null) throw new Fail("题目不存在");
        return k;
    }

    /** A course (kind "1") or a paper (kind "2") as the bean the app reads, with its id in objectId. */
    private JsonObject item(String kind, String id) {
        JsonObject bean = kind.equals("2") ? paperBean(paper(id), null) : courseBean(course(id), null);
        if (kind.equals("2")) {
            bean.add("objectId", bean.get("id"));
            bean.addProperty("category", "3");
        }
        return bean;
    }

    private JsonObject newUser(String phone, String openid, String nickName, String headimage) {
        JsonObject u = obj("userId", String.valueOf(++seq), "phone", phone, "openid", openid, "password", "", "nickName", nickName, "headimage", headimage,
                "province", "", "city", "", "grade", "", "school", "", "studyTimeCount", "0");
        table("users").add(u);
        return u;
    }

    private String login(JsonObject u) {
        String token = token();
        tokens.put(token, s(u, "userId"));
        return token;
    }

    private static void checkCode(String phone, String category, String code) {
        if (blank(code) || !code.equals(CODES.get(phone + "#" + category))) throw new Fail("验证码错误或已失效");
        CODES.remove(phone + "#" + category);
    }

    private static JsonObject userInfo(JsonObject u, String token) {
        JsonObject info = obj("token", token == null ? "" : token);
        for (String k : new String[]{"userId", "phone", "headimage", "nickName", "province", "city", "grade", "school"}) info.addProperty(k, s(u, k));
        info.addProperty("studyTimeCount", String.valueOf(num(u, "studyTimeCount")));
        return info;
    }

    /** What the user owns: paid course and paper orders (source "1") and items spent from VIP orders (source "2"). */
    private List<JsonObject> owned(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("orders", o -> mineAnd(o, user, "paid", "true"))) {
            if (!s(o, "kind").equals("3")) list.add(obj("kind", o.get("kind"), "objectId", s(o, "objectId"), "source", "1", "orderNumber", o.get("orderNumber"),
                    "price", o.get("price"), "createTime", o.get("createTime")));
            else for (JsonObject ch : chosen(o)) list.add(obj("kind", s(vipOf(o), "category"), "objectId", s(ch, "id"), "source", "2",
                    "orderNumber", o.get("orderNumber"), "price", "0", "createTime", ch.get("createTime")));
        }
        list.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return list;
    }

    private boolean owns(JsonObject user, String kind, String id) {
        return user != null && owned(user).stream().anyMatch(o -> s(o, "kind").equals(kind) && s(o, "objectId").equals(id));
    }

    private JsonObject ownedBean(JsonObject o, JsonObject user) {
        JsonObject item = item(s(o, "kind"), s(o, "objectId"));
        return obj("orderNumber", o.get("orderNumber"), "createTime", o.get("createTime"), "objectId", item.get("objectId"), "category", item.get("category"),
                "thumbnail", s(item, "thumbnail"), "objectName", item.get("name"), "price", o.get("price"), "source", o.get("source"), "objectJson", GSON.toJson(item));
    }

    private JsonObject order(JsonObject user, String kind, String id, double price, String couponId) {
        JsonObject o = obj("orderNumber", (kind.equals("3") ? "V" : "O") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq),
                "userId", s(user, "userId"), "kind", kind, "objectId", id, "price", String.format("%.2f", price), "couponId", couponId, "paid", false, "createTime", now());
        table("orders").add(o);
        return o;
    }

    private JsonObject vipOf(JsonObject order) {
        return find("vips", "vipId", s(order, "objectId"));
    }

    private List<JsonObject> myVipOrders(JsonObject user) {
        List<JsonObject> list = rows("orders", o -> mineAnd(o, user, "paid", "true") && s(o, "kind").equals("3"));
        list.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return list;
    }

    /** 1 to use, 2 used up, 3 expired. */
    private static int vipState(JsonObject o) {
        return s(o, "expirationTime").compareTo(now()) < 0 ? 3 : num(o, "surplusAmount") <= 0 ? 2 : 1;
    }

    /** The user's VIP order in use for this VIP category: the one to use that expires first. */
    private JsonObject vipOrder(JsonObject user, String category) {
        return myVipOrders(user).stream().filter(o -> vipState(o) == 1 && s(vipOf(o), "category").equals(category))
                .min((a, b) -> s(a, "expirationTime").compareTo(s(b, "expirationTime"))).orElse(null);
    }

    /** The items spent from a VIP order. */
    private static List<JsonObject> chosen(JsonObject o) {
        if (!o.has("chosen")) o.add("chosen", new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("chosen")) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> packageItems(JsonObject v, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : v.getAsJsonArray("objectIds")) {
            JsonObject item = item(s(v, "category"), id.getAsString());
            item.addProperty("ifHave", owns(user, s(v, "category"), id.getAsString()) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    private JsonObject vipBean(JsonObject v, JsonObject user) {
        JsonObject bean = copy(v);
        bean.addProperty("ifBuy", myVipOrders(user).stream().anyMatch(o -> s(o, "objectId").equals(s(v, "vipId")) && vipState(o) == 1) ? 1 : 0);
        return bean;
    }

    private JsonObject vipOrderBean(JsonObject o, JsonObject user) {
        JsonObject v = vipOf(o);
        return obj("orderNumber", o.get("orderNumber"), "userId", o.get("userId"), "sysVipId", v.get("vipId"), "sysName", v.get("name"), "sysSubtitle", v.get("subtitle"),
                "sysThumbnail", v.get("thumbnail"), "sysPrice", v.get("price"), "price", o.get("price"), "category", s(v, "category"), "sysDateCount", v.get("dateCount"),
                "expirationTime", o.get("expirationTime"), "surplusAmount", String.valueOf(num(o, "surplusAmount")), "sysAmount", s(v, "amount"),
                "couponId", "", "couponPrice", "", "ifHave", 0, "state", vipState(o), "sysPackageJson", GSON.toJson(packageItems(v, user)));
    }

    private static int couponState(JsonObject k) {
        return k.has("used") && k.get("used").getAsBoolean() ? 2 : s(k, "disuseDate").compareTo(now().substring(0, 10)) < 0 ? 3 : 1;
    }

    private JsonObject couponBean(JsonObject k) {
        JsonObject bean = copy(k);
        bean.remove("userId");
        bean.remove("used");
        return bean;
    }

    private JsonObject courseBean(JsonObject c, JsonObject user) {
        JsonObject bean = copy(c);
        bean.addProperty("id", s(c, "courseId"));
        bean.add("objectId", c.get("courseId"));
        bean.add("courseName", c.get("name"));
        bean.addProperty("ifBuy", owns(user, "1", s(c, "courseId")) ? 1 : 0);
        return bean;
    }

    private JsonObject paperBean(JsonObject p, JsonObject user) {
        JsonObject bean = copy(p);
        boolean owned = owns(user, "2", s(p, "id"));
        bean.addProperty("ifSubscribe", owned ? "1" : "0");
        bean.addProperty("ifDown", user != null && !rows("downloads", d -> mineAnd(d, user, "objectId", s(p, "id"))).isEmpty() ? "1" : "0");
        if (!owned && !isFree(p)) bean.addProperty("fileUrl", ""); // a paid PDF is handed out only once bought
        return bean;
    }

    private static boolean isFree(JsonObject p) {
        return Double.parseDouble(s(p, "price").isEmpty() ? "0" : s(p, "price")) <= 0;
    }

    /** The catalog nodes of a course for this user: each child gets its parent's id and name; leaves get the user's progress. */
    private JsonArray nodes(JsonObject c, JsonObject user, JsonArray list, JsonObject parent) {
        JsonArray out = new JsonArray();
        if (list == null) return out;
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.add("courseId", c.get("courseId"));
            n.addProperty("parentId", parent == null ? 0 : num(parent, "id"));
            n.addProperty("directoryId", parent == null ? 0 : num(parent, "id"));
            n.addProperty("parentName", parent == null ? "" : s(parent, "name"));
            n.addProperty("ifPay", owns(user, "1", s(c, "courseId")) ? 1 : 0);
            for (String k : new String[]{"list", "children"}) if (n.has(k)) n.add(k, nodes(c, user, n.getAsJsonArray(k), n));
            if (!n.has("list") && !n.has("children")) {
                JsonObject p = rows("progress", x -> mineAnd(x, user, "pointId", s(n, "id"))).stream().findFirst().orElse(null);
                n.addProperty("ifStudy", p == null ? 0 : 1);
                n.addProperty("studyBili", p == null ? 0 : num(p, "studyBili"));
            }
            out.add(n);
        }
        return out;
    }

    private interface Visitor {
        void visit(JsonObject node, JsonObject parent);
    }

    /** Visits every leaf (lesson or question) with its parent node. */
    private static void walk(JsonArray list, JsonObject parent, Visitor visitor) {
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject();
            if (!n.has("list") && !n.has("children")) visitor.visit(n, parent);
            for (String k : new String[]{"list", "children"}) if (n.has(k)) walk(n.getAsJsonArray(k), n, visitor);
        }
    }

    /** The leaf of a course with this id and its parent, or a Fail. */
    private static JsonObject[] point(JsonObject c, String id) {
        JsonObject[] found = new JsonObject[2];
        walk(c.getAsJsonArray("list"), null, (n, parent) -> {
            if (s(n, "id").equals(id)) {
                found[0] = n;
                found[1] = parent;
            }
        });
        if (found[0] == null) throw new Fail("课程节点不存在");
        return found;
    }

    // ---- helpers ----

    /** A list filter: an empty (or "null") parameter matches all; an item without the field (e.g. a nationwide course) matches too. */
    private static boolean matches(JsonObject q, JsonObject item, String... keys) {
        for (String k : keys) {
            String v = s(q, k), f = s(item, k);
            if (!blank(v) && !f.isEmpty() && !f.equals(v) && !(k.equals("semester") && f.equals("0"))) return false;
        }
        return true;
    }

    private static JsonObject page(List<? extends JsonElement> all, JsonObject q) {
        int size = Math.max(1, num(q, "pageSize") > 0 ? num(q, "pageSize") : 10), number = Math.max(1, num(q, "pageNumber"));
        JsonArray records = array(all.stream().skip((long) (number - 1) * size).limit(size));
        return obj("records", records, "list", records, "total", all.size(), "size", size, "current", number, "pages", (all.size() + size - 1) / size);
    }

    private static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** The object's plain fields, without its nested lists and objects. */
    private static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonPrimitive()) c.add(e.getKey(), e.getValue());
        return c;
    }

    private static JsonElement ok() {
        return new JsonPrimitive("");
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(JsonObject o, String key) {
        return String.format("%.2f", s(o, key).isEmpty() ? 0 : Double.parseDouble(s(o, key)));
    }

    private static boolean blank(String v) {
        return v == null || v.isBlank() || v.equals("null");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private long size(String file) {
        try {
            return Files.size(filesDir.resolve(file));
        } catch (IOException e) {
            return 0;
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Map<String, String> types = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "pdf", "application/pdf", "mp4", "video/mp4");
        return types.getOrDefault(ext, "application/octet-stream");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The request's parameters: the query string, and a JSON, form or multipart body (a multipart file is kept aside). */
    private JsonObject request(HttpExchange ex) throws IOException {
        JsonObject q = new JsonObject();
        uploadBytes = null;
        uploadName = null;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            for (int start = indexOf(body, boundary, 0); start >= 0; ) {
                int next = indexOf(body, boundary, start + boundary.length);
                if (next < 0) break;
                String part = new String(body, start + boundary.length, next - start - boundary.length, StandardCharsets.ISO_8859_1);
                int split = part.indexOf("\r\n\r\n");
                if (split > 0) {
                    String head = part.substring(0, split), name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                    byte[] content = Arrays.copyOfRange(body, start + boundary.length + split + 4, next - 2);
                    if (head.contains("filename=")) {
                        uploadBytes = content;
                        uploadName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    } else q.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> q.add(e.getKey(), e.getValue()));
            else if (text.contains("=")) form(text, q);
        }
        return q;
    }

    private static void form(String text, JsonObject q) {
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            q.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A business error: answered in the envelope with its code (other than "200"), which the app toasts. */
    private static class Fail extends RuntimeException {
        final String code;

        Fail(String message) {
            this("500", message);
        }

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
