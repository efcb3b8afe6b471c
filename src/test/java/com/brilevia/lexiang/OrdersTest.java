/*
 * Checks the orders tab of both roles and the order screens opened from it. `acceptedOrder` builds
 * everything through API calls: a teacher, a student, a course, a conversation, and an invitation
 * the teacher accepts, optionally followed by the student ending the order. Tests then sign one
 * party in with `ordersTab`, switch status tabs with `rows`, and open an order to finish or rate
 * it. Card balances and scores are read back from the server to check the effects.
 */
package com.brilevia.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brilevia.lexiang.activity.MainActivity;
import com.brilevia.lexiang.activity.order.PinActivity;
import com.brilevia.lexiang.student.StudentMainActivity;
import com.brilevia.lexiang.student.order.SorderInfoActivity;

import org.junit.Test;

public class OrdersTest extends AppTestBase {
    /**
     * Set by `acceptedOrder`; each call replaces both with new accounts.
     */
    private JSONObject teacher, student;

    /** An accepted invitation between a new teacher and a new student: one in-progress order of 2 cards. */
    private void acceptedOrder(boolean finished) {
        teacher = signIn(newPhone(), "1");
        student = signIn(newPhone(), "2");
        String course = addCourse(teacher, "101");
        api("/api/Message/addMessage", student, "course", course);
        // The 2 cards cover the invitation's single day; finishing the order is expected to pass
        // them to the teacher.
        server.addCards(student.getString("id"), 2);
        String yq = api("/api/Message/sendInvitationv2", student, "course", course, "day", "2099-1-1 10:00")
                .getJSONObject("data").getString("yq_id");
        // Accepting returns the new order's id, which is needed only when the order is to be
        // ended.
        String orderId = api("/api/Message/acceptInvitationv2", teacher, "yq_id", yq).getJSONObject("data").getString("order_id");
        // When `finished` is true, the student ends the order with an empty `ks_url`, and a code
        // other than 200 fails the setup.
        if (finished) assertEquals(200, api("/api/Order/end", student, "order_id", orderId, "ks_url", "").getIntValue("code"));
    }

    /** Signs the user in, opens the main screen's orders tab and waits for its first load. */
    private static View ordersTab(JSONObject user) {
        String phone = user.getString("phone"), isStu = user.getString("is_stu");
        // `is_stu` "2" is a student; any other value opens the teacher main screen.
        Class<? extends Activity> main = "2".equals(isStu) ? StudentMainActivity.class : MainActivity.class;
        View tab = tab(mainScreen(phone, isStu, main), R.id.layout_c);
        ListView lv = tab.findViewById(R.id.listview);
        // Waits for the first load so that `rows` has a non-null adapter to compare against.
        waitFor(() -> lv.getAdapter() != null);
        return tab;
    }

    /** Clicks the tab and returns the rows it loads. */
    private static ListView rows(View tab, int id) {
        ListView lv = tab.findViewById(R.id.listview);
        // The adapter from before the click is kept; the wait ends only once the tab's load has
        // set a new one, so stale rows are never counted.
        ListAdapter before = lv.getAdapter();
        click(tab, id);
        waitFor(() -> lv.getAdapter() != before);
        return lv;
    }

    private static double score(JSONObject user) {
        // `score` comes back as a double; the tests compare it with a delta of 0, so it must be
        // exact.
        return api("/api/Userinfo/getUserInfo", user).getJSONObject("data").getDoubleValue("score");
    }

    @Test
    public void bothRolesSeeTheOrderUnderAllAndItsStatusOnly() {
        acceptedOrder(false);
        for (JSONObject user : new JSONObject[]{teacher, student}) {
            View tab = ordersTab(user);
            // `tab1` lists every order. The accepted order also appears under `tab2`, marked 进行中,
            // and under neither `tab3` nor `tab4`.
            assertEquals(1, rows(tab, R.id.tab1).getCount());
            ListView lv = rows(tab, R.id.tab2);
            assertEquals(1, lv.getCount());
            // `getView` builds row 0 outside the list so its status text can be read.
            assertTrue(texts(lv.getAdapter().getView(0, null, lv)).contains("进行中"));
            assertEquals(0, rows(tab, R.id.tab3).getCount());
            assertEquals(0, rows(tab, R.id.tab4).getCount());
        }
    }

    @Test
    public void studentFinishesAnOrderInProgress() {
        acceptedOrder(false);
        // The teacher's balance is taken before finishing, so the check below expects exactly 2
        // more cards.
        int cards = server.balance(teacher.getString("id"));
        View tab = ordersTab(student);
        openFirst(rows(tab, R.id.tab2));
        SorderInfoActivity info = next(SorderInfoActivity.class);
        TextView comit = info.findViewById(R.id.comit);
        // The button reads 完成订单 only once the order details have loaded.
        waitFor(() -> "完成订单".equals(comit.getText().toString()));
        comit.performClick();
        waitForToast("订单完成");
        assertTrue(info.isFinishing());
        // After finishing, the order moves from `tab2` to `tab3`.
        assertEquals(1, rows(tab, R.id.tab3).getCount());
        assertEquals(0, rows(tab, R.id.tab2).getCount());
        assertEquals(cards + 2, server.balance(teacher.getString("id")));
    }

    @Test
    public void studentRatesAFinishedOrderOnce() {
        acceptedOrder(true);
        View tab = ordersTab(student);
        ListView lv = rows(tab, R.id.tab3);
        openFirst(lv);
        SorderInfoActivity info = next(SorderInfoActivity.class);
        TextView comit = info.findViewById(R.id.comit);
        waitFor(() -> "评价订单".equals(comit.getText().toString()));
        comit.performClick();
        // Submitting with no stars is refused; the fourth star then gives the teacher a score of
        // 4.
        waitForToast("请对该订单评分");
        click(root(info), R.id.start4);
        comit.performClick();
        waitForToast("提交成功");
        assertEquals(4, score(teacher), 0);
        // Reopening the same order must hide `comit`, so an order can be rated only once.
        openFirst(lv);
        SorderInfoActivity again = next(SorderInfoActivity.class);
        View comit2 = again.findViewById(R.id.comit);
        waitFor(() -> comit2.getVisibility() == View.GONE);
    }

    @Test
    public void teacherRatesAFinishedOrderFromTheOrdersTab() {
        acceptedOrder(true);
        View tab = ordersTab(teacher);
        openFirst(rows(tab, R.id.tab3));
        PinActivity pin = next(PinActivity.class);
        TextView data = pin.findViewById(R.id.data);
        // Waits for the order's day to show, zero-padded, so the rating is sent after the details
        // have arrived.
        waitFor(() -> data.getText().toString().startsWith("2099-01-01"));
        click(root(pin), R.id.start5);
        click(root(pin), R.id.comit);
        waitForToast("提交成功");
        assertEquals(5, score(student), 0);
    }

    @Test
    public void teacherRatesBeforeTheOrderDetailsArrive() throws InterruptedException {
        acceptedOrder(true);
        View tab = ordersTab(teacher);
        openFirst(rows(tab, R.id.tab3));
        // The stars and the submit are clicked while this thread holds `server`'s monitor. The
        // sleep keeps it held for a second after the click.
        synchronized (server) { // a slow server: the details are not back while the rating is sent
            PinActivity pin = next(PinActivity.class);
            click(root(pin), R.id.start5);
            click(root(pin), R.id.comit);
            Thread.sleep(1000);
        }
        waitForToast("提交成功");
        assertEquals(5, score(student), 0);
    }
}
