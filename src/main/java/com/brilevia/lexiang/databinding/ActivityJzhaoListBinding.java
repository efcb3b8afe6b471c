/*
 * Binds activity_jzhao_list, a LinearLayout root containing the fan LinearLayout, a ListView, a
 * RelativeLayout and a title TextView. bind looks up fan, listview, rv and title in that order and
 * takes main as the root itself. It builds the binding only after all four lookups succeed. The
 * first missing id ends the search with a NullPointerException naming it.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

/**
 * A view binding class for the XML layout activity_jzhao_list.xml.
 */
public final class ActivityJzhaoListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout fan;

  @NonNull public final ListView listview;

  @NonNull public final LinearLayout main;

  @NonNull public final RelativeLayout rv;

  @NonNull public final TextView title;

  private ActivityJzhaoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull ListView listview, @NonNull LinearLayout main, @NonNull RelativeLayout rv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.fan = fan;
    this.listview = listview;
    this.main = main;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJzhaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzhaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only shapes the root's layout params; addView
    // below attaches on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_jzhao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzhaoListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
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

      // main is the cast root rather than a lookup result, because findChildViewById never matches
      // the root itself; main and getRoot() return the same LinearLayout.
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

      // A root that is not a LinearLayout already fails at the cast for main above, before rv and
      // title are searched, so this second cast succeeds whenever it is reached.
      return new ActivityJzhaoListBinding((LinearLayout) rootView, fan, listview, main, rv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
