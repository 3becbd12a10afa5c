/*
 * Binds the views of a small card info layout: the six children of the norm-relate card binding
 * plus a dislike image and an end layout. It uses the same ids as ItemCardInfoNormRelateBinding
 * for the six views they share. inflate produces the root and calls bind. bind resolves eight
 * children in order and then calls the private constructor. The root ConstraintLayout is exposed
 * both through getRoot and as smallCardInfo. Any missing child makes bind throw a
 * NullPointerException naming that child's resource.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;
import com.galnonia.newsapp.widget.text.CornerLabelTextView;

public final class ItemCardInfoSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout nodeCalculator;

  @NonNull
  public final TextView smallCardCommentNum;

  /**
   * An ImageView, unlike the text children; bind looks it up third, between the comment count and
   * the end layout.
   */
  @NonNull
  public final ImageView smallCardDislike;

  /**
   * The same object as rootView, since bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout smallCardInfo;

  /**
   * A FrameLayout child that ItemCardInfoNormRelateBinding has no field for.
   */
  @NonNull
  public final FrameLayout smallCardInfoEndLayout;

  @NonNull
  public final CornerLabelTextView smallCardLabel;

  @NonNull
  public final TextView smallCardNode;

  @NonNull
  public final PostPraiseView smallCardPostPraise;

  @NonNull
  public final TextView smallCardTime;

  /**
   * The parameter order follows the field order, not the lookup order in bind, so adding a view
   * means editing both places to match.
   */
  private ItemCardInfoSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout nodeCalculator, @NonNull TextView smallCardCommentNum,
      @NonNull ImageView smallCardDislike, @NonNull ConstraintLayout smallCardInfo,
      @NonNull FrameLayout smallCardInfoEndLayout, @NonNull CornerLabelTextView smallCardLabel,
      @NonNull TextView smallCardNode, @NonNull PostPraiseView smallCardPostPraise,
      @NonNull TextView smallCardTime) {
    this.rootView = rootView;
    this.nodeCalculator = nodeCalculator;
    this.smallCardCommentNum = smallCardCommentNum;
    this.smallCardDislike = smallCardDislike;
    this.smallCardInfo = smallCardInfo;
    this.smallCardInfoEndLayout = smallCardInfoEndLayout;
    this.smallCardLabel = smallCardLabel;
    this.smallCardNode = smallCardNode;
    this.smallCardPostPraise = smallCardPostPraise;
    this.smallCardTime = smallCardTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardInfoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInfoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root gets parent-based LayoutParams while attaching stays
    // under attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.P3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInfoSmallBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.Ib;
      // Each lookup sets id before calling findChildViewById, so the error path always sees the id
      // of the latest attempted view.
      LinearLayout nodeCalculator = ViewBindings.findChildViewById(rootView, id);
      if (nodeCalculator == null) {
        break missingId;
      }

      id = R.id.Lf;
      TextView smallCardCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (smallCardCommentNum == null) {
        break missingId;
      }

      id = R.id.Mf;
      // Typed as ImageView by assignment, so a view with this id but an unrelated type fails with
      // ClassCastException rather than through the null check.
      ImageView smallCardDislike = ViewBindings.findChildViewById(rootView, id);
      if (smallCardDislike == null) {
        break missingId;
      }

      // Cast, not looked up; a non-ConstraintLayout root throws here, after the first three
      // lookups have already passed.
      ConstraintLayout smallCardInfo = (ConstraintLayout) rootView;

      id = R.id.Pf;
      FrameLayout smallCardInfoEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallCardInfoEndLayout == null) {
        break missingId;
      }

      id = R.id.Qf;
      CornerLabelTextView smallCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallCardLabel == null) {
        break missingId;
      }

      id = R.id.Sf;
      TextView smallCardNode = ViewBindings.findChildViewById(rootView, id);
      if (smallCardNode == null) {
        break missingId;
      }

      id = R.id.Tf;
      PostPraiseView smallCardPostPraise = ViewBindings.findChildViewById(rootView, id);
      if (smallCardPostPraise == null) {
        break missingId;
      }

      id = R.id.Uf;
      TextView smallCardTime = ViewBindings.findChildViewById(rootView, id);
      if (smallCardTime == null) {
        break missingId;
      }

      // All eight lookups succeeded, so no field is null; the root is cast again for rootView.
      return new ItemCardInfoSmallBinding((ConstraintLayout) rootView, nodeCalculator,
          smallCardCommentNum, smallCardDislike, smallCardInfo, smallCardInfoEndLayout,
          smallCardLabel, smallCardNode, smallCardPostPraise, smallCardTime);
    }
    // Built from the last id set. For example, if smallCardDislike is missing, id is R.id.Mf and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
