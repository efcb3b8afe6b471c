/*
 * Gives typed access to the eighteen views of the activity_order_info2 layout: twelve TextViews,
 * two ImageViews, two RecyclerViews and two LinearLayouts, one of which is the root. inflate
 * builds the tree and delegates to bind. bind resolves seventeen children by id in alphabetical
 * order and throws NullPointerException naming the first one missing. The main field is not looked
 * up at all; bind takes it from the root argument, so it cannot cause that exception.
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

public final class ActivityOrderInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areas;

  @NonNull
  public final ImageView bai;

  @NonNull
  public final TextView comit;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final TextView daka;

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

  /**
   * Same object as rootView and getRoot(). bind fills it by casting the root before the nickname
   * lookup, so a root that is a ViewGroup but not a LinearLayout throws ClassCastException there
   * instead of producing the missing-view message.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView stucardid;

  /**
   * Named in camel case after the subject_name id; this class sets no adapter or layout manager on
   * the RecyclerView.
   */
  @NonNull
  public final RecyclerView subjectName;

  @NonNull
  public final RecyclerView teachingName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView wchat;

  /**
   * Nineteen parameters, root first, then the rest in the same alphabetical order as the lookups.
   * Many neighbouring parameters share the TextView type, so a reordering here that is not matched
   * at the call in bind would still compile but wire the wrong views.
   */
  private ActivityOrderInfo2Binding(@NonNull LinearLayout rootView, @NonNull TextView areas,
      @NonNull ImageView bai, @NonNull TextView comit, @NonNull TextView contacts,
      @NonNull TextView daka, @NonNull TextView data, @NonNull LinearLayout fan,
      @NonNull ImageView head, @NonNull TextView introduce, @NonNull TextView kemu,
      @NonNull LinearLayout main, @NonNull TextView nickname, @NonNull TextView phone,
      @NonNull TextView stucardid, @NonNull RecyclerView subjectName,
      @NonNull RecyclerView teachingName, @NonNull TextView time, @NonNull TextView wchat) {
    this.rootView = rootView;
    this.areas = areas;
    this.bai = bai;
    this.comit = comit;
    this.contacts = contacts;
    this.daka = daka;
    this.data = data;
    this.fan = fan;
    this.head = head;
    this.introduce = introduce;
    this.kemu = kemu;
    this.main = main;
    this.nickname = nickname;
    this.phone = phone;
    this.stucardid = stucardid;
    this.subjectName = subjectName;
    this.teachingName = teachingName;
    this.time = time;
    this.wchat = wchat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than parent, which is what bind
    // must receive; parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_order_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInfo2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to the view just searched, skipping the remaining
    // lookups and the return. For example, if both head and phone are missing, the break happens
    // at head and phone is never checked.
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

      id = R.id.comit;
      TextView comit = ViewBindings.findChildViewById(rootView, id);
      if (comit == null) {
        break missingId;
      }

      id = R.id.contacts;
      TextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.daka;
      TextView daka = ViewBindings.findChildViewById(rootView, id);
      if (daka == null) {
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

      // The root layout itself carries the "main" id.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.stucardid;
      TextView stucardid = ViewBindings.findChildViewById(rootView, id);
      if (stucardid == null) {
        break missingId;
      }

      id = R.id.subject_name;
      // The generic lookup casts to RecyclerView, so a view with this id of another type throws
      // ClassCastException rather than breaking out.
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

      return new ActivityOrderInfo2Binding((LinearLayout) rootView, areas, bai, comit, contacts,
          daka, data, fan, head, introduce, kemu, main, nickname, phone, stucardid, subjectName,
          teachingName, time, wchat);
    }
    // Only the first missing id is reported; others further down the order stay unchecked until it
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
