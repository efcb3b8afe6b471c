/*
 * Shows one chat thread as a list that is fetched again on a timer, and lets the user send canned
 * replies, a message holding their phone number, or a tutoring invitation with picked days and
 * times, and accept invitations from others. Every call is a POST carrying the session token. A
 * 200 reply from sendInvitation or acceptInvitation posts a chat message through addMessageInfo,
 * and a 200 reply from that refetches the thread through messageInfo, so the three calls run as a
 * chain. A Handler runs messageInfo every five seconds from onResume until onStop. The invitation
 * popup keeps the picked days in the shared map, one entry per date, with lastCalendar marking the
 * day the hour and minute wheels edit; its confirm button turns the map into the Weeks string that
 * both the request and the chat message read.
 */
package com.brilevia.lexiang.student.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.brilevia.lexiang.R;
import com.brilevia.lexiang.activity.home.JZhaoInfoActivity;
import com.brilevia.lexiang.activity.my.TouSuActivity;
import com.brilevia.lexiang.databinding.PopRiliBinding;
import com.brilevia.lexiang.student.chat.bean.ChatInfoBean;
import com.brilevia.lexiang.student.home.ZhaoInfoActivity;
import com.brilevia.lexiang.student.my.StuMoneyActivity;
import com.brilevia.lexiang.student.my.ZhaoPinActivity;
import com.brilevia.lexiang.util.App;
import com.brilevia.lexiang.util.ScreenUtils;
import com.brilevia.lexiang.util.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the extras flag, messageid and course from its starting intent each time a request body or
 * a row is built, not once in onCreate. The code calls equals on flag directly, so flag has to be
 * present whenever the screen or a row is set up.
 */
