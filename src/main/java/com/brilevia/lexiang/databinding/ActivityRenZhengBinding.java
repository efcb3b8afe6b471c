/*
 * Binds the views of the activity_ren_zheng layout: a scan button, two image views each with a
 * containing LinearLayout and a retry TextView. It uses the same IDs as ActivityRenBinding except
 * fan. Instances come from inflate, which inflates R.layout.activity_ren_zheng and calls bind, or
 * from bind on an existing tree. bind checks seven child IDs in order, uses the root itself as
 * main, and throws on the first missing one, so returned fields are never null.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

/**
 * There is no fan field here, so code that moves between this layout and activity_ren cannot rely
 * on a fan view.
 */
public final class ActivityRenZhengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llEmblem;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAvatarRetryUpload;

  @NonNull
  public final TextView tvEmblemRetryUpload;

  /**
   * Parameter order must match the argument list at the end of bind, since several views share a
   * type.
   */
  private ActivityRenZhengBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartScan,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivEmblem, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llEmblem, @NonNull LinearLayout main,
      @NonNull TextView tvAvatarRetryUpload, @NonNull TextView tvEmblemRetryUpload) {
    this.rootView = rootView;
    this.btnStartScan = btnStartScan;
    this.ivAvatar = ivAvatar;
    this.ivEmblem = ivEmblem;
    this.llAvatar = llAvatar;
    this.llEmblem = llEmblem;
    this.main = main;
    this.tvAvatarRetryUpload = tvAvatarRetryUpload;
    this.tvEmblemRetryUpload = tvEmblemRetryUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenZhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenZhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent without being attached. Attaching is done by the
    // addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_ren_zheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on a missing view after any attach has been made.
    return bind(root);
  }

  @NonNull
  public static ActivityRenZhengBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_start_scan, iv_avatar, iv_emblem, ll_avatar, ll_emblem,
    // tv_avatar_retry_upload, tv_emblem_retry_upload. The first null result breaks out with id
    // naming it, and the IDs after it are not checked.
    missingId: {
      id = R.id.btn_start_scan;
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_emblem;
      LinearLayout llEmblem = ViewBindings.findChildViewById(rootView, id);
      if (llEmblem == null) {
        break missingId;
      }

      // Taken from the root rather than searched for. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_avatar_retry_upload;
      TextView tvAvatarRetryUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarRetryUpload == null) {
        break missingId;
      }

      id = R.id.tv_emblem_retry_upload;
      TextView tvEmblemRetryUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblemRetryUpload == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point.
      return new ActivityRenZhengBinding((LinearLayout) rootView, btnStartScan, ivAvatar, ivEmblem,
          llAvatar, llEmblem, main, tvAvatarRetryUpload, tvEmblemRetryUpload);
    }
    // The message names the first missing view, for example "Missing required view with ID:
    // com.brilevia.lexiang:id/iv_emblem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
