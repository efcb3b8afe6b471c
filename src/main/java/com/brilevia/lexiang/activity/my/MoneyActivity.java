/*
 * Runs the wallet screen: it shows the card count and its cash value, lets the user tick one of
 * two payout icons, and opens the withdrawal form, the record list or a rules dialog. Nothing
 * loads in onCreate. Each onResume queues getCourseCadr and getConfig together, and their answers
 * fill the two text views and replace configBean independently, in whichever order they arrive.
 * The rules dialog reads configBean when clicked, so a click before getConfig's answer shows the
 * default bean's txgz.
 */
package com.brilevia.lexiang.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brilevia.lexiang.activity.my.bean.ConfigBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.brilevia.lexiang.util.URLUtil1;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The teacher's wallet: course cards and what they are worth in yuan (what can be withdrawn), the
 * withdrawal method, the withdrawal form, the records and the rules. Reloaded in onResume, so the balance
 * is fresh after a withdrawal.
 */
public class MoneyActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout fan;
    private TextView courseCadr, txnum, tixian, lisy, guize;
    /**
     * The two payout choices. Only their backgrounds change: xuanzhong marks the chosen one and
     * weixuan the other.
     */
    private ImageView zhi, wei;
    private ConfigBean configBean = new ConfigBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        fan = findViewById(R.id.fan);
        courseCadr = findViewById(R.id.course_cadr);
        txnum = findViewById(R.id.txnum);
        tixian = findViewById(R.id.tixian);
        lisy = findViewById(R.id.lisy);
        guize = findViewById(R.id.guize);
        zhi = findViewById(R.id.zhi);
        wei = findViewById(R.id.wei);
        // Starts with zhi marked as chosen.
        zhi.setBackgroundResource(R.mipmap.xuanzhong);
        wei.setBackgroundResource(R.mipmap.weixuan);
        fan.setOnClickListener(this);
        tixian.setOnClickListener(this);
        lisy.setOnClickListener(this);
        guize.setOnClickListener(this);
        zhi.setOnClickListener(this);
        wei.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The choice lives only in the two backgrounds; tixian opens ZhiActivity whichever
            // icon is marked.
            case R.id.zhi:
                zhi.setBackgroundResource(R.mipmap.xuanzhong);
                wei.setBackgroundResource(R.mipmap.weixuan);
                break;
            case R.id.wei:
                zhi.setBackgroundResource(R.mipmap.weixuan);
                wei.setBackgroundResource(R.mipmap.xuanzhong);
                break;
            case R.id.tixian:
                startActivity(new Intent(this, ZhiActivity.class));
                break;
            case R.id.lisy:
                startActivity(new Intent(this, TxListActivity.class));
                break;
            // The rules text is read from configBean at click time, so it reflects the latest
            // successful getConfig.
            case R.id.guize:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提现规则");
                builder.setMessage(configBean.getTxgz());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
                break;
            case R.id.fan:
                finish();
                break;
        }
    }

    /** Balance from getCourseCadr: data.info {course_cadr (cards), money (their value in yuan)}. */
    void getCourseCadr() {
        String url = URLUtil1.getCourseCadr;
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                JSONObject info = jsonObject.getJSONObject("data").getJSONObject("info");
                                courseCadr.setText(info.getString("course_cadr"));
                                txnum.setText(info.getString("money"));
                            } else {
                                ToastUtil.makeText(MoneyActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Response", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(MoneyActivity.this).getRegistrationId());
                // page, size and type are fixed values sent along with the session fields.
                map.put("page", "0");
                map.put("size", "1");
                map.put("type", "0");
                return map;
            }
        };
        queue.add(stringRequest);
    }

    /** Loads the config whose txgz is the withdrawal rules text. */
    void getConfig() {
        String url = URLUtil1.getConfig;
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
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
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Response", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(MoneyActivity.this).getRegistrationId());
                return map;
            }
        };
        queue.add(stringRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, including the first one after onCreate, and neither
        // waits for the other.
        getCourseCadr();
        getConfig();
    }
}
