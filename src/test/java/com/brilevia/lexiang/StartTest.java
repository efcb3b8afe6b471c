/*
 * Runs the app from its launch screen through privacy consent, role choice, SMS sign-in and the
 * main screens, and also covers automatic sign-in from a saved token, log out, the update prompt
 * and login form checks. The "Setting" preferences carry the token and the isFirst flag from one
 * launch to the next, so tests change them to pick the path a launch takes. The four tab arrays
 * are parallel: index i in each describes the same bottom tab.
 */
package com.brilevia.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brilevia.lexiang.activity.IdentityActivity;
import com.brilevia.lexiang.activity.LoginActivity;
import com.brilevia.lexiang.activity.MainActivity;
import com.brilevia.lexiang.activity.WelcomeActivity;
import com.brilevia.lexiang.student.StudentMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start and account: privacy consent, sign-in by SMS code, automatic sign-in, log out, update check. */
public class StartTest extends AppTestBase {
    /**
     * Tab i has fragment tag TAGS[i], button TABS[i], icon IMAGES[i] and label TEXTS[i].
     */
    private static final String[] TAGS = {"HOME_FRAGMENT", "CHAT_FRAGMENT", "ORDER_FRAGMENT", "MY_FRAGMENT"};
    private static final int[] TABS = {R.id.layout_a, R.id.layout_b, R.id.layout_c, R.id.layout_d};
    private static final int[] IMAGES = {R.id.image_a, R.id.image_b, R.id.image_c, R.id.image_d};
    private static final int[] TEXTS = {R.id.text_a, R.id.text_b, R.id.text_c, R.id.text_d};
    /**
     * For each tab, the first icon is shown when it is selected and the second when it is not.
     */
    private static final int[][] ICONS = {{R.mipmap.a1, R.mipmap.a2}, {R.mipmap.b1, R.mipmap.b2},
            {R.mipmap.c1, R.mipmap.c2}, {R.mipmap.d1, R.mipmap.d2}};

    /** The README's start command runs this: it launches the app and prints what the first screen shows. */
    @Test
    public void firstLaunchAsksForPrivacyConsent() {
        // Declining privacy closes the app, and the next launch asks again with a new dialog.
        // Accepting leads to the identity screen, and a third launch creates no dialog at all.
        WelcomeActivity welcome = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("First screen: " + texts(root(welcome))
                + " dialog: " + texts(root(privacy)));
        assertTrue(privacy.isShowing());
        click(root(privacy), R.id.quxiao);
        assertTrue(welcome.isFinishing());

        launch();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != privacy && again.isShowing());
        click(root(again), R.id.queding1);
        next(IdentityActivity.class);

