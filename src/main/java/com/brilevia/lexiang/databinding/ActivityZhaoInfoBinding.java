/*
 * Holds typed references to the fifteen named views of the activity_zhao_info layout and to its
 * LinearLayout root, so callers reach them without their own lookups. Either inflate overload
 * builds the layout and passes the root to bind, and a caller can also call bind directly on a
 * root inflated elsewhere. bind either returns an object with every field set or throws before any
 * object exists, so a binding never holds a missing view.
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

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the views a binding points to never change.
 */
public final class ActivityZhaoInfoBinding implements ViewBinding {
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
  public final TextView nickname;

  @NonNull
  public final ImageView shoucang;

  @NonNull
  public final TextView stucardid;

  @NonNull
  public final RecyclerView subjectName;

  @NonNull
  public final RecyclerView teachingName;

  @NonNull
  public final TextView tec;

  private ActivityZhaoInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView areas,
      @NonNull ImageView bai, @NonNull TextView career, @NonNull TextView comit,
      @NonNull TextView company, @NonNull TextView data, @NonNull LinearLayout fan,
      @NonNull ImageView head, @NonNull TextView introduce, @NonNull TextView nickname,
      @NonNull ImageView shoucang, @NonNull TextView stucardid, @NonNull RecyclerView subjectName,
      @NonNull RecyclerView teachingName, @NonNull TextView tec) {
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
    this.nickname = nickname;
    this.shoucang = shoucang;
    this.stucardid = stucardid;
    this.subjectName = subjectName;
    this.teachingName = teachingName;
    this.tec = tec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhaoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhao_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly; the inflater never attaches the root itself, because it is always given false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhaoInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still holding the failed
    // view's id. Only the first gap in lookup order is reported: with career and tec both absent,
    // the error names career.
    missingId: {
      id = R.id.areas;
      // findChildViewById searches below rootView and its result is cast to the variable's type,
      // so a view with this id but of another class throws ClassCastException rather than giving
      // null.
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

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.shoucang;
      ImageView shoucang = ViewBindings.findChildViewById(rootView, id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.stucardid;
      TextView stucardid = ViewBindings.findChildViewById(rootView, id);
      if (stucardid == null) {
        break missingId;
      }

      id = R.id.subject_name;
      RecyclerView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.teaching_name;
      RecyclerView teachingName = ViewBindings.findChildViewById(rootView, id);
      if (teachingName == null) {
        break missingId;
      }

      id = R.id.tec;
      TextView tec = ViewBindings.findChildViewById(rootView, id);
      if (tec == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // even after all fifteen views were found.
      return new ActivityZhaoInfoBinding((LinearLayout) rootView, areas, bai, career, comit,
          company, data, fan, head, introduce, nickname, shoucang, stucardid, subjectName,
          teachingName, tec);
    }
    // The numeric id is turned into its resource name, such as com.brilevia.lexiang:id/areas, so the
    // error names the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
