/*
 * Shows the signed-in user's student cards in a list and opens the add/edit screen for them.
 * onCreate wires the back button, the add button and the row clicks, and attaches an adapter that
 * reads the shared list. onResume calls stuCardList every time the screen comes to the front, so
 * changes made in StudentAddInfoActivity show up on return. A successful response clears and
 * refills that same list and then notifies the adapter. The add button opens the form with flag
 * "1"; a row click opens it with flag "2" and the row's bean as the "info" extra.
 */
package com.brilevia.lexiang.student.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.brilevia.lexiang.student.my.bean.StudentInfoBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生信息（学生卡片）列表：addinfo 添加（flag "1"），点一行编辑（flag "2" 与 info）。返回时在 onResume 刷新。
 */
public class StudentInfoActivity extends AppCompatActivity {

    private LinearLayout fan;
    private TextView addinfo;
    private ListView listview;
    /**
     * The adapter, the row-click handler and the network callback all read this one list. It is
     * cleared and refilled in place, never replaced, so the adapter always sees the current rows.
     */
    private List<StudentInfoBean> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        fan = findViewById(R.id.fan);
        addinfo = findViewById(R.id.addinfo);
        listview = findViewById(R.id.listview);
        // The adapter is attached before any data arrives, so getCount returns 0 and the list is
        // empty until the first successful response.
        adapter = new MyAdapter();
        listview.setAdapter(adapter);
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentInfoActivity.this, StudentAddInfoActivity.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
        // The position indexes list directly. This matches what is on screen because the adapter's
        // getCount and getView read the same list.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(StudentInfoActivity.this, StudentAddInfoActivity.class);
            intent.putExtra("flag", "2");
            // The whole bean can go into the extra because StudentInfoBean implements
            // Serializable.
            intent.putExtra("info", list.get(position));
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first start right after onCreate, so no separate initial load is
        // needed.
        stuCardList();
    }

    void stuCardList() {
        String url = "https://api.coursecard.example/api/Course/stuCardList";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        // The form fields come from the getParams override below. Volley calls it when it builds
        // the POST body, not at construction time.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 200 replaces the rows. Any other code keeps the old rows and shows
                    // the server's msg. A missing key throws JSONException, which is printed and
                    // also leaves the list unchanged.
                    if (jsonObject.getInt("code") == 200) {
                        list.clear();
                        // fastjson turns the data array into beans by field name. The order clear,
                        // then addAll, then notifyDataSetChanged lets the adapter redraw once with
                        // the complete new set.
                        list.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), StudentInfoBean.class));
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.makeText(StudentInfoActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only logged, so the screen keeps whatever rows it showed
                // before.
                Log.e("Response", error.getMessage(), error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                // The request asks for page "0" with size "100", and this screen never asks for
                // another page.
                map.put("page", "0");
                map.put("size", "100");
                return map;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Item ids are simply the positions, and every getter reads the activity's list.
     */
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

        class ViewHolder {
            TextView name, sex, phone;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            // A fresh row is inflated and its three TextViews cached in a ViewHolder tag only when
            // there is no recycled view; recycled rows reuse the cached lookups.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_student_info, null);
                viewHolder.name = view.findViewById(R.id.name);
                viewHolder.sex = view.findViewById(R.id.sex);
                viewHolder.phone = view.findViewById(R.id.phone);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.name.setText(list.get(i).getName());
            // A sex value of "1" shows the male label, and every other value shows the female
            // label.
            viewHolder.sex.setText(list.get(i).getSex().equals("1") ? "男" : "女");
            // The contact and phone are joined by one space, for example contacts "A" and phone
            // "123" give "A 123". A null part prints as "null" through string concatenation.
            viewHolder.phone.setText(list.get(i).getContacts() + " " + list.get(i).getPhone());
            return view;
        }
    }
}
