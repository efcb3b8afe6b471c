/*
 * Robolectric tests of the wallet screens. Each test signs an account in with mainScreen ("2"
 * lands on StudentMainActivity, "1" on MainActivity), sets up cards or records on the fake server,
 * then taps through the screens and checks their texts, toasts and list rows. Screens load their
 * data asynchronously, so every check of loaded data waits with waitFor or waitForToast before
 * asserting. ShadowPayTask.paid is static and shared by all tests; it decides whether a payment
 * succeeds and is reset after each test.
 */
package com.brilevia.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brilevia.lexiang.activity.MainActivity;
import com.brilevia.lexiang.activity.my.bean.ConfigBean;
import com.brilevia.lexiang.activity.my.MoneyActivity;
import com.brilevia.lexiang.activity.my.TxListActivity;
import com.brilevia.lexiang.activity.my.ZhiActivity;
import com.brilevia.lexiang.student.StudentMainActivity;
import com.brilevia.lexiang.student.my.BalanceActivity;
import com.brilevia.lexiang.student.my.RechargeActivity;
import com.brilevia.lexiang.student.my.StuMoneyActivity;
import com.brilevia.lexiang.student.my.TkActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

public class WalletTest extends AppTestBase {

    @After
    public void unpaid() {
        // paid is static, so buyingAPackByAlipay setting it true would carry into later tests;
        // resetting here makes every test start unpaid.
        ShadowPayTask.paid = false;
    }

    /** The texts of row i of the list but its date column, which must show a time of today. */
    private static List<String> row(Activity a, int i) {
        ListView lv = a.findViewById(R.id.listview);
        // getView(i, null, lv) builds row i straight from the adapter, so the check does not
        // depend on whether the ListView has laid that row out yet.
        List<String> t = texts(lv.getAdapter().getView(i, null, lv));
        // Dropping index 1 leaves the fixed columns only, e.g. [充值课程卡, date, +10张] becomes [充值课程卡,
        // +10张], which can be compared as a plain string.
        String date = t.remove(1);
        // The pattern ends in a space, so the column must hold today's local date followed by more
        // text, such as a time.
        assertTrue(date, date.startsWith(new SimpleDateFormat("yyyy-MM-dd ").format(new Date())));
        return t;
    }

