package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivitySchatInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final TextView jubao;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ListView listview1;

  @NonNull
  public final LinearLayout lv3;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView weixin;

  @NonNull
  public final TextView yaoqing;

  /**
   * Private, so instances come only from bind, after every view passed to it has been found.
   */
  private ActivitySchatInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull RelativeLayout bottom, @NonNull TextView chat, @NonNull ImageView close,
      @NonNull LinearLayout fan, @NonNull TextView jubao, @NonNull ListView listview,
      @NonNull ListView listview1, @NonNull LinearLayout lv3, @NonNull ImageView phone,
      @NonNull RelativeLayout rv, @NonNull RelativeLayout rv1, @NonNull TextView title,
      @NonNull TextView tv, @NonNull ImageView weixin, @NonNull TextView yaoqing) {
    this.rootView = rootView;
    this.add = add;
    this.bottom = bottom;
    this.chat = chat;
    this.close = close;
    this.fan = fan;
    this.jubao = jubao;
    this.listview = listview;
    this.listview1 = listview1;
    this.lv3 = lv3;
    this.phone = phone;
    this.rv = rv;
    this.rv1 = rv1;
    this.title = title;
    this.tv = tv;
    this.weixin = weixin;
    this.yaoqing = yaoqing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params; false makes it return the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_schat_info, parent, false);
    // Adding the view here, instead of passing attachToParent to the inflater, keeps root pointing
    // at the layout root, which bind needs; the inflater would return parent if it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchatInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if add and bottom exist but chat does not, the block is left at the
    // third check with id equal to R.id.chat, and no later view is looked up.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.jubao;
      TextView jubao = ViewBindings.findChildViewById(rootView, id);
      if (jubao == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listview1;
      ListView listview1 = ViewBindings.findChildViewById(rootView, id);
      if (listview1 == null) {
        break missingId;
      }

      id = R.id.lv3;
      LinearLayout lv3 = ViewBindings.findChildViewById(rootView, id);
      if (lv3 == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      RelativeLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.weixin;
      ImageView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.yaoqing;
      TextView yaoqing = ViewBindings.findChildViewById(rootView, id);
      if (yaoqing == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException rather than the missing-view exception.
      return new ActivitySchatInfoBinding((RelativeLayout) rootView, add, bottom, chat, close, fan,
          jubao, listview, listview1, lv3, phone, rv, rv1, title, tv, weixin, yaoqing);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
