/*
 * A form that adds a student card or edits an existing one; the launching intent's flag extra
 * decides which. In edit mode (flag "2"), onCreate fills the fields from a serialized
 * StudentInfoBean, and the sex picker keeps sexcode in step with the shown label. The done button
 * checks the fields in order and toasts the first one that is empty. It then calls addStuCard when
 * flag is "1" and upStuCard otherwise. Both send the same POST fields taken from the current view
 * contents, upStuCard also sends the bean's id, and both close the screen on code 200.
 */
package com.brilevia.lexiang.student.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.student.my.bean.StudentInfoBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentAddInfoActivity extends AppCompatActivity {

    private LinearLayout fan;          //返回
    private EditText name;             //姓名
    private TextView sex;              //性别
    private EditText contacts;         //联系人
    private EditText phone;            //电话
    private EditText wechat;           //微信
    private TextView tvComin;          //完成

    /**
     * Parallel arrays: the label at an index in sexItems is sent as the code at the same index in
     * sexCodes. Keep both the same length and order.
     */
    private String[] sexItems = {"男", "女"};
    private String[] sexCodes = {"1", "2"};
    /**
     * Starts as "1" so a value is always sent; the picker or the edit-mode prefill overwrites it.
     */
    private String sexcode = "1";
    /**
     * Replaced by the intent's info extra in edit mode. upStuCard sends this bean's id, so the
     * update path relies on that prefill having run.
     */
    private StudentInfoBean studentInfoBean = new StudentInfoBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_add_info);
        fan = findViewById(R.id.fan);
        name = findViewById(R.id.name);
        sex = findViewById(R.id.sex);
        contacts = findViewById(R.id.contacts);
        phone = findViewById(R.id.phone);
        wechat = findViewById(R.id.wechat);
        tvComin = findViewById(R.id.tv_comin);
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StudentAddInfoActivity.this);
                builder.setTitle("性别");
                //    指定下拉列表的显示数据
                //    设置一个下拉的列表选择项
                builder.setSingleChoiceItems(sexItems, 0, (dialog, which) -> {
                    sex.setText(sexItems[which]);
                    sexcode = sexCodes[which];
                    // The dialog closes as soon as an item is picked, so no confirm button is
                    // needed.
                    dialog.cancel();
                });
                builder.show();
            }
        });
        tvComin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run top to bottom and stop at the first failure, so each tap shows at
                // most one toast. Text is compared as typed, so a field holding only spaces
                // passes.
                if (name.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入姓名");
                }else if (sex.getText().toString().equals("请选择性别")){
                    ToastUtil.makeText(getApplicationContext(),"请选择性别");

                }else if (contacts.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入联系人");
                }else if (phone.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入联系电话");
                }else if (wechat.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入微信号");
                }else {
                    // The intent must carry a flag extra. "1" creates a record, and any other
                    // value updates one.
                    if (getIntent().getStringExtra("flag").equals("1")){
                        addStuCard();
                    }else {
                        upStuCard();
                    }
                }

            }
        });
        // Edit mode: the fields are filled from the serialized bean under the "info" extra.
        if (getIntent().getStringExtra("flag").equals("2")){
            studentInfoBean = (StudentInfoBean)getIntent().getSerializableExtra("info");
            name.setText(studentInfoBean.getName());
            // Any sex code other than "1" is shown as 女; for example "2" shows 女, and sexcode
            // becomes "2".
            sex.setText(studentInfoBean.getSex().equals("1")?"男":"女");
            // keep the submitted code in line with the shown sex
            sexcode = studentInfoBean.getSex().equals("1")?"1":"2";
            contacts.setText(studentInfoBean.getContacts());
            wechat.setText(studentInfoBean.getWechat());
            phone.setText(studentInfoBean.getPhone());
        }
    }


    void addStuCard() {

        String url = "https://api.coursecard.example/api/Course/addStuCard";
        Log.d("ssssssssss",url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss",response);
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            // On 200 the screen closes after the toast. Other codes keep the form
                            // open with the server's message, so the user can correct it and
                            // submit again.
                            if (jsonObject.getInt("code") == 200){
                                ToastUtil.makeText(getApplicationContext(),"添加成功");
                                finish();

                            }else {
                                ToastUtil.makeText(getApplicationContext(),jsonObject.getString("msg"));
                            }
                        }catch (JSONException e){
                            // An unparsable response is only printed, with no toast, and the form
                            // stays open.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged; the form stays open and the user gets no
                        // toast.
                        Log.e("Response", error.getMessage(), error);
                    }
                }){
            @Override
            protected Map<String,String> getParams(){
                // The values are read from the views when Volley builds the request body, after
                // queue.add.
                Map<String,String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid",App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                map.put("name",name.getText().toString());
                map.put("sex",sexcode);
                map.put("contacts",contacts.getText().toString());
                map.put("wechat",wechat.getText().toString());
                map.put("phone",phone.getText().toString());

                return map;
            }
        };
        queue.add(stringRequest);
    }

    void upStuCard() {

        String url = "https://api.coursecard.example/api/Course/upStuCard";
        Log.d("ssssssssss",url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss",response);
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200){
                                ToastUtil.makeText(getApplicationContext(),"修改成功");
                                finish();

                            }else {
                                ToastUtil.makeText(getApplicationContext(),jsonObject.getString("msg"));
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Response", error.getMessage(), error);
                    }
                }){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> map = new HashMap<>();
                map.put("token", App.getContext().getSessionid());
                map.put("uid",App.getContext().getId());
                map.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                map.put("name",name.getText().toString());
                map.put("sex",sexcode);
                map.put("contacts",contacts.getText().toString());
                map.put("wechat",wechat.getText().toString());
                map.put("phone",phone.getText().toString());
                // This id is the only field upStuCard adds over addStuCard, and it comes from the
                // bean loaded in edit mode.
                map.put("id",studentInfoBean.getId());

                return map;
            }
        };
        queue.add(stringRequest);
    }


}
