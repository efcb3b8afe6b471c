/*
 * Binds the views of the activity_tx_info layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree from the layout resource and gives the root to bind. bind looks up
 * twelve children by id, takes main from the root itself, and passes them all to the private
 * constructor. A missing child makes bind throw, so a created binding always holds every view.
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

public final class ActivityTxInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fan;

  @NonNull
  public final ImageView imageview;

  /**
   * Same object as rootView: bind fills both from the root it receives.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView shibai;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvComin;

  /**
   * Private so that instances only come from bind after each reference has been checked for null.
   */
  private ActivityTxInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fan,
      @NonNull ImageView imageview, @NonNull LinearLayout main, @NonNull TextView money,
      @NonNull TextView phone, @NonNull RelativeLayout rv, @NonNull TextView shibai,
      @NonNull TextView sum, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView title, @NonNull TextView tvComin) {
    this.rootView = rootView;
    this.fan = fan;
    this.imageview = imageview;
    this.main = main;
    this.money = money;
    this.phone = phone;
    this.rv = rv;
    this.shibai = shibai;
    this.sum = sum;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
    this.tvComin = tvComin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters suit it; attachment is done
    // separately, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_tx_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return. For example, if phone is missing, fan,
    // imageview and money are found, id holds R.id.phone, and the exception below names phone.
    missingId: {
      id = R.id.fan;
      LinearLayout fan = ViewBindings.findChildViewById(rootView, id);
      if (fan == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // main is the root view, not a child, so it is taken by cast with no lookup and no id; if
      // the root is not a LinearLayout this cast throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shibai;
      TextView shibai = ViewBindings.findChildViewById(rootView, id);
      if (shibai == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_comin;
      TextView tvComin = ViewBindings.findChildViewById(rootView, id);
      if (tvComin == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null views.
      return new ActivityTxInfoBinding((LinearLayout) rootView, fan, imageview, main, money, phone,
          rv, shibai, sum, text1, text2, text3, title, tvComin);
    }
    // Turns the id recorded at the failing lookup into its resource name, so the message names the
    // view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
