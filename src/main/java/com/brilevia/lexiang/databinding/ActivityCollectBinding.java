/*
 * Wraps an inflated activity_collect layout so callers reach its fan LinearLayout and its listview
 * without their own findViewById calls. Either inflate overload builds the view tree and hands the
 * root to bind. bind resolves both children and only then constructs the binding. If the layout
 * lacks either child, bind throws a NullPointerException naming the first id it could not find.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

/**
 * A view binding class for the XML layout activity_collect.xml.
 */
public final class ActivityCollectBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout fan;

  @NonNull public final ListView listview;

  private ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.fan = fan;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only to build the root's layout
    // params; attaching happens by hand below, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ActivityCollectBinding((LinearLayout) rootView, fan, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
