/*
 * Teacher's home screen built on BaseHomeActivity. It supplies the layout, binds the header and
 * filter views, and overrides the hooks for the list URL, the list params, the panel and what
 * opening a row does. Sort mode, date range, count filter and coordinates live in fields: onClick
 * changes them and then calls homeList, and listParams copies them into the map it is handed.
 * refresh also reloads the profile header above the list.
 */
package com.brilevia.lexiang.activity.home;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.my.bean.PersonInfoBean;
import com.brilevia.lexiang.student.home.BaseHomeActivity;
import com.brilevia.lexiang.student.home.bean.HomeInfoBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.URLUtil;
import com.umeng.message.PushAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//首页（老师）：学生发布的预约列表，顶部个人信息，排序与筛选
public class HomeActivity extends BaseHomeActivity {
    private ImageView imgThead, near, new2, recom, select, bfan;
    private TextView name, occupation, xueyuan, begindata, enddata, queding1, quxiao;
    private EditText sum;
    private LinearLayout lv, lv1;
    /**
     * Defaults mean newest first with no filter. Empty strings are still sent, so the server
     * receives every key on each list request.
     */
    private String sort = "new", begin_time = "", end_time = "", sum_num = "";
    /**
     * Coordinates stay at 0.0 until getLocation reads a fix, and they keep the last fix
     * afterwards.
     */
    private double latitude = 0.0, longitude = 0.0;

    @Override
    protected int layout() {
        return R.layout.activity_home;
    }

    @Override
    protected void findViews(View view) {
        imgThead = view.findViewById(R.id.img_thead);
        name = view.findViewById(R.id.name);
        occupation = view.findViewById(R.id.occupation);
        xueyuan = view.findViewById(R.id.xueyuan);
        near = view.findViewById(R.id.near);
        new2 = view.findViewById(R.id.new2);
        recom = view.findViewById(R.id.recom);
        select = view.findViewById(R.id.select);
        lv = view.findViewById(R.id.lv);
        lv1 = view.findViewById(R.id.lv1);
        bfan = view.findViewById(R.id.bfan);
        begindata = view.findViewById(R.id.begindata);
        enddata = view.findViewById(R.id.enddata);
        sum = view.findViewById(R.id.sum);
        queding1 = view.findViewById(R.id.queding1);
        quxiao = view.findViewById(R.id.quxiao);

        near.setOnClickListener(this);
        new2.setOnClickListener(this);
        recom.setOnClickListener(this);
        select.setOnClickListener(this);
        bfan.setOnClickListener(this);
        begindata.setOnClickListener(this);
        enddata.setOnClickListener(this);
        queding1.setOnClickListener(this);
        quxiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // getLocation runs synchronously before the reload. Without permission or a cached
            // fix, the old coordinates (0.0 at first) are sent with sort near.
            case R.id.near:
                sort = "near";
                getLocation();
                homeList();
                break;
            case R.id.new2:
                sort = "new";
                homeList();
                break;
            case R.id.recom:
                sort = "recom";
                homeList();
                break;
            case R.id.select:
                //筛选
                lv1.setVisibility(View.VISIBLE);
                break;
            case R.id.bfan:
                lv1.setVisibility(View.GONE);
                break;
            case R.id.begindata:
                pickDate(begindata);
                break;
            case R.id.enddata:
                pickDate(enddata);
                break;
            case R.id.queding1:
                // The placeholder labels mean no date was picked, so they are sent as empty
                // strings, and the count is taken as typed. The panel then closes and the list
                // reloads with the new filter.
                begin_time = begindata.getText().toString().equals("开始日期") ? "" : begindata.getText().toString();
                end_time = enddata.getText().toString().equals("结束日期") ? "" : enddata.getText().toString();
                sum_num = sum.getText().toString();
                lv1.setVisibility(View.GONE);
                homeList();
                break;
            case R.id.quxiao:
                //取消筛选
                begindata.setText("开始日期");
                enddata.setText("结束日期");
                sum.setText("");
                // Resets both the labels and the fields, so the next list request carries no
                // filter and a later confirm starts from placeholders.
                begin_time = "";
                end_time = "";
                sum_num = "";
                lv1.setVisibility(View.GONE);
                homeList();
                break;
            default:
                // Any id not handled here is passed to the base class's click handling.
                super.onClick(v);
        }
    }

    void pickDate(final TextView textView) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is zero-based, hence the +1, and %02d pads to two digits. So
                // month index 2 and day 5 give text ending in -03-05, which confirm later reads
                // back as the filter value.
                textView.setText(String.format("%d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    //附近：有定位权限时取最近一次的位置
    void getLocation() {
        // Only the GPS provider's last known location is read and no updates are requested, so the
        // result can be old or missing. In both of those cases the fields are left unchanged.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    @Override
    protected void showPanel(boolean shown) {
        lv.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void refresh() {
        // The profile request is queued before the base refresh runs; each reply is handled on its
        // own.
        getUserInfo();
        super.refresh();
    }

    //预约列表
    @Override
    protected String listUrl() {
        return URLUtil.studentList;
    }

    @Override
    protected void listParams(Map<String, String> params) {
        // Coordinates are sent via String.valueOf, so an unset position goes out as 0.0 for both
        // lat and lon.
        params.put("sort", sort);
        params.put("lat", String.valueOf(latitude));
        params.put("lon", String.valueOf(longitude));
        params.put("begin_time", begin_time);
        params.put("end_time", end_time);
        params.put("sum", sum_num);
    }

    @Override
    protected void open(HomeInfoBean bean) {
        // Flag "1" makes JZhaoInfoActivity load by this posting's id and show the contact button.
        Intent intent = new Intent(getActivity(), JZhaoInfoActivity.class);
        intent.putExtra("flag", "1");
        intent.putExtra("orderid", bean.getId());
        startActivity(intent);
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
                            // The header is updated only on code 200 and while getActivity() is
                            // non-null, so a reply that arrives after the screen is gone touches
                            // no views.
                            if (jsonObject.getInt("code") == 200 && getActivity() != null) {
                                // The header shows nickname, then company in the occupation view
                                // and career in the xueyuan view, with the avatar cropped to a
                                // circle.
                                PersonInfoBean personInfoBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), PersonInfoBean.class);
                                name.setText(personInfoBean.getNickname());
                                occupation.setText(personInfoBean.getCompany());
                                xueyuan.setText(personInfoBean.getCareer());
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
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }
}
