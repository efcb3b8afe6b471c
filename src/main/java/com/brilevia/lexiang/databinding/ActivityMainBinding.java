/*
 * Binds the views of the activity_main layout to typed fields, so callers reach them without doing
 * their own lookups. The inflate methods create the tree and hand it to bind, which also serves
 * callers that already have a tree. bind looks up fifteen descendants by id, stops at the first
 * one that is absent and throws with that id's resource name. Only when all fifteen are found does
 * it build the binding, whose fields never change and whose getRoot returns the top
 * RelativeLayout.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the bound tree as a RelativeLayout; kept private and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields from here on hold views that bind located beneath the root. Being final and
   * assigned once in the constructor, they keep pointing at the same tree for the whole life of
   * the binding.
   */
  @NonNull
  public final RelativeLayout add;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final ImageView imageD;

  @NonNull
  public final RelativeLayout layoutA;

  @NonNull
  public final RelativeLayout layoutB;

  @NonNull
  public final RelativeLayout layoutC;

  @NonNull
  public final RelativeLayout layoutD;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  /**
   * Only bind calls this, so each argument has already been checked against null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout add,
      @NonNull LinearLayout bar, @NonNull FrameLayout frame, @NonNull ImageView imageA,
      @NonNull ImageView imageB, @NonNull ImageView imageC, @NonNull ImageView imageD,
      @NonNull RelativeLayout layoutA, @NonNull RelativeLayout layoutB,
      @NonNull RelativeLayout layoutC, @NonNull RelativeLayout layoutD, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textC, @NonNull TextView textD) {
    this.rootView = rootView;
    this.add = add;
    this.bar = bar;
    this.frame = frame;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is created detached, with no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root and not parent;
    // parent still shapes the root's layout params. Attaching is done explicitly below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed null check jumps past the return to the statements after this block, carrying
    // the id that was not found.
    missingId: {
      id = R.id.add;
      // Lookups run top to bottom. For example, if both frame and text_d were missing, frame is
      // checked first and its name goes in the message.
      RelativeLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image_a;
      ImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.image_b;
      ImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.image_c;
      ImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.image_d;
      ImageView imageD = ViewBindings.findChildViewById(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = R.id.layout_a;
      RelativeLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layout_b;
      RelativeLayout layoutB = ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
        break missingId;
      }

      id = R.id.layout_c;
      RelativeLayout layoutC = ViewBindings.findChildViewById(rootView, id);
      if (layoutC == null) {
        break missingId;
      }

      id = R.id.layout_d;
      RelativeLayout layoutD = ViewBindings.findChildViewById(rootView, id);
      if (layoutD == null) {
        break missingId;
      }

      id = R.id.text_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.text_c;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.text_d;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the top view of the tree is of
      // another type.
      return new ActivityMainBinding((RelativeLayout) rootView, add, bar, frame, imageA, imageB,
          imageC, imageD, layoutA, layoutB, layoutC, layoutD, textA, textB, textC, textD);
    }
    // Resolves the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException, whichever lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
