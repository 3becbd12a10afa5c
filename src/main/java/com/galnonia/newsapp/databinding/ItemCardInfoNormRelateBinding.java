/*
 * Binds the views of a smaller card info layout that has the same kinds of children as the big
 * card binding, without an end layout. inflate produces the root view. bind looks up six required
 * children in a fixed order, and the private constructor stores them. smallCardInfo is the root
 * itself rather than a looked-up child. The first missing child stops binding with an exception
 * that names its id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemCardInfoNormRelateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if this view is absent it is the one the error names, even when
   * other children are missing too.
   */
  @NonNull
  public final LinearLayout nodeCalculator;

  @NonNull
  public final TextView smallCardCommentNum;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout smallCardInfo;

  @NonNull
  public final CornerLabelTextView smallCardLabel;

  @NonNull
  public final TextView smallCardNode;

  @NonNull
  public final PostPraiseView smallCardPostPraise;

  @NonNull
  public final TextView smallCardTime;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemCardInfoNormRelateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout nodeCalculator, @NonNull TextView smallCardCommentNum,
      @NonNull ConstraintLayout smallCardInfo, @NonNull CornerLabelTextView smallCardLabel,
      @NonNull TextView smallCardNode, @NonNull PostPraiseView smallCardPostPraise,
      @NonNull TextView smallCardTime) {
    this.rootView = rootView;
    this.nodeCalculator = nodeCalculator;
    this.smallCardCommentNum = smallCardCommentNum;
    this.smallCardInfo = smallCardInfo;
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
  public static ItemCardInfoNormRelateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInfoNormRelateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies LayoutParams; with true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.O3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInfoNormRelateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.Ib;
      // Lookups run in declaration order and stop at the first null, so views after a failed
      // lookup are never searched.
      LinearLayout nodeCalculator = ViewBindings.findChildViewById(rootView, id);
      if (nodeCalculator == null) {
        break missingId;
      }

      id = R.id.Lf;
      TextView smallCardCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (smallCardCommentNum == null) {
        break missingId;
      }

      // Cast without a lookup; a root of another type throws ClassCastException here.
      ConstraintLayout smallCardInfo = (ConstraintLayout) rootView;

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

      // Reached only when all six lookups returned non-null, so every public field meets its
      // NonNull annotation.
      return new ItemCardInfoNormRelateBinding((ConstraintLayout) rootView, nodeCalculator,
          smallCardCommentNum, smallCardInfo, smallCardLabel, smallCardNode, smallCardPostPraise,
          smallCardTime);
    }
    // id holds the failed lookup's id. For example, a missing smallCardTime leaves id set to
    // R.id.Uf, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
