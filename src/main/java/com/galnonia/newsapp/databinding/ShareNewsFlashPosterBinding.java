/*
 * Binds a ConstraintLayout-rooted poster with seventeen required children: eight ImageViews, two
 * LinearLayouts, two plain Views, four TextViews and one AlignTextView. Creation follows one path:
 * either inflate overload builds the tree and passes it to bind. bind fetches each child by id in
 * field order and builds the binding only when all are present. An absent child ends binding with
 * a NullPointerException naming its resource.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.text.AlignTextView;

public final class ShareNewsFlashPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bimage;

  @NonNull
  public final LinearLayout cnsParent;

  /**
   * Despite the field name, this holds an AlignTextView, not an android Context.
   */
  @NonNull
  public final AlignTextView context;

  @NonNull
  public final View hspace;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgHeadBg;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoPoster;

  @NonNull
  public final LinearLayout parentTime;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView qrLogo;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView touchLong;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView year;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the fields are final and set once.
   */
  private ShareNewsFlashPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bimage, @NonNull LinearLayout cnsParent,
      @NonNull AlignTextView context, @NonNull View hspace, @NonNull ImageView image,
      @NonNull ImageView imgHeadBg, @NonNull View line, @NonNull ImageView logo,
      @NonNull ImageView logoPoster, @NonNull LinearLayout parentTime, @NonNull ImageView qrCode,
      @NonNull ImageView qrLogo, @NonNull TextView time, @NonNull ImageView touchLong,
      @NonNull TextView txtTitle, @NonNull TextView week, @NonNull TextView year) {
    this.rootView = rootView;
    this.bimage = bimage;
    this.cnsParent = cnsParent;
    this.context = context;
    this.hspace = hspace;
    this.image = image;
    this.imgHeadBg = imgHeadBg;
    this.line = line;
    this.logo = logo;
    this.logoPoster = logoPoster;
    this.parentTime = parentTime;
    this.qrCode = qrCode;
    this.qrLogo = qrLogo;
    this.time = time;
    this.touchLong = touchLong;
    this.txtTitle = txtTitle;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNewsFlashPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and no
    // LayoutParams taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNewsFlashPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNewsFlashPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the root's children, so the root view itself never satisfies
      // these lookups, and a root that is not a ViewGroup fails at t0.
      id = R.id.t0;
      ImageView bimage = ViewBindings.findChildViewById(rootView, id);
      if (bimage == null) {
        break missingId;
      }

      id = R.id.L1;
      LinearLayout cnsParent = ViewBindings.findChildViewById(rootView, id);
      if (cnsParent == null) {
        break missingId;
      }

      id = R.id.M2;
      // The AlignTextView type is inferred from the assignment, so a plain TextView under this id
      // fails with ClassCastException, not with the missing-view error.
      AlignTextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.C5;
      View hspace = ViewBindings.findChildViewById(rootView, id);
      if (hspace == null) {
        break missingId;
      }

      id = R.id.e6;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.E6;
      ImageView imgHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadBg == null) {
        break missingId;
      }

      id = R.id.n9;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.da;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ea;
      ImageView logoPoster = ViewBindings.findChildViewById(rootView, id);
      if (logoPoster == null) {
        break missingId;
      }

      id = R.id.gc;
      LinearLayout parentTime = ViewBindings.findChildViewById(rootView, id);
      if (parentTime == null) {
        break missingId;
      }

      id = R.id.ae;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.be;
      ImageView qrLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrLogo == null) {
        break missingId;
      }

      id = R.id.lh;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.ii;
      ImageView touchLong = ViewBindings.findChildViewById(rootView, id);
      if (touchLong == null) {
        break missingId;
      }

      id = R.id.bk;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.Vl;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // Last check. For example, a layout lacking only this view passes sixteen lookups and
      // reports em.
      id = R.id.em;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's parameter order, because
      // same-typed ImageViews in the wrong slots would still compile.
      return new ShareNewsFlashPosterBinding((ConstraintLayout) rootView, bimage, cnsParent,
          context, hspace, image, imgHeadBg, line, logo, logoPoster, parentTime, qrCode, qrLogo,
          time, touchLong, txtTitle, week, year);
    }
    // id still holds the failed lookup's value, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
