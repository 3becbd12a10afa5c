/*
 * Binds the topic-card item, a LinearLayout root holding one scaling title view. The inflate
 * overloads create the item from its layout and pass the root to bind. bind casts the root, looks
 * up the title and throws with the title's resource name if it is absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.text.NormalCardNewXiaGuaContentScaleTextView;

public final class ItemCommonTopicNewCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, exposed under this name in addition to getRoot().
   */
  @NonNull
  public final LinearLayout topicCardLayout;

  @NonNull
  public final NormalCardNewXiaGuaContentScaleTextView topicCardTitle;

  private ItemCommonTopicNewCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topicCardLayout,
      @NonNull NormalCardNewXiaGuaContentScaleTextView topicCardTitle) {
    this.rootView = rootView;
    this.topicCardLayout = topicCardLayout;
    this.topicCardTitle = topicCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTopicNewCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTopicNewCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root is what bind receives; attachment to the parent,
    // when requested, is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_common_topic_new_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTopicNewCardViewBinding bind(@NonNull View rootView) {
    // The cast runs before the title lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-view check.
    LinearLayout topicCardLayout = (LinearLayout) rootView;

    // With only one required view, the id is checked directly and no labelled block is needed.
    int id = R.id.topic_card_title;
    NormalCardNewXiaGuaContentScaleTextView topicCardTitle = ViewBindings.findChildViewById(rootView, id);
    if (topicCardTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object fills both rootView and topicCardLayout.
    return new ItemCommonTopicNewCardViewBinding((LinearLayout) rootView, topicCardLayout,
        topicCardTitle);
  }
}
