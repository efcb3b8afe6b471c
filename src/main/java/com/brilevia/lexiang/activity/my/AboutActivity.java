/*
 * Shows the about page: the installed version name, links to the rating rules and the agreement
 * page, a customer-service phone dialog and account cancellation. onCreate wires the clicks, puts
 * up a loading dialog and calls getConfig, whose answer replaces configBean so the phone dialog
 * can show its kflxfs text. Cancelling the account goes through a confirmation dialog. zxzh then
 * posts to the service and, on code 200, clears the session id and user id in App and in the
 * "Setting" preferences before opening IdentityActivity as a fresh task. Both requests send token,
 * uid and the push registration id as form fields.
 */
package com.brilevia.lexiang.activity.my;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.IdentityActivity;
import com.brilevia.lexiang.activity.my.bean.ConfigBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们：版本号、客服电话、用户协议、隐私政策、评分规则、注销账号
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout fan;
    private TextView banbenhao, pinfen;
    private RelativeLayout kefu, yingsi, yonghu, zhuxiao;
    /**
     * Starts as a new ConfigBean so it is never null. It is replaced only when getConfig gets code
     * 200, so the phone dialog shows the default bean's text until then.
     */
    private ConfigBean configBean = new ConfigBean();
    /**
     * Shown in onCreate and dismissed by either getConfig callback.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        fan = findViewById(R.id.fan);
        banbenhao = findViewById(R.id.banbenhao);
        pinfen = findViewById(R.id.pinfen);
        kefu = findViewById(R.id.kefu);
        yingsi = findViewById(R.id.yingsi);
        yonghu = findViewById(R.id.yonghu);
        zhuxiao = findViewById(R.id.zhuxiao);
        fan.setOnClickListener(this);
        pinfen.setOnClickListener(this);
        kefu.setOnClickListener(this);
        yingsi.setOnClickListener(this);
        yonghu.setOnClickListener(this);
        zhuxiao.setOnClickListener(this);
        // Reads versionName from the app's own package; the catch only logs, so the version text
        // stays as laid out.
        try {
            banbenhao.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Arguments are indeterminate false and cancelable true, so the back key can close the
        // dialog before getConfig answers.
        mProgressDialog = ProgressDialog.show(this, "", "正在加载", false, true);
        getConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fan:
                finish();
                break;
            case R.id.pinfen:
                startActivity(new Intent(AboutActivity.this, PinFenGuiZeActivity.class));
                break;
            // The privacy and user-agreement rows share one case and open the same agreement
            // address through ACTION_VIEW.
            case R.id.yingsi:
            case R.id.yonghu:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.service.example/api/Agreement/index")));
                break;
            // The phone text is read from configBean at click time, so it reflects the latest
            // successful getConfig.
            case R.id.kefu:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("客服电话");
                builder.setMessage(configBean.getKflxfs());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
                break;
            // zxzh is sent only from the confirm button; the cancel button just closes the dialog.
            case R.id.zhuxiao:
                new AlertDialog.Builder(this)
                        .setTitle("注销账号")
                        .setMessage("注销后账号信息将被清除，确定要注销吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                zxzh();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Posts the session fields and, on code 200, parses data.config into ConfigBean with fastjson.
     * Other codes are ignored without a message, and JSON errors are only logged.
     */
    void getConfig() {
        String url = "https://api.service.example/api/Apicurl/getConfig";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        configBean = JSON.parseObject(jsonObject.getJSONObject("data").getJSONObject("config").toString(), ConfigBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Kept outside the try so the dialog closes even when the body is not the expected
                // JSON.
                mProgressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Response", error.getMessage(), error);
                // A network failure also closes the dialog, so the screen is not left waiting.
                mProgressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the body, so the session values are read
                // then, not when the request object is made.
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * 注销账号
     */
    void zxzh() {
        String url = "https://api.service.example/api/Apicurl/zxzh";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On code 200 the server's msg is shown, and local login state is then wiped
                    // in memory and in preferences.
                    if (jsonObject.getInt("code") == 200) {
                        ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
                        //清空缓存
                        App.getContext().setSessionid(null);
                        App.getContext().setId(null);
                        // commit writes synchronously, so the cleared token and id are stored
                        // before IdentityActivity starts.
                        SharedPreferences.Editor editor = getSharedPreferences("Setting", MODE_PRIVATE).edit();
                        editor.putString("token", null);
                        editor.putString("id", null);
                        editor.commit();
                        Intent intent = new Intent(AboutActivity.this, IdentityActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this screen and the rest of
                        // the task, so back cannot return to the signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // Any other code only shows msg and leaves the session untouched.
                        ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged; the user stays here with no message.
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
        queue.add(stringRequest);
    }
}
