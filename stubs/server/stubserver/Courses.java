// Stand-in for the app's backend API (not the real server): postings (teachers' courses, students' requests), student cards, favourites.
package stubserver;

import com.alibaba.fastjson.*;

import java.util.*;

import static stubserver.StubServer.*;

/*
 * Params (POST form, token always; page from 1 (0 = 1), size default 1000). A posting row has: id, uid, is_stu,
 * nickname, tx, career, company, sex, score (the owner's), subject_id[], subject_name[], teaching_id[], teaching_name[],
 * day[] ("1".."7"), province, city, area, areas, address, introduce, course_cadr, stu_card_id, status ("1" open /
 * "0" off), lat, lon, create_time, collect ("1" if this user favours it).
 *   Course/addCourseV2   subject_id, teaching_id (comma ids), day (comma 1..7), province, city, area, address,
 *                        introduce, course_cadr, stu_card_id (students), status, lat, lon -> data {id}
 *   Course/upCoursev2    id + the same fields (owner only)
 *   Course/coursenfo     id                      -> data: the posting
 *   Course/courseList    type "1": the user's own postings (either role), newest first;
 *                        otherwise the open teachers' courses, filtered by subject_id (one id), city,
 *                        sorted by sort = "new" (default) / "near" (needs lat, lon) / "recom" (owner's score)
 *   Course/studentListv2 the open students' requests: subject_id, city, begin_time and end_time
 *                        ("yyyy-MM-dd", on the posting's create_time), sum (course_cadr at least sum), sort as above
 *   Course/studentInfo   id (a posting id)       -> data: the posting
 *   Course/coursenfoTo   uid (the viewed user)   -> data: that user's newest open posting (or newest at all),
 *                        or the user's profile with empty lists and id "" when there is none
 *   Course/upStatus      id, status ("1" on / "0" off; absent: toggles) -> data {status}
 *   Course/delCourse     id
 *   Course/stuCardList   page, size              -> data [{id, name, sex, contacts, wechat, phone}]
 *   Course/addStuCard    name, sex ("1"/"2"), contacts, wechat, phone -> data {id}
 *   Course/upStuCard     id + the same fields (owner only)
 *   Apicurl/addCollect   course_id (toggles)     -> data {collect "1"/"0"}
 *   Apicurl/getCollect   page, size              -> data: posting rows, newest favourite first
 */
