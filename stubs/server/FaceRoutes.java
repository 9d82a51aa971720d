/*
 * Stand-in for the app server's face verification, personal information, class and organisation
 * endpoints and for the face service at face.service.example (the person library, its photos and
 * its image comparisons), which cannot be had. The signed-in account is the one of the latest login
 * session (InformationRoutes.currentMobile); persons and members are found by mobile number. An
 * account has a person with a stored photo; a photo is compared with it by its pixels (both scaled
 * to 16x16 grey, the share of cells within a small tolerance of each other is the score). A face
 * check of at least the threshold marks the account verified, and only a verified account may set a
 * new login password. The face session comes from st_login, whose signature is checked; it lasts
 * SESSION_MILLIS.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import static server.CampusServer.reply;

/**
 * register reads the face section, its persons, sessions and threshold, and the members and
 * organisations from the shared store once; every route then reads and changes those same objects,
 * so a change shows in later calls, and a threshold changed after registration is not seen. The
 * account face check and the face service's compareFaceImage both write the matched mobile into
 * face.verified. setPassword reads that mark and removes it after one successful change, so a
 * passing check must come before each update_member_password or update_manager_password call. App
 * server routes answer through CampusServer.reply, and face service routes answer through
 * response's code, message and data envelope.
 */
final class FaceRoutes {
    private static final String FACE = "face.service.example/";
    static final long SESSION_MILLIS = 30 * 60 * 1000L;
    private static final int SIDE = 16;
    private static final int TOLERANCE = 24;

    private FaceRoutes() {
    }

