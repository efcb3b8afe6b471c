/*
 * Maps the activity_my layout onto twenty-four typed view fields under a LinearLayout root, so
 * code using the screen reads fields instead of searching the tree. Control runs from either
 * inflate method into bind, or straight into bind for a tree inflated elsewhere. bind checks each
 * id in turn and calls the private constructor only when all twenty-four are present. The first
 * absent view ends the search and is named in the thrown exception. Once built, the binding's
 * fields and root never change.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.lexiang.R;

public final class ActivityMyBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the received view to LinearLayout before storing it, and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down is final and set once by the constructor from a view that
   * bind found by id, so it is never null afterwards.
   */
  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final RelativeLayout chage;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final TextView data;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView imgQianbao;

  @NonNull
  public final ImageView imgThead;

  @NonNull
  public final LinearLayout jianli;

  @NonNull
  public final LinearLayout lv4;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout order;

  @NonNull
  public final RelativeLayout pfgz;

  @NonNull
  public final ImageView ren;

  @NonNull
  public final LinearLayout renzheng;

  @NonNull
  public final LinearLayout shoucang;

  /**
   * start1 to start5 are five separate ImageView fields, each bound to its own id and each
   * required by bind.
   */
  @NonNull
  public final ImageView start1;

  @NonNull
  public final ImageView start2;

  @NonNull
  public final ImageView start3;

  @NonNull
  public final ImageView start4;

  @NonNull
  public final ImageView start5;

  @NonNull
  public final RelativeLayout tousu;

  @NonNull
  public final TextView tvqian;

  @NonNull
  public final TextView update;

  @NonNull
  public final ImageView xu;

  /**
   * Callable only from bind, which passes the views in the order they are declared. Swapping two
   * arguments of the same type would still compile but would bind the wrong views.
   */
  private ActivityMyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
      @NonNull RelativeLayout chage, @NonNull LinearLayout chat, @NonNull TextView data,
      @NonNull ImageView gender, @NonNull ImageView imgQianbao, @NonNull ImageView imgThead,
      @NonNull LinearLayout jianli, @NonNull LinearLayout lv4, @NonNull TextView name,
      @NonNull LinearLayout order, @NonNull RelativeLayout pfgz, @NonNull ImageView ren,
      @NonNull LinearLayout renzheng, @NonNull LinearLayout shoucang, @NonNull ImageView start1,
      @NonNull ImageView start2, @NonNull ImageView start3, @NonNull ImageView start4,
      @NonNull ImageView start5, @NonNull RelativeLayout tousu, @NonNull TextView tvqian,
      @NonNull TextView update, @NonNull ImageView xu) {
    this.rootView = rootView;
    this.about = about;
    this.chage = chage;
    this.chat = chat;
    this.data = data;
    this.gender = gender;
    this.imgQianbao = imgQianbao;
    this.imgThead = imgThead;
    this.jianli = jianli;
    this.lv4 = lv4;
    this.name = name;
    this.order = order;
    this.pfgz = pfgz;
    this.ren = ren;
    this.renzheng = renzheng;
    this.shoucang = shoucang;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.start5 = start5;
    this.tousu = tousu;
    this.tvqian = tvqian;
    this.update = update;
    this.xu = xu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, giving a root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself and parent
    // only supplies layout params. When attachToParent is true, addView below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so if a view is missing, the exception is thrown with the root
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block means one lookup returned null, and id still holds that
    // lookup's id for the message.
    missingId: {
      id = R.id.about;
      // Checks run in declaration order. For example, with both gender and xu absent, gender fails
      // at the fifth check and is reported, and xu is never looked up.
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.chage;
      RelativeLayout chage = ViewBindings.findChildViewById(rootView, id);
      if (chage == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.img_qianbao;
      ImageView imgQianbao = ViewBindings.findChildViewById(rootView, id);
      if (imgQianbao == null) {
        break missingId;
      }

      id = R.id.img_thead;
      ImageView imgThead = ViewBindings.findChildViewById(rootView, id);
      if (imgThead == null) {
        break missingId;
      }

      id = R.id.jianli;
      LinearLayout jianli = ViewBindings.findChildViewById(rootView, id);
      if (jianli == null) {
        break missingId;
      }

      id = R.id.lv4;
      LinearLayout lv4 = ViewBindings.findChildViewById(rootView, id);
      if (lv4 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order;
      LinearLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.pfgz;
      RelativeLayout pfgz = ViewBindings.findChildViewById(rootView, id);
      if (pfgz == null) {
        break missingId;
      }

      id = R.id.ren;
      ImageView ren = ViewBindings.findChildViewById(rootView, id);
      if (ren == null) {
        break missingId;
      }

      id = R.id.renzheng;
      LinearLayout renzheng = ViewBindings.findChildViewById(rootView, id);
      if (renzheng == null) {
        break missingId;
      }

      id = R.id.shoucang;
      LinearLayout shoucang = ViewBindings.findChildViewById(rootView, id);
      if (shoucang == null) {
        break missingId;
      }

      id = R.id.start1;
      ImageView start1 = ViewBindings.findChildViewById(rootView, id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start2;
      ImageView start2 = ViewBindings.findChildViewById(rootView, id);
      if (start2 == null) {
        break missingId;
      }

      id = R.id.start3;
      ImageView start3 = ViewBindings.findChildViewById(rootView, id);
      if (start3 == null) {
        break missingId;
      }

      id = R.id.start4;
      ImageView start4 = ViewBindings.findChildViewById(rootView, id);
      if (start4 == null) {
        break missingId;
      }

      id = R.id.start5;
      ImageView start5 = ViewBindings.findChildViewById(rootView, id);
      if (start5 == null) {
        break missingId;
      }

      id = R.id.tousu;
      RelativeLayout tousu = ViewBindings.findChildViewById(rootView, id);
      if (tousu == null) {
        break missingId;
      }

      id = R.id.tvqian;
      TextView tvqian = ViewBindings.findChildViewById(rootView, id);
      if (tvqian == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.xu;
      ImageView xu = ViewBindings.findChildViewById(rootView, id);
      if (xu == null) {
        break missingId;
      }

      // Reached only after all twenty-four checks pass; the cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new ActivityMyBinding((LinearLayout) rootView, about, chage, chat, data, gender,
          imgQianbao, imgThead, jianli, lv4, name, order, pfgz, ren, renzheng, shoucang, start1,
          start2, start3, start4, start5, tousu, tvqian, update, xu);
    }
    // Turns the numeric id from the failed check into its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as the same NullPointerException type, differing only in the
    // message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
