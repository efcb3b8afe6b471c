/*
 * Covers the publish gate and the posting forms of both roles. These are a teacher's course in
 * `AddActivity` and a student's request in `StudentAddActivity`, both reached from the postings
 * list `ZhaoPinActivity`, plus the student cards a request needs. The `@Before` step grants
 * location permission and sets a last known GPS location, which the course form stores as `lat`.
 * Pickers are worked through `dialog` and `choose`, which idle the main looper and act on the
 * latest dialog. Some tests hold `server`'s monitor to check that form rows stay closed until
 * their data arrives; others use `back` to check what a form reloads on resume.
 */
package com.brilevia.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.brilevia.lexiang.activity.AddActivity;
import com.brilevia.lexiang.activity.MainActivity;
import com.brilevia.lexiang.activity.my.RenActivity;
import com.brilevia.lexiang.student.StudentAddActivity;
import com.brilevia.lexiang.student.StudentMainActivity;
import com.brilevia.lexiang.student.my.StudentAddInfoActivity;
import com.brilevia.lexiang.student.my.StudentInfoActivity;
import com.brilevia.lexiang.student.my.ZhaoPinActivity;
import com.brilevia.lexiang.util.App;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Publish gate, my postings, adding/editing a course or request with its pickers, student cards. */
public class PostingsTest extends AppTestBase {

