/*
 * Lists the user's withdrawal records, filtered by a tab. A tab's index becomes the status string.
 * select recolours the tabs and their underlines to match and calls getTxList, and onResume calls
 * select, so the list loads on first show and again on every return. getTxList fixes the status at
 * call time and drops answers for a tab that is no longer current. TxAdapter is a public nested
 * adapter that turns TuikuanBean records into rows, with its wording passed in as arguments.
 */
package com.brilevia.lexiang.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brilevia.lexiang.student.my.bean.TuikuanBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.brilevia.lexiang.util.URLUtil;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Withdrawal records from txList. Tabs: all ("0"), pending ("1"), done ("2"), failed ("3"); the tab's code
 * is sent as "status".
 */
public class TxListActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout fan;
    private ListView listview;
    /**
     * tabs and views are parallel arrays of four: index i is a tab and its underline, and i is
     * also the status code sent.
     */
    private TextView[] tabs;
    private View[] views;
    /**
     * "0" is the first tab, which onResume shows on first start.
     */
    private String status = "0";
    /**
     * The same list object is cleared and refilled on each answer and handed to a new adapter each
     * time.
     */
    private List<TuikuanBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_list);
        fan = findViewById(R.id.fan);
        listview = findViewById(R.id.listview);
        tabs = new TextView[]{findViewById(R.id.tab1), findViewById(R.id.tab2), findViewById(R.id.tab3), findViewById(R.id.tab4)};
        views = new View[]{findViewById(R.id.view1), findViewById(R.id.view2), findViewById(R.id.view3), findViewById(R.id.view4)};
        fan.setOnClickListener(this);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fan) {
            finish();
            return;
        }
        // Matches by view identity, so tapping the third tab (index 2) sets status "2" and
        // reloads.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                status = String.valueOf(i);
                select();
            }
        }
    }

    /** Marks the current tab and loads its records. */
    void select() {
        for (int i = 0; i < tabs.length; i++) {
            // status only ever holds "0" to "3", so exactly one index is on.
            boolean on = status.equals(String.valueOf(i));
            // The selected tab gets #21BF57 and the others #333333. Underlines use INVISIBLE
            // rather than GONE, so they keep their space and the tabs do not shift.
            tabs[i].setTextColor(Color.parseColor(on ? "#21BF57" : "#333333"));
            views[i].setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        }
        getTxList();
    }

    void getTxList() {
        // st captures status when the call is made. The listener and getParams both use it, so a
        // later tab change cannot alter what this request asks for or how its answer is judged.
        final String st = status;
        String url = URLUtil.txList;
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
                                // A late answer for another tab is not shown.
                                if (st.equals(status)) {
                                    list.clear();
                                    // The whole data array replaces the previous rows; there is no
                                    // appending across pages.
                                    list.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), TuikuanBean.class));
                                    listview.setAdapter(new TxAdapter(list, "提现", "审核中", "已到账", "提现失败"));
                                }
                            } else {
                                // Error codes toast msg even when the answer belongs to a tab the
                                // user has left.
                                ToastUtil.makeText(TxListActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged, and the list keeps its previous rows.
                        Log.e("Response", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(TxListActivity.this).getRegistrationId());
                map.put("status", st);
                map.put("page", "0");
                // Asks for up to 1000 records on page 0 in a single call.
                map.put("size", "1000");
                return map;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Rows of item_tx for withdrawal or refund records: "word" names the record (提现/退款), "labels" are the
     * texts of status "1", "2" and "3".
     */
    public static class TxAdapter extends BaseAdapter {
        private final List<TuikuanBean> list;
        private final String word;
        private final String[] labels;

        /**
         * The list is kept by reference. labels is read at indexes 0 to 2, so callers pass three
         * texts, one for each of statuses "1", "2" and "3".
         */
        public TxAdapter(List<TuikuanBean> list, String word, String... labels) {
            this.list = list;
            this.word = word;
            this.labels = labels;
        }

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
            // Recycled rows are reused; only a missing row is inflated.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tx, null);
            }
            // The name is word, then 课程卡, then the card count, then 张: with word 提现 and num 3 it
            // reads 提现课程卡3张.
            TuikuanBean bean = list.get(i);
            ((TextView) view.findViewById(R.id.name)).setText(word + "课程卡" + bean.getNum() + "张");
            ((TextView) view.findViewById(R.id.data)).setText(bean.getCreate_time());
            ((TextView) view.findViewById(R.id.money)).setText(bean.getMoney() + "元");
            TextView text = view.findViewById(R.id.status);
            // Status "1" shows labels[0], "2" labels[1] and "3" labels[2]; with this screen's
            // labels, "2" shows 已到账. Any other status sets no text on this call.
            if (bean.getStatus().equals("1")) {
                text.setText(labels[0]);
            } else if (bean.getStatus().equals("2")) {
                text.setText(labels[1]);
            } else if (bean.getStatus().equals("3")) {
                text.setText(labels[2]);
            }
            return view;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here, not in onCreate, and each return repeats it for the current
        // tab.
        select();
    }
}
