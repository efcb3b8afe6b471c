/*
 * Gives typed references to the views of the activity_login layout, each found once by id. Either
 * inflate method builds the view tree and passes it to bind, and a caller that already has an
 * inflated tree can call bind directly. bind looks up sixteen views by id in a fixed order and
 * builds the binding only when all of them are present. Otherwise it throws with the name of the
 * first missing id. getRoot then returns the top LinearLayout that bind was given.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the bound tree, stored after bind casts it to LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every public field below holds a view that bind found under the root. All are final
   * and set once, and none can be null because bind rejects any missing view.
   */
  @NonNull
  public final LinearLayout lv1;

  @NonNull
  public final LinearLayout lv2;

  @NonNull
  public final LinearLayout lvLogin;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final TextView mTvResult;

  @NonNull
  public final TextView nosms;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phonelogin;

  @NonNull
  public final TextView send;

  @NonNull
  public final EditText sms;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView xuan;

  @NonNull
  public final TextView yingsi;

  @NonNull
  public final TextView yonghu;

  /**
   * Private, so every instance comes from bind after all of its lookups have passed.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lv1,
      @NonNull LinearLayout lv2, @NonNull LinearLayout lvLogin, @NonNull LinearLayout lvSms,
      @NonNull TextView mTvResult, @NonNull TextView nosms, @NonNull EditText phone,
      @NonNull TextView phonelogin, @NonNull TextView send, @NonNull EditText sms,
      @NonNull TextView tvLogin, @NonNull View view1, @NonNull View view2, @NonNull ImageView xuan,
      @NonNull TextView yingsi, @NonNull TextView yonghu) {
    this.rootView = rootView;
    this.lv1 = lv1;
    this.lv2 = lv2;
    this.lvLogin = lvLogin;
    this.lvSms = lvSms;
    this.mTvResult = mTvResult;
    this.nosms = nosms;
    this.phone = phone;
    this.phonelogin = phonelogin;
    this.send = send;
    this.sms = sms;
    this.tvLogin = tvLogin;
    this.view1 = view1;
    this.view2 = view2;
    this.xuan = xuan;
    this.yingsi = yingsi;
    this.yonghu = yonghu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit that container, while
    // attachToRoot false makes the call return the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block with id still naming the view that was
    // absent. The code after the block runs only after such a break.
    missingId: {
      id = R.id.lv1;
      // Lookups search beneath rootView in this fixed order, so if several views are missing, the
      // first one checked is the one reported.
      LinearLayout lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.lv2;
      LinearLayout lv2 = ViewBindings.findChildViewById(rootView, id);
      if (lv2 == null) {
        break missingId;
      }

      id = R.id.lv_login;
      LinearLayout lvLogin = ViewBindings.findChildViewById(rootView, id);
      if (lvLogin == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      LinearLayout lvSms = ViewBindings.findChildViewById(rootView, id);
      if (lvSms == null) {
        break missingId;
      }

      id = R.id.mTvResult;
      TextView mTvResult = ViewBindings.findChildViewById(rootView, id);
      if (mTvResult == null) {
        break missingId;
      }

      id = R.id.nosms;
      TextView nosms = ViewBindings.findChildViewById(rootView, id);
      if (nosms == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phonelogin;
      TextView phonelogin = ViewBindings.findChildViewById(rootView, id);
      if (phonelogin == null) {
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

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.xuan;
      ImageView xuan = ViewBindings.findChildViewById(rootView, id);
      if (xuan == null) {
        break missingId;
      }

      id = R.id.yingsi;
      TextView yingsi = ViewBindings.findChildViewById(rootView, id);
      if (yingsi == null) {
        break missingId;
      }

      id = R.id.yonghu;
      TextView yonghu = ViewBindings.findChildViewById(rootView, id);
      if (yonghu == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top view of the tree is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, lv1, lv2, lvLogin, lvSms, mTvResult,
          nosms, phone, phonelogin, send, sms, tvLogin, view1, view2, xuan, yingsi, yonghu);
    }
    // Converts the numeric id left by the failing check into its resource name; for example, a
    // tree lacking phone stops at that check and reports the phone id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
