/*
 * Shows a profile screen that loads its data from one of two POST endpoints, picked by the "flag"
 * intent extra. On a code-200 reply it fills the text views, the joined day names, the round
 * avatar, the shoucang icon and two horizontal lists. Clicking shoucang posts addCollect and then
 * reloads the profile through the same branch. Clicking comit, which is visible only when flag is
 * "1", asks for confirmation, posts addMessage, opens SchatInfoActivity and closes this screen.
 * homeInfoBean is the shared state: the loaders write it, and addCollect and addMessage read its
 * id, so both need a profile to have loaded first.
 */
package com.brilevia.lexiang.student.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.brilevia.lexiang.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//找老师-个人资料（搜索结果）
public class ZhaoInfoActivity extends AppCompatActivity {
    //顶部bar：
    private LinearLayout fan;
    /**
     * head gets the avatar image through Glide. The background of shoucang reflects the collect
     * value of the last loaded profile, and clicking shoucang triggers addCollect.
     */
    private ImageView bai, head, shoucang;
    /**
     * data shows the joined weekday names built in the response handlers. comit is made visible
     * only in the flag "1" branch of onCreate.
     */
    private TextView nickname, stucardid, career, areas, company, introduce, data, comit, tec;//名字、学生卡号、职业、地区、单位、介绍、上课时间、预约听课
    /**
     * Holds the profile from the most recent code-200 response and is replaced on every reload.
     * addMessage and addCollect read getId() from it to build their request parameters.
     */
    private HomeInfoBean homeInfoBean;
    /**
     * Accumulates the comma-joined day names for one response. The handlers reset it first so that
     * a reload does not append onto the previous text.
     */
    private String week_name = "";
    /**
     * Maps a day number from the server to a name at index number minus one, so "1" gives 周一 and
     * "7" gives 周日.
     */
    final String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Both lists are filled with a new adapter and a horizontal LinearLayoutManager on each
     * successful load.
     */
    private RecyclerView teachingName, subjectName;//教学内容、科目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they would find no
        // views.
        setContentView(R.layout.activity_zhao_info);
        //顶部bar：
        fan = findViewById(R.id.fan);
        bai = findViewById(R.id.bai);
        head = findViewById(R.id.head);
        shoucang = findViewById(R.id.shoucang);
        nickname = findViewById(R.id.nickname);
        teachingName = findViewById(R.id.teaching_name);
        subjectName = findViewById(R.id.subject_name);
        stucardid = findViewById(R.id.stucardid);
        career = findViewById(R.id.career);
        areas = findViewById(R.id.areas);
        company = findViewById(R.id.company);
        introduce = findViewById(R.id.introduce);
        data = findViewById(R.id.data);
        comit = findViewById(R.id.comit);
        tec = findViewById(R.id.tec);

        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回
                finish();
            }
        });
        // After a successful addCollect the profile is fetched again, so the icon changes only
        // once the server reply has been read back.
        shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加收藏
                addCollect();
            }
        });
        // Only the positive button leads to a request. The negative listener is empty, so pressing
        // it just closes the dialog.
        comit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗 预约授课:确定要预约授课吗？
                AlertDialog.Builder builder = new AlertDialog.Builder(ZhaoInfoActivity.this);
                builder.setTitle("预约授课");
                builder.setMessage("确定要预约授课吗？");

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //预约授课
                        addMessage();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        // Flag "1" loads through studentInfo, using the orderid extra, and shows comit. Any other
        // value loads through coursenfoTo, using the id extra, and hides comit. addCollect repeats
        // this same test to choose how to reload.
        if (getIntent().getStringExtra("flag").equals("1")) {
            studentInfo();//获取学生资料
            comit.setVisibility(View.VISIBLE);
        } else {
            coursenfoTo();//找老师-个人资料（搜索结果）
            comit.setVisibility(View.GONE);
        }


    }

    /**
     * Posts the session token, the current user's id and the orderid extra. On code 200 it parses
     * data into homeInfoBean and binds every profile view from it.
     */
    void studentInfo() {
        Log.d("ssssssssss", "https://api.tutor.example/api/Course/studentInfo");
        // Uses the request queue supplied by App instead of creating a queue for each request.
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.tutor.example/api/Course/studentInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any other code is ignored without a message, so the views keep
                            // whatever they showed before. A reply that is not valid JSON ends in
                            // the catch below.
                            if (jsonObject.getInt("code") == 200) {
                                week_name = "";//每次重新赋值清空
                                // data is turned back into a string and parsed with fastjson into
                                // the bean. The org.json object is used only to read code and to
                                // extract this part.
                                homeInfoBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), HomeInfoBean.class);
                                nickname.setText(homeInfoBean.getNickname());
                                stucardid.setText(homeInfoBean.getCourse_cadr());
                                career.setText(homeInfoBean.getCareer());
                                // Area and address are joined with a single space. For example,
                                // areas "A" and address "B" show as "A B".
                                areas.setText(homeInfoBean.getAreas() + " " + homeInfoBean.getAddress());
                                company.setText(homeInfoBean.getCompany());
                                introduce.setText(homeInfoBean.getIntroduce());
                                // Empty entries are skipped and the rest are joined with commas.
                                // For example, day ["1", "", "3"] goes: "1" gives index 0 and
                                // starts the string as 周一, "" is skipped, and "3" gives index 2
                                // and appends to make 周一,周三.
                                for (int i = 0; i < homeInfoBean.getDay().length; i++) {
                                    if (!homeInfoBean.getDay()[i].equals("")) {
                                        if (!week_name.equals("")) {
                                            // Each entry is parsed as an integer and shifted down
                                            // by one to index into weeks.
                                            week_name = week_name + "," + weeks[Integer.parseInt(homeInfoBean.getDay()[i]) - 1];
                                        } else {
                                            week_name = weeks[Integer.parseInt(homeInfoBean.getDay()[i]) - 1];
                                        }
                                    }
                                }
                                data.setText(week_name);
                                // The tx value is loaded as the image source and cropped to a
                                // circle before it is shown in head.
                                Glide.with(ZhaoInfoActivity.this).load(homeInfoBean.getTx()).transform(new CircleCrop()).into(head);
                                //收藏标志 1收藏
                                if (homeInfoBean.getCollect().equals("1")) {
                                    //已收藏
                                    shoucang.setBackgroundResource(R.mipmap.shoucang1);
                                } else {
                                    // Any collect value other than "1" shows the plain shoucang
                                    // background.
                                    shoucang.setBackgroundResource(R.mipmap.shoucang);
                                }


                                //教学内容
                                MyAdapter3 adapter = new MyAdapter3(homeInfoBean.getTeaching_name());
                                // A new adapter replaces the old one on each reload, so the list
                                // always shows the array from the latest reply.
                                teachingName.setAdapter(adapter);
                                teachingName.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

                                //科目
                                MyAdapter4 adapter4 = new MyAdapter4(homeInfoBean.getSubject_name());
                                subjectName.setAdapter(adapter4);
                                subjectName.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged here, and the user sees no message.
                Log.e("Response", error.getMessage(), error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams while building the POST form body, so the values are read
                // when the request is sent, not when it is created.
                Map<String, String> map = new HashMap<String, String>();
                //根据自己后端接口要求添加需要传递的参数
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                // The orderid extra is sent under the key id, next to the current user's uid.
                map.put("id", getIntent().getStringExtra("orderid"));
                return map;
            }
        };
        requestQueue.add(stringRequest);

    }

    //    找老师-个人资料（搜索结果）
    void coursenfoTo() {
        // Parses and binds the reply exactly as studentInfo does. The difference is in the
        // parameters, where the profile is chosen only by the id extra.
        Log.d("ssssssssss", "https://api.tutor.example/api/Course/coursenfoTo");
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.tutor.example/api/Course/coursenfoTo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 200) {
                                week_name = "";//每次重新赋值清空
                                homeInfoBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), HomeInfoBean.class);
                                nickname.setText(homeInfoBean.getNickname());
                                stucardid.setText(homeInfoBean.getCourse_cadr());
                                career.setText(homeInfoBean.getCareer());
                                areas.setText(homeInfoBean.getAreas() + " " + homeInfoBean.getAddress());
                                company.setText(homeInfoBean.getCompany());
                                introduce.setText(homeInfoBean.getIntroduce());
                                for (int i = 0; i < homeInfoBean.getDay().length; i++) {
                                    if (!homeInfoBean.getDay()[i].equals("")) {
                                        if (!week_name.equals("")) {
                                            week_name = week_name + "," + weeks[Integer.parseInt(homeInfoBean.getDay()[i]) - 1];
                                        } else {
                                            week_name = weeks[Integer.parseInt(homeInfoBean.getDay()[i]) - 1];
                                        }
                                    }
                                }
                                data.setText(week_name);
                                Glide.with(ZhaoInfoActivity.this).load(homeInfoBean.getTx()).transform(new CircleCrop()).into(head);
                                //收藏标志 1收藏
                                if (homeInfoBean.getCollect().equals("1")) {
                                    //已收藏
                                    shoucang.setBackgroundResource(R.mipmap.shoucang1);
                                } else {
                                    shoucang.setBackgroundResource(R.mipmap.shoucang);
                                }


                                //教学内容
                                MyAdapter3 adapter = new MyAdapter3(homeInfoBean.getTeaching_name());
                                teachingName.setAdapter(adapter);
                                teachingName.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

                                //科目
                                MyAdapter4 adapter4 = new MyAdapter4(homeInfoBean.getSubject_name());
                                subjectName.setAdapter(adapter4);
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
                //根据自己后端接口要求添加需要传递的参数
                map.put("token", App.getContext().getSessionid());
                // Here uid carries the id extra from the intent, not the logged-in user's id that
                // the other requests send.
                map.put("uid", getIntent().getStringExtra("id"));
                return map;
            }
        };
        requestQueue.add(stringRequest);

    }

    //    预约授课
    void addMessage() {
        // Posts the token, the current user's id and homeInfoBean's id as course. It relies on a
        // profile having loaded so that the bean is set.
        Log.d("ssssssssss", "https://api.tutor.example/api/Message/addMessage");
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.tutor.example/api/Message/addMessage",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // On success it shows a toast and opens SchatInfoActivity with
                            // message_id and course from data, the nickname text shown on screen
                            // as title, and flag "2".
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.makeText(getApplicationContext(), "预约成功");
                                Intent i = new Intent(ZhaoInfoActivity.this, SchatInfoActivity.class);
                                i.putExtra("messageid", jsonObject.getJSONObject("data").getString("message_id"));
                                i.putExtra("course", jsonObject.getJSONObject("data").getString("course"));
                                i.putExtra("title", nickname.getText().toString());
                                i.putExtra("flag", "2");
                                startActivity(i);

                                // Finishing removes this screen from the back stack, so going back
                                // from the chat does not return to the booking page.
                                finish();
                            } else {
                                // A reply with a code other than 200 shows the same failure toast
                                // as a network error.
                                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Response", error.getMessage(), error);
                // Unlike the profile loaders, this request tells the user when it fails.
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                //根据自己后端接口要求添加需要传递的参数
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                // course is the id of the loaded profile, so the booking targets the profile that
                // is currently shown.
                map.put("course", homeInfoBean.getId());

                return map;
            }
        };
        requestQueue.add(stringRequest);

    }

    //    添加收藏
    void addCollect() {
        // Posts the token, uid and homeInfoBean's id as course_id. On code 200 it reloads the
        // profile so the shoucang background follows the server's collect value.
        Log.d("ssssssssss", "https://api.tutor.example/api/Apicurl/addCollect");
        RequestQueue requestQueue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.tutor.example/api/Apicurl/addCollect",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ssssssssss", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 200) {
                                // The flag extra is read again to choose the loader that filled
                                // the screen first, so the reload uses the same endpoint and
                                // parameters.
                                if (getIntent().getStringExtra("flag").equals("1")) {
                                    studentInfo();
                                } else {
                                    coursenfoTo();
                                }

                            } else {
                                // The profile is not reloaded on failure, so the icon keeps its
                                // previous state.
                                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Response", error.getMessage(), error);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                //根据自己后端接口要求添加需要传递的参数
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("course_id", homeInfoBean.getId());
                return map;
            }
        };
        requestQueue.add(stringRequest);

    }

    //科目
    public class MyAdapter4 extends RecyclerView.Adapter<MyAdapter4.MyViewHolder> {

        /**
         * Holds the array passed in by the response handler. The item count and the bound text
         * both come from this array.
         */
        private String[] items;

        /**
         * Stores the array reference as given, one row per element.
         */
        public MyAdapter4(String[] items) {
            this.items = items;
        }

        @Override
        public MyAdapter4.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so that the row's layout parameters are resolved.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_title, viewGroup, false);
            return new MyAdapter4.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter4.MyViewHolder viewHolder, int i) {
            // Each row shows the string at its position, so rows match the array order from the
            // server.
            viewHolder.textView.setText(items[i]);
        }

        @Override
        public int getItemCount() {
            // An empty array shows no rows.
            return items.length;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public MyViewHolder(View itemViewHolder) {
                super(itemViewHolder);
                // Looks up the name view once per holder, so binding does not search the row
                // again.
                textView = itemViewHolder.findViewById(R.id.name);
            }
        }
    }

    //教师标签
    public class MyAdapter3 extends RecyclerView.Adapter<MyAdapter3.MyViewHolder> {

        /**
         * Filled with getTeaching_name() from the profile and shown in teachingName.
         */
        private String[] items;

        public MyAdapter3(String[] items) {
            this.items = items;
        }

        @Override
        public MyAdapter3.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Uses the item_tec_title row layout, which is different from the subject list's
            // item_sub_title.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tec_title, viewGroup, false);
            return new MyAdapter3.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter3.MyViewHolder viewHolder, int i) {
            // Binding only sets the text of the name view.
            viewHolder.textView.setText(items[i]);
        }

        @Override
        public int getItemCount() {
            // The row count follows the array length, so zero entries show an empty list.
            return items.length;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            View view;

            public MyViewHolder(View itemViewHolder) {
                super(itemViewHolder);
                textView = itemViewHolder.findViewById(R.id.name);
                view = itemViewHolder.findViewById(R.id.view);
            }
        }
    }
}
