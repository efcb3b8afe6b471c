// Stand-in for haibin CalendarView's com.haibin.calendarview.WeekViewPager (the library is not served):
// the calendar's pager of weeks (Sunday to Saturday) within its range, one page a week (see DayPager).
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WeekViewPager extends DayPager {
    WeekViewPager(Context context, CalendarView calendarView) {
        super(context, calendarView);
    }

    /** The Sunday on or before the first day of the range. 1970-01-01 was a Thursday. */
    private long firstSunday() {
        long d = epochDay(calendarView.minDate);
        return d - ((d + 4) % 7 + 7) % 7;
    }

    @Override
    int pageCount() {
        return (int) ((epochDay(calendarView.maxDate) - firstSunday()) / 7) + 1;
    }

    @Override
    List<Calendar> cells(int position) {
        List<Calendar> cells = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            cells.add(ofEpochDay(firstSunday() + position * 7L + i));
        }
        return cells;
    }

    @Override
    int pageOf(Calendar c) {
        return (int) ((epochDay(c) - firstSunday()) / 7);
    }
}
