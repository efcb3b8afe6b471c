/*
 * Shows the student's conversations in a ListView filled by a POST to messageList and opens the
 * tapped one in SchatInfoActivity. The list is fetched again on every onResume and whenever the
 * fragment is shown after being hidden. Each successful response replaces both the list field and
 * the adapter, and the click handler reads that same field by position.
 */
package com.brilevia.lexiang.student.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.chat.bean.ChatBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.URLUtil;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Student's message tab: the conversations; a row opens the conversation (flag "2").
 */
public class SchatActivity extends Fragment {
    private ListView listview;
    /**
     * Replaced wholesale on each successful response; the click listener indexes it by position,
     * which matches the rows because the adapter is built from the same list.
     */
    private List<ChatBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.activity_schat, container, false);
        listview = rootView.findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each extra comes from the tapped row's bean; nickname travels under the "title"
                // key, and the mode comes from flag() so a subclass can change it.
                Intent intent = new Intent(getActivity(), SchatInfoActivity.class);
                intent.putExtra("messageid", list.get(position).getMessage_id());
                intent.putExtra("course", list.get(position).getCourse());
                intent.putExtra("title", list.get(position).getNickname());
                intent.putExtra("flag", flag());
                startActivity(intent);
            }
        });
        return rootView;
    }

    /** The conversation screen's mode: "2" the student's, "1" the teacher's. */
    protected String flag() {
        return "2";
    }

    @Override
    public void onResume() {
        super.onResume();
        messageList();
    }

    /**
     * A fragment switched by hide/show gets no onResume, so becoming visible again reloads the
     * list here too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            messageList();
        }
    }

    /**
     * One request fetches page 1 with size 1000, so conversations beyond the first 1000 are never
     * asked for.
     */
    void messageList() {
        Log.d("ssssssssss", URLUtil.messageList);
        StringRequest request = new StringRequest(Request.Method.POST, URLUtil.messageList,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The response can arrive after the fragment has left its activity;
                            // then, and on any code other than 200, the old list and adapter stay
                            // as they were.
                            if (jsonObject.getInt("code") == 200 && getActivity() != null) {
                                list = JSON.parseArray(jsonObject.getJSONArray("data").toString(), ChatBean.class);
                                listview.setAdapter(new MyAdapter(list));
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
                params.put("device_token", PushAgent.getInstance(getContext()).getRegistrationId());
                params.put("page", "1");
                params.put("size", "1000");
                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }

    private class MyAdapter extends BaseAdapter {
        private List<ChatBean> mList;

        MyAdapter(List<ChatBean> l) {
            mList = l;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * getItem and getItemId return placeholders; the click listener therefore reads the outer
         * list by position instead of going through the adapter.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are looked up once per inflated row and cached in the tag; recycled rows
            // reuse the holder and only rebind text and image.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_message, null);
                holder.tx = convertView.findViewById(R.id.tx);
                holder.name = convertView.findViewById(R.id.name);
                holder.con = convertView.findViewById(R.id.con);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(mList.get(position).getNickname());
            holder.con.setText(mList.get(position).getCon());
            // Glide ties the load to the host activity's lifecycle; the tx value is loaded into
            // the tx ImageView and cropped to a circle.
            Glide.with(getActivity()).load(mList.get(position).getTx()).transform(new CircleCrop()).into(holder.tx);
            return convertView;
        }

        class ViewHolder {
            ImageView tx;
            TextView name;
            TextView con;
        }
    }
}
