/*
 * Collects typed references to nine views of the activity_money layout, found once by id under a
 * LinearLayout root. The inflate methods produce the tree and pass it to bind. bind builds the
 * binding only if every lookup succeeds, and it reports the first missing id by name in a thrown
 * exception.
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

public final class ActivityMoneyBinding implements ViewBinding {
  /**
   * The top view of the tree, cast by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and non-null, each filled from bind's lookup of the matching
   * id.
   */
  @NonNull
  public final ImageView bai;

  @NonNull
  public final TextView courseCadr;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final TextView guize;

  @NonNull
  public final TextView lisy;

  @NonNull
  public final TextView tixian;

  @NonNull
  public final TextView txnum;

  @NonNull
  public final ImageView wei;

  @NonNull
  public final ImageView zhi;

  private ActivityMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView bai,
      @NonNull TextView courseCadr, @NonNull LinearLayout fan, @NonNull TextView guize,
      @NonNull TextView lisy, @NonNull TextView tixian, @NonNull TextView txnum,
      @NonNull ImageView wei, @NonNull ImageView zhi) {
    this.rootView = rootView;
    this.bai = bai;
    this.courseCadr = courseCadr;
    this.fan = fan;
    this.guize = guize;
    this.lisy = lisy;
    this.tixian = tixian;
    this.txnum = txnum;
    this.wei = wei;
    this.zhi = zhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned; parent, if given, only
    // informs its layout params. Attaching below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id set to the lookup that found nothing.
    missingId: {
      id = R.id.bai;
      // The order of these checks decides which id is named when more than one view is missing.
      ImageView bai = ViewBindings.findChildViewById(rootView, id);
      if (bai == null) {
        break missingId;
      }

      id = R.id.course_cadr;
      TextView courseCadr = ViewBindings.findChildViewById(rootView, id);
      if (courseCadr == null) {
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.guize;
      TextView guize = ViewBindings.findChildViewById(rootView, id);
      if (guize == null) {
        break missingId;
      }

      id = R.id.lisy;
      TextView lisy = ViewBindings.findChildViewById(rootView, id);
      if (lisy == null) {
        break missingId;
      }

      id = R.id.tixian;
      TextView tixian = ViewBindings.findChildViewById(rootView, id);
      if (tixian == null) {
        break missingId;
      }

      id = R.id.txnum;
      TextView txnum = ViewBindings.findChildViewById(rootView, id);
      if (txnum == null) {
        break missingId;
      }

      id = R.id.wei;
      ImageView wei = ViewBindings.findChildViewById(rootView, id);
      if (wei == null) {
        break missingId;
      }

      id = R.id.zhi;
      ImageView zhi = ViewBindings.findChildViewById(rootView, id);
      if (zhi == null) {
        break missingId;
      }

      // All nine views were found, but the cast still throws ClassCastException if the top view is
      // not a LinearLayout.
      return new ActivityMoneyBinding((LinearLayout) rootView, bai, courseCadr, fan, guize, lisy,
          tixian, txnum, wei, zhi);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
