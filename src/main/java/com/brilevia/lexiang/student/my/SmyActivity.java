/*
 * Shows the student's profile page inside a host activity and routes its entries to other screens.
 * Each time the page becomes visible, through onResume or by being shown again, it opens a loading
 * dialog and requests both the app config and the user's profile. The profile reply fills the
 * header and counters and closes the dialog. The config reply is kept in configBean, and only the
 * customer-service dialog reads it. Two entries switch tabs by clicking a view owned by the host
 * activity, and the chage entry wipes the stored session before restarting at IdentityActivity.
 */
package com.brilevia.lexiang.student.my;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.IdentityActivity;
import com.brilevia.lexiang.activity.my.AboutActivity;
import com.brilevia.lexiang.activity.my.PinFenGuiZeActivity;
import com.brilevia.lexiang.activity.my.TouSuActivity;
import com.brilevia.lexiang.activity.my.bean.ConfigBean;
import com.brilevia.lexiang.activity.my.bean.PersonInfoBean;
import com.brilevia.lexiang.util.App;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, and onClick tells the entries apart by view id.
 */
public class SmyActivity extends Fragment implements View.OnClickListener {

    private LinearLayout lv_money;
    private RelativeLayout chage;
    private ImageView imgThead;
    private TextView name, update, collect,cournum, coursecadr, courseordernum;
    private ImageView gender;
    private LinearLayout dingdan, studentinfo, zhaopin, lvcollect,  kechengka, kefu, comit;
    private ProgressDialog mProgressDialog;
    private RelativeLayout pfgz, tousu, about;
    /**
     * View from the host activity's layout, not from this fragment's view. It is looked up in
     * onCreateView through getActivity(), so it stays null if the host layout lacks it. Clicking
     * it runs whatever the host attached to it.
     */
    private RelativeLayout layoutC;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_smy, container, false);

        lv_money = view.findViewById(R.id.lv_money);
        chage = view.findViewById(R.id.chage);
        imgThead = view.findViewById(R.id.img_thead);
        name = view.findViewById(R.id.name);
        gender = view.findViewById(R.id.gender);
        update = view.findViewById(R.id.update);
        dingdan = view.findViewById(R.id.dingdan);
        studentinfo = view.findViewById(R.id.studentinfo);
        zhaopin = view.findViewById(R.id.zhaopin);
        collect = view.findViewById(R.id.collect);
        cournum= view.findViewById(R.id.cournum);
        coursecadr= view.findViewById(R.id.coursecadr);
        courseordernum= view.findViewById(R.id.courseordernum);
        lvcollect = view.findViewById(R.id.lvcollect);
        kechengka = view.findViewById(R.id.kechengka);
        kefu = view.findViewById(R.id.kefu);
        comit = view.findViewById(R.id.comit);
        pfgz = view.findViewById(R.id.pfgz);
        about = view.findViewById(R.id.about);
        tousu = view.findViewById(R.id.tousu);

        lv_money.setOnClickListener(SmyActivity.this);
        chage.setOnClickListener(SmyActivity.this);
        studentinfo.setOnClickListener(SmyActivity.this);
        update.setOnClickListener(SmyActivity.this);
        dingdan.setOnClickListener(SmyActivity.this);
        zhaopin.setOnClickListener(SmyActivity.this);
        lvcollect.setOnClickListener(SmyActivity.this);
        kechengka.setOnClickListener(SmyActivity.this);
        kefu.setOnClickListener(SmyActivity.this);
        comit.setOnClickListener(SmyActivity.this);
        pfgz.setOnClickListener(SmyActivity.this);
        tousu.setOnClickListener(SmyActivity.this);
        about.setOnClickListener(SmyActivity.this);

        //底部导航
        layoutC = getActivity().findViewById(R.id.layout_c);

        return view;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.dingdan:
                // dingdan and comit both forward to the host's layoutC, reusing that view's
                // navigation instead of opening a screen here.
                layoutC.performClick();
                break;
            case R.id.chage:
                // Clears the in-memory session first and then the stored copy, so neither App nor
                // the "Setting" preferences keep the old token or id.
                App.getContext().setSessionid(null);
                App.getContext().setId(null);

                SharedPreferences preferences = getActivity().getSharedPreferences("Setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("token", null);
                editor.putString("id", null);
                // commit writes synchronously, so the cleared values are stored before the task is
                // restarted.
                editor.commit();

                Intent intent = new Intent(getActivity(), IdentityActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity of the current task, so
                // Back cannot return to pages from the cleared session.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.studentinfo:
                startActivity(new Intent(getActivity(), StudentInfoActivity.class));
                break;
            case R.id.update:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.lv_money:
                // lv_money and kechengka both open StuMoneyActivity.
                startActivity(new Intent(getActivity(), StuMoneyActivity.class));
                break;
            case R.id.lvcollect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.zhaopin:
                Intent intent2 = new Intent(getActivity(), ZhaoPinActivity.class);
                intent2.putExtra("stu", "2");
                startActivity(intent2);
                break;
            case R.id.comit:
                layoutC.performClick();
                break;
            case R.id.pfgz:
                startActivity(new Intent(getActivity(), PinFenGuiZeActivity.class));
                break;
            case R.id.tousu:
                startActivity(new Intent(getActivity(), TouSuActivity.class));
                break;
            case R.id.kechengka:
                startActivity(new Intent(getActivity(), StuMoneyActivity.class));
                break;
            case R.id.kefu:
                // The phone text comes from configBean. Until getConfig has succeeded, it is
                // whatever a freshly built ConfigBean returns.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // 设置 title
                builder.setTitle("客服电话");
                // 设置 内容
                builder.setMessage(configBean.getKflxfs());
                // 设置 确定 按钮
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 在单击确定之后执行的代码
                        dialog.cancel();
                    }
                });
                // 创建 并 显示
                builder.create().show();
                break;
        }
    }

    /**
     * Replaced on each successful getConfig, and left as it was when a request fails.
     */
    private ConfigBean configBean = new ConfigBean();

    /**
     * POSTs token, uid and push id, and on code 200 stores data.config as a ConfigBean. It never
     * touches the loading dialog, which only getUserInfo closes.
     */
    void getConfig() {
        Log.d("ssssssssss", "https://api.campus.example/api/Apicurl/getConfig");
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.campus.example/api/Apicurl/getConfig",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getInt("code") == 200) {


                                configBean = JSON.parseObject(jsonObject.getJSONObject("data").getJSONObject("config").toString(), ConfigBean.class);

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

                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers returning from another activity. onHiddenChanged covers show and hide
        // within the host, which do not call onResume.
        onFragmentResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Skipped while detached, because the dialog and the requests need a context. Both requests go
     * out together and may finish in either order.
     */
    private void onFragmentResume() {
        if (getActivity() != null) {
            showLoadingDialog("正在加载");
            getConfig();
            getUserInfo();
        }
    }

    private void onFragmentPause() {
    }

    /**
     * The dialog is created once and reused, and later calls only change its message and show it
     * again. It is cancelable, so Back dismisses it without stopping the requests.
     */
    public void showLoadingDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private PersonInfoBean personInfoBean = new PersonInfoBean();

    /**
     * On code 200 a profile without a nickname opens CustomDialog instead of filling the header.
     * Otherwise the name, the round avatar and the collect count and three counters are set. Every
     * outcome closes the loading dialog, except a reply that arrives after the fragment has been
     * detached.
     */
    void getUserInfo() {
        Log.d("ssssssssss", "https://api.campus.example/api/Userinfo/getUserInfo");
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.campus.example/api/Userinfo/getUserInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply can arrive after the fragment has left its activity, when
                        // getContext and getActivity return null. Returning here keeps the view
                        // and dialog code from running in that state.
                        if (!isAdded()) return;
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getInt("code") == 200) {

                                personInfoBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), PersonInfoBean.class);
                                if (personInfoBean.getNickname() == null) {
                                    CustomDialog customDialog = new CustomDialog(getContext(), R.style.cusDialog);
                                    customDialog.show();
                                } else {
                                    name.setText(personInfoBean.getNickname());
                                    Glide.with(getActivity())
                                            .load(personInfoBean.getTx()) // 图片地址
                                            .transform(new CircleCrop()) // 裁剪为圆形
                                            .into(imgThead); // 加载到 ImageView
                                    collect.setText(personInfoBean.getCollect());
                                    // Counts of people end in "位" and the card count ends in "/张",
                                    // so a card count of 3 shows "3/张".
                                    cournum.setText(personInfoBean.getCournum()+"位");
                                    coursecadr.setText(personInfoBean.getCourse_cadr()+"/张");
                                    courseordernum.setText(personInfoBean.getCourseordernum()+"位");
                                }
                                hideLoadingDialog();
                            } else {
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
                if (!isAdded()) return;
                Log.e("Response", error.getMessage(), error);
                hideLoadingDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("token", App.getContext().getSessionid());
                params.put("uid", App.getContext().getId());
                params.put("device_token", PushAgent.getInstance(getContext()).getRegistrationId());

                return params;
            }
        };
        RequestQueue queue = App.getQueue();
        queue.add(request);
    }

    /**
     * Inner and non-static, so its buttons can call the fragment's getActivity and startActivity.
     * quxiao only closes it, while queding opens MyInfoActivity and then closes.
     */
    public class CustomDialog extends Dialog {

        public CustomDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_a);
            TextView quxiao = findViewById(R.id.quxiao);
            TextView queding = findViewById(R.id.queding1);
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                    startActivity(intent);
                    dismiss();
                }
            });


        }


    }
}
