/*
 * Binds the activity_home layout, whose root is a RelativeLayout, to twenty-six typed fields: text
 * views, image views, an EditText, three RecyclerViews and two LinearLayouts. inflate builds the
 * tree from R.layout.activity_home and passes its root to bind. bind looks up each child by id in
 * a fixed order and constructs the binding only when every lookup has succeeded. Callers therefore
 * get either an object whose fields are all non-null or an exception naming the first id that
 * could not be found, never a partial binding.
 */
package com.brilevia.lexiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * A view binding class for the XML layout activity_home.xml.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout so callers get the concrete layout type without a cast.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView begindata;

  @NonNull public final ImageView bfan;

  @NonNull public final TextView data;

  @NonNull public final TextView enddata;

  @NonNull public final ImageView imgHead;

  @NonNull public final ImageView imgMessage;

  @NonNull public final ImageView imgMore;

  @NonNull public final ImageView imgThead;

  @NonNull public final ImageView imgType;

  @NonNull public final LinearLayout lv;

  @NonNull public final LinearLayout lv1;

  @NonNull public final TextView name;

  @NonNull public final ImageView near;

  @NonNull public final ImageView new2;

  @NonNull public final TextView occupation;

  @NonNull public final TextView queding1;

  @NonNull public final TextView quxiao;

  @NonNull public final ImageView recom;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final RecyclerView recyclerView1;

  @NonNull public final TextView searchtext;

  @NonNull public final ImageView select;

  @NonNull public final EditText sum;

  @NonNull public final TextView text;

  @NonNull public final RecyclerView titleRecyclerView;

  @NonNull public final TextView xueyuan;

  /**
   * Receives views that bind has already proven non-null, and performs no checks of its own. Its
   * parameter order must match bind's argument list exactly: several neighbours share a type, so a
   * swap would still compile.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView begindata,
      @NonNull ImageView bfan, @NonNull TextView data, @NonNull TextView enddata,
      @NonNull ImageView imgHead, @NonNull ImageView imgMessage, @NonNull ImageView imgMore,
      @NonNull ImageView imgThead, @NonNull ImageView imgType, @NonNull LinearLayout lv,
      @NonNull LinearLayout lv1, @NonNull TextView name, @NonNull ImageView near,
      @NonNull ImageView new2, @NonNull TextView occupation, @NonNull TextView queding1,
      @NonNull TextView quxiao, @NonNull ImageView recom, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull TextView searchtext, @NonNull ImageView select,
      @NonNull EditText sum, @NonNull TextView text, @NonNull RecyclerView titleRecyclerView,
      @NonNull TextView xueyuan) {
    this.rootView = rootView;
    this.begindata = begindata;
    this.bfan = bfan;
    this.data = data;
    this.enddata = enddata;
    this.imgHead = imgHead;
    this.imgMessage = imgMessage;
    this.imgMore = imgMore;
    this.imgThead = imgThead;
    this.imgType = imgType;
    this.lv = lv;
    this.lv1 = lv1;
    this.name = name;
    this.near = near;
    this.new2 = new2;
    this.occupation = occupation;
    this.queding1 = queding1;
    this.quxiao = quxiao;
    this.recom = recom;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.searchtext = searchtext;
    this.select = select;
    this.sum = sum;
    this.text = text;
    this.titleRecyclerView = titleRecyclerView;
    this.xueyuan = xueyuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match
    // parent's type, while leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException; the caller must supply a parent whenever it asks for attachment.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root is already in
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception below can name the missing view.
    int id;
    // The labeled block turns each failed lookup into a jump past the constructor call. break
    // missingId skips all remaining lookups and lands on the exception code, so only the first
    // missing id in this order is ever reported.
    missingId: {
      id = R.id.begindata;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has this id. The generic result is cast to the variable's type,
      // so a view with this id but another class throws ClassCastException rather than counting as
      // missing.
      TextView begindata = ViewBindings.findChildViewById(rootView, id);
      if (begindata == null) {
        break missingId;
      }

      id = R.id.bfan;
      ImageView bfan = ViewBindings.findChildViewById(rootView, id);
      if (bfan == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.enddata;
      TextView enddata = ViewBindings.findChildViewById(rootView, id);
      if (enddata == null) {
        break missingId;
      }

      // Layout ids in snake case map to camelCase fields: img_head becomes imgHead here, just as
      // title_recycler_view becomes titleRecyclerView further down.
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

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_thead;
      ImageView imgThead = ViewBindings.findChildViewById(rootView, id);
      if (imgThead == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.near;
      ImageView near = ViewBindings.findChildViewById(rootView, id);
      if (near == null) {
        break missingId;
      }

      id = R.id.new2;
      ImageView new2 = ViewBindings.findChildViewById(rootView, id);
      if (new2 == null) {
        break missingId;
      }

      id = R.id.occupation;
      TextView occupation = ViewBindings.findChildViewById(rootView, id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.queding1;
      TextView queding1 = ViewBindings.findChildViewById(rootView, id);
      if (queding1 == null) {
        break missingId;
      }

      id = R.id.quxiao;
      TextView quxiao = ViewBindings.findChildViewById(rootView, id);
      if (quxiao == null) {
        break missingId;
      }

      id = R.id.recom;
      ImageView recom = ViewBindings.findChildViewById(rootView, id);
      if (recom == null) {
        break missingId;
      }

      // recyclerView and recyclerView1 are distinct ids looked up separately, and both must be
      // present for bind to succeed.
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

      id = R.id.searchtext;
      TextView searchtext = ViewBindings.findChildViewById(rootView, id);
      if (searchtext == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.sum;
      EditText sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Example: if only title_recycler_view were absent, the twenty-four lookups before it
      // succeed, the break fires here with id equal to R.id.title_recycler_view, and xueyuan is
      // never searched.
      id = R.id.title_recycler_view;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      id = R.id.xueyuan;
      TextView xueyuan = ViewBindings.findChildViewById(rootView, id);
      if (xueyuan == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here even though every child lookup succeeded.
      return new ActivityHomeBinding((RelativeLayout) rootView, begindata, bfan, data, enddata,
          imgHead, imgMessage, imgMore, imgThead, imgType, lv, lv1, name, near, new2, occupation,
          queding1, quxiao, recom, recyclerView, recyclerView1, searchtext, select, sum, text,
          titleRecyclerView, xueyuan);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.brilevia.lexiang:id/img_head for a missing imgHead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
