/*
 * A custom View that draws up to seven rows of dataList around the selected item, each row a fifth
 * of the view's height, and moves the selection as the user drags. offset tracks the drag between
 * rows. ACTION_MOVE shifts selected by one row whenever offset passes half a row. ACTION_UP or
 * ACTION_CANCEL calls settle(), which animates or snaps offset to 0 and then reports the selected
 * text. Per canScrollLoop, scrolling either wraps around the list or stops at its ends.
 */
package com.brilevia.lexiang.util.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直拖动换项，松手后停在最近的一项并回调选中的文字。
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> dataList = new ArrayList<>();
    private int selected;
    // 拖动的偏移，正数表示内容向下移动
    private float offset;
    private float lastY;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private OnSelectListener onSelectListener;
    private ValueAnimator animator;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setDataList(List<String> list) {
        dataList = list;
        // The selection resets to the first item, so callers set the index after the list.
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // On an empty list, size - 1 is -1 and the outer max brings the index to 0.
        selected = Math.max(0, Math.min(index, dataList.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    private float itemHeight() {
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = dataList.size();
        if (n == 0) return;
        float h = itemHeight(), center = getHeight() / 2f;
        // Rows from -3 to 3 cover the five visible rows plus partial rows while dragging.
        for (int i = -3; i <= 3; i++) {
            int index = selected + i;
            // Example: with 12 items, selected 0 and i = -2, the index wraps to 10.
            if (canScrollLoop) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = center + i * h + offset;
            // scale is 1 at the center and 0 at half the height, giving text sizes from 0.35 to
            // 0.55 of a row and alpha from 80 to 255.
            float scale = Math.max(0, 1 - Math.abs(y - center) / (getHeight() / 2f));
            paint.setTextSize(h * (0.35f + 0.2f * scale));
            paint.setColor(i == 0 ? Color.parseColor("#21BF57") : Color.parseColor("#999999"));
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centers the text vertically on y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two items, no drag is handled.
        if (dataList.size() < 2) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling the running settle lets a new drag continue from the current offset.
                if (animator != null) animator.cancel();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Example: with a 40 px row, dragging down 50 px moves the selection up one item
                // and leaves offset at 10.
                while (offset > h / 2 && (canScrollLoop || selected > 0)) {
                    selected = (selected - 1 + dataList.size()) % dataList.size();
                    offset -= h;
                }
                while (offset < -h / 2 && (canScrollLoop || selected < dataList.size() - 1)) {
                    selected = (selected + 1) % dataList.size();
                    offset += h;
                }
                // Without looping, pulling past the first or last item holds offset at 0.
                if (!canScrollLoop && (selected == 0 && offset > 0 || selected == dataList.size() - 1 && offset < 0)) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    // 回到选中项的位置，然后通知选中结果
    private void settle() {
        // With no animation, or nothing to undo, the offset snaps and the listener is notified at
        // once.
        if (!canShowAnim || offset == 0) {
            offset = 0;
            invalidate();
            notifySelected();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, 0);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
            // The listener is notified only when the animation reaches its end.
            if (a.getAnimatedFraction() == 1f) notifySelected();
        });
        animator.start();
    }

    private void notifySelected() {
        // Passes the text of the selected item, which CustomDatePicker parses as a number.
        if (onSelectListener != null) onSelectListener.onSelect(this, dataList.get(selected));
    }
}
