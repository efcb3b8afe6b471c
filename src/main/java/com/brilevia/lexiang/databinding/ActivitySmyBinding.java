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

public final class ActivitySmyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final RelativeLayout chage;

  @NonNull
  public final TextView collect;

  @NonNull
  public final LinearLayout comit;

  @NonNull
  public final TextView cournum;

  @NonNull
  public final TextView coursecadr;

  @NonNull
  public final TextView courseordernum;

  @NonNull
  public final LinearLayout dingdan;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView imgThead;

  @NonNull
  public final LinearLayout kechengka;

  @NonNull
  public final LinearLayout kefu;

  @NonNull
  public final LinearLayout lvMoney;

  @NonNull
  public final LinearLayout lvcollect;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout pfgz;

  @NonNull
  public final LinearLayout studentinfo;

  @NonNull
  public final RelativeLayout tousu;

  @NonNull
  public final TextView update;

  @NonNull
  public final LinearLayout zhaopin;

  /**
   * Private, so instances come only from bind; the twenty view arguments arrive in the same order
   * in which bind finds them.
   */
  private ActivitySmyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
      @NonNull RelativeLayout chage, @NonNull TextView collect, @NonNull LinearLayout comit,
      @NonNull TextView cournum, @NonNull TextView coursecadr, @NonNull TextView courseordernum,
      @NonNull LinearLayout dingdan, @NonNull ImageView gender, @NonNull ImageView imgThead,
      @NonNull LinearLayout kechengka, @NonNull LinearLayout kefu, @NonNull LinearLayout lvMoney,
      @NonNull LinearLayout lvcollect, @NonNull TextView name, @NonNull RelativeLayout pfgz,
      @NonNull LinearLayout studentinfo, @NonNull RelativeLayout tousu, @NonNull TextView update,
      @NonNull LinearLayout zhaopin) {
    this.rootView = rootView;
    this.about = about;
    this.chage = chage;
    this.collect = collect;
    this.comit = comit;
    this.cournum = cournum;
    this.coursecadr = coursecadr;
    this.courseordernum = courseordernum;
    this.dingdan = dingdan;
    this.gender = gender;
    this.imgThead = imgThead;
    this.kechengka = kechengka;
    this.kefu = kefu;
    this.lvMoney = lvMoney;
    this.lvcollect = lvcollect;
    this.name = name;
    this.pfgz = pfgz;
    this.studentinfo = studentinfo;
    this.tousu = tousu;
    this.update = update;
    this.zhaopin = zhaopin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params; passing false keeps the returned view the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_smy, parent, false);
    // Attaching here, instead of through the inflater, keeps root pointing at the layout root that
    // bind is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // missing view. For example, if about, chage and collect are found but comit is not, the block
    // is left at the fourth check with id equal to R.id.comit, and none of the sixteen later views
    // is looked up.
    missingId: {
      id = R.id.about;
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.chage;
      RelativeLayout chage = ViewBindings.findChildViewById(rootView, id);
      if (chage == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.comit;
      LinearLayout comit = ViewBindings.findChildViewById(rootView, id);
      if (comit == null) {
        break missingId;
      }

      id = R.id.cournum;
      TextView cournum = ViewBindings.findChildViewById(rootView, id);
      if (cournum == null) {
        break missingId;
      }

      id = R.id.coursecadr;
      TextView coursecadr = ViewBindings.findChildViewById(rootView, id);
      if (coursecadr == null) {
        break missingId;
      }

      id = R.id.courseordernum;
      TextView courseordernum = ViewBindings.findChildViewById(rootView, id);
      if (courseordernum == null) {
        break missingId;
      }

      id = R.id.dingdan;
      LinearLayout dingdan = ViewBindings.findChildViewById(rootView, id);
      if (dingdan == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // The underscore ID img_thead is stored in the camel-case field imgThead, as lv_money is
      // stored in lvMoney below.
      id = R.id.img_thead;
      ImageView imgThead = ViewBindings.findChildViewById(rootView, id);
      if (imgThead == null) {
        break missingId;
      }

      id = R.id.kechengka;
      LinearLayout kechengka = ViewBindings.findChildViewById(rootView, id);
      if (kechengka == null) {
        break missingId;
      }

      id = R.id.kefu;
      LinearLayout kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.lv_money;
      LinearLayout lvMoney = ViewBindings.findChildViewById(rootView, id);
      if (lvMoney == null) {
        break missingId;
      }

      id = R.id.lvcollect;
      LinearLayout lvcollect = ViewBindings.findChildViewById(rootView, id);
      if (lvcollect == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pfgz;
      RelativeLayout pfgz = ViewBindings.findChildViewById(rootView, id);
      if (pfgz == null) {
        break missingId;
      }

      id = R.id.studentinfo;
      LinearLayout studentinfo = ViewBindings.findChildViewById(rootView, id);
      if (studentinfo == null) {
        break missingId;
      }

      id = R.id.tousu;
      RelativeLayout tousu = ViewBindings.findChildViewById(rootView, id);
      if (tousu == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.zhaopin;
      LinearLayout zhaopin = ViewBindings.findChildViewById(rootView, id);
      if (zhaopin == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException, not the missing-view exception. Reaching this line means all twenty
      // lookups found a view.
      return new ActivitySmyBinding((LinearLayout) rootView, about, chage, collect, comit, cournum,
          coursecadr, courseordernum, dingdan, gender, imgThead, kechengka, kefu, lvMoney, lvcollect,
          name, pfgz, studentinfo, tousu, update, zhaopin);
    }
    // getResourceName turns the numeric ID left in id into its full package:type/entry name, so
    // the thrown message points at the view in the layout rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
