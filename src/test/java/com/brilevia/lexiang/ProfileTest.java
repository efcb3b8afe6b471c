/*
 * Drives the teacher and student "me" tabs through Robolectric. Each test signs a user in through
 * the base helpers, opens the fourth tab of the main screen, and walks the profile editor, ID
 * verification, rating rules, about and account screens by clicking views and answering the
 * intents those screens start. Image picks and camera shots are answered by writing a small JPEG
 * under the app's external pictures directory and handing back a Uri for it. Results are checked
 * both on the screens and in the server's stored user records. The field main holds the current
 * main screen, so meTab or mainScreen must set it before refreshMe runs.
 */
package com.brilevia.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkDispatcher;
import com.brilevia.lexiang.activity.IdentityActivity;
import com.brilevia.lexiang.activity.MainActivity;
import com.brilevia.lexiang.activity.my.AboutActivity;
import com.brilevia.lexiang.activity.my.MyActivity;
import com.brilevia.lexiang.activity.my.MyInfoActivity;
import com.brilevia.lexiang.activity.my.PinFenGuiZeActivity;
import com.brilevia.lexiang.activity.my.RenActivity;
import com.brilevia.lexiang.student.StudentMainActivity;
import com.brilevia.lexiang.student.my.SmyActivity;
import com.brilevia.lexiang.student.my.ZhaoPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** The "me" tabs: profile prompt and edit with uploads, real-name verification, rating rules, about, cancel account. */
public class ProfileTest extends AppTestBase {

    /**
     * Main screen of the current test; refreshMe and the verification test click on it, so meTab
     * or mainScreen must have set it first.
     */
    private FragmentActivity main;