final class Courses {
    static void routes(StubServer s) {
        s.route("Course/addCourseV2", r -> {
            JSONObject u = r.user(), f = fields(s, r, u), c = s.rec(s.courses, "uid", u.getString("id"), "is_stu", u.getString("is_stu"));
            c.putAll(f);
            return ok("添加成功", obj("id", c.getString("id")));
        });
        s.route("Course/upCoursev2", r -> {
            JSONObject u = r.user();
            own(s, r, u).putAll(fields(s, r, u));
            return ok("修改成功", null);
        });
        s.route("Course/coursenfo", r -> posting(s, course(s, r.s("id")), r.user()));
        s.route("Course/studentInfo", r -> posting(s, course(s, r.s("id")), r.user()));
        s.route("Course/coursenfoTo", r -> {
            JSONObject me = r.user();
            String uid = r.s("uid");
            List<JSONObject> l = s.where(s.courses, "uid", uid), open = s.where(s.courses, "uid", uid, "status", "1");
            if (!open.isEmpty()) return posting(s, open.get(0), me);
            if (!l.isEmpty()) return posting(s, l.get(0), me);
            JSONObject o = owner(s, uid);
            o.putAll(obj("id", "", "introduce", s.userOf(uid).get("introduce"), "day", List.of(), "subject_id", List.of(),
                    "subject_name", List.of(), "teaching_id", List.of(), "teaching_name", List.of(), "areas", "", "address", "",
                    "course_cadr", "", "collect", "0"));
            return o;
        });
        s.route("Course/courseList", r -> {
            JSONObject me = r.user();
            return "1".equals(r.s("type")) ? rows(s, r, me, s.where(s.courses, "uid", me.getString("id"))) : list(s, r, me, "1");
        });
        s.route("Course/studentListv2", r -> list(s, r, r.user(), "2"));
        s.route("Course/upStatus", r -> {
            JSONObject c = own(s, r, r.user());
            String st = r.s("status");
            c.put("status", st.equals("1") || st.equals("0") ? st : "1".equals(c.getString("status")) ? "0" : "1");
            return ok("1".equals(c.getString("status")) ? "已上架" : "已下架", obj("status", c.getString("status")));
        });
        s.route("Course/delCourse", r -> {
            String id = own(s, r, r.user()).getString("id");
            s.courses.remove(id);
            s.collects.values().removeIf(o -> id.equals(o.getString("course_id")));
            return ok("删除成功", null);
        });
        s.route("Course/stuCardList", r -> page(r, s.where(s.stuCards, "uid", r.user().getString("id"))));
        s.route("Course/addStuCard", r -> {
            JSONObject u = r.user(), c = card(r), n = s.rec(s.stuCards, "uid", u.getString("id"));
            n.putAll(c);
            return ok("添加成功", obj("id", n.getString("id")));
        });
        s.route("Course/upStuCard", r -> {
            JSONObject u = r.user(), c = s.stuCards.get(r.s("id"));
            if (c == null) throw no("学生信息不存在");
            if (!u.getString("id").equals(c.getString("uid"))) throw no("只能修改自己的学生信息");
            c.putAll(card(r));
            return ok("修改成功", null);
        });
        s.route("Apicurl/addCollect", r -> {
            String uid = r.user().getString("id"), cid = course(s, r.s("course_id")).getString("id");
            List<JSONObject> l = s.where(s.collects, "uid", uid, "course_id", cid);
            JSONObject d = obj("collect", l.isEmpty() ? "1" : "0");
            if (l.isEmpty()) s.rec(s.collects, "uid", uid, "course_id", cid);
            else s.collects.remove(l.get(0).getString("id"));
            return ok(l.isEmpty() ? "收藏成功" : "已取消收藏", d);
        });
        s.route("Apicurl/getCollect", r -> {
            JSONObject me = r.user();
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : s.where(s.collects, "uid", me.getString("id")))
                if (s.courses.containsKey(o.getString("course_id"))) l.add(s.courses.get(o.getString("course_id")));
            return rows(s, r, me, l);
        });
    }

    static JSONObject course(StubServer s, String id) {
        JSONObject c = s.courses.get(id);
        if (c == null) throw no("该信息不存在或已删除");
        return c;
    }

    static JSONObject own(StubServer s, Req r, JSONObject u) {
        JSONObject c = course(s, r.s("id"));
        if (!u.getString("id").equals(c.getString("uid"))) throw no("只能操作自己发布的信息");
        return c;
    }

    /** The posting's fields from the request, with the checks the add/edit screens make. */
    static JSONObject fields(StubServer s, Req r, JSONObject u) {
        JSONArray sid = new JSONArray(), sn = new JSONArray(), tid = new JSONArray(), tn = new JSONArray(), day = new JSONArray();
        for (String id : split(r.s("subject_id")))
            for (Object g : s.config.getJSONArray("sub"))
                for (Object x : ((JSONObject) g).getJSONArray("data"))
                    if (id.equals(((JSONObject) x).getString("id"))) { sid.add(id); sn.add(((JSONObject) x).getString("name")); }
        for (String id : split(r.s("teaching_id")))
            for (Object x : s.config.getJSONArray("tec"))
                if (id.equals(((JSONObject) x).getString("id"))) { tid.add(id); tn.add(((JSONObject) x).getString("name")); }
        for (String d : split(r.s("day"))) if (d.matches("[1-7]")) day.add(d);
        if (sid.isEmpty()) throw no("请选择授课科目");
        if (tid.isEmpty()) throw no("请选择教学类型");
        if (r.s("province").isEmpty() || r.s("city").isEmpty()) throw no("请选择授课地址");
        if (r.s("address").isEmpty()) throw no("请输入授课详细地址");
        if (day.isEmpty()) throw no("请选择授课日期");
        if (r.num("course_cadr") <= 0) throw no("请输入课程卡数量");
        JSONObject card = s.stuCards.get(r.s("stu_card_id"));
        boolean stu = "2".equals(u.getString("is_stu"));
        if (stu && (card == null || !u.getString("id").equals(card.getString("uid")))) throw no("请选择学生");
        return obj("subject_id", sid, "subject_name", sn, "teaching_id", tid, "teaching_name", tn, "day", day,
                "province", r.s("province"), "city", r.s("city"), "area", r.s("area"), "address", r.s("address"),
                "introduce", r.s("introduce"), "lat", r.s("lat"), "lon", r.s("lon"), "stu_card_id", stu ? card.get("id") : "",
                "course_cadr", String.valueOf(r.num("course_cadr")), "status", "0".equals(r.s("status")) ? "0" : "1");
    }

    static JSONObject card(Req r) {
        String name = r.need("name", "请输入姓名");
        if (!r.s("sex").matches("[12]")) throw no("请选择性别");
        return obj("name", name, "sex", r.s("sex"), "contacts", r.need("contacts", "请输入联系人"),
                "phone", r.need("phone", "请输入联系电话"), "wechat", r.need("wechat", "请输入微信号"));
    }

    /** The owner's public fields. */
    static JSONObject owner(StubServer s, String uid) {
        JSONObject u = s.userOf(uid);
        return obj("nickname", u.get("nickname"), "tx", u.get("tx"), "career", u.get("career"), "company", u.get("company"),
                "sex", u.get("sex"), "is_stu", u.get("is_stu"), "uid", uid, "score", s.score(uid));
    }

    static JSONObject posting(StubServer s, JSONObject c, JSONObject me) {
        JSONObject o = owner(s, c.getString("uid"));
        o.putAll(c);
        o.put("areas", c.getString("province") + c.getString("city") + c.getString("area"));
        o.put("collect", s.where(s.collects, "uid", me.getString("id"), "course_id", c.getString("id")).isEmpty() ? "0" : "1");
        return o;
    }

    static JSONArray rows(StubServer s, Req r, JSONObject me, List<JSONObject> l) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : l) out.add(posting(s, c, me));
        return page(r, out);
    }

    /** The open postings of the given role, filtered and sorted by the request's params. */
    static JSONArray list(StubServer s, Req r, JSONObject me, String role) {
        List<JSONObject> l = new ArrayList<>();
        String sub = r.s("subject_id"), city = r.s("city");
        String begin = r.s("begin_time"), end = r.s("end_time");
        for (JSONObject c : s.where(s.courses, "is_stu", role, "status", "1")) {
            String date = c.getString("create_time").substring(0, 10);
            if (!sub.isEmpty() && !c.getJSONArray("subject_id").contains(sub)) continue;
            if (!city.isEmpty() && !city.equals(c.getString("city"))) continue;
            if (!begin.isEmpty() && date.compareTo(begin) < 0 || !end.isEmpty() && date.compareTo(end) > 0) continue;
            if (r.num("sum") > 0 && toInt(c.getString("course_cadr")) < r.num("sum")) continue;
            l.add(c);
        }
        if (r.s("sort").equals("recom"))
            l.sort(Comparator.comparingDouble(c -> -s.score(c.getString("uid"))));
        double lat = toDouble(r.s("lat")), lon = toDouble(r.s("lon"));
        if (r.s("sort").equals("near") && (lat != 0 || lon != 0))
            l.sort(Comparator.comparingDouble(c -> {
                double a = toDouble(c.getString("lat")), b = toDouble(c.getString("lon"));
                return a == 0 && b == 0 ? Double.MAX_VALUE : (a - lat) * (a - lat) + (b - lon) * (b - lon);
            }));
        return rows(s, r, me, l);
    }

    static double toDouble(String v) {
        try { return Double.parseDouble(v); } catch (RuntimeException e) { return 0; }
    }
}
