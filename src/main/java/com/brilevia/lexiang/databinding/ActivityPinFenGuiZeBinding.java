/*
 * Binds the views of the activity_pin_fen_gui_ze layout into one object. inflate creates the tree
 * from the layout resource and calls bind, or bind can be used on an existing tree. bind checks
 * four child IDs in order and throws on the first one it cannot find, so a returned instance
 * always has every field set. getRoot and main both refer to the root LinearLayout.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityPinFenGuiZeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pinfen;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView title;

  /**
   * Only assigns fields. Non-null is guaranteed by bind, the sole caller.
   */
  private ActivityPinFenGuiZeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull LinearLayout main, @NonNull TextView pinfen, @NonNull RelativeLayout rv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.fan = fan;
    this.main = main;
    this.pinfen = pinfen;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinFenGuiZeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinFenGuiZeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching, when requested, happens through the
    // explicit addView, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_pin_fen_gui_ze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinFenGuiZeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being searched. A failed search breaks out with id still set, so the error
    // names that view. For example, a tree without rv but with fan and pinfen reports rv.
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so main can never be the missing view.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pinfen;
      TextView pinfen = ViewBindings.findChildViewById(rootView, id);
      if (pinfen == null) {
        break missingId;
      }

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

      return new ActivityPinFenGuiZeBinding((LinearLayout) rootView, fan, main, pinfen, rv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.brilevia.lexiang:id/pinfen".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
