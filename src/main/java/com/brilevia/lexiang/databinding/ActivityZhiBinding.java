/*
 * Binds the activity_zhi layout to typed fields: three EditTexts (name, sms, sum), the text views
 * phone, send, title and tvComin, and the fan, rv and you containers. Inflation passes the new
 * root to bind, which resolves each view in a fixed order and builds the object only when all are
 * present. The root is exposed twice, once through getRoot and once as the main field.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityZhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fan;

  /**
   * main is the root LinearLayout itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText sms;

  @NonNull
  public final EditText sum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvComin;

  @NonNull
  public final LinearLayout you;

  /**
   * main arrives as its own parameter, but bind passes the root for both it and rootView.
   */
  private ActivityZhiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull LinearLayout main, @NonNull EditText name, @NonNull TextView phone,
      @NonNull RelativeLayout rv, @NonNull TextView send, @NonNull EditText sms,
      @NonNull EditText sum, @NonNull TextView title, @NonNull TextView tvComin,
      @NonNull LinearLayout you) {
    this.rootView = rootView;
    this.fan = fan;
    this.main = main;
    this.name = name;
    this.phone = phone;
    this.rv = rv;
    this.send = send;
    this.sms = sms;
    this.sum = sum;
    this.title = title;
    this.tvComin = tvComin;
    this.you = you;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhiBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id still set to that view's id. For
    // example, a layout lacking sms reports sms even if sum and title are also absent.
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      // main is taken from the root by a cast with no lookup, so it can never be reported missing.
      // The cast throws ClassCastException for a root of another class before the remaining views
      // are searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sms;
      EditText sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.sum;
      EditText sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_comin;
      TextView tvComin = ViewBindings.findChildViewById(rootView, id);
      if (tvComin == null) {
        break missingId;
      }

      id = R.id.you;
      LinearLayout you = ViewBindings.findChildViewById(rootView, id);
      if (you == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object already held as main.
      return new ActivityZhiBinding((LinearLayout) rootView, fan, main, name, phone, rv, send, sms,
          sum, title, tvComin, you);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message ends with the resource
    // name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
