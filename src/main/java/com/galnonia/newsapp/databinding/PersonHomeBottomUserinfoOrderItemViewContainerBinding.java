/*
 * Binds layout R.layout.w7, whose FrameLayout root holds three order views of types
 * JiZheOrderView, JiuPaiHaoOrderView and YongHuOrderView, found under l8, s8 and fm. The root is
 * exposed both by getRoot() and as cardLayout. inflate builds and optionally attaches the tree,
 * then bind casts the root and resolves the three children in order. It returns a binding with
 * every field set or throws a NullPointerException naming the first missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.order.people.jiupaihao.JiuPaiHaoOrderView;
import com.galnonia.newsapp.ui.base.order.people.jizhe.JiZheOrderView;
import com.galnonia.newsapp.ui.base.order.people.yonghu.YongHuOrderView;

public final class PersonHomeBottomUserinfoOrderItemViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root in bind, not from an id lookup.
   */
  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final JiZheOrderView jiZheOrder;

  @NonNull
  public final JiuPaiHaoOrderView jiuPaiHaoOrder;

  @NonNull
  public final YongHuOrderView yongHuOrder;

  private PersonHomeBottomUserinfoOrderItemViewContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardLayout, @NonNull JiZheOrderView jiZheOrder,
      @NonNull JiuPaiHaoOrderView jiuPaiHaoOrder, @NonNull YongHuOrderView yongHuOrder) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.jiZheOrder = jiZheOrder;
    this.jiuPaiHaoOrder = jiuPaiHaoOrder;
    this.yongHuOrder = yongHuOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonHomeBottomUserinfoOrderItemViewContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonHomeBottomUserinfoOrderItemViewContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.w7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonHomeBottomUserinfoOrderItemViewContainerBinding bind(
      @NonNull View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout throws ClassCastException before any
      // child lookup.
      FrameLayout cardLayout = (FrameLayout) rootView;

      id = R.id.l8;
      // The generic lookup is typed by assignment, so a view under l8 that is not a JiZheOrderView
      // throws ClassCastException rather than being treated as missing.
      JiZheOrderView jiZheOrder = ViewBindings.findChildViewById(rootView, id);
      if (jiZheOrder == null) {
        break missingId;
      }

      id = R.id.s8;
      JiuPaiHaoOrderView jiuPaiHaoOrder = ViewBindings.findChildViewById(rootView, id);
      if (jiuPaiHaoOrder == null) {
        break missingId;
      }

      id = R.id.fm;
      YongHuOrderView yongHuOrder = ViewBindings.findChildViewById(rootView, id);
      if (yongHuOrder == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already held as cardLayout, so both
      // fields refer to one view.
      return new PersonHomeBottomUserinfoOrderItemViewContainerBinding((FrameLayout) rootView,
          cardLayout, jiZheOrder, jiuPaiHaoOrder, yongHuOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the three child lookups lead here; cardLayout is never reported as missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
