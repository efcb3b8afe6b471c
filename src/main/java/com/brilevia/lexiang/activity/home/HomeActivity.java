package com.brilevia.lexiang.activity.home;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.my.bean.PersonInfoBean;
import com.brilevia.lexiang.student.home.bean.HomeInfoBean;
import com.brilevia.lexiang.student.home.bean.SubBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.URLUtil;
import com.brilevia.lexiang.util.URLUtil1;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//首页（老师）：学生发布的预约列表
public class HomeActivity extends Fragment implements View.OnClickListener {
    private ImageView imgThead, imgHead, imgMessage, near, new2, recom, select, bfan;
    private TextView name, occupation, xueyuan, text, begindata, enddata, queding1, quxiao;
    private EditText sum;
    private LinearLayout lv, lv1;
    private RecyclerView titleRecyclerView, recyclerView, recyclerView1;
    private List<SubBean> sublist = new ArrayList<>();//科目分类（getConfig sub）
    private List<HomeInfoBean> list = new ArrayList<>();
    private int tab = 0;//0 全部，其余为 sublist 的下标+1
    private int selectedGroup = 0;
    private String subject_id = "", sort = "new", begin_time = "", end_time = "", sum_num = "";
    private double latitude = 0.0, longitude = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home, container, false);
        imgThead = view.findViewById(R.id.img_thead);
        name = view.findViewById(R.id.name);
        occupation = view.findViewById(R.id.occupation);
        xueyuan = view.findViewById(R.id.xueyuan);
        imgHead = view.findViewById(R.id.img_head);
        imgMessage = view.findViewById(R.id.img_message);
        near = view.findViewById(R.id.near);
        new2 = view.findViewById(R.id.new2);
        recom = view.findViewById(R.id.recom);
        select = view.findViewById(R.id.select);
        lv = view.findViewById(R.id.lv);
        lv1 = view.findViewById(R.id.lv1);
        text = view.findViewById(R.id.text);
        bfan = view.findViewById(R.id.bfan);
        begindata = view.findViewById(R.id.begindata);
        enddata = view.findViewById(R.id.enddata);
        sum = view.findViewById(R.id.sum);
        queding1 = view.findViewById(R.id.queding1);
        quxiao = view.findViewById(R.id.quxiao);
        titleRecyclerView = view.findViewById(R.id.title_recycler_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView1 = view.findViewById(R.id.recyclerView1);

        imgHead.setOnClickListener(this);
        imgMessage.setOnClickListener(this);
        near.setOnClickListener(this);
        new2.setOnClickListener(this);
        recom.setOnClickListener(this);
        select.setOnClickListener(this);
        text.setOnClickListener(this);
        bfan.setOnClickListener(this);
        begindata.setOnClickListener(this);
        enddata.setOnClickListener(this);
        queding1.setOnClickListener(this);
        quxiao.setOnClickListener(this);

        titleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        titleRecyclerView.setAdapter(new TitleAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new MyAdapter());
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setAdapter(new MyAdapter2());

        getConfig();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head:
                //我的
                getActivity().findViewById(R.id.layout_d).performClick();
                break;
            case R.id.img_message:
                //消息
                getActivity().findViewById(R.id.layout_b).performClick();
                break;
            case R.id.near:
                sort = "near";
                getLocation();
                studentList();
                break;
            case R.id.new2:
                sort = "new";
                studentList();
                break;
            case R.id.recom:
                sort = "recom";
                studentList();
                break;
            case R.id.select:
                //筛选
                lv1.setVisibility(View.VISIBLE);
                break;
            case R.id.bfan:
                lv1.setVisibility(View.GONE);
                break;
            case R.id.text:
                closePanel();
                break;
            case R.id.begindata:
                pickDate(begindata);
                break;
            case R.id.enddata:
                pickDate(enddata);
                break;
            case R.id.queding1:
                begin_time = begindata.getText().toString().equals("开始日期") ? "" : begindata.getText().toString();
                end_time = enddata.getText().toString().equals("结束日期") ? "" : enddata.getText().toString();
                sum_num = sum.getText().toString();
                lv1.setVisibility(View.GONE);
                studentList();
                break;
            case R.id.quxiao:
                //取消筛选
                begindata.setText("开始日期");
                enddata.setText("结束日期");
                sum.setText("");
                begin_time = "";
                end_time = "";
                sum_num = "";
                lv1.setVisibility(View.GONE);
                studentList();
                break;
        }
    }

    void pickDate(final TextView textView) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                textView.setText(String.format("%d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    //附近：有定位权限时取最近一次的位置
    void getLocation() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    //科目面板：显示所选分类下的科目
    void openPanel() {
        text.setVisibility(View.VISIBLE);
        lv.setVisibility(View.VISIBLE);
        recyclerView1.getAdapter().notifyDataSetChanged();
    }

    void closePanel() {
        text.setVisibility(View.GONE);
        lv.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentResume();
        }
    }

    private void onFragmentResume() {
        if (getActivity() != null) {
            getUserInfo();
            studentList();
        }
    }

    //预约列表
    void studentList() {
        Log.d("ssssssssss", URLUtil.studentList);
        StringRequest request = new StringRequest(Request.Method.POST, URLUtil.studentList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                list = JSON.parseArray(jsonObject.getJSONArray("data").toString(), HomeInfoBean.class);
                                recyclerView.getAdapter().notifyDataSetChanged();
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
                params.put("device_token", PushAgent.getInstance(App.getContext()).getRegistrationId());
                params.put("page", "1");
                params.put("size", "100");
                params.put("subject_id", subject_id);
                params.put("sort", sort);
                params.put("lat", String.valueOf(latitude));
                params.put("lon", String.valueOf(longitude));
                params.put("begin_time", begin_time);
                params.put("end_time", end_time);
                params.put("sum", sum_num);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.add(request);
    }

    //科目分类
    void getConfig() {
        Log.d("ssssssssss", URLUtil1.getConfig);
        StringRequest request = new StringRequest(Request.Method.POST, URLUtil1.getConfig,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                sublist = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("sub").toString(), SubBean.class);
                                titleRecyclerView.getAdapter().notifyDataSetChanged();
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
                params.put("device_token", PushAgent.getInstance(App.getContext()).getRegistrationId());
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.add(request);
    }

    //顶部个人信息
    void getUserInfo() {
        Log.d("ssssssssss", URLUtil.getUserInfo);
        StringRequest request = new StringRequest(Request.Method.POST, URLUtil.getUserInfo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200 && getActivity() != null) {
                                PersonInfoBean personInfoBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), PersonInfoBean.class);
                                name.setText(personInfoBean.getNickname());
                                occupation.setText(personInfoBean.getCareer());
                                xueyuan.setText(personInfoBean.getCompany());
                                Glide.with(HomeActivity.this).load(personInfoBean.getTx()).transform(new CircleCrop()).into(imgThead);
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
                params.put("device_token", PushAgent.getInstance(App.getContext()).getRegistrationId());
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.add(request);
    }

    //科目分类标签：全部 + getConfig sub
    public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_title, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.name.setText(position == 0 ? "全部" : sublist.get(position - 1).getName());
            holder.name.setTextColor(Color.parseColor(position == tab ? "#21BF57" : "#333333"));
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab = position;
                    notifyDataSetChanged();
                    if (position == 0) {
                        subject_id = "";
                        studentList();
                    } else {
                        selectedGroup = position - 1;
                        openPanel();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return sublist.size() + 1;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            public MyViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }

    //科目面板：点选一个科目
    public class MyAdapter2 extends RecyclerView.Adapter<MyAdapter2.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_info, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.name.setText(sublist.get(selectedGroup).getData().get(position).getName());
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subject_id = sublist.get(selectedGroup).getData().get(position).getId();
                    closePanel();
                    studentList();
                }
            });
        }

        @Override
        public int getItemCount() {
            return sublist.isEmpty() ? 0 : sublist.get(selectedGroup).getData().size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            public MyViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
            }
        }
    }

    //预约列表
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final HomeInfoBean bean = list.get(position);
            holder.nickname.setText(bean.getNickname());
            holder.kemu.setText(String.join(",", bean.getSubject_name()));
            holder.areas.setText(bean.getAreas());
            holder.courseCadr.setText(bean.getCourse_cadr() + "张课程卡");
            Glide.with(HomeActivity.this).load(bean.getTx()).transform(new CircleCrop()).into(holder.tx);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), JZhaoInfoActivity.class);
                    intent.putExtra("flag", "1");
                    intent.putExtra("orderid", bean.getId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView tx;
            TextView nickname, kemu, areas, courseCadr;

            public MyViewHolder(View itemView) {
                super(itemView);
                tx = itemView.findViewById(R.id.tx);
                nickname = itemView.findViewById(R.id.nickname);
                kemu = itemView.findViewById(R.id.kemu);
                areas = itemView.findViewById(R.id.areas);
                courseCadr = itemView.findViewById(R.id.course_cadr);
            }
        }
    }
}
