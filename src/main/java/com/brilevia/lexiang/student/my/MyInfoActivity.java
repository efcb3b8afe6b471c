/*
 * Profile editor for a student or parent. onCreate loads the current profile, copying its values
 * into the fields and the existing avatar URL into imgurl. Tapping the avatar checks the
 * image-read permission, requesting it after an explaining dialog if needed, then opens a picker.
 * The picked image is halved, written to a file and uploaded on a worker thread, which sets
 * imgurl. Submit requires every field plus imgurl to be non-empty before upUser posts them;
 * success closes the screen.
 */
package com.brilevia.lexiang.student.my;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 学生/家长修改个人资料：头像、姓名、性别、年龄、简介
 */
public class MyInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout fan;
    private ImageView tx;
    private EditText nickname;
    private TextView sex;
    private EditText age;
    private EditText introduce;
    private TextView tvComin;
    /**
     * Replaced by the loaded profile; after that only its values are copied into the views, and
     * the submit reads the views.
     */
    private PersonInfoBean personInfoBean = new PersonInfoBean();
    /**
     * Avatar URL from the load or from the latest upload; submit refuses an empty value. The
     * upload thread writes it and the UI reads it.
     */
    private String imgurl = "";
    /**
     * Shown just before upload starts and dismissed at the end of the upload thread.
     */
    private ProgressDialog progressDialog;
    private static final int PICK_IMAGE_REQUEST = 1;
    /**
     * Two different request codes keep the permission callback apart from the picker result.
     */
    private static final int REQUEST_CODE_READ_STORAGE = 101;
    /**
     * Index 0 is "男", which upUser maps to "1"; any other choice maps to "2".
     */
    private final String[] sexItems = {"男", "女"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info2);
        fan = findViewById(R.id.fan);
        tx = findViewById(R.id.tx);
        nickname = findViewById(R.id.nickname);
        sex = findViewById(R.id.sex);
        age = findViewById(R.id.age);
        introduce = findViewById(R.id.introduce);
        tvComin = findViewById(R.id.tv_comin);
        fan.setOnClickListener(this);
        tx.setOnClickListener(this);
        sex.setOnClickListener(this);
        tvComin.setOnClickListener(this);
        getUserInfo();
    }

    void getUserInfo() {
        String url = "https://api.campus.example/api/Userinfo/getUserInfo";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        // Parsed from the data object; the views below are filled only on code
                        // 200.
                        personInfoBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), PersonInfoBean.class);
                        nickname.setText(personInfoBean.getNickname());
                        age.setText(personInfoBean.getAge());
                        introduce.setText(personInfoBean.getIntroduce());
                        // Server value "1" shows "男" and every other value shows "女", the reverse
                        // of the mapping in upUser.
                        if (personInfoBean.getSex().equals("1")) {
                            sex.setText("男");
                        } else {
                            sex.setText("女");
                        }
                        // With no avatar, imgurl stays empty, so the user must upload one before
                        // saving.
                        if (personInfoBean.getTx() != null) {
                            imgurl = personInfoBean.getTx();
                            Glide.with(MyInfoActivity.this).load(imgurl).transform(new CircleCrop()).into(tx);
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
                Map<String, String> params = new HashMap<>();
                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                // Every request on this screen sends the same three identity values: session
                // token, user id and push registration id.
                params.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                return params;
            }
        };
        queue.add(stringRequest);
    }

    void upUser() {
        String url = "https://api.campus.example/api/UserInfo/upUser";
        Log.d("ssssssssss", url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ssssssssss", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        ToastUtil.makeText(getApplicationContext(), "修改成功");
                        // Closing only on success keeps the typed values for a retry after a
                        // server error message.
                        finish();
                    } else {
                        ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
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
                params.put("device_token", PushAgent.getInstance(getApplicationContext()).getRegistrationId());
                params.put("nickname", nickname.getText().toString());
                // The label text is sent back as a code: "男" gives "1", and anything else gives
                // "2".
                params.put("sex", sex.getText().toString().equals("男") ? "1" : "2");
                params.put("age", age.getText().toString());
                params.put("tx", imgurl);
                params.put("introduce", introduce.getText().toString());
                return params;
            }
        };
        queue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fan:
                finish();
                break;
            case R.id.tv_comin:
                // The checks run in order and only the first failure is shown; with both name and
                // age empty the user sees only the name prompt.
                if (imgurl.equals("")) {
                    ToastUtil.makeText(getApplicationContext(), "请上传头像");
                } else if (nickname.getText().toString().equals("")) {
                    ToastUtil.makeText(getApplicationContext(), "请输入姓名");
                } else if (age.getText().toString().equals("")) {
                    ToastUtil.makeText(getApplicationContext(), "请输入年龄");
                } else if (introduce.getText().toString().equals("")) {
                    ToastUtil.makeText(getApplicationContext(), "请输入个人简介");
                } else {
                    upUser();
                }
                break;
            case R.id.tx:
                // The permission name depends on the OS version; see imagePermission.
                if (ContextCompat.checkSelfPermission(this, imagePermission()) != PackageManager.PERMISSION_GRANTED) {
                    showDialog();
                } else {
                    openImageChooser();
                }
                break;
            case R.id.sex:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择性别");
                // The dialog always preselects index 0, whatever the label currently says; picking
                // an item sets the label and closes the dialog.
                builder.setSingleChoiceItems(sexItems, 0, (dialog, which) -> {
                    sex.setText(sexItems[which]);
                    dialog.cancel();
                });
                builder.show();
                break;
        }
    }

    // Android 13 起读取图片需要 READ_MEDIA_IMAGES，之前为 READ_EXTERNAL_STORAGE
    private String imagePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES;
    }

    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("需要存储权限")
                .setMessage("该功能需要存储权限，用户上传头像等场景。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The grant result comes back to onRequestPermissionsResult under
                        // REQUEST_CODE_READ_STORAGE.
                        ActivityCompat.requestPermissions(MyInfoActivity.this, new String[]{imagePermission()}, REQUEST_CODE_READ_STORAGE);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_READ_STORAGE) {
            // An empty result array, as from an interrupted request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImageChooser();
            } else {
                ToastUtil.makeText(getApplicationContext(), "请前往权限管理开启照片权限");
            }
        }
    }

    private void openImageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The picked image comes back to onActivityResult under PICK_IMAGE_REQUEST.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no URI is ignored, and the avatar stays as it was.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                Log.e("ssssssssssssssssssss", uri.toString());
                // Each side is halved with integer division: 2000x1001 becomes 1000x500, about a
                // quarter of the pixels.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                File jpgfile = saveBitmapFile(bitmap);
                // The dialog is shown after the file is written and stays up until the upload
                // thread ends.
                progressDialog = ProgressDialog.show(this, "上传中", "");
                upload(jpgfile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存方法 存在sdcard/Pictures/相册
     */
    public File saveBitmapFile(Bitmap bitmap) {
        File dir = new File("sdcard/Pictures");
        if (!dir.exists()) {
            // mkdir creates only the last folder, so it fails if the parent is missing.
            dir.mkdir();
        }
        // Naming the file by the current milliseconds gives each pick its own file.
        File file = new File("sdcard/Pictures" + "/" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 30 on the 0–100 scale trades image detail for a smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If writing fails, the trace is printed and the File is still returned and uploaded.
        return file;
    }

    //上传接口
    public void upload(File path) {
        UploadUtil uploadUtil = UploadUtil.getInstance();
        // uploadUtil.upload returns the response string directly, so it runs on its own thread;
        // view changes go back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = uploadUtil.upload("https://api.campus.example/api/Upload/upload", path);
                    Log.e("sssssssssss", result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        // The new URL is read from the top-level "path" key; on any other code
                        // imgurl keeps its old value.
                        imgurl = jsonObject.getString("path");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Glide is called on the UI thread because it writes into the tx
                                // view.
                                Glide.with(MyInfoActivity.this).load(imgurl).transform(new CircleCrop()).into(tx);
                            }
                        });
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success, a non-200 code, or a caught exception alike, so the progress
                // dialog always closes.
                progressDialog.dismiss();
            }
        }).start();
    }
}
