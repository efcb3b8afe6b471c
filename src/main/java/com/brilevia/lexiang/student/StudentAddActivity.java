/*
 * Runs a form screen for publishing a course request for one student card, or for editing an
 * existing one. When the intent extra "flag" equals "1", submit posts a new course through
 * addCourse; otherwise onCreate first loads the saved course through coursenfo and submit posts
 * the changes through upCoursev2. Each onResume shows a loading dialog and requests the config
 * (subject groups, teaching types and the region tree) and the student card list, then rebuilds
 * the start date picker. Selection dialogs write their results into shared fields such as stuid,
 * subject_id, teaching_id, Weeks and the three region strings, which the request builders read
 * when the form is sent. The GPS location is taken from the last known fix and from one live
 * update into latitude and longitude, and is sent with each add or update request.
 */
package com.brilevia.lexiang.student;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.home.AddInfoBean;
import com.brilevia.lexiang.student.home.bean.SubBean;
import com.brilevia.lexiang.student.my.StudentInfoActivity;
import com.brilevia.lexiang.student.my.bean.StudentInfoBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.CitySelect.AddressBean;
import com.brilevia.lexiang.util.CitySelect.AreaPickerView;
import com.brilevia.lexiang.util.ToastUtil;
import com.brilevia.lexiang.util.datepicker.CustomDatePicker;
import com.brilevia.lexiang.util.datepicker.DateFormatUtils;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LocationListener so it can pass itself to requestLocationUpdates; onLocationChanged
 * stores the first fix and then unregisters.
 */
public class StudentAddActivity extends AppCompatActivity implements LocationListener {
    private ImageView close;
    private TextView selsct, startTime, endTime, tvComin,
            adress;
    private EditText address;

    private AreaPickerView areaPickerView;
    /**
     * Province, city and county names. They are set by the area picker callback or by coursenfo
     * and are sent as province, city and area. The county is "" when the picker returns only two
     * indexes.
     */
    private String cacity, caprovince, cacounty;
    private TextView subjectId, teachingId;
    /**
     * Indexes from the last area picker selection. They are passed back to setSelect before the
     * picker is shown again. The field is null until the user picks a region, and coursenfo does
     * not set it.
     */
    private int[] selectedIndexes;
    /**
     * Both values stay 0 until a location is read. Before that, requests send them as the string
     * "0.0".
     */
    private double latitude = 0, longitude = 0;
    private CustomDatePicker mDatePicker;// 开始时间初始化

    /**
     * Id of the chosen student card. An empty string means no student has been chosen yet, and
     * submit checks for exactly that.
     */
    private String stuid = "";
    /**
     * 获取当前日期
     */
    final Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    /**
     * Student cards from the last successful stuCardListe response. The list is cleared and
     * refilled on each successful response.
     */
    private List<StudentInfoBean> list = new ArrayList<>();

    /**
     * Parallel arrays: index i of studentNames labels the card whose id is studentIds[i]. Both
     * stay null until the first successful list response, and the student selector ignores clicks
     * until then.
     */
    private String[] studentNames, studentIds;

    private String[] hourItems = new String[]{"0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "10", "11",
            "12", "13", "14", "15",
            "16", "17", "18", "19",
            "20", "21", "22", "23",
            "24"};

    private String[] subjectNames;
    /**
     * Parallel arrays built from teblist in getConfig: teachingNames[i] is shown for the id
     * teachingIds[i]. They are null until the config loads.
     */
    private String[] teachingNames;
    private String[] teachingIds;
    /**
     * Index of the sublist group that MyAdapter2 lists. It is never reassigned in this class, so
     * the adapter always reads group 0.
     */
    private int status = 0;
    /**
     * Today's year, month and day, used to seed the fields that onDateSetListener overwrites.
     */
    private android.icu.util.Calendar ca = android.icu.util.Calendar.getInstance();
    int mYear = ca.get(android.icu.util.Calendar.YEAR);
    int mMonth = ca.get(android.icu.util.Calendar.MONTH);
    int mDay = ca.get(android.icu.util.Calendar.DAY_OF_MONTH);


    /**
     * Subject groups from the config. Each child subject carries a status flag, and that flag is
     * the only record of whether it is selected in the subject dialog.
     */
    private List<SubBean> sublist = new ArrayList<>();
    private List<SubBean> teblist = new ArrayList<>();
    /**
     * subject_id holds the comma-joined ids of the chosen subjects, and "" means none. subject is
     * a scratch value for the chosen names while the dialog is being confirmed.
     */
    private String subject_id = "", subject_name = "", teaching_name = "", week_name = "", subject = "";
    /**
     * Region tree from the config: provinces, each with cities in getData(), each with counties in
     * getData().
     */
    private List<AddressBean> addressBeans = new ArrayList<>();
    private RecyclerView recyclerView1;
    private AddInfoBean addInfoBean = new AddInfoBean();

