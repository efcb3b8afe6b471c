/*
 * Binds R.layout.activity_balance, rooted in a LinearLayout, to six typed child views. inflate
 * inflates the layout without attaching it and then passes the root to bind. bind looks up each
 * view by id in order and throws, naming the missing id, at the first lookup that returns null.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  /**
   * view1 and view2 are typed as plain View, so the layout may use any view class for those ids;
   * the two tab TextViews are separate fields.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private; only bind constructs a binding, after all six lookups have succeeded.
   */
  private ActivityBalanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull ListView listview, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.fan = fan;
    this.listview = listview;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first missing view; the return inside it runs only when all
    // six are present.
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

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityBalanceBinding((LinearLayout) rootView, fan, listview, tab1, tab2, view1,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull fields always hold real views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
