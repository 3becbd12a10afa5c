/*
 * Binds a LinearLayout-rooted row of text, image, layout and PostPraiseView children. inflate
 * creates the layout and passes its root to bind. bind resolves ten children by ID in a fixed
 * order and throws on the first missing one. The ivcLayoutBottom field is the root itself, so it
 * and getRoot refer to the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;

public final class ItemVideoChannelBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBlank;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final View diverPubTime;

  @NonNull
  public final TextView hotType;

  /**
   * Same object as rootView, set from the root by bind rather than found by lookup.
   */
  @NonNull
  public final LinearLayout ivcLayoutBottom;

  @NonNull
  public final TextView ivlLeaveMessage;

  @NonNull
  public final ImageView ivlMessage;

  @NonNull
  public final ImageView ivlShare;

  /**
   * A LinearLayout found among the root's descendants, so it is never the root itself.
   */
  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final PostPraiseView postPraise;

  @NonNull
  public final TextView pubTime;

  private ItemVideoChannelBottomBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBlank, @NonNull TextView channelName, @NonNull View diverPubTime,
      @NonNull TextView hotType, @NonNull LinearLayout ivcLayoutBottom,
      @NonNull TextView ivlLeaveMessage, @NonNull ImageView ivlMessage,
      @NonNull ImageView ivlShare, @NonNull LinearLayout layoutMessage,
      @NonNull PostPraiseView postPraise, @NonNull TextView pubTime) {
    this.rootView = rootView;
    this.bottomBlank = bottomBlank;
    this.channelName = channelName;
    this.diverPubTime = diverPubTime;
    this.hotType = hotType;
    this.ivcLayoutBottom = ivcLayoutBottom;
    this.ivlLeaveMessage = ivlLeaveMessage;
    this.ivlMessage = ivlMessage;
    this.ivlShare = ivlShare;
    this.layoutMessage = layoutMessage;
    this.postPraise = postPraise;
    this.pubTime = pubTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChannelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChannelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not parent. An attachToParent of true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.R5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChannelBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is z0, p1, k3, z5, g8, h8, i8, Q8, Jc, Qd, and id always holds the one just
    // tried. For example, if the first five resolve and h8 is absent, the break leaves id at
    // R.id.h8.
    missingId: {
      id = R.id.z0;
      View bottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlank == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.k3;
      View diverPubTime = ViewBindings.findChildViewById(rootView, id);
      if (diverPubTime == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView hotType = ViewBindings.findChildViewById(rootView, id);
      if (hotType == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is reused here by cast. id is
      // left unchanged and nothing can break out at this step.
      LinearLayout ivcLayoutBottom = (LinearLayout) rootView;

      id = R.id.g8;
      TextView ivlLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivlLeaveMessage == null) {
        break missingId;
      }

      id = R.id.h8;
      ImageView ivlMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivlMessage == null) {
        break missingId;
      }

      id = R.id.i8;
      ImageView ivlShare = ViewBindings.findChildViewById(rootView, id);
      if (ivlShare == null) {
        break missingId;
      }

      id = R.id.Q8;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.Jc;
      PostPraiseView postPraise = ViewBindings.findChildViewById(rootView, id);
      if (postPraise == null) {
        break missingId;
      }

      id = R.id.Qd;
      TextView pubTime = ViewBindings.findChildViewById(rootView, id);
      if (pubTime == null) {
        break missingId;
      }

      // The root is cast again here. A root that is not a LinearLayout has already thrown
      // ClassCastException at the earlier cast.
      return new ItemVideoChannelBottomBinding((LinearLayout) rootView, bottomBlank, channelName,
          diverPubTime, hotType, ivcLayoutBottom, ivlLeaveMessage, ivlMessage, ivlShare,
          layoutMessage, postPraise, pubTime);
    }
    // Only reached after a break, so this names the first missing child in lookup order, using
    // getResourceName for the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