        launch();
        // Still the same instance as before, so this launch showed no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() == again);
        next(IdentityActivity.class);
    }

    @Test
    public void leavingTheLaunchScreenWithinASecondOpensNothingUntilItShowsAgain() {
        // Stores isFirst before the launch, since the launch screen reads this flag when it
        // starts.
        context().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putBoolean("isFirst", true).commit();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome.pause();
        // Two seconds is past the one-second wait; nothing may start while the screen is paused,
        // and resuming must start the navigation again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf((Application) context()).getNextStartedActivity());
        welcome.resume();
        next(IdentityActivity.class);
    }

    @Test
    public void chooseRoleGetCodeAndSignIn() {
        // The token is removed so the second launch shows the identity screen instead of signing
        // in by itself.
        signInThroughScreens(R.id.teacher, MainActivity.class);
        context().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().remove("token").commit();
        signInThroughScreens(R.id.student, StudentMainActivity.class);
    }

    private void signInThroughScreens(int role, Class<? extends AppCompatActivity> mainClass) {
        // Clears activities started earlier so that next only sees those from this run.
        shadowOf((Application) context()).clearNextStartedActivities();
        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Only the first run shows the privacy dialog; by the second run it has already been
        // accepted.
        if (privacy instanceof WelcomeActivity.CustomDialog && privacy.isShowing()) click(root(privacy), R.id.queding1);
        IdentityActivity identity = next(IdentityActivity.class);
        click(root(identity), role);
        LoginActivity login = next(LoginActivity.class);
        String phone = newPhone();
        type(login, R.id.phone, phone);
        click(root(login), R.id.send);
        waitFor(() -> server.smsCode(phone) != null);
        type(login, R.id.sms, server.smsCode(phone));
        click(root(login), R.id.xuan);
        click(root(login), R.id.tv_login);
        AppCompatActivity main = next(mainClass);
        assertEquals(server.user(phone).getString("token"),
                context().getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("token", ""));
        // Tabs are clicked from last to first, so every click changes the selection. Each time,
        // only that tab's fragment is shown, its icon is the selected one and its label is
        // #21BF57, while the others are #979797.
        for (int t = 3; t >= 0; t--) {
            click(root(main), TABS[t]);
            for (int i = 0; i < 4; i++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(TAGS[i]);
                assertEquals(i == t, f != null && f.isAdded() && !f.isHidden());
                ImageView icon = main.findViewById(IMAGES[i]);
                assertEquals(ICONS[i][i == t ? 0 : 1], shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals(Color.parseColor(i == t ? "#21BF57" : "#979797"),
                        ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void nextLaunchSignsInByItselfUnlessTheSessionEnded() {
        // A session saved by signIn sends the launch straight to that role's main screen; a
        // session replaced on another device, or a token the server refuses, sends it to the
        // identity screen.
        signIn(newPhone(), "1");
        launch();
        next(MainActivity.class);
        String phone = newPhone();
        signIn(phone, "2");
        launch();
        next(StudentMainActivity.class);

        // Signing the same phone in elsewhere replaces the session, so the saved token stops
        // working.
        server.signIn(phone, "2", "another-device");
        launch();
        next(IdentityActivity.class);

        context().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().putString("token", "refused").commit();
        launch();
        next(IdentityActivity.class);
    }

    @Test
    public void logOutFromMeTabOfEitherRole() {
        logOut(mainScreen("1", MainActivity.class));
        logOut(mainScreen("2", StudentMainActivity.class));
    }

    private void logOut(Activity main) {
        // Log out is on the me tab; a fresh launch afterwards must also land on the identity
        // screen, which shows that the token is gone.
        click(root(main), R.id.layout_d);
        click(root(main), R.id.chage);
        next(IdentityActivity.class);
        launch();
        next(IdentityActivity.class);
    }

    @Test
    public void newerAppVersionShowsUpdateDialog() {
        // A server version above the app's triggers the prompt; the finally block restores "1" so
        // later tests see no update.
        server.setAppVersion("2");
        try {
            for (Class<? extends Activity> main : new Class[]{MainActivity.class, StudentMainActivity.class}) {
                mainScreen(main == MainActivity.class ? "1" : "2", main);
                waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                        && texts(root(d)).contains("发现新版本")));
                // Clearing the shown dialogs keeps the second role's check from passing on the
                // first role's dialog.
                ShadowDialog.reset();
            }
        } finally {
            server.setAppVersion("1");
        }
    }

    @Test
    public void loginRefusesEmptyPhoneEmptyCodeAndUntickedAgreement() {
        // Built directly with is_stu so no sign-in is needed. Each click then fills in one more
        // input, so the refusals come in order: phone, then code, then the unticked agreement.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context(), LoginActivity.class).putExtra("is_stu", "1")).setup().get();
        click(root(login), R.id.tv_login);
        waitForToast("请输入手机号");
        type(login, R.id.phone, newPhone());
        click(root(login), R.id.tv_login);
        waitForToast("请输入验证码");
        type(login, R.id.sms, "123456");
        click(root(login), R.id.tv_login);
        waitForToast("请先阅读并同意用户协议和隐私政策");
        // Nothing was started and the screen stays open, so a refused login never leaves the page.
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
