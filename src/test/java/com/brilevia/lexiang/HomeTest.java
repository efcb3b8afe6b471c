/*
 * Tests the home tabs of both roles. `user` creates accounts of the other role on another device,
 * and `post` gives each one a posting. This device then signs in as a teacher or a student through
 * `mainScreen` to browse, filter, open, favourite, book or contact. Nicknames carry the last
 * digits of a fresh phone number, so each test finds its own rows among any other postings on the
 * server. Server effects are read back with `api` as the acting user, and screen state through the
 * texts under an activity's root view.
 */
package com.brilevia.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.brilevia.lexiang.activity.MainActivity;
import com.brilevia.lexiang.activity.home.JZhaoInfoActivity;
import com.brilevia.lexiang.student.StudentMainActivity;
import com.brilevia.lexiang.student.chat.SchatInfoActivity;
import com.brilevia.lexiang.student.home.ZhaoInfoActivity;
import com.brilevia.lexiang.student.my.CollectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home tabs: browse the other role's postings, open one, favourite it, make contact. */
public class HomeTest extends AppTestBase {

    /** Another user of the role, signed in on another phone, with a nickname. */
    private static JSONObject user(String isStu, String nick) {
        // Signs in under device "other-device", so the account exists on the server without being
        // the session this phone's screens use.
        JSONObject u = server.signIn(newPhone(), isStu, "other-device");
        // The detail screens are expected to show career and company, which the assertions look
        // for.
        api("/api/UserInfo/upUser", u, "nickname", nick, "career", "工程师", "company", "第一中学");
        return u;
    }

    /** A posting of the user with the fields AddActivity / StudentAddActivity send; returns its id. */
    private static String post(JSONObject u, String subject) {
        // Only a student ("2") needs a student card for a request; a teacher's course goes out
        // with an empty `stu_card_id`.
        String card = !"2".equals(u.getString("is_stu")) ? "" : api("/api/Course/addStuCard", u, "name", "小明",
                "sex", "1", "contacts", "王女士", "phone", "13800000000", "wechat", "wx1").getJSONObject("data").getString("id");
        // Day codes "1,3" are what the request detail shows as 周一,周三.
        return addCourse(u, subject, "introduce", "认真负责", "stu_card_id", card, "day", "1,3", "lat", "0.0", "lon", "0.0");
    }

    private static void waitForText(Activity a, String text) {
        // Searches every text under the root view, so a match anywhere on screen counts.
        waitFor(() -> texts(root(a)).contains(text));
    }

    @Test
    public void teacherBrowsesOpenRequestsNarrowsBySubjectAndOpensOne() {
        // The suffix is taken from a fresh phone number, making the nicknames in this test unique
        // on the server.
        String n = newPhone().substring(7);
        // A closed request (status "0"), a teacher's own course, and two open student requests in
        // subjects "101" and "202".
        JSONObject closed = user("2", "停" + n), teacher = user("1", "师" + n), b = user("2", "乙" + n), a = user("2", "甲" + n);
        api("/api/Course/upStatus", closed, "id", post(closed, "202"), "status", "0");
        post(teacher, "202");
        post(b, "101");
        post(a, "202");
        // The teacher's home list must show open student requests only: neither the closed one nor
        // another teacher's course.
        MainActivity main = mainScreen("1", MainActivity.class);
        waitForText(main, "甲" + n);
        assertTrue(texts(root(main)).contains("乙" + n));
        assertFalse(texts(root(main)).contains("停" + n) || texts(root(main)).contains("师" + n));

        // Choosing 初中 and then 初中数学 narrows the list; 乙's "101" request drops out, while 甲's "202"
        // request stays.
        tap(root(main), "初中");
        tap(main.findViewById(R.id.recyclerView1), "初中数学");
        waitFor(() -> !texts(root(main)).contains("乙" + n));
        tap(root(main), "甲" + n);
        JZhaoInfoActivity info = next(JZhaoInfoActivity.class);
        waitForText(info, "甲" + n);
        // The detail joins day codes "1,3" as 周一,周三 and shows the poster's career.
        assertTrue(texts(root(info)).containsAll(java.util.List.of("广东省广州市天河区 体育西路1号", "周一,周三", "工程师")));
    }

    @Test
    public void studentBrowsesTeachersCoursesAndOpensOne() {
        String n = newPhone().substring(7);
        post(user("2", "学" + n), "101");
        post(user("1", "师" + n), "101");
        StudentMainActivity main = mainScreen("2", StudentMainActivity.class);
        waitForText(main, "师" + n);
        // The student's home list holds teachers' courses only, so a student's request in the same
        // subject is absent.
        assertFalse(texts(root(main)).contains("学" + n));
        tap(root(main), "师" + n);
        ZhaoInfoActivity info = next(ZhaoInfoActivity.class);
        waitForText(info, "第一中学");
        // Subject "101" appears as 小学语文.
        assertTrue(texts(root(info)).containsAll(java.util.List.of("师" + n, "预约授课", "小学语文")));
    }

