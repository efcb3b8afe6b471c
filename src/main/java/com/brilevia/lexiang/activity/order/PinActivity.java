/*
 * Lets the user rate an order from one to five stars and send the score. onCreate sets `fan` to
 * close the screen and wires the five star images and the submit button. It then calls
 * getUserOrderInfo, which posts the intent's "orderid" with the session token and user id and, on
 * code 200, fills in the nickname, the date and a circular avatar. Tapping a star redraws all five
 * images and stores the score in num. The submit button refuses while num is still "0" and
 * otherwise calls orderPf, which posts num with the same order id and closes the screen on
 * success.
 */
package com.brilevia.lexiang.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.order.bean.OrderInfoBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PinActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout main;
    private LinearLayout fan;
    private ImageView bai;
    private TextView nickname;
    private TextView teachingName;
    private ImageView head;
    private TextView subjectName;
    private TextView data;
    private ImageView start1;
    private ImageView start2;
    private ImageView start3;
    private ImageView start4;
    private ImageView start5;
    /**
     * The chosen score as a string, "0" until a star is tapped; the submit handler reads "0" as
     * "not rated yet", and any other value is sent unchanged as the "num" parameter.
     */
    private String num="0";
    private TextView comit;
    /**
     * Starts as a new bean and is replaced by the parsed response of getUserOrderInfo, which fills
     * the views. orderPf sends the intent's order id, so submission does not wait for that load.
     */
    private OrderInfoBean orderInfoBean = new OrderInfoBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        main = findViewById(R.id.main);
        fan = findViewById(R.id.fan);
        bai = findViewById(R.id.bai);
        nickname = findViewById(R.id.nickname);
        teachingName = findViewById(R.id.teaching_name);
        head = findViewById(R.id.head);
        subjectName = findViewById(R.id.subject_name);
        data = findViewById(R.id.data);
        start1 = findViewById(R.id.start1);
        start2 = findViewById(R.id.start2);
        start3 = findViewById(R.id.start3);
        start4 = findViewById(R.id.start4);
        start5 = findViewById(R.id.start5);
        comit = findViewById(R.id.comit);
        // All five stars share this activity's onClick, which tells them apart by view id.
        start1.setOnClickListener(this);
        start2.setOnClickListener(this);
        start3.setOnClickListener(this);
        start4.setOnClickListener(this);
        start5.setOnClickListener(this);
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting with no star chosen only shows a prompt toast, so orderPf is never
                // called with a score of "0".
                if(num.equals("0"))
                {
                    ToastUtil.makeText(getApplicationContext(),"请对该订单评分");
                }
                else
                {
                    orderPf();
                }

            }
        });

        // Called after every listener is set; the views are filled later, when the response
        // arrives, so the user may tap stars or submit before the order details appear.
        getUserOrderInfo();
    }

    @Override
    public void onClick(View v) {
    // Each case paints the stars up to and including the tapped one with pin1 and the rest with
    // pin2, then sets num to that position. For example, tapping start3 gives pin1 on stars 1–3
    // and pin2 on stars 4–5, with num "3". Tapping a lower star later lowers the score, and
    // tapping the same star again just repeats the same state.
    switch (v.getId())
    {
        case R.id.start1:
            start1.setBackgroundResource(R.mipmap.pin1);
            start2.setBackgroundResource(R.mipmap.pin2);
            start3.setBackgroundResource(R.mipmap.pin2);
            start4.setBackgroundResource(R.mipmap.pin2);
            start5.setBackgroundResource(R.mipmap.pin2);
            num = "1";
            break;
        case R.id.start2:
            start1.setBackgroundResource(R.mipmap.pin1);
            start2.setBackgroundResource(R.mipmap.pin1);
            start3.setBackgroundResource(R.mipmap.pin2);
            start4.setBackgroundResource(R.mipmap.pin2);
            start5.setBackgroundResource(R.mipmap.pin2);
            num = "2";
            break;
        case R.id.start3:
                    start1.setBackgroundResource(R.mipmap.pin1);
            start2.setBackgroundResource(R.mipmap.pin1);
            start3.setBackgroundResource(R.mipmap.pin1);
            start4.setBackgroundResource(R.mipmap.pin2);
            start5.setBackgroundResource(R.mipmap.pin2);
            num = "3";
            break;
        case R.id.start4:
            start1.setBackgroundResource(R.mipmap.pin1);
            start2.setBackgroundResource(R.mipmap.pin1);
            start3.setBackgroundResource(R.mipmap.pin1);
            start4.setBackgroundResource(R.mipmap.pin1);
            start5.setBackgroundResource(R.mipmap.pin2);
            num = "4";
            break;
        case R.id.start5:
            start1.setBackgroundResource(R.mipmap.pin1);
            start2.setBackgroundResource(R.mipmap.pin1);
            start3.setBackgroundResource(R.mipmap.pin1);
            start4.setBackgroundResource(R.mipmap.pin1);
            start5.setBackgroundResource(R.mipmap.pin1);
            num = "5";
            break;
    }
    }
    /**
     * Loads the order shown on this screen. Only a response with code 200 changes the views. Any
     * other code is ignored without a message, and a malformed body or a missing "code" or "data"
     * key only prints a stack trace.
     */
    void getUserOrderInfo() {
        Log.d("ssssssssss", "https://api.tutoring.example/api/Order/getUserOrderInfov2");
        // Volley delivers both listeners on the main thread, which is why the response handler can
        // set text and start the image load directly.
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.tutoring.example/api/Order/getUserOrderInfov2",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The activity may already be closed when the answer arrives; returning
                        // here keeps the handler from touching its views and from calling
                        // Glide.with, which rejects a destroyed activity.
                        if (isFinishing() || isDestroyed()) return;
                        Log.d("ssssssssss", response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                orderInfoBean = JSON.parseObject(jsonObject2.toString(), OrderInfoBean.class);
                                nickname.setText(orderInfoBean.getNickname());
                                // The teaching date and the start–end value are joined with no
                                // separator between them.
                                data.setText(orderInfoBean.getTeaching_date()+orderInfoBean.getStaEndDate());
                                // The avatar is cropped to a circle. Glide is bound to this
                                // activity, so a load still running when it is destroyed is dropped.
                                Glide.with(PinActivity.this)
                                    .load(orderInfoBean.getTx())
                                        .transform(new CircleCrop())
                                    .into(head);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed load is only logged: the views keep their layout defaults, and rating
                // and submitting still work because orderPf does not depend on this response.
                Log.e("Response", volleyError.getMessage(), volleyError);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                // The order id comes from the "orderid" extra of the launching intent, as in orderPf.
                params.put("order_id", getIntent().getStringExtra("orderid"));
                return params;

            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Sends the rating. Code 200 shows a success toast and finishes the activity; any other code
     * shows the server's "msg" text; a network or HTTP failure shows a "try again later" toast. A
     * body that is not JSON, or that lacks "code", only prints a stack trace and shows nothing.
     */
    void orderPf() {
        Log.d("ssssssssss", "https://api.tutoring.example/api/Order/orderPf");
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.tutoring.example/api/Order/orderPf",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.makeText(getApplicationContext(),"提交成功");
                                finish();
                            }
                            else
                            {
                                // If the body has no "msg" key, getString throws, and the catch
                                // below prints it, so the user sees no toast.
                                ToastUtil.makeText(getApplicationContext(),jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Response", volleyError.getMessage(), volleyError);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                // num is read when the body is built, so it carries whichever star was tapped last
                // before the request went out.
                params.put("num", num);
                // The intent's order id: known before (or without) getUserOrderInfo's answer.
                params.put("order_id", getIntent().getStringExtra("orderid"));
                // log the request without the session token
                Map<String, String> loggedParams = new HashMap<String, String>(params);
                loggedParams.remove("token");
                Log.e("sssssssssssssssssssss",loggedParams.toString());
                return params;

            }
        };
        requestQueue.add(stringRequest);
    }
}
