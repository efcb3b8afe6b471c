/*
 * Shows a student's course-card balance and ledger, and leads to the ledger screen, to recharge,
 * or to a refund contact dialog. Each onResume sends two separate POSTs through the shared App
 * queue. getCourseCadr fills the list and the sum text and turns the refund image on or off.
 * getConfig replaces configBean, which the refund dialog reads later. Volley delivers both
 * responses on the main thread, so their handlers update views directly. MyAdapter reads the list
 * it was built with and maps each row's type code to a label and a signed card count.
 */
package com.brilevia.lexiang.student.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.my.bean.ConfigBean;
import com.brilevia.lexiang.student.my.bean.KeInfoBean;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ToastUtil;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StuMoneyActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView chongzhi;
    private TextView tuikuan;
    private ImageView img_chongzhi;
    private ImageView img_tuikuan;
    private LinearLayout fan;
    private TextView sum;
    private ListView listview;

    /**
     * Ledger rows. getCourseCadr swaps in a new list on each response rather than clearing this
     * one.
     */
    private List<KeInfoBean> list = new ArrayList<>();

    /**
     * Keeps the defaults of a freshly built ConfigBean until getConfig's response replaces it, so
     * a refund dialog opened before then shows whatever the default getKflxfs returns.
     */
    private ConfigBean configBean = new ConfigBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_money);
        chongzhi = findViewById(R.id.chongzhi);
        tuikuan = findViewById(R.id.tuikuan);
        img_chongzhi = findViewById(R.id.img_chongzhi);
        img_tuikuan = findViewById(R.id.img_tuikuan);
        fan = findViewById(R.id.fan);
        sum = findViewById(R.id.sum);
        listview = findViewById(R.id.listview);
        // All five views share this activity as listener, and onClick tells them apart by view id.
        chongzhi.setOnClickListener(this);
        tuikuan.setOnClickListener(this);
        img_chongzhi.setOnClickListener(this);
        img_tuikuan.setOnClickListener(this);
        fan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chongzhi:
                // The type extra "1" is the code MyAdapter labels as a card recharge. The "4" sent
                // below is the code it labels as a withdrawal.
                Intent intent = new Intent(this,BalanceActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.tuikuan:
                Intent intent1 = new Intent(this,BalanceActivity.class);
                intent1.putExtra("type","4");
                startActivity(intent1);
                break;
            case R.id.img_chongzhi:
                startActivity(new Intent(this,RechargeActivity.class));
                break;
            case R.id.img_tuikuan:
                // The dialog message is read from configBean at click time, so it shows the latest
                // getConfig response that has arrived.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("退款请联系客服");
                builder.setMessage(configBean.getKflxfs());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button only dismisses the dialog; no other action follows.
                        dialog.cancel();
                    }
                });
                builder.create().show();
                break;
            case R.id.fan:
                finish();
                break;
        }
    }

    /**
     * Fetches the ledger and the balance in one call. Expected shape: {code, msg, data: {data:
     * [rows], info: {course_cadr}}}. Any missing key raises JSONException, which is printed and
     * toasted.
     */
    void getCourseCadr() {

        String url = "https://api.coursecard.example/api/Order/getCourseCadr";
        Log.d("ssssssssss",url);
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss",response);
                        try{
                            // A new list each time, so that each onResume refresh replaces the rows
                            // instead of appending to them, and the adapter already shown keeps its
                            // rows until the new one is set.
                            list = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(response);
                            // Any code other than 200 shows the server's msg and leaves the list,
                            // the sum and the refund image as they were.
                            if (jsonObject.getInt("code") == 200){
                                JSONObject resObject = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = resObject.getJSONArray("data");
                                // fastjson maps each row object onto KeInfoBean by property name;
                                // the org.json array is turned back into text for it.
                                list.addAll(JSON.parseArray(jsonArray.toString(), KeInfoBean.class));
                                JSONObject object1 = resObject.getJSONObject("info");
                                // The balance is shown as the server's string, unchanged. The
                                // refund check below compares against this text.
                                sum.setText(object1.getString("course_cadr"));
                                // A new adapter is built on every response. It wraps the list just
                                // filled, so the rows just added are what it shows.
                                listview.setAdapter(new MyAdapter(list));
                                // The refund image is disabled only when the shown balance text is
                                // exactly "0". For example "0" disables it with the stutuikuan
                                // image, and "3" enables it with tuikuan1.
                                if (sum.getText().toString().equals("0")){
                                    img_tuikuan.setBackgroundResource(R.mipmap.stutuikuan);
                                    img_tuikuan.setEnabled(false);
                                }else {
                                    img_tuikuan.setEnabled(true);
                                    img_tuikuan.setBackgroundResource(R.mipmap.tuikuan1);
                                }

                            }else {
                                ToastUtil.makeText(StuMoneyActivity.this,jsonObject.getString("msg"));
                            }
                        }catch (JSONException e){
                            // A missing key or bad JSON lands here. The previous adapter and
                            // balance stay on screen, because the new list was never attached.
                            e.printStackTrace();
                            ToastUtil.makeText(StuMoneyActivity.this,"请求失败，请稍后重试");
                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures are only logged; the screen keeps its previous
                        // rows and balance.
                        Log.e("Response", error.getMessage(), error);
                    }
                }){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> map = new HashMap<>();
                // The token and uid from the App context identify the session; getConfig sends the
                // same pair.
                map.put("token", App.getContext().getSessionid());
                map.put("uid",App.getContext().getId());
                // Asks for page "0" with size "1000", so the ledger loads in one request with no
                // further paging.
                map.put("page","0");
                map.put("size","1000");
                map.put("type","0");
                return map;
            }
        };
        // The request is only queued here; the listeners above run later, once a response or error
        // arrives.
        queue.add(stringRequest);
    }
    void getConfig() {

        String url = "https://api.coursecard.example/api/Apicurl/getConfig";
        Log.d("ssssssssss",url);
        // getCourseCadr's request runs beside this one, so the two responses may arrive in either
        // order.
        RequestQueue queue = App.getQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss",response);
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-200 code is ignored without a toast, so configBean keeps its
                            // previous value.
                            if (jsonObject.getInt("code") == 200){
                                JSONObject resObject = jsonObject.getJSONObject("data");
                                JSONObject configObject = resObject.getJSONObject("config");
                                // The whole bean is replaced, not merged, so any field missing
                                // from config takes a new ConfigBean's default.
                                configBean = JSON.parseObject(configObject.toString(),ConfigBean.class);

                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            ToastUtil.makeText(StuMoneyActivity.this,"请求失败，请稍后重试");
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
                // device_token is the Umeng push agent's registration id for this device.
                map.put("device_token", PushAgent.getInstance(StuMoneyActivity.this).getRegistrationId());


                return map;
            }
        };
        queue.add(stringRequest);
    }
    /**
     * Keeps a reference to the list passed in. A later response builds a new adapter over a new
     * list instead of changing this one.
     */
    private class MyAdapter extends BaseAdapter {
        private List<KeInfoBean> mList ;
        MyAdapter(List<KeInfoBean> list){
            mList = list;
        }
        @Override
        public int getCount() {
            return mList.size();
        }


        /**
         * Caches a row's child views on the row's tag, so a recycled row skips the findViewById
         * lookups.
         */
        class ViewHolder{
            LinearLayout lv;
            TextView name;
            TextView data;
            TextView delete;
        }
        @Override
        public Object getItem(int i) {
            // getView reads mList directly by position, so it uses neither this nor getItemId.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;

            // A null view means no recycled row is available, so one is inflated and its holder
            // stored with setTag; otherwise the stored holder is reused.
            if (view == null){
                viewHolder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_stu_kechen,null);
                viewHolder.lv = view.findViewById(R.id.lv);
                viewHolder.name = view.findViewById(R.id.name);
                viewHolder.data = view.findViewById(R.id.data);
                viewHolder.delete = view.findViewById(R.id.delete);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) view.getTag();
            }

            // Codes "1" and "3" add cards and show "+", while "2" and "4" remove cards and show
            // "-". For example, type "2" with num 5 shows "-5张".
            if (mList.get(i).getType().equals("1")){
                viewHolder.name.setText("充值课程卡");
                viewHolder.delete.setText("+"+mList.get(i).getNum()+"张");
            }else if (mList.get(i).getType().equals("2")){
                viewHolder.name.setText("消耗课程卡");
                viewHolder.delete.setText("-"+mList.get(i).getNum()+"张");
            }else if (mList.get(i).getType().equals("3")){
                viewHolder.name.setText("获取课程卡");
                viewHolder.delete.setText("+"+mList.get(i).getNum()+"张");
            }else if (mList.get(i).getType().equals("4")){
                viewHolder.name.setText("课程卡提现");
                viewHolder.delete.setText("-"+mList.get(i).getNum()+"张");
            }
            // The date text is set for every row, whatever its type.
            viewHolder.data.setText(mList.get(i).getCreate_time());
            return view;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Both requests go out on every resume, including the first one after onCreate, so
        // returning from the ledger or recharge screens reloads the balance and rows.
        getCourseCadr();
        getConfig();
    }
}
