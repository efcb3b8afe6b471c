/*
 * Lists the user's own postings and lets each one be put on or taken off the shelf, edited or
 * deleted. The add button also opens a new posting. onResume calls courseList, which replaces the
 * shared list and notifies the adapter. The row buttons call postCourse, which calls courseList
 * again after a successful server answer, so the screen always redraws from server data. addIntent
 * picks the target form from the "stu" extra, for both adding and editing.
 */
package com.brilevia.lexiang.student.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.AddActivity;
import com.brilevia.lexiang.student.StudentAddActivity;
import com.brilevia.lexiang.student.my.bean.ZhaoPinBean;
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
 * 我的招聘：自己发布的课程（extra "stu" 为 "1"，老师）或需求（"2"，学生），可上架/下架、编辑、删除，
 * addinfo 添加。返回时在 onResume 刷新。
 */
public class ZhaoPinActivity extends AppCompatActivity {

    private LinearLayout fan;
    private TextView addinfo;
    private ListView listview;
    private List<ZhaoPinBean> list = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * This maps the day numbers "1" to "7" to labels by index n-1, so "3" reads weeks[2].
     */
    final String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_pin);
        fan = findViewById(R.id.fan);
        addinfo = findViewById(R.id.addinfo);
        listview = findViewById(R.id.listview);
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
                // Flag "1" opens the form in add mode. The edit button in each row sends flag "2"
                // together with the posting id.
                Intent intent = addIntent();
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
    }

    // 老师发布课程用 AddActivity，学生发布需求用 StudentAddActivity
    private Intent addIntent() {
        // Only a "stu" extra equal to "1" selects AddActivity. Any other value, or no extra at
        // all, selects StudentAddActivity. Calling "1".equals means a missing (null) extra cannot
        // throw here.
        return new Intent(this, "1".equals(getIntent().getStringExtra("stu")) ? AddActivity.class : StudentAddActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, which picks up anything added or edited in
        // the form screens.
        courseList();
    }

    void courseList() {
        String url = "https://api.campus.example/api/Course/courseList";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 200 replaces the rows. Otherwise the old rows stay and the
                    // server's msg is shown. A JSONException is printed and changes nothing.
                    if (jsonObject.getInt("code") == 200) {
                        list.clear();
                        list.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), ZhaoPinBean.class));
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.makeText(ZhaoPinActivity.this, jsonObject.getString("msg"));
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
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                // The request always sends type "1" and asks for page "0" with size "1000" in one
                // go.
                map.put("type", "1");
                map.put("page", "0");
                map.put("size", "1000");
                return map;
            }
        };
        queue.add(stringRequest);
    }

    // upStatus 与 delCourse 共用：成功时提示服务器的 msg 并刷新列表
    void postCourse(String url, String id, String status) {
        // A non-null status is sent for the shelf toggle. A null status leaves the key out, which
        // is how the delete call uses it.
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The msg is shown before the code is checked, so the user sees the server's
                    // message whether the call succeeded or not.
                    ToastUtil.makeText(ZhaoPinActivity.this, jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 200) {
                        // After success the whole list is reloaded instead of patching one row, so
                        // the status labels always come from the server.
                        courseList();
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
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                map.put("id", id);
                if (status != null) {
                    map.put("status", status);
                }
                return map;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Item ids are positions, and all reads go to the activity's list.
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
            TextView name, adress, week, status, upstatus, edit, delete;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            // Inflation and the seven view lookups happen only for a new row; a recycled row
            // reuses its ViewHolder.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_zhao_pin, null);
                viewHolder.name = view.findViewById(R.id.name);
                viewHolder.adress = view.findViewById(R.id.adress);
                viewHolder.week = view.findViewById(R.id.week);
                viewHolder.status = view.findViewById(R.id.status);
                viewHolder.upstatus = view.findViewById(R.id.upstatus);
                viewHolder.edit = view.findViewById(R.id.edit);
                viewHolder.delete = view.findViewById(R.id.delete);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The listeners below capture this bean and are set again on every getView call. A
            // recycled row therefore never keeps the click handlers of the posting it showed
            // before.
            ZhaoPinBean bean = list.get(i);
            StringBuilder days = new StringBuilder();
            // Empty entries are skipped, and a comma goes only between labels that were added. For
            // example ["1","","3"] gives weeks[0] + "," + weeks[2].
            for (String d : bean.getDay()) {
                if (!d.equals("")) {
                    days.append(days.length() > 0 ? "," : "").append(weeks[Integer.parseInt(d) - 1]);
                }
            }
            // Only status "1" counts as on the shelf. Any other value, including null, is treated
            // as off.
            boolean on = "1".equals(bean.getStatus());
            viewHolder.name.setText(TextUtils.join(",", bean.getSubject_name()));
            // The areas and address are joined with no separator between them.
            viewHolder.adress.setText(bean.getAreas() + bean.getAddress());
            viewHolder.week.setText(days.toString());
            viewHolder.status.setText(on ? "已上架" : "已下架");
            viewHolder.upstatus.setText(on ? "下架" : "上架");
            // The toggle always sends the opposite state: "0" for a posting that is on the shelf,
            // "1" for one that is off.
            viewHolder.upstatus.setOnClickListener(v -> postCourse("https://api.campus.example/api/Course/upStatus", bean.getId(), on ? "0" : "1"));
            viewHolder.edit.setOnClickListener(v -> {
                Intent intent = addIntent();
                intent.putExtra("flag", "2");
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            });
            // The delete only runs after the positive button in the dialog. The negative button
            // has a null listener, so it just closes the dialog.
            viewHolder.delete.setOnClickListener(v -> new AlertDialog.Builder(ZhaoPinActivity.this)
                    .setTitle("提示")
                    .setMessage("确定删除吗？")
                    .setPositiveButton("确定", (dialog, which) -> postCourse("https://api.campus.example/api/Course/delCourse", bean.getId(), null))
                    .setNegativeButton("取消", null)
                    .show());
            return view;
        }
    }
}
