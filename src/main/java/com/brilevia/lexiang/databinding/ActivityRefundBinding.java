/*
 * Binds the three views that the activity_refund layout must contain. inflate builds the tree from
 * the layout resource and passes the root to bind, or bind is applied to an existing tree. bind
 * checks fan, tui and tv_comin in that order and throws on the first one absent. Otherwise it
 * returns an instance with all fields set.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final TextView tui;

  /**
   * The same ID, R.id.tv_comin, is typed as a TextView in ActivityRechargeBinding. Each bind casts
   * to its own type, so this layout must hold an ImageView under that ID.
   */
  @NonNull
  public final ImageView tvComin;

  private ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull TextView tui, @NonNull ImageView tvComin) {
    this.rootView = rootView;
    this.fan = fan;
    this.tui = tui;
    this.tvComin = tvComin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without attaching. A
    // true attachToParent with null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being searched, so a failed lookup leaves the name of the missing view for
    // the message below.
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.tui;
      TextView tui = ViewBindings.findChildViewById(rootView, id);
      if (tui == null) {
        break missingId;
      }

      id = R.id.tv_comin;
      ImageView tvComin = ViewBindings.findChildViewById(rootView, id);
      if (tvComin == null) {
        break missingId;
      }

      return new ActivityRefundBinding((LinearLayout) rootView, fan, tui, tvComin);
    }
    // For example, a tree lacking tui gives "Missing required view with ID:
    // com.brilevia.lexiang:id/tui".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
