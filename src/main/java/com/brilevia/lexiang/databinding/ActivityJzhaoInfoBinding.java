/*
 * Binds activity_jzhao_info, a LinearLayout root whose descendants include text and image views,
 * two RecyclerViews and the fan LinearLayout, with one field per view. inflate builds the tree and
 * passes it to bind, which looks up the children in a fixed order. bind stops at the first missing
 * child and throws a NullPointerException that names its id. main is not looked up: it is the root
 * itself, so main and getRoot() always refer to the same view.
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
 * A view binding class for the XML layout activity_jzhao_info.xml.
 */
public final class ActivityJzhaoInfoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView areas;

  @NonNull public final ImageView bai;

  @NonNull public final TextView career;

  @NonNull public final TextView comit;

  @NonNull public final TextView data;

  @NonNull public final LinearLayout fan;

  @NonNull public final ImageView head;

  @NonNull public final TextView introduce;

  /**
   * The same object as rootView: bind assigns it from the cast root, so changes made through main
   * show up through getRoot().
   */
  @NonNull public final LinearLayout main;

  @NonNull public final TextView nickname;

  @NonNull public final ImageView shoucang;

  @NonNull public final TextView stucardid;

  @NonNull public final RecyclerView subjectName;

  @NonNull public final RecyclerView teachingName;

  @NonNull public final TextView tec;

  /**
   * Private, so instances exist only after bind() has found all fourteen child views.
   */
  private ActivityJzhaoInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView areas,
      @NonNull ImageView bai, @NonNull TextView career, @NonNull TextView comit,
      @NonNull TextView data, @NonNull LinearLayout fan, @NonNull ImageView head,
      @NonNull TextView introduce, @NonNull LinearLayout main, @NonNull TextView nickname,
      @NonNull ImageView shoucang, @NonNull TextView stucardid, @NonNull RecyclerView subjectName,
      @NonNull RecyclerView teachingName, @NonNull TextView tec) {
    this.rootView = rootView;
    this.areas = areas;
    this.bai = bai;
    this.career = career;
    this.comit = comit;
    this.data = data;
    this.fan = fan;
    this.head = head;
    this.introduce = introduce;
    this.main = main;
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
  public static ActivityJzhaoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzhaoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params that suit parent.
    // The manual addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jzhao_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachment comes before bind, a layout missing a child is already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityJzhaoInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.areas;
      // findChildViewById searches below rootView and returns null for an absent id, which the
      // check turns into a break to the throw; a found view of another class fails the
      // assignment's cast instead.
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

      // There is no lookup for main: findChildViewById searches only descendants and would never
      // match the root, so the root is cast directly. id still holds R.id.introduce here, which
      // does no harm because no break can occur before the next assignment to id.
      LinearLayout main = (LinearLayout) rootView;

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

      // Example: if subject_name is missing, eleven lookups have already succeeded, id equals
      // R.id.subject_name at the break, and teaching_name and tec are never searched.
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

      // rootView is cast again here and passed as both rootView and main, so the two fields hold
      // one object.
      return new ActivityJzhaoInfoBinding((LinearLayout) rootView, areas, bai, career, comit, data,
          fan, head, introduce, main, nickname, shoucang, stucardid, subjectName, teachingName,
          tec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
