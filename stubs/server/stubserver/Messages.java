// Stand-in for the app's backend API (not the real server): conversations, messages, invitations.
package stubserver;

import com.alibaba.fastjson.*;

import java.text.*;
import java.util.*;

import static stubserver.StubServer.*;

/*
 * Params (POST form, token always). A conversation is between two users about one posting (course).
 *   Message/addMessage         course (posting id)  -> data {message_id, course}: the caller's conversation with
 *                              the posting's owner about it, made on first contact
 *   Message/messageList        page, size           -> data [{message_id, course, uid, nickname, tx, is_stu (the
 *                              other party's), con (last message, "" if none), create_time (last activity)}], newest first
 *   Message/messageInfo        message_id, page, size -> data [{id, uid (sender), con, type ("1" text / "2"
 *                              invitation or acceptance), yq_id, tx (sender's avatar), nickname, create_time}], oldest first
 *   Message/addMessageInfo     message_id, type, con, yq_id -> data {id}
 *   Message/sendInvitationv2   course, day ("Y-M-D HH:mm" comma list) -> data {yq_id}; the caller (student) invites
 *                              the other party of their latest conversation about that course; refused with
 *                              "课程卡不足，请先补充课程卡" when the balance < course_cadr x dates. The app posts the
 *                              invitation message itself (addMessageInfo type "2").
 *   Message/acceptInvitationv2 yq_id -> data {order_id (comma list)}: only the invited teacher; one order per date
 *                              (status "1"), the student's cards spent (ledger type 2). The app posts "我接受了您的邀请".
 */
