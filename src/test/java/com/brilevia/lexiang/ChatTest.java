/*
 * Drives the chat screens of both roles. `converse` sets up a teacher, a student, a course and
 * their conversation entirely through `api` calls. Each test then signs one party in on this
 * device, opens the conversation from the chat tab and works the thread, the quick replies, the
 * invitation popup or the complaint screen. The fields `teacher`, `student`, `course` and `chat`
 * are filled only by `converse`, so every test or helper that reads them must run after it.
 * Effects on the other party are checked by reading the conversation back through `api` as that
 * party, not through the UI.
 */
package com.brilevia.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.aigestudio.wheelpicker.WheelPicker;
import com.brilevia.lexiang.activity.MainActivity;
import com.brilevia.lexiang.activity.my.TouSuActivity;
import com.brilevia.lexiang.student.StudentMainActivity;
import com.brilevia.lexiang.student.chat.SchatInfoActivity;
import com.brilevia.lexiang.student.my.StuMoneyActivity;
import com.haibin.calendarview.Calendar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class ChatTest extends AppTestBase {
    /**
     * Null until `converse` runs; `complaintIsSentAndAnEmptyOneRefused` never sets them.
     */
    private JSONObject teacher, student;
    private String course, chat;

    /** 王老师 (signed in elsewhere) posts a course at 2 cards a lesson; 小明 contacts it: their conversation. */
    private void converse() {
        // "1" is the teacher role and "2" the student role (the student main screen goes with
        // "2"). Both sign in under another device, so neither session is the one `openThread`
        // later creates on this phone.
        teacher = server.signIn(newPhone(), "1", "elsewhere");
        student = server.signIn(newPhone(), "2", "elsewhere");
        api("/api/UserInfo/upUser", teacher, "nickname", "王老师");
        api("/api/UserInfo/upUser", student, "nickname", "小明");
        // Subject "101" is the one shown as 小学语文 elsewhere in these tests.
        course = addCourse(teacher, "101");
        // The returned `message_id` keys every later `addMessageInfo` and `messageInfo` call for
        // this conversation.
        chat = api("/api/Message/addMessage", student, "course", course).getJSONObject("data").getString("message_id");
    }

    /** Signs the user in on this phone, opens the chat tab and there the first conversation. */
    private SchatInfoActivity openThread(JSONObject user, Class<? extends Activity> main, String... rowTexts) {
        // Phone and `is_stu` both come from the user object, so the main screen opened always
        // matches the account's role.
        Activity m = mainScreen(user.getString("phone"), user.getString("is_stu"), main);
        ListView list = tab(m, R.id.layout_b).findViewById(R.id.listview);
        // Waits for the expected texts as well as for rows, since a first load can show rows
        // before the latest message. With no `rowTexts`, `containsAll` of an empty list is true
        // and only a non-empty list is needed.
        waitFor(() -> list.getChildCount() > 0 && texts(list).containsAll(List.of(rowTexts)));
        // Always opens row 0; this works because each user is new and has exactly the one
        // conversation from `converse`.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return next(SchatInfoActivity.class);
    }

    private static List<String> thread(Activity a) {
        // Inside the chat screen, `R.id.listview` is the message thread rather than the
        // conversation list.
        return texts(a.findViewById(R.id.listview));
    }

    private static void waitForThread(Activity a, String text) {
        waitFor(() -> thread(a).contains(text));
    }

    @Test
    public void bothRolesSeeTheirConversationsAndOpenOne() {
        converse();
        // The teacher's message is stored before either screen opens, so both conversation lists
        // already carry it and `openThread` can wait for it.
        api("/api/Message/addMessageInfo", teacher, "message_id", chat, "course", course, "type", "1", "con", "你好");
        SchatInfoActivity s = openThread(student, StudentMainActivity.class, "王老师", "你好");
        assertEquals("王老师", text(s, R.id.title));
        waitForThread(s, "你好");
        // The invitation button `yaoqing` is shown on the student's side only; the teacher's view
        // of the same conversation must hide it.
        assertEquals(View.VISIBLE, s.findViewById(R.id.yaoqing).getVisibility());

        SchatInfoActivity t = openThread(teacher, MainActivity.class, "小明", "你好");
        waitForThread(t, "你好");
        assertEquals(View.GONE, t.findViewById(R.id.yaoqing).getVisibility());
    }

    @Test
    public void newMessagesKeepArrivingAfterAnotherScreenWasOpen() {
        converse();
        Activity m = mainScreen(student.getString("phone"), "2", StudentMainActivity.class);
        ListView list = tab(m, R.id.layout_b).findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The activity started by the row click is taken as an `ActivityController` so the test
        // can drive its lifecycle by hand below.
        ActivityController<SchatInfoActivity> c = open(SchatInfoActivity.class);
        SchatInfoActivity s = c.get();
        ListView thread = s.findViewById(R.id.listview);
        // The first load must have set an adapter, otherwise the comparison after restart would
        // compare against null.
        waitFor(() -> thread.getAdapter() != null);
        // `jubao` opens the complaint screen on top, which is what sends the chat screen through
        // pause and stop.
        click(root(s), R.id.jubao);
        next(TouSuActivity.class);
        c.pause().stop();
        // The adapter from before the stop is kept; the wait after resume ends only when the
        // thread has been loaded again with a new adapter.
        Object shown = thread.getAdapter();
        c.restart().resume();
        waitFor(() -> thread.getAdapter() != shown);
        // This message is posted only after the screen came back, so the thread must keep updating
        // after a stop and restart, not just reload once.
        api("/api/Message/addMessageInfo", teacher, "message_id", chat, "course", course, "type", "1", "con", "在吗");
        waitForThread(s, "在吗");
    }

    @Test
    public void quickReplyAndMyPhoneReachTheOtherParty() {
        converse();
        SchatInfoActivity s = openThread(student, StudentMainActivity.class, "王老师");
        // `chat` opens the quick-reply list `listview1`; item 1 is the sentence expected in the
        // thread.
        click(root(s), R.id.chat);
        ListView replies = s.findViewById(R.id.listview1);
        replies.performItemClick(null, 1, 0);
        waitForThread(s, "方便加个微信吗？");
        // `add` opens the extra panel, whose `phone` button sends the student's own phone number
        // as a message.
        click(root(s), R.id.add);
        click(root(s), R.id.phone);
        waitForThread(s, student.getString("phone"));

        // Reading the conversation as the teacher proves that both messages reached the server and
        // not only the local list.
        String seen = api("/api/Message/messageInfo", teacher, "message_id", chat).getString("data");
        assertTrue(seen.contains("方便加个微信吗？") && seen.contains(student.getString("phone")));
    }

    /** Picks the days (as days from today) and 9:30 in the invitation popup and confirms. */
    private static void invite(SchatInfoActivity s, int... days) {
        // Each call opens a fresh popup, and `pop` is taken right after so that every tap goes to
        // that popup.
        click(root(s), R.id.yaoqing);
        View pop = root(s);
        for (int d : days) {
            tapDay(pop, d);
            // The wheels are set once, after the first day is tapped: hour item 9 and minute item
            // 6 are what the assertions read back as 09:30. The value comparison means a later day
            // equal to `days[0]` would set them again.
            if (d == days[0]) {
                ((WheelPicker) pop.findViewById(R.id.wheel_view_hour)).performItemClick(null, 9, 0);
                ((WheelPicker) pop.findViewById(R.id.wheel_view_minute)).performItemClick(null, 6, 0);
            }
        }
        click(pop, R.id.tv_sure);
    }

    @Test
    public void studentInvitesOnPickedDaysWhenCardsCoverThem() {
        converse();
        // At 2 cards a lesson, two days cost 4 cards. With 3 in hand, the first invitation is
        // refused with the top-up toast and `StuMoneyActivity` opens.
        server.addCards(student.getString("id"), 3);
        SchatInfoActivity s = openThread(student, StudentMainActivity.class, "王老师");
        invite(s, 1, 2);
        waitForToast("课程卡不足，请先补充课程卡");
        next(StuMoneyActivity.class);

        // One more card makes 4, exactly 2 days × 2 cards, so the same invitation now goes
        // through.
        server.addCards(student.getString("id"), 1);
        invite(s, 1, 2);
        waitForThread(s, "家教邀请");
        String seen = api("/api/Message/messageInfo", teacher, "message_id", chat).getString("data");
        // The pattern requires two dates, each at 09:30 and joined by a comma, without fixing the
        // dates, since they depend on today.
        assertTrue(seen, seen.matches(".*对方发来家教邀请,邀请日期\\d+-\\d+-\\d+ 09:30,\\d+-\\d+-\\d+ 09:30.*"));
    }

    /** Taps the popup's cell of the day so many days from today; returns the day as the invitation writes it. */
    private static String tapDay(View pop, int d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Adding to `DAY_OF_MONTH` rolls over month and year ends, so for example d = 2 on a
        // month's last day lands on the 2nd of the next month.
        c.add(java.util.Calendar.DAY_OF_MONTH, d);
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        // `java.util.Calendar` months start at 0, while the calendar view's `Calendar` counts from
        // 1, hence the +1.
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        // Day cells are found by `findViewWithTag`, which compares tags with `equals`, so `day`
        // must carry the same year, month and day as the cell. The wait covers a month view not
        // yet laid out.
        waitFor(() -> pop.findViewById(R.id.calendar_view).findViewWithTag(day) != null);
        pop.findViewById(R.id.calendar_view).findViewWithTag(day).performClick();
        // The result has no zero padding: month 1 and day 2 give Y-1-2, the same form the
        // invitation text uses.
        return day.getYear() + "-" + day.getMonth() + "-" + day.getDay();
    }

    @Test
    public void invitationHoldsOnlyTheDaysAndTimeLeftPicked() {
        converse();
        server.addCards(student.getString("id"), 4);
        SchatInfoActivity s = openThread(student, StudentMainActivity.class, "王老师");
        // A first popup picks day 1 and a minute, then is cancelled; none of that may carry into
        // the next popup.
        click(root(s), R.id.yaoqing);
        tapDay(root(s), 1);
        ((WheelPicker) root(s).findViewById(R.id.wheel_view_minute)).performItemClick(null, 6, 0);
        click(root(s), R.id.tv_cancel);

        click(root(s), R.id.yaoqing);
        View pop = root(s);
        // Tapping day 1 twice unselects it again, so only day 2 is left picked.
        tapDay(pop, 1);
        tapDay(pop, 1);
        ((WheelPicker) pop.findViewById(R.id.wheel_view_hour)).performItemClick(null, 9, 0);
        String day = tapDay(pop, 2);
        click(pop, R.id.tv_sure);
        waitForThread(s, "家教邀请");
        String seen = api("/api/Message/messageInfo", teacher, "message_id", chat).getString("data");
        // The surrounding quotes make the match exact: the stored message holds a single date, the
        // one returned for day 2.
        assertTrue(seen, seen.contains("\"对方发来家教邀请,邀请日期" + day + " 09:00\""));
    }

    @Test
    public void teacherAcceptsTheInvitation() {
        converse();
        server.addCards(student.getString("id"), 2);
        // The invitation is created straight through the API, with 2 cards covering its one day.
        // It is then announced as a type "2" message carrying its `yq_id`, and the teacher's
        // thread should show an accept action for it.
        String yq = api("/api/Message/sendInvitationv2", student, "course", course, "day", "2030-1-2 09:30")
                .getJSONObject("data").getString("yq_id");
        api("/api/Message/addMessageInfo", student, "message_id", chat, "course", course, "type", "2",
                "con", "对方发来家教邀请,邀请日期2030-1-2 09:30", "yq_id", yq);
        SchatInfoActivity t = openThread(teacher, MainActivity.class, "小明");
        waitForThread(t, "接受邀请");
        // `jieshou` is looked up inside the thread list, so it is the button of the invitation
        // row.
        t.findViewById(R.id.listview).findViewById(R.id.jieshou).performClick();
        waitForThread(t, "我接受了您的邀请");
        // Accepting must create exactly one order, and both parties must see it.
        assertEquals(1, api("/api/Order/getUserOrderv2", teacher).getJSONArray("data").size());
        assertEquals(1, api("/api/Order/getUserOrderv2", student).getJSONArray("data").size());
    }

    @Test
    public void complaintIsSentAndAnEmptyOneRefused() {
        // No `converse` here: this signs in a new student whose "me" tab (`layout_d`) leads to the
        // complaint screen.
        StudentMainActivity m = mainScreen("2", StudentMainActivity.class);
        click(root(m), R.id.layout_d);
        click(root(m), R.id.tousu);
        TouSuActivity ts = next(TouSuActivity.class);
        // An empty submission is refused with a toast and the screen stays; the typed text is then
        // sent and the screen finishes.
        click(root(ts), R.id.tv_comin);
        waitForToast("请输入投诉内容");
        type(ts, R.id.tousu, "老师迟到了");
        click(root(ts), R.id.tv_comin);
        waitForToast("提交成功");
        assertTrue(ts.isFinishing());
        // Complaints are matched by content because the test does not know the keys the server
        // stores them under.
        assertTrue(server.complaints.values().stream().anyMatch(c -> "老师迟到了".equals(c.getString("con"))));
    }
}