    @Test
    public void favouriteFromDetailShowsUnderMeAndTogglesOff() {
        String n = newPhone().substring(7);
        String other = post(user("2", "乙" + n), "101");
        post(user("2", "甲" + n), "101");
        // `me` signs in with `signIn` and the app is then started with `launch`, which lands on
        // the teacher main screen.
        JSONObject me = signIn(newPhone(), "1");
        launch();
        MainActivity main = next(MainActivity.class);
        // 乙's request is favourited through the API first. The UI favourite on 甲 must raise the
        // server count to 2, and removing it must bring the count back to 1 with 乙 left.
        api("/api/Apicurl/addCollect", me, "course_id", other);
        waitForText(main, "甲" + n);
        tap(root(main), "甲" + n);
        JZhaoInfoActivity info = next(JZhaoInfoActivity.class);
        waitForText(info, "甲" + n);
        click(root(info), R.id.shoucang);
        // Polls the server list, because the favourite click's request completes later than the
        // click itself.
        waitFor(() -> api("/api/Apicurl/getCollect", me).getJSONArray("data").size() == 2);

        // `layout_d` switches to the "me" tab, where `shoucang` opens the favourites list rather
        // than toggling a favourite.
        click(root(main), R.id.layout_d);
        click(root(main), R.id.shoucang);
        CollectActivity collect = next(CollectActivity.class);
        waitForText(collect, "甲" + n);
        tap(root(collect), "甲" + n);
        info = next(JZhaoInfoActivity.class);
        waitForText(info, "甲" + n);
        click(root(info), R.id.shoucang);
        waitFor(() -> api("/api/Apicurl/getCollect", me).getJSONArray("data").size() == 1);

        // The main screen is still on the "me" tab, so this opens a fresh favourites list that
        // must have reloaded without 甲.
        click(root(main), R.id.shoucang);
        CollectActivity again = next(CollectActivity.class);
        waitForText(again, "乙" + n);
        assertFalse(texts(root(again)).contains("甲" + n));
    }

    @Test
    public void studentFavouritesTeacherOpenedFromChat() {
        String n = newPhone().substring(7);
        JSONObject teacher = user("1", "师" + n);
        String course = post(teacher, "301");
        JSONObject me = signIn(newPhone(), "2");
        // The conversation and the teacher's first message are created by API before the app
        // starts, so the chat tab opens with them.
        String chat = api("/api/Message/addMessage", me, "course", course).getJSONObject("data").getString("message_id");
        api("/api/Message/addMessageInfo", teacher, "message_id", chat, "course", course, "type", "1", "con", "你好" + n);
        launch();
        StudentMainActivity main = next(StudentMainActivity.class);
        ListView list = tab(main, R.id.layout_b).findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        SchatInfoActivity s = next(SchatInfoActivity.class);
        waitForText(s, "你好" + n);
        ((View) find(root(s), "你好" + n).getParent()).findViewById(R.id.tx).performClick();
        ZhaoInfoActivity info = next(ZhaoInfoActivity.class);
        waitForText(info, "师" + n);
        click(root(info), R.id.shoucang);
        // The favourite state is read from the button's background resource, which becomes
        // `shoucang1` once the favourite is on.
        waitFor(() -> shadowOf(info.findViewById(R.id.shoucang).getBackground()).getCreatedFromResId() == R.mipmap.shoucang1);
        assertEquals(1, api("/api/Apicurl/getCollect", me).getJSONArray("data").size());
    }

    @Test
    public void studentBooksCourseAndConversationOpens() {
        String n = newPhone().substring(7);
        post(user("1", "师" + n), "301");
        StudentMainActivity main = mainScreen("2", StudentMainActivity.class);
        waitForText(main, "师" + n);
        tap(root(main), "师" + n);
        ZhaoInfoActivity info = next(ZhaoInfoActivity.class);
        waitForText(info, "师" + n);
        // `comit` asks for confirmation in an `AlertDialog`; only its positive button books.
        click(root(info), R.id.comit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("预约成功");
        // A successful booking goes on to the conversation with the teacher.
        waitForText(next(SchatInfoActivity.class), "师" + n);
    }

    @Test
    public void bookingARemovedCourseSaysItFailed() {
        String n = newPhone().substring(7);
        JSONObject teacher = user("1", "师" + n);
        String course = post(teacher, "301");
        StudentMainActivity main = mainScreen("2", StudentMainActivity.class);
        waitForText(main, "师" + n);
        tap(root(main), "师" + n);
        ZhaoInfoActivity info = next(ZhaoInfoActivity.class);
        waitForText(info, "师" + n);
        // The course is deleted after its detail is on screen, so the booking fails on the server.
        // The detail must stay open and show the error toast.
        api("/api/Course/delCourse", teacher, "id", course);
        click(root(info), R.id.comit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("请求失败，请稍后重试");
        assertFalse(info.isFinishing());
    }

    @Test
    public void teacherContactsRequestAndConversationOpens() {
        String n = newPhone().substring(7);
        post(user("2", "甲" + n), "301");
        MainActivity main = mainScreen("1", MainActivity.class);
        waitForText(main, "甲" + n);
        tap(root(main), "甲" + n);
        JZhaoInfoActivity info = next(JZhaoInfoActivity.class);
        waitForText(info, "甲" + n);
        // A teacher's contact has no confirmation dialog and goes straight to the conversation.
        click(root(info), R.id.comit);
        waitForText(next(SchatInfoActivity.class), "甲" + n);
    }
}