final class Messages {
    static void routes(StubServer s) {
        s.route("Message/addMessage", r -> {
            String me = r.user().getString("id");
            JSONObject c = Courses.course(s, r.s("course"));
            String owner = c.getString("uid"), cid = c.getString("id");
            if (owner.equals(me)) throw no("不能联系自己");
            List<JSONObject> l = s.where(s.chats, "course", cid, "uid", me, "to_uid", owner);
            JSONObject chat = l.isEmpty() ? s.rec(s.chats, "course", cid, "uid", me, "to_uid", owner, "last_time", now()) : l.get(0);
            return obj("message_id", chat.getString("id"), "course", cid);
        });
        s.route("Message/messageList", r -> {
            String me = r.user().getString("id");
            List<JSONObject> all = new ArrayList<>(), out = new ArrayList<>();
            all.addAll(s.where(s.chats, "uid", me));
            all.addAll(s.where(s.chats, "to_uid", me));
            all.sort(Comparator.comparing((JSONObject c) -> c.getString("last_time")).thenComparing(c -> toInt(c.getString("id"))).reversed());
            for (JSONObject chat : all) {
                String other = other(chat, me);
                JSONObject u = s.userOf(other);
                List<JSONObject> msgs = s.where(s.messages, "message_id", chat.getString("id"));
                out.add(obj("message_id", chat.get("id"), "course", chat.get("course"), "uid", other, "nickname", u.get("nickname"),
                        "tx", u.get("tx"), "is_stu", u.get("is_stu"), "con", msgs.isEmpty() ? "" : msgs.get(0).get("con"),
                        "create_time", chat.get("last_time")));
            }
            return page(r, out);
        });
        s.route("Message/messageInfo", r -> {
            JSONObject chat = chat(s, r);
            List<JSONObject> l = s.where(s.messages, "message_id", chat.getString("id")), out = new ArrayList<>();
            for (int i = l.size() - 1; i >= 0; i--) {
                JSONObject o = obj(), u = s.userOf(l.get(i).getString("uid"));
                o.putAll(l.get(i));
                o.putAll(obj("tx", u.get("tx"), "nickname", u.get("nickname")));
                out.add(o);
            }
            return page(r, out);
        });
        s.route("Message/addMessageInfo", r -> {
            JSONObject chat = chat(s, r);
            String type = "2".equals(r.s("type")) ? "2" : "1";
            JSONObject m = s.rec(s.messages, "message_id", chat.getString("id"), "uid", r.user().getString("id"),
                    "con", r.need("con", "请输入内容"), "type", type, "yq_id", r.s("yq_id"));
            chat.put("last_time", m.getString("create_time"));
            return ok("发送成功", obj("id", m.getString("id")));
        });
        s.route("Message/sendInvitationv2", r -> {
            String me = r.user().getString("id");
            JSONObject c = Courses.course(s, r.s("course"));
            List<JSONObject> l = new ArrayList<>();
            l.addAll(s.where(s.chats, "course", c.getString("id"), "uid", me));
            l.addAll(s.where(s.chats, "course", c.getString("id"), "to_uid", me));
            if (l.isEmpty()) throw no("请先联系对方");
            l.sort((a, b) -> b.getString("last_time").compareTo(a.getString("last_time")));
            JSONArray days = new JSONArray();
            SimpleDateFormat in = new SimpleDateFormat("y-M-d H:m"), out = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            in.setLenient(false);
            for (String d : split(r.s("day"))) {
                try {
                    days.add(out.format(in.parse(d)));
                } catch (ParseException e) {
                    throw no("授课日期格式错误");
                }
            }
            if (days.isEmpty()) throw no("请选择授课日期");
            int per = toInt(c.getString("course_cadr"));
            if (s.balance(me) < per * days.size()) throw no("课程卡不足，请先补充课程卡");
            JSONObject inv = s.rec(s.invitations, "course", c.getString("id"), "message_id", l.get(0).getString("id"),
                    "stu_uid", me, "tec_uid", other(l.get(0), me), "day", days, "course_cadr", String.valueOf(per), "status", "0");
            return ok("邀请已发送", obj("yq_id", inv.getString("id")));
        });
        s.route("Message/acceptInvitationv2", r -> {
            String me = r.user().getString("id");
            JSONObject inv = s.invitations.get(r.s("yq_id"));
            if (inv == null) throw no("邀请不存在");
            if (!me.equals(inv.getString("tec_uid"))) throw no("只有被邀请的老师可以接受邀请");
            if (!"0".equals(inv.getString("status"))) throw no("该邀请已接受");
            String stu = inv.getString("stu_uid");
            int per = toInt(inv.getString("course_cadr"));
            JSONArray days = inv.getJSONArray("day");
            if (s.balance(stu) < per * days.size()) throw no("课程卡不足，请先补充课程卡");
            JSONObject c = s.courses.containsKey(inv.getString("course")) ? s.courses.get(inv.getString("course")) : obj();
            List<String> ids = new ArrayList<>();
            for (Object day : days) {
                JSONObject o = s.rec(s.orders, "course", inv.getString("course"), "yq_id", inv.getString("id"),
                        "stu_uid", stu, "tec_uid", me, "teaching_date", day, "course_cadr", String.valueOf(per),
                        "status", "1", "end_time", "");
                for (String k : new String[]{"subject_name", "teaching_name", "province", "city", "area", "address", "introduce", "stu_card_id"})
                    o.put(k, c.get(k));
                s.addLedger(stu, "2", per, o.getString("id"));
                ids.add(o.getString("id"));
            }
            inv.put("status", "1");
            return ok("已接受邀请", obj("order_id", String.join(",", ids)));
        });
    }

    static String other(JSONObject chat, String me) {
        return me.equals(chat.getString("uid")) ? chat.getString("to_uid") : chat.getString("uid");
    }

    /** The conversation named by message_id, if the caller takes part in it. */
    static JSONObject chat(StubServer s, Req r) {
        String me = r.user().getString("id");
        JSONObject chat = s.chats.get(r.s("message_id"));
        if (chat == null || !me.equals(chat.getString("uid")) && !me.equals(chat.getString("to_uid"))) throw no("会话不存在");
        return chat;
    }
}
