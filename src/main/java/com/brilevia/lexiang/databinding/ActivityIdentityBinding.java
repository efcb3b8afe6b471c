/*
 * Binds activity_identity, a LinearLayout root holding the fan LinearLayout and the student and
 * teacher RelativeLayouts. inflate builds the tree, and bind resolves the three children in the
 * order fan, student, teacher. A binding is returned only when all three are found; otherwise a
 * NullPointerException names the first absent id.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

/**
 * A view binding class for the XML layout activity_identity.xml.
 */
public final class ActivityIdentityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout fan;

  @NonNull public final RelativeLayout student;

  @NonNull public final RelativeLayout teacher;

  private ActivityIdentityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull RelativeLayout student, @NonNull RelativeLayout teacher) {
    this.rootView = rootView;
    this.fan = fan;
    this.student = student;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment happens below when attachToParent is
    // true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.student;
      // student and teacher share the RelativeLayout type, so swapping their ids or constructor
      // arguments would compile unnoticed; each field is tied to its own id here.
      RelativeLayout student = ViewBindings.findChildViewById(rootView, id);
      if (student == null) {
        break missingId;
      }

      id = R.id.teacher;
      RelativeLayout teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated or supplied root is not a
      // LinearLayout.
      return new ActivityIdentityBinding((LinearLayout) rootView, fan, student, teacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
