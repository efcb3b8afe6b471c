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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchtext;

  @NonNull
  public final TextView title;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rv,
      @NonNull TextView search, @NonNull EditText searchtext, @NonNull TextView title) {
    this.rootView = rootView;
    this.fan = fan;
    this.main = main;
    this.recyclerView = recyclerView;
    this.rv = rv;
    this.search = search;
    this.searchtext = searchtext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching, when asked, is done by addView
    // below so that root stays the layout root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from this block leaves id set to the view that failed; for example, if fan is found
    // but recyclerView is not, id ends as R.id.recyclerView.
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root, so the
      // root-level main is taken from rootView instead. If the root is not a LinearLayout, this
      // cast throws before any later child is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchtext;
      EditText searchtext = ViewBindings.findChildViewById(rootView, id);
      if (searchtext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made for main, so once that one has passed it
      // cannot fail.
      return new ActivitySearchBinding((LinearLayout) rootView, fan, main, recyclerView, rv, search,
          searchtext, title);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, so the message
    // points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
