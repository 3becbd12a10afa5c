/*
 * Holds typed references to ten views of a RelativeLayout-rooted layout, one of which is the root
 * itself. inflate builds the tree from R.layout.I1 and passes the root to bind. bind resolves each
 * child by id in a fixed order and then calls the private constructor. A missing id ends in a
 * NullPointerException naming that id, so a binding is never returned with empty fields.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * 支付弹窗
 */
public final class FragmentPayViewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final TextView btnPayConfirm;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgAliPay;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWechatPay;

  @NonNull
  public final RecyclerView payMoneyRecycler;

  @NonNull
  public final LinearLayout payRequesting;

  @NonNull
  public final TextView payTarget;

  @NonNull
  public final LinearLayout wechatPayLayout;

  /**
   * container and rootView receive the same object, because bind passes the cast root for both.
   */
  private FragmentPayViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aliPayLayout, @NonNull TextView btnPayConfirm,
      @NonNull RelativeLayout container, @NonNull ImageView imgAliPay, @NonNull ImageView imgClose,
      @NonNull ImageView imgWechatPay, @NonNull RecyclerView payMoneyRecycler,
      @NonNull LinearLayout payRequesting, @NonNull TextView payTarget,
      @NonNull LinearLayout wechatPayLayout) {
    this.rootView = rootView;
    this.aliPayLayout = aliPayLayout;
    this.btnPayConfirm = btnPayConfirm;
    this.container = container;
    this.imgAliPay = imgAliPay;
    this.imgClose = imgClose;
    this.imgWechatPay = imgWechatPay;
    this.payMoneyRecycler = payMoneyRecycler;
    this.payRequesting = payRequesting;
    this.payTarget = payTarget;
    this.wechatPayLayout = wechatPayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root, which is also exposed publicly as container.
    return rootView;
  }

  @NonNull
  public static FragmentPayViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below separates building layout parameters from parent
    // from the attach step.
    View root = inflater.inflate(R.layout.I1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayViewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception with id set to the
    // view that was missing.
    missingId: {
      id = R.id.C;
      LinearLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.M0;
      TextView btnPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayConfirm == null) {
        break missingId;
      }

      // container is the root view itself, taken by cast with no lookup. It therefore cannot be
      // missing and fails only if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.A6;
      ImageView imgAliPay = ViewBindings.findChildViewById(rootView, id);
      if (imgAliPay == null) {
        break missingId;
      }

      id = R.id.B6;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.G6;
      ImageView imgWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (imgWechatPay == null) {
        break missingId;
      }

      id = R.id.kc;
      RecyclerView payMoneyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyRecycler == null) {
        break missingId;
      }

      id = R.id.lc;
      LinearLayout payRequesting = ViewBindings.findChildViewById(rootView, id);
      if (payRequesting == null) {
        break missingId;
      }

      id = R.id.nc;
      TextView payTarget = ViewBindings.findChildViewById(rootView, id);
      if (payTarget == null) {
        break missingId;
      }

      id = R.id.Ul;
      LinearLayout wechatPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayLayout == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already stored in container.
      return new FragmentPayViewDialogBinding((RelativeLayout) rootView, aliPayLayout, btnPayConfirm,
          container, imgAliPay, imgClose, imgWechatPay, payMoneyRecycler, payRequesting, payTarget,
          wechatPayLayout);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
