/*
 * Builds the home tab in three parts: a horizontal strip of subject groups from getConfig, a panel
 * listing the subjects of the chosen group, and a list fetched from listUrl. Tapping a group tab
 * opens the panel, and tapping a subject there sets subject_id, closes the panel and reloads the
 * list. The first tab clears the filter instead. The adapters read the sublist, list, tab,
 * selectedGroup and subject_id fields directly, so every change to them is followed by a notify or
 * a reload.
 */
package com.brilevia.lexiang.student.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.brilevia.lexiang.student.home.bean.HomeInfoBean;
import com.brilevia.lexiang.student.home.bean.SubBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.URLUtil1;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//首页（两端共用）：科目分类标签、科目面板、列表；学生端 ShomeActivity 与老师端 HomeActivity 只各自给出布局、列表接口及参数、点开的详情、面板与自己的控件
public abstract class BaseHomeActivity extends Fragment implements View.OnClickListener {
    /**
     * Made visible by openPanel and hidden by closePanel; tapping it closes the panel.
     */
    protected TextView text;
    private ImageView imgHead, imgMessage;
    private RecyclerView titleRecyclerView, recyclerView;
    /**
     * Protected so subclasses can reach it; it lists the subjects of sublist[selectedGroup].
     */
    protected RecyclerView recyclerView1;
    private List<SubBean> sublist = new ArrayList<>();//科目分类（getConfig sub）
    private List<HomeInfoBean> list = new ArrayList<>();
    private int tab = 0;//0 全部，其余为 sublist 的下标+1
    /**
     * Index into sublist of the group the panel shows. It is set to tab - 1 when a group tab is
     * tapped, e.g. tab 2 gives group 1.
     */
    private int selectedGroup = 0;
    /**
     * "" means no filter, and this value is sent as subject_id with every list request. Tapping a
     * group only opens the panel, so the list keeps the previous filter until a subject is picked
     * or the first tab is tapped.
     */
    private String subject_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        text = view.findViewById(R.id.text);
        imgHead = view.findViewById(R.id.img_head);
        imgMessage = view.findViewById(R.id.img_message);
        titleRecyclerView = view.findViewById(R.id.title_recycler_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        findViews(view);

        text.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        imgMessage.setOnClickListener(this);

        // Every adapter is attached before getConfig is sent, so the response always finds an
        // adapter to notify.
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        titleRecyclerView.setAdapter(new TitleAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new MyAdapter());
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setAdapter(new MyAdapter2());

        getConfig();
        return view;
    }

    /**
     * The layout must hold text, img_head, img_message, title_recycler_view, recyclerView and
     * recyclerView1; a missing one is null and onCreateView throws.
     */
    protected abstract int layout();

    /** The tab's own views (looked up and given their listeners). */
    protected abstract void findViews(View view);

    /** The list's address. */
    protected abstract String listUrl();

    /** The list's own params, beside token, uid, device_token, page, size and subject_id. */
    protected abstract void listParams(Map<String, String> params);

    /** A row opens its detail. */
    protected abstract void open(HomeInfoBean bean);

    /** Shows or hides the tab's own part of the subject panel. */
    protected abstract void showPanel(boolean shown);

    /** More of getConfig's data the tab reads. */
    protected void config(JSONObject data) throws JSONException {
    }

    @Override
    public void onClick(View v) {
        // The head and message icons click views layout_d and layout_b of the host activity, so
        // that activity's layout must contain both ids.
        switch (v.getId()) {
            case R.id.img_head:
                //我的
                getActivity().findViewById(R.id.layout_d).performClick();
                break;
            case R.id.img_message:
                //消息
                getActivity().findViewById(R.id.layout_b).performClick();
                break;
            case R.id.text:
                closePanel();
                break;
        }
    }

    //科目面板：显示所选分类下的科目
    void openPanel() {
        text.setVisibility(View.VISIBLE);
        showPanel(true);
        // MyAdapter2 reads selectedGroup in both count and bind, so it has to be told after the
        // group changes.
        recyclerView1.getAdapter().notifyDataSetChanged();
    }

