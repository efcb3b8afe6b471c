/*
 * Binds the activity_my_info layout to ten typed child fields plus its LinearLayout root. Either
 * inflate overload builds the tree and forwards it to bind. bind resolves each child by id and
 * either returns a fully populated instance or throws NullPointerException naming the first id it
 * could not find. Compared with the activity_my_info2 binding it adds career, company and
 * zhengshu.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText age;

  @NonNull
  public final EditText career;

  @NonNull
  public final EditText company;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final EditText introduce;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView tvComin;

  @NonNull
  public final ImageView tx;

  @NonNull
  public final ImageView zhengshu;

  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText age,
      @NonNull EditText career, @NonNull EditText company, @NonNull LinearLayout fan,
      @NonNull EditText introduce, @NonNull EditText nickname, @NonNull TextView sex,
      @NonNull TextView tvComin, @NonNull ImageView tx, @NonNull ImageView zhengshu) {
    this.rootView = rootView;
    this.age = age;
    this.career = career;
    this.company = company;
    this.fan = fan;
    this.introduce = introduce;
    this.nickname = nickname;
    this.sex = sex;
    this.tvComin = tvComin;
    this.tx = tx;
    this.zhengshu = zhengshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers can use the root's layout
    // methods without a cast; it is the same object bind received.
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the view is added after inflation so that the inflated
      // root, not the parent, flows into bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up, so when a lookup returns null and breaks out, id
    // names that view. For example, if company and zhengshu are both missing, age and career are
    // found, the break happens at company, and zhengshu is never searched.
    missingId: {
      id = R.id.age;
      EditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.career;
      EditText career = ViewBindings.findChildViewById(rootView, id);
      if (career == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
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

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tv_comin;
      TextView tvComin = ViewBindings.findChildViewById(rootView, id);
      if (tvComin == null) {
        break missingId;
      }

      id = R.id.tx;
      ImageView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      id = R.id.zhengshu;
      ImageView zhengshu = ViewBindings.findChildViewById(rootView, id);
      if (zhengshu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout,
      // even when every child was found.
      return new ActivityMyInfoBinding((LinearLayout) rootView, age, career, company, fan,
          introduce, nickname, sex, tvComin, tx, zhengshu);
    }
    // The message carries the full resource name, in the form "com.brilevia.lexiang:id/career".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
