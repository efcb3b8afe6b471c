// Stand-in for the app's backend API (not the real server): course-card ledger, card purchases, withdrawals.
package stubserver;

import com.alibaba.fastjson.*;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import static stubserver.StubServer.*;

/*
 * Params (POST form, token always). Every card movement is a ledger entry: type 1 充值 (bought), 2 消耗 (spent on
 * an accepted invitation), 3 获取 (earned on a finished order), 4 提现 (withdrawn). One card is worth card_price yuan.
 *   Order/getCourseCadr  type ("0" or "": all, else "1".."4"), page, size
 *                        -> data {info {course_cadr (balance), money (its value in yuan)}, data [{id, type, num, create_time}]}
 *   Order/getOrder       money_card_id (the card count), type ("2" Alipay / "1" WeChat), purchase_type -> an unpaid
 *                        order; data: the Alipay order string, or {appid, partnerid, prepay_id, nonce_str,
 *                        timeStamp, sign} for WeChat. No payment notice reaches this stand-in: tests give cards
 *                        with StubServer.addCards.
 *   Order/txList         status ("" or "0": all; "1" pending, "2" done, "3" failed), page, size
 *   Apicurl/tuiKuanList  the same params and rows as txList
 *                        -> data [{id, num (cards), money (yuan), status, name, phone, create_time}], newest first
 *   Order/zfbTx          name (Alipay account name), phone (Alipay account; default the user's phone), code (the SMS
 *                        code Login/sendmsg sent to the user's phone), num (cards) -> a pending withdrawal and a
 *                        ledger type 4 entry; data {id}
 */
final class Wallet {
    static void routes(StubServer s) {
        s.route("Order/getCourseCadr", r -> {
            String id = r.user().getString("id"), t = r.s("type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : s.where(s.ledger, "uid", id))
                if (t.isEmpty() || t.equals("0") || t.equals(o.getString("type")))
                    rows.add(obj("id", o.get("id"), "type", o.get("type"), "num", o.get("num"), "create_time", o.get("create_time")));
            int b = s.balance(id);
            return obj("info", obj("course_cadr", String.valueOf(b), "money", String.valueOf(b * s.cardPrice())), "data", page(r, rows));
        });
        s.route("Order/getOrder", r -> {
            JSONObject u = r.user();
            int n = r.num("money_card_id");
            String type = r.s("type");
            if (n <= 0) throw no("请选择课程卡数量");
            if (!type.equals("1") && !type.equals("2")) throw no("请选择支付方式");
            String tradeNo = "KC" + System.currentTimeMillis() + s.payOrders.size(), money = String.valueOf(n * s.cardPrice());
            s.rec(s.payOrders, "uid", u.getString("id"), "num", String.valueOf(n), "money", money, "type", type,
                    "purchase_type", r.s("purchase_type"), "out_trade_no", tradeNo, "status", "0");
            JSONObject p = type.equals("2") ? obj("out_trade_no", tradeNo, "total_amount", money, "subject", "课程卡" + n + "张")
                    : obj("appid", s.config.get("wx_appid"), "partnerid", s.config.get("wx_partnerid"), "prepay_id", "wx" + tradeNo,
                    "nonce_str", UUID.randomUUID().toString().replace("-", ""), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            String sign = md5(p.toJSONString());
            if (type.equals("1")) return p.fluentPut("sign", sign);
            StringBuilder b = new StringBuilder();
            for (String k : p.keySet()) b.append(k).append('=').append(URLEncoder.encode(p.getString(k), StandardCharsets.UTF_8)).append('&');
            return b + "sign=" + sign;
        });
        s.route("Order/txList", r -> withdrawals(s, r));
        s.route("Apicurl/tuiKuanList", r -> withdrawals(s, r));
        s.route("Order/zfbTx", r -> {
            JSONObject u = r.user();
            String id = u.getString("id"), name = r.need("name", "请输入支付宝账户姓名"), code = r.need("code", "请输入验证码");
            if (!code.equals(s.codes.get(u.getString("phone")))) throw no("验证码错误");
            int n = r.num("num");
            if (n <= 0) throw no("请输入提现数量");
            if (n > s.balance(id)) throw no("可提现课程卡不足");
            JSONObject w = s.rec(s.withdrawals, "uid", id, "num", String.valueOf(n), "money", String.valueOf(n * s.cardPrice()),
                    "status", "1", "name", name, "phone", r.s("phone").isEmpty() ? u.getString("phone") : r.s("phone"));
            s.addLedger(id, "4", n, w.getString("id"));
            return ok("提现申请已提交", obj("id", w.getString("id")));
        });
    }

    static Object withdrawals(StubServer s, Req r) {
        String st = r.s("status");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : s.where(s.withdrawals, "uid", r.user().getString("id")))
            if (st.isEmpty() || st.equals("0") || st.equals(o.getString("status"))) l.add(o);
        return page(r, l);
    }

    static String md5(String v) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))));
    }
}
