package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

/**
 * Holds typed references to the views of R.layout.activity_about; instances come only from bind,
 * which fails unless every listed view is present.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout banben;

  @NonNull
  public final TextView banbenhao;

  @NonNull
  public final TextView beian;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final RelativeLayout kefu;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pinfen;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout yingsi;

  @NonNull
  public final RelativeLayout yonghu;

  @NonNull
  public final RelativeLayout zhuxiao;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout banben,
      @NonNull TextView banbenhao, @NonNull TextView beian, @NonNull LinearLayout fan,
      @NonNull RelativeLayout kefu, @NonNull LinearLayout main, @NonNull TextView pinfen,
      @NonNull RelativeLayout rv, @NonNull TextView title, @NonNull RelativeLayout yingsi,
      @NonNull RelativeLayout yonghu, @NonNull RelativeLayout zhuxiao) {
    this.rootView = rootView;
    this.banben = banben;
    this.banbenhao = banbenhao;
    this.beian = beian;
    this.fan = fan;
    this.kefu = kefu;
    this.main = main;
    this.pinfen = pinfen;
    this.rv = rv;
    this.title = title;
    this.yingsi = yingsi;
    this.yonghu = yonghu;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below with addView. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error message below can name
    // the exact view that was missing.
    int id;
    // Each lookup leaves this labelled block on the first null. The return at its end is reached
    // only when every required view was found.
    missingId: {
      id = R.id.banben;
      RelativeLayout banben = ViewBindings.findChildViewById(rootView, id);
      if (banben == null) {
        break missingId;
      }

      id = R.id.banbenhao;
      TextView banbenhao = ViewBindings.findChildViewById(rootView, id);
      if (banbenhao == null) {
        break missingId;
      }

      id = R.id.beian;
      TextView beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.kefu;
      RelativeLayout kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException; it needs no
      // null check because rootView is the caller's argument.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pinfen;
      TextView pinfen = ViewBindings.findChildViewById(rootView, id);
      if (pinfen == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yingsi;
      RelativeLayout yingsi = ViewBindings.findChildViewById(rootView, id);
      if (yingsi == null) {
        break missingId;
      }

      id = R.id.yonghu;
      RelativeLayout yonghu = ViewBindings.findChildViewById(rootView, id);
      if (yonghu == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      RelativeLayout zhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (zhuxiao == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, banben, banbenhao, beian, fan, kefu,
          main, pinfen, rv, title, yingsi, yonghu, zhuxiao);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "com.brilevia.lexiang:id/kefu".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every field of a returned binding is non-null, as
    // the @NonNull annotations declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
