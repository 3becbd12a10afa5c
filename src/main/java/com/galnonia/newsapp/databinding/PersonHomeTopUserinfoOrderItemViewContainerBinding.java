/*
 * Binds layout x7 to typed references to its views. inflate turns the layout into a view tree
 * under an optional parent. bind then looks up three order views by ID beneath the root and stores
 * them with the root in one holder whose fields never change. The root must be a FrameLayout and
 * is kept twice, as rootView and as cardLayout. A missing child ID stops binding with a
 * NullPointerException that names that ID.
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

/**
 * 个人主页UserinfoView的 OrderItemViewContainer
 */
public final class PersonHomeTopUserinfoOrderItemViewContainerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root, cast to FrameLayout, for
   * both arguments.
   */
  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final JiZheOrderView jiZheOrder;

  @NonNull
  public final JiuPaiHaoOrderView jiuPaiHaoOrder;

  @NonNull
  public final YongHuOrderView yongHuOrder;

  private PersonHomeTopUserinfoOrderItemViewContainerBinding(@NonNull FrameLayout rootView,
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
  public static PersonHomeTopUserinfoOrderItemViewContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonHomeTopUserinfoOrderItemViewContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that match the
    // parent's type, while the next lines decide whether to attach. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.x7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonHomeTopUserinfoOrderItemViewContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first ID
    // not found. Checks run jiZheOrder, then jiuPaiHaoOrder, then yongHuOrder, so if both l8 and
    // fm are absent the error names l8.
    missingId: {
      id = R.id.l8;
      // The generic result is cast to JiZheOrderView at this assignment. A view of another type
      // under this ID therefore throws ClassCastException here instead of reaching the null check.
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

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout cardLayout = (FrameLayout) rootView;

      return new PersonHomeTopUserinfoOrderItemViewContainerBinding((FrameLayout) rootView,
          cardLayout, jiZheOrder, jiuPaiHaoOrder, yongHuOrder);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
