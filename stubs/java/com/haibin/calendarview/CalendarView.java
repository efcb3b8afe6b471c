// Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarView (the library is not served), in
// its multi-select mode, the one the app uses: a bar of weekdays over a month pager (one page a month,
// swiped) and a week pager (one page a week, hidden at first). Tapping a day selects it or, when picked
// already, deselects it; a day outside the range and a pick past the size limit are refused. Each
// outcome goes to the OnCalendarMultiSelectListener. Days with a mark (setSchemeDate) show its text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    Calendar minDate = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
    /**
     * The range starts as today alone, so every other day is refused until setRange is called; the
     * library's default range spans many years.
     */
    Calendar maxDate = minDate;
    private int maxMultiSelectSize = Integer.MAX_VALUE;
    private final List<Calendar> selected = new ArrayList<>();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarMultiSelectListener listener;
    private final MonthViewPager monthViewPager;
    private final WeekViewPager weekViewPager;

    public CalendarView(Context context, AttributeSet attrs) {
        // XML attributes reach only LinearLayout here, so the colours and sizes the library reads
        // from its own attributes are ignored, and a selected day is always a fixed green.
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            weekBar.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        int row = (int) (44 * getResources().getDisplayMetrics().density);
        monthViewPager = new MonthViewPager(context, this);
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, row * 6));
        weekViewPager = new WeekViewPager(context, this);
        weekViewPager.setVisibility(GONE);
        addView(weekViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, row));
        refresh(day(getCurYear(), getCurMonth(), getCurDay()));
    }

    static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = day(minYear, minMonth, minDay);
        maxDate = day(maxYear, maxMonth, maxDay);
        refresh(day(getCurYear(), getCurMonth(), getCurDay()));
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        refresh(null);
    }

    public void setMaxMultiSelectSize(int size) {
        maxMultiSelectSize = size;
    }

    public void clearMultiSelect() {
        selected.clear();
        refresh(null);
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        this.listener = listener;
    }

    public List<Calendar> getMultiSelectCalendars() {
        return new ArrayList<>(selected);
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public WeekViewPager getWeekViewPager() {
        return weekViewPager;
    }

    static int key(Calendar c) {
        return (c.getYear() * 100 + c.getMonth()) * 100 + c.getDay();
    }

    boolean inRange(Calendar c) {
        return key(c) >= key(minDate) && key(c) <= key(maxDate);
    }

    /** Rebuilds the pages; with a day given, both pagers turn to the page holding it. */
    private void refresh(Calendar show) {
        monthViewPager.refresh(show);
        weekViewPager.refresh(show);
    }

    /** A day's cell: its number, the text of its mark below, highlighted when selected. */
    View dayCell(final Calendar c) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        if (c == null) {
            return cell;
        }
        Calendar marked = schemes == null ? null : schemes.get(c.toString());
        String text = String.valueOf(c.getDay());
        if (marked != null && marked.getSchemes() != null && !marked.getSchemes().isEmpty()) {
            text += "\n" + marked.getSchemes().get(0).getScheme();
        }
        cell.setText(text);
        cell.setTag(c);
        if (selected.contains(c)) {
            cell.setBackgroundColor(Color.parseColor("#21BF57"));
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setTextColor(!inRange(c) ? Color.LTGRAY : marked != null ? marked.getSchemeColor() | 0xFF000000 : Color.DKGRAY);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(c);
            }
        });
        return cell;
    }

    private void onDayClick(Calendar c) {
        if (!inRange(c)) {
            if (listener != null) {
                listener.onCalendarMultiSelectOutOfRange(c);
            }
            return;
        }
        if (selected.contains(c)) {
            selected.remove(c);
        } else {
            if (selected.size() >= maxMultiSelectSize) {
                if (listener != null) {
                    listener.onMultiSelectOutOfSize(c, maxMultiSelectSize);
                }
                return;
            }
            selected.add(c);
        }
        refresh(c);
        if (listener != null) {
            listener.onCalendarMultiSelect(c, selected.size(), maxMultiSelectSize);
        }
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }
}
