/*
 * Runs one form screen that either creates a course or edits an existing one, chosen by the "flag"
 * intent extra ("1" means add, anything else means edit the course named by the "id" extra).
 * onCreate wires the click handlers, starts the location-permission flow when a location provider
 * is on, and posts getConfig, whose reply fills the subject tree, the teaching types and the
 * region tree that the pickers and dialogs need. In edit mode, coursenfo runs alongside it and
 * prefills the form. Each picker writes its choice into shared fields (subject_id, teaching_id,
 * Weeks, caprovince, cacity, cacounty) and into a visible label. The submit button checks those
 * fields and labels, then posts them through addCourse or upCoursev2, which close the screen when
 * the server answers code 200. latitude and longitude start at 0.0 and change only when a last
 * known GPS fix or a location update arrives.
 */
package com.brilevia.lexiang.activity;

import android.Manifest;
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
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
 * Implements LocationListener so that the activity itself can be passed to requestLocationUpdates;
 * onLocationChanged keeps the first fix and unregisters.
 */
public class AddActivity extends AppCompatActivity  implements LocationListener {
    private TextView tvComin;
    private ImageView close;
    private LinearLayout fan;
    private TextView text;
    /** 当前测量得到的纬度 */
    private double latitude = 0.0;
    /** 当前测量得到的经度 */
    private double longitude = 0.0;

    /**
     * address is the street detail the user types and is sent as the "address" parameter. It is a
     * different field from the TextView adress, which only shows the region chosen in the area
     * picker.
     */
    private EditText introduce,address,courseCadr;
    /**
     * The adress and week labels double as state: the submit check compares their text with the
     * placeholder strings, so those placeholders must match exactly the text that the fallback
     * setText calls in the dialogs use.
     */
    private TextView subjectId,teachingId,adress,week,startTime,endTime;
    private RelativeLayout rv,rv1,rv2,rv3,rv4,rv5;
    private  LinearLayout lv;
    private RecyclerView recyclerView1;

