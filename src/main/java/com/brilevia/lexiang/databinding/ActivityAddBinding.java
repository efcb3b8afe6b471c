/*
 * Binds R.layout.activity_add, whose root is a RelativeLayout, to a set of typed view references.
 * inflate inflates the layout without attaching it and then hands the root to bind. bind looks up
 * each of the 21 required child views by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only when all of them are found does it call the private
 * constructor, so every public field of a binding is non-null.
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

public final class ActivityAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * `address` (an EditText, R.id.address) and `adress` (a TextView, R.id.adress) are two different
   * views whose names differ by one letter; a change to one must not be applied to the other.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final TextView adress;

  @NonNull
  public final ImageView close;

  /**
   * Field names are the layout ids in camel case, so R.id.course_cadr becomes courseCadr, as
   * end_time becomes endTime and tv_comin becomes tvComin.
   */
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

  @NonNull
  public final RecyclerView recyclerView1;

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
  public final RelativeLayout rv5;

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
   * Private, so bind's lookup-and-check path is the only way to create an instance.
   */
  private ActivityAddBinding(@NonNull RelativeLayout rootView, @NonNull EditText address,
      @NonNull TextView adress, @NonNull ImageView close, @NonNull EditText courseCadr,
      @NonNull TextView endTime, @NonNull LinearLayout fan, @NonNull EditText introduce,
      @NonNull LinearLayout lv, @NonNull RecyclerView recyclerView1, @NonNull RelativeLayout rv,
      @NonNull RelativeLayout rv1, @NonNull RelativeLayout rv2, @NonNull RelativeLayout rv3,
      @NonNull RelativeLayout rv4, @NonNull RelativeLayout rv5, @NonNull TextView startTime,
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
    this.rv5 = rv5;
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
    // Returns the RelativeLayout type rather than plain View, so callers can use RelativeLayout
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, and the root is added to parent by hand; passing true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first failure is reported. For example, if both rv2 and
    // week are missing, the exception names only rv2's id.
    int id;
    // Leaving this block early skips the return and falls through to building the error message.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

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

      id = R.id.recyclerView1;
      // The RecyclerView comes back unconfigured: it gets no adapter or layout manager here, so
      // the activity has to set them.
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

      id = R.id.rv5;
      RelativeLayout rv5 = ViewBindings.findChildViewById(rootView, id);
      if (rv5 == null) {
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

      // The root must be a RelativeLayout, or this cast throws a ClassCastException even after
      // every child has been found.
      return new ActivityAddBinding((RelativeLayout) rootView, address, adress, close, courseCadr,
          endTime, fan, introduce, lv, recyclerView1, rv, rv1, rv2, rv3, rv4, rv5, startTime,
          subjectId, teachingId, text, tvComin, week);
    }
    // The name comes from the id of the lookup that failed, because the id variable was assigned
    // just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
