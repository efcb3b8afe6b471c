package com.brilevia.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brilevia.lexiang.activity.WelcomeActivity;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub backend once and gives the tests the user's ways in: launch, sign-in, next screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000) * 1000);
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /** An installed app is signed; Robolectric's package manager installs it unsigned. */
    @Before
    public void signPackage() {
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName())
                .signatures = new Signature[]{new Signature("3082")};
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet());
    }

    /** Runs the main looper (and its clock) until the condition holds; Volley answers on its own threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen the app starts next, checks its class and creates it with that intent. */
    protected static <T extends Activity> T next(Class<T> type) {
        return open(type).get();
    }

    /** Like next(), but keeps the controller so the test can bring the screen back (onResume). */
    protected static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf((android.app.Application) context()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Waits until a toast with this text shows, then forgets the toasts so a later wait needs a new one. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Signs the phone in through the stub (as the login screen would) and stores the session like it does. */
    protected static JSONObject signIn(String phone, String isStu) {
        JSONObject user = server.signIn(phone, isStu, PushAgent.getInstance(context()).getRegistrationId());
        context().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirst", true)
                .putString("token", user.getString("token"))
                .putString("id", user.getString("id"))
                .putString("phone", phone)
                .commit();
        return user;
    }

    /** Calls the stub API as the given user (for set-up another user does elsewhere); returns the envelope. */
    protected static JSONObject api(String path, JSONObject user, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder("token=" + URLEncoder.encode(user.getString("token"), "UTF-8")
                    + "&uid=" + user.getString("id"));
            for (int i = 0; i < keyValues.length; i += 2)
                body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.demo-server.example" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Launches the app from its launcher screen, as the phone does. */
    protected static WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** Signs in a new user of the role and opens the main screen that the launcher routes to. */
    protected static <T extends Activity> T mainScreen(String isStu, Class<T> main) {
        return mainScreen(newPhone(), isStu, main);
    }

    protected static <T extends Activity> T mainScreen(String phone, String isStu, Class<T> main) {
        signIn(phone, isStu);
        launch();
        return next(main);
    }

    /** Clicks the main screen's tab (layout_a..layout_d) and returns the view of the fragment it shows. */
    protected static View tab(Activity main, int tab) {
        click(root(main), tab);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f.isAdded() && !f.isHidden() && f.getView() != null) return f.getView();
        throw new AssertionError("no open tab");
    }

    /** Posts a course (teacher) or request (student) for the user as the add screens do; later pairs replace
     *  the defaults. Returns its id. */
    protected static String addCourse(JSONObject user, String subject, String... more) {
        List<String> kv = new ArrayList<>(List.of("subject_id", subject, "teaching_id", "1", "day", "1", "course_cadr", "2",
                "province", "广东省", "city", "广州市", "area", "天河区", "address", "体育西路1号", "status", "1"));
        kv.addAll(List.of(more));
        return api("/api/Course/addCourseV2", user, kv.toArray(new String[0])).getJSONObject("data").getString("id");
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks the view with the id that is visible in the tree below root. */
    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text: a list row through its list, anything else through its clickable ancestor. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible view under v that shows the text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Opens the first row of the list as a tap on it does. */
    protected static void openFirst(ListView lv) {
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
    }

    /** All texts shown under the view, in tree order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }
}
