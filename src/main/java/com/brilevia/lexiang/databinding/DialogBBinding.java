/*
 * Binds the dialog_b layout: a LinearLayout root with three text views, queding1, quxiao and
 * text1. Inflate builds the tree, and bind looks up the three views below the root. It either
 * returns a binding with all three set or throws for the first missing one.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

/**
 * Has no public constructor: each instance comes from bind, and its fields never change after
 * that.
 */
public final class DialogBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queding1;

  @NonNull
  public final TextView quxiao;

  @NonNull
  public final TextView text1;

  private DialogBBinding(@NonNull LinearLayout rootView, @NonNull TextView queding1,
      @NonNull TextView quxiao, @NonNull TextView text1) {
    this.rootView = rootView;
    this.queding1 = queding1;
    this.quxiao = quxiao;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at the throw it holds the id of the lookup that
    // returned null. For instance, it holds text1 when only that view is absent, after queding1
    // and quxiao were found.
    missingId: {
      id = R.id.queding1;
      TextView queding1 = ViewBindings.findChildViewById(rootView, id);
      if (queding1 == null) {
        break missingId;
      }

      id = R.id.quxiao;
      TextView quxiao = ViewBindings.findChildViewById(rootView, id);
      if (quxiao == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new DialogBBinding((LinearLayout) rootView, queding1, quxiao, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
