/*
 * Binds the views of the activity_ren layout: a scan button, two image views each with a
 * containing LinearLayout and a retry TextView, plus fan. inflate creates the tree from the layout
 * resource and calls bind, or bind works on a tree already built. bind resolves eight child IDs in
 * order, takes main from the root itself, and throws on the first missing ID. A returned instance
 * therefore always has every field set.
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

public final class ActivityRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned by type in bind, so the view under R.id.btn_start_scan must be a Button or a
   * subclass.
   */
  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llEmblem;

  /**
   * The root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvAvatarRetryUpload;

  @NonNull
  public final TextView tvEmblemRetryUpload;

  /**
   * Only stores the references that bind has already checked. Several parameters share a type, so
   * the argument order in bind must match this list.
   */
  private ActivityRenBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartScan,
      @NonNull LinearLayout fan, @NonNull ImageView ivAvatar, @NonNull ImageView ivEmblem,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llEmblem, @NonNull LinearLayout main,
      @NonNull TextView tvAvatarRetryUpload, @NonNull TextView tvEmblemRetryUpload) {
    this.rootView = rootView;
    this.btnStartScan = btnStartScan;
    this.fan = fan;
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
  public static ActivityRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here, and the explicit addView attaches.
    // With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block. For
    // example, if ll_avatar and tv_emblem_retry_upload are both absent, ll_avatar is reported
    // because it is checked first.
    missingId: {
      id = R.id.btn_start_scan;
      // The search covers the views below rootView. A view with this ID but of a different class
      // causes ClassCastException, not the missing-view message.
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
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

      // No lookup and no id change, so main can never be the view reported missing.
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

      // Reached only after all eight lookups returned views.
      return new ActivityRenBinding((LinearLayout) rootView, btnStartScan, fan, ivAvatar, ivEmblem,
          llAvatar, llEmblem, main, tvAvatarRetryUpload, tvEmblemRetryUpload);
    }
    // id is the view that was missing, for example "Missing required view with ID:
    // com.brilevia.lexiang:id/tv_avatar_retry_upload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