    void closePanel() {
        text.setVisibility(View.GONE);
        // Only hides the panel; tab keeps its highlight and subject_id is unchanged.
        showPanel(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    /**
     * Tabs switched by hide/show get no onResume, so becoming visible reloads the list too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentResume();
        }
    }

    private void onFragmentResume() {
        if (getActivity() != null) {
            refresh();
        }
    }

    /**
     * Overridable hook for what a resume reloads; by default only the list.
     */
    protected void refresh() {
        homeList();
    }

    //列表
    protected void homeList() {
        Log.d("ssssssssss", listUrl());
        // Each call enqueues its own request and every 200 response replaces list, so overlapping
        // reloads leave the rows of the last one answered.
        StringRequest request = new StringRequest(Request.Method.POST, listUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On any other code the old rows stay; a body that is not JSON, or
                            // lacks code or data, ends in the catch and is only logged.
                            if (jsonObject.getInt("code") == 200) {
                                // The adapter reads the list field on each count and bind, so
                                // assigning it and then notifying is enough.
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
                // Only page 1 of 100 rows is ever requested.
                params.put("size", "100");
                params.put("subject_id", subject_id);
                // Runs after the shared keys, so a key the subclass puts under the same name
                // replaces the shared value.
                listParams(params);
                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }

    //科目分类（及 config 读的其余部分）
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
                                // config runs after sublist is replaced. If it throws, the catch
                                // skips the notify, so the strip keeps showing the old groups over
                                // the new sublist until something rebinds it.
                                config(jsonObject.getJSONObject("data"));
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
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }

    //科目标签、科目面板的一格
    public class NameViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public NameViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    //科目分类标签：全部 + getConfig sub
    public class TitleAdapter extends RecyclerView.Adapter<NameViewHolder> {

        @Override
        public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_title, parent, false);
            return new NameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NameViewHolder holder, final int position) {
            // Position 0 is the fixed "全部" tab and position n shows sublist[n - 1]; with three
            // groups the strip has four tabs.
            holder.name.setText(position == 0 ? "全部" : sublist.get(position - 1).getName());
            holder.name.setTextColor(Color.parseColor(position == tab ? "#21BF57" : "#333333"));
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab = position;
                    notifyDataSetChanged();
                    // The first tab clears the filter and reloads at once; the others only open
                    // the panel for their group.
                    if (position == 0) {
                        subject_id = "";
                        homeList();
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
    }

    //科目面板：点选一个科目
    public class MyAdapter2 extends RecyclerView.Adapter<NameViewHolder> {

        @Override
        public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_info, parent, false);
            return new NameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NameViewHolder holder, final int position) {
            holder.name.setText(sublist.get(selectedGroup).getData().get(position).getName());
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a subject tap sets a non-empty filter; the list is reloaded with it
                    // right after the panel closes.
                    subject_id = sublist.get(selectedGroup).getData().get(position).getId();
                    closePanel();
                    homeList();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before getConfig succeeds, sublist is empty and the count is 0, so selectedGroup is
            // never used on an empty list.
            return sublist.isEmpty() ? 0 : sublist.get(selectedGroup).getData().size();
        }
    }

    //列表：头像、昵称、科目、地区、课程卡
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; rows are
            // filled by bindRow, not through held fields.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The bean is captured when the row is bound, so a tap opens the bean that row shows
            // even if list is replaced before the next rebind.
            final HomeInfoBean bean = list.get(position);
            bindRow(holder.itemView, bean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /** Fills an item_home row (here and in CollectActivity). */
    public static void bindRow(View row, HomeInfoBean bean) {
        ((TextView) row.findViewById(R.id.nickname)).setText(bean.getNickname());
        ((TextView) row.findViewById(R.id.kemu)).setText(TextUtils.join(",", bean.getSubject_name()));
        ((TextView) row.findViewById(R.id.areas)).setText(bean.getAreas());
        ((TextView) row.findViewById(R.id.course_cadr)).setText(bean.getCourse_cadr() + "张课程卡");
        // Glide.with(row) follows the lifecycle of whatever hosts the row. The lines above need
        // nickname, kemu, areas, course_cadr and tx in the row, and subject names are joined with
        // commas, e.g. [A, B] gives "A,B".
        Glide.with(row).load(bean.getTx()).transform(new CircleCrop()).into((ImageView) row.findViewById(R.id.tx));
    }
}
