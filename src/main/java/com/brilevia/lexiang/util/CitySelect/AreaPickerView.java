/*
 * Shows a dialog for picking a region one level at a time from the AddressBean tree. Each level is
 * a ListView page in a ViewPager, and its tab is titled with the name chosen there. The picks
 * array holds the chosen index for each level. pick() clears deeper levels, then either rebuilds
 * the pages up to the next level through refresh() or, when there is no next level, dismisses the
 * dialog and hands the chosen indexes to the callback. setSelect() reopens the dialog on an
 * earlier result.
 */
package com.brilevia.lexiang.util.CitySelect;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brilevia.lexiang.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区县选择对话框（dialog_area_pickerview）：每级一个标签页，选完区县（或没有区县的城市）后
 * 回调 3 个（或 2 个）下标并关闭。
 */
public class AreaPickerView extends Dialog {

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    private final List<AddressBean> addressBeans;
    private final ViewPager viewPager;
    private final List<ListView> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final PagerAdapter adapter;
    // 各级已选的下标，-1 表示未选
    private final int[] picks = {-1, -1, -1};
    private AreaPickerViewCallback areaPickerViewCallback;

    public AreaPickerView(@NonNull Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
        setContentView(R.layout.dialog_area_pickerview);
        findViewById(R.id.iv_btn).setOnClickListener(v -> dismiss());
        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the notifyDataSetChanged call in refresh() drop and
                // re-instantiate every page, which is needed because refresh() builds new ListView
                // objects each time.
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page view itself serves as the key object, so the identity check in
                // isViewFromObject matches it.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The cast passes null as the whole array, which setSelect reads as starting over from the
        // first level.
        setSelect((int[]) null);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        areaPickerViewCallback = callback;
    }

    /** 打开时选中上次的结果；null 表示从省开始重新选。 */
    public void setSelect(int... value) {
        for (int level = 0; level < 3; level++) {
            // Example: setSelect(3, 7) gives picks {3, 7, -1}, and refresh(1) then shows the first
            // two tabs with row 7 checked on the second.
            picks[level] = value != null && level < value.length ? value[level] : -1;
        }
        refresh(value == null ? 0 : value.length - 1);
    }

    // 第 level 级可选的地区
    private List<AddressBean> levelList(int level) {
        List<AddressBean> list = addressBeans;
        // Walks down from the root following picks[0..level-1], so every level above must already
        // be picked. A node with null children makes the result null.
        for (int k = 0; k < level && list != null; k++) {
            list = list.get(picks[k]).getData();
        }
        return list;
    }

    private void pick(int level, int index) {
        picks[level] = index;
        // Clearing the deeper levels keeps an old city index from being applied to a different
        // province's list.
        for (int k = level + 1; k < 3; k++) picks[k] = -1;
        // Level 2 is the deepest, so the pick is final there.
        List<AddressBean> next = level < 2 ? levelList(level + 1) : null;
        if (next == null || next.isEmpty()) {
            // Example: province 4 and city 2, where that city has no counties, gives callback(4,
            // 2).
            int[] result = new int[level + 1];
            System.arraycopy(picks, 0, result, 0, level + 1);
            // The callback receives a copy, so later changes to picks do not reach it.
            dismiss();
            if (areaPickerViewCallback != null) areaPickerViewCallback.callback(result);
        } else {
            refresh(level + 1);
        }
    }

    // 显示第 0 到 last 级的标签页，并翻到 last 级
    private void refresh(int last) {
        pages.clear();
        titles.clear();
        for (int level = 0; level <= last; level++) {
            List<AddressBean> list = levelList(level);
            List<String> names = new ArrayList<>();
            for (AddressBean bean : list) names.add(bean.getCname());
            ListView listView = new ListView(getContext());
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
            // The lambda captures a final copy of the level so that each page reports its own
            // level.
            final int lv = level;
            listView.setOnItemClickListener((parent, view, position, id) -> pick(lv, position));
            if (picks[level] >= 0) listView.setItemChecked(picks[level], true);
            pages.add(listView);
            titles.add(picks[level] >= 0 ? list.get(picks[level]).getCname() : "请选择");
        }
        adapter.notifyDataSetChanged();
        // Passing false jumps to the page without a smooth scroll.
        viewPager.setCurrentItem(last, false);
    }
}
