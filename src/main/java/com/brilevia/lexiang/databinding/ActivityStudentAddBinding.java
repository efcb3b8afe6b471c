/*
 * Holds typed references to the views of the activity_student_add layout, whose root is a
 * RelativeLayout. The root contains edit texts, text views, an image view, linear layouts, five
 * relative layouts named rv to rv4, and a RecyclerView. The inflate overloads load the layout and
 * pass its root to bind. bind looks up twenty-one children in a fixed order and throws at the
 * first missing one. Because of this, every public field of a returned binding refers to a view
 * that exists under the root.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityStudentAddBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root type is RelativeLayout; getRoot returns that type,
   * and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An EditText found under the ID address; it is separate from the TextView adress below, which
   * has its own ID.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final TextView adress;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText courseCadr;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final EditText introduce;

  @NonNull
  public final LinearLayout lv;

  /**
   * Typed as the androidx RecyclerView, so the layout must use that class for this ID or callers
   * will get a ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * rv through rv4 are five separate RelativeLayouts under their own IDs; none of them is the
   * root.
   */
  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final RelativeLayout rv2;

  @NonNull
  public final RelativeLayout rv3;

  @NonNull
  public final RelativeLayout rv4;

  @NonNull
  public final TextView selsct;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView subjectId;

  @NonNull
  public final TextView teachingId;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvComin;

  @NonNull
  public final TextView week;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * fields.
   */
  private ActivityStudentAddBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull TextView adress, @NonNull ImageView close, @NonNull EditText courseCadr,
      @NonNull TextView endTime, @NonNull LinearLayout fan, @NonNull EditText introduce,
      @NonNull LinearLayout lv, @NonNull RecyclerView recyclerView1, @NonNull RelativeLayout rv,
      @NonNull RelativeLayout rv1, @NonNull RelativeLayout rv2, @NonNull RelativeLayout rv3,
      @NonNull RelativeLayout rv4, @NonNull TextView selsct, @NonNull TextView startTime,
      @NonNull TextView subjectId, @NonNull TextView teachingId, @NonNull TextView text,
      @NonNull TextView tvComin, @NonNull TextView week) {
    this.rootView = rootView;
    this.address = address;
    this.adress = adress;
    this.close = close;
    this.courseCadr = courseCadr;
    this.endTime = endTime;
    this.fan = fan;
    this.introduce = introduce;
    this.lv = lv;
    this.recyclerView1 = recyclerView1;
    this.rv = rv;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.selsct = selsct;
    this.startTime = startTime;
    this.subjectId = subjectId;
    this.teachingId = teachingId;
    this.text = text;
    this.tvComin = tvComin;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false, so the inflater returns the layout root rather than the parent.
    // The root is added by hand only when attachToParent is true, and in that case a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_student_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAddBinding bind(@NonNull View rootView) {
    // Updated before each of the twenty-one lookups, so that after a break it holds the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // A lookup under the separate ID adress, typed as TextView; if only address existed, the
      // search would fail at this step.
      id = R.id.adress;
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The resource ID course_cadr maps to the field courseCadr. The other underscored IDs, such
      // as end_time, start_time, subject_id, teaching_id and tv_comin, map to their fields the
      // same way.
      id = R.id.course_cadr;
      EditText courseCadr = ViewBindings.findChildViewById(rootView, id);
      if (courseCadr == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.introduce;
      EditText introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.lv;
      LinearLayout lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      // The resource ID is recyclerView1 itself, with no underscore, so the field name matches it
      // directly.
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      RelativeLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RelativeLayout rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RelativeLayout rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv4;
      RelativeLayout rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.selsct;
      TextView selsct = ViewBindings.findChildViewById(rootView, id);
      if (selsct == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.subject_id;
      TextView subjectId = ViewBindings.findChildViewById(rootView, id);
      if (subjectId == null) {
        break missingId;
      }

      id = R.id.teaching_id;
      TextView teachingId = ViewBindings.findChildViewById(rootView, id);
      if (teachingId == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_comin;
      TextView tvComin = ViewBindings.findChildViewById(rootView, id);
      if (tvComin == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityStudentAddBinding((RelativeLayout) rootView, address, adress, close,
          courseCadr, endTime, fan, introduce, lv, recyclerView1, rv, rv1, rv2, rv3, rv4, selsct,
          startTime, subjectId, teachingId, text, tvComin, week);
    }
    // Example: if start_time is absent, id equals R.id.start_time. The views before it in the
    // order, from address to selsct, were found, and the message names start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
