/*
 * Holds typed references to the views of the activity_student_add_info layout: edit texts
 * contacts, name, phone and wechat, text views sex and tvComin, and the linear layout fan under a
 * LinearLayout root. The inflate overloads load the layout and pass its root to bind. bind finds
 * the seven children in a fixed order and throws at the first missing one, so a returned binding
 * has no null fields.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityStudentAddInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contacts;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView tvComin;

  @NonNull
  public final EditText wechat;

  /**
   * Private, so bind is the only way to build an instance, and only after every view is found.
   */
  private ActivityStudentAddInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contacts, @NonNull LinearLayout fan, @NonNull EditText name,
      @NonNull EditText phone, @NonNull TextView sex, @NonNull TextView tvComin,
      @NonNull EditText wechat) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.fan = fan;
    this.name = name;
    this.phone = phone;
    this.sex = sex;
    this.tvComin = tvComin;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the inflater returns the layout root itself. A true attachToParent
    // then adds it by hand, and a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.activity_student_add_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentAddInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error after a break names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.contacts;
      EditText contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      // The resource ID tv_comin maps to the field tvComin.
      id = R.id.tv_comin;
      TextView tvComin = ViewBindings.findChildViewById(rootView, id);
      if (tvComin == null) {
        break missingId;
      }

      id = R.id.wechat;
      EditText wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityStudentAddInfoBinding((LinearLayout) rootView, contacts, fan, name, phone,
          sex, tvComin, wechat);
    }
    // Example: if phone is absent, id is R.id.phone, because contacts, fan and name were found
    // first, and the message names phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
