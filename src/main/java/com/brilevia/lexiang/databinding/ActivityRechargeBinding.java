/*
 * Wraps the views of the activity_recharge layout in one object with typed public fields. A caller
 * either inflates the layout through inflate, which then calls bind, or calls bind on a tree it
 * already inflated. bind searches for eleven child IDs in a fixed order and returns a binding only
 * if all are present. Otherwise it throws naming the first one missing. The root LinearLayout is
 * kept privately and exposed through getRoot.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final ImageView imgwei;

  @NonNull
  public final ImageView imgzhi;

  @NonNull
  public final RelativeLayout lvwei;

  @NonNull
  public final RelativeLayout lvzhi;

  /**
   * An AndroidX RecyclerView. Because bind assigns it by type, the layout must declare that class,
   * or a subclass, under this ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The only editable view bound here, an EditText.
   */
  @NonNull
  public final EditText sum;

  @NonNull
  public final TextView tvComin;

  @NonNull
  public final ImageView wei;

  @NonNull
  public final TextView yuan;

  @NonNull
  public final ImageView zhi;

  /**
   * The parameter order must match the argument order in bind's final call. Several parameters
   * share a type, so a swap would still compile.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull ImageView imgwei, @NonNull ImageView imgzhi, @NonNull RelativeLayout lvwei,
      @NonNull RelativeLayout lvzhi, @NonNull RecyclerView recyclerView, @NonNull EditText sum,
      @NonNull TextView tvComin, @NonNull ImageView wei, @NonNull TextView yuan,
      @NonNull ImageView zhi) {
    this.rootView = rootView;
    this.fan = fan;
    this.imgwei = imgwei;
    this.imgzhi = imgzhi;
    this.lvwei = lvwei;
    this.lvzhi = lvzhi;
    this.recyclerView = recyclerView;
    this.sum = sum;
    this.tvComin = tvComin;
    this.wei = wei;
    this.yuan = yuan;
    this.zhi = zhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps layout params from parent. The addView below
    // performs the attach only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID makes bind throw here, after a requested attach has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run fan, imgwei, imgzhi, lvwei, lvzhi, recyclerView, sum, tv_comin, wei, yuan, zhi.
    // The first null breaks out with id holding that ID, and later IDs are not checked.
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.imgwei;
      ImageView imgwei = ViewBindings.findChildViewById(rootView, id);
      if (imgwei == null) {
        break missingId;
      }

      id = R.id.imgzhi;
      ImageView imgzhi = ViewBindings.findChildViewById(rootView, id);
      if (imgzhi == null) {
        break missingId;
      }

      id = R.id.lvwei;
      RelativeLayout lvwei = ViewBindings.findChildViewById(rootView, id);
      if (lvwei == null) {
        break missingId;
      }

      id = R.id.lvzhi;
      RelativeLayout lvzhi = ViewBindings.findChildViewById(rootView, id);
      if (lvzhi == null) {
        break missingId;
      }

      // The resource name keeps its camel case (R.id.recyclerView), unlike the underscored
      // tv_comin, which becomes the field tvComin.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sum;
      EditText sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.tv_comin;
      TextView tvComin = ViewBindings.findChildViewById(rootView, id);
      if (tvComin == null) {
        break missingId;
      }

      id = R.id.wei;
      ImageView wei = ViewBindings.findChildViewById(rootView, id);
      if (wei == null) {
        break missingId;
      }

      id = R.id.yuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      id = R.id.zhi;
      ImageView zhi = ViewBindings.findChildViewById(rootView, id);
      if (zhi == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast to LinearLayout, so a
      // different root type fails with ClassCastException.
      return new ActivityRechargeBinding((LinearLayout) rootView, fan, imgwei, imgzhi, lvwei, lvzhi,
          recyclerView, sum, tvComin, wei, yuan, zhi);
    }
    // For example, a missing recyclerView gives "Missing required view with ID:
    // com.brilevia.lexiang:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
