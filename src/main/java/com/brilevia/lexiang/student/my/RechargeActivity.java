/*
 * Lets a student choose or type a number of course cards, shows the amount due, and buys the cards
 * through Alipay or WeChat Pay. On creation it fetches the card options from getMoneyCard into a
 * horizontal list. Tapping an item copies its card number into the input field, and a text watcher
 * keeps the displayed amount in step with that field. The confirm button calls getOrder, which
 * sends the field text and the chosen payment type, then passes the server's order data to pay or
 * pay1 according to that type. Both payment methods run on a worker thread, and the Alipay result
 * returns to the main thread through mHandler, which closes the screen on success.
 */
package com.brilevia.lexiang.student.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.my.bean.KechengBean;
import com.brilevia.lexiang.student.my.bean.WeiBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.PayResult;
import com.brilevia.lexiang.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields are shared by the click handlers, the network callbacks and the payment threads.
 * type picks the payment path, list backs the card list, and weiBean holds the last parsed WeChat
 * order.
 */
public class RechargeActivity extends AppCompatActivity {


    private LinearLayout fan;
    private EditText sum;
    private TextView yuan;
    private RecyclerView recyclerView;
    private RelativeLayout lvzhi, lvwei;
    /**
     * Card options returned by getMoneyCard. addAll appends, so each successful response adds to
     * whatever is already here.
     */
    private List<KechengBean> list = new ArrayList<>();
    private ImageView zhi, imgzhi, wei, imgwei;
    /**
     * Payment channel that is both sent to the server and used to pick the payment path: "2" goes
     * to pay through Alipay's PayTask, and "1" goes to pay1 through the WeChat API. It starts as
     * "2" to match the initial radio images.
     */
    private  String type = "2";
    private  TextView tvComin;