public class SchatInfoActivity extends AppCompatActivity {
    private ListView listview;
    private ListView listview1;
    private LinearLayout fan;
    private TextView title;
    private RelativeLayout rv;
    private RelativeLayout rv1;
    private RelativeLayout bottom;
    private TextView yaoqing;
    private TextView chat;
    private ImageView add;
    private TextView jubao;
    private ImageView close;
    private LinearLayout lv3;
    private ImageView weixin;
    private ImageView phone;
    /**
     * Canned replies shown by listview1. A tap sends chattype[position] as a type "1" message, so
     * the order here is the order shown and sent.
     */
    private String[] chattype = {"您好，您发布的招聘信息真实的吗？", "方便加个微信吗？", "方便加个电话吗？", "好的没问题。", "我的信息是正确的。"};
    /**
     * Swapped for a newly parsed list on each successful fetch; the adapter built for that fetch
     * keeps a reference to it.
     */
    private List<ChatInfoBean> list = new ArrayList<>();
    /**
     * Filled by the popup's confirm button and read later, when Volley builds the sendInvitation
     * body and when its reply arrives. Building it again before that reply comes back changes what
     * both of them see.
     */
    private StringBuilder Weeks;
    private String yq_id = "";
    private Runnable runnable;
    /**
     * Created on the main thread in onCreate, so the timed messageInfo calls run there.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schat_info);
        rv = findViewById(R.id.rv);
        fan = findViewById(R.id.fan);
        title = findViewById(R.id.title);
        listview = findViewById(R.id.listview);
        bottom = findViewById(R.id.bottom);
        yaoqing = findViewById(R.id.yaoqing);
        chat = findViewById(R.id.chat);
        add = findViewById(R.id.add);
        weixin = findViewById(R.id.weixin);
        phone = findViewById(R.id.phone);
        jubao = findViewById(R.id.jubao);
        rv1 = findViewById(R.id.rv1);
        close = findViewById(R.id.close);
        listview1 = findViewById(R.id.listview1);
        lv3 = findViewById(R.id.lv3);
        // The header text comes from the "title" extra.
        title.setText(getIntent().getStringExtra("title"));

        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens TouSuActivity without passing any extras.
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SchatInfoActivity.this, TouSuActivity.class);
                startActivity(intent);
            }
        });
        // rv1 is the overlay; lv3 (the weixin/phone choice) and listview1 (canned replies) take
        // turns inside it. This shows lv3, and the chat button below shows the list instead.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv1.setVisibility(View.VISIBLE);
                lv3.setVisibility(View.VISIBLE);
                listview1.setVisibility(View.GONE);
            }
        });
        // Hides the overlay and both of its panels without sending anything.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv1.setVisibility(View.GONE);
                lv3.setVisibility(View.GONE);
                listview1.setVisibility(View.GONE);
            }
        });
        yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeekSelectionDialog();
            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv1.setVisibility(View.VISIBLE);
                lv3.setVisibility(View.GONE);
                listview1.setVisibility(View.VISIBLE);
            }
        });
        // The weixin and phone buttons do the same thing: they close the overlay and send the
        // user's phone number from App as a plain type "1" message with no yq_id.
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv1.setVisibility(View.GONE);
                lv3.setVisibility(View.GONE);
                listview1.setVisibility(View.GONE);
                addMessageInfo(App.getContext().getPhone(), "1", "");
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv1.setVisibility(View.GONE);
                lv3.setVisibility(View.GONE);
                listview1.setVisibility(View.GONE);
                addMessageInfo(App.getContext().getPhone(), "1", "");
            }
        });
        // MyAdapter shows chattype in array order, so a row's position indexes chattype directly
        // in the click handler below.
        listview1.setAdapter(new MyAdapter(chattype));
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rv1.setVisibility(View.GONE);
                lv3.setVisibility(View.GONE);
                listview1.setVisibility(View.GONE);
                addMessageInfo(chattype[position], "1", "");
            }
        });
        // Flag "1" hides the invitation button. The same flag also decides where avatar taps go in
        // MyAdapter1.
        if (getIntent().getStringExtra("flag").equals("1")) {
            yaoqing.setVisibility(View.GONE);
        } else {
            yaoqing.setVisibility(View.VISIBLE);
        }
        handler = new Handler();
        // Polls every 5 seconds by rescheduling itself after each fetch. onResume, which follows at
        // once, starts it.
        runnable = new Runnable() {
            @Override
            public void run() {
                messageInfo();
                handler.postDelayed(this, 5000);
            }
        };
    }

    private Map<String, Calendar> map;
    private PopRiliBinding mViewBinding;

    private Calendar lastCalendar = null;
    /**
     * Builds a new BottomPopupView on each call. Touching outside does not close it, so only
     * cancel, back or confirm do, and each of them ends in onDismiss.
     */
    private void showWeekSelectionDialog() {
        new XPopup.Builder(SchatInfoActivity.this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(new BottomPopupView(SchatInfoActivity.this) {
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // Binds to the pop_rili layout returned by getImplLayoutId below.
                        mViewBinding = DataBindingUtil.bind(getPopupImplView());


                        int year = mViewBinding.calendarView.getCurYear();
                        int month = mViewBinding.calendarView.getCurMonth();
                        int day = mViewBinding.calendarView.getCurDay();

                        // 设置起始日期和截止日期
                        mViewBinding.calendarView.setRange(year, month, day, year + 1, 12, 24);
                        // The allowed range runs from today to the 24th of December of next year,
                        // and the header starts at the current year and month.
                        mViewBinding.currentTime.setText(year + "年" + month + "月");
                        // A new map and a null lastCalendar let a reopened popup start empty, on
                        // top of the clearing that onDismiss already does.
                        map = new HashMap<>();
                        lastCalendar = null;
                        mViewBinding.calendarView.setSchemeDate(map);
                        // Up to 20 days can be picked. A 21st pick goes to onMultiSelectOutOfSize,
                        // which shows a toast and adds nothing.
                        mViewBinding.calendarView.setMaxMultiSelectSize(20);
                        mViewBinding.calendarView.clearMultiSelect();
                        //多选
                        mViewBinding.calendarView.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
                            @Override
                            public void onCalendarMultiSelectOutOfRange(Calendar calendar) {

                            }

                            @Override
                            public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
                                ToastUtil.makeText(getApplicationContext(), "超过最大选择数量");
                            }

                            @Override
                            public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                                int curYear = calendar.getYear();
                                int curMonth = calendar.getMonth();
                                int curDay = calendar.getDay();
                                mViewBinding.currentTime.setText(curYear + "年" + curMonth + "月");
                                List<Calendar> selectCalendars = mViewBinding.calendarView.getMultiSelectCalendars();
                                String trueFormHour = getTrueForm(defaultHour);
                                String trueFormMinutes = getTrueForm(defaultMinute);
                                // The mark's text is "HH:mm" taken from the current wheel values,
                                // for example hour 4 and minute 0 give "04:00". Scheme id 1 marks
                                // the day picked last, and id 0 marks the earlier ones.
                                Calendar schemeCalendar
                                        = getSchemeCalendar(curYear, curMonth, curDay, 56797, trueFormHour + ":" + trueFormMinutes, 1);
                                // The map key is the toString of a Calendar built for this date.
                                // Putting a date twice overwrites its entry, and remove below
                                // finds it only because the same date gives the same key.
                                String s1 = schemeCalendar.toString();
                                if (selectCalendars.contains(calendar)) {
                                    // The wheels only ever edit lastCalendar, so their current
                                    // values are already that day's stored time. Rewriting it here
                                    // keeps its time and only moves its scheme id from 1 to 0.
                                    if (lastCalendar != null) {
                                        String s2 = getSchemeCalendar(lastCalendar.getYear(), lastCalendar.getMonth(), lastCalendar.getDay(), 56797, trueFormHour + ":" + trueFormMinutes, 0).toString();
                                        map.put(s2, getSchemeCalendar(lastCalendar.getYear(), lastCalendar.getMonth(), lastCalendar.getDay(), 56797, trueFormHour + ":" + trueFormMinutes, 0));
                                    }
                                    // The new day takes whatever time the wheels show, so each new
                                    // pick inherits the last time set.
                                    map.put(s1, getSchemeCalendar(curYear, curMonth, curDay, 56797, trueFormHour + ":" + trueFormMinutes, 1));
                                    lastCalendar = calendar;
                                    // The wheels stay hidden until the first day is picked.
                                    mViewBinding.wheelViewHour.setVisibility(View.VISIBLE);
                                    mViewBinding.wheelViewMinute.setVisibility(View.VISIBLE);
                                } else {
                                    // Deselecting a day removes its mark; when it is the last picked
                                    // day, no day is left for the wheels or the next pick to store.
                                    map.remove(s1);
                                    if (calendar.equals(lastCalendar)) {
                                        lastCalendar = null;
                                    }
                                }
                                // Sends the changed map back to the calendar so the marks are
                                // redrawn.
                                mViewBinding.calendarView.setSchemeDate(map);
                            }
                        });
                        //选择时分
                        List<String> hours = new ArrayList<>();
                        List<Integer> dataHoursInt = new ArrayList<>();
                        for (int i = 0; i < 24; i++) {
                            dataHoursInt.add(i);
                            hours.add(i + "时");
                        }
                        List<String> minutes = new ArrayList<>();
                        List<Integer> dataMinutesInt = new ArrayList<>();
                        // There are twelve steps of five minutes, so position 7 maps to 35 and the
                        // label "35分". No other minute values can be picked.
                        for (int i = 0; i < 12; i++) {
                            dataMinutesInt.add(i * 5);
                            minutes.add(i * 5 + "分");
                        }
                        mViewBinding.wheelViewHour.setData(hours);
                        mViewBinding.wheelViewMinute.setData(minutes);
                        // defaultHour and defaultMinute are set by hand so that they match the
                        // wheels: hour 4 at position 4, and minute 0 at the first position.
                        mViewBinding.wheelViewHour.setSelectedItemPosition(4, false);
                        defaultHour = dataHoursInt.get(4);
                        defaultMinute = dataMinutesInt.get(0);
                        mViewBinding.wheelViewHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // Always stored, so a turn made before any day is picked still
                                // sets the time used by the next pick.
                                defaultHour = dataHoursInt.get(position);
                                if (lastCalendar == null) {
                                    return;
                                }
                                String trueFormHour = getTrueForm(defaultHour);
                                String trueFormMinutes = getTrueForm(defaultMinute);
                                // Overwrites the last selected day's entry with the new hour. With
                                // no such day (none picked, or it was deselected) a turn only sets
                                // the time for the next day picked.
                                map.put(getSchemeCalendar(lastCalendar.getYear(), lastCalendar.getMonth(), lastCalendar.getDay(), 56797, trueFormHour + ":" + trueFormMinutes, 1).toString(),
                                        getSchemeCalendar(lastCalendar.getYear(), lastCalendar.getMonth(), lastCalendar.getDay(), 56797, trueFormHour + ":" + trueFormMinutes, 1));
                                mViewBinding.calendarView.setSchemeDate(map);
                            }
                        });
                        mViewBinding.wheelViewMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // Same as the hour wheel, with position 3 mapping to 15 minutes.
                                defaultMinute = dataMinutesInt.get(position);
                                if (lastCalendar == null) {
                                    return;
                                }
                                String trueFormHour = getTrueForm(defaultHour);
                                String trueFormMinutes = getTrueForm(defaultMinute);
                                map.put(getSchemeCalendar(lastCalendar.getYear(), lastCalendar.getMonth(), lastCalendar.getDay(), 56797, trueFormHour + ":" + trueFormMinutes, 1).toString(),
                                        getSchemeCalendar(lastCalendar.getYear(), lastCalendar.getMonth(), lastCalendar.getDay(), 56797, trueFormHour + ":" + trueFormMinutes, 1));
                                mViewBinding.calendarView.setSchemeDate(map);
                            }
                        });

                        //按钮点击事件
                        mViewBinding.ivExpand.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switches between the month view and the week view and flips the
                                // arrow: 180 degrees when showing the week, 360 when going back to
                                // the month.
                                if (mViewBinding.calendarView.getWeekViewPager().getVisibility() == View.GONE) {
                                    mViewBinding.calendarView.getMonthViewPager().setVisibility(View.GONE);
                                    mViewBinding.calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
                                    v.animate().setDuration(100).rotationX(180).start();
                                } else {
                                    mViewBinding.calendarView.getMonthViewPager().setVisibility(View.VISIBLE);
                                    mViewBinding.calendarView.getWeekViewPager().setVisibility(View.GONE);
                                    v.animate().setDuration(100).rotationX(360).start();
                                }
                            }
                        });
                        // Dismissing without confirming sends nothing, because onDismiss clears
                        // the picked days.
                        mViewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        mViewBinding.tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Weeks = new StringBuilder();
                                List<String> arrayList = new ArrayList<>();
                                // map is always set in this popup's onCreate, so this only guards
                                // against that not having run.
                                if (map == null) {
                                    return;
                                }
                                // Each entry holds one scheme, and its text is the "HH:mm" written
                                // by getSchemeCalendar, so splitting on ":" gives exactly the hour
                                // and the minute.
                                Iterator<String> iterator = map.keySet().iterator();
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    Calendar calendar = map.get(next);
                                    // 取出标记中保存的"时:分"
                                    String time = calendar.getSchemes().get(0).getScheme();
                                    String[] timeArr = time.split(":");
                                    int year = calendar.getYear();
                                    int month = calendar.getMonth();
                                    int day = calendar.getDay();
                                    // Month and day are not padded but hour and minute are. Month
                                    // 3, day 9 and text "04:35" give "<year>-3-9 04:35".
                                    String timeStr = year + "-" + month + "-" + day + " " + timeArr[0] + ":" + timeArr[1];
                                    if (Weeks.length() > 0) {
                                        Weeks.append(",");
                                    }
                                    Weeks.append(timeStr);
                                }
                                // Splits on commas and joins the parts again in the reverse of the
                                // map's iteration order. With no days picked, Weeks is empty, the
                                // split gives one empty string, and Weeks stays empty, yet the
                                // invitation request is still sent.
                                String[] s = Weeks.toString().split(",");

                                Weeks.setLength(0);
                                for (int j = s.length - 1; j >= 0; j--) {
                                    if (Weeks.length() > 0) {
                                        Weeks.append(",");
                                    }
                                    Weeks.append(s[j]);
                                }
                                Log.e("sssssssss", Weeks.toString());
                                // sendInvitation only queues the request and reads Weeks later.
                                // dismiss then clears the map but leaves Weeks alone, so the
                                // request still sees the picked days.
                                sendInvitation();
                                dismiss();
                            }
                        });
                    }

                    // 弹窗销毁触发
                    @Override
                    protected void onDismiss() {
                        super.onDismiss();
                        // Clears the picks on every way out, cancel, back or confirm, so nothing
                        // carries over to the next popup.
                        if (map != null) {
                            map.clear();
                        }
                        lastCalendar = null;
                    }

                    @Override
                    protected boolean onBackPressed() {
                        // Returning true consumes the back press, so only the popup closes and the
                        // activity stays open.
                        dismiss();
                        return true;
                    }

                    // 设置弹窗宽度
                    @Override
                    protected int getPopupWidth() {
                        // Makes the bottom sheet as wide as the screen.
                        return ScreenUtils.getScreenWidth(SchatInfoActivity.this);
                    }

                    // 引入弹窗布局文件
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_rili;
                    }

                }).show();
    }

    /**
     * These live on the activity; each popup sets them back to its wheels' first values.
     */
    int defaultHour = 0;
    int defaultMinute = 0;

    /**
     * Pads to two digits for the "HH:mm" text: 4 gives "04" and 35 gives "35".
     */
    private String getTrueForm(int p) {
        if (p < 10) {
            return "0" + p;
        } else {
            return p + "";
        }
    }

    /**
     * 根据年、月、日、颜色、占位文本和标记类型生成单个Scheme
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, int id) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        List<Calendar.Scheme> schemes = new ArrayList<>();
        schemes.add(new Calendar.Scheme(id, color, text));
        calendar.setSchemes(schemes);
        return calendar;
    }

    /**
     * Fetches the whole thread and rebuilds the list. It is called by the five-second poll, by
     * onResume, and after each message posted with a 200 reply.
     */
    void messageInfo() {
        RequestQueue requestQueue = App.getQueue();
        String URL = "https://api.tutoring.example/api/Message/messageInfo";
        Log.d("ssssssssss", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a 200 code replaces the list. Any other code leaves it as it
                            // was, and a JSON error is only logged.
                            if (jsonObject.getInt("code") == 200) {
                                // clear empties the list the previous adapter still points to,
                                // just before the new list and adapter replace both.
                                list.clear();
                                list = JSON.parseArray(jsonObject.getJSONArray("data").toString(), ChatInfoBean.class);
                                SchatInfoActivity.MyAdapter1 adapter = new SchatInfoActivity.MyAdapter1(list);
                                // With more than 10 rows the list is stacked from the bottom so
                                // the newest messages show; with 10 or fewer it fills from the
                                // top.
                                if (adapter.getCount() > 10) {
                                    listview.setStackFromBottom(true);
                                } else {
                                    listview.setStackFromBottom(false);
                                }
                                listview.setAdapter(adapter);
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
                // Asks for page "0" with size "1000", so one call returns up to 1000 messages.
                Map parem = new HashMap();
                parem.put("token", App.getContext().getSessionid());
                parem.put("message_id", getIntent().getStringExtra("messageid"));
                parem.put("page", "0");
                parem.put("size", "1000");
                return parem;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the canned replies from a String array in one TextView per row.
     */
    private class MyAdapter extends BaseAdapter {
        private String[] mList;

        MyAdapter(String[] l) {
            mList = l;
        }

        @Override
        public int getCount() {
            return mList.length;
        }

        /**
         * getItem and getItemId return placeholders; the click handler works from the position
         * alone.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SchatInfoActivity.MyAdapter.ViewHolder holder;
            // Inflates a row only when there is no recycled view, and keeps its TextView in the
            // tag so a recycled row skips findViewById.
            if (convertView == null) {
                holder = new SchatInfoActivity.MyAdapter.ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_chattype, null);
                holder.name = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (SchatInfoActivity.MyAdapter.ViewHolder) convertView.getTag();
            }
            holder.name.setText(mList[position]);
            return convertView;
        }

        class ViewHolder {
            TextView name;
        }
    }

    /**
     * Shows one row per message. A row holds two layouts, and each message uses only one of them
     * depending on who sent it.
     */
    private class MyAdapter1 extends BaseAdapter {
        private List<ChatInfoBean> mList;

        MyAdapter1(List<ChatInfoBean> l) {
            mList = l;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SchatInfoActivity.MyAdapter1.ViewHolder holder;
            if (convertView == null) {
                holder = new SchatInfoActivity.MyAdapter1.ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_chat, null);
                holder.lv = convertView.findViewById(R.id.lv);
                holder.name = convertView.findViewById(R.id.name);
                holder.rv = convertView.findViewById(R.id.rv);
                holder.jieshou = convertView.findViewById(R.id.jieshou);
                holder.tx = convertView.findViewById(R.id.tx);
                holder.lv1 = convertView.findViewById(R.id.lv1);
                holder.name1 = convertView.findViewById(R.id.name1);
                holder.rv1 = convertView.findViewById(R.id.rv1);
                holder.jieshou1 = convertView.findViewById(R.id.jieshou1);
                holder.tx1 = convertView.findViewById(R.id.tx1);
                convertView.setTag(holder);
            } else {
                holder = (SchatInfoActivity.MyAdapter1.ViewHolder) convertView.getTag();
            }
            // A message whose uid matches the user's id from App goes on the lv1 side; any other
            // message goes on the lv side. Both branches set both sides visible or gone, because
            // recycled rows keep whatever the last message set.
            if (mList.get(position).getUid().equals(App.getContext().getId())) {
                holder.lv.setVisibility(View.GONE);
                holder.lv1.setVisibility(View.VISIBLE);
                holder.name1.setText(mList.get(position).getCon());
                Glide.with(SchatInfoActivity.this).load(mList.get(position).getTx()).transform(new CircleCrop()).into(holder.tx1);
                // Type "1" is plain text with no invitation panel. Type "2" is an invitation or an
                // acceptance.
                if (mList.get(position).getType().equals("1")) {
                    holder.rv1.setVisibility(View.GONE);
                } else if (mList.get(position).getType().equals("2")) {
                    // The user's own invitation is shown with the short label "家教邀请" in place of
                    // its text, and no panel.
                    if (mList.get(position).getCon().contains("对方发来家教邀请")) {
                        holder.name1.setText("家教邀请");
                        holder.rv1.setVisibility(View.GONE);
                    } else {
                        holder.rv1.setVisibility(View.VISIBLE);
                    }
                }
                // Accept is always hidden on the user's own messages, so the listener set below
                // cannot be triggered.
                holder.jieshou1.setVisibility(View.GONE);
                holder.jieshou1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acceptInvitation(mList.get(position).getYq_id());
                    }
                });
                // A tap on the user's own avatar opens ZhaoPinActivity with "stu" set from flag:
                // "1" when flag is "1", otherwise "2".
                if (getIntent().getStringExtra("flag").equals("1")) {
                    holder.tx1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SchatInfoActivity.this, ZhaoPinActivity.class);
                            intent.putExtra("stu", "1");
                            startActivity(intent);
                        }
                    });
                } else {
                    holder.tx1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SchatInfoActivity.this, ZhaoPinActivity.class);
                            intent.putExtra("stu", "2");
                            startActivity(intent);
                        }
                    });
                }
            } else {
                holder.lv.setVisibility(View.VISIBLE);
                holder.lv1.setVisibility(View.GONE);
                holder.name.setText(mList.get(position).getCon());
                Glide.with(SchatInfoActivity.this).load(mList.get(position).getTx()).transform(new CircleCrop()).into(holder.tx);
                if (mList.get(position).getType().equals("1")) {
                    holder.rv.setVisibility(View.GONE);
                } else if (mList.get(position).getType().equals("2")) {
                    // Another person's message that contains the acceptance text posted by
                    // acceptInvitation gets no panel. Their invitations do get the panel with its
                    // accept button.
                    if (mList.get(position).getCon().contains("我接受了您的邀请")) {
                        holder.rv.setVisibility(View.GONE);
                    } else {
                        holder.rv.setVisibility(View.VISIBLE);
                    }
                }
                // Accepting sends this message's yq_id, which came from the addMessageInfo call
                // that posted the invitation.
                holder.jieshou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acceptInvitation(mList.get(position).getYq_id());
                    }
                });
                // A tap on another person's avatar opens their profile by uid with flag "2":
                // JZhaoInfoActivity when this screen's flag is "1", otherwise ZhaoInfoActivity.
                if (getIntent().getStringExtra("flag").equals("1")) {
                    holder.tx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SchatInfoActivity.this, JZhaoInfoActivity.class);
                            intent.putExtra("id", mList.get(position).getUid());
                            intent.putExtra("flag", "2");
                            startActivity(intent);
                        }
                    });
                } else {
                    holder.tx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SchatInfoActivity.this, ZhaoInfoActivity.class);
                            intent.putExtra("id", mList.get(position).getUid());
                            intent.putExtra("flag", "2");
                            startActivity(intent);
                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            RelativeLayout lv;
            TextView name;
            RelativeLayout rv;
            TextView jieshou;
            ImageView tx;
            RelativeLayout lv1;
            TextView name1;
            RelativeLayout rv1;
            TextView jieshou1;
            ImageView tx1;
        }
    }

    /**
     * Posts one message to the thread named by the messageid extra. Type "1" is plain text; type
     * "2" is an invitation message and carries yq_id.
     */
    void addMessageInfo(String con, String type, String yq_id) {
        RequestQueue requestQueue = App.getQueue();
        String URL = "https://api.tutoring.example/api/Message/addMessageInfo";
        Log.d("ssssssssss", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                // Refetches at once so the new message appears without waiting for
                                // the next poll.
                                messageInfo();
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
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map parem = new HashMap();
                parem.put("token", App.getContext().getSessionid());
                parem.put("uid", App.getContext().getId());
                parem.put("message_id", getIntent().getStringExtra("messageid"));
                parem.put("course", getIntent().getStringExtra("course"));
                parem.put("type", type);
                parem.put("con", con);
                // Plain messages leave out yq_id. Both type "2" callers, sendInvitation and
                // acceptInvitation, pass one.
                if (!type.equals("1")) {
                    parem.put("yq_id", yq_id);
                }
                return parem;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the invitation with the days in Weeks. A 200 reply posts the invitation into the chat
     * carrying the yq_id the server returned.
     */
    void sendInvitation() {
        RequestQueue requestQueue = App.getQueue();
        String URL = "https://api.tutoring.example/api/Message/sendInvitationv2";
        Log.d("ssssssssss", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                yq_id = jsonObject.getJSONObject("data").getString("yq_id");
                                // The message text is a fixed prefix followed by Weeks. MyAdapter1
                                // finds the user's own invitations by looking for that prefix.
                                addMessageInfo("对方发来家教邀请,邀请日期" + Weeks.toString(), "2", jsonObject.getJSONObject("data").getString("yq_id"));
                            } else if (jsonObject.getString("msg").equals("课程卡不足，请先补充课程卡")) {
                                ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
                                Intent intent = new Intent(SchatInfoActivity.this, StuMoneyActivity.class);
                                startActivity(intent);
                            } else
                                ToastUtil.makeText(getApplicationContext(), jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Response", error.getMessage(), error);
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map parem = new HashMap();
                parem.put("token", App.getContext().getSessionid());
                parem.put("uid", App.getContext().getId());
                parem.put("course", getIntent().getStringExtra("course"));
                // Read when Volley builds the body, after the popup has already filled Weeks.
                parem.put("day", Weeks.toString());
                return parem;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Accepts the invitation with this yq_id. A 200 reply posts a type "2" acceptance message that
     * carries the same id.
     */
    void acceptInvitation(String id) {
        RequestQueue requestQueue = App.getQueue();
        String URL = "https://api.tutoring.example/api/Message/acceptInvitationv2";
        Log.d("ssssssssss", URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ssssssssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                // This text is the one MyAdapter1 looks for to hide the panel on
                                // another person's acceptance.
                                addMessageInfo("我接受了您的邀请", "2", id);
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
                ToastUtil.makeText(getApplicationContext(), "请求失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map parem = new HashMap();
                parem.put("token", App.getContext().getSessionid());
                parem.put("uid", App.getContext().getId());
                parem.put("yq_id", id);
                return parem;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches at once and starts the poll again (onStop cancels it); removing it first keeps
        // one poll when the screen comes back from onPause alone.
        messageInfo();
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Between onPause and onStop the poll keeps running; it stops only here, and onResume starts
     * it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        // 停止定时刷新消息
        handler.removeCallbacks(runnable);
    }
}
