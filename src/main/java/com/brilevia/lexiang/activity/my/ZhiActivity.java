/*
 * Collects a withdrawal request and sends it in two steps through one helper. The send button
 * posts only the phone and session fields to sendmsg. The submit button posts to zfbTx with the
 * name, code and card count added. post picks the field set and whether to close on success from
 * its boolean flag. The phone number is read once from App in onCreate, and both requests send
 * that shown value.
 */
package com.brilevia.lexiang.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.brilevia.lexiang.util.URLUtil;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alipay withdrawal form: the Alipay account name, the user's phone (which gets the SMS code), the code and
 * the number of course cards. zfbTx checks the code and the balance; on success the screen closes and
 * MoneyActivity reloads in onResume.
 */
public class ZhiActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout fan;
    private EditText name, sms, sum;
    /**
     * phone is a TextView filled from App, so the user cannot change the number that receives the
     * code.
     */
    private TextView phone, send, tvComin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi);
        fan = findViewById(R.id.fan);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        send = findViewById(R.id.send);
        sms = findViewById(R.id.sms);
        sum = findViewById(R.id.sum);
        tvComin = findViewById(R.id.tv_comin);
        phone.setText(App.getContext().getPhone());
        fan.setOnClickListener(this);
        send.setOnClickListener(this);
        tvComin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // With false, only the phone and session fields are sent, and the screen stays
                // open whatever the answer.
                post(URLUtil.sendmsg, false);
                break;
            case R.id.tv_comin:
                // With true, name, code and num are added, and the screen closes only on code 200.
                post(URLUtil.zfbTx, true);
                break;
            case R.id.fan:
                finish();
                break;
        }
    }

    /** sendmsg (to the user's phone) or zfbTx; shows the server's msg, and zfbTx's success closes the screen. */
    void post(String url, final boolean tx) {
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
                            // msg is toasted before the code is checked, so success and failure
                            // both show the server's text. A body without msg throws
                            // JSONException, and then nothing is shown and nothing closes.
                            ToastUtil.makeText(ZhiActivity.this, jsonObject.getString("msg"));
                            // Both conditions are needed: a code 200 from sendmsg keeps the form
                            // open so the received code can be typed in.
                            if (jsonObject.getInt("code") == 200 && tx) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged; no toast appears and the form stays
                        // open.
                        Log.e("Response", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(ZhiActivity.this).getRegistrationId());
                map.put("phone", phone.getText().toString());
                // These fields are read when Volley builds the body and are sent exactly as typed;
                // judging them is left to zfbTx.
                if (tx) {
                    map.put("name", name.getText().toString());
                    map.put("code", sms.getText().toString());
                    map.put("num", sum.getText().toString());
                }
                return map;
            }
        };
        queue.add(stringRequest);
    }
}
