// Part of the stand-in for haibin CalendarView (the library is not served): the pager under MonthViewPager
// and WeekViewPager. Each page is a grid of day cells, seven to a row, made by CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.TimeZone;

abstract class DayPager extends ViewPager {
    final CalendarView calendarView;

    DayPager(Context context, CalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = page(cells(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    abstract int pageCount();

    /** The page's cells in order from its first Sunday; null for a blank cell. */
    abstract List<Calendar> cells(int position);

    abstract int pageOf(Calendar c);

    /**
     * A page gets only as many rows as its cells fill, four to six for a month, while the
     * library's default month view always shows six rows.
     */
    private View page(List<Calendar> cells) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < cells.size(); i += 7) {
            LinearLayout row = new LinearLayout(getContext());
            for (int j = i; j < i + 7; j++) {
                row.addView(calendarView.dayCell(j < cells.size() ? cells.get(j) : null),
                        new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            page.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        return page;
    }

    void refresh(Calendar show) {
        getAdapter().notifyDataSetChanged();
        if (show != null) {
            setCurrentItem(Math.max(0, Math.min(pageCount() - 1, pageOf(show))), false);
        }
    }

    /** Days since 1970-01-01. */
    static long epochDay(Calendar c) {
        java.util.Calendar g = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        g.clear();
        g.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return g.getTimeInMillis() / 86400000L;
    }

    static Calendar ofEpochDay(long day) {
        java.util.Calendar g = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        g.setTimeInMillis(day * 86400000L);
        return CalendarView.day(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1,
                g.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