    static void register(CampusServer server) {
        JsonObject store = server.store;
        JsonObject face = server.store.getAsJsonObject("face");
        JsonArray persons = face.getAsJsonArray("persons");
        JsonObject sessions = face.getAsJsonObject("sessions");
        JsonArray members = server.store.getAsJsonArray("members");
        JsonArray organizations = server.store.getAsJsonArray("organizations");
        double threshold = face.get("threshold").getAsDouble();

        // the app server: the face session, face checks and the password after a check
        server.route("information/st_login", req -> {
            String time = req.param("time");
            String mobile = InformationRoutes.currentMobile(store);
            if (time == null || !sign(time).equals(req.param("sign"))) {
                return response(401, "签名错误", null);
            }
            if (mobile == null) {
                return response(401, "请先登录", null);
            }
            String session = "1".equals(req.param("isRefresh")) ? null : sessionOf(sessions, mobile);
            if (session == null) {
                session = UUID.randomUUID().toString();
                JsonObject entry = new JsonObject();
                entry.addProperty("mobile", mobile);
                entry.addProperty("expires", System.currentTimeMillis() + SESSION_MILLIS);
                sessions.add(session, entry);
            }
            JsonObject reply = response(200, "", null);
            reply.addProperty("data", session);
            return reply;
        });

        server.route("member/validate_face_photo", req -> {
            JsonObject person = personOfMobile(persons, InformationRoutes.currentMobile(store));
            if (person == null) {
                return reply(false, "未找到您的底库照片", null);
            }
            return verify(face, person, req.param("photoBase64Str"), threshold, null);
        });

        server.route("auth/validate_face_photo", req -> {
            String session = req.param("sessionId");
            JsonObject entry = session == null ? null : sessions.getAsJsonObject(session);
            if (entry == null || entry.get("expires").getAsLong() < System.currentTimeMillis()) {
                return new CampusServer.Status(401, reply(false, "登录已失效", null));
            }
            JsonObject person = personOfMobile(persons, entry.get("mobile").getAsString());
            if (person == null) {
                return reply(false, "未找到您的底库照片", null);
            }
            JsonObject result = verify(face, person, req.param("photoBase64Str"), threshold, session);
            if (result.getAsJsonObject("data").get("similarity").getAsDouble() < threshold) {
                return reply(false, "人脸与账号照片不符", null);
            }
            return result;
        });

        server.route("information/update_member_password", req -> setPassword(store, face, req.param("oldPassword"), null));

        // UpdatePasswordManagerVO carries the password in oldPassword and the face session in newPassword
        server.route("information/update_manager_password", req -> {
            String session = req.param("newPassword");
            JsonObject entry = session == null ? null : sessions.getAsJsonObject(session);
            if (entry == null || entry.get("expires").getAsLong() < System.currentTimeMillis()) {
                return new CampusServer.Status(401, reply(false, "登录已失效", null));
            }
            return setPassword(store, face, req.param("oldPassword"), entry.get("mobile").getAsString());
        });

        // the app server: personal information, class members and organisations
        server.route("information/personal_info", req -> {
            JsonObject member = memberOf(members, InformationRoutes.currentMobile(store));
            return member == null ? reply(false, "请先登录", null) : reply(true, "", member);
        });

        server.route("information/modify_personal_info", req -> {
            JsonObject member = memberOf(members, InformationRoutes.currentMobile(store));
            if (member == null) {
                return reply(false, "请先登录", null);
            }
            JsonObject change = req.json();
            for (String key : new String[]{"memb_nickname", "memb_email", "memb_dormitory", "memb_roomno",
                    "memb_major", "memb_classes"}) {
                if (change.has(key) && !change.get(key).isJsonNull()) {
                    member.add(key, change.get(key));
                }
            }
            member.addProperty("major_name", nameOf(organizations, member.get("memb_major").getAsString()));
            member.addProperty("class_name", nameOf(organizations, member.get("memb_classes").getAsString()));
            CampusServer.log("personal information of " + member.get("memb_memberid").getAsString() + " saved");
            return reply(true, "保存成功", null);
        });

        server.route("information/my_classes_list", req -> {
            JsonObject member = memberOf(members, InformationRoutes.currentMobile(store));
            if (member == null) {
                return reply(false, "请先登录", null);
            }
            String classes = member.get("memb_classes").getAsString();
            String keyword = req.param("keyword");
            JsonArray list = new JsonArray();
            for (JsonElement element : members) {
                JsonObject other = element.getAsJsonObject();
                String text = other.get("memb_realname").getAsString() + other.get("memb_nickname").getAsString()
                        + other.get("memb_memberid").getAsString();
                if (!classes.isEmpty() && classes.equals(other.get("memb_classes").getAsString())
                        && (keyword == null || text.contains(keyword))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"memb_id", "memb_memberid", "memb_mobile", "memb_nickname",
                            "memb_realname", "memb_sex", "memb_url"}) {
                        row.add(key, other.get(key));
                    }
                    row.addProperty("fullname", other.get("class_name").getAsString());
                    list.add(row);
                }
            }
            return reply(true, "", list);
        });

        server.route("information/organize_list", req -> reply(true, "", children(organizations, req.param("partentId"), false)));

        server.route("information/classes_list", req -> reply(true, "", children(organizations, req.param("partentId"), true)));

        // the face service: the person library and comparisons
        server.route(FACE + "COGNITIVESVC/cognitive/face/compareFaceImage", req -> {
            byte[] photo = decode(req.param("figureImageBase64"));
            String type = req.param("personType");
            String groups = "," + req.param("personGroup") + ",";
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : persons) {
                JsonObject person = element.getAsJsonObject();
                if (person.get("personType").getAsString().equals(type) && groups.contains("," + person.get("personGroup").getAsString() + ",")) {
                    double score = similarity(photo, decode(person.get("image").getAsString()));
                    if (score >= threshold) {
                        JsonObject match = new JsonObject();
                        match.addProperty("personID", person.get("personID").getAsString());
                        match.addProperty("score", score);
                        found.add(match);
                    }
                }
            }
            found.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            if (!found.isEmpty()) {
                face.addProperty("verified", personOfId(persons, found.get(0).get("personID").getAsString()).get("mobile").getAsString());
            }
            return response(200, "", list);
        });

        server.route(FACE + "COGNITIVESVC/cognitive/face/compareImageBase64s", req -> {
            JsonObject reply = response(200, "", null);
            reply.addProperty("score", similarity(decode(req.param("figureImageBase64_1")), decode(req.param("figureImageBase64_2"))));
            return reply;
        });

        server.route(FACE + "PERSON/person/info", req -> {
            JsonObject person = personOfId(persons, req.param("uid"));
            return person == null ? response(404, "没有此人", null) : response(200, "", personInfo(person));
        });

        server.route(FACE + "PERSON/person/pageList", req -> {
            JsonObject query = req.json();
            int pageNum = query.has("pageNum") ? query.get("pageNum").getAsInt() : 1;
            int pageSize = query.has("pageSize") ? query.get("pageSize").getAsInt() : 10;
            String idNumber = req.param("idNumber");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : persons) {
                JsonObject person = element.getAsJsonObject();
                if (idNumber == null || idNumber.isEmpty() || idNumber.equals(person.get("idNumber").getAsString())) {
                    found.add(personInfo(person));
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i >= 0 && i < found.size() && i < pageNum * pageSize; i++) {
                page.add(found.get(i));
            }
            return response(200, "", page);
        });

        server.route(FACE + "PERSON/person/image", req -> {
            JsonObject person = personOfId(persons, req.param("id"));
            return person == null ? null : decode(person.get("image").getAsString());
        });
    }

    /** Compares a photo with the person's stored one; a score of at least the threshold verifies the account. */
    private static JsonObject verify(JsonObject face, JsonObject person, String photo, double threshold, String session) throws Exception {
        byte[] image = decode(photo);
        if (image.length == 0 || ImageIO.read(new ByteArrayInputStream(image)) == null) {
            return reply(false, "照片无效", null);
        }
        double score = similarity(image, decode(person.get("image").getAsString()));
        String mobile = person.get("mobile").getAsString();
        if (score >= threshold) {
            face.addProperty("verified", mobile);
        }
        CampusServer.log("face of " + mobile + " compared: " + score);
        JsonObject data = new JsonObject();
        data.addProperty("similarity", String.valueOf(score));
        data.addProperty("userCode", person.get("personID").getAsString());
        data.addProperty("sessionId", session);
        return reply(true, "", data);
    }

    /**
     * Sets the login password (as the login sends it, MD5 in hex) of the account the last face check
     * verified (of this mobile number, when one is given).
     */
    private static JsonObject setPassword(JsonObject store, JsonObject face, String password, String mobile) throws Exception {
        String verified = face.has("verified") && !face.get("verified").isJsonNull() ? face.get("verified").getAsString() : null;
        JsonObject account = verified == null ? null : LoginRoutes.account(store, verified);
        if (account == null || (mobile != null && !mobile.equals(verified))) {
            return reply(false, "请先完成人脸核验", null);
        }
        if (password == null || password.length() < 6) {
            return reply(false, "密码至少6位", null);
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
        account.addProperty("Password", String.format("%032x", new BigInteger(1, md5)));
        face.remove("verified");
        CampusServer.log("password of " + verified + " changed after a face check");
        return reply(true, "密码修改成功", null);
    }

    /** The share of 16x16 grey cells of the two images within TOLERANCE of each other, two decimals. */
    static double similarity(byte[] a, byte[] b) throws Exception {
        BufferedImage x = a.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(a));
        BufferedImage y = b.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(b));
        if (x == null || y == null) {
            return 0;
        }
        int[] p = grey(x);
        int[] q = grey(y);
        int equal = 0;
        for (int i = 0; i < p.length; i++) {
            if (Math.abs(p[i] - q[i]) <= TOLERANCE) {
                equal++;
            }
        }
        return Math.floor(equal * 100.0 / p.length) / 100.0;
    }

    private static int[] grey(BufferedImage image) {
        BufferedImage small = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image.getScaledInstance(SIDE, SIDE, java.awt.Image.SCALE_AREA_AVERAGING), 0, 0, null);
        g.dispose();
        int[] cells = new int[SIDE * SIDE];
        small.getRaster().getPixels(0, 0, SIDE, SIDE, cells);
        return cells;
    }

    private static byte[] decode(String base64) {
        return base64 == null ? new byte[0] : Base64.getMimeDecoder().decode(base64);
    }

    /** md5 of the salt and time in hex, its last five characters moved to the front. */
    private static String sign(String time) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(("YOUR_SIGN_SALT" + time).getBytes(StandardCharsets.UTF_8));
        String hex = String.format("%032x", new BigInteger(1, digest));
        return hex.substring(hex.length() - 5) + hex.substring(0, hex.length() - 5);
    }

    private static String sessionOf(JsonObject sessions, String mobile) {
        for (String session : sessions.keySet()) {
            JsonObject entry = sessions.getAsJsonObject(session);
            if (mobile.equals(entry.get("mobile").getAsString()) && entry.get("expires").getAsLong() >= System.currentTimeMillis()) {
                return session;
            }
        }
        return null;
    }

    private static JsonObject personOfMobile(JsonArray persons, String mobile) {
        for (JsonElement element : persons) {
            if (element.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject personOfId(JsonArray persons, String personId) {
        for (JsonElement element : persons) {
            if (element.getAsJsonObject().get("personID").getAsString().equals(personId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject personInfo(JsonObject person) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"personID", "idNumber", "name", "personType"}) {
            info.add(key, person.get(key));
        }
        info.addProperty("imageURI", "http://" + FACE + "PERSON/person/image?id=" + person.get("personID").getAsString());
        return info;
    }

    private static JsonObject memberOf(JsonArray members, String mobile) {
        for (JsonElement element : members) {
            if (element.getAsJsonObject().get("memb_mobile").getAsString().equals(mobile)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray children(JsonArray organizations, String parent, boolean classes) {
        JsonArray list = new JsonArray();
        for (JsonElement element : organizations) {
            JsonObject organization = element.getAsJsonObject();
            if (organization.get("DepartmentId").getAsString().equals(parent)
                    && "class".equals(organization.get("level").getAsString()) == classes) {
                list.add(organization);
            }
        }
        return list;
    }

    private static String nameOf(JsonArray organizations, String id) {
        for (JsonElement element : organizations) {
            if (element.getAsJsonObject().get("OrganizeId").getAsString().equals(id)) {
                return element.getAsJsonObject().get("FullName").getAsString();
            }
        }
        return "";
    }

    /** The face service's envelope. */
    private static JsonObject response(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }
}