    private static int rows(Activity a) {
        ListView lv = a.findViewById(R.id.listview);
        // A list with no adapter yet counts as zero rows, so waitFor can poll this before the
        // screen's first answer has arrived.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    /** The student's course cards, from the "me" tab. */
    private static StuMoneyActivity studentWallet(StudentMainActivity main) {
        // Taps layout_d and then lv_money on the main screen; next() returns the StuMoneyActivity
        // started by that second tap.
        click(root(main), R.id.layout_d);
        click(root(main), R.id.lv_money);
        return next(StuMoneyActivity.class);
    }

    @Test
    public void studentSeesBalanceAndLedger() {
        // A fresh phone gives an account with no cards, so the empty wallet shows sum 0 and a
        // disabled refund button.
        String phone = newPhone();
        StudentMainActivity main = mainScreen(phone, "2", StudentMainActivity.class);
        StuMoneyActivity none = studentWallet(main);
        waitFor(() -> "0".equals(text(none, R.id.sum)));
        assertFalse(none.findViewById(R.id.img_tuikuan).isEnabled());

        // The cards are added after the first wallet loaded, so a second wallet is opened instead
        // of waiting for the first to change.
        server.addCards(server.user(phone).getString("id"), 10);
        click(root(main), R.id.lv_money);
        StuMoneyActivity wallet = next(StuMoneyActivity.class);
        // Waits for both the sum and the one ledger row before reading either.
        waitFor(() -> "10".equals(text(wallet, R.id.sum)) && rows(wallet) == 1);
        assertEquals("[充值课程卡, +10张]", row(wallet, 0).toString());
        assertTrue(wallet.findViewById(R.id.img_tuikuan).isEnabled());
        // The dialog shows the service phone once getConfig has answered.
        waitFor(() -> ReflectionHelpers.<ConfigBean>getField(wallet, "configBean").getKflxfs() != null);
        click(root(wallet), R.id.img_tuikuan);
        assertTrue(texts(root(ShadowDialog.getLatestDialog())).contains("400-800-6688"));
    }

    @Test
    public void aRefusedRefreshKeepsTheLedgerShown() {
        String phone = newPhone();
        StudentMainActivity main = mainScreen(phone, "2", StudentMainActivity.class);
        server.addCards(server.user(phone).getString("id"), 10);
        click(root(main), R.id.layout_d);
        click(root(main), R.id.lv_money);
        // open() is used instead of next() so the test holds the ActivityController and can drive
        // the screen's pause and resume.
        ActivityController<StuMoneyActivity> screen = open(StuMoneyActivity.class);
        StuMoneyActivity wallet = screen.get();
        waitFor(() -> rows(wallet) == 1);
        // The session ends elsewhere; the refresh on coming back is refused.
        server.signIn(phone, "2", "another-device");
        // Pausing and resuming triggers the refresh that the other sign-in makes the server
        // refuse.
        screen.pause().resume();
        waitForToast("该账号已强制下线");
        // The ledger still shows its row after the next redraw.
        ListView lv = wallet.findViewById(R.id.listview);
        // A new layout pass, then idling the main looper, makes the ListView rebuild its children
        // from the adapter; getChildCount then shows whether the refusal emptied the adapter.
        lv.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, lv.getChildCount());
        assertEquals("[充值课程卡, +10张]", row(wallet, 0).toString());
    }

    @Test
    public void buyingAPackByAlipay() {
        String phone = newPhone();
        StuMoneyActivity wallet = studentWallet(mainScreen(phone, "2", StudentMainActivity.class));
        click(root(wallet), R.id.img_chongzhi);
        RechargeActivity buy = next(RechargeActivity.class);
        RecyclerView packs = buy.findViewById(R.id.recyclerView);
        // Three pack cards are expected; the first is 10 cards for 400, i.e. 40 per card.
        waitFor(() -> packs.getChildCount() == 3);
        assertEquals("[10/张, 售价400元]", texts(packs.getChildAt(0)).toString());
        // Picking the second pack gives 20 cards and 20 × 40 = 800.
        click(packs.getChildAt(1), R.id.lv);
        assertEquals("20", text(buy, R.id.sum));
        assertEquals("800", text(buy, R.id.yuan));

        // paid is still false here, so the payment fails: the server balance stays 0 and the
        // screen stays open.
        click(root(buy), R.id.tv_comin);
        waitForToast("支付失败");
        assertEquals(0, server.balance(server.user(phone).getString("id")));
        assertFalse(buy.isFinishing());

        // With paid set, the same tap must end in the success toast and close the screen.
        ShadowPayTask.paid = true;
        click(root(buy), R.id.tv_comin);
        waitForToast("支付成功");
        assertTrue(buy.isFinishing());
    }

    @Test
    public void aLongCountShowsItsPriceAndTheServersRefusal() {
        StuMoneyActivity wallet = studentWallet(mainScreen("2", StudentMainActivity.class));
        click(root(wallet), R.id.img_chongzhi);
        RechargeActivity buy = next(RechargeActivity.class);
        // 60000000 × 40 = 2400000000, more than Integer.MAX_VALUE (2147483647), so the shown price
        // proves it is not computed in int.
        type(buy, R.id.sum, "60000000");
        assertEquals("2400000000", text(buy, R.id.yuan));
        // 99999999999 is itself beyond int; 99999999999 × 40 = 3999999999960.
        type(buy, R.id.sum, "99999999999");
        assertEquals("3999999999960", text(buy, R.id.yuan));
        // Buying with that count must not start a payment; the only outcome checked is the
        // 请选择课程卡数量 toast.
        click(root(buy), R.id.tv_comin);
        waitForToast("请选择课程卡数量");
    }