    final Calendar calendar = Calendar.getInstance();
    int year  = calendar.get(Calendar.YEAR );
    int month = calendar.get(Calendar.MONTH );
    int day   = calendar.get(Calendar.DAY_OF_MONTH );
    int hour  = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE );

    private List<StudentInfoBean> list=new ArrayList<>();
    private ProgressDialog mProgressDialog;
    /**
     * mDatePicker picks the start time and is built in onCreate. mDatePicker1 picks the end time
     * and is created only inside the start picker's callback, so it stays null until a start time
     * has been chosen; the rv5 handler guards against that.
     */
    private CustomDatePicker mDatePicker ,mDatePicker1;

    private String stuid;
    private LocationManager locationManager;
    private List<SubBean> sublist=new ArrayList<>();
    private List<SubBean> teblist=new ArrayList<>();

    /**
     * Comma-joined subject ids, for example "3,8". The empty string means no subject is chosen,
     * and the submit handler tests exactly that.
     */
    private String subject_id="";
    private String subject_name="";
    private String teaching_name="";
    private String week_name="";
    private String subject="";
    private List<AddressBean> addressBeans=new ArrayList<>();
    /**
     * Comma-joined teaching-type ids. Each confirm of the teaching dialog, and each coursenfo
     * success, replaces it with a fresh builder, and submit is blocked while it is empty.
     */
    private StringBuilder teaching_id=new StringBuilder();
    /**
     * Comma-joined day numbers from "1" to "7". It stays null until the week dialog is confirmed
     * or coursenfo succeeds. The week label leaves its placeholder only after Weeks has been
     * assigned, so the submit check on that label is what ensures Weeks is set before a request
     * reads it.
     */
    private StringBuilder Weeks;
    private AddInfoBean addInfoBean=new AddInfoBean();
    /**
     * weeks and weeks2 are parallel: index i holds the label weeks[i] and the day number
     * weeks2[i], which is i + 1. coursenfo maps back the other way with weeks[n - 1], so a server
     * day of "3" shows as weeks[2], "周三".
     */
    final String[] weeks = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
    final String[] weeks2 = {"1", "2", "3", "4", "5", "6", "7"};
    private String[] hourItems = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
    /**
     * Filled by getConfig. teachingNames stays null until that request succeeds, so the rv2
     * handler returns early before then. teachingIds[i] is the id of teachingNames[i].
     */
    private String[] subjectNames;
    private String[] teachingNames;
    private String[] teachingIds;
    /**
     * Kept as a field so that the child-click listener in MyExpandablelistviewAdapter can call
     * expandGroup on the list shown in the current dialog.
     */
    private ExpandableListView expandableListView;
    /**
     * Index into sublist for the group whose children MyAdapter2 lists. It is only ever 0 in this
     * code, so sublist must hold at least one group before that adapter binds.
     */
    private int selectedGroup=0;
    // 声明权限请求的Launcher
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private android.icu.util.Calendar icuCalendar = android.icu.util.Calendar.getInstance();
    int mYear  = icuCalendar.get(android.icu.util.Calendar.YEAR);
    int mMonth = icuCalendar.get(android.icu.util.Calendar.MONTH);
    int mDay   =  icuCalendar.get(android.icu.util.Calendar.DAY_OF_MONTH);
    /**
     * Created by selectPlace after a successful getConfig; stays null otherwise.
     */
    private AreaPickerView areaPickerView;
    /**
     * Region names sent as province, city and area. cacounty is the empty string when the picker
     * returns only two levels; in edit mode coursenfo fills all three from the server.
     */
    private  String caprovince;
    private String cacity ;
    private String cacounty;
    /**
     * Last index path the area picker returned: [province, city] or [province, city, county], each
     * an index into the nested addressBeans lists.
     */
    private int[] selectedIndexes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);

        // Fetched first because the permission callback, checkAndRequestLocationPermission,
        // onResume and onDestroy all use this manager without checking it for null.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        fan=findViewById(R.id.fan);
        subjectId=findViewById(R.id.subject_id);
        teachingId=findViewById(R.id.teaching_id);
        adress=findViewById(R.id.adress);
        address=findViewById(R.id.address);
        week=findViewById(R.id.week);
        startTime=findViewById(R.id.start_time);
        endTime=findViewById(R.id.end_time);
        courseCadr=findViewById(R.id.course_cadr);
        introduce=findViewById(R.id.introduce);
        tvComin=findViewById(R.id.tv_comin);
        rv1=findViewById(R.id.rv1);

        rv2=findViewById(R.id.rv2);
        rv3=findViewById(R.id.rv3);
        rv4=findViewById(R.id.rv4);
        rv5=findViewById(R.id.rv5);
        lv=findViewById(R.id.lv);
        text=findViewById(R.id.text);
        close=findViewById(R.id.close);

        rv=findViewById(R.id.rv);
        recyclerView1=findViewById(R.id.recyclerView1);


        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddActivity.this.finish();
            }
        });
        // Hides the overlay made of text, recyclerView1 and rv, and makes lv clickable again.
        // MyAdapter2's item click repeats these same steps after a subject is picked from that
        // overlay.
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
        // Every child's status flag is cleared before the dialog opens, so each opening starts
        // with nothing ticked and the confirm handler sees only this session's picks. An earlier
        // selection is therefore not shown as ticked.
        rv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择科目
                for (int i = 0; i<sublist.size(); i++){
                    for (int j=0; j<sublist.get(i).getData().size(); j++){
                        sublist.get(i).getData().get(j).setStatus(false);
                    }
                }

                showExpandableListDialog();
            }
        });
        rv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择教学类型
                if (teachingNames == null) return;
                // A new array is made on each tap, so the dialog always opens unticked even if
                // teaching types were chosen before; confirming then rebuilds teaching_id from
                // these ticks alone.
                boolean[] checkedItems = new boolean[teachingNames.length];
                AlertDialog.Builder builder = new AlertDialog.Builder(AddActivity.this);
                builder.setTitle("选择教学类型");
                builder.setMultiChoiceItems(teachingNames, checkedItems,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                // 当用户勾选/取消勾选时更新选择状态
                                checkedItems[which] = isChecked;
                            }
                        });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 收集所有选中的元素
                        StringBuilder selectedText = new StringBuilder();
                         // teaching_id is rebuilt from scratch. With boxes 0 and 2 ticked and
                         // teachingIds {"4","6","9"}, it becomes "4,9". Confirming with nothing
                         // ticked leaves it empty, so submit is rejected until a type is chosen
                         // again.
                         teaching_id = new StringBuilder();

                        // A comma is added only when something was already appended, so neither
                        // string gets a leading comma; both builders take their comma at the same
                        // step and stay aligned.
                        for (int i = 0; i < checkedItems.length; i++) {
                            if (checkedItems[i]) {
                                if (selectedText.length() > 0) {
                                    selectedText.append(",");
                                    teaching_id.append(",");
                                }
                                selectedText.append(teachingNames[i]);
                                teaching_id.append(teachingIds[i]);
                            }
                        }
                        // 更新TextView显示
                        if (selectedText.length() > 0) {
                            teachingId.setText(selectedText.toString());
                        } else {
                            teachingId.setText("请选择教学类型");
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        // Passing the remembered indexes reopens the picker at the last choice. They stay null
        // until the picker callback has run once. areaPickerView is created only after getConfig
        // succeeds; until then a tap does nothing.
        rv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 课程地址
                if (areaPickerView == null) return;
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
            }
        });
        rv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDatePicker already exists here because initDatePicker runs in onCreate. The
                // current label text is passed as the picker's starting value.
                mDatePicker.show(startTime.getText().toString());
            }
        });
        rv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker exists only after a start time has been chosen, so the label is
                // compared with its placeholder to tell whether that has happened; a different
                // placeholder text would let a tap reach a null mDatePicker1.
                if(startTime.getText().toString().equals("请选择授课开始日期"))
                {
                    ToastUtil.makeText(getApplicationContext(),"请先选择授课开始日期");
                } else {
                    mDatePicker1.show(endTime.getText().toString());
                }
            }
        });
        week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择多天
                showWeekSelectionDialog();
            }
        });
        tvComin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first failure shows its toast and stops. Start
                // time, end time, introduce and courseCadr are not checked before sending.
                if(subject_id.equals(""))
                {
                    ToastUtil.makeText(getApplicationContext(),"请选择授课科目");
                } else if(teaching_id.toString().equals(""))
                {
                    ToastUtil.makeText(getApplicationContext(),"请选择教学类型");
                } else if(adress.getText().toString().equals("请选择授课地址"))
                {
                    ToastUtil.makeText(getApplicationContext(),"请选择授课地址");
                }else if(address.getText().toString().equals("")){

                    ToastUtil.makeText(getApplicationContext(),"请输入授课详细地址");
                } else if(week.getText().toString().equals("请选择授课日期"))
                {
                    ToastUtil.makeText(getApplicationContext(),"请选择授课日期");
                }
                else
                {
                    // flag "1" creates a new course; any other value updates the course whose id
                    // came in the "id" extra.
                    if(getIntent().getStringExtra("flag").equals("1"))
                    {
                        addCourse();
                    }else {
                        upCoursev2();
                    }

                }

            }
        });
        // 权限请求回调
          requestPermissionLauncher = registerForActivityResult(
                  new ActivityResultContracts.RequestMultiplePermissions(),
                 result -> {
                     // The launcher is registered during onCreate, which the Activity Result API
                     // requires. The fine grant is checked first, then the coarse one; either
                     // leads to the same GPS read, and refusing both opens the settings prompt.
                     if (Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION))) {
                         // 精确位置权限被授予，执行获取位置的操作
                         Log.d("ssssssssss", "定位的provider:gps");
                         try {
                             // getLastKnownLocation can return null when no GPS fix is cached;
                             // latitude and longitude then keep their earlier values (0.0 at
                             // first) until onLocationChanged runs.
                             Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                             Log.d("sssssssssss", "location-"+location);
                             if (location != null){
                                 longitude = location.getLongitude();
                                 latitude = location.getLatitude();
                                 Log.d("sssssssssss", "getLastKnownLocation:"+longitude+"-"+latitude);
                             }
                             // A minimum time and distance of 0 ask for every update;
                             // onLocationChanged unregisters after the first one, so this yields
                             // at most one fresh fix.
                             locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, AddActivity.this);
                         } catch (SecurityException e) {
                             // 处理未持有权限的异常

                             Log.e("LocationError", "获取位置信息时发生权限异常", e);
                         }
                     }else  if (Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                         // 近似位置权限被授予，执行获取位置的操作
                         Log.d("ssssssssss", "定位的provider:gps");
                         try {
                             Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                             Log.d("sssssssssss", "location-"+location);
                             if (location != null){
                                 longitude = location.getLongitude();
                                 latitude = location.getLatitude();
                                 Log.d("sssssssssss", "getLastKnownLocation:"+longitude+"-"+latitude);
                             }
                             locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, AddActivity.this);
                         } catch (SecurityException e) {
                             // 处理未持有权限的异常

                             Log.e("LocationError", "获取位置信息时发生权限异常", e);
                         }

                     }else {
                         // 权限被拒绝，引导用户去设置页面开启权限
                         showPermissionDeniedDialog();
                     }
                 }
         );
        // The permission flow starts only if the GPS or the network provider is on. Otherwise no
        // prompt appears here and the coordinates stay 0.0 unless onResume later finds a provider
        // on and permission granted.
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsEnabled||isNetworkEnabled) {
            checkAndRequestLocationPermission();
        }

        // The spinner is shown before getConfig, and each outcome of that request (success,
        // non-200 code, JSON error, network error) hides it.
        showLoadingDialog("正在加载");
        getConfig();
        initDatePicker( );
        // In edit mode coursenfo is posted right after getConfig, and the two replies may arrive
        // in either order; the fields each one writes do not overlap.
        if(!getIntent().getStringExtra("flag").equals("1"))
        {
            coursenfo();
        }
    }
    /**
     * One ProgressDialog is reused across calls; only the message changes. It is cancelable, so
     * the back key can close it before loading ends.
     */
    public void showLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog( this );
            mProgressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Builds a fresh adapter over the shared sublist on each opening. The selection lives in each
     * child's status flag, which the adapter's click listener toggles, and the confirm handler
     * reads those flags back.
     */
    private void showExpandableListDialog() {
        // 使用AlertDialog构建一个对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(AddActivity.this);
        // 将item_expand布局转换为View对象
        View view = getLayoutInflater().inflate(R.layout.item_expand, null);
        // 将布局设置到对话框中
        builder.setView(view);

        // 设置对话框标题
        builder.setTitle("选择授课科目(可多选)");
        expandableListView=view.findViewById(R.id.expandableListView);
        MyExpandablelistviewAdapter adapter=new MyExpandablelistviewAdapter(sublist);
        expandableListView.setAdapter(adapter);
        // 设置确认按钮
        builder.setPositiveButton("确认", (dialog, which) -> {

            // Each pick is added with a leading comma and the first character is stripped later.
            // Picks named "A" (id 3) and "B" (id 8) give ",A,B" and ",3,8", which become "A,B" and
            // "3,8".
            subject="";
            subject_id="";
            for (int i = 0; i < sublist.size(); i++) {
                for (int j =0; j<sublist.get(i).getData().size(); j++) {
                    if (sublist.get(i).getData().get(j).isStatus()) {
                        subject=subject+","+sublist.get(i).getData().get(j).getName();
                        subject_id=subject_id+","+sublist.get(i).getData().get(j).getId();
                    }
                }
            }
            // With no pick, the label returns to its placeholder and subject_id stays "", so the
            // submit check still blocks the request.
            if(subject.equals(""))
            {
                ToastUtil.makeText(getApplicationContext(),"请选择授课科目");
                subjectId.setText("请选择授课科目");
            }else{
                subjectId.setText(subject.substring(1,subject.length()) );
                subject_id=subject_id.substring(1,subject_id.length());
                dialog.dismiss();
            }
        });

        // 设置取消按钮
        builder.setNegativeButton("取消", (dialog, which) -> {
            // 用户点击取消按钮后的逻辑
            dialog.dismiss();
        });

        // 创建对话框
        AlertDialog dialog = builder.create();

        // 显示对话框
        dialog.show();
    }
    private void showWeekSelectionDialog() {
        // A new array on each opening, so days chosen earlier are not shown as ticked; confirming
        // replaces Weeks entirely.
        boolean[] checkedItems = new boolean[weeks.length];

        AlertDialog.Builder builder = new AlertDialog.Builder(AddActivity.this);
        builder.setTitle("选择授课日期");
        builder.setMultiChoiceItems(weeks, checkedItems,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // 当用户勾选/取消勾选时更新选择状态
                        checkedItems[which] = isChecked;
                    }
                });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 收集所有选中的元素
                StringBuilder selectedText = new StringBuilder();
                 // Ticking 周一 and 周三 gives the label "周一,周三" and Weeks "1,3". Confirming with
                 // nothing ticked leaves Weeks empty and puts the placeholder back on the label,
                 // which blocks submit.
                 Weeks = new StringBuilder(); // 清空之前的选择
                for (int i = 0; i < checkedItems.length; i++) {
                    if (checkedItems[i]) {
                        if (selectedText.length() > 0) {
                            selectedText.append(",");
                            Weeks.append(",");
                        }
                        selectedText.append(weeks[i]);
                        Weeks.append(weeks2[i]);
                    }
                }

                // 更新TextView显示
                if (selectedText.length() > 0) {
                    week.setText(selectedText.toString());
                } else {
                    week.setText("请选择授课日期");
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Builds the area picker over addressBeans, which getConfig must already have filled. The
     * callback stores the index path and turns it into the three region names and the label text.
     */
    private void selectPlace() {
        areaPickerView = new AreaPickerView(AddActivity.this,R.style.SelectDialog, addressBeans );
        areaPickerView.setAreaPickerViewCallback(indexes -> {
            selectedIndexes = indexes;
            // An index path of length 3 means a county was chosen; any other length is read as
            // province plus city, and only indexes[0] and indexes[1] are used.
            if(indexes.length==3)
            {
                adress.setText(addressBeans.get(indexes[0]).getCname()+ "-" + addressBeans.get(indexes[0]).getData().get(indexes[1]).getCname()+ "-" +addressBeans.get(indexes[0]).getData().get(indexes[1]).getData().get(indexes[2]).getCname());
            } else
            {
                adress.setText(addressBeans.get(indexes[0]).getCname()+ "-" + addressBeans.get(indexes[0]).getData().get(indexes[1]).getCname());
            }

             caprovince=addressBeans.get(indexes[0]).getCname();

             cacity=addressBeans.get(indexes[0]).getData().get(indexes[1]).getCname();

            // 没有区县时只选到城市
            if(indexes.length==3)
            {
                cacounty=addressBeans.get(indexes[0]).getData().get(indexes[1]).getData().get(indexes[2]).getCname();
            } else
            {
                cacounty="";
            }

            Log.e("ssssssssssssss", caprovince+"-"+cacity +"-"+cacounty);
        });

    }
    private void initDatePicker( ) {
        // Starting 1 ms before now keeps the current moment inside the allowed range.
        long beginTimestamp = System.currentTimeMillis()-1;
        // A start date can be picked from now to a year on.
        long endTimestamp = DateFormatUtils.yearAfter(System.currentTimeMillis());
       mDatePicker = new CustomDatePicker( AddActivity.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Choosing a start rebuilds the end picker with that start as its lower bound, so
                // the end cannot be picked before the start. An end label set earlier is left as
                // it was.
                startTime.setText( DateFormatUtils.long2Str(timestamp,true) );
                initDatePicker1();
            }
        }, beginTimestamp,endTimestamp );
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(true);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }
    private void initDatePicker1( ) {
        // The label is parsed with the same true flag that long2Str used to write it, so the start
        // time goes back to a timestamp at the same precision.
        long beginTimestamp = DateFormatUtils.str2Long(startTime.getText().toString().trim(),true)  ;
        Log.e("ssssssssssssss", beginTimestamp+"" );
        // The end date can be picked from the start to a year after it.
        long endTimestamp = DateFormatUtils.yearAfter(beginTimestamp);
        mDatePicker1 = new CustomDatePicker( AddActivity.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                 endTime.setText( DateFormatUtils.long2Str(timestamp,true) );
            }
        }, beginTimestamp,endTimestamp );
        mDatePicker1.setCancelable(false);
        mDatePicker1.setCanShowPreciseTime(true);
        mDatePicker1.setScrollLoop(false);
        mDatePicker1.setCanShowAnim(false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Unlike onCreate, this never opens a permission dialog. It only re-reads the location
        // when fine permission is already granted, for example after the user returns from the
        // settings page that openAppSettings opens.
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsEnabled || isNetworkEnabled) {
            if (ContextCompat.checkSelfPermission(AddActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.d("ssssssssss", "定位的provider:gps");
                try {
                    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                    Log.d("sssssssssss", "location-"+location);
                    if (location != null){
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                        Log.d("sssssssssss", "getLastKnownLocation:"+longitude+"-"+latitude);
                    }

                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, AddActivity.this);
                } catch (SecurityException e) {
                    // 处理未持有权限的异常
                    Log.e("LocationError", "获取位置信息时发生权限异常", e);
                }

            }
        }
    }
    /**
     * Reads the system location mode and returns true for any mode other than off; it throws
     * SettingNotFoundException when that setting cannot be read.
     */
    public static boolean isLocationEnabled(Context context) throws Settings.SettingNotFoundException {
        return Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
    }


    @Override
    public void onLocationChanged(Location location) {
          // The first update overwrites whatever the last known location gave; removing updates
          // right after means later movement no longer changes the values that get sent.
          latitude=location.getLatitude();
          longitude=location.getLongitude();
         Log.e("ssssssss", latitude+"-"+longitude);
         locationManager.removeUpdates(this);
    }

    /**
     * Loads the course named by the "id" extra and prefills the form and the shared fields, so an
     * edit can be resubmitted without reopening any picker. Non-200 replies and JSON errors leave
     * the form as it is.
     */
    void coursenfo()
    {
        String url = "https://api.app-server.example/api/Course/coursenfo"  ;

        Log.d("ssssssssss", url );

        StringRequest stringRequest = new StringRequest( Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ssssssssss", response );
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            int code=jsonObject.getInt("code");
                            if(code==200) {
                                // Both builders are replaced so the loops below start from empty.
                                // subject_id and subject_name are not reset, but this runs only in
                                // edit mode and before any picker is used, when both are still "".
                                teaching_id=new StringBuilder();
                                Weeks=new StringBuilder();
                                addInfoBean=JSON.parseObject(jsonObject.getJSONObject("data").toString(), AddInfoBean.class);
                                // Subject ids [2, 5] give ",2,5", which the substring below turns
                                // into "2,5"; the names are joined the same way, and index i of
                                // the names list is expected to match index i of the ids.
                                for (int i=0; i<addInfoBean.getSubject_id().size(); i++)
                                {
                                    subject_id=subject_id+","+addInfoBean.getSubject_id().get(i);
                                    subject_name=subject_name+","+addInfoBean.getSubject_name().get(i);
                                }
                                subject_id=subject_id.substring(1,subject_id.length());
                                subject_name=subject_name.substring(1,subject_name.length());

                                // The first teaching entry is added without a comma and later ones
                                // with one, so ids [4, 9] give "4,9" with no stripping needed.
                                for (int i=0; i<addInfoBean.getTeaching_id().size(); i++)
                                {
                                    if(teaching_id.length()>0)
                                    {
                                        teaching_id.append(","+addInfoBean.getTeaching_id().get(i));
                                        teaching_name=teaching_name+","+addInfoBean.getTeaching_name().get(i);
                                    } else
                                    {
                                        teaching_id.append(addInfoBean.getTeaching_id().get(i));
                                        teaching_name=addInfoBean.getTeaching_name().get(i);
                                    }

                                }
                                Log.e("ssssssssssss", addInfoBean.getDay().size()+"");
                                // Empty day strings are skipped. Each remaining day must be a
                                // number from 1 to 7 to index weeks; days ["2", "", "5"] give
                                // Weeks "2,5" and the label "周二,周五".
                                for (int i=0; i<addInfoBean.getDay().size(); i++)
                                {
                                    if(!addInfoBean.getDay().get(i).equals(""))
                                    {
                                        if(Weeks.length()>0)
                                        {
                                            Weeks.append( ","+addInfoBean.getDay().get(i));
                                            week_name=week_name+","+weeks[Integer.parseInt(addInfoBean.getDay().get(i))-1];
                                        } else
                                        {
                                            Weeks.append(addInfoBean.getDay().get(i));
                                            week_name=weeks[Integer.parseInt(addInfoBean.getDay().get(i))-1];
                                        }

                                    }

                                }
                                // The region names come straight from the server. selectedIndexes
                                // stays null, so opening the area picker after this does not start
                                // at the saved region.
                                caprovince=addInfoBean.getProvince();

                                 cacity=addInfoBean.getCity();

                                 cacounty=addInfoBean.getArea();
                                subjectId.setText(subject_name);
                                teachingId.setText(teaching_name);
                                // The label always shows three parts here, even when the stored
                                // area is empty.
                                adress.setText(addInfoBean.getProvince() + "-" + addInfoBean.getCity() + "-" + addInfoBean.getArea());
                                address.setText(addInfoBean.getAddress());
                                week.setText(week_name);
                                introduce.setText(addInfoBean.getIntroduce());
                                courseCadr.setText(addInfoBean.getCourse_cadr());

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e( "Response", error.getMessage(), error);

            }
        }) {
            // Called by Volley when it builds the POST body; it sends the session token, the user
            // id and the course id from the intent.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("id", getIntent().getStringExtra("id"));
                // Only the copy has the token removed, so the request itself still carries it.
                Map<String, String> logParams = new HashMap<>(params);
                logParams.remove("token");
                Log.e("sssssssssss", logParams.toString());
                return params;
            }
        };
        // Each request goes through the app's one RequestQueue.
        RequestQueue queue = App.getQueue();
        queue.add(stringRequest);
    }

    /**
     * Posts a new course built from the shared fields and the form. On code 200 it shows a toast
     * and finishes; on any other code it shows the server's "msg".
     */
    void addCourse()
    {
        String url = "https://api.app-server.example/api/Course/addCourseV2"  ;

        Log.d("ssssssssss", url );

        StringRequest stringRequest = new StringRequest( Request.Method.POST, url,
                response -> {

                    Log.d("ssssssssss", response );
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        int code=jsonObject.getInt("code");
                        if(code==200) {
                            ToastUtil.makeText(getApplicationContext(), "添加成功");
                            AddActivity.this.finish();

                        }else {
                            ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e( "Response", error.getMessage(), error);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The push agent's registration id is sent as device_token with the course.
                PushAgent mPushAgent;
                mPushAgent = PushAgent.getInstance(getApplicationContext());
                Map<String, String> params = new HashMap<>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", mPushAgent.getRegistrationId());
                params.put("subject_id", subject_id);
                // course_cadr is sent as a fixed "2" when adding, while upCoursev2 sends the
                // courseCadr field's text.
                params.put("course_cadr", "2");
                params.put("teaching_id",  teaching_id.toString());
                params.put("province", caprovince);
                params.put("city", cacity);
                params.put("area", cacounty);
                params.put("introduce", introduce.getText().toString());
                params.put("address", address.getText().toString());
                params.put("day", Weeks.toString());
                params.put("is_stu", "1");
                params.put("status", "1");
                // The coordinates are sent as decimal strings, for example "0.0" and "0.0" when no
                // fix has arrived.
                params.put("lat",latitude+"");
                params.put("lon",longitude+"");
                Map<String, String> logParams = new HashMap<>(params);
                logParams.remove("token");
                Log.e("sssssssss", logParams.toString());
                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(stringRequest);
    }

    /**
     * Same form fields as addCourse, plus the course "id" from the intent and courseCadr's text;
     * device_token is not sent. On code 200 it finishes the screen.
     */
    void upCoursev2()
    {
        String url = "https://api.app-server.example/api/Course/upCoursev2"  ;

        Log.d("ssssssssss", url );

        StringRequest stringRequest = new StringRequest( Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ssssssssss", response );
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            int code=jsonObject.getInt("code");
                            if(code==200) {
                                ToastUtil.makeText(getApplicationContext(), "修改成功");
                                AddActivity.this.finish();

                            }else {
                                ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg") );
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e( "Response", error.getMessage(), error);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", getIntent().getStringExtra("id"));
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("subject_id", subject_id);
                params.put("course_cadr", courseCadr.getText().toString());
                params.put("teaching_id",  teaching_id.toString());
                params.put("province", caprovince);
                params.put("city", cacity);
                params.put("area", cacounty);
                params.put("introduce", introduce.getText().toString());
                params.put("address", address.getText().toString());
                params.put("day", Weeks.toString());
                params.put("is_stu", "1");
                params.put("status", "1");
                params.put("lat",latitude+"");
                params.put("lon",longitude+"");
                Map<String, String> logParams = new HashMap<>(params);
                logParams.remove("token");
                Log.e("sssssssss", logParams.toString());
                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(stringRequest);
    }
    /**
     * Loads the picker data: data.sub becomes the subject groups, data.tec the teaching types and
     * data.data the region tree. On success it builds the area picker; every outcome hides the
     * spinner.
     */
    void getConfig()
    {
        String url = "https://api.app-server.example/api/Apicurl/getConfig"  ;

        Log.d("ssssssssss", url );

        StringRequest stringRequest = new StringRequest( Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ssssssssss", response );
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            int code=jsonObject.getInt("code");
                            if(code==200) {
                                // sublist is replaced with a new list. The subject dialog makes
                                // its adapter when it opens, so a dialog opened after this reply
                                // uses the loaded data.
                                sublist=JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("sub").toString(), SubBean.class);
                                teblist=JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("tec").toString(), SubBean.class);
                                addressBeans=JSON.parseArray(jsonObject.getJSONObject("data").getJSONArray("data").toString(), AddressBean.class);
                                subjectNames = new String[sublist.size()];
                                teachingNames = new String[teblist.size()];
                                teachingIds = new String[teblist.size()]; // 初始化教学类型ID数组
                                for (int i=0; i<sublist.size(); i++ )
                                {
                                    subjectNames[i]=sublist.get(i).getName();
                                }
                                // 填充教学类型数组
                                for (int i = 0; i < teblist.size(); i++) {
                                    teachingNames[i] = teblist.get(i).getName();
                                    teachingIds[i] = teblist.get(i).getId(); // 获取对应的ID
                                }
                                // The area picker can only be built once addressBeans is loaded. Before
                                // this, areaPickerView is null.
                                selectPlace();
                                hideLoadingDialog();
                            } else {
                                // On a non-200 code nothing is loaded: teachingNames and
                                // areaPickerView stay null, so the teaching-type and address taps
                                // do nothing and the subject dialog opens with no groups.
                                hideLoadingDialog();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e( "Response", error.getMessage(), error);
                hideLoadingDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                PushAgent mPushAgent;
                mPushAgent = PushAgent.getInstance(getApplicationContext());
                Map<String, String> params = new HashMap<>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", mPushAgent.getRegistrationId());
                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates when the screen is destroyed, including when the first fix never
        // arrived and onLocationChanged never unregistered.
        super.onDestroy();

        // 在销毁Activity时停止位置更新
        locationManager.removeUpdates(this);
    }

    /**
     * Shows subject groups as headers and their subjects as children. The selection is stored in
     * each child's status flag inside the shared list, not in the adapter, so it is still there
     * after the dialog closes.
     */
    public class MyExpandablelistviewAdapter  extends BaseExpandableListAdapter {

        private Context context;
        private List<SubBean> mList;


        /**
         * Used by showExpandableListDialog; the list passed in is sublist itself, so status
         * changes made here are visible to the dialog's confirm handler.
         */
        MyExpandablelistviewAdapter( List<SubBean>  mList) {
            this.mList = mList;
        }
        public MyExpandablelistviewAdapter(Context context) {
            this.context = context;
        }

        @Override
        //获取分组的条目数
        public int getGroupCount() {
            return mList.size();
        }

        @Override
        //获取指定分组中的子选项的个数
        public int getChildrenCount(int groupPosition) {
            return mList.get(groupPosition).getData().size();
        }

        @Override
        //获取指定分组的数据
        public SubBean getGroup(int groupPosition) {
            return mList.get(groupPosition);
        }

        @Override
        //获取一个分组中的指定子选项的数据
        public SubBean.SubInfoBean getChild(int groupPosition, int childPosition) {
            return  mList.get(groupPosition).getData().get(childPosition);
        }

        @Override
        //获取指定分组的ID, 这个ID必须是唯一的
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        //获取子选项的ID, 这个ID必须是唯一
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        //分组和子选项是否持有稳定的ID, 就是说底层数据的改变会不会影响到它们
        public boolean hasStableIds() {
            return true;
        }

        @Override
        //获取显示指定分组的视图
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            // A recycled row is reused when offered; otherwise kemu_list is inflated without a
            // parent.
            if (convertView == null){
                convertView = ((LayoutInflater) AddActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.kemu_list, null);
            }

            TextView itemName = convertView.findViewById(R.id.itemName);

            //设置ListView的Group数据
            itemName.setText(mList.get(groupPosition).getName());
            // The header row is made non-clickable and disabled and only shows the group name.
            convertView.setClickable(false);
            convertView.setEnabled(false);


            return convertView;
        }

        @Override
        //获取显示指定分组中的指定子选项的视图
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null){
                convertView = ((LayoutInflater) AddActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.kemu_info_list, null);
            }
            final TextView itemName = convertView.findViewById(R.id.itemName);
            RelativeLayout itemLayout = convertView.findViewById(R.id.aa);
            //设置ListView的ITEM数据
            itemName.setText(mList.get(groupPosition).getData().get(childPosition).getName());
            // The background is set again on every bind, because a recycled row may still show the
            // previous child's state: round2 when selected, round5 when not.
            if (mList.get(groupPosition).getData().get(childPosition).isStatus()==true){
                itemName.setBackgroundResource( R.drawable.round2 );
            }else{
                itemName.setBackgroundResource(R.drawable.round5);
            }
           // A new listener replaces the old one on each bind, so it acts on the groupPosition and
           // childPosition of the current bind. It flips the flag, swaps the background and calls
           // expandGroup on the group.
           itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mList.get(groupPosition).getData().get(childPosition).isStatus()==true){
                        itemName.setBackgroundResource( R.drawable.round5 );
                        mList.get(groupPosition).getData().get(childPosition).setStatus(false);
                        expandableListView.expandGroup(groupPosition);

                    }else{
                        itemName.setBackgroundResource( R.drawable.round2 );
                        mList.get(groupPosition).getData().get(childPosition).setStatus(true);
                        expandableListView.expandGroup(groupPosition);
                    }

                }
            });
            return convertView;
        }

        @Override
        //选中指定分组中的指定子选项是否可以获得焦点
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


    }

      /**
       * Lists the subjects of sublist[selectedGroup] in recyclerView1. A tap selects exactly one
       * subject: it sets the label and subject_id to that single id, replacing any comma list, and
       * closes the overlay as the close button does.
       */
      public  class MyAdapter2 extends RecyclerView.Adapter<MyAdapter2.MyViewHolder> {




        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull MyViewHolder holder, final int position) {

                holder.name.setText(sublist.get(selectedGroup).getData().get(position).getName());



                holder.name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subjectId.setText(sublist.get(selectedGroup).getData().get(position).getName());
                        text.setVisibility(View.GONE);

                        recyclerView1.setVisibility(View.GONE);
                        rv.setVisibility(View.GONE);
                        text.setClickable(false);
                        lv.setClickable(true);
                        subject_id=sublist.get(selectedGroup).getData().get(position).getId();
                    }
                });




        }

        @androidx.annotation.NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_info, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The count is read from sublist on each call, so sublist must contain the group at
            // selectedGroup whenever this adapter is attached.
            return sublist.get(selectedGroup).getData().size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name ;

            public MyViewHolder(@androidx.annotation.NonNull View itemView) {
                super(itemView);
                name=itemView.findViewById(R.id.name);

            }
        }
    }
    /**
     * Computes a new height for the expandable list and applies it. It adds every group header
     * and, for the `group` argument, looks at that group's current state: when it is collapsed
     * only its children are added, and when it is expanded the children of every other group are
     * added instead.
     */
    private void setListViewHeight(ExpandableListView listView, int group) {
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.EXACTLY);

        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupItem.getHeight();

            if (((listView.isGroupExpanded(group)) && (i != group))
                    || ((!listView.isGroupExpanded(group)) && (i == group))) {

                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null,
                            listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getHeight();
                }
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit between groups, so there is one fewer than the group count. With 3 groups
        // and a divider height of 2, 4 is added.
        int height = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // A total under 10 pixels, such as 0 for an empty list, is replaced by 200, so the list
        // keeps a visible size.
        if (height < 10)
            height = 200;
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Only fine permission counts as granted here. With it, the last GPS fix is read and updates
     * are requested; without it, the explanation dialog opens, even when coarse permission alone
     * was granted before.
     */
    private void checkAndRequestLocationPermission() {
        // 检查是否已经有精确位置权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // 已经有精确位置权限，执行获取位置的操作
            Log.d("ssssssssss", "定位的provider:gps");
            try {
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Log.d("sssssssssss", "location-"+location);
                if (location != null){
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    Log.d("sssssssssss", "getLastKnownLocation:"+longitude+"-"+latitude);
                }
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            } catch (SecurityException e) {
                // 处理未持有权限的异常
                Log.e("LocationError", "获取位置信息时发生权限异常", e);
            }
        }  else {
            // 没有权限时显示对话框解释为什么需要权限
            showPermissionExplanationDialog();
        }
    }

    /**
     * Agreeing launches the system request for fine and coarse location together, and the
     * launcher's callback registered in onCreate handles the result; refusing goes straight to the
     * denied dialog.
     */
    private void showPermissionExplanationDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要定位权限")
                .setMessage("我们需要访问您的位置信息，以便为您匹配附近的招聘资源。")
                .setPositiveButton("同意", (dialog, which) -> {
                    // 用户同意后请求权限
                    dialog.dismiss();
                    requestPermissionLauncher.launch(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    });
                })
                .setNegativeButton("拒绝", (dialog, which) -> {
                    // 用户拒绝后显示拒绝提示
                    dialog.dismiss();
                    showPermissionDeniedDialog();
                })
                .show();
    }

    /**
     * The settings button opens this app's system settings page; cancel has no listener, so the
     * dialog just closes.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("权限被拒绝")
                .setMessage("您拒绝了定位权限，部分功能可能无法使用。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // 跳转到应用设置页面
                    dialog.dismiss();
                    openAppSettings();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Opens the system details page for this app's package. When the user comes back, onResume
     * reads the location if fine permission is now granted.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
}
