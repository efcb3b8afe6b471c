/*
 * Lets the user type a complaint or suggestion and submit it. The submit click checks the trimmed
 * text and only then calls ts, which posts it with the session fields. On code 200 a success toast
 * shows and the screen closes. Otherwise the server's msg is shown and the typed text stays for
 * another try.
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
import com.brilevia.lexiang.util.URLUtil1;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Complaint / report form: the text goes to the service; an empty text is refused.
 */
public class TouSuActivity extends AppCompatActivity {
    private LinearLayout fan;
    private TextView title;
    private EditText tousu;
    private TextView tvComin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su);
        fan = findViewById(R.id.fan);
        title = findViewById(R.id.title);
        tousu = findViewById(R.id.tousu);
        tvComin = findViewById(R.id.tv_comin);
        // The heading is set in code, replacing whatever the layout's title view holds.
        title.setText("投诉建议");
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvComin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text of only spaces or line breaks count as empty, so no request
                // is sent for it.
                if (tousu.getText().toString().trim().isEmpty()) {
                    ToastUtil.makeText(TouSuActivity.this, "请输入投诉内容");
                    return;
                }
                // Reached only with non-blank text; each tap queues its own request.
                ts();
            }
        });
    }

    /**
     * Posts the complaint. Code 200 closes the screen; other codes keep it open with the server's
     * msg.
     */
    void ts() {
        Log.d("ssssssssss", URLUtil1.ts);
        StringRequest request = new StringRequest(Request.Method.POST, URLUtil1.ts,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.makeText(TouSuActivity.this, "提交成功");
                                // Closing follows the toast, so the user still sees the success
                                // message.
                                finish();
                            } else {
                                ToastUtil.makeText(TouSuActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged; no toast appears and the form stays filled.
                Log.e("Response", error.getMessage(), error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", PushAgent.getInstance(TouSuActivity.this).getRegistrationId());
                // con is read when Volley builds the body and is sent untrimmed; the trim above is
                // used only for the emptiness check.
                params.put("con", tousu.getText().toString());
                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }
}
