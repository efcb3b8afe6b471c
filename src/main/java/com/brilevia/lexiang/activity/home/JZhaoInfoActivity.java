/*
 * Detail screen for one student posting, seen from the teacher side. The flag extra picks the data
 * source: "1" loads by posting id and shows the contact button, while any other value loads by the
 * user id in the id extra. getInfo fills homeInfoBean and every view, and the collect and contact
 * actions both read that bean's id. Collecting reloads the page, and contacting opens the chat
 * screen and closes this one. MyAdapter renders the teaching and subject tag rows.
 */
package com.brilevia.lexiang.activity.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.brilevia.lexiang.student.chat.SchatInfoActivity;
import com.brilevia.lexiang.student.home.bean.HomeInfoBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.URLUtil1;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//找学生-学生发布的预约详情（ZhaoInfoActivity 的老师端）
public class JZhaoInfoActivity extends AppCompatActivity {
    private LinearLayout fan;
    private ImageView head, shoucang;
    private TextView nickname, stucardid, career, areas, introduce, data, comit;//名字、课程卡、职业、地区、介绍、上课时间、联系
    /**
     * Null until the first successful getInfo. addCollect and addMessage read its id, so they rely
     * on that load having finished.
     */
    private HomeInfoBean homeInfoBean;
    /**
     * Index 0 matches day "1", so each day string is parsed and reduced by one to look up its
     * name.
     */
    final String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private RecyclerView teachingName, subjectName;//教学内容、科目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzhao_info);
        fan = findViewById(R.id.fan);
        head = findViewById(R.id.head);
        shoucang = findViewById(R.id.shoucang);
        nickname = findViewById(R.id.nickname);
        teachingName = findViewById(R.id.teaching_name);
        subjectName = findViewById(R.id.subject_name);
        stucardid = findViewById(R.id.stucardid);
        career = findViewById(R.id.career);
        areas = findViewById(R.id.areas);
        introduce = findViewById(R.id.introduce);
        data = findViewById(R.id.data);
        comit = findViewById(R.id.comit);

        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加收藏
                addCollect();
            }
        });
        comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系学生
                addMessage();
            }
        });

        // The flag extra is expected on every launch; it is read here and again in getInfo.
        if (getIntent().getStringExtra("flag").equals("1")) {
            comit.setVisibility(View.VISIBLE);
        } else {
            comit.setVisibility(View.GONE);
        }
        getInfo();
    }

    //flag "1"：按预约 id（studentInfo）；否则按用户 id（coursenfoTo）
    void getInfo() {
        // Computed once and captured, so getParams, which Volley calls later, sends the same kind
        // of request that picked the URL.
        final boolean byOrder = getIntent().getStringExtra("flag").equals("1");
        String url = byOrder ? URLUtil1.studentInfo : URLUtil1.coursenfoTo;
        Log.d("ssssssssss", url);
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 200 updates the page; any other code leaves the previous
                            // contents in place.
                            if (jsonObject.getInt("code") == 200) {
                                homeInfoBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), HomeInfoBean.class);
                                nickname.setText(homeInfoBean.getNickname());
                                stucardid.setText(homeInfoBean.getCourse_cadr());
                                career.setText(homeInfoBean.getCareer());
                                // Area and street address are shown together, separated by one
                                // space.
                                areas.setText(homeInfoBean.getAreas() + " " + homeInfoBean.getAddress());
                                introduce.setText(homeInfoBean.getIntroduce());
                                String week_name = "";
                                // Builds a comma-joined list of weekday names, skipping empty
                                // entries. For example, days "1","","3" give 周一,周三.
                                for (int i = 0; i < homeInfoBean.getDay().length; i++) {
                                    if (!homeInfoBean.getDay()[i].equals("")) {
                                        week_name = week_name.equals("") ? weeks[Integer.parseInt(homeInfoBean.getDay()[i]) - 1]
                                                : week_name + "," + weeks[Integer.parseInt(homeInfoBean.getDay()[i]) - 1];
                                    }
                                }
                                data.setText(week_name);
                                Glide.with(JZhaoInfoActivity.this).load(homeInfoBean.getTx()).transform(new CircleCrop()).into(head);
                                //收藏标志 1收藏
                                shoucang.setBackgroundResource(homeInfoBean.getCollect().equals("1") ? R.mipmap.shoucang1 : R.mipmap.shoucang);
                                //教学内容
                                teachingName.setAdapter(new MyAdapter(homeInfoBean.getTeaching_name(), R.layout.item_tec_title));
                                // Each load installs new adapters with fresh arrays, so the reload
                                // after collecting rebuilds both tag rows.
                                teachingName.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                                //科目
                                subjectName.setAdapter(new MyAdapter(homeInfoBean.getSubject_name(), R.layout.item_sub_title));
                                subjectName.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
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
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", App.getContext().getSessionid());
                // By posting: the caller's own uid plus the order id. Otherwise the uid is the
                // other user's id from the intent.
                if (byOrder) {
                    map.put("uid", App.getContext().getId());
                    map.put("id", getIntent().getStringExtra("orderid"));
                } else {
                    map.put("uid", getIntent().getStringExtra("id"));
                }
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

    //联系学生：找到或建立会话后进入聊天
    void addMessage() {
        Log.d("ssssssssss", URLUtil1.addMessage);
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URLUtil1.addMessage,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 200) {
                                // The chat screen gets its conversation id and course from the
                                // reply, its title from the nickname shown here, and flag "1", the
                                // same value ChatActivity uses for the teacher side.
                                Intent i = new Intent(JZhaoInfoActivity.this, SchatInfoActivity.class);
                                i.putExtra("messageid", jsonObject.getJSONObject("data").getString("message_id"));
                                i.putExtra("course", jsonObject.getJSONObject("data").getString("course"));
                                i.putExtra("title", nickname.getText().toString());
                                i.putExtra("flag", "1");
                                startActivity(i);
                                // Finishing here means back from the chat skips this detail page.
                                finish();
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
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                // The posting's id from the loaded bean identifies which course the conversation
                // is about.
                map.put("course", homeInfoBean.getId());
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

    //添加收藏（再点一次取消）
    void addCollect() {
        Log.d("ssssssssss", URLUtil1.addCollect);
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URLUtil1.addCollect,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 200) {
                                // The icon is not flipped locally; the page reloads and draws the
                                // server's collect value, so a repeated tap shows whatever state
                                // the server now holds.
                                getInfo();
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
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                // Sent under the key course_id, unlike the course key that addMessage uses for the
                // same id.
                map.put("course_id", homeInfoBean.getId());
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

    //教学内容、科目标签
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        /**
         * Tag texts from the bean, shown one per item in the given layout.
         */
        private String[] items;
        private int layout;

        public MyAdapter(String[] items, int layout) {
            this.items = items;
            this.layout = layout;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, int i) {
            // The position indexes straight into the array, and getItemCount bounds it by the same
            // array's length.
            viewHolder.textView.setText(items[i]);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public MyViewHolder(View itemViewHolder) {
                super(itemViewHolder);
                // Both tag layouts must contain a TextView with id name, since the holder looks it
                // up the same way for each.
                textView = itemViewHolder.findViewById(R.id.name);
            }
        }
    }
}
