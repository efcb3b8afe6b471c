/*
 * Holds typed references to the views of the activity_stu_money layout: text views chongzhi, sum
 * and tuikuan, image views imgChongzhi and imgTuikuan, a ListView and the linear layout fan, all
 * under a LinearLayout root. The inflate overloads load the layout and pass its root to bind. bind
 * looks up seven children in a fixed order and throws at the first one that is missing, so a
 * returned binding never holds a null view.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityStuMoneyBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the root given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chongzhi;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final ImageView imgChongzhi;

  @NonNull
  public final ImageView imgTuikuan;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView tuikuan;

  /**
   * Private, so construction happens only in bind, once every view has been found.
   */
  private ActivityStuMoneyBinding(@NonNull LinearLayout rootView, @NonNull TextView chongzhi,
      @NonNull LinearLayout fan, @NonNull ImageView imgChongzhi, @NonNull ImageView imgTuikuan,
      @NonNull ListView listview, @NonNull TextView sum, @NonNull TextView tuikuan) {
    this.rootView = rootView;
    this.chongzhi = chongzhi;
    this.fan = fan;
    this.imgChongzhi = imgChongzhi;
    this.imgTuikuan = imgTuikuan;
    this.listview = listview;
    this.sum = sum;
    this.tuikuan = tuikuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; adding it to a hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself. attachToParent then
    // adds it manually, which requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_stu_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuMoneyBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.chongzhi;
      TextView chongzhi = ViewBindings.findChildViewById(rootView, id);
      if (chongzhi == null) {
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      // The resource ID img_chongzhi is stored in the field imgChongzhi; img_tuikuan maps to
      // imgTuikuan the same way.
      id = R.id.img_chongzhi;
      ImageView imgChongzhi = ViewBindings.findChildViewById(rootView, id);
      if (imgChongzhi == null) {
        break missingId;
      }

      id = R.id.img_tuikuan;
      ImageView imgTuikuan = ViewBindings.findChildViewById(rootView, id);
      if (imgTuikuan == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.tuikuan;
      TextView tuikuan = ViewBindings.findChildViewById(rootView, id);
      if (tuikuan == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityStuMoneyBinding((LinearLayout) rootView, chongzhi, fan, imgChongzhi,
          imgTuikuan, listview, sum, tuikuan);
    }
    // Example: if sum is absent, id holds R.id.sum here, and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
