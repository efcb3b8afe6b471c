/*
 * Binds the dialog_a layout, a LinearLayout root holding five text views: content, title, title1,
 * queding1 and quxiao. Inflate creates the layout, and bind finds each view below the root in
 * turn. bind returns a binding only when all five exist; otherwise it throws with the name of the
 * first one missing.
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

public final class DialogABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView queding1;

  @NonNull
  public final TextView quxiao;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * Only bind calls this, after checking that every argument was found, which keeps each NonNull
   * mark true.
   */
  private DialogABinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView queding1, @NonNull TextView quxiao, @NonNull TextView title,
      @NonNull TextView title1) {
    this.rootView = rootView;
    this.content = content;
    this.queding1 = queding1;
    this.quxiao = quxiao;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; adding the
    // root to it happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogABinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content, queding1, quxiao, title, title1, and the error names the first null
    // in that order.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even with all five views
      // found.
      return new DialogABinding((LinearLayout) rootView, content, queding1, quxiao, title, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
