/*
 * One ListView is shared by both tabs, and the type field decides which list and adapter it shows.
 * Each tab change and each onResume runs select, which repaints the tab markers and sends that
 * tab's request. Each response fills its own list but sets its adapter only if its tab is still
 * selected. Row taps do something only on the refund tab.
 */
package com.brilevia.lexiang.student.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.my.TxListActivity;
import com.brilevia.lexiang.student.my.bean.KeInfoBean;
import com.brilevia.lexiang.student.my.bean.TuikuanBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.brilevia.lexiang.util.URLUtil1;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Course-card records. Tab 1 lists the recharges (ledger rows of type "1" from getCourseCadr), tab 2 the
 * refunds from tuiKuanList. The "type" extra uses the ledger codes of StuMoneyActivity: "1" opens tab 1,
 * "4" opens tab 2. A refund row opens TkActivity with the record as the "tx" extra.
 */
public class BalanceActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout fan;
    private ListView listview;
    private TextView tab1, tab2;
    private View view1, view2;
    /**
     * Holds either "1" or "4"; anything other than "4" is treated as the recharge tab by select.
     */
    private String type = "1";
    /**
     * Recharge rows, read by MyAdapter.
     */
    private List<KeInfoBean> list = new ArrayList<>();
    /**
     * Refund rows, passed to TxAdapter and indexed by row position on tap.
     */
    private List<TuikuanBean> list1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        fan = findViewById(R.id.fan);
        listview = findViewById(R.id.listview);
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        // Only an exact "4" switches the start tab; a missing or unknown extra leaves tab 1. The
        // list loads later in onResume, not here.
        if ("4".equals(getIntent().getStringExtra("type"))) {
            type = "4";
        }
        fan.setOnClickListener(this);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // On the recharge tab a tap does nothing, since those rows have no detail screen.
                if (type.equals("4")) {
                    Intent intent = new Intent(BalanceActivity.this, TkActivity.class);
                    // Position i indexes list1 directly; this holds because the refund tab's
                    // adapter is built on list1.
                    intent.putExtra("tx", list1.get(i));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                type = "1";
                // Setting type before select matters, because select and the response handlers
                // both read it.
                select();
                break;
            case R.id.tab2:
                type = "4";
                select();
                break;
            case R.id.fan:
                finish();
                break;
        }
    }

    /** Marks the current tab and loads its records. */
    void select() {
        // Green marks the active tab and dark grey the other; the underline views follow the same
        // rule.
        tab1.setTextColor(Color.parseColor(type.equals("1") ? "#21BF57" : "#333333"));
        tab2.setTextColor(Color.parseColor(type.equals("4") ? "#21BF57" : "#333333"));
        view1.setVisibility(type.equals("1") ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(type.equals("4") ? View.VISIBLE : View.INVISIBLE);
        // Any type other than "4" falls through to the recharge request.
        if (type.equals("4")) {
            getTuiKuanList();
        } else {
            getCourseCadr();
        }
    }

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
                            // Any code other than 200 shows the server's msg text and leaves the
                            // old rows in place.
                            if (jsonObject.getInt("code") == 200) {
                                list.clear();
                                // Recharges arrive nested under data.data, whereas refunds arrive
                                // directly under data.
                                list.addAll(JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("data").toString(), KeInfoBean.class));
                                // A late answer for the other tab is not shown.
                                if (type.equals("1")) {
                                    listview.setAdapter(new MyAdapter());
                                }
                            } else {
                                ToastUtil.makeText(BalanceActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; the list keeps whatever it held
                            // before.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged, with no message shown to the user.
                        Log.e("Response", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(BalanceActivity.this).getRegistrationId());
                // Page "0" with size "1000" asks for every record in one response; there is no
                // paging beyond that.
                map.put("page", "0");
                map.put("size", "1000");
                // Ledger code "1" restricts the response to recharges.
                map.put("type", "1");
                return map;
            }
        };
        queue.add(stringRequest);
    }

    void getTuiKuanList() {
        String url = URLUtil1.tuiKuanList;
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
                                list1.clear();
                                // The list is cleared first, so repeated onResume calls replace
                                // the rows rather than append duplicates.
                                list1.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), TuikuanBean.class));
                                if (type.equals("4")) {
                                    // The four strings are the labels TxAdapter uses for this
                                    // screen's row title and its review, done and failed states.
                                    listview.setAdapter(new TxListActivity.TxAdapter(list1, "退款", "审核中", "已退款", "退款失败"));
                                }
                            } else {
                                ToastUtil.makeText(BalanceActivity.this, jsonObject.getString("msg"));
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
                map.put("device_token", PushAgent.getInstance(BalanceActivity.this).getRegistrationId());
                // The refund request sends no type filter, unlike the recharge request.
                map.put("page", "0");
                map.put("size", "1000");
                return map;
            }
        };
        queue.add(stringRequest);
    }

    /** Recharge rows, as StuMoneyActivity shows ledger rows of type "1". */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // A recycled view is reused, and every field is rewritten below, so no stale text
                // carries over.
                view = getLayoutInflater().inflate(R.layout.item_stu_kechen, null);
            }
            ((TextView) view.findViewById(R.id.name)).setText("充值课程卡");
            ((TextView) view.findViewById(R.id.data)).setText(list.get(i).getCreate_time());
            ((TextView) view.findViewById(R.id.delete)).setText("+" + list.get(i).getNum() + "张");
            return view;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because select also sends the request, the data reloads on the first display and again
        // on each return from TkActivity.
        select();
    }
}
