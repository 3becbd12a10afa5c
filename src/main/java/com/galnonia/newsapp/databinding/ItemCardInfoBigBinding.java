/*
 * Holds typed references to the views of one inflated card info layout, so callers can reach each
 * child without repeated lookups. Both inflate overloads produce the root view and pass it to
 * bind. bind resolves every required child by id and builds the instance through the private
 * constructor. The root ConstraintLayout is stored twice, as rootView for getRoot and as the
 * public bigCardInfo field, so both names refer to one object. If any required child is absent,
 * bind throws rather than returning a partly filled binding.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemCardInfoBigBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same cast root that it stores in bigCardInfo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigCardCommentNum;

  /**
   * bind does not look this up as a child; it assigns the root view itself here, so changes made
   * through this field affect the whole card.
   */
  @NonNull
  public final ConstraintLayout bigCardInfo;

  @NonNull
  public final FrameLayout bigCardInfoEndLayout;

  @NonNull
  public final CornerLabelTextView bigCardLabel;

  @NonNull
  public final TextView bigCardNode;

  @NonNull
  public final PostPraiseView bigCardPostPraise;

  @NonNull
  public final TextView bigCardTime;

  @NonNull
  public final LinearLayout nodeCalculator;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCardInfoBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigCardCommentNum, @NonNull ConstraintLayout bigCardInfo,
      @NonNull FrameLayout bigCardInfoEndLayout, @NonNull CornerLabelTextView bigCardLabel,
      @NonNull TextView bigCardNode, @NonNull PostPraiseView bigCardPostPraise,
      @NonNull TextView bigCardTime, @NonNull LinearLayout nodeCalculator) {
    this.rootView = rootView;
    this.bigCardCommentNum = bigCardCommentNum;
    this.bigCardInfo = bigCardInfo;
    this.bigCardInfoEndLayout = bigCardInfoEndLayout;
    this.bigCardLabel = bigCardLabel;
    this.bigCardNode = bigCardNode;
    this.bigCardPostPraise = bigCardPostPraise;
    this.bigCardTime = bigCardTime;
    this.nodeCalculator = nodeCalculator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardInfoBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInfoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without attaching it; the attaching happens just below instead. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.N3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInfoBigBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.i0;
      // findChildViewById returns null when no child of rootView has this id; the check below
      // sends that case to the error path.
      TextView bigCardCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (bigCardCommentNum == null) {
        break missingId;
      }

      // The root is cast here, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout bigCardInfo = (ConstraintLayout) rootView;

      id = R.id.l0;
      FrameLayout bigCardInfoEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigCardInfoEndLayout == null) {
        break missingId;
      }

      id = R.id.m0;
      CornerLabelTextView bigCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (bigCardLabel == null) {
        break missingId;
      }

      id = R.id.o0;
      TextView bigCardNode = ViewBindings.findChildViewById(rootView, id);
      if (bigCardNode == null) {
        break missingId;
      }

      id = R.id.p0;
      PostPraiseView bigCardPostPraise = ViewBindings.findChildViewById(rootView, id);
      if (bigCardPostPraise == null) {
        break missingId;
      }

      id = R.id.q0;
      TextView bigCardTime = ViewBindings.findChildViewById(rootView, id);
      if (bigCardTime == null) {
        break missingId;
      }

      id = R.id.Ib;
      LinearLayout nodeCalculator = ViewBindings.findChildViewById(rootView, id);
      if (nodeCalculator == null) {
        break missingId;
      }

      return new ItemCardInfoBigBinding((ConstraintLayout) rootView, bigCardCommentNum, bigCardInfo,
          bigCardInfoEndLayout, bigCardLabel, bigCardNode, bigCardPostPraise, bigCardTime,
          nodeCalculator);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed. For
    // example, if the bigCardLabel lookup fails, id was last set to R.id.m0, and its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
