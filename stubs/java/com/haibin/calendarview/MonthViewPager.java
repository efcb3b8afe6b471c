// Stand-in for haibin CalendarView's com.haibin.calendarview.MonthViewPager (the library is not served):
// the calendar's pager of months within its range, one page a month (see DayPager).
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MonthViewPager extends DayPager {
    MonthViewPager(Context context, CalendarView calendarView) {
        super(context, calendarView);
    }

    private static int monthIndex(Calendar c) {
        return c.getYear() * 12 + c.getMonth() - 1;
    }

    @Override
    int pageCount() {
        return monthIndex(calendarView.maxDate) - monthIndex(calendarView.minDate) + 1;
    }

    @Override
    List<Calendar> cells(int position) {
        int m = monthIndex(calendarView.minDate) + position;
        java.util.Calendar first = new java.util.GregorianCalendar(m / 12, m % 12, 1);
        List<Calendar> cells = new ArrayList<>();
        // Days before the 1st are blank here; the library's default month view fills them with the
        // previous month's days.
        for (int i = 1; i < first.get(java.util.Calendar.DAY_OF_WEEK); i++) {
            cells.add(null);
        }
        for (int d = 1; d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            cells.add(CalendarView.day(m / 12, m % 12 + 1, d));
        }
        return cells;
    }

    @Override
    int pageOf(Calendar c) {
        return monthIndex(c) - monthIndex(calendarView.minDate);
    }
}
