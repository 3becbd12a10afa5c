/*
 * Holds typed references for the item_jiupaihao_user layout, a CardExposureVerticalLayout root
 * with seven required children, among them a CommonUserOrderView. inflate builds the tree and
 * hands it to bind, which looks each child up in a fixed order and stops at the first missing one,
 * throwing with its resource name. getRoot and cardExposureLayout both return the one root object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.order.people.common.CommonUserOrderView;

public final class ItemJiupaihaoUserBinding implements ViewBinding {
  @NonNull
  private final com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView;

  /**
   * The root under a second name; bind fills it by casting, so it never counts as missing.
   */
  @NonNull
  public final com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout;

  /**
   * A RelativeLayout with id img; the type is checked when bind assigns it.
   */
  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LinearLayout jiupaihaoContainer;

  @NonNull
  public final TextView userDes;

  @NonNull
  public final TextView userName;

  /**
   * Must be a CommonUserOrderView; a view with id user_order of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CommonUserOrderView userOrder;

  @NonNull
  public final ImageView userPic;

  /**
   * Found by id v_img; it is the last child checked in bind.
   */
  @NonNull
  public final ImageView vImg;

  /**
   * Private; bind passes the root in both of the first two parameters.
   */
  private ItemJiupaihaoUserBinding(
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView,
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout,
      @NonNull RelativeLayout img, @NonNull LinearLayout jiupaihaoContainer,
      @NonNull TextView userDes, @NonNull TextView userName,
      @NonNull CommonUserOrderView userOrder, @NonNull ImageView userPic,
      @NonNull ImageView vImg) {
    this.rootView = rootView;
    this.cardExposureLayout = cardExposureLayout;
    this.img = img;
    this.jiupaihaoContainer = jiupaihaoContainer;
    this.userDes = userDes;
    this.userName = userName;
    this.userOrder = userOrder;
    this.userPic = userPic;
    this.vImg = vImg;
  }

  @Override
  @NonNull
  public com.galnonia.newsapp.widget.CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiupaihaoUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiupaihaoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout params; attaching happens
    // below if asked.
    View root = inflater.inflate(R.layout.item_jiupaihao_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiupaihaoUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before the lookups, so a wrong root type fails even when all children
      // exist.
      com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout = (com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView;
      // The order img, container, des, name, order, pic, v_img decides which id is reported; with
      // user_name and v_img both absent, only user_name is named.
      id = R.id.img;
      RelativeLayout img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.jiupaihao_container;
      LinearLayout jiupaihaoContainer = ViewBindings.findChildViewById(rootView, id);
      if (jiupaihaoContainer == null) {
        break missingId;
      }

      id = R.id.user_des;
      TextView userDes = ViewBindings.findChildViewById(rootView, id);
      if (userDes == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_order;
      // The declared type sets the cast, so a view of the wrong class throws here instead of
      // reaching the missing-view path.
      CommonUserOrderView userOrder = ViewBindings.findChildViewById(rootView, id);
      if (userOrder == null) {
        break missingId;
      }

      id = R.id.user_pic;
      ImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.v_img;
      // Once this check passes, every child is non-null and the holder is built.
      ImageView vImg = ViewBindings.findChildViewById(rootView, id);
      if (vImg == null) {
        break missingId;
      }

      // The root is cast again and passed twice, so the two root fields hold the same object.
      return new ItemJiupaihaoUserBinding((com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView, cardExposureLayout, img, jiupaihaoContainer, userDes, userName, userOrder, userPic, vImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries a resource name of the form package:id/user_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
