/*
 * Student home screen that lists teachers' courses and lets the user narrow them to one city. It
 * plugs into BaseHomeActivity through overridden hooks. config stores the province and city tree
 * from the config response. selectCity turns that tree into a pick list, keeps the chosen name in
 * cacity and calls the inherited homeList. listParams sends cacity as the city parameter, and open
 * starts ZhaoInfoActivity for a tapped course.
 */
package com.brilevia.lexiang.student.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.home.bean.HomeInfoBean;
import com.brilevia.lexiang.util.CitySelect.AddressBean;
import com.brilevia.lexiang.util.URLUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//首页（学生）：老师的课程列表，按城市选
public class ShomeActivity extends BaseHomeActivity {
    private TextView city;
    private ImageView close;
    private RelativeLayout rv;
    /**
     * Empty until config has run, so a city picker opened before then offers only the all-cities
     * entry.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();//省市区
    /**
     * The empty string stands for the all-cities choice; any other value is a city name taken from
     * addressBeans.
     */
    private String cacity = "";

    @Override
    protected int layout() {
        return R.layout.activity_shome;
    }

    @Override
    protected void findViews(View view) {
        city = view.findViewById(R.id.city);
        close = view.findViewById(R.id.close);
        rv = view.findViewById(R.id.rv);

        city.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city:
                selectCity();
                break;
            case R.id.close:
                closePanel();
                break;
            default:
                super.onClick(v);
        }
    }

    //选择城市：全部城市 + getConfig 的省市
    void selectCity() {
        // Entry 0 is always the all-cities label, so city names start at index 1; two provinces
        // holding 3 and 2 cities give 6 entries.
        final List<String> cities = new ArrayList<>();
        cities.add("全部城市");
        for (int i = 0; i < addressBeans.size(); i++) {
            for (int j = 0; j < addressBeans.get(i).getData().size(); j++) {
                cities.add(addressBeans.get(i).getData().get(j).getCname());
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择城市");
        builder.setItems(cities.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                city.setText(cities.get(which));
                // Index 0 clears the filter to ""; any other index keeps the same name that was
                // just shown in the city label.
                cacity = which == 0 ? "" : cities.get(which);
                homeList();
            }
        });
        builder.create().show();
    }

    @Override
    protected void showPanel(boolean shown) {
        // The inherited recyclerView1 and this layout's rv are always shown or hidden together.
        recyclerView1.setVisibility(shown ? View.VISIBLE : View.GONE);
        rv.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    //城市
    @Override
    protected void config(JSONObject data) throws JSONException {
        // Replaces the whole list with the nested data.data array, so an earlier config result
        // does not linger.
        addressBeans = JSON.parseArray(data.getJSONArray("data").toString(), AddressBean.class);
    }

    //课程列表
    @Override
    protected String listUrl() {
        return URLUtil.courseList;
    }

    @Override
    protected void listParams(Map<String, String> params) {
        params.put("city", cacity);
    }

    @Override
    protected void open(HomeInfoBean bean) {
        Intent intent = new Intent(getActivity(), ZhaoInfoActivity.class);
        // The "flag"/"orderid" extras are the same pair CollectActivity sends when it opens a
        // course row.
        intent.putExtra("flag", "1");
        intent.putExtra("orderid", bean.getId());
        startActivity(intent);
    }
}
