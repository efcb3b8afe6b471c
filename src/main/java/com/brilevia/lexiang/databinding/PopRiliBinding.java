/*
 * Finds the seven required views of the pop_rili layout under a LinearLayout root and wraps them
 * in one holder of final references, or fails with the name of the first view it cannot find.
 */
package com.brilevia.lexiang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.brilevia.lexiang.R;
import com.haibin.calendarview.CalendarView;

/**
 * Holds direct references to the views of the pop_rili data-binding layout. Instances come only from
 * bind (reached through DataBindingUtil.bind), after every required view has been found.
 */
public final class PopRiliBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelPicker wheelViewHour;

  @NonNull
  public final WheelPicker wheelViewMinute;

  private PopRiliBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull TextView currentTime, @NonNull ImageView ivExpand, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull WheelPicker wheelViewHour,
      @NonNull WheelPicker wheelViewMinute) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.currentTime = currentTime;
    this.ivExpand = ivExpand;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRiliBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup breaks out of this labeled block on its first miss, so the code after the block
    // runs only when a view is absent; the success path returns from inside.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one, e.g. calendar_view before tv_sure.
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheel_view_hour;
      WheelPicker wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheel_view_minute;
      WheelPicker wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      // Only here is the root cast, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException.
      return new PopRiliBinding((LinearLayout) rootView, calendarView, currentTime, ivExpand,
          tvCancel, tvSure, wheelViewHour, wheelViewMinute);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure is raised as a NullPointerException, not returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
