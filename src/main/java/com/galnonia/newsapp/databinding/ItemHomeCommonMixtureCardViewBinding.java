/*
 * Holds typed references for the item_home_common_mixture_card_view layout, which contains three
 * included sub-layouts besides its own lines, mount area and tag title. bind walks the ids in a
 * fixed order; for each included sub-layout it finds the include's root view and at once hands it
 * to that sub-layout's own bind, storing the returned holder instead of the view. A missing id in
 * this layout ends the walk with a NullPointerException naming it, while an exception thrown by a
 * nested bind passes straight through. The root must be a FrameLayout and is exposed both by
 * getRoot and as itemLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemHomeCommonMixtureCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * A nested holder, not a view; its root is the view found under item_common_topic_new_card_view.
   */
  @NonNull
  public final ItemCommonTopicNewCardViewBinding itemCommonTopicNewCardView;

  @NonNull
  public final ItemHomeCommonBigCardViewBinding itemHomeCommonBigCardView;

  @NonNull
  public final ItemHomeCommonSmallCardViewBinding itemHomeCommonSmallCardView;

  /**
   * Same object as the root, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout mountLayout;

  @NonNull
  public final View mountLayoutImg;

  @NonNull
  public final View oneLine;

  @NonNull
  public final LinearLayout oneLineLayout;

  @NonNull
  public final LinearLayout oneTagMount;

  @NonNull
  public final View tagMountRightLine;

  @NonNull
  public final TextView tagMountTitle;

  /**
   * Private: only bind constructs it, after every lookup and nested bind has succeeded.
   */
  private ItemHomeCommonMixtureCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull ItemCommonTopicNewCardViewBinding itemCommonTopicNewCardView,
      @NonNull ItemHomeCommonBigCardViewBinding itemHomeCommonBigCardView,
      @NonNull ItemHomeCommonSmallCardViewBinding itemHomeCommonSmallCardView,
      @NonNull FrameLayout itemLayout, @NonNull View lineTop, @NonNull LinearLayout mountLayout,
      @NonNull View mountLayoutImg, @NonNull View oneLine, @NonNull LinearLayout oneLineLayout,
      @NonNull LinearLayout oneTagMount, @NonNull View tagMountRightLine,
      @NonNull TextView tagMountTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.itemCommonTopicNewCardView = itemCommonTopicNewCardView;
    this.itemHomeCommonBigCardView = itemHomeCommonBigCardView;
    this.itemHomeCommonSmallCardView = itemHomeCommonSmallCardView;
    this.itemLayout = itemLayout;
    this.lineTop = lineTop;
    this.mountLayout = mountLayout;
    this.mountLayoutImg = mountLayoutImg;
    this.oneLine = oneLine;
    this.oneLineLayout = oneLineLayout;
    this.oneTagMount = oneTagMount;
    this.tagMountRightLine = tagMountRightLine;
    this.tagMountTitle = tagMountTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonMixtureCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonMixtureCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_home_common_mixture_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonMixtureCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_layout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.item_common_topic_new_card_view;
      // Found as a plain View because this layout only knows the include's id; the next step turns
      // it into the nested holder.
      View itemCommonTopicNewCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonTopicNewCardView == null) {
        break missingId;
      }
      // Nested binds run as soon as each include is found, so a failure inside the topic card
      // surfaces before the big and small cards or any later id are checked.
      ItemCommonTopicNewCardViewBinding binditemCommonTopicNewCardView = ItemCommonTopicNewCardViewBinding.bind(itemCommonTopicNewCardView);

      id = R.id.item_home_common_big_card_view;
      View itemHomeCommonBigCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCommonBigCardView == null) {
        break missingId;
      }
      ItemHomeCommonBigCardViewBinding binditemHomeCommonBigCardView = ItemHomeCommonBigCardViewBinding.bind(itemHomeCommonBigCardView);

      id = R.id.item_home_common_small_card_view;
      View itemHomeCommonSmallCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCommonSmallCardView == null) {
        break missingId;
      }
      // ItemHomeCommonSmallCardViewBinding.bind throws its own NullPointerException for a missing
      // id in the small card layout, so that message names the nested id, not one from this
      // layout.
      ItemHomeCommonSmallCardViewBinding binditemHomeCommonSmallCardView = ItemHomeCommonSmallCardViewBinding.bind(itemHomeCommonSmallCardView);

      // A root that is not a FrameLayout throws ClassCastException here, after the card layout and
      // all three includes were resolved.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.mount_layout;
      LinearLayout mountLayout = ViewBindings.findChildViewById(rootView, id);
      if (mountLayout == null) {
        break missingId;
      }

      id = R.id.mount_layout_img;
      View mountLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (mountLayoutImg == null) {
        break missingId;
      }

      id = R.id.one_line;
      View oneLine = ViewBindings.findChildViewById(rootView, id);
      if (oneLine == null) {
        break missingId;
      }

      id = R.id.one_line_layout;
      LinearLayout oneLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneLineLayout == null) {
        break missingId;
      }

      id = R.id.one_tag_mount;
      LinearLayout oneTagMount = ViewBindings.findChildViewById(rootView, id);
      if (oneTagMount == null) {
        break missingId;
      }

      id = R.id.tag_mount_right_line;
      View tagMountRightLine = ViewBindings.findChildViewById(rootView, id);
      if (tagMountRightLine == null) {
        break missingId;
      }

      id = R.id.tag_mount_title;
      TextView tagMountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagMountTitle == null) {
        break missingId;
      }

      return new ItemHomeCommonMixtureCardViewBinding((FrameLayout) rootView, cardLayout,
          binditemCommonTopicNewCardView, binditemHomeCommonBigCardView,
          binditemHomeCommonSmallCardView, itemLayout, lineTop, mountLayout, mountLayoutImg, oneLine,
          oneLineLayout, oneTagMount, tagMountRightLine, tagMountTitle);
    }
    // Example: if mount_layout is absent, the lookups up to line_top pass, id stays at
    // R.id.mount_layout, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
