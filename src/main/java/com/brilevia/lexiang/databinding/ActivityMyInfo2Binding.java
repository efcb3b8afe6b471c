/*
 * Holds typed, non-null references to the children of the activity_my_info2 layout. inflate builds
 * the view tree and hands it to bind, and bind may also be called on a tree inflated elsewhere.
 * bind checks every required child and throws if one is absent, so a returned binding always has
 * all seven child fields set.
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

public final class ActivityMyInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText age;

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

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private ActivityMyInfo2Binding(@NonNull LinearLayout rootView, @NonNull EditText age,
      @NonNull LinearLayout fan, @NonNull EditText introduce, @NonNull EditText nickname,
      @NonNull TextView sex, @NonNull TextView tvComin, @NonNull ImageView tx) {
    this.rootView = rootView;
    this.age = age;
    this.fan = fan;
    this.introduce = introduce;
    this.nickname = nickname;
    this.sex = sex;
    this.tvComin = tvComin;
    this.tx = tx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the view
    // unattached so the call returns the layout's own root, which is what bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfo2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical id order and stop at the first miss: if only sex is absent, four
    // lookups succeed, id is left at R.id.sex, and control skips to the throw below the block.
    missingId: {
      id = R.id.age;
      EditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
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

      return new ActivityMyInfo2Binding((LinearLayout) rootView, age, fan, introduce, nickname,
          sex, tvComin, tx);
    }
    // Only the first missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
