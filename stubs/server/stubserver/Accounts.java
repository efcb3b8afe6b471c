// Stand-in for the app's backend API (not the real server): accounts, sessions, profile, config, uploads, complaints.
package stubserver;

import com.alibaba.fastjson.*;

import java.util.*;

import static stubserver.StubServer.*;

/*
 * Params (POST form; the app also sends token, uid, device_token; the session is found by token alone):
 *   Login/sendmsg        phone                         -> SMS code logged "SMS to <phone>: <code>"
 *   Login/login          phone, code, is_stu ("1" teacher / "2" student; used when the phone signs in the
 *                        first time), device_token     -> data {token, id, is_stu, phone}
 *   Userinfo/getUserInfo token                         -> data: the profile (id, phone, is_stu, nickname, sex, age,
 *                        tx, company, career, introduce, zhengshu, is_rz "0"/"1", score (number), collect
 *                        (favourites), cournum (own postings), course_cadr (card balance), courseordernum (orders))
 *   UserInfo/upUser      token, nickname, sex, age, introduce, company, career, tx, zhengshu, lat, lon (those sent)
 *   Upload/upload        multipart, one file part (any name)  -> top-level "path" (a URL served back by GET)
 *   Ocrcheck/main        token, frontPicture, backPicture (paths from Upload/upload)
 *   Apicurl/zxzh         token                          (cancels the account)
 *   Apicurl/getConfig    -                             -> data {config, sub, tec, data}
 *   Apicurl/getMoneyCard -                             -> data [{id, num, money}]
 *   Apicurl/ts           token, con (the complaint text)
 *   Agreement/index      GET                           -> an HTML page
 */
final class Accounts {
    private static final Random RND = new Random();
    private static final String[] PROFILE = {"nickname", "sex", "age", "introduce", "company", "career", "tx", "zhengshu", "lat", "lon"};

    static void routes(StubServer s) {
        s.route("Login/sendmsg", r -> {
            String phone = r.need("phone", "请输入手机号");
            String code = String.format("%06d", RND.nextInt(1000000));
            s.codes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return ok("发送成功", null);
        });
        s.route("Login/login", r -> {
            String phone = r.need("phone", "请输入手机号"), code = r.need("code", "请输入验证码");
            if (!code.equals(s.codes.get(phone))) throw no("验证码错误");
            JSONObject u = s.signIn(phone, r.s("is_stu"), r.s("device_token"));
            return ok("登录成功", obj("token", u.get("token"), "id", u.get("id"), "is_stu", u.get("is_stu"), "phone", phone));
        });
        s.route("Userinfo/getUserInfo", r -> profile(s, r.user()));
        s.route("UserInfo/upUser", r -> {
            JSONObject u = r.user();
            for (String k : PROFILE) if (r.p.containsKey(k)) u.put(k, r.s(k));
            claim(s, u.getString("tx"), u.getString("id"));
            claim(s, u.getString("zhengshu"), u.getString("id"));
            return ok("修改成功", null);
        });
        s.route("Upload/upload", r -> {
            if (r.file == null || r.file.length == 0) throw no("请选择文件");
            String ext = r.fileName.matches(".*\\.[A-Za-z0-9]{1,5}") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : "";
            String name = Long.toString(System.currentTimeMillis(), 36) + RND.nextInt(1000) + ext;
            String type = r.fileType.startsWith("application/octet") && ext.matches("(?i)\\.(jpe?g|png)")
                    ? "image/" + (ext.equalsIgnoreCase(".png") ? "png" : "jpeg") : r.fileType;
            s.uploads.put(name, obj("name", name, "type", type, "owner", s.sessions.get(r.s("token"))));
            s.files.put(name, r.file);
            Env e = ok("上传成功", null);
            e.put("path", "https://api.service.example/uploads/" + name);
            return e;
        });
        s.route("Ocrcheck/main", r -> {
            JSONObject u = r.user();
            String f = r.s("frontPicture"), b = r.s("backPicture"), id = u.getString("id");
            if (f.equals(b) || !claim(s, f, id) || !claim(s, b, id)) throw no("请上传本人身份证正反面照片");
            u.put("is_rz", "1");
            return ok("认证成功", null);
        });
        s.route("Apicurl/zxzh", r -> {
            String id = r.user().getString("id");
            s.users.remove(id);
            s.sessions.values().removeIf(id::equals);
            s.courses.values().removeIf(c -> id.equals(c.getString("uid")));
            s.stuCards.values().removeIf(c -> id.equals(c.getString("uid")));
            s.collects.values().removeIf(c -> id.equals(c.getString("uid")) || !s.courses.containsKey(c.getString("course_id")));
            return ok("注销成功", null);
        });
        s.route("Apicurl/getConfig", r -> {
            JSONObject c = s.config;
            return obj("config", c.get("config"), "sub", c.get("sub"), "tec", c.get("tec"), "data", c.get("data"));
        });
        s.route("Apicurl/getMoneyCard", r -> s.config.getJSONArray("money_card"));
        s.route("Apicurl/ts", r -> {
            JSONObject u = r.user();
            s.rec(s.complaints, "uid", u.getString("id"), "con", r.need("con", "请输入投诉内容"));
            return ok("提交成功", null);
        });
        s.route("Agreement/index", r -> new Html(s.config.getString("agreement")));
    }

    static JSONObject profile(StubServer s, JSONObject u) {
        JSONObject o = obj();
        o.putAll(u);
        o.remove("token");
        o.remove("device_token");
        String id = u.getString("id");
        o.put("score", s.score(id));
        o.put("collect", String.valueOf(s.where(s.collects, "uid", id).size()));
        o.put("cournum", String.valueOf(s.where(s.courses, "uid", id).size()));
        o.put("course_cadr", String.valueOf(s.balance(id)));
        o.put("courseordernum", String.valueOf(s.where(s.orders, "stu_uid", id).size() + s.where(s.orders, "tec_uid", id).size()));
        return o;
    }

    /** True when the path is a file uploaded here that is this user's (an unowned one becomes the user's). */
    static boolean claim(StubServer s, String path, String uid) {
        if (path == null || !path.contains("/uploads/")) return false;
        JSONObject up = s.uploads.get(path.substring(path.lastIndexOf("/uploads/") + 9));
        if (up == null) return false;
        if (up.getString("owner") == null) up.put("owner", uid);
        return uid.equals(up.getString("owner"));
    }
}
