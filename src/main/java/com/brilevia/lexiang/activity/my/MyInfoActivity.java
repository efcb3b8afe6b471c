/*
 * Loads, edits and saves the current user's profile. onCreate binds the views and calls
 * getUserInfo, which posts the session parameters and fills the form from the returned data.
 * Tapping the tx or zhengshu image first checks the image-read permission for the running Android
 * version, explaining it through showDialog when it is missing, and then opens a picker.
 * onActivityResult halves the picked image, writes it as a low-quality JPEG, and upload or upload1
 * sends it on a background thread, keeping the returned path in imgurl or imgurl1. Submitting
 * through tv_comin checks the five text fields and both paths, then upUser posts everything and
 * closes the screen on success.
 */
package com.brilevia.lexiang.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.brilevia.lexiang.util.UploadUtil;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method serves all five views registered in onCreate and tells them apart by view id.
 */
public class MyInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout fan;
    private ImageView tx;
    private ImageView zhengshu;
    private EditText nickname;
    private TextView company;
    private TextView career;
    private TextView sex;
    private EditText age;
    private EditText introduce;
    private TextView tvComin;
    /**
     * Starts as an empty bean and is replaced by each successful getUserInfo response; the form is
     * filled from it once and is not read back from it.
     */
    private PersonInfoBean personInfoBean =new PersonInfoBean();
    /**
     * Server path of the avatar. An empty string means no avatar yet, and that blocks saving in
     * onClick; it is set either by getUserInfo or by upload.
     */
    private String imgurl="";
    /**
     * Server path of the zhengshu image, with the same empty-string rule as imgurl; it is set by
     * getUserInfo or by upload1.
     */
    private String imgurl1="";
    private static final int REQUEST_LOCATION_PERMISSION = 100;
    private Uri imageUri;
    private android.app.ProgressDialog progressDialog;
    /**
     * Picker request codes: 1 means the result belongs to tx and 2 means it belongs to zhengshu,
     * so onActivityResult knows which upload to run.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int PICK_IMAGE_REQUEST2 = 2;
    /**
     * Permission request codes: 101 leads to the tx picker and 102 to the zhengshu picker once
     * onRequestPermissionsResult sees a grant.
     */
    private static final int REQUEST_CODE_READ_STORAGE = 101;
    private static final int REQUEST_CODE_READ_STORAGE1 = 102;
    // 声明请求权限的 Launcher
    private ActivityResultLauncher<String[]> requestPermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        fan=findViewById(R.id.fan);
        tx=findViewById(R.id.tx);
        zhengshu=findViewById(R.id.zhengshu);
        nickname=findViewById(R.id.nickname);
        company=findViewById(R.id.company);
        career=findViewById(R.id.career);
        sex=findViewById(R.id.sex);
        age=findViewById(R.id.age);
        introduce=findViewById(R.id.introduce);
        tvComin=findViewById(R.id.tv_comin);
        fan.setOnClickListener(this);
        tx.setOnClickListener(this);
        sex.setOnClickListener(this);
        tvComin.setOnClickListener(this);
        zhengshu.setOnClickListener(this);
        // The fields stay empty until this response arrives. If the request fails they stay empty,
        // and the checks in onClick then refuse to save.
        getUserInfo();
    }
    void getUserInfo() {
        String url = "https://api.service.example/api/Userinfo/getUserInfo";
        Log.d("ssssssssss",url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the user has left the screen; returning here keeps
                // it from writing into views of a finished activity.
                if (isFinishing() || isDestroyed()) return;
                Log.d("ssssssssss",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any code other than 200 is ignored silently, and a malformed body is only
                    // logged, so the form keeps its current contents.
                    if(jsonObject.getInt("code")==200){
                        personInfoBean=JSON.parseObject(jsonObject.getJSONObject("data").toString(),PersonInfoBean.class);
                        nickname.setText(personInfoBean.getNickname());
                        company.setText(personInfoBean.getCompany());
                        career.setText(personInfoBean.getCareer());
                        age.setText(personInfoBean.getAge());
                        introduce.setText(personInfoBean.getIntroduce());
                        // The server's "1" is shown as 男 and every other value as 女. upUser
                        // reverses this, sending "1" for 男 and "2" otherwise, so a stored "2"
                        // survives a load and save unchanged.
                        if(personInfoBean.getSex().equals("1")){
                            sex.setText("男");
                        }else{
                            sex.setText("女");
                        }
                        if (getApplicationContext() != null&&personInfoBean.getTx()!=null) {
                            // Prefilling imgurl with the stored avatar lets the user save without
                            // uploading again. imgurl1 at the zhengshu step works the same way.
                            imgurl=personInfoBean.getTx();
                            Glide.with(MyInfoActivity.this)
                                    .load(personInfoBean.getTx())
                                    .transform(new CircleCrop())
                                    .into(tx);

                        }
                        if (getApplicationContext() != null&&personInfoBean.getZhengshu()!=null) {
                            imgurl1=personInfoBean.getZhengshu();
                            Glide.with(MyInfoActivity.this)
                                    .load(personInfoBean.getZhengshu())
                                    .into(zhengshu);

                        }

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
                //在这里设置需要post的参数
                Map<String, String> params = new HashMap<>();
                // token, uid and the push registration id identify the session. Every request in
                // this file sends the same three values.
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                return params;
            }
        };
        queue.add(stringRequest);
    }
    void upUser() {
        String url = "https://api.service.example/api/UserInfo/upUser";
        Log.d("ssssssssss",url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On code 200 the activity shows a toast and finishes. Any other code shows
                    // the server's "msg" text, and an unparsable body is only logged.
                    if(jsonObject.getInt("code")==200){
                        ToastUtil.makeText(getApplicationContext(),"修改成功");
                        finish();
                    }else{
                        ToastUtil.makeText(getApplicationContext(),jsonObject.getString("msg"));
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
                //在这里设置需要post的参数
                Map<String, String> params = new HashMap<>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                params.put("nickname", nickname.getText().toString());
                // Converts the displayed label back to the server code. For example, text 男 sends
                // sex=1 and text 女 sends sex=2.
                if(sex.getText().toString().equals("男")){
                    params.put("sex", "1");
                }else{
                    params.put("sex", "2");
                }
                params.put("age", age.getText().toString());
                // Sends whatever path the last fetch or upload stored, so a re-picked image
                // replaces the old one only after its upload has returned code 200.
                params.put("tx", imgurl);
                params.put("zhengshu", imgurl1);
                params.put("introduce", introduce.getText().toString());
                params.put("company", company.getText().toString());
                params.put("career", career.getText().toString());
                // Location goes out only when at least one coordinate is non-zero. For example,
                // 0.0/0.0 omits both lon and lat, while 0.0/116.3 sends both.
                if (latitude != 0.0 || longitude != 0.0) {
                    params.put("lon", longitude+"");
                    params.put("lat", latitude+"");
                }
                return params;
            }
        };
        queue.add(stringRequest);
    }
    /**
     * Coordinates sent by upUser. They start at 0.0, which upUser reads as "no location".
     */
    private double latitude=0.0;
    private double longitude=0.0;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fan:
                finish();
                break;
            case R.id.tv_comin:
                // The checks run in a fixed order and only the first failure is reported. For
                // example, if both the avatar and the nickname are missing, only the avatar toast
                // appears. upUser runs only when all seven checks pass; sex is not checked.
                if(imgurl.equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请上传头像");
                }else if(nickname.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入姓名");
                }
                else if(company.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入职业");
                }
                else if(career.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入毕业院校");
                }
                else if(age.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入年龄");
                }
                else if(introduce.getText().toString().equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请输入个人简介");
                }else if(imgurl1.equals("")){
                    ToastUtil.makeText(getApplicationContext(),"请上传证书");
                }else{
                    upUser();
                }
                break;
            case R.id.tx:
                // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, and earlier versions use
                // READ_EXTERNAL_STORAGE. When the permission is missing, the user sees the
                // explanation dialog before the system prompt; otherwise the picker opens at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // 对于 Android 12 及以下版本，检查 READ_EXTERNAL_STORAGE 权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showDialog("1");
                } else {
                    openImageChooser();
                }
            } else {
                // 对于 Android 13 及以上版本，检查 READ_MEDIA_IMAGES 权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    showDialog("1");
                } else {
                    openImageChooser();
                }
            }
                break;
            case R.id.sex:
                    // 1. 创建 AlertDialog.Builder 实例
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("选择性别"); // 设置标题

                    // 2. 设置列表项和点击监听器
                    builder.setSingleChoiceItems(sexItems, 0, (dialog, which) -> {
                        // which 是用户点击的列表项的索引
                        sex.setText(sexItems[which]);
                        dialog.cancel(); // 关闭对话框
                    });

                    // 3. 显示对话框
                    builder.show();
                break;
            case R.id.zhengshu:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // 对于 Android 12 及以下版本，检查 READ_EXTERNAL_STORAGE 权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showDialog("2");
                } else {
                    openImageChooser1();
                }
            } else {
                // 对于 Android 13 及以上版本，检查 READ_MEDIA_IMAGES 权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    showDialog("2");
                } else {
                    openImageChooser1();
                }
            }
                break;
        }
    }

    /**
     * type "1" routes to the tx picker and request code 101, and type "2" routes to zhengshu and
     * 102. The permission is checked again when 同意 is pressed because it may have been granted
     * since the dialog opened. Pressing 拒绝 only closes the dialog.
     */
    private void showDialog(final String type) {
        new AlertDialog.Builder(this)
                .setTitle("需要存储权限")
                .setMessage("该功能需要存储权限，用户上传头像或证书等场景。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // 对于 Android 12 及以下版本，检查 READ_EXTERNAL_STORAGE 权限
                            if (ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // 请求 READ_EXTERNAL_STORAGE和WRITE_EXTERNAL_STORAGE 权限
                                if(type.equals("1")){
                                    // Below Android 13, read and write storage are requested
                                    // together, but onRequestPermissionsResult checks only the
                                    // first entry, the read permission.
                                    ActivityCompat.requestPermissions(MyInfoActivity.this,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            REQUEST_CODE_READ_STORAGE);
                                }else if(type.equals("2")){
                                    ActivityCompat.requestPermissions(MyInfoActivity.this,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            REQUEST_CODE_READ_STORAGE1);
                                }

                            } else {
                                // 权限已授予，打开图片选择器
                                if(type.equals("1")){
                                    openImageChooser();
                                }else{
                                    openImageChooser1();
                                }
                            }
                        } else {
                            // From Android 13 on, only READ_MEDIA_IMAGES is requested, with the
                            // same 101/102 codes so the result handler stays the same for both
                            // versions.
                            if (ContextCompat.checkSelfPermission(MyInfoActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                                // 请求 READ_MEDIA_IMAGES 权限
                                if(type.equals("1")){
                                    ActivityCompat.requestPermissions(MyInfoActivity.this,
                                            new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                            REQUEST_CODE_READ_STORAGE);
                                }else if(type.equals("2")){
                                    ActivityCompat.requestPermissions(MyInfoActivity.this,
                                            new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                            REQUEST_CODE_READ_STORAGE1);
                                }

                            } else {
                                // 权限已授予，打开图片选择器
                                if(type.equals("1")){
                                    openImageChooser();
                                }else{
                                    openImageChooser1();
                                }
                            }
                        }

                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 用户选择"拒绝"，不执行任何操作或做出适当的处理
                        dialog.dismiss();
                    }
                })
                .show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] holds the result for the first requested permission. An empty array,
        // which can occur when the request is interrupted, is treated as a denial and shows
        // CustomDialog, which leads to the app settings page.
        if (requestCode == REQUEST_CODE_READ_STORAGE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，可以对存储空间进行操作
                openImageChooser();
            } else {
                // 权限被拒绝，提示用户去权限管理中打开
               CustomDialog customDialog=new CustomDialog(MyInfoActivity.this,R.style.cusDialog);
               customDialog.show();
            }
        } else if (requestCode == REQUEST_CODE_READ_STORAGE1){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，可以对存储空间进行操作
                openImageChooser1();
            } else {
                // 权限被拒绝，提示用户去权限管理中打开
                CustomDialog customDialog=new CustomDialog(MyInfoActivity.this,R.style.cusDialog);
                customDialog.show();
            }
        }
    }

    private void openImageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }
    /**
     * Same as openImageChooser except that result code 2 sends the picked image to upload1 and the
     * zhengshu view.
     */
    private void openImageChooser1() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI fails this check and is ignored, so the
        // existing image and imgurl stay unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // 获取Bitmap对象
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                Log.e("ssssssssssssssssssss", uri.toString());
                bitmap =compressBitmap(bitmap);
                File jpgfile=saveBitmapFile(bitmap);
                // The progress dialog is opened here on the UI thread and closed by the upload
                // thread on every path, whether it succeeds, returns another code or throws.
                progressDialog=  ProgressDialog.show(this, "上传中", "");
                upload(jpgfile);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }
        if (requestCode == PICK_IMAGE_REQUEST2 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // 获取Bitmap对象
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                Log.e("ssssssssssssssssssss", uri.toString());
                bitmap =compressBitmap(bitmap);
                File jpgfile=saveBitmapFile(bitmap);
                progressDialog=  ProgressDialog.show(this, "上传中", "");
                upload1(jpgfile);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }

    }

    /**
     * Scales each side by 0.5 and truncates. For example, 1081×1921 becomes 540×960, which is a
     * quarter of the pixels. A side of 1 pixel becomes 0.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        float compressRate = 0.5f; // 0.5表示缩小1/2，可根据需要调整
        int width = (int) (bitmap.getWidth() * compressRate);
        int height = (int) (bitmap.getHeight() * compressRate);

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 保存方法 存在sdcard/Pictures/相册
     */
    public File saveBitmapFile(Bitmap bitmap) throws IOException {
        // The path is relative and mkdir creates only the last directory, so this works only where
        // the sdcard directory already exists.
        File dir=new File("sdcard/Pictures");
        if(!dir.exists()){
            dir.mkdir();
        }
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // would write to the same file.
        File file=new File("sdcard/Pictures"+"/"+System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos=new FileOutputStream(file);
            // JPEG quality ranges from 0 to 100. At 30, the file size drops sharply at the cost of
            // visible artifacts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrowing after logging lets onActivityResult catch the error and show its retry
            // toast instead of uploading a broken file.
            throw e;
        }
        return file;
    }
  //上传接口
    public  void upload( File path){
        UploadUtil uploadUtil = UploadUtil.getInstance() ;
        // uploadUtil.upload blocks until the server answers, so it runs on a new thread instead of
        // the UI thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    result = uploadUtil.upload("https://api.service.example/api/Upload/upload", path);
                    Log.e("sssssssssss", result);
                    JSONObject jsonObject = new JSONObject(result);
                    // On code 200, the JSON field "path" becomes imgurl, which upUser sends and
                    // onClick checks. Any other code keeps the previous imgurl.
                    if (jsonObject.getInt("code") == 200) {
                        progressDialog.dismiss();
                        imgurl=jsonObject.getString("path");
                        Log.e("ssssssssssssssssss", imgurl);
                        // Views may only be updated on the UI thread, so the Glide load is posted
                        // there after the path arrives.
                        runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(MyInfoActivity.this)
                                            .load(imgurl)
                                            .transform(new CircleCrop())
                                            .into(tx);}
                        });

                    }else{
                        progressDialog.dismiss();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
        t.start();
    }

    /**
     * Mirrors upload but stores the result in imgurl1 and shows it in zhengshu without the circle
     * crop.
     */
    public  void upload1( File path){
        UploadUtil uploadUtil = UploadUtil.getInstance() ;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    result = uploadUtil.upload("https://api.service.example/api/Upload/upload", path);
                    Log.e("sssssssssss", result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        progressDialog.dismiss();
                        imgurl1=jsonObject.getString("path");
                        Log.e("ssssssssssssssssss", imgurl1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(MyInfoActivity.this)
                                        .load(imgurl1)
                                        .into(zhengshu);
                            }
                        });

                    }else{
                        progressDialog.dismiss();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
        t.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so its confirm button can call the activity's openAppSettings.
     */
    public class CustomDialog extends Dialog {
        public CustomDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_b);
            TextView text = findViewById(R.id.text1);
            TextView quxiao= findViewById(R.id.quxiao);
            TextView queding1= findViewById(R.id.queding1);
            // The message matches the permission asked for on this version: storage below Android
            // 13, photos from 13 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
               text.setText("请前往权限管理开启存储权限");
            }else{
                text.setText("请前往权限管理开启照片权限");
            }
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // The dialog is dismissed before the settings screen opens, so it is gone when the
            // user returns.
            queding1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    openAppSettings();
                }
            });
        }
    }


    /**
     * A "package" URI built from this app's package name opens the system detail page for this
     * app, where the user can grant permissions by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Index 0 is 男 and index 1 is 女. The sex dialog writes the chosen text, and upUser maps it
     * back to "1" or "2".
     */
    private final String[] sexItems = {"男", "女"};

}
