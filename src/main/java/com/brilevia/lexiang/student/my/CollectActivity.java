/*
 * Favourites screen that loads saved rows on every onResume and shows them with the same row
 * binder as the home list. A response swaps the list reference, and the adapter always reads that
 * field, so notifyDataSetChanged is enough to show the new rows. A tap opens a course or a booking
 * detail screen, depending on the row's is_stu value.
 */
package com.brilevia.lexiang.student.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.home.JZhaoInfoActivity;
import com.brilevia.lexiang.student.home.BaseHomeActivity;
import com.brilevia.lexiang.student.home.ZhaoInfoActivity;
import com.brilevia.lexiang.student.home.bean.HomeInfoBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.URLUtil1;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//我的收藏（老师、学生共用）
public class CollectActivity extends AppCompatActivity {
    private LinearLayout fan;
    private ListView listview;
    /**
     * Replaced by a new list on each successful response rather than changed in place; it starts
     * empty, so the first draw shows no rows.
     */
    private List<HomeInfoBean> list = new ArrayList<>();
    /**
     * Built when the field is set, so it exists before onCreate attaches it to the ListView.
     */
    private MyAdapter adapter = new MyAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        fan = findViewById(R.id.fan);
        listview = findViewById(R.id.listview);
        listview.setAdapter(adapter);

        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //老师的课程 → ZhaoInfoActivity，学生的预约 → JZhaoInfoActivity
                Intent intent = new Intent(CollectActivity.this, "1".equals(list.get(position).getIs_stu())
                        ? ZhaoInfoActivity.class : JZhaoInfoActivity.class);
                // Only the row's id is passed on; the detail screen loads everything else itself.
                intent.putExtra("flag", "1");
                intent.putExtra("orderid", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here shows changes made on a detail screen as soon as the user comes back.
        getCollect();
    }

    void getCollect() {
        Log.d("ssssssssss", URLUtil1.getCollect);
        StringRequest request = new StringRequest(Request.Method.POST, URLUtil1.getCollect,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-200 code is dropped silently, so the list shown before stays
                            // on screen.
                            if (jsonObject.getInt("code") == 200) {
                                list = JSON.parseArray(jsonObject.getJSONArray("data").toString(), HomeInfoBean.class);
                                // MyAdapter reads the outer list field on every call, so it sees
                                // the new reference without being rebuilt.
                                adapter.notifyDataSetChanged();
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
                // One request of page "1" and size "100"; rows past the first 100 are never
                // requested.
                params.put("page", "1");
                params.put("size", "100");
                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }

    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Passing parent with false keeps the layout params from item_home without
                // attaching the view twice.
                convertView = LayoutInflater.from(CollectActivity.this).inflate(R.layout.item_home, parent, false);
            }
            // Shared with the home list, so favourites look exactly like home rows.
            BaseHomeActivity.bindRow(convertView, list.get(position));
            return convertView;
        }
    }
}
