/*
 * Shows one order's details, fetched by the order id in the intent extra "orderid", and lets the
 * user either complete the order while a countdown runs or rate it with five star images,
 * depending on the order's status. onCreate binds the views and sends getUserOrderInfo. Its
 * response handler fills orderInfoBean, draws the screen, and attaches a handler to the bottom
 * button that calls confirmOrder or orderPf. Both of those read the order id from orderInfoBean,
 * and orderPf also sends the rating kept in num by onClick. startCountDown keeps countDownTimer,
 * which the response handler and onDestroy cancel.
 */
package com.brilevia.lexiang.student.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class SorderInfoActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout fan;
    private ImageView bai,head;
    private TextView nickname,data,stucardid,career,areas,phone,wchat,company,introduce,time,comit;
    private RecyclerView teachingName,subjectName;
    private ImageView start1,start2,start3,start4,start5;
    /**
     * Rating picked by tapping a star, stored as the string "1" to "5" and posted as "num" by
     * orderPf; "0" means no star has been tapped, and the rating button then shows a toast instead
     * of sending.
     */
    private String num="0";
    /**
     * Starts as an empty bean and is replaced by the parsed "data" object of the detail response;
     * confirmOrder and orderPf take the order id from whatever bean is held when they build their
     * parameters.
     */
    private OrderInfoBean orderInfoBean=new OrderInfoBean();
    private LinearLayout start;
    /**
     * Kept as a field so the response handler can cancel a previous timer before starting another,
     * and so onDestroy can stop it.
     */
    private CountDownTimer countDownTimer; // 倒计时器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_order_info);
        fan = findViewById(R.id.fan);
        bai =findViewById(R.id.bai);
        nickname =findViewById(R.id.nickname);
        teachingName = findViewById(R.id.teaching_name);

        head = findViewById(R.id.head);
        subjectName =findViewById(R.id.subject_name);
        data =findViewById(R.id.data);
        stucardid =findViewById(R.id.stucardid);
        career =findViewById(R.id.career);
        areas =findViewById(R.id.areas);
        phone =findViewById(R.id.phone);
        wchat =findViewById(R.id.wchat);
        company =findViewById(R.id.company);
        introduce =findViewById(R.id.introduce);
        time = findViewById(R.id.time);
        comit =findViewById(R.id.comit);

        start1 =findViewById(R.id.start1);
        start2 =findViewById(R.id.start2);
        start3 =findViewById(R.id.start3);
        start4 =findViewById(R.id.start4);
        start5 =findViewById(R.id.start5);
        start = findViewById(R.id.start);

        // All five stars share this activity's onClick, which tells them apart by view id.
        start1.setOnClickListener(this);
        start2.setOnClickListener(this);
        start3.setOnClickListener(this);
        start4.setOnClickListener(this);
        start5.setOnClickListener(this);
        // The fan view closes this screen.
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sent only after every view is bound, because the response handler writes straight into
        // these fields.
        getUserOrderInfo();
    }


    /**
     * Tapping star i shows stars 1 to i with pin1 and the rest with pin2, then sets num to i. For
     * example, start3 gives pin1, pin1, pin1, pin2, pin2 and num "3". Nothing is sent here; the
     * choice takes effect only when the rating button is tapped. A tap also overrides the stars
     * drawn from the server's score.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start1:
                start1.setBackgroundResource(R.mipmap.pin1);
                start2.setBackgroundResource(R.mipmap.pin2);
                start3.setBackgroundResource(R.mipmap.pin2);
                start4.setBackgroundResource(R.mipmap.pin2);
                start5.setBackgroundResource(R.mipmap.pin2);
                num="1";
                break;
            case R.id.start2:
                start1.setBackgroundResource(R.mipmap.pin1);
                start2.setBackgroundResource(R.mipmap.pin1);
                start3.setBackgroundResource(R.mipmap.pin2);
                start4.setBackgroundResource(R.mipmap.pin2);
                start5.setBackgroundResource(R.mipmap.pin2);
                num="2";
                break;
            case R.id.start3:
                start1.setBackgroundResource(R.mipmap.pin1);
                start2.setBackgroundResource(R.mipmap.pin1);
                start3.setBackgroundResource(R.mipmap.pin1);
                start4.setBackgroundResource(R.mipmap.pin2);
                start5.setBackgroundResource(R.mipmap.pin2);
                num="3";
                break;
            case R.id.start4:
                start1.setBackgroundResource(R.mipmap.pin1);
                start2.setBackgroundResource(R.mipmap.pin1);
                start3.setBackgroundResource(R.mipmap.pin1);
                start4.setBackgroundResource(R.mipmap.pin1);
                start5.setBackgroundResource(R.mipmap.pin2);
                num="4";
                break;
            case R.id.start5:
                start1.setBackgroundResource(R.mipmap.pin1);
                start2.setBackgroundResource(R.mipmap.pin1);
                start3.setBackgroundResource(R.mipmap.pin1);
                start4.setBackgroundResource(R.mipmap.pin1);
                start5.setBackgroundResource(R.mipmap.pin1);
                num="5";
                break;
        }
    }
    /**
     * Posts token, uid and order_id. Only a reply whose "code" is 200 changes the screen: it fills
     * the text fields, avatar and two tag lists, sets the button and star row by status, then
     * draws the stored score. Any other code leaves the screen as laid out.
     */
    void getUserOrderInfo()
    {
        String url= "https://api.tutoring.example/api/Order/getUserOrderInfov2";
        Log.d("ssssssssss",url );
        // Uses the queue shared through App rather than creating a queue per request.
        RequestQueue mQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The reply can arrive after the user has left. Returning early keeps the
                        // handler from touching views or starting a Glide load for an activity
                        // that is finishing or destroyed.
                        if (isFinishing() || isDestroyed()) return;
                        Log.d("ssssssssss", s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code")==200) {
                                // The "data" object is turned back into text and parsed by
                                // fastjson into the bean, so field names in the reply must match
                                // the bean's properties.
                                orderInfoBean=JSON.parseObject(jsonObject.getJSONObject("data").toString(),OrderInfoBean.class);
                                nickname.setText(orderInfoBean.getNickname());
                                stucardid.setText(orderInfoBean.getCourse_cadr());
                                career.setText(orderInfoBean.getCareer());
                                // Area and address are joined with no separator.
                                areas.setText(orderInfoBean.getAreas()+orderInfoBean.getAddress());
                                company.setText(orderInfoBean.getCompany());
                                introduce.setText(orderInfoBean.getIntroduce());
                                data.setText(orderInfoBean.getTeaching_date());
                                phone.setText(orderInfoBean.getPhone());
                                wchat.setText(orderInfoBean.getWechat());
                                // The avatar URL comes from getTx and is cropped to a circle
                                // before it goes into head.
                                Glide.with(SorderInfoActivity.this).load(orderInfoBean.getTx()).transform(new CircleCrop()).into(head);
                                // Teaching names and subject names each show as a horizontal row
                                // of tags. The adapter and layout manager are both required before
                                // the RecyclerView lays out any item.
                                MyAdapter3 mAdapter3=new MyAdapter3(orderInfoBean.getTeaching_name());
                                teachingName.setAdapter(mAdapter3);
                                teachingName.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL, false));
                                MyAdapter4 mAdapter4=new MyAdapter4(orderInfoBean.getSubject_name());
                                subjectName.setAdapter(mAdapter4);
                                subjectName.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL, false));
                                // Status "1": the star row is hidden, the button completes the
                                // order, and time shows the remaining time.
                                if(orderInfoBean.getStatus().equals("1"))
                                {
                                    comit.setVisibility(View.VISIBLE);
                                    start.setVisibility(View.GONE);
                                    comit.setText("完成订单");
                                    // getTime holds seconds as a string. For example, "3725"
                                    // becomes 3,725,000 ms and the first tick shows 01:02:05. "0"
                                    // goes straight to the expired text.
                                    if(!(orderInfoBean.getTime().equals("0")))
                                    {
                                        // Cancelling first stops a timer from an earlier reply
                                        // from writing to time alongside the new one.
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                        long leftT = Long.parseLong(orderInfoBean.getTime());
                                        long times = leftT * 1000L;
                                        startCountDown(times);
                                    }
                                    else
                                    {
                                        // Zero makes startCountDown show the end text at once
                                        // without creating a timer.
                                        startCountDown(0);
                                    }
                                    comit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The button is wired only inside this successful
                                            // response, so confirmOrder always runs after
                                            // orderInfoBean has been filled.
                                            confirmOrder();
                                        }
                                    });
                                }
                                else if(orderInfoBean.getStatus().equals("2"))
                                {
                                    // Status "2": time shows the end time in a larger font and the
                                    // button submits a rating. The button is hidden when getPf is
                                    // "1", and the star row is shown so a score can be picked.
                                    time.setText(orderInfoBean.getEnd_time());
                                    time.setTextSize(17);
                                    comit.setText("评价订单");
                                    if(orderInfoBean.getPf().equals("1")) {
                                        comit.setVisibility(View.GONE);
                                    }
                                    else {
                                        comit.setVisibility(View.VISIBLE);
                                    }
                                    start.setVisibility(View.VISIBLE);
                                    comit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // num is still "0" until a star is tapped, so the user
                                            // is asked to rate instead of being sent an empty
                                            // score.
                                            if (num.equals("0")) {
                                                ToastUtil.makeText(getApplicationContext(), "请对该订单评分");
                                            } else {
                                                orderPf();
                                            }
                                        }
                                    });
                                }
                                else if(orderInfoBean.getStatus().equals("3"))
                                {
                                    // Status "3" hides both the button and the star row. Status
                                    // values other than "1", "2" and "3" leave the visibility from
                                    // the layout unchanged.
                                    comit.setVisibility(View.GONE);
                                    start.setVisibility(View.GONE);
                                }
                                // Runs for every status. When getPf is "0", all five stars show
                                // pin2. Otherwise the score string is parsed and rounded half up,
                                // so "3.5" gives 4 lit stars and "2.4" gives 2.
                                if(orderInfoBean.getPf().equals("0")) {
                                    start1.setBackgroundResource(R.mipmap.pin2);
                                    start2.setBackgroundResource(R.mipmap.pin2);
                                    start3.setBackgroundResource(R.mipmap.pin2);
                                    start4.setBackgroundResource(R.mipmap.pin2);
                                    start5.setBackgroundResource(R.mipmap.pin2);
                                }
                                else
                                {
                                    // A rounded value outside 0 to 5 matches no branch below, so
                                    // the star images stay as they were.
                                    double pfScore = Double.parseDouble(orderInfoBean.getScore());
                                    int roundedScore = (int) Math.round(pfScore);
                                    if (roundedScore == 0) {
                                        start1.setBackgroundResource(R.mipmap.pin2);
                                        start2.setBackgroundResource(R.mipmap.pin2);
                                        start3.setBackgroundResource(R.mipmap.pin2);
                                        start4.setBackgroundResource(R.mipmap.pin2);
                                        start5.setBackgroundResource(R.mipmap.pin2);
                                    } else if (roundedScore == 1) {
                                        start1.setBackgroundResource(R.mipmap.pin1);
                                        start2.setBackgroundResource(R.mipmap.pin2);
                                        start3.setBackgroundResource(R.mipmap.pin2);
                                        start4.setBackgroundResource(R.mipmap.pin2);
                                        start5.setBackgroundResource(R.mipmap.pin2);
                                    } else if (roundedScore == 2) {
                                        start1.setBackgroundResource(R.mipmap.pin1);
                                        start2.setBackgroundResource(R.mipmap.pin1);
                                        start3.setBackgroundResource(R.mipmap.pin2);
                                        start4.setBackgroundResource(R.mipmap.pin2);
                                        start5.setBackgroundResource(R.mipmap.pin2);
                                    } else if (roundedScore == 3) {
                                        start1.setBackgroundResource(R.mipmap.pin1);
                                        start2.setBackgroundResource(R.mipmap.pin1);
                                        start3.setBackgroundResource(R.mipmap.pin1);
                                        start4.setBackgroundResource(R.mipmap.pin2);
                                        start5.setBackgroundResource(R.mipmap.pin2);
                                    } else if (roundedScore == 4) {
                                        start1.setBackgroundResource(R.mipmap.pin1);
                                        start2.setBackgroundResource(R.mipmap.pin1);
                                        start3.setBackgroundResource(R.mipmap.pin1);
                                        start4.setBackgroundResource(R.mipmap.pin1);
                                        start5.setBackgroundResource(R.mipmap.pin2);
                                    } else if (roundedScore == 5) {
                                        start1.setBackgroundResource(R.mipmap.pin1);
                                        start2.setBackgroundResource(R.mipmap.pin1);
                                        start3.setBackgroundResource(R.mipmap.pin1);
                                        start4.setBackgroundResource(R.mipmap.pin1);
                                        start5.setBackgroundResource(R.mipmap.pin1);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Reached when the reply is not JSON or lacks "code" or "data"; the
                            // user gets a retry toast and the screen keeps its layout defaults.
                            e.printStackTrace();
                            ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP errors are only logged; the user sees no message.
                Log.e("Response", volleyError.getMessage(), volleyError);
            }
        })
        {
            //在这里设置需要post的参数
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body, so the intent extra and the
                // session values are read at send time.
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("token", App.getContext().getSessionid()) ;
                paramMap.put("uid", App.getContext().getId());
                paramMap.put("order_id",getIntent().getStringExtra("orderid"));
                Log.e("ssssssss","order_id=" + paramMap.get("order_id"));
                return paramMap;
            }
        };
        //添加StringRequest对象到RequestQueue
        mQueue.add(stringRequest);
    }
    /**
     * Shows each string of the array as one item_tec_title row. The count is the array length, and
     * the row's name view gets the string at that position.
     */
    public class MyAdapter3 extends RecyclerView.Adapter<MyAdapter3.MyViewHolder> {
        private String[] items;
        public MyAdapter3(String[] items) {
            this.items = items;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tec_title, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.textView.setText(items[position]);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        /**
         * Caches the row's name and view children so binding does not search the row again; only
         * textView is filled in onBindViewHolder.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            View view;

            public MyViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.name);
                view = itemView.findViewById(R.id.view);
            }
        }
    }
    /**
     * Same pattern as MyAdapter3, but it uses item_sub_title rows for subject names.
     */
    public class MyAdapter4 extends RecyclerView.Adapter<MyAdapter4.MyViewHolder> {
        private String[] items;
        public MyAdapter4(String[] items) {
            this.items = items;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_title, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.textView.setText(items[position]);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public MyViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.name);
            }
        }
    }

    /**
     * A positive time starts a timer that ticks every 1000 ms and writes the remaining time as
     * zero-padded hours, minutes and seconds. Zero or a negative time writes the end text
     * directly. Hours are not wrapped at 24, so 90,061,000 ms shows 25:01:01.
     */
    private void startCountDown(long leftTimeInMilliseconds) {
        if (leftTimeInMilliseconds > 0) {
            // 创建一个新的倒计时器
            countDownTimer = new CountDownTimer(leftTimeInMilliseconds, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新 TextView 中的时间字符串
                    long hours = millisUntilFinished / (1000 * 60 * 60);
                    // With 3,725,000 ms: hours = 1; the remainder of 125,000 gives minutes = 2;
                    // 3,725,000 % 60,000 = 5,000 gives seconds = 5, so the text is 01:02:05.
                    long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                    long seconds = (millisUntilFinished % (1000 * 60)) / 1000;
                    time.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                }

                @Override
                public void onFinish() {
                    // 倒计时结束时的操作
                    time.setText("时间已到");
                }
            };
            // The new timer is stored in countDownTimer before it starts, so a later reply or
            // onDestroy can cancel it.
            countDownTimer.start();
        } else {
            // 如果倒计时的时间已经结束，直接设置提示文本
            time.setText("时间已到");
        }
    }


    /**
     * Posts token, uid, the loaded order id and an empty ks_url. A reply with code 200 shows a
     * toast and closes the screen; any other code shows the server's "msg". Unparsable replies are
     * only printed, and network errors are only logged.
     */
    void confirmOrder()
    {
        String url = "https://api.tutoring.example/api/Order/end";
        Log.d("ssssssssss", url);
        RequestQueue mQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.makeText(getApplicationContext(), "订单完成");
                                finish();
                            } else {
                                ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Response", volleyError.getMessage(), volleyError);
            }
        }) {
            // 在这里设置需要 POST 的参数
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("token", App.getContext().getSessionid());
                paramMap.put("uid", App.getContext().getId());
                // The order id comes from the loaded bean rather than from the intent extra, so it
                // is the id the server returned in the detail reply.
                paramMap.put("order_id", orderInfoBean.getId());
                paramMap.put("ks_url", "");
                Log.e("sssssssssssssssssssss", "order_id=" + paramMap.get("order_id"));
                return paramMap;
            }
        };
        // 添加 StringRequest 到 RequestQueue
        mQueue.add(stringRequest);
    }
    /**
     * Submits the rating held in num for the loaded order. The reply is handled the same way as in
     * confirmOrder: toast and close on code 200, otherwise the server's "msg".
     */
    void orderPf()
    {
        String url = "https://api.tutoring.example/api/Order/orderPf";
        Log.d("ssssssssss", url);
        RequestQueue mQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.makeText(getApplicationContext(), "提交成功");
                                finish();
                            } else {
                                ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("Response", volleyError.getMessage(), volleyError);
            }
        }) {
            // 在这里设置需要 POST 的参数
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("token", App.getContext().getSessionid());
                paramMap.put("uid", App.getContext().getId());
                // num is read when Volley builds the body, so it reflects the last star tapped
                // before the button press.
                paramMap.put("num", num);
                paramMap.put("order_id", orderInfoBean.getId());
                Log.e("sssssssssssssssssssss", "order_id=" + paramMap.get("order_id") + " num=" + paramMap.get("num"));
                return paramMap;
            }
        };
        // 添加 StringRequest 到 RequestQueue
        mQueue.add(stringRequest);

    }
    @Override
    protected void onDestroy() {
        // 取消倒计时器
        super.onDestroy();
        // Stops the timer so its ticks and onFinish no longer write into time after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
