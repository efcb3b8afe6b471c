/*
 * Main screen with a bottom bar of four tabs, each backed by a fragment placed in one frame; a tab
 * click hides every attached fragment, then adds the chosen one on first use or shows it again,
 * and highlights that tab. Fragments are added with fixed tags, so after the system recreates the
 * activity they are found again by tag or through onAttachFragment rather than being added twice.
 * On create, the saved token and id are copied into the App context, where the config and
 * user-info POST requests read them as parameters. The config reply is compared with the installed
 * version code and may open an update dialog that cannot be cancelled. The extra bar button shows
 * a spinner and fetches user info to decide which screen to open.
 */
package com.brilevia.lexiang.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.chat.ChatActivity;
import com.brilevia.lexiang.activity.home.HomeActivity;
import com.brilevia.lexiang.activity.my.MyActivity;
import com.brilevia.lexiang.activity.my.RenActivity;
import com.brilevia.lexiang.activity.my.bean.ConfigBean;
import com.brilevia.lexiang.activity.my.bean.PersonInfoBean;
import com.brilevia.lexiang.activity.order.OrderActivity;
import com.brilevia.lexiang.student.my.ZhaoPinActivity;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each tab fragment is added under one of these tags, so onCreate can look up restored
     * fragments by tag instead of adding duplicates.
     */
    private static final String TAG_HOME = "HOME_FRAGMENT";
    private static final String TAG_CHAT = "CHAT_FRAGMENT";
    private static final String TAG_ORDER = "ORDER_FRAGMENT";
    private static final String TAG_MY = "MY_FRAGMENT";

    private FrameLayout frame;
    private LinearLayout bar;
    private RelativeLayout layoutA, layoutB, layoutC, layoutD;
    private ImageView imageA, imageB, imageC, imageD;
    private TextView textA, textB, textC, textD;
    private RelativeLayout add;

    /**
     * Null means the tab has not been created yet or has not been found again after recreation;
     * setSelect creates a fragment only when its field is null and otherwise just shows it.
     */
    private Fragment homeActivity;
    private Fragment chatActivity;
    private Fragment orderActivity;
    private Fragment myActivity;

    /**
     * Set in onCreate and returned by getInstance; null before the first onCreate and after the
     * current instance is destroyed.
     */
    private static MainActivity instance;
    private ProgressDialog mProgressDialog;

    /**
     * Filled from the config reply in getConfig; apkUrl is the browser target for both update
     * paths in the dialog, while the title and content texts are fixed and only displayed by
     * CustomDialog.
     */
    private ConfigBean configBean = new ConfigBean();
    private String apkUrl = "";
    private String updateTitle = "发现新版本";
    private String updateContent = "更多功能等你探索";
    private String app_force_version = "2";
    private String app_version = "";
    /**
     * Replaced on each successful user-info reply and then used to choose which screen to open.
     */
    private PersonInfoBean personInfoBean = new PersonInfoBean();

    /**
     * Request code that requestStoragePermissions passes to the permission dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        // Missing keys give empty strings; the values are stored before initView, which starts
        // getConfig, whose parameters read them back from the App context.
        SharedPreferences share = getSharedPreferences("Setting",
                MODE_PRIVATE);
        String sessionid = share.getString("token", "");
        App.getContext().setSessionid(sessionid);
        App.getContext().setId(share.getString("id", ""));
        initView();
        // A null bundle means a fresh start, so the first tab is opened. Otherwise the fragment
        // manager has already restored the fragments with their visibility, so only the references
        // are recovered by tag and no tab is re-selected.
        if (savedInstanceState == null) {
            //保存的 Bundle 为 null, 处于全新状态
            setSelect(0);
        } else {
            //保存的 Bundle 不为 null, 异常状态
            homeActivity = getSupportFragmentManager().findFragmentByTag(TAG_HOME);
            chatActivity = getSupportFragmentManager().findFragmentByTag(TAG_CHAT);
            orderActivity = getSupportFragmentManager().findFragmentByTag(TAG_ORDER);
            myActivity = getSupportFragmentManager().findFragmentByTag(TAG_MY);
        }
    }


    /**
     * 类——单例模式
     */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this activity, so a newer
        // instance set in its own onCreate is not wiped when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 布局初始化
     */
    private void initView() {
        // Besides binding views and click listeners, this also starts the config request, so the
        // version check runs on every onCreate, including recreation.
        frame = findViewById(R.id.frame);//占位布局
        bar = findViewById(R.id.bar);//容纳下面按钮的大布局
        // 下面的bar
        layoutA = findViewById(R.id.layout_a);
        imageA = findViewById(R.id.image_a);
        textA = findViewById(R.id.text_a);
        layoutB = findViewById(R.id.layout_b);
        imageB = findViewById(R.id.image_b);
        textB = findViewById(R.id.text_b);
        layoutC = findViewById(R.id.layout_c);
        imageC = findViewById(R.id.image_c);
        textC = findViewById(R.id.text_c);
        layoutD = findViewById(R.id.layout_d);
        imageD = findViewById(R.id.image_d);
        textD = findViewById(R.id.text_d);
        add = findViewById(R.id.add);

        layoutA.setOnClickListener(this);
        layoutB.setOnClickListener(this);
        layoutC.setOnClickListener(this);
        layoutD.setOnClickListener(this);
        add.setOnClickListener(this);
        // Writes the package signature strings to the error log under this tag each time the view
        // is set up.
        Log.e("sssssssssssss", getAppSignature());

        getConfig();
    }

    // 获取签名
    private String getAppSignature() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            StringBuilder sb = new StringBuilder();
            Signature[] signatures = info.signatures;
            for (Signature signature : signatures) {
                // 转换为十六进制字符串
                String hex = signature.toCharsString();
                sb.append(hex).append("\n");
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "Error: couldn't get signature";
        }
    }

    /**
     * 用于加载片段
     */
    private void setSelect(int i) {
        //1、获取FragmentManager对象
        FragmentManager fm = getSupportFragmentManager();
        //2、获取FragmentTransaction对象
        FragmentTransaction transaction = fm.beginTransaction();
        //3、隐藏所有的Fragment
        hideFragment(transaction);
        // Example: on the first tap of tab 2 with only home created, hideFragment has already
        // queued hiding home, orderActivity is null, so a new OrderActivity is added under
        // TAG_ORDER. A later tap on tab 0 hides the order fragment and shows home. Any index
        // outside 0 to 3 reaches default, so the commit only hides fragments.
        switch (i) {
            case 0:
                //将当前的Fragment显示出来
                if (homeActivity == null) {
                    //4、将需要切换的内容添加到该Fragment中
                    homeActivity = new HomeActivity();
                    transaction.add(R.id.frame, homeActivity, TAG_HOME); //将新的Fragment加入界面
                } else {
                    transaction.show(homeActivity);//该Fragment已经创建过了，直接显示出来
                }
                break;
            case 1:
                if (chatActivity == null) {
                    //4、将需要切换的内容添加到该Fragment中
                    chatActivity = new ChatActivity();
                    transaction.add(R.id.frame, chatActivity, TAG_CHAT);
                } else {
                    transaction.show(chatActivity);
                }
                break;
            case 2:
                if (orderActivity == null) {
                    //4、将需要切换的内容添加到该Fragment中
                    orderActivity = new OrderActivity();
                    transaction.add(R.id.frame, orderActivity, TAG_ORDER);
                } else {
                    transaction.show(orderActivity);
                }
                break;
            case 3:
                if (myActivity == null) {
                    //4、将需要切换的内容添加到该Fragment中
                    myActivity = new MyActivity();
                    transaction.add(R.id.frame, myActivity, TAG_MY);
                } else {
                    transaction.show(myActivity);
                }
                break;
            default:
                break;
        }
        //5、提交事务
        transaction.commit();
    }

    /**
     * 切换前先把所有的Fragment隐藏
     */
    private void hideFragment(FragmentTransaction transaction) {
        // isAdded keeps hide calls to fragments that are attached to this manager; a null or
        // unattached reference is skipped.
        if (homeActivity != null && homeActivity.isAdded()) {
            transaction.hide(homeActivity);
        }
        if (chatActivity != null && chatActivity.isAdded()) {
            transaction.hide(chatActivity);
        }
        if (orderActivity != null && orderActivity.isAdded()) {
            transaction.hide(orderActivity);
        }
        if (myActivity != null && myActivity.isAdded()) {
            transaction.hide(myActivity);
        }
    }

    /**
     * Fills any still-null field when a fragment of the matching type attaches, including
     * fragments the system restores. The null checks keep a reference that is already held.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        //记录尚未保存引用的已附加 Fragment
        if (homeActivity == null && fragment instanceof HomeActivity) {
            homeActivity = fragment;
        }
        if (chatActivity == null && fragment instanceof ChatActivity) {
            chatActivity = fragment;
        }
        if (orderActivity == null && fragment instanceof OrderActivity) {
            orderActivity = fragment;
        }
        if (myActivity == null && fragment instanceof MyActivity) {
            myActivity = fragment;
        }
    }

    /**
     * 图片和文字初始化
     */
    private void initImageText() {
        // Resets all four tabs to the inactive icon and grey text; onClick calls this first, so
        // only the tab chosen afterwards ends up highlighted.
        imageA.setImageResource(R.mipmap.a2);
        textA.setTextColor(Color.parseColor("#979797"));
        imageB.setImageResource(R.mipmap.b2);
        textB.setTextColor(Color.parseColor("#979797"));
        imageC.setImageResource(R.mipmap.c2);
        textC.setTextColor(Color.parseColor("#979797"));
        imageD.setImageResource(R.mipmap.d2);
        textD.setTextColor(Color.parseColor("#979797"));
    }

    //获取信息
    void getUserInfo() {
        // Sends a POST with token, uid and the push registration id. A code 200 reply has its data
        // object parsed into PersonInfoBean, and the screen to open is chosen from is_rz. The
        // loading dialog is hidden on success, on a non-200 code, on a JSONException and on a
        // network error.
        String url = "https://api.sample-app.example/api/Userinfo/getUserInfo";
        Log.d("ssssssssss", url);
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 200) {
                        JSONObject job = json.getJSONObject("data");
                        personInfoBean = JSON.parseObject(job.toString(), PersonInfoBean.class);
                        // is_rz "0" shows a prompt and opens RenActivity; any other non-null value
                        // opens ZhaoPinActivity with extra stu set to "1"; a null value only shows
                        // the prompt.
                        if (personInfoBean.getIs_rz() != null) {
                            if (personInfoBean.getIs_rz().equals("0")) {
                                ToastUtil.makeText(MainActivity.this, "请先进行实名认证");
                                Intent intent = new Intent(MainActivity.this, RenActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainActivity.this, ZhaoPinActivity.class);
                                intent.putExtra("stu", "1");
                                startActivity(intent);
                            }
                        } else {
                            ToastUtil.makeText(MainActivity.this, "请先进行实名认证");
                        }

                        MainActivity.this.hideLoadingDialog();

                    } else {
                        MainActivity.this.hideLoadingDialog();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MainActivity.this.hideLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Response", error.getMessage(), error);
                MainActivity.this.hideLoadingDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", PushAgent.getInstance(MainActivity.this).getRegistrationId());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    //获取配置
    void getConfig() {
        String url = "https://api.sample-app.example/api/Apicurl/getConfig";
        Log.d("ssssssssss", url);
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the activity has finished or been destroyed;
                // returning early keeps the dialog from being built on a window that is gone.
                if (isFinishing() || isDestroyed()) return;
                Log.d("ssssssssss", response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 200) {

                        JSONObject data = json.getJSONObject("data");

                        JSONObject config = data.getJSONObject("config");

                        // Only data.config is parsed; a reply without data or config throws
                        // JSONException, which is caught below and only printed.
                        configBean = JSON.parseObject(config.toString(), ConfigBean.class);
                        apkUrl = configBean.getApp_address();
                        app_force_version = configBean.getApp_force_version();
                        app_version = configBean.getApp_version();
                        //获取当前版本号
                        int versionCode = 0;
                        try {
                            // A failed lookup of this app's own package is rethrown as a
                            // RuntimeException.
                            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            throw new RuntimeException(e);
                        }
                        Log.e("sssss", "版本号：" + versionCode + "新版本" + app_version);
                        Log.e("sssss", "下载地址：" + apkUrl);
                        // Integer.parseInt needs app_version to be a decimal integer string.
                        // Example: installed versionCode 5 and server "6" gives 6 > 5, so the
                        // dialog shows; "5" or lower shows nothing.
                        if (Integer.parseInt(app_version) > versionCode) {
                            CustomDialog dialog = new CustomDialog(MainActivity.this, R.style.cusDialog);
                            // Not cancelable, so back presses and outside taps leave it open; its
                            // buttons start other activities but do not dismiss it.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Response", error.getMessage(), error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Inner, non-static class, so it reads updateTitle, updateContent and apkUrl from the activity
     * at construction or click time and calls the activity's startActivity and openMarket. The
     * layout's second title is cleared, and its two buttons are relabelled as the browser path and
     * the app-market path.
     */
    public class CustomDialog extends Dialog {
        public CustomDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_a);

            TextView title1 = findViewById(R.id.title1);
            TextView title = findViewById(R.id.title);
            TextView content = findViewById(R.id.content);

            TextView quxiao = findViewById(R.id.quxiao);
            TextView queding1 = findViewById(R.id.queding1);
            queding1.setText("应用市场更新");
            quxiao.setText("浏览器更新");
            title1.setText(updateTitle);
            title.setText("");
            content.setText(updateContent);

            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens apkUrl with ACTION_VIEW, so whichever installed app handles that URI,
                    // typically a browser, receives it.
                    Uri uri = Uri.parse(apkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            queding1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMarket();
                }
            });
        }
    }

    /**
     * Builds a market details URI for this package; resolveActivity checks that some app can
     * handle it before starting it, and if none can, falls back to opening apkUrl with
     * ACTION_VIEW.
     */
    private void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // 如果没有应用市场应用，则打开浏览器跳转到下载页面
            Uri uri1 = Uri.parse(apkUrl);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
            startActivity(intent1);
        }
    }

    // 检查存储权限（适配不同 Android 版本）
    private boolean checkStoragePermissions() {
        // On API 33 and above, both branches need READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
        // READ_MEDIA_AUDIO all granted to return true; below API 33 only READ_EXTERNAL_STORAGE is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14+
            int permissionImages = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES);
            int permissionVideo = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_VIDEO);
            int permissionAudio = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_AUDIO);
            return permissionImages == PackageManager.PERMISSION_GRANTED &&
                    permissionVideo == PackageManager.PERMISSION_GRANTED &&
                    permissionAudio == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            int permissionImages = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_IMAGES);
            int permissionVideo = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_VIDEO);
            int permissionAudio = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_MEDIA_AUDIO);
            return permissionImages == PackageManager.PERMISSION_GRANTED &&
                    permissionVideo == PackageManager.PERMISSION_GRANTED &&
                    permissionAudio == PackageManager.PERMISSION_GRANTED;
        } else { // Android 12 及以下
            int permission = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return permission == PackageManager.PERMISSION_GRANTED;
        }
    }

    // 请求存储权限
    private void requestStoragePermissions() {
        // Asks for the same permission set that checkStoragePermissions checks at each API level,
        // tagged with PERMISSION_REQUEST_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14+
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,    // 读取图片
                    Manifest.permission.READ_MEDIA_VIDEO,     // 读取视频
                    Manifest.permission.READ_MEDIA_AUDIO      // 读取音频
            }, PERMISSION_REQUEST_CODE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,    // 读取图片
                    Manifest.permission.READ_MEDIA_VIDEO,     // 读取视频
                    Manifest.permission.READ_MEDIA_AUDIO      // 读取音频
            }, PERMISSION_REQUEST_CODE);
        } else { // Android 12 及以下
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab clicks pass indexes 0 to 3 to setSelect, which line up with the switch in setSelect,
        // and then recolour the chosen tab with the active icon and green text.
        initImageText();
        switch (v.getId()) {
            case R.id.layout_a:
                setSelect(0);
                imageA.setImageResource(R.mipmap.a1);
                textA.setTextColor(Color.parseColor("#21BF57"));
                break;
            case R.id.layout_b:
                setSelect(1);
                imageB.setImageResource(R.mipmap.b1);
                textB.setTextColor(Color.parseColor("#21BF57"));
                break;
            case R.id.layout_c:
                setSelect(2);
                imageC.setImageResource(R.mipmap.c1);
                textC.setTextColor(Color.parseColor("#21BF57"));
                break;
            case R.id.layout_d:
                setSelect(3);
                imageD.setImageResource(R.mipmap.d1);
                textD.setTextColor(Color.parseColor("#21BF57"));
                break;
            case R.id.add:
                // The spinner is shown before the request starts; getUserInfo hides it on every
                // outcome.
                showLoadingDialog("正在加载");
                getUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Creates one spinner dialog the first time and reuses it afterwards, updating only the
     * message on each call; being cancelable, it can be closed with back before the request
     * finishes.
     */
    public void showLoadingDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if showLoadingDialog has never run, so calling it from a callback before
        // any dialog exists is harmless.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
