/*
 * Holds typed references to the views of the activity_student_info layout: a text view addinfo,
 * the linear layout fan and a ListView under a LinearLayout root. The inflate overloads load the
 * layout and pass its root to bind. bind finds the three children in order and throws at the first
 * missing one.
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

public final class ActivityStudentInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addinfo;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final ListView listview;

  private ActivityStudentInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addinfo,
      @NonNull LinearLayout fan, @NonNull ListView listview) {
    this.rootView = rootView;
    this.addinfo = addinfo;
    this.fan = fan;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here, so the layout root is returned; it is added manually when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      id = R.id.addinfo;
      TextView addinfo = ViewBindings.findChildViewById(rootView, id);
      if (addinfo == null) {
        break missingId;
      }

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

      // Reached only when all three views are found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityStudentInfoBinding((LinearLayout) rootView, addinfo, fan, listview);
    }
    // Example: if fan is absent, id equals R.id.fan here, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
