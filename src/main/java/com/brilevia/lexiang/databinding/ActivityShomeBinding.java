package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityShomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final LinearLayout lv;

  @NonNull
  public final LinearLayout lv1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView searchtext;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * Private, so the only way to build an instance is through bind, after every argument has been
   * checked as non-null.
   */
  private ActivityShomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView city,
      @NonNull ImageView close, @NonNull ImageView imgHead, @NonNull ImageView imgMessage,
      @NonNull LinearLayout lv, @NonNull LinearLayout lv1, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull RelativeLayout rv, @NonNull TextView searchtext,
      @NonNull TextView text, @NonNull RecyclerView titleRecyclerView) {
    this.rootView = rootView;
    this.city = city;
    this.close = close;
    this.imgHead = imgHead;
    this.imgMessage = imgMessage;
    this.lv = lv;
    this.lv1 = lv1;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.rv = rv;
    this.searchtext = searchtext;
    this.text = text;
    this.titleRecyclerView = titleRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params; false keeps the
    // returned view the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_shome, parent, false);
    // Attaching is done here rather than by the inflater, so that root stays the layout root that
    // bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each search, so a break out of this block leaves it holding the ID that
    // could not be found.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Layout IDs written with underscores map to camel-case fields, so img_head is stored in
      // imgHead and title_recycler_view in titleRecyclerView.
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.lv;
      LinearLayout lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.lv1;
      LinearLayout lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchtext;
      TextView searchtext = ViewBindings.findChildViewById(rootView, id);
      if (searchtext == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all twelve lookups succeeded; a
      // miss here still reports title_recycler_view by name.
      id = R.id.title_recycler_view;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; another root type fails here with
      // ClassCastException instead of the missing-view exception.
      return new ActivityShomeBinding((RelativeLayout) rootView, city, close, imgHead, imgMessage,
          lv, lv1, recyclerView, recyclerView1, rv, searchtext, text, titleRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the thrown message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