    /**
     * The phone's shared storage is "sdcard" in the working directory (/ on a phone, where MyInfoActivity writes
     * "sdcard/Pictures"); app files live below it as on a phone, at one path for every test.
     */
    @Before
    public void phoneStorage() {
        // Resolved against the working directory so every test gets the same absolute path; mkdirs
        // does no harm when the folder already exists.
        File sdcard = new File("sdcard").getAbsoluteFile();
        sdcard.mkdirs();
        // Points the shadowed public external storage at this folder, so the app's Environment
        // lookups resolve under it.
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath());
    }

    /**
     * A new teacher accepts the prompt, fills the form and picks an avatar; submitting without a
     * certificate is refused with "请上传证书", and only after the certificate pick does the save
     * succeed and close the editor.
     */
    @Test
    public void newTeacherCompletesProfileWithAvatarAndCertificate() throws IOException {
        View me = meTab("1", MainActivity.class);
        MyInfoActivity info = acceptPrompt(MyActivity.CustomDialog.class, MyInfoActivity.class);
        fill(info, "王老师", "35", "十年数学教学经验");
        type(info, R.id.company, "中学教师");
        type(info, R.id.career, "师范大学");
        pick(info, R.id.tx);
        click(root(info), R.id.tv_comin);
        waitForToast("请上传证书");
        pick(info, R.id.zhengshu);
        click(root(info), R.id.tv_comin);
        waitForToast("修改成功");
        assertTrue(info.isFinishing());

        // The me tab only shows the new name, the boy icon for "男" and the loaded avatar after a
        // reload.
        refreshMe();
        waitFor(() -> ((TextView) me.findViewById(R.id.name)).getText().toString().equals("王老师"));
        // Compared by source resource id, because drawables themselves cannot be compared;
        // choosing the first item in fill gives the boy icon.
        assertEquals(R.mipmap.boy, shadowOf(me.findViewById(R.id.gender).getBackground()).getCreatedFromResId());
        waitFor(() -> ((ImageView) me.findViewById(R.id.img_thead)).getDrawable() != null);
    }

    /**
     * The profile already holds lat and lon on the server, and editing only the age must leave
     * both unchanged.
     */
    @Test
    public void teacherEditsAgeAndTheStoredLocationStays() {
        String phone = newPhone(); // a whole profile, its location already on the server
        // Written straight through the API rather than the editor, so the test starts from a
        // complete profile with a stored location.
        api("/api/UserInfo/upUser", signIn(phone, "1"), "nickname", "王老师", "sex", "1", "age", "35",
                "introduce", "十年数学教学经验", "company", "中学教师", "career", "师范大学",
                "tx", "https://api.service.example/uploads/tx.jpg", "zhengshu", "https://api.service.example/uploads/zs.jpg",
                "lat", "23.13", "lon", "113.26");
        main = mainScreen(phone, "1", MainActivity.class);
        click(tab(main, R.id.layout_d), R.id.update);
        MyInfoActivity info = next(MyInfoActivity.class);
        // Waiting until the loaded age appears means the server data has arrived; text typed
        // earlier could be overwritten by that load.
        waitFor(() -> text(info, R.id.age).equals("35"));
        type(info, R.id.age, "36");
        click(root(info), R.id.tv_comin);
        waitForToast("修改成功");
        assertEquals("36", server.user(phone).getString("age"));
        assertEquals("23.13", server.user(phone).getString("lat"));
        assertEquals("113.26", server.user(phone).getString("lon"));
    }

    /**
     * A single rating of 5 makes the fifth star visible; once it is withdrawn and the tab
     * refreshed, even the first star must be gone, so a score of 0 shows no stars.
     */
    @Test
    public void teacherStarsFollowTheScoreDownToNone() {
        String phone = newPhone();
        JSONObject teacher = signIn(phone, "1");
        api("/api/UserInfo/upUser", teacher, "nickname", "王老师", "sex", "1");
        JSONObject rating = new JSONObject();
        rating.put("to_uid", teacher.getString("id"));
        rating.put("num", "5");
        // The server object is locked while its rating map changes, because its request handling
        // may read the map at the same time.
        synchronized (server) {
            // The key only needs to be unique and to be removable later; to_uid is what ties the
            // rating to this teacher's id.
            server.ratings.put("r" + phone, rating);
        }
        main = mainScreen(phone, "1", MainActivity.class);
        View me = tab(main, R.id.layout_d);
        waitFor(() -> me.findViewById(R.id.start5).getVisibility() == View.VISIBLE);
        synchronized (server) { // the only rating is withdrawn: the score is 0 again
            server.ratings.remove("r" + phone);
        }
        refreshMe();
        waitFor(() -> me.findViewById(R.id.start1).getVisibility() == View.GONE);
    }

    /**
     * The student editor has no certificate step, so the common fields plus an avatar are enough
     * to save, and a lat stored on the server beforehand survives the save.
     */
    @Test
    public void studentEditsProfileWithoutCertificate() throws IOException {
        View me = meTab("2", StudentMainActivity.class);
        com.brilevia.lexiang.student.my.MyInfoActivity info =
                acceptPrompt(SmyActivity.CustomDialog.class, com.brilevia.lexiang.student.my.MyInfoActivity.class);
        fill(info, "小明妈妈", "38", "孩子初二，数学需要提高");
        pick(info, R.id.tx);
        // The phone is read back from the "Setting" preferences because meTab creates the user
        // itself and does not return the phone.
        String phone = context().getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("phone", "");
        server.user(phone).put("lat", "30.27"); // a location stored before stays
        click(root(info), R.id.tv_comin);
        waitForToast("修改成功");
        assertEquals("30.27", server.user(phone).getString("lat"));

        refreshMe();
        waitFor(() -> ((TextView) me.findViewById(R.id.name)).getText().toString().equals("小明妈妈"));
        // A new student's counter shows its zero state, "0/张".
        assertEquals("0/张", ((TextView) me.findViewById(R.id.coursecadr)).getText().toString());
        waitFor(() -> ((ImageView) me.findViewById(R.id.img_thead)).getDrawable() != null);
    }

    /**
     * The teacher photographs both sides of the ID and verification succeeds; after that, the add
     * button opens ZhaoPinActivity, the ren view appears after a refresh, and a second attempt is
     * refused with a toast.
     */
    @Test
    public void teacherVerifiesWithTwoIdPhotos() throws IOException {
        View me = meTab("1", MainActivity.class);
        // The completion prompt appears for a new teacher and is dismissed so that later clicks
        // reach the tab.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyActivity.CustomDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Granting the camera permission up front lets each tap lead straight to the capture
        // intent.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CAMERA);
        click(me, R.id.renzheng);
        RenActivity ren = next(RenActivity.class);
        photo(ren, R.id.ll_avatar);
        photo(ren, R.id.ll_emblem);
        click(root(ren), R.id.btn_start_scan);
        waitForToast("认证成功");

        while (shadowOf(main).getNextStartedActivity() != null) ; // the permission dialog and camera were answered
        // Once verified, the add button must open ZhaoPinActivity.
        click(root(main), R.id.add);
        next(ZhaoPinActivity.class);
        refreshMe();
        waitFor(() -> me.findViewById(R.id.ren).getVisibility() == View.VISIBLE);
        click(me, R.id.renzheng);
        waitForToast("您已经实名认证过了");
    }

    @Test
    public void refreshingTheMeTabStartsNoMoreRequestThreads() {
        meTab("1", MainActivity.class);
        // Counts Volley dispatcher threads after the first load. If each refresh built its own
        // request queue, three refreshes would add dispatchers and the count would grow.
        long threads = volleyThreads();
        for (int i = 0; i < 3; i++) refreshMe();
        assertEquals(threads, volleyThreads());
    }

    /**
     * Counts every live thread in the JVM that is a Volley NetworkDispatcher.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /**
     * The verification screen is recreated while the camera is out, and the result goes to the new
     * instance, which never started the capture itself. It must still find the photo and upload
     * it, shown by the retry label appearing and the upload dialog closing.
     */
    @Test
    public void idPhotoIsKeptWhenTheScreenIsRecreatedDuringTheShot() throws IOException {
        View me = meTab("1", MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyActivity.CustomDialog);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CAMERA);
        click(me, R.id.renzheng);
        // Opened through a controller rather than next, so the test can recreate it.
        ActivityController<RenActivity> ren = open(RenActivity.class);
        click(root(ren.get()), R.id.ll_avatar);
        IntentForResult shot = shadowOf(ren.get()).getNextStartedActivityForResult();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Written under the name taken from the EXTRA_OUTPUT Uri's last segment, as a camera app
        // would fill the file it was offered.
        jpeg(new FileOutputStream(new File(ren.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment())));
        ren.recreate(); // the phone turns while the camera app is open
        shadowOf(ren.get()).callOnActivityResult(shot.requestCode, Activity.RESULT_OK, null);
        waitFor(() -> ren.get().findViewById(R.id.tv_avatar_retry_upload).getVisibility() == View.VISIBLE);
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor(() -> !uploading.isShowing());
    }

    /**
     * The rating rules page must show the config's pfgz HTML as rendered text. The about page must
     * show "V1.0", open the user agreement by intent, and show kflxfs in the customer service
     * dialog.
     */
    @Test
    public void ratingRulesAndAboutShowTheConfig() {
        View me = meTab("1", MainActivity.class);
        JSONObject config = server.config.getJSONObject("config");
        click(me, R.id.pfgz);
        TextView rules = next(PinFenGuiZeActivity.class).findViewById(R.id.pinfen);
        // Rendered the same compact way as the page renders it, so the comparison is on visible
        // text, not markup.
        String expected = Html.fromHtml(config.getString("pfgz"), Html.FROM_HTML_MODE_COMPACT).toString();
        waitFor(() -> rules.getText().toString().equals(expected));

        click(me, R.id.about);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("V1.0", text(about, R.id.banbenhao));
        // The about page's loading must finish first, so the later latest-dialog lookup finds the
        // service dialog rather than this one.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        click(root(about), R.id.yonghu);
        assertEquals("https://api.service.example/api/Agreement/index", shadowOf(about).getNextStartedActivity().getDataString());
        click(root(about), R.id.kefu);
        assertTrue(texts(root(ShadowDialog.getLatestDialog())).contains(config.getString("kflxfs")));
    }

    /**
     * Cancelling a student account clears the saved token, deletes the server user and returns to
     * the identity screen; signing the same phone in again as a teacher creates a new id.
     */
    @Test
    public void cancelledAccountGoesToIdentityAndThePhoneSignsUpAfresh() {
        String phone = newPhone();
        main = mainScreen(phone, "2", StudentMainActivity.class);
        String oldId = server.user(phone).getString("id");
        click(tab(main, R.id.layout_d), R.id.about);
        AboutActivity about = next(AboutActivity.class);
        click(root(about), R.id.zhuxiao);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(IdentityActivity.class);
        assertNull(context().getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("token", null));
        assertNull(server.user(phone));

        mainScreen(phone, "1", MainActivity.class);
        assertNotEquals(oldId, server.user(phone).getString("id"));
    }

    /** Signs a new user of the role in, opens the main screen and its "me" tab; returns the tab's views. */
    private View meTab(String isStu, Class<? extends FragmentActivity> mainClass) {
        // Kept in main so that refreshMe can click on it.
        main = mainScreen(isStu, mainClass);
        return tab(main, R.id.layout_d);
    }

    /** Switches away from the "me" tab and back, which reloads it. */
    private void refreshMe() {
        // Switching to another tab first makes the return to layout_d an actual change of tab,
        // which is what reloads it.
        click(root(main), R.id.layout_a);
        click(root(main), R.id.layout_d);
    }

    /** Waits for the "complete your profile" prompt, accepts it and returns the editor it opens (once loaded). */
    private static <T extends Activity> T acceptPrompt(Class<? extends Dialog> prompt, Class<T> editor) {
        // Waits for the given type, since another dialog may be the latest one first.
        waitFor(() -> prompt.isInstance(ShadowDialog.getLatestDialog()));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(root(d)).contains("您的个人资料还未完善，请先完善个人资料"));
        click(root(d), R.id.queding1);
        T info = next(editor);
        // "女" is the starting value for a new user, so seeing it means the editor has loaded its
        // data.
        waitFor(() -> text(info, R.id.sex).equals("女"));
        return info;
    }

    /** Types the common fields and picks "男" in the sex chooser. */
    private static void fill(Activity info, String name, String age, String intro) {
        type(info, R.id.nickname, name);
        type(info, R.id.age, age);
        type(info, R.id.introduce, intro);
        click(root(info), R.id.sex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("男", text(info, R.id.sex));
    }

    /** Taps the image view; the phone's chooser answers with a content Uri of a JPEG; waits for the uploaded preview. */
    private static void pick(Activity info, int id) throws IOException {
        // The granted permission lets the tap open the chooser without a permission request first.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(root(info), id);
        IntentForResult chooser = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // Created under the app's external pictures directory so the app's FileProvider authority
        // can serve it as a content Uri.
        File f = File.createTempFile("picked", ".jpg", info.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        jpeg(new FileOutputStream(f));
        Uri uri = FileProvider.getUriForFile(info, "com.brilevia.lexiang.fileprovider", f);
        // The recorded chooser intent identifies the request, and the content Uri comes back as
        // the result data.
        shadowOf(info).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> ((ImageView) info.findViewById(id)).getDrawable() != null);
    }

    /** Taps a side of the ID card; the phone's camera writes its photo to the offered file; waits for the upload. */
    private static void photo(RenActivity ren, int side) throws IOException {
        click(root(ren), side);
        // The intent must be a capture request; its EXTRA_OUTPUT Uri decides where the photo is
        // written.
        IntentForResult shot = shadowOf(ren).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new FileOutputStream(new File(ren.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment())));
        // The data is null because a camera that writes to EXTRA_OUTPUT returns no intent, so the
        // screen must use the file it offered.
        shadowOf(ren).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // Just after the result, the latest dialog is the upload dialog, so its closing means the
        // upload finished.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor(() -> !uploading.isShowing());
    }

    private static void jpeg(OutputStream out) throws IOException {
        // A blank 120 by 80 RGB JPEG is enough to decode; the stream is closed here so the file is
        // complete before its Uri is handed back.
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "jpg", out);
        out.close();
    }
}
