/*
 * Drives a profile page fragment, which loads the signed-in user's profile from the server and
 * shows it. The request is a form POST carrying the stored token, the uid and the push
 * registration id. A code-200 reply replaces personInfoBean and fills the name, phone, gender
 * icon, round avatar, verification badge and one to five star images. On first display
 * onCreateView sends the request through getUserInfo1, and onResume then sends it again through
 * getUserInfo. Showing the fragment again after it was hidden also resends it. Taps on the menu
 * entries open other screens, and the logout entry wipes the stored session and restarts at
 * IdentityActivity in a fresh task.
 */
package com.brilevia.lexiang.activity.my;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.IdentityActivity;
import com.brilevia.lexiang.activity.my.bean.PersonInfoBean;
import com.brilevia.lexiang.student.my.CollectActivity;
import com.brilevia.lexiang.student.my.ZhaoPinActivity;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every menu entry itself, so onClick tells the entries apart by
 * view id.
 */
public class MyActivity extends Fragment implements View.OnClickListener {
    private TextView name, data, update, tvqian;
    private ImageView gender, ren;
    private LinearLayout order, renzheng, chat, jianli, shoucang;
    private RelativeLayout chage, about, pfgz, tousu;
    private RelativeLayout layoutB;
    /**
     * Starts as an empty bean and is replaced as a whole by each successful profile reply. The
     * verification click reads is_rz from whichever bean is current.
     */
    private PersonInfoBean personInfoBean = new PersonInfoBean();
    /**
     * start1 to start5 form a star row in which the first b images are made visible for a rounded
     * score b.
     */
    private ImageView imgThead, start1, start2, start3, start4, start5,imgQianbao;
    /**
     * A single spinner dialog that every request path shows and hides. It is created on first use
     * and then reused.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.activity_my, container, false);

        update = rootView.findViewById(R.id.update);
        imgThead = rootView.findViewById(R.id.img_thead);
        name = rootView.findViewById(R.id.name);
        gender = rootView.findViewById(R.id.gender);
        data = rootView.findViewById(R.id.data);
        update = rootView.findViewById(R.id.update);
        imgQianbao = rootView.findViewById(R.id.img_qianbao);
        chage = rootView.findViewById(R.id.chage);
        order = rootView.findViewById(R.id.order);
        tvqian = rootView.findViewById(R.id.tvqian);
        ren = rootView.findViewById(R.id.ren);
        jianli = rootView.findViewById(R.id.jianli);
        chat = rootView.findViewById(R.id.chat);
        renzheng = rootView.findViewById(R.id.renzheng);
        shoucang = rootView.findViewById(R.id.shoucang);
        tousu = rootView.findViewById(R.id.tousu);
        pfgz = rootView.findViewById(R.id.pfgz);
        about = rootView.findViewById(R.id.about);
        start1 = rootView.findViewById(R.id.start1);
        start2 = rootView.findViewById(R.id.start2);
        start3 = rootView.findViewById(R.id.start3);
        start4 = rootView.findViewById(R.id.start4);
        start5 = rootView.findViewById(R.id.start5);
        // Unlike the other views, this one is looked up in the host activity, not in this
        // fragment's layout. It must exist there for the chat entry to do anything.
        layoutB=getActivity().findViewById(R.id.layout_b);
        update.setOnClickListener(this);
        imgQianbao.setOnClickListener(this);
        order.setOnClickListener(this);
        chage.setOnClickListener(this);
        jianli.setOnClickListener(this);
        chat.setOnClickListener(this);
        renzheng.setOnClickListener(this);
        shoucang.setOnClickListener(this);
        pfgz.setOnClickListener(this);
        about.setOnClickListener(this);
        tousu.setOnClickListener(this);
        tvqian.setOnClickListener(this);
        // The spinner goes up before the request starts, and each outcome (success, non-200 code,
        // parse failure, network error) takes it down again.
        showLoadingDialog("正在加载");
        getUserInfo1();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The wallet icon and the wallet text both open the same screen.
            case R.id.img_qianbao:
                startActivity(new Intent(getActivity(), MoneyActivity.class));
                break;
            case R.id.tvqian:
                startActivity(new Intent(getActivity(), MoneyActivity.class));
                break;
            case R.id.update:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.order:
                Intent intent = new Intent(getActivity(), ZhaoPinActivity.class);
                // Passes the string extra "stu" = "1" for ZhaoPinActivity to read.
                intent.putExtra("stu", "1");
                startActivity(intent);
                break;
            case R.id.chage:
                //清空缓存
                App.getContext().setSessionid(null);
                // The session is cleared both in the in-memory App fields and in the "Setting"
                // preferences. Clearing only one would let the other restore the old login.
                App.getContext().setId(null);
                SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("Setting",
                        getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                // Putting null is the same as removing the key. commit() writes synchronously, so
                // the keys are gone before the next screen starts.
                editor.putString("token", null);
                editor.putString("id", null);
                editor.commit();
                Intent intent1 = new Intent(getActivity(), IdentityActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back from
                // IdentityActivity cannot return to this logged-in page.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                break;
            case R.id.chat:
                // Hands the tap to the host's layout_b, so whatever listener the activity set on
                // it runs as if that view had been tapped.
                layoutB.performClick();
                break;
            case R.id.jianli:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.renzheng:
                // Before any profile reply has set is_rz, the tap does nothing. An is_rz of "0" is
                // the same value that hides the ren badge, and it leads to the verification flow.
                // Any other value only shows a toast.
                if(personInfoBean.getIs_rz()!=null){
                    if (personInfoBean.getIs_rz().equals("0")) {
                        // The camera permission request is asynchronous, and RenActivity is
                        // started right away without waiting for the user's answer.
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA},0);
                        startActivity(new Intent(getActivity(), RenActivity.class));
                    } else {
                        ToastUtil.makeText(getContext(), "您已经实名认证过了");
                    }
            }
                break;
            case R.id.shoucang:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.pfgz:
                startActivity(new Intent(getActivity(), PinFenGuiZeActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.tousu:
                startActivity(new Intent(getActivity(), TouSuActivity.class));
                break;
        }
    }

    /**
     * 获取信息
     */
    void getUserInfo() {
        // Refresh path run from onResume and onHiddenChanged. It updates the views when the reply
        // has a nickname and never shows the completion dialog.
        String url = "https://api.app.example/api/Userinfo/getUserInfo";
        Log.d("ssssssssss", url);
        // Nothing is sent unless the fragment is attached, because getParams and the listeners use
        // the fragment's context and views.
        if (isAdded()) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The reply arrives asynchronously on the main thread and may come
                            // after the fragment was detached. In that case it is dropped before
                            // any view is touched.
                            if (!isAdded()) return;
                            Log.d("ssssssssss", response);
                            try {
                                JSONObject json = new JSONObject(response);
                                // Only a numeric code of 200 counts as success. Any other code
                                // just hides the spinner and leaves the bean and the views
                                // unchanged.
                                if (json.getInt("code") == 200) {
                                    String param = json.getJSONObject("data").toString();
                                    personInfoBean = JSON.parseObject(param, PersonInfoBean.class);
                                    // is_rz "0" hides the ren badge, and any other non-null value
                                    // shows it.
                                    if (personInfoBean.getIs_rz().equals("0")) {
                                        ren.setVisibility(View.GONE);
                                    } else {
                                        ren.setVisibility(View.VISIBLE);
                                    }
                                    // With no nickname in the reply, this path leaves name, phone,
                                    // gender, avatar and stars exactly as they were.
                                    if (personInfoBean.getNickname() != null) {
                                        name.setText(personInfoBean.getNickname());
                                        data.setText(personInfoBean.getPhone());
                                        // sex "1" shows the boy icon, and every other value,
                                        // including an unexpected one, shows the girl icon.
                                        if (personInfoBean.getSex().equals("1")) {
                                            gender.setBackgroundResource(R.mipmap.boy);
                                        } else {
                                            gender.setBackgroundResource(R.mipmap.girl);
                                        }
                                        Glide.with(requireActivity()).load(personInfoBean.getTx()).transform(new CircleCrop()).into(imgThead);
                                        // The score is rounded to the nearest whole number, and
                                        // the chain below shows that many stars, capped at five.
                                        // For example, 3.5 rounds to 4 and falls in b > 3, giving
                                        // four stars. 4.49 rounds to 4 as well, 6 still shows
                                        // five, and 0.4 rounds to 0 and shows none.
                                        long b = Math.round(personInfoBean.getScore());
                                        if (b > 4) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.VISIBLE);
                                            start3.setVisibility(View.VISIBLE);
                                            start4.setVisibility(View.VISIBLE);
                                            start5.setVisibility(View.VISIBLE);
                                        } else if (b > 3) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.VISIBLE);
                                            start3.setVisibility(View.VISIBLE);
                                            start4.setVisibility(View.VISIBLE);
                                            start5.setVisibility(View.GONE);
                                        } else if (b > 2) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.VISIBLE);
                                            start3.setVisibility(View.VISIBLE);
                                            start4.setVisibility(View.GONE);
                                            start5.setVisibility(View.GONE);
                                        } else if (b > 1) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.VISIBLE);
                                            start3.setVisibility(View.GONE);
                                            start4.setVisibility(View.GONE);
                                            start5.setVisibility(View.GONE);
                                        } else if (b > 0) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.GONE);
                                            start3.setVisibility(View.GONE);
                                            start4.setVisibility(View.GONE);
                                            start5.setVisibility(View.GONE);
                                        } else {
                                            start1.setVisibility(View.GONE);
                                            start2.setVisibility(View.GONE);
                                            start3.setVisibility(View.GONE);
                                            start4.setVisibility(View.GONE);
                                            start5.setVisibility(View.GONE);
                                        }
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
                    // Volley calls this on network failure or a non-2xx HTTP status. The spinner
                    // is closed and the views keep their current content.
                    Log.e("Response", error.getMessage(), error);
                    hideLoadingDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley sends this map as a form-encoded POST body. token and uid come from
                    // the App session fields, and device_token comes from the push SDK's
                    // registration id for this device.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("token", App.getContext().getSessionid());
                    params.put("uid", App.getContext().getId());
                    params.put("device_token", PushAgent.getInstance(getContext()).getRegistrationId());
                    return params;
                }
            };
            // Queued on the shared App queue. The call returns at once and the listeners above run
            // later on the main thread.
            App.getQueue().add(stringRequest);
        }
    }

    /**
     * 获取信息1
     */
    void getUserInfo1() {
        // First-load variant, called from onCreateView. It differs from getUserInfo in two ways: a
        // missing nickname opens the profile-completion dialog, and the avatar is loaded only
        // while an activity is attached.
        String url = "https://api.app.example/api/Userinfo/getUserInfo";
        Log.d("ssssssssss", url);
        if (isAdded()) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Same detachment check as in getUserInfo. Replies for a fragment that
                            // is no longer attached are ignored.
                            if (!isAdded()) return;
                            Log.d("ssssssssss", response);
                            try {
                                JSONObject json = new JSONObject(response);
                                if (json.getInt("code") == 200) {
                                    String param = json.getJSONObject("data").toString();
                                    personInfoBean = JSON.parseObject(param, PersonInfoBean.class);
                                    if (personInfoBean.getIs_rz().equals("0")) {
                                        ren.setVisibility(View.GONE);
                                    } else {
                                        ren.setVisibility(View.VISIBLE);
                                    }
                                    if (personInfoBean.getNickname() == null) {
                                        // A null nickname means the profile is incomplete, so the
                                        // user is offered a shortcut to MyInfoActivity. The other
                                        // profile views are not filled in that case.
                                        CustomDialog dialog = new CustomDialog(getContext(), R.style.cusDialog);
                                        dialog.show();
                                    } else {
                                        name.setText(personInfoBean.getNickname());
                                        data.setText(personInfoBean.getPhone());
                                        if (personInfoBean.getSex().equals("1")) {
                                            gender.setBackgroundResource(R.mipmap.boy);
                                        } else {
                                            gender.setBackgroundResource(R.mipmap.girl);
                                        }
                                        // requireActivity() throws without an activity, so Glide
                                        // is only started when getActivity() is non-null.
                                        if(getActivity() != null){
                                            Glide.with(requireActivity()).load(personInfoBean.getTx()).transform(new CircleCrop()).into(imgThead);
                                        }
                                        // Rounded the same way as in getUserInfo. Here the chain
                                        // has no branch for a rounded score of zero or below, so
                                        // for example 0.3 leaves the star images at their current
                                        // visibility.
                                        long b = Math.round(personInfoBean.getScore());
                                        if (b > 4) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.VISIBLE);
                                            start3.setVisibility(View.VISIBLE);
                                            start4.setVisibility(View.VISIBLE);
                                            start5.setVisibility(View.VISIBLE);
                                        } else if (b > 3) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.VISIBLE);
                                            start3.setVisibility(View.VISIBLE);
                                            start4.setVisibility(View.VISIBLE);
                                            start5.setVisibility(View.GONE);
                                        } else if (b > 2) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.VISIBLE);
                                            start3.setVisibility(View.VISIBLE);
                                            start4.setVisibility(View.GONE);
                                            start5.setVisibility(View.GONE);
                                        } else if (b > 1) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.VISIBLE);
                                            start3.setVisibility(View.GONE);
                                            start4.setVisibility(View.GONE);
                                            start5.setVisibility(View.GONE);
                                        } else if (b > 0) {
                                            start1.setVisibility(View.VISIBLE);
                                            start2.setVisibility(View.GONE);
                                            start3.setVisibility(View.GONE);
                                            start4.setVisibility(View.GONE);
                                            start5.setVisibility(View.GONE);
                                        }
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
                    Log.e("Response", error.getMessage(), error);
                    hideLoadingDialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("token", App.getContext().getSessionid());
                    params.put("uid", App.getContext().getId());
                    params.put("device_token", PushAgent.getInstance(getContext()).getRegistrationId());
                    return params;
                }
            };
            App.getQueue().add(stringRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground shows the spinner and refetches the profile.
        onFragmentResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so becoming visible again triggers the
        // same refresh here.
        if (!hidden) {
            onFragmentResume(); // not in the background
        } else {
            onFragmentPause(); // in the background
        }
    }

    private void onFragmentResume() {
        // Skipped while detached, because both the spinner and the request need the host
        // activity's context.
        if(getActivity()!=null){
            showLoadingDialog("正在加载");
            getUserInfo();
        }
    }

    /**
     * Called when the fragment is hidden. It currently does nothing.
     */
    private void onFragmentPause() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public void showLoadingDialog(String message) {
        // The dialog is built once, bound to the context current at the first call, and kept for
        // later calls. Only the message changes on each show.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        // Cancelable, so the user can dismiss the spinner with back. Dismissing it does not stop
        // the pending request.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // A null check covers calls made before any spinner was ever created, such as an early
        // error or onDestroy.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the spinner window from staying attached once the fragment
        // is gone.
        hideLoadingDialog();
    }

    /**
     * Declared as an inner class so its buttons can call the enclosing fragment's getActivity and
     * startActivity.
     */
    public class CustomDialog extends Dialog {

        /**
         * 提示完善个人资料的对话框
         */
        public CustomDialog(Context context, int themeResId) {
            super(context, themeResId);
            // The layout dialog_a must contain the quxiao and queding1 views that are looked up
            // below.
            setContentView(R.layout.dialog_a);
            TextView quxiao = findViewById(R.id.quxiao);
            TextView queding1 = findViewById(R.id.queding1);
            // quxiao only closes the dialog, and the incomplete profile stays as it is until the
            // next load.
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }

            });
            queding1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // queding1 opens the profile editor and then closes the dialog, so the dialog
                    // does not remain on screen behind the new activity.
                    Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                    startActivity(intent);
                    dismiss();
                }

            });
        }
    }
}
