/*
 * SMS-code login screen. The send button posts the phone number to request a code, while the login
 * button checks phone, code and agreement and then posts all of them together with the is_stu
 * extra. Both requests go through post, which builds the params lazily and handles the reply. A
 * successful login stores the token, id and phone both in the Setting preferences and in App's
 * holder. It then replaces the whole task with the teacher or student main screen, chosen by the
 * is_stu the server returns.
 */
package com.brilevia.lexiang.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.StudentMainActivity;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.brilevia.lexiang.util.URLUtil;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 验证码登录：手机号 + 短信验证码 + 协议勾选，身份（is_stu）由 IdentityActivity 传入。 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText phone, sms;
    private ImageView xuan;
    /**
     * The flag mirrors the checkbox image and starts false, which is why onCreate sets the
     * unchecked image first.
     */
    private boolean agreed = false;
    private String isStu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        isStu = getIntent().getStringExtra("is_stu");
        phone = findViewById(R.id.phone);
        sms = findViewById(R.id.sms);
        xuan = findViewById(R.id.xuan);
        xuan.setImageResource(R.mipmap.weixuan);
        xuan.setOnClickListener(this);
        findViewById(R.id.send).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.yonghu).setOnClickListener(this);
        findViewById(R.id.yingsi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xuan:
                agreed = !agreed;
                xuan.setImageResource(agreed ? R.mipmap.xuanzhong : R.mipmap.weixuan);
                break;
            case R.id.yonghu:
            // Both agreement links open the same external page in a browser.
            case R.id.yingsi:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.service.example/api/Agreement/index")));
                break;
            case R.id.send:
                // Requesting a code needs only a phone number; the SMS field and the agreement box
                // are not checked here.
                if (phone.getText().toString().trim().equals("")) {
                    ToastUtil.makeText(this, "请输入手机号");
                } else {
                    post(URLUtil.sendmsg, false);
                }
                break;
            case R.id.tv_login:
                // Checks run in order phone, code, agreement, and only the first failure is shown
                // as a toast.
                if (phone.getText().toString().trim().equals("")) {
                    ToastUtil.makeText(this, "请输入手机号");
                } else if (sms.getText().toString().trim().equals("")) {
                    ToastUtil.makeText(this, "请输入验证码");
                } else if (!agreed) {
                    ToastUtil.makeText(this, "请先阅读并同意用户协议和隐私政策");
                } else {
                    post(URLUtil.login, true);
                }
                break;
            default:
                break;
        }
    }

    //发送验证码 / 登录
    void post(String url, final boolean login) {
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        // One request type serves both calls: login false sends only phone and device token, while
        // login true also sends the code and is_stu.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // Any reply to a code request, and any non-200 login reply, only shows the
                    // server's msg. For example, code 200 from sendmsg still just shows a toast.
                    if (json.getInt("code") != 200 || !login) {
                        ToastUtil.makeText(LoginActivity.this, json.getString("msg"));
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    // commit writes the preferences synchronously, before the next screen starts.
                    SharedPreferences.Editor editor = getSharedPreferences("Setting", MODE_PRIVATE).edit();
                    editor.putString("token", data.getString("token"));
                    editor.putString("id", data.getString("id"));
                    editor.putString("phone", data.getString("phone"));
                    editor.commit();
                    App.getContext().setSessionid(data.getString("token"));
                    App.getContext().setId(data.getString("id"));
                    App.getContext().setPhone(data.getString("phone"));
                    // The target screen follows the is_stu in the response, not the one passed in
                    // from IdentityActivity; the value "1" opens MainActivity.
                    Intent intent = new Intent(LoginActivity.this.getApplication(),
                            data.getString("is_stu").equals("1") ? MainActivity.class : StudentMainActivity.class);
                    // NEW_TASK with CLEAR_TASK drops IdentityActivity and this screen from the
                    // back stack, so back from the main screen does not return to login.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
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
                // Volley asks for the params when it builds the body, so the fields are read at
                // send time rather than when post was called.
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone.getText().toString().trim());
                params.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                if (login) {
                    params.put("code", sms.getText().toString().trim());
                    params.put("is_stu", isStu);
                }
                return params;
            }
        };
        queue.add(stringRequest);
    }
}