    @Test
    public void rechargeAndRefundRecords() {
        String phone = newPhone();
        StudentMainActivity main = mainScreen(phone, "2", StudentMainActivity.class);
        JSONObject user = server.user(phone);
        server.addCards(user.getString("id"), 10);
        // A refund of 2 cards, recorded as a pending withdrawal of the student's cards.
        api("/api/Login/sendmsg", user, "phone", phone);
        api("/api/Order/zfbTx", user, "name", "张三", "code", server.smsCode(phone), "num", "2");

        click(root(studentWallet(main)), R.id.tuikuan);
        BalanceActivity records = next(BalanceActivity.class);
        waitFor(() -> rows(records) == 1);
        // 2 cards refund as 2 × 40 = 80元, the same rate as the pack prices.
        assertEquals("[退款课程卡2张, 80元, 审核中]", row(records, 0).toString());
        openFirst(records.findViewById(R.id.listview));
        TkActivity detail = next(TkActivity.class);
        assertEquals("2", text(detail, R.id.sum));
        assertEquals("80", text(detail, R.id.money));
        // A pending record shows the img2 picture, and the shibai view stays hidden.
        assertEquals(R.mipmap.img2, shadowOf(detail.findViewById(R.id.imageview).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, detail.findViewById(R.id.shibai).getVisibility());

        click(root(records), R.id.tab1);
        // The condition requires +10张 because the old refund row can still be shown until tab1's
        // answer replaces it.
        waitFor(() -> rows(records) == 1 && row(records, 0).contains("+10张"));
        assertEquals("充值课程卡", row(records, 0).get(0));
    }

    @Test
    public void teacherWithdrawsByAlipay() {
        String phone = newPhone();
        MainActivity main = mainScreen(phone, "1", MainActivity.class);
        server.addCards(server.user(phone).getString("id"), 5);
        click(root(main), R.id.layout_d);
        click(root(main), R.id.img_qianbao);
        MoneyActivity wallet = next(MoneyActivity.class);
        // 5 cards show a withdrawable 5 × 40 = 200 in txnum.
        waitFor(() -> "5".equals(text(wallet, R.id.course_cadr)));
        assertEquals("200", text(wallet, R.id.txnum));

        click(root(wallet), R.id.tixian);
        ZhiActivity form = next(ZhiActivity.class);
        assertEquals(phone, text(form, R.id.phone));
        type(form, R.id.name, "张老师");
        click(root(form), R.id.send);
        waitForToast("发送成功");
        String code = server.smsCode(phone);
        // The wrong code is chosen to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(form, R.id.sms, code.equals("000000") ? "111111" : "000000");
        // A valid count of 3, so the error toast can only come from the code.
        type(form, R.id.sum, "3");
        click(root(form), R.id.tv_comin);
        waitForToast("验证码错误");
        type(form, R.id.sms, code);
        // 6 is more than the 5 cards held, giving the 可提现课程卡不足 toast even with the right code.
        type(form, R.id.sum, "6");
        click(root(form), R.id.tv_comin);
        waitForToast("可提现课程卡不足");
        type(form, R.id.sum, "3");
        click(root(form), R.id.tv_comin);
        waitForToast("提现申请已提交");
        assertTrue(form.isFinishing());

        click(root(main), R.id.img_qianbao);
        MoneyActivity after = next(MoneyActivity.class);
        // After the withdrawal of 3, the wallet shows 5 − 3 = 2 cards.
        waitFor(() -> "2".equals(text(after, R.id.course_cadr)));
        click(root(after), R.id.lisy);
        TxListActivity list = next(TxListActivity.class);
        waitFor(() -> rows(list) == 1);
        // The pending withdrawal is 3 × 40 = 120元.
        assertEquals("[提现课程卡3张, 120元, 审核中]", row(list, 0).toString());
    }
}
