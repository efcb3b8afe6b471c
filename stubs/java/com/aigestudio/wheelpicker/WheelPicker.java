// Stand-in for aigestudio's com.aigestudio.wheelpicker.WheelPicker (the library is not served): a
// scrolling column of its items with the selected one checked; tapping an item selects it and reports it
// to the OnItemSelectedListener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * The library's picker is a custom-drawn View whose selection follows scrolling; this stub is a
 * single-choice ListView where a tap selects an item and calls the listener.
 */
public class WheelPicker extends ListView {
    private List data;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedItemPosition(position, true);
                if (listener != null) {
                    listener.onItemSelected(WheelPicker.this, data.get(position), position);
                }
            }
        });
    }

    public void setData(List data) {
        this.data = data;
        setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_single_choice, data));
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        setItemChecked(position, true);
        if (animated) {
            smoothScrollToPosition(position);
        } else {
            setSelection(position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
