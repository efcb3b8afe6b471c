/*
 * Binds the activity_zhao_pin layout: a LinearLayout root holding the addinfo text view, the fan
 * container and a ListView. Inflate builds the layout and passes its root to bind, which looks up
 * the three views in order and throws, naming the first one it cannot find.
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

public final class ActivityZhaoPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addinfo;

  @NonNull
  public final LinearLayout fan;

  /**
   * The ListView shows no rows until a caller gives it an adapter; the binding only holds the
   * reference.
   */
  @NonNull
  public final ListView listview;

  private ActivityZhaoPinBinding(@NonNull LinearLayout rootView, @NonNull TextView addinfo,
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
  public static ActivityZhaoPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhaoPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines, so a null parent is only allowed when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.activity_zhao_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhaoPinBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first null lookup. id then holds that view's id, which is
    // turned into a resource name for the exception, so a layout lacking fan reports fan even if
    // listview is also absent.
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

      return new ActivityZhaoPinBinding((LinearLayout) rootView, addinfo, fan, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