    /**
     * Set each time the subject dialog is built. The child click handler in the adapter uses it to
     * keep the tapped group expanded.
     */
    private ExpandableListView expandableListView;
    private EditText courseCadr, introduce;
    private TextView week;
    private RelativeLayout rv, rv1, rv2, rv3, rv4;
    private LinearLayout lv, fan;
    private TextView text;
    /**
     * weeks and weeks2 are parallel arrays. Index i holds the label and the numeric code of day
     * i+1, so index 2 pairs "周三" with "3".
     */
    final String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"}; // 星期选项
    final String[] weeks2 = {"1", "2", "3", "4", "5", "6", "7"}; // 星期选项

    /**
     * Created on first use and reused for every later loading message.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Comma-joined day codes such as "1,3". The field is null until the week dialog is confirmed
     * or coursenfo succeeds. Both of those also set the week label, which submit checks before any
     * request reads this value.
     */
    private StringBuilder Weeks;
    /**
     * Comma-joined teaching type ids. An empty builder means no type is chosen, which submit
     * rejects.
     */
    private StringBuilder teaching_id = new StringBuilder();
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity reaches STARTED. showPermissionExplanationDialog launches it later.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private LocationManager locationManager;

    // 日期选择回调，月和日不足两位时补0
    private DatePickerDialog.OnDateSetListener onDateSetListener = (view, selectedYear, selectedMonth, selectedDay) -> {
        mYear = selectedYear;
        mMonth = selectedMonth;
        mDay = selectedDay;
        String days;
        // The four branches pad the month, the day, both or neither with a leading zero, so both
        // parts always print as two digits.
        if (mMonth + 1 < 10) {
            if (mDay < 10) {
                days = mYear + "年0" + (mMonth + 1) + "月0" + mDay + "日";
            } else {
                days = mYear + "年0" + (mMonth + 1) + "月" + mDay + "日";
            }
        } else {
            if (mDay < 10) {
                days = mYear + "年" + (mMonth + 1) + "月0" + mDay + "日";
            } else {
                days = mYear + "年" + (mMonth + 1) + "月" + mDay + "日";
            }
        }
        startTime.setText(days);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_add);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        fan = findViewById(R.id.fan);
        selsct = findViewById(R.id.selsct);
        subjectId = findViewById(R.id.subject_id);
        teachingId = findViewById(R.id.teaching_id);
        adress = findViewById(R.id.adress);
        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);
        courseCadr = findViewById(R.id.course_cadr);
        introduce = findViewById(R.id.introduce);
        address = findViewById(R.id.address);
        week = findViewById(R.id.week);
        tvComin = findViewById(R.id.tv_comin);
        lv = findViewById(R.id.lv);
        text = findViewById(R.id.text);
        close = findViewById(R.id.close);
        rv = findViewById(R.id.rv);
        rv1 = findViewById(R.id.rv1);
        rv2 = findViewById(R.id.rv2);
        rv3 = findViewById(R.id.rv3);
        rv4 = findViewById(R.id.rv4);
        recyclerView1 = findViewById(R.id.recyclerView1);
        // The back area simply closes the screen without saving.
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         判斷当前有沒有添加学生卡片吧
         **/


        selsct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null array means the card list has not arrived yet, so the click is ignored.
                // An empty array means the account has no cards, so the user is prompted to add
                // one instead.
                if (studentNames == null) return;
                if (studentNames.length == 0) {
                    new CustomDialog(StudentAddActivity.this, R.style.cusDialog).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StudentAddActivity.this);
                    builder.setTitle("选择学生");
                    // The dialog preselects index 0, but only a tap sets stuid. The same index is
                    // used for the names array and the ids array.
                    builder.setSingleChoiceItems(studentNames, 0, (dialog, which) -> {
                        selsct.setText(studentNames[which]);
                        stuid = studentIds[which];
                        dialog.cancel();
                    });
                    builder.show();
                }

            }
        });
        // Hides the overlay panel (text, recyclerView1 and rv) and makes lv clickable again.
        // MyAdapter2's item click performs the same steps.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text.setVisibility(View.GONE);
                recyclerView1.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                text.setClickable(false);
                lv.setClickable(true);
            }
        });

        // Clears every child's status flag before the dialog opens, so the dialog starts with
        // nothing ticked. subject_id keeps its old value unless the new dialog is confirmed.
        rv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < sublist.size(); i++) {
                    for (int j = 0; j < sublist.get(i).getData().size(); j++) {
                        sublist.get(i).getData().get(j).setStatus(false);
                    }
                }
                showExpandableListDialog();
            }
        });
        rv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // teachingNames is null until getConfig succeeds. checkedItems is created
                        // fresh on each click, so earlier choices are not shown as ticked.
                        if (teachingNames == null) return;
                        boolean[] checkedItems = new boolean[teachingNames.length]; // 默认都未选中
                        AlertDialog.Builder builder = new AlertDialog.Builder(StudentAddActivity.this);
                        builder.setTitle("选择教学类型");
                        // 设置多选列表
                        builder.setMultiChoiceItems(teachingNames, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                checkedItems[which] = isChecked;
                            }
                        });
                        // 设置对话框的按钮
                        builder.setPositiveButton("确定", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        StringBuilder selectedNames = new StringBuilder();
                                        // Rebuilds teaching_id from scratch. A comma goes before
                                        // each entry except the first, so ticking the types with
                                        // ids 3 and 7 gives "3,7". Ticking nothing leaves it empty
                                        // and resets the label, and submit then rejects the form.
                                        teaching_id = new StringBuilder();
                                        for (int i = 0; i < checkedItems.length; i++) {
                                            if (checkedItems[i]) {
                                                if (selectedNames.length() > 0) {
                                                    selectedNames.append(",");
                                                    teaching_id.append(",");
                                                }
                                                selectedNames.append(teachingNames[i]);
                                                teaching_id.append(teachingIds[i]);
                                            }
                                        }
                                        if (selectedNames.length() > 0) {

                                            teachingId.setText(selectedNames.toString());
                                        } else {
                                            teachingId.setText("请选择教学类型");
                                        }
                                    }
                                });
                        builder.setNegativeButton("取消", new
                                DialogInterface.OnClickListener

                                        () {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss(); // 关闭对话框
                                            }
                                        });
                        builder.show(); // 显示多选列表对话框
                    }
                });
        rv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // areaPickerView is created by selectPlace only after getConfig succeeds,
                        // so clicks before that do nothing.
                        if (areaPickerView == null) return;
                        areaPickerView.setSelect(selectedIndexes);
                        areaPickerView.show();

                    }
                });
        startTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mDatePicker is rebuilt in every onResume, so it exists by the time the
                        // user can tap. The current label text is passed as the starting value.
                        mDatePicker.show(startTime.getText().toString());
                    }
                });
        endTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mDatePicker1 is created only in the start picker's callback, so this
                        // guard makes the user choose a start time before opening the end picker.
                        if (startTime.getText().toString().equals("请选择授课开始日期")) {
                            ToastUtil.makeText(getApplicationContext(), "请先选择授课开始日期");
                        } else {
                            mDatePicker1.show(endTime.getText().toString());
                        }
                    }
                });
        rv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showWeekSelectionDialog();
                    }
                });
        tvComin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are checked in a fixed order, and only the first missing one is
                        // reported. The course card, introduction, start time and end time are not
                        // checked here.
                        if (stuid.equals("")) {
                            ToastUtil.makeText(getApplicationContext(), "请选择学生");
                        } else if (subject_id.equals("")) {
                            ToastUtil.makeText(getApplicationContext(), "请选择授课科目");

                        } else if (teaching_id.toString().equals("")) {
                            ToastUtil.makeText(getApplicationContext(), "请选择教学类型");
                        } else if (adress.getText().toString().equals("请选择授课地址")) {
                            ToastUtil.makeText(getApplicationContext(), "请选择授课地址");
                        } else if (address.getText().toString().equals("")) {
                            ToastUtil.makeText(getApplicationContext(), "请输入授课详细地址");
                        } else if (week.getText().toString().equals("请选择授课日期")) {
                            ToastUtil.makeText(getApplicationContext(), "请选择授课日期");
                        } else {
                            // The "flag" extra chooses the request: "1" creates a new course, and
                            // any other value updates the course named by the "id" extra.
                            if (getIntent().getStringExtra("flag").equals("1")) {
                                addCourse();
                            } else {
                                upCoursev2();
                            }

                        }
                    }
                });

        // 检查定位服务是否开启
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // If neither the GPS provider nor the network provider is enabled, no permission flow
        // starts here. onResume checks the providers again on each resume.
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        requestPermissionLauncher =

                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                    // When fine location is granted, the callback reads the last known GPS fix and
                    // registers for updates. When only coarse location is granted, it runs the
                    // same GPS calls and catches any SecurityException. When both are denied, it
                    // shows the settings dialog.
                    if (Boolean.TRUE.equals(permissions.get(Manifest.permission.ACCESS_FINE_LOCATION))) {
                        // 精确定位权限已授予，开始获取位置
                        Log.d("ssssssssss", "定位的provider:" + LocationManager.GPS_PROVIDER);
                        try {
                            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            Log.d("sssssssssss", "location-" + location);
                            if (location != null) {
                                // 读取经度
                                longitude = location.getLongitude();
                                // 读取纬度
                                latitude = location.getLatitude();
                                Log.d("sssssssssss", "getLastKnownLocation:" + longitude + "-" + latitude);
                            }
                            //开启GPS监听
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this);

                        } catch (SecurityException e) {
                            // 处理权限异常
                            Log.e("LocationError", "获取位置信息时发生权限异常", e);
                        }

                    } else if (Boolean.TRUE.equals(permissions.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        // 仅粗略定位权限已授予，开始获取位置
                        Log.d("ssssssssss", "定位的provider:" + LocationManager.GPS_PROVIDER);
                        try {
                            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            Log.d("sssssssssss", "location-" + location);
                            if (location != null) {
                                // 读取经度
                                longitude = location.getLongitude();
                                // 读取纬度
                                latitude = location.getLatitude();
                                Log.d("sssssssssss", "getLastKnownLocation:" + longitude + "-" + latitude);

                            }
                            //开启GPS监听
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this);

                        } catch (SecurityException e) {
                            // 处理权限异常
                            Log.e("LocationError", "获取位置信息时发生权限异常", e);
                        }
                    } else {
                        // 权限被拒绝，显示错误消息
                        showPermissionDeniedDialog();
                    }
                });


        if (isGPSEnabled || isNetworkEnabled) {
            // 检查权限和获取位置
            checkAndRequestLocationPermission();
        }
        // In edit mode the saved course is loaded once here. onResume still refreshes the config
        // and the card list on every resume.
        if (!getIntent().getStringExtra("flag").equals("1")) {
            coursenfo();
        }
    }

    /**
     * Builds the area picker over the loaded region tree. It is called from getConfig after
     * addressBeans has been assigned, so the picker and its callback index into the current tree.
     */
    private void selectPlace() {

        areaPickerView = new AreaPickerView(StudentAddActivity.this, R.style.SelectDialog,
                addressBeans);
        areaPickerView.setAreaPickerViewCallback(indexes -> {
            selectedIndexes = indexes;

            // Three indexes mean province, city and county, so {1,0,4} labels addressBeans[1],
            // then its city 0, then that city's county 4. Two indexes stop at the city and leave
            // the county as "".
            if (indexes.length == 3) {
                adress.setText(addressBeans.get(indexes[0]).getCname() + "-"
                        + addressBeans.get(indexes[0]).getData().get(indexes[1]).getCname() + "-"
                        + addressBeans.get(indexes[0]).getData().get(indexes[1]).getData().get(indexes[2]).getCname());
            } else {
                adress.setText(addressBeans.get(indexes[0]).getCname() + "-"
                        + addressBeans.get(indexes[0]).getData().get(indexes[1]).getCname());
            }

            caprovince = addressBeans.get(indexes[0]).getCname();
            cacity = addressBeans.get(indexes[0]).getData().get(indexes[1]).getCname();
            cacounty = indexes.length == 3 ? addressBeans.get(indexes[0]).getData().get(indexes[1]).getData().get(indexes[2]).getCname() : "";
            Log.e("ssssssssssssss", caprovince + "-" + cacity + "-" + cacounty);

        });

    }

    /**
     * Shows every subject group with its child subjects. Taps toggle the status flags on the beans
     * inside sublist itself, and the confirm button then scans those flags.
     */
    private void showExpandableListDialog() {
        // Build the dialog using the inflated view
        AlertDialog.Builder builder = new AlertDialog.Builder(StudentAddActivity.this);
        // 根据布局文件生成对应的layout view
        View inflate = getLayoutInflater().inflate(R.layout.item_expand, null);
        builder.setView(inflate);
        builder.setTitle("选择授课科目(可多选)");
        expandableListView = inflate.findViewById(R.id.expandableListView);
        // 准备数据
        MyExpandablelistviewAdapter adspter = new MyExpandablelistviewAdapter(sublist);
        // 适配器关联到列表
        expandableListView.setAdapter(adspter);
        // 设置对话框按钮
        builder.setPositiveButton("确认", (dialog, which) -> {
            // Each id and name gets a leading comma and the first character is then dropped, so
            // picking ids 4 and 9 gives ",4,9" and then "4,9".
            subject = "";
            subject_id = "";
            for (int i = 0; i < sublist.size(); i++) {
                for (int j = 0; j < sublist.get(i).getData().size(); j++) {
                    if (sublist.get(i).getData().get(j).isStatus()) {
                        subject += "," + sublist.get(i).getData().get(j).getName();
                        subject_id += "," + sublist.get(i).getData().get(j).getId();
                    }

                }
            }
            // When nothing is ticked, subject_id stays "" after the reset above, so submit will
            // still report the subject as missing.
            if (subject.equals("")) {
                ToastUtil.makeText(getApplicationContext(), "请选择授课科目");
                subjectId.setText("请选择授课科目");
            } else {
                subjectId.setText(subject.substring(1, subject.length()));
                subject_id = subject_id.substring(1, subject_id.length());
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            // Handle the click of the negative button
            dialog.dismiss();
        });
        // 显示对话框
        builder.create().show();

    }


    /**
     * Multi-select dialog for the teaching days. Confirming rebuilds Weeks and the label from the
     * ticked indexes.
     */
    private void showWeekSelectionDialog() {
        boolean[] checkedItems = new boolean[weeks.length]; // 默认都未选中
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择授课日期");
        // 设置多选列表
        builder.setMultiChoiceItems(weeks, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
            }
        });
        // 设置对话框的按钮
        builder.setPositiveButton("确定", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder selectedNames = new StringBuilder();
                        // Labels and codes are joined in index order, so ticking Wednesday and
                        // then Monday still gives the label "周一,周三" and Weeks "1,3". Ticking
                        // nothing restores the placeholder, which submit rejects.
                        Weeks = new StringBuilder();
                        for (int i = 0; i < checkedItems.length; i++) {
                            if (checkedItems[i]) {
                                if (selectedNames.length() > 0) {
                                    selectedNames.append(",");
                                    Weeks.append(",");
                                }
                                selectedNames.append(weeks[i]);
                                Weeks.append(weeks2[i]);
                            }
                        }
                        if (selectedNames.length() > 0) {

                            week.setText(selectedNames.toString());
                        } else {
                            week.setText("请选择授课日期");
                        }
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener

                        () {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); // 关闭对话框
                            }
                        });
        builder.show(); // 显示多选列表对话框
    }

    /**
     * Posts a new course as form parameters. A response with code 200 shows a toast and closes the
     * screen. Any other code shows the server's msg, and a parse failure or network error shows a
     * generic retry message.
     */
    void addCourse() {
        String url = "https://api.school.example/api/Course/addCourseV2";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.makeText(getApplicationContext(), "添加成功");
                                finish();
                            } else {
                                ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("Response", e.getMessage(), e);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                map.put("subject_id", subject_id);
                // The add request always sends the course card as "2", while upCoursev2 sends the
                // text of the courseCadr field.
                map.put("course_cadr", "2");
                map.put("teaching_id", teaching_id.toString());
                map.put("province", caprovince);
                map.put("city", cacity);
                map.put("area", cacounty);
                map.put("introduce", introduce.getText().toString());
                map.put("stu_card_id", stuid);
                map.put("address", address.getText().toString());
                map.put("day", Weeks.toString());
                map.put("is_stu", "2");
                map.put("status", "1");
                // Coordinates are sent as plain decimal strings, for example "0.0" when no fix has
                // arrived.
                map.put("lat", "" + latitude);
                map.put("lon", "" + longitude);
                return map;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Loads the course named by the "id" extra and fills both the visible labels and the fields
     * that upCoursev2 sends, so an unchanged form resubmits the saved values.
     */
    void coursenfo() {
        String url = "https://api.school.example/api/Course/coursenfo";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                // Resets the joined ids before rebuilding them so that a repeated
                                // load does not append to older values.
                                teaching_id = new StringBuilder();
                                Weeks = new StringBuilder();
                                subject_id = "";
                                subject_name = "";
                                addInfoBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), AddInfoBean.class);
                                // The subject ids and names are joined with a leading comma, which
                                // is then stripped. Ids ["2","5"] become "2,5".
                                for (int i = 0; i < addInfoBean.getSubject_id().size(); i++) {
                                    subject_id += "," + addInfoBean.getSubject_id().get(i);
                                    subject_name += "," + addInfoBean.getSubject_name().get(i);
                                }
                                subject_id = subject_id.substring(1, subject_id.length());
                                subject_name = subject_name.substring(1, subject_name.length());
                                for (int i = 0; i < addInfoBean.getTeaching_id().size(); i++) {
                                    // The first entry is appended bare and later entries get a
                                    // comma, which builds the same joined form without stripping.
                                    if (teaching_id.length() > 0) {
                                        teaching_id.append("," + addInfoBean.getTeaching_id().get(i));
                                        teaching_name += "," + addInfoBean.getTeaching_name().get(i);
                                    } else {
                                        teaching_id.append(addInfoBean.getTeaching_id().get(i));
                                        teaching_name = addInfoBean.getTeaching_name().get(i);
                                    }
                                }
                                Log.e("ssssssssssss", addInfoBean.getDay().size() + "");
                                // Empty day strings are skipped. Each code n is shown as
                                // weeks[n-1], so "3" appears as "周三" while Weeks keeps "3".
                                for (int i = 0; i < addInfoBean.getDay().size(); i++) {
                                    if (!addInfoBean.getDay().get(i).equals("")) {
                                        if (Weeks.length() > 0) {
                                            Weeks.append("," + addInfoBean.getDay().get(i));
                                            week_name += "," + weeks[Integer.parseInt(addInfoBean.getDay().get(i)) - 1];
                                        } else {
                                            Weeks.append(addInfoBean.getDay().get(i));
                                            week_name = weeks[Integer.parseInt(addInfoBean.getDay().get(i)) - 1];
                                        }
                                    }
                                }
                                // The region names are copied straight from the server, so
                                // selectedIndexes stays unset and the picker opens without a
                                // preselection.
                                caprovince = addInfoBean.getProvince();
                                cacity = addInfoBean.getCity();
                                cacounty = addInfoBean.getArea();
                                stuid = addInfoBean.getStu_card_id();
                                subjectId.setText(subject_name);
                                teachingId.setText(teaching_name);
                                adress.setText(addInfoBean.getProvince() + "-" + addInfoBean.getCity() + "-" + addInfoBean.getArea());
                                address.setText(addInfoBean.getAddress());
                                week.setText(week_name);
                                introduce.setText(addInfoBean.getIntroduce());
                                courseCadr.setText(addInfoBean.getCourse_cadr());
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("Response", e.getMessage(), e);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("id", getIntent().getStringExtra("id"));
                return map;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Sends the edited course: the same fields as addCourse, plus the course "id" and the typed
     * course card, but without device_token. The response handling matches addCourse.
     */
    void upCoursev2() {
        String url = "https://api.school.example/api/Course/upCoursev2";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                ToastUtil.makeText(getApplicationContext(), "修改成功");
                                finish();
                            } else {
                                ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("Response", e.getMessage(), e);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("id", getIntent().getStringExtra("id"));
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("subject_id", subject_id);
                map.put("course_cadr", courseCadr.getText().toString());
                map.put("teaching_id", teaching_id.toString());
                map.put("province", caprovince);
                map.put("city", cacity);
                map.put("area", cacounty);
                map.put("introduce", introduce.getText().toString());
                map.put("address", address.getText().toString());
                map.put("day", Weeks.toString());
                map.put("is_stu", "2");
                map.put("status", "1");
                map.put("stu_card_id", stuid);
                map.put("lat", "" + latitude);
                map.put("lon", "" + longitude);
                return map;
            }
        };
        queue.add(stringRequest);
    }
    /**
     * Creates the start time picker. Its range runs from just before now to the value
     * DateFormatUtils.yearAfter returns for now, and it shows hours and minutes. Choosing a time
     * writes the label and rebuilds the end picker from that time.
     */
    private void initDatePicker() {

        long beginTimestamp = System.currentTimeMillis() - 1;
        long endTimestamp = DateFormatUtils.yearAfter(System.currentTimeMillis());

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                startTime.setText(DateFormatUtils.long2Str(timestamp, true));
                initDatePicker1();
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 显示时和分
        mDatePicker.setCanShowPreciseTime(true);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * Null until a start time is chosen in mDatePicker, and replaced each time one is chosen.
     */
    private CustomDatePicker mDatePicker1;

    private void initDatePicker1() {

        // Parses the start label back with the same precise-time flag (true) that was used to
        // format it. The end picker's range then begins at the chosen start time.
        long starttimestamp = DateFormatUtils.str2Long(startTime.getText().toString().trim(), true);
        Log.e("ssssssssssssss", starttimestamp + "");
        long endTimestamp = DateFormatUtils.yearAfter(starttimestamp);

        mDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTime.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, starttimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker1.setCancelable(false);
        // 显示时和分
        mDatePicker1.setCanShowPreciseTime(true);
        // 不允许循环滚动
        mDatePicker1.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker1.setCanShowAnim(false);
    }

    /**
     * Fetches page 0 of the student cards with a size of 100 and refills the parallel name and id
     * arrays. An empty result opens the prompt to add a student.
     */
    void stuCardListe() {
        String url = "https://api.school.example/api/Course/stuCardList";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Responses that arrive after the activity starts finishing are dropped,
                        // so no dialog is shown on a closing screen.
                        if (isFinishing() || isDestroyed()) return;
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                list.clear();
                                list.addAll(JSON.parseArray(jsonObject.getJSONArray("data").toString(), StudentInfoBean.class));
                                studentNames = new String[list.size()];
                                studentIds = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    studentNames[i] = list.get(i).getName();
                                    studentIds[i] = list.get(i).getId();
                                }
                                if (studentNames.length == 0) {
                                    new CustomDialog(StudentAddActivity.this, R.style.cusDialog).show();

                                }
                            } else {
                                ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("Response", e.getMessage(), e);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("page", "0");
                map.put("size", "100");
                Log.e("ssssssss", App.getContext().getId());
                return map;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Refreshes location only when fine permission is already granted; it never asks for
     * permission. It then reloads the config and the card list and rebuilds the start picker, so
     * returning from the add-student screen picks up any new card.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 检查定位服务是否开启
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGPSEnabled || isNetworkEnabled) {
            // 检查权限是否已经被授予
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                // 已经获得权限，开启 GPS 监听
                // 权限被授予，获取位置信息
                Log.d("ssssssssss", "定位的provider:" + LocationManager.GPS_PROVIDER);
                try {
                    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    Log.d("sssssssssss", "location-" + location);
                    if (location != null) {
                        // 读取经度
                        longitude = location.getLongitude();
                        // 读取纬度
                        latitude = location.getLatitude();
                        Log.d("sssssssssss", "getLastKnownLocation:" + longitude + "-" + latitude);

                    }

                    //开启GPS监听
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this);

                } catch (SecurityException e) {
                    // 处理权限异常
                    Log.e("LocationError", "获取位置信息时发生权限异常", e);
                }

            }
        }

        // Only getConfig hides this dialog, and it does so in every one of its result paths.
        // stuCardListe does not touch it.
        showLoadingDialog("正在加载");
        getConfig();
        stuCardListe();
        initDatePicker();

    }

    /**
     * Reads the secure LOCATION_MODE setting and reports whether it is anything other than off. It
     * throws SettingNotFoundException when the setting is absent.
     */
    public static boolean isLocationEnabled(Context context) throws Settings.SettingNotFoundException {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Stores the fix and removes this listener, so after each registration only the first update
     * is used.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        Log.e("ssssssss", latitude + "-" + longitude);
        locationManager.removeUpdates(this);

    }


    /**
     * Prompt shown when the account has no student cards. "去添加" opens StudentInfoActivity and
     * closes the dialog, and "取消" only closes it.
     */
    public class CustomDialog extends Dialog {
        public CustomDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_a);
            TextView quxiao = findViewById(R.id.quxiao);
            TextView queding = findViewById(R.id.queding1);
            TextView title = findViewById(R.id.title);
            TextView content = findViewById(R.id.content);
            title.setText("您还没有添加学生信息");
            content.setText("请添加学生信息后再发布招聘");
            queding.setText("去添加");
            quxiao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CustomDialog.this.dismiss();
                }
            });
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StudentAddActivity.this, StudentInfoActivity.class);
                    startActivity(intent);
                    CustomDialog.this.dismiss();
                }
            });
        }
    }


    /**
     * Lists the child subjects of sublist group status. Tapping one sets a single subject as the
     * whole selection and hides the overlay panel.
     */
    public class MyAdapter2 extends RecyclerView.Adapter<MyAdapter2.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_info, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // position is captured by the click listener, so each bound row reports its own
            // subject.
            holder.name.setText(sublist.get(status).getData().get(position).getName());
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subjectId.setText(sublist.get(status).getData().get(position).getName());
                    text.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.GONE);
                    rv.setVisibility(View.GONE);
                    text.setClickable(false);
                    lv.setClickable(true);
                    // Stores a single id, which replaces any comma-joined selection made in the
                    // dialog.
                    subject_id = sublist.get(status).getData().get(position).getId();
                }
            });
        }

        @Override
        public int getItemCount() {
            return sublist.get(status).getData().size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name;

            public MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.name);

            }
        }
    }

    /**
     * Loads the three config lists from data.sub, data.tec and data.data, builds the name and id
     * arrays, and creates the area picker. The loading dialog is hidden on success, on a non-200
     * code (silently), on a parse error and on a network error.
     */
    void getConfig() {
        String url = "https://api.school.example/api/Apicurl/getConfig";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                // Each success assigns new lists. The subject dialog and the rv1
                                // reset read sublist when they run, so they use the newest data.
                                sublist = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("sub").toString(), SubBean.class);

                                teblist = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("tec").toString(), SubBean.class);

                                addressBeans = JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("data").toString(), AddressBean.class);

                                subjectNames = new String[sublist.size()];
                                teachingNames = new String[teblist.size()];
                                teachingIds = new String[teblist.size()];
                                for (int i = 0; i < sublist.size(); i++) {
                                    subjectNames[i] = sublist.get(i).getName();
                                }
                                for (int i = 0; i < teblist.size(); i++) {
                                    teachingNames[i] = teblist.get(i).getName();
                                    teachingIds[i] = teblist.get(i).getId();
                                }
                                selectPlace();
                                hideLoadingDialog();
                            } else {
                                hideLoadingDialog();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                            hideLoadingDialog();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Log.e("Response", e.getMessage(), e);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                hideLoadingDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid", App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                return map;
            }
        };
        queue.add(stringRequest);
    }


    /**
     * Adapter for the subject dialog. The status flag on each child bean is the selection state,
     * and it is changed in place inside the list the adapter was given.
     */
    public class MyExpandablelistviewAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<SubBean> mList;

        /**
         * The dialog passes sublist itself, so toggles made here are visible to the confirm
         * handler that scans sublist.
         */
        MyExpandablelistviewAdapter(List<SubBean> mList) {
            this.mList = mList;
        }

        public MyExpandablelistviewAdapter(Context context) {
            this.context = context;

        }

        /**
         * 获得一级标签总数
         */
        @Override
        public int getGroupCount() {
            return mList.size();
        }

        /**
         * 获得二级标签总数
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return mList.get(groupPosition).getData().size();
        }

        /**
         * 获得一级标签
         */
        @Override
        public SubBean getGroup(int groupPosition) {
            return mList.get(groupPosition);
        }

        /**
         * 获得二级标签
         */
        @Override
        public SubBean.SubInfoBean getChild(int groupPosition, int childPosition) {
            return mList.get(groupPosition).getData().get(childPosition);
        }

        /**
         * 获得一级标签的Id
         */
        @Override
        public long getGroupId(int groupPosition) {
            // Positions are used as ids, which stay stable while the list is unchanged for the
            // life of one dialog.
            return groupPosition;
        }

        /**
         * 获得二级标签的Id
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * 指定位置相应的组视图
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is offered; otherwise the recycled view
            // is rebound.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.kemu_list, null);
            }
            TextView parentTextView = convertView.findViewById(R.id.itemName);
            parentTextView.setText(mList.get(groupPosition).getName());
            // 设置组视图不可点击
            convertView.setClickable(false);
            convertView.setEnabled(false);
            return convertView;
        }

        /**
         * 指定位置相应的子视图
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.kemu_info_list, null);
            }

            final TextView childNameTV = convertView.findViewById(R.id.itemName);
            final RelativeLayout aa = convertView.findViewById(R.id.aa);
            childNameTV.setText(mList.get(groupPosition).getData().get(childPosition).getName());
            // The background must be set on every bind because recycled rows keep the previous
            // row's background: round2 marks a selected subject and round5 an unselected one.
            if (mList.get(groupPosition).getData().get(childPosition).isStatus()) {
                childNameTV.setBackgroundResource(R.drawable.round2);
            } else {
                childNameTV.setBackgroundResource(R.drawable.round5);
            }

            // Toggles the bean's flag and the background together and calls expandGroup for the
            // same group after each change.
            aa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                if (mList.get(groupPosition).getData().get(childPosition).isStatus()) {
                    childNameTV.setBackgroundResource(R.drawable.round5);
                    mList.get(groupPosition).getData().get(childPosition).setStatus(false);
                    expandableListView.expandGroup(groupPosition);
                } else {
                    childNameTV.setBackgroundResource(R.drawable.round2);
                    mList.get(groupPosition).getData().get(childPosition).setStatus(true);
                    expandableListView.expandGroup(groupPosition);
                }

            }});
            return convertView;
        }

        /**
         * 是否应该选择子视图
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * 组和子列表是否包含稳定的ID
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }
    /**
     * Safe to call before any dialog exists because of the null check.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener, because it may still be registered if no fix arrived before
        // the screen closed.
        locationManager.removeUpdates(this);
    }
    /**
     * Checks only fine location. If it is granted, the method reads the last known GPS fix and
     * registers for updates. Otherwise it explains why access is needed before the system request
     * asks for both fine and coarse.
     */
    private void checkAndRequestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // 权限已授予，获取位置信息
            Log.d("ssssssssss", "定位的provider:" + LocationManager.GPS_PROVIDER);
            try {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Log.d("sssssssssss", "location-" + location);
                if (location != null) {
                    // 读取经度
                    longitude = location.getLongitude();
                    // 读取纬度
                    latitude = location.getLatitude();
                    Log.d("sssssssssss", "getLastKnownLocation:" + longitude + "-" + latitude);
                }
                //开启GPS监听
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this);

            } catch (SecurityException e) {
                // 处理权限异常
                Log.e("LocationError", "获取位置信息时发生权限异常", e);
            }
        } else {
            // 请求权限
            showPermissionExplanationDialog();
        }
    }
    /**
     * "同意" launches the system request for fine and coarse location. "拒绝" goes straight to the
     * dialog that offers the settings page.
     */
    private void showPermissionExplanationDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要定位权限")
                .setMessage("发布招聘功能需要访问您的位置信息，以便为您匹配附近的招聘资源。")
                .setPositiveButton("同意", (dialog, which) -> {
                    dialog.dismiss();
                    requestPermissionLauncher.launch(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    });
                })
                .setNegativeButton("拒绝", (dialog, which) -> {
                    dialog.dismiss();
                    showPermissionDeniedDialog();
                })
                .show();
    }
    /**
     * Reached when the user declines the explanation or the system request grants neither
     * permission. "去设置" opens this app's settings page.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("权限被拒绝")
                .setMessage("您拒绝了定位权限，部分功能可能无法使用。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.dismiss();
                    openAppSettings();
                })
                .setNegativeButton("取消", null)
                .show();
    }
    /**
     * A "package:" URI naming this app makes the settings action open this app's own details page.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

}
