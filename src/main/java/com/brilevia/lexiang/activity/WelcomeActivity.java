/*
 * Decides where the app goes at start-up. Each onResume calls init, which loads the saved token,
 * user id and consent flag from the "Setting" preferences into App. Without the consent flag it
 * shows CustomDialog. With it, after one second it either opens IdentityActivity or, when both
 * token and id are present, asks the server through getUserInfo which screen to open. Each branch
 * of that routing starts another activity and finishes this one, and onPause drops the pending
 * one-second check; gethuichuan sends a separate JSON report whose network errors also lead to
 * IdentityActivity.
 */
package com.brilevia.lexiang.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.StudentMainActivity;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity {
    // Holds the delayed start-up check, so leaving the screen (onPause) can cancel it.
    private Handler handler;

    /**
     * Only sets the layout; the start-up logic lives in init, run from onResume, so it repeats
     * each time the screen comes back to the front.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    /**
     * Copies the stored values into the App singleton before anything reads them: a missing token
     * or id becomes the empty string, which the delayed check treats as not logged in, and a
     * missing isFirst reads as false, which shows the privacy dialog.
     */
    public void init(Context context) {
        SharedPreferences localSP = getSharedPreferences("Setting", MODE_PRIVATE);
        App.getContext().setSessionid(localSP.getString("token", ""));
        App.getContext().setId(localSP.getString("id", ""));



        App.getContext().setFirst(localSP.getBoolean("isFirst", false));
        // isFirst becomes true only when the dialog's accept button is pressed, so a false value
        // means consent has not been given yet.
        if (!App.getContext().isFirst()) {
            final WelcomeActivity.CustomDialog dialog = new WelcomeActivity.CustomDialog(this, R.style.cusDialog);
            dialog.show();
        } else {
            // The handler is kept in the field so onPause can cancel this post; without that, the
            // check could start a new screen after the user has left this one.
            handler = new Handler();
            // 延迟1秒执行
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Both values must be non-empty; for example a stored token with an
                            // empty id still goes to IdentityActivity without any server call.
                            if (!App.getContext().getSessionid().equals("") && !App.getContext().getId().equals("")) {
                                getUserInfo();
                            } else {
                                Intent intent = new Intent(WelcomeActivity.this.getApplicationContext(), IdentityActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            }, 1000);
        }
        ;
    }

    //获取userAgent
    private String getDefaultUserAgent(Context context) {
        return new WebView(context).getSettings().getUserAgentString();
    }

    //根据登陆，身份跳转到相对应的页面
    void getUserInfo() {
        String url = "https://api.service.example/api/Userinfo/getUserInfo";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        // Posts the form fields from getParams and routes on the reply; every outcome, including a
        // reply that fails to parse and a network error, starts another activity and finishes this
        // one, so the welcome screen does not stay open after the request.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.e("ssssssssssssssssssssss", s);
                        //这里是正常返回处理
                        JSONObject retJsonObj = null;
                        try {
                            retJsonObj = new JSONObject(s);
                            if (s.contains("\\u8be5\\u8d26\\u53f7\\u5df2\\u5f3a\\u5236\\u4e0b\\u7ebf")) {
                                Intent intent = new Intent(WelcomeActivity.this.getApplicationContext(), IdentityActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Only code 200 counts as a valid session; any other code sends
                                // the user to IdentityActivity, as if no login were stored.
                                if (retJsonObj.getInt("code") == 200) {
                                    Log.e("ssssssssss", s);
                                    // is_stu must read as the text "1" for this branch; any other
                                    // value takes the else branch. The phone is saved both to
                                    // preferences, for later launches, and to App, for the current
                                    // run.
                                    if (retJsonObj.getJSONObject("data").getString("is_stu").equals("1")) {
                                        Log.e("sssssssssssssssssssssssssssssssssssssssss", s);
                                        SharedPreferences localSP = getSharedPreferences("Setting", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = localSP.edit();
                                        editor.putString("phone", retJsonObj.getJSONObject("data").getString("phone"));
                                        // commit writes synchronously, so the phone is stored
                                        // before this activity finishes.
                                        editor.commit();
                                        Log.e("ssssssssss", retJsonObj.getJSONObject("data").getString("phone"));
                                        App.getContext().setPhone(retJsonObj.getJSONObject("data").getString("phone"));
                                        Intent intent = new Intent(WelcomeActivity.this.getApplication(), MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // This branch also replaces the stored id with the one in
                                        // the reply, so later launches send the server's id as
                                        // uid.
                                        SharedPreferences localSP = getSharedPreferences("Setting", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = localSP.edit();
                                        editor.putString("id", retJsonObj.getJSONObject("data").getString("id"));
                                        editor.putString("phone", retJsonObj.getJSONObject("data").getString("phone"));
                                        editor.commit();
                                        Log.e("ssssssssss", retJsonObj.getJSONObject("data").getString("phone"));
                                        App.getContext().setId(retJsonObj.getJSONObject("data").getString("id"));
                                        App.getContext().setPhone(retJsonObj.getJSONObject("data").getString("phone"));
                                        Intent intent = new Intent(WelcomeActivity.this.getApplication(), StudentMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    Intent intent = new Intent(WelcomeActivity.this.getApplicationContext(), IdentityActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An answer that can't be read is treated like a network error below.
                            startActivity(new Intent(WelcomeActivity.this.getApplicationContext(), IdentityActivity.class));
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Response", error.getMessage(), error);
                Intent intent = new Intent(WelcomeActivity.this.getApplicationContext(), IdentityActivity.class);
                startActivity(intent);
                finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                //在这里设置需要post的参数
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                // Volley calls getParams when it builds the request body, so the token, the uid
                // and the push agent's registration id (sent as device_token) are read at send
                // time, not when the request object is created.
                params.put("device_token", PushAgent.getInstance(WelcomeActivity.this.getApplicationContext()).getRegistrationId());
                return params;
            }
        };
        queue.add(stringRequest);
    }

    //获取回传接口
    void gethuichuan() {
        // Builds a JSON body from fixed values plus the current time in milliseconds and posts it;
        // the reply's msg is shown as a toast whether code is 0 or not, while a JSON error in the
        // reply is only logged.
        String url = "https://adapi.xiaohongshu.com/api/open/conversion";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        Map<String, String> params = new HashMap<String, String>();
        params.put("click_id", "adtest648ad435e4b05cd8517ffeee");
        params.put("event_type", "411");
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("platform", "demoplatform");
        params.put("scene", "701");
        params.put("os", "0");
        params.put("advertiser_id", "YOUR_ADVERTISER_ID");
        // JSONObject built from a map turns each entry into a string field, so timestamp, scene
        // and the other values are all sent as text, not numbers.
        JSONObject jsonObject = new JSONObject(params);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.e("ssssssssssssssssssssss", jsonObject.toString());
                        //这里是正常返回处理
                        try {
                            if (jsonObject.getInt("code") == 0) {
                                ToastUtil.makeText(WelcomeActivity.this.getApplicationContext(), jsonObject.getString("msg"));
                            } else {
                                ToastUtil.makeText(WelcomeActivity.this.getApplicationContext(), jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed report leads to IdentityActivity and closes this screen, the same as a
                // failed user-info request.
                Log.e("Response", error.getMessage(), error);
                Intent intent = new Intent(WelcomeActivity.this.getApplicationContext(), IdentityActivity.class);
                startActivity(intent);
                finish();
            }
        });
        queue.add(jsonObjectRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs init on every resume, so returning from another app repeats the consent check or
        // re-posts the one-second delay that onPause removed.
        init(WelcomeActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The check posted by init() runs only while the screen is shown; onResume posts it again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // 隐私政策弹窗
    public class CustomDialog extends Dialog {

        /**
         * Builds the consent dialog with the given theme. The accept button records consent; the
         * reject button closes the welcome screen without recording anything, so the dialog
         * appears again on the next launch.
         */
        public CustomDialog(Context context, int theme) {
            super(context, theme);
            this.setContentView(R.layout.dialog_c);

            TextView title = findViewById(R.id.title);
            TextView quxiao = findViewById(R.id.quxiao);
            TextView queding = findViewById(R.id.queding1);
            quxiao.setText("拒绝并推出");
            SpannableString spanableInfo = new SpannableString("本应用尊重并保护所有用户的个人隐私权，为了给您提供更优质的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。您可以阅读《隐私政策》查看详情");
            // Offsets are zero-based with an exclusive end: counting through the text, 《 sits at
            // 62 and 》 at 67, so 62 to 68 covers exactly the six characters 《隐私政策》. Editing the
            // sentence before or inside that title means recounting both numbers.
            int start = 62;
            int end = 68;
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //设置文字颜色
                    ds.setColor(Color.parseColor("#21BF57"));
                    // 去掉下划线
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    // 响应点击事件
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.service.example/api/Agreement/index"));
                    // ACTION_VIEW with an https address hands the policy page to whichever app
                    // handles web links; startActivity here resolves to the outer activity.
                    startActivity(mIntent);
                }

            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spanableInfo);
            title.setMovementMethod(LinkMovementMethod.getInstance());//否则没有响应点击事件

            // Rejecting finishes the activity as well as closing the dialog; since isFirst stays
            // false, init will show the dialog again on the next start.
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.this.dismiss();
                    WelcomeActivity.this.finish();
                }
            });
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences localSP = getSharedPreferences("Setting", MODE_PRIVATE);
                    SharedPreferences.Editor editor = localSP.edit();
                    // After accepting, the user always goes to IdentityActivity, even if a token
                    // and id are stored; the server check in init only runs on a later launch.
                    editor.putBoolean("isFirst", true);
                    editor.commit();
                    App.getContext().setFirst(true);
                    CustomDialog.this.dismiss();
                    Intent intent = new Intent(WelcomeActivity.this.getApplicationContext(), IdentityActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
