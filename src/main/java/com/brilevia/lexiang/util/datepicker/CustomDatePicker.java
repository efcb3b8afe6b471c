/*
 * Builds a bottom dialog of five PickerView wheels for year, month, day, hour and minute, keeping
 * every choice between the begin and end timestamps. The selected array holds the value of each
 * field. show() seeds it from a date string. Each wheel's selection writes its own field and calls
 * link() on the fields after it, which narrows their ranges and clamps their values. Confirm turns
 * selected into a timestamp through Calendar. The hour and minute wheels stay hidden unless
 * setCanShowPreciseTime(true) is called before show(), which parses with the matching pattern.
 */
package com.brilevia.lexiang.util.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.brilevia.lexiang.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期时间选择对话框（dialog_date_picker）：年、月、日，需要时再加时、分，只能选 [开始, 结束] 之间的时间。
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    // 年、月(1-12)、日、时、分 各自不受范围限制时的最小值和最大值（日的最大值按月算）
    private static final int[] MIN = {0, 1, 1, 0, 0};
    /**
     * Index 0 has no effect, because the year range always comes from begin and end.
     */
    private static final int[] MAX = {0, 12, 31, 23, 59};

    private final Callback callback;
    private final Dialog dialog;
    private final PickerView[] pickers;
    private final int[] begin, end;
    /**
     * Holds year, month from 1 to 12, day, hour and minute, in that order.
     */
    private final int[] selected = new int[5];
    private boolean canShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.callback = callback;
        begin = fields(beginTimestamp);
        end = fields(endTimestamp);
        dialog = new Dialog(context, R.style.cusDialog);
        dialog.setContentView(R.layout.dialog_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        pickers = new PickerView[]{dialog.findViewById(R.id.dpv_year), dialog.findViewById(R.id.dpv_month),
                dialog.findViewById(R.id.dpv_day), dialog.findViewById(R.id.dpv_hour), dialog.findViewById(R.id.dpv_minute)};
        for (int f = 0; f < pickers.length; f++) {
            final int field = f;
            pickers[f].setOnSelectListener((view, text) -> {
                selected[field] = Integer.parseInt(text);
                // A change only re-bounds the later fields. For example, picking February can cut
                // day 31 down to 28 or 29.
                link(field + 1);
            });
        }
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // clear() zeroes the seconds and milliseconds, so the timestamp falls exactly on the
            // minute.
            c.clear();
            // Calendar months start at 0.
            c.set(selected[0], selected[1] - 1, selected[2], selected[3], selected[4]);
            callback.onTimeSelected(c.getTimeInMillis());
            dialog.dismiss();
        });
        // The hour and minute wheels start hidden.
        setCanShowPreciseTime(false);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.dpv_hour, R.id.dpv_minute, R.id.tv_hour_unit, R.id.tv_minute_unit}) {
            dialog.findViewById(id).setVisibility(visibility);
        }
    }

    public void setScrollLoop(boolean canLoop) {
        for (PickerView p : pickers) p.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        for (PickerView p : pickers) p.setCanShowAnim(canShowAnim);
    }

    /** 打开并选中 dateStr；无法解析时选开始时间，超出范围时取最近的边界。 */
    public void show(String dateStr) {
        long time = DateFormatUtils.str2Long(dateStr, canShowPreciseTime);
        // str2Long returns 0 for an unparseable string, and begin is used in that case. link(0)
        // then clamps out-of-range values to the nearest bound.
        System.arraycopy(time == 0 ? begin : fields(time), 0, selected, 0, 5);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(canShowPreciseTime ? "选择日期时间" : "选择日期");
        link(0);
        dialog.show();
    }

    // 从第 from 个字段起，按上级字段算出每个滚轮的可选范围，把选中值收进范围并刷新滚轮
    private void link(int from) {
        for (int f = from; f < 5; f++) {
            // A field is bounded by begin only while every field above it equals begin, and
            // likewise for end.
            boolean atBegin = true, atEnd = true;
            for (int k = 0; k < f; k++) {
                atBegin &= selected[k] == begin[k];
                atEnd &= selected[k] == end[k];
            }
            int max = f == 2 ? daysOf(selected[0], selected[1]) : MAX[f];
            // Example: with begin 2024-03-15 and end 2025-03-15, picking 2024-03 gives days 15 to
            // 31, while 2025-03 gives days 1 to 15.
            int lo = f == 0 || atBegin ? begin[f] : MIN[f];
            int hi = f == 0 || atEnd ? end[f] : max;
            selected[f] = Math.max(lo, Math.min(hi, selected[f]));
            List<String> list = new ArrayList<>();
            // The year is shown plain and the other fields as two digits. parseInt reads "03" back
            // as 3.
            for (int v = lo; v <= hi; v++) list.add(f == 0 ? String.valueOf(v) : String.format("%02d", v));
            pickers[f].setDataList(list);
            // The position is the offset from lo, so day 20 with lo 15 selects item 5.
            pickers[f].setSelected(selected[f] - lo);
        }
    }

    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() removes the current time of day, so only the year, month and day are set.
        c.clear();
        c.set(year, month - 1, 1);
        // This accounts for leap years, so February 2024 gives 29.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int[] fields(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }
}
