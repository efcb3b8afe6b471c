/*
 * Maps the activity_order_info layout onto twenty-three typed child fields beneath a LinearLayout
 * root. Both inflate overloads produce the tree and forward it to bind, the only place instances
 * are created. bind searches for every child by id in alphabetical order, stops at the first
 * absent one and throws NullPointerException with its resource name, so a returned binding holds a
 * non-null reference in every field. Unlike the activity_order_info2 binding, it has no field for
 * the root's own id and no contacts or daka field, and it adds career, company and a start
 * container with five numbered ImageViews.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areas;

  @NonNull
  public final ImageView bai;

  @NonNull
  public final TextView career;

  @NonNull
  public final TextView comit;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView data;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView kemu;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  /**
   * start is a LinearLayout and start1 to start5 are separate ImageViews. bind checks start before
   * its numbered siblings, but each lookup searches the whole tree, so nothing here requires those
   * five to sit inside it.
   */
  @NonNull
  public final LinearLayout start;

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
  public final TextView stucardid;

  @NonNull
  public final RecyclerView subjectName;

  @NonNull
  public final RecyclerView teachingName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView wchat;

  /**
   * Twenty-four parameters, root first, then the children in lookup order. Many adjacent ones
   * share a type, so swapping two at the call in bind compiles yet wires the wrong views.
   */
  private ActivityOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView areas,
      @NonNull ImageView bai, @NonNull TextView career, @NonNull TextView comit,
      @NonNull TextView company, @NonNull TextView data, @NonNull LinearLayout fan,
      @NonNull ImageView head, @NonNull TextView introduce, @NonNull TextView kemu,
      @NonNull TextView nickname, @NonNull TextView phone, @NonNull LinearLayout start,
      @NonNull ImageView start1, @NonNull ImageView start2, @NonNull ImageView start3,
      @NonNull ImageView start4, @NonNull ImageView start5, @NonNull TextView stucardid,
      @NonNull RecyclerView subjectName, @NonNull RecyclerView teachingName, @NonNull TextView time,
      @NonNull TextView wchat) {
    // Every field is final and set exactly once here, so a binding cannot be pointed at another
    // tree afterwards; binding a new tree means calling bind again.
    this.rootView = rootView;
    this.areas = areas;
    this.bai = bai;
    this.career = career;
    this.comit = comit;
    this.company = company;
    this.data = data;
    this.fan = fan;
    this.head = head;
    this.introduce = introduce;
    this.kemu = kemu;
    this.nickname = nickname;
    this.phone = phone;
    this.start = start;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.start5 = start5;
    this.stucardid = stucardid;
    this.subjectName = subjectName;
    this.teachingName = teachingName;
    this.time = time;
    this.wchat = wchat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, with its concrete type, through ViewBinding's
    // getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false regardless of attachToParent makes the inflater return the layout root instead
    // of parent; the root still gets layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call and fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so after a break id identifies the missing view. For example,
    // with start3 absent, the first fifteen lookups succeed and the later ones, start4 through
    // wchat, never run.
    missingId: {
      id = R.id.areas;
      TextView areas = ViewBindings.findChildViewById(rootView, id);
      if (areas == null) {
        break missingId;
      }

      id = R.id.bai;
      ImageView bai = ViewBindings.findChildViewById(rootView, id);
      if (bai == null) {
        break missingId;
      }

      id = R.id.career;
      TextView career = ViewBindings.findChildViewById(rootView, id);
      if (career == null) {
        break missingId;
      }

      id = R.id.comit;
      TextView comit = ViewBindings.findChildViewById(rootView, id);
      if (comit == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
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

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.kemu;
      TextView kemu = ViewBindings.findChildViewById(rootView, id);
      if (kemu == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.start;
      LinearLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start1;
      // The generic lookup casts to ImageView at this assignment, so a start1 view of another type
      // throws ClassCastException instead of breaking out with the missing-view message.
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

      id = R.id.stucardid;
      TextView stucardid = ViewBindings.findChildViewById(rootView, id);
      if (stucardid == null) {
        break missingId;
      }

      id = R.id.subject_name;
      // The RecyclerView is bound as found; nothing in this class gives it an adapter or layout
      // manager.
      RecyclerView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.teaching_name;
      RecyclerView teachingName = ViewBindings.findChildViewById(rootView, id);
      if (teachingName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.wchat;
      TextView wchat = ViewBindings.findChildViewById(rootView, id);
      if (wchat == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the cast of rootView then
      // requires the root to be a LinearLayout or throws ClassCastException.
      return new ActivityOrderInfoBinding((LinearLayout) rootView, areas, bai, career, comit,
          company, data, fan, head, introduce, kemu, nickname, phone, start, start1, start2, start3,
          start4, start5, stucardid, subjectName, teachingName, time, wchat);
    }
    // id still holds the failed lookup's id, so the resource name resolves to that view, for
    // example "com.brilevia.lexiang:id/start5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
