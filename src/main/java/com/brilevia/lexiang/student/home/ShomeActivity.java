package com.brilevia.lexiang.student.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.brilevia.lexiang.student.home.bean.HomeInfoBean;
import com.brilevia.lexiang.student.home.bean.SubBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.CitySelect.AddressBean;
import com.brilevia.lexiang.util.URLUtil;
import com.brilevia.lexiang.util.URLUtil1;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//首页（学生）：老师的课程列表
public class ShomeActivity extends Fragment implements View.OnClickListener {
    private TextView city, text;
    private ImageView close, imgHead, imgMessage;
    private LinearLayout lv;
    private RelativeLayout rv;
    private RecyclerView titleRecyclerView, recyclerView, recyclerView1;
    private List<SubBean> sublist = new ArrayList<>();//科目分类（getConfig sub）
    private List<AddressBean> json = new ArrayList<>();//省市区
    private List<HomeInfoBean> list = new ArrayList<>();
    private int tab = 0;//0 全部，其余为 sublist 的下标+1
    private int selectedGroup = 0;
    private String subject_id = "", cacity = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shome, container, false);
        city = view.findViewById(R.id.city);
        text = view.findViewById(R.id.text);
        close = view.findViewById(R.id.close);
        imgHead = view.findViewById(R.id.img_head);
        imgMessage = view.findViewById(R.id.img_message);
        lv = view.findViewById(R.id.lv);
        rv = view.findViewById(R.id.rv);
        titleRecyclerView = view.findViewById(R.id.title_recycler_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView1 = view.findViewById(R.id.recyclerView1);

        city.setOnClickListener(this);
        close.setOnClickListener(this);
        text.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        imgMessage.setOnClickListener(this);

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
            case R.id.city:
                selectCity();
                break;
            case R.id.close:
            case R.id.text:
                closePanel();
                break;
        }
    }

    //选择城市：全部城市 + getConfig 的省市
    void selectCity() {
        final List<String> cities = new ArrayList<>();
        cities.add("全部城市");
        for (int i = 0; i < json.size(); i++) {
            for (int j = 0; j < json.get(i).getData().size(); j++) {
                cities.add(json.get(i).getData().get(j).getCname());
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择城市");
        builder.setItems(cities.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                city.setText(cities.get(which));
                cacity = which == 0 ? "" : cities.get(which);
                courseList();
            }
        });
        builder.create().show();
    }

    //科目面板：显示所选分类下的科目
    void openPanel() {
        text.setVisibility(View.VISIBLE);
        recyclerView1.setVisibility(View.VISIBLE);
        rv.setVisibility(View.VISIBLE);
        text.setClickable(true);
        lv.setClickable(false);
        recyclerView1.getAdapter().notifyDataSetChanged();
    }

    void closePanel() {
        text.setVisibility(View.GONE);
        recyclerView1.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
        text.setClickable(false);
        lv.setClickable(true);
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
            courseList();
        }
    }

    //课程列表
    void courseList() {
        Log.d("ssssssssss", URLUtil.courseList);
        StringRequest request = new StringRequest(Request.Method.POST, URLUtil.courseList,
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
                params.put("city", cacity);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(getContext());
        queue.add(request);
    }

    //科目分类、城市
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
                                json = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("data").toString(), AddressBean.class);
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
                        courseList();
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
                    courseList();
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

    //课程列表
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
            Glide.with(ShomeActivity.this).load(bean.getTx()).transform(new CircleCrop()).into(holder.tx);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ZhaoInfoActivity.class);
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
