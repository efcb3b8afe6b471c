/*
 * Binds the views of the activity_tou_su layout to typed fields. inflate builds the tree and
 * passes its LinearLayout root to bind, which looks up five children by id, reuses the root as
 * main, and passes them to the private constructor. If any child is absent, bind throws and no
 * binding is created.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityTouSuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fan;

  /**
   * Same object as rootView, because bind fills both from its argument.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText tousu;

  @NonNull
  public final TextView tvComin;

  private ActivityTouSuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull LinearLayout main, @NonNull RelativeLayout rv, @NonNull TextView title,
      @NonNull EditText tousu, @NonNull TextView tvComin) {
    this.rootView = rootView;
    this.fan = fan;
    this.main = main;
    this.rv = rv;
    this.title = title;
    this.tousu = tousu;
    this.tvComin = tvComin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouSuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouSuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; when attachToParent is true the root is
    // added to the parent by hand, so that parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tou_su, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouSuBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      // main is the root, not a child, so it is cast directly and needs no missing-view check.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.tousu;
      // The lookup is generic, so a view with this id that is not an EditText fails with
      // ClassCastException at this assignment rather than being reported as missing.
      EditText tousu = ViewBindings.findChildViewById(rootView, id);
      if (tousu == null) {
        break missingId;
      }

      id = R.id.tv_comin;
      TextView tvComin = ViewBindings.findChildViewById(rootView, id);
      if (tvComin == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; any break skips this line and goes to the
      // exception below.
      return new ActivityTouSuBinding((LinearLayout) rootView, fan, main, rv, title, tousu,
          tvComin);
    }
    // If tousu is missing, for example, id still holds R.id.tousu, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
