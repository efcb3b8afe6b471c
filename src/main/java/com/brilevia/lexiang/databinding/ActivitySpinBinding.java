/*
 * Holds typed references to the views of the activity_spin layout: image views bai, head and
 * start1 to start5, text views comit, data, nickname, subjectName and teachingName, and the linear
 * layouts fan and main. Both inflate overloads load the layout and hand its root to bind. bind
 * searches the root's children for thirteen IDs in a fixed order, takes main from the root itself,
 * and throws at the first missing view. As a result, every public field of a returned binding is
 * non-null.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivitySpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bai;

  @NonNull
  public final TextView comit;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final ImageView head;

  /**
   * Not found by an ID search: bind assigns the root view itself here, so main and getRoot() are
   * one object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView start1;

  @NonNull
  public final ImageView start2;

  @NonNull
  public final ImageView start3;

  @NonNull
  public final ImageView start4;

  @NonNull
  public final ImageView start5;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView teachingName;

  /**
   * Private, so that callers go through bind, which supplies each argument only after it has been
   * found.
   */
  private ActivitySpinBinding(@NonNull LinearLayout rootView, @NonNull ImageView bai,
      @NonNull TextView comit, @NonNull TextView data, @NonNull LinearLayout fan,
      @NonNull ImageView head, @NonNull LinearLayout main, @NonNull TextView nickname,
      @NonNull ImageView start1, @NonNull ImageView start2, @NonNull ImageView start3,
      @NonNull ImageView start4, @NonNull ImageView start5, @NonNull TextView subjectName,
      @NonNull TextView teachingName) {
    this.rootView = rootView;
    this.bai = bai;
    this.comit = comit;
    this.data = data;
    this.fan = fan;
    this.head = head;
    this.main = main;
    this.nickname = nickname;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.start5 = start5;
    this.subjectName = subjectName;
    this.teachingName = teachingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attachment, so the returned view is the layout root and not the
    // parent; it is attached by hand only when attachToParent is true, and then a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break happens it names the view that could not be found.
    int id;
    missingId: {
      id = R.id.bai;
      ImageView bai = ViewBindings.findChildViewById(rootView, id);
      if (bai == null) {
        break missingId;
      }

      id = R.id.comit;
      TextView comit = ViewBindings.findChildViewById(rootView, id);
      if (comit == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The child lookup searches beneath the root, so the root's own view cannot be found that
      // way; it is cast and used directly. If the root is not a LinearLayout, the cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.start1;
      ImageView start1 = ViewBindings.findChildViewById(rootView, id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start2;
      ImageView start2 = ViewBindings.findChildViewById(rootView, id);
      if (start2 == null) {
        break missingId;
      }

      id = R.id.start3;
      ImageView start3 = ViewBindings.findChildViewById(rootView, id);
      if (start3 == null) {
        break missingId;
      }

      id = R.id.start4;
      ImageView start4 = ViewBindings.findChildViewById(rootView, id);
      if (start4 == null) {
        break missingId;
      }

      id = R.id.start5;
      ImageView start5 = ViewBindings.findChildViewById(rootView, id);
      if (start5 == null) {
        break missingId;
      }

      // The resource ID subject_name is stored in the field subjectName; the same mapping applies
      // to teaching_name and teachingName.
      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.teaching_name;
      TextView teachingName = ViewBindings.findChildViewById(rootView, id);
      if (teachingName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; main and the first argument are the same
      // object.
      return new ActivitySpinBinding((LinearLayout) rootView, bai, comit, data, fan, head, main,
          nickname, start1, start2, start3, start4, start5, subjectName, teachingName);
    }
    // Example: if start3 is absent, id equals R.id.start3, so the exception names start3 by its
    // full resource name; earlier views in the order are checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
