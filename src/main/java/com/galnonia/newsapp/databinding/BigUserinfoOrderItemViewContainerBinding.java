/*
 * Binds the big_userinfo_order_item_view_container layout: a FrameLayout root holding three custom
 * order views from separate packages. inflate builds the tree and bind takes the root itself as
 * cardLayout. It then looks up the three order views by ID and stops with a NullPointerException
 * that names the first one absent. A successful bind yields a holder whose fields are all
 * non-null.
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

public final class BigUserinfoOrderItemViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final JiZheOrderView jiZheOrder;

  @NonNull
  public final JiuPaiHaoOrderView jiuPaiHaoOrder;

  @NonNull
  public final YongHuOrderView yongHuOrder;

  private BigUserinfoOrderItemViewContainerBinding(@NonNull FrameLayout rootView,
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

  /**
   * Without a parent the root is returned detached, with no LayoutParams from a container; the
   * caller adds getRoot() where needed.
   */
  @NonNull
  public static BigUserinfoOrderItemViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigUserinfoOrderItemViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; the addView below does the attaching so bind
    // sees the layout root, not parent.
    View root = inflater.inflate(R.layout.big_userinfo_order_item_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigUserinfoOrderItemViewContainerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root doubles as cardLayout and is cast before any lookup, so a root that is not a
      // FrameLayout throws ClassCastException before any ID is checked. No break comes before id
      // is first assigned, so id is always set when the error path reads it.
      FrameLayout cardLayout = (FrameLayout) rootView;

      id = R.id.ji_zhe_order;
      JiZheOrderView jiZheOrder = ViewBindings.findChildViewById(rootView, id);
      if (jiZheOrder == null) {
        break missingId;
      }

      id = R.id.jiu_pai_hao_order;
      JiuPaiHaoOrderView jiuPaiHaoOrder = ViewBindings.findChildViewById(rootView, id);
      if (jiuPaiHaoOrder == null) {
        break missingId;
      }

      id = R.id.yong_hu_order;
      YongHuOrderView yongHuOrder = ViewBindings.findChildViewById(rootView, id);
      if (yongHuOrder == null) {
        break missingId;
      }

      // cardLayout and the root argument are the same object, so cardLayout and getRoot() return
      // one view.
      return new BigUserinfoOrderItemViewContainerBinding((FrameLayout) rootView, cardLayout,
          jiZheOrder, jiuPaiHaoOrder, yongHuOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
