// Stand-in for the app's backend API (not the real server): orders made by accepted invitations, finishing, ratings.
package stubserver;

import com.alibaba.fastjson.*;

import java.text.*;
import java.util.*;

import static stubserver.StubServer.*;

/*
 * Params (POST form, token always). An order is one lesson date of an accepted invitation.
 *   Order/getUserOrderv2     status ("" or "0": all; "1" in progress, "2" finished, "3" the third), page, size
 *                            -> data: the caller's orders (as student or teacher), newest first, each as below
 *   Order/getUserOrderInfov2 order_id -> data {id, status, teaching_date, staEndDate, time (seconds until the
 *                            lesson while in progress, else "0"), end_time, course, course_cadr, subject_name[],
 *                            teaching_name[], areas, address, introduce, pf ("1" when this user rated it), score
 *                            (this user's rating, "0" when none), and the other party's uid, nickname, tx, career,
 *                            company, phone, wechat, contacts (the student card's when the posting has one)}
 *   Order/end                order_id, ks_url -> only the order's student, only in progress: status "2", the
 *                            teacher gets course_cadr cards (ledger type 3)
 *   An order in progress whose time has run out is ended by the server itself, as Order/end ends it, when the
 *   orders are read (getUserOrderv2, getUserOrderInfov2).
 *   Order/orderPf            order_id, num (1..5) -> once per user and finished order; rates the other party
 */
final class Orders {
    static void routes(StubServer s) {
        s.route("Order/getUserOrderv2", r -> {
            JSONObject me = r.user();
            String id = me.getString("id"), st = r.s("status");
            List<JSONObject> l = new ArrayList<>(), out = new ArrayList<>();
            for (JSONObject o : s.where(s.orders)) {
                expire(s, o);
                if ((id.equals(o.getString("stu_uid")) || id.equals(o.getString("tec_uid")))
                        && (st.isEmpty() || st.equals("0") || st.equals(o.getString("status")))) l.add(o);
            }
            for (JSONObject o : l) out.add(info(s, o, id));
            return page(r, out);
        });
        s.route("Order/getUserOrderInfov2", r -> info(s, expire(s, order(s, r)), r.user().getString("id")));
        s.route("Order/end", r -> {
            JSONObject o = order(s, r);
            if (!r.user().getString("id").equals(o.getString("stu_uid"))) throw no("只有学生可以完成订单");
            if (!"1".equals(o.getString("status"))) throw no("订单不在进行中");
            o.put("ks_url", r.s("ks_url"));
            end(s, o);
            return ok("订单完成", null);
        });
        s.route("Order/orderPf", r -> {
            JSONObject o = order(s, r);
            String me = r.user().getString("id");
            if (!"2".equals(o.getString("status"))) throw no("订单完成后才能评价");
            if (r.num("num") < 1 || r.num("num") > 5) throw no("请对该订单评分");
            if (!s.where(s.ratings, "order_id", o.getString("id"), "uid", me).isEmpty()) throw no("您已评价过该订单");
            s.rec(s.ratings, "order_id", o.getString("id"), "uid", me, "to_uid", other(o, me), "num", String.valueOf(r.num("num")));
            return ok("评价成功", null);
        });
    }

    static String other(JSONObject o, String me) {
        return me.equals(o.getString("stu_uid")) ? o.getString("tec_uid") : o.getString("stu_uid");
    }

    /** The order named by order_id, if the caller takes part in it. */
    static JSONObject order(StubServer s, Req r) {
        String me = r.user().getString("id");
        JSONObject o = s.orders.get(r.s("order_id"));
        if (o == null || !me.equals(o.getString("stu_uid")) && !me.equals(o.getString("tec_uid"))) throw no("订单不存在");
        return o;
    }

    /** Finishes the order: status "2", end_time, the teacher's course cards (ledger type 3). */
    static void end(StubServer s, JSONObject o) {
        o.put("status", "2");
        o.put("end_time", now());
        s.addLedger(o.getString("tec_uid"), "3", toInt(o.getString("course_cadr")), o.getString("id"));
    }

    /** Ends the order if it is in progress and its time has run out; returns it. */
    static JSONObject expire(StubServer s, JSONObject o) {
        if ("1".equals(o.getString("status")) && left(o) <= 0) end(s, o);
        return o;
    }

    /** Seconds until the order's lesson date (0 when it cannot be read). */
    static long left(JSONObject o) {
        try {
            return (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(o.getString("teaching_date")).getTime() - System.currentTimeMillis()) / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    static JSONObject info(StubServer s, JSONObject o, String me) {
        JSONObject d = obj(), u = s.userOf(other(o, me)), card = s.stuCards.get(o.getString("stu_card_id"));
        List<JSONObject> mine = s.where(s.ratings, "order_id", o.getString("id"), "uid", me);
        card = u.getString("id").equals(o.getString("stu_uid")) ? card : null;
        d.putAll(o);
        return d.fluentPutAll(obj("areas", o.getString("province") + o.getString("city") + o.getString("area"), "staEndDate", "",
                "time", "1".equals(o.getString("status")) ? String.valueOf(Math.max(0, left(o))) : "0",
                "pf", mine.isEmpty() ? "0" : "1", "score", mine.isEmpty() ? "0" : mine.get(0).getString("num"),
                "uid", u.get("id"), "nickname", u.get("nickname"), "tx", u.get("tx"), "career", u.get("career"),
                "company", u.get("company"), "phone", card != null ? card.get("phone") : u.get("phone"),
                "wechat", card != null ? card.get("wechat") : "", "contacts", card != null ? card.get("contacts") : u.get("nickname")));
    }
}