    /**
     * Static handle to the most recently created screen, set in onCreate and returned by
     * getInstance.
     */
    private static RechargeActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge);
        instance=this;

        fan = findViewById(R.id.fan);
        sum = findViewById(R.id.sum);
        yuan = findViewById(R.id.yuan);
        recyclerView = findViewById(R.id.recyclerView);
        lvzhi = findViewById(R.id.lvzhi);
        zhi = findViewById(R.id.zhi);
        imgzhi = findViewById(R.id.imgzhi);
        lvwei = findViewById(R.id.lvwei);
        wei = findViewById(R.id.wei);
        imgwei = findViewById(R.id.imgwei);
        tvComin = findViewById(R.id.tv_comin);
        // Resets to the Alipay option and paints the matching selected and unselected images, so
        // the state and the visuals agree from the start.
        type = "2";
        imgzhi.setBackgroundResource(R.mipmap.xuanzhong);
        imgwei.setBackgroundResource(R.mipmap.weixuan);
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each of the two options sets type and swaps the two images, so together they act as a
        // two-way radio group.
        lvzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                imgzhi.setBackgroundResource(R.mipmap.xuanzhong);
                imgwei.setBackgroundResource(R.mipmap.weixuan);
            }
        });
        lvwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                imgzhi.setBackgroundResource(R.mipmap.weixuan);
                imgwei.setBackgroundResource(R.mipmap.xuanzhong);
            }
        });

        tvComin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getParams reads the field and type when Volley builds the request body, not at
                // the moment of the click.
                getOrder();
            }
        });

        sum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field shows 0 and is never parsed.
                if (sum.getText().toString().equals("")) {
                    yuan.setText("0");
                } else if (sum.getText().toString().length() > 0) {
                    // The field takes digits only, of any length. The displayed amount is the count
                    // times 40, so "3" shows 120.
                    yuan.setText(new BigInteger(sum.getText().toString()).multiply(BigInteger.valueOf(40)) + "");
                }
            }
        });

        // Loads the card options once per creation. The list stays empty until that response
        // arrives.
        getMoneyCard();

    }
    /**
     * Returns null until a screen has been created.
     */
    public static RechargeActivity getInstance() {
        return instance;
    }

    /**
     * Adapter over the card options. Each row shows the card count and the price, and tapping a
     * row fills sum so the watcher recalculates the amount.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private List<KechengBean> items;

        public MyAdapter(List<KechengBean> items) {
            this.items = items;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stu_chong, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.num.setText(items.get(position).getNum() + "/张");
            holder.money.setText("售价" + items.get(position).getMoney() + "元");

            holder.lv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Writing the field fires the TextWatcher, so yuan updates without extra code
                    // here. position is the one captured when this row was bound.
                    sum.setText(items.get(position).getNum());
                }
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Holds the three views found once per inflated row, so binding does no lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView num, money;
            LinearLayout lv;


            public MyViewHolder(View view) {
                super(view);

                num = view.findViewById(R.id.num);
                money = view.findViewById(R.id.money);
                lv = view.findViewById(R.id.lv);

            }

        }
    }


    /**
     * POSTs the session token, user id and push registration id with page 0 and size 10. On code
     * 200 it appends the data array to list and installs a new adapter. Any other code, a parse
     * error or a network failure leaves the list as it was and only writes a log entry.
     */
    void getMoneyCard() {
        Log.d("ssssssssss", "https://api.campus.example/api/Apicurl/getMoneyCard");
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.campus.example/api/Apicurl/getMoneyCard",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getInt("code") == 200) {


                                // fastjson maps each element of data onto a KechengBean. A missing
                                // data array throws JSONException and ends in the catch below.
                                list.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), KechengBean.class));

                                MyAdapter adapter = new MyAdapter(list);
                                recyclerView.setAdapter(adapter);
                                // Cards are laid out in a single horizontal row.
                                recyclerView.setLayoutManager(new LinearLayoutManager(RechargeActivity.this, LinearLayoutManager.HORIZONTAL, false));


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
                params.put("page", "0");
                params.put("size", "10");

                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }

    /**
     * POSTs the field text as money_card_id, together with the payment type and a fixed
     * purchase_type of "2". On code 200 the data field is the order. For Alipay it is passed on as
     * a raw string, and for WeChat it is first parsed into WeiBean. A non-200 code shows the
     * server's msg, and malformed JSON shows a generic retry message.
     */
    void getOrder() {
        Log.d("ssssssssss", "https://api.campus.example/api/Order/getOrder");
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.campus.example/api/Order/getOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getInt("code") == 200) {


                                String orderInfo = jsonObject.getString("data");


                                // Only the values "2" and "1" lead to a payment. Any other value
                                // of type leaves a successful reply unused.
                                if (type.equals("2")) {
                                    pay(orderInfo);
                                } else if (type.equals("1")) {
                                    weiBean = JSON.parseObject(orderInfo, WeiBean.class);

                                    pay1(weiBean);
                                }


                            } else {
                                ToastUtil.makeText(RechargeActivity.this, jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.makeText(RechargeActivity.this, "请求失败，请稍后重试");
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
                // An empty field sends an empty money_card_id. What happens next is decided by the
                // server's reply.
                params.put("money_card_id", sum.getText().toString());
                params.put("type", type);
                params.put("purchase_type", "2");

                // the session token is left out of the log
                Log.e("ssssssssssss", "money_card_id=" + params.get("money_card_id") + ", type=" + params.get("type"));

                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }

    /**
     * Message code that marks an Alipay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The Handler is created in a field initializer while the activity is built on the main
     * thread. The no-argument constructor therefore binds it to the main looper, so handleMessage
     * may touch the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this,
                                "支付成功", Toast.LENGTH_SHORT).show();
                        // Only a successful payment closes the screen. On failure the user stays
                        // here and can try again.
                        finish();
                    } else {
                        Toast.makeText(RechargeActivity.this,
                                "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is sent
     * back through mHandler instead of being handled on that thread.
     */
    public void pay(final String orderInfo){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private IWXAPI api;

    /**
     * Registers the app id carried by the order with the WeChat API, then sends a PayReq built
     * field by field from weiBean. packageValue is the fixed "Sign=WXPay". This method neither
     * waits for nor reads the payment result.
     */
    public void pay1(final WeiBean weiBean){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // api is kept in a field and replaced on every call.
                api = WXAPIFactory.createWXAPI(RechargeActivity.this.getApplicationContext(), null);
                api.registerApp(weiBean.getAppid());

                PayReq req = new PayReq();
                req.appId = weiBean.getAppid();
                req.partnerId = weiBean.getPartnerid();
                req.prepayId = weiBean.getPrepay_id();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = weiBean.getNonce_str();
                req.timeStamp = weiBean.getTimeStamp();
                req.sign = weiBean.getSign();

                Log.e("ssssssssssss", req.toString());

                api.sendReq(req);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Holds the last WeChat order parsed in getOrder. The initial empty bean is replaced before
     * pay1 receives it.
     */
    private WeiBean weiBean=new WeiBean();
}
