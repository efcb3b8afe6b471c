/*
 * Binds the views of the activity_result layout: a button, a copy TextView, a result-body TextView
 * and a token TextView. A caller uses inflate, which inflates R.layout.activity_result and calls
 * bind, or calls bind on a tree it already has. bind looks up the four IDs in order and either
 * returns a binding with all fields set or throws naming the first absent ID.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack2home;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvResultBody;

  @NonNull
  public final TextView tvToken;

  /**
   * Only assigns fields. The three TextView parameters share a type, so bind must pass them in
   * exactly this order.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack2home,
      @NonNull TextView tvCopy, @NonNull TextView tvResultBody, @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.btnBack2home = btnBack2home;
    this.tvCopy = tvCopy;
    this.tvResultBody = tvResultBody;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the root gets params from parent. Attaching
    // happens only in the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view. If tv_copy and
    // tv_token are both missing, tv_copy is reported.
    missingId: {
      id = R.id.btn_back2home;
      // A view under this ID that is not a Button causes ClassCastException at this assignment,
      // not the missing-view message.
      Button btnBack2home = ViewBindings.findChildViewById(rootView, id);
      if (btnBack2home == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_result_body;
      TextView tvResultBody = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBody == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to LinearLayout, which fails
      // for any other root type.
      return new ActivityResultBinding((LinearLayout) rootView, btnBack2home, tvCopy, tvResultBody,
          tvToken);
    }
    // Example message: "Missing required view with ID: com.brilevia.lexiang:id/tv_token".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