    /** The device: location on, permission granted, a GPS fix in Guangzhou. */
    @Before
    public void device() {
        // Both location permissions are granted up front, so no runtime permission request is
        // needed.
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // A latitude of 23.13 is what `teacherAddsCourse` expects to find stored as the course's
        // `lat`.
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static Application app() {
        return (Application) context();
    }

    /** Another user of the role, signed in on another phone (for what others see). */
    private static JSONObject other(String isStu) {
        return server.signIn(newPhone(), isStu, "other-device");
    }

    private static void back(ActivityController<?> c) {
        // Only pause and resume, without stop: the same lifecycle an activity goes through when a
        // dialog over it closes, so whatever it does on resume runs again.
        c.pause().resume();
    }

    private static View dialog() {
        // Idles the main looper first, so a dialog posted by the last click exists before the
        // latest one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return root(ShadowDialog.getLatestDialog());
    }

    /** Ticks the texts in the latest (choice) dialog and confirms it. */
    private static void choose(String... items) {
        View d = dialog();
        // With no items, nothing is tapped and only the confirmation happens; the subject picker
        // relies on this after its own taps.
        for (String s : items) tap(d, s);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so the positive button's result reaches the form before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the form's config (the loading dialog closes). */
    private static void loaded() {
        // Relies on the loading dialog being the latest one shown; another dialog opened meanwhile
        // would end the wait early.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A teacher whose real name is verified. */
    private static JSONObject teacher(String phone) {
        JSONObject u = signIn(phone, "1");
        // Setting `is_rz` to "1` on the server's user record is all that verification takes;
        // without it the add button refuses to publish.
        server.user(phone).put("is_rz", "1");
        return u;
    }

    private static ActivityController<ZhaoPinActivity> teacherPostings(String phone) {
        MainActivity main = mainScreen(phone, "1", MainActivity.class);
        // The main screen's `add` opens the postings list; it is taken as a controller so `back`
        // can later make the list reload.
        click(root(main), R.id.add);
        return open(ZhaoPinActivity.class);
    }

    private static boolean listed(String path, JSONObject asUser, String id) {
        // Matches by `id` over the whole `data` array, so the result does not depend on list
        // order.
        return api(path, asUser).getJSONArray("data").stream().anyMatch(o -> id.equals(((JSONObject) o).getString("id")));
    }

    @Test
    public void publishNeedsRealNameVerification() {
        String phone = newPhone();
        MainActivity main = mainScreen(phone, "1", MainActivity.class);
        click(root(main), R.id.add);
        // Unverified, the add button shows a toast and opens `RenActivity` instead of the postings
        // list.
        waitForToast("请先进行实名认证");
        next(RenActivity.class);

        // Marking the user verified on the server is enough, without signing in again. The next
        // click opens the postings list with extra `stu` "1", matching the teacher's `is_stu`.
        server.user(phone).put("is_rz", "1");
        click(root(main), R.id.add);
        assertEquals("1", open(ZhaoPinActivity.class).getIntent().getStringExtra("stu"));
    }

    @Test
    public void teacherAddsCourse() {
        String phone = newPhone();
        teacher(phone);
        ActivityController<ZhaoPinActivity> zp = teacherPostings(phone);
        click(root(zp.get()), R.id.addinfo);
        AddActivity add = next(AddActivity.class);
        loaded();
        View form = root(add);
        // Submitting the empty form is refused at its first check, the subject.
        click(form, R.id.tv_comin);
        waitForToast("请选择授课科目");

        // The subject dialog stays open across taps, so two subjects from two levels are ticked
        // and then confirmed together; the form shows them joined with a comma.
        click(form, R.id.rv1);
        tap(dialog(), "小学");
        tap(dialog(), "小学数学");
        tap(dialog(), "初中");
        tap(dialog(), "初中数学");
        choose();
        click(form, R.id.rv2);
        choose("一对一");
        click(form, R.id.rv3);
        tap(dialog(), "广东省");
        tap(dialog(), "广州市");
        tap(dialog(), "天河区");
        type(add, R.id.address, "天河路1号");
        click(form, R.id.week);
        choose("周一", "周三");
        assertEquals("小学数学,初中数学", text(add, R.id.subject_id));
        assertEquals("广东省-广州市-天河区", text(add, R.id.adress));
        click(form, R.id.tv_comin);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        back(zp);
        // After `back`, the postings list must have reloaded and show the new course with days
        // 周一,周三.
        waitFor(() -> texts(zp.get().findViewById(R.id.listview)).contains("小学数学,初中数学"));
        assertTrue(texts(zp.get().findViewById(R.id.listview)).contains("周一,周三"));
        JSONObject course = server.courses.values().stream()
                .filter(c -> "天河路1号".equals(c.getString("address"))).findFirst().get();
        // `lat` comes from the GPS location set in `device`.
        assertEquals("23.13", course.getString("lat"));
        // students' home list
        assertTrue(listed("/api/Course/courseList", other("2"), course.getString("id")));
    }

    @Test
    public void teacherEditsTurnsOffAndDeletesCourse() {
        String phone = newPhone();
        JSONObject me = teacher(phone), student = other("2");
        // In the edit form, subject "102" shows as 小学数学, `teaching_id` "2" as 小班课 and day "2" as
        // 周二.
        String id = addCourse(me, "102", "teaching_id", "2", "address", "天河路1号", "day", "2");
        ActivityController<ZhaoPinActivity> zp = teacherPostings(phone);
        View list = zp.get().findViewById(R.id.listview);
        waitFor(() -> texts(list).contains("小学数学"));

        tap(list, "编辑");
        AddActivity edit = next(AddActivity.class);
        // Waits because the form fills only after its config and the course have both arrived.
        waitFor(() -> text(edit, R.id.subject_id).equals("小学数学"));
        assertEquals("小班课", text(edit, R.id.teaching_id));
        assertEquals("广东省-广州市-天河区", text(edit, R.id.adress));
        assertEquals("周二", text(edit, R.id.week));
        type(edit, R.id.address, "体育西路2号");
        click(root(edit), R.id.tv_comin);
        waitForToast("修改成功");
        assertEquals("体育西路2号", server.courses.get(id).getString("address"));

        back(zp);
        // The list reloads on resume. 下架 turns the course off; its row then reads 已下架, and
        // students' `courseList` must no longer include it.
        waitFor(() -> texts(list).contains("下架"));
        tap(list, "下架");
        waitForToast("已下架");
        waitFor(() -> texts(list).contains("已下架"));
        assertFalse(listed("/api/Course/courseList", student, id));

        tap(list, "删除");
        // Deleting asks first; only after 确定 is the course gone from the list and from
        // `server.courses`.
        tap(dialog(), "确定");
        waitForToast("删除成功");
        waitFor(() -> !texts(list).contains("小学数学"));
        assertFalse(server.courses.containsKey(id));
    }

    @Test
    public void studentPostsRequestAfterAddingStudentCard() {
        // A new student with no student card, so the request form must first send the user to add
        // one.
        StudentMainActivity main = mainScreen("2", StudentMainActivity.class);
        click(root(main), R.id.add);
        ActivityController<ZhaoPinActivity> zp = open(ZhaoPinActivity.class);
        click(root(zp.get()), R.id.addinfo);
        ActivityController<StudentAddActivity> addC = open(StudentAddActivity.class);
        StudentAddActivity add = addC.get();
        // Without a card, the form shows a prompt whose 去添加 button leads to the card list.
        waitFor(() -> find(dialog(), "您还没有添加学生信息") != null);
        tap(dialog(), "去添加");
        StudentInfoActivity cards = next(StudentInfoActivity.class);
        click(root(cards), R.id.addinfo);
        StudentAddInfoActivity card = next(StudentAddInfoActivity.class);
        // An empty card is refused at its first check, the name.
        click(root(card), R.id.tv_comin);
        waitForToast("请输入姓名");
        type(card, R.id.name, "小明");
        click(root(card), R.id.sex);
        tap(dialog(), "男");
        type(card, R.id.contacts, "王女士");
        type(card, R.id.phone, "13800000000");
        type(card, R.id.wechat, "wx123");
        click(root(card), R.id.tv_comin);
        waitForToast("添加成功");
        assertTrue(card.isFinishing());

        // Coming back to the form reloads it, which brings the new card in.
        back(addC);
        loaded();
        // the names come from stuCardList, a request of its own beside getConfig
        waitFor(() -> ReflectionHelpers.<String[]>getField(add, "studentNames").length == 1);
        View form = root(add);
        // `selsct` picks the card by the names just loaded.
        click(form, R.id.selsct);
        tap(dialog(), "小明");
        click(form, R.id.rv1);
        tap(dialog(), "初中");
        tap(dialog(), "初中物理");
        choose();
        click(form, R.id.rv2);
        choose("线上辅导");
        click(form, R.id.rv3);
        tap(dialog(), "浙江省");
        tap(dialog(), "杭州市");
        tap(dialog(), "西湖区");
        type(add, R.id.address, "文三路1号");
        // In the student form, the day-of-week row is `rv4`.
        click(form, R.id.rv4);
        choose("周六");
        click(form, R.id.tv_comin);
        waitForToast("添加成功");

        back(zp);
        waitFor(() -> texts(zp.get().findViewById(R.id.listview)).contains("初中物理"));
        String id = server.courses.values().stream()
                .filter(c -> "文三路1号".equals(c.getString("address"))).findFirst().get().getString("id");
        // teachers' home list
        assertTrue(listed("/api/Course/studentListv2", other("1"), id));
    }

    /** Drags the wheel up by one row, as a finger does, to pick its next value. */
    private static void dragUp(View wheel) {
        // One row is a fifth of the wheel's height plus one pixel. For a height of 500 that gives
        // 101, so the touch goes down at 202, moves to 101 and lifts there: just over one row up,
        // so the next value is picked.
        float row = wheel.getHeight() / 5f + 1;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 2 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, row, 0));
    }

    /** Picks a start date a year on, then an end date a year after that: both pickers reach so far. */
    private static void datesReachNextYear(Activity add, int startRow, int endRow) {
        // Each drag moves the year wheel one later, so the start becomes year + 1. The end picker
        // opens at the chosen start year, so one drag takes it to year + 2.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        click(root(add), startRow);
        dragUp(dialog().findViewById(R.id.dpv_year));
        click(dialog(), R.id.tv_confirm);
        assertTrue(text(add, R.id.start_time).startsWith((year + 1) + "-"));
        click(root(add), endRow);
        dragUp(dialog().findViewById(R.id.dpv_year));
        click(dialog(), R.id.tv_confirm);
        assertTrue(text(add, R.id.end_time).startsWith((year + 2) + "-"));
    }

    @Test
    public void studentFormRowsWaitForTheServerAndDatesReachNextYear() {
        String phone = newPhone();
        api("/api/Course/addStuCard", signIn(phone, "2"), "name", "小明", "sex", "1", "contacts", "王女士",
                "phone", "13800000000", "wechat", "wx1");
        StudentMainActivity main = mainScreen(phone, "2", StudentMainActivity.class);
        click(root(main), R.id.add);
        ActivityController<ZhaoPinActivity> zp = open(ZhaoPinActivity.class);
        StudentAddActivity add;
        // While the monitor is held, the server does not answer. After the loading dialog is
        // cancelled, taps on `selsct`, `rv2` and `rv3` must not open any picker.
        synchronized (server) { // the server is slow: no list has come yet
            click(root(zp.get()), R.id.addinfo);
            add = open(StudentAddActivity.class).get();
            ShadowDialog.getLatestDialog().cancel(); // back closes the loading dialog
            click(root(add), R.id.selsct);
            click(root(add), R.id.rv2);
            click(root(add), R.id.rv3);
            // The latest dialog is still the cancelled loading dialog, which shows that none of
            // the three taps opened a picker.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Once the block ends, the answers arrive; the student names and the area picker must both
        // be set before `selsct` can work.
        waitFor(() -> ReflectionHelpers.getField(add, "studentNames") != null
                && ReflectionHelpers.getField(add, "areaPickerView") != null);
        click(root(add), R.id.selsct);
        tap(dialog(), "小明");
        assertEquals("小明", text(add, R.id.selsct));

        datesReachNextYear(add, R.id.start_time, R.id.end_time);
    }

    @Test
    public void studentEditKeepsChangesWhenTheFormComesBack() {
        String phone = newPhone();
        JSONObject me = signIn(phone, "2");
        String card = api("/api/Course/addStuCard", me, "name", "小红", "sex", "2", "contacts", "李先生",
                "phone", "13900000000", "wechat", "wx1").getJSONObject("data").getString("id");
        String id = addCourse(me, "102", "stu_card_id", card, "address", "文三路1号");
        StudentMainActivity main = mainScreen(phone, "2", StudentMainActivity.class);
        click(root(main), R.id.add);
        View list = open(ZhaoPinActivity.class).get().findViewById(R.id.listview);
        waitFor(() -> texts(list).contains("小学数学"));
        tap(list, "编辑");
        ActivityController<StudentAddActivity> editC = open(StudentAddActivity.class);
        StudentAddActivity edit = editC.get();
        // Waits until the course has filled the form, so the typed address replaces the stored one
        // rather than being overwritten by the load.
        waitFor(() -> text(edit, R.id.address).equals("文三路1号"));
        type(edit, R.id.address, "文三路2号");
        Set<Object> open = ConcurrentHashMap.newKeySet(); // requests queued from here on, not yet answered
        // A concurrent set is used because the queue may report events from threads other than the
        // test's. Requests are tracked from here on, so only those started by the resume count.
        App.getQueue().addRequestEventListener((r, e) -> {
            if (e == RequestQueue.RequestEvent.REQUEST_QUEUED) open.add(r);
            if (e == RequestQueue.RequestEvent.REQUEST_FINISHED) open.remove(r);
        });
        back(editC); // e.g. the permission dialog came and went
        // Once every request started by the resume is answered, the typed address must still be
        // there, not replaced by reloaded course data.
        waitFor(open::isEmpty);
        assertEquals("文三路2号", text(edit, R.id.address));
        click(root(edit), R.id.tv_comin);
        waitForToast("修改成功");
        assertEquals("文三路2号", server.courses.get(id).getString("address"));
    }

    @Test
    public void studentEditsCard() {
        String phone = newPhone();
        JSONObject me = signIn(phone, "2");
        String id = api("/api/Course/addStuCard", me, "name", "小红", "sex", "2", "contacts", "李先生",
                "phone", "13900000000", "wechat", "wx1").getJSONObject("data").getString("id");
        StudentMainActivity main = mainScreen(phone, "2", StudentMainActivity.class);
        click(root(main), R.id.layout_d);
        click(root(main), R.id.studentinfo);
        ActivityController<StudentInfoActivity> cards = open(StudentInfoActivity.class);
        View list = cards.get().findViewById(R.id.listview);
        waitFor(() -> texts(list).contains("小红"));
        tap(list, "小红");
        StudentAddInfoActivity card = next(StudentAddInfoActivity.class);
        // The stored sex "2" shows as 女.
        assertEquals("女", text(card, R.id.sex));
        assertEquals("李先生", text(card, R.id.contacts));
        type(card, R.id.phone, "13911111111");
        click(root(card), R.id.tv_comin);
        waitForToast("修改成功");
        assertEquals("13911111111", server.stuCards.get(id).getString("phone"));
        // Editing the phone leaves the other fields as they were; `sex` stays "2".
        assertEquals("2", server.stuCards.get(id).getString("sex"));
        back(cards);
        // After `back`, the card list reloads, and its row joins contact and phone with a space.
        waitFor(() -> texts(list).contains("李先生 13911111111"));
    }

    @Test
    public void teacherFormRowsWaitForTheConfigAndDatesReachNextYear() {
        teacher(newPhone());
        AddActivity add;
        synchronized (server) { // the server is slow: the config has not come yet
            // The form is built directly with `flag` "1", without going through the postings list,
            // while the server is held.
            add = Robolectric.buildActivity(AddActivity.class,
                    new Intent(context(), AddActivity.class).putExtra("flag", "1")).setup().get();
            ShadowDialog.getLatestDialog().cancel(); // back closes the loading dialog
            click(root(add), R.id.rv2);
            click(root(add), R.id.rv3);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // In the teacher form, the start and end date rows are `rv4` and `rv5`.
        datesReachNextYear(add, R.id.rv4, R.id.rv5);
    }

    @Test
    public void cityWithoutCountiesEndsThePickWithTwoLevels() {
        teacher(newPhone());
        AddActivity add = Robolectric.buildActivity(AddActivity.class,
                new Intent(context(), AddActivity.class).putExtra("flag", "1")).setup().get();
        loaded();
        click(root(add), R.id.rv3);
        tap(dialog(), "广东省");
        // 东莞市 has no counties, so the pick ends after two taps: the dialog closes and the address
        // joins only two levels.
        tap(dialog(), "东莞市");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("广东省-东莞市", text(add, R.id.adress));
    }
}
