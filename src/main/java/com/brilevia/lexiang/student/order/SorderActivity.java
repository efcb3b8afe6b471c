/*
 * A Fragment that lists the student's orders, filtered by one of four tabs. A tab click sets
 * status, moves the single visible indicator and requests the list again. A successful response
 * refills list and attaches a new adapter over it, and a row click hands that order to open. The
 * list is refreshed on resume, when the fragment is shown again after being hidden, and on every
 * tab click. layout() and open() are protected, so a subclass can swap the layout and the row
 * action while keeping this loading logic.
 */
package com.brilevia.lexiang.student.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.order.bean.OrderInfoBean;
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
 * 订单（学生端）：全部 / 进行中 / 已完成 / 已取消，点击进入订单详情
 */
public class SorderActivity extends Fragment implements View.OnClickListener {
    private ListView listview;
    private TextView tab1, tab2, tab3, tab4;
    private View view1, view2, view3, view4;
    /**
     * Tab 1 leaves "0", the default shown first. Tabs 2 to 4 set "1" to "3", and getParams sends
     * the current value with each request.
     */
    private String status = "0";
    /**
     * This list is refilled in place, and both the row-click handler and each new adapter read
     * this same reference.
     */
    private List<OrderInfoBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Any layout returned by layout() must contain every id looked up below, because all of
        // them are used without null checks.
        View rootView = inflater.inflate(
                layout(), container, false);
        listview = rootView.findViewById(R.id.listview);
        tab1 = rootView.findViewById(R.id.tab1);
        tab2 = rootView.findViewById(R.id.tab2);
        tab3 = rootView.findViewById(R.id.tab3);
        tab4 = rootView.findViewById(R.id.tab4);
        view1 = rootView.findViewById(R.id.view1);
        view2 = rootView.findViewById(R.id.view2);
        view3 = rootView.findViewById(R.id.view3);
        view4 = rootView.findViewById(R.id.view4);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index reads list directly, not the adapter's getItem, which returns null.
                open(list.get(i));
            }
        });
        return rootView;
    }

    protected int layout() {
        return R.layout.activity_sorder;
    }

    /** A row opens the order's detail. */
    protected void open(OrderInfoBean order) {
        // Only the id travels, as the "orderid" extra, because OrderInfoBean is not Serializable.
        Intent intent = new Intent(getActivity(), SorderInfoActivity.class);
        intent.putExtra("orderid", order.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the four tabs register this listener. Each case just picks the filter value, and
        // the shared code below runs for all of them.
        switch (v.getId()) {
            case R.id.tab1:
                status = "0";
                break;
            case R.id.tab2:
                status = "1";
                break;
            case R.id.tab3:
                status = "2";
                break;
            case R.id.tab4:
                status = "3";
                break;
        }
        // Exactly one indicator is VISIBLE. INVISIBLE rather than GONE keeps each tab's space, so
        // the tab row does not shift.
        view1.setVisibility(status.equals("0") ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(status.equals("1") ? View.VISIBLE : View.INVISIBLE);
        view3.setVisibility(status.equals("2") ? View.VISIBLE : View.INVISIBLE);
        view4.setVisibility(status.equals("3") ? View.VISIBLE : View.INVISIBLE);
        getUserOrder();
    }

    /**
     * 获取用户订单
     */
    void getUserOrder() {
        String url = URLUtil.getUserOrder;
        Log.d("ssssssssss", url);
        // The request is only queued while the fragment is attached to an activity; otherwise the
        // call does nothing.
        if (isAdded()) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("ssssssssss", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("code") == 200) {
                                    list.clear();
                                    list.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), OrderInfoBean.class));
                                    // A new adapter over the same list is attached after every
                                    // successful load instead of notifying an existing one.
                                    listview.setAdapter(new MyAdapter(list));
                                } else {
                                    // On any code other than 200 the rows shown before stay, and
                                    // the server's msg is toasted.
                                    ToastUtil.makeText(getContext(), jsonObject.getString("msg"));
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
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("token", App.getContext().getSessionid());
                    params.put("uid", App.getContext().getId());
                    params.put("device_token", PushAgent.getInstance(getContext()).getRegistrationId());
                    // The current tab value is read when Volley builds the body, and the request
                    // asks for page "0" with size "1000".
                    params.put("status", status);
                    params.put("page", "0");
                    params.put("size", "1000");
                    return params;
                }
            };
            App.getQueue().add(stringRequest);
        }
    }

    /**
     * The adapter wraps the list passed in, which is the fragment's own list.
     */
    private class MyAdapter extends BaseAdapter {
        private List<OrderInfoBean> mList;

        MyAdapter(List<OrderInfoBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        class ViewHolder {
            TextView nickname;
            TextView status;
            TextView kemu;
            TextView data;
        }

        /**
         * getItem and getItemId are not used for clicks here, since the click handler reads the
         * fragment's list.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_order, null);
                viewHolder.nickname = view.findViewById(R.id.nickname);
                viewHolder.status = view.findViewById(R.id.status);
                viewHolder.kemu = view.findViewById(R.id.kemu);
                viewHolder.data = view.findViewById(R.id.data);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            OrderInfoBean bean = mList.get(i);
            viewHolder.nickname.setText(bean.getNickname());
            // Status "1", "2" and "3" map to in progress, completed and cancelled, the same codes
            // the tabs send as filters.
            if (bean.getStatus().equals("1")) {
                viewHolder.status.setText("进行中");
            } else if (bean.getStatus().equals("2")) {
                viewHolder.status.setText("已完成");
            } else if (bean.getStatus().equals("3")) {
                viewHolder.status.setText("已取消");
            }
            // Each array is joined with spaces, then the two results are joined with one more
            // space. For example ["A","B"] and ["C"] give "A B C".
            viewHolder.kemu.setText(TextUtils.join(" ", bean.getSubject_name()) + " " + TextUtils.join(" ", bean.getTeaching_name()));
            // The date and the staEndDate are concatenated with no separator.
            viewHolder.data.setText(bean.getTeaching_date() + bean.getStaEndDate());
            return view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also covers the first display, so no load happens in onCreateView.
        getUserOrder();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A Fragment that is hidden and then shown does not get onResume, so this branch refreshes
        // the list when it becomes visible again.
        if (!hidden) {
            getUserOrder();
        }
    }
}
