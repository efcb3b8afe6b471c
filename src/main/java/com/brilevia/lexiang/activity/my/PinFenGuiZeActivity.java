/*
 * Shows a rules text supplied by the server. onCreate binds the views, wires the fan view to
 * finish the activity, and calls getConfig, which posts the session parameters and renders the
 * pfgz field of the returned config as formatted HTML in the pinfen view.
 */
package com.brilevia.lexiang.activity.my;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PinFenGuiZeActivity extends AppCompatActivity {
    private TextView pinfen;
    private LinearLayout fan;
    /**
     * Replaced by each successful response; only its pfgz value is read.
     */
    private ConfigBean configBean=new ConfigBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_fen_gui_ze);
        pinfen=findViewById(R.id.pinfen);
        fan=findViewById(R.id.fan);
        getConfig();
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    void getConfig() {
        String url = "https://api.service.example/api/Apicurl/getConfig";
        Log.d("ssssssssss",url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 200 updates the text. Other codes and unparsable bodies leave
                    // pinfen as the layout defines it, and parse errors are only logged.
                    if(jsonObject.getInt("code")==200){
                        // The config object sits two levels deep, under data and then config; a
                        // missing level raises JSONException and skips the update.
                        configBean=JSON.parseObject(jsonObject.getJSONObject("data").getJSONObject("config").toString(),ConfigBean.class);
                        // Html.fromHtml turns the tags into styled spans, so the text shows
                        // formatting instead of raw markup.
                        Spanned spannedText = Html.fromHtml(configBean.getPfgz(), Html.FROM_HTML_MODE_COMPACT);
                        pinfen.setText(spannedText);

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
                //在这里设置需要post的参数
                Map<String, String> params = new HashMap<>();
                // These are the same token, uid and push registration id parameters that the
                // profile screen sends.
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                return params;
            }
        };
        queue.add(stringRequest);
    }
}
