/*
 * Turns the item_video_norm_header layout into a holder of typed references: four text views, an
 * inner LinearLayout and a nested binding for an included block. Both inflate overloads read the
 * layout and pass its root to bind. bind looks up each id in a fixed order and stops at the first
 * absent one by throwing a NullPointerException that names it. Callers then fill the item through
 * the public fields and place it through getRoot.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemVideoNormHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's top element
   * must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleAuthor;

  @NonNull
  public final TextView articleDateSource;

  @NonNull
  public final TextView articleSummary;

  @NonNull
  public final TextView articleTitle;

  /**
   * Holds the binding made from the view with id included_shrink, not that view itself.
   */
  @NonNull
  public final ImgtxtVideoItemShrinkBinding includedShrink;

  @NonNull
  public final LinearLayout layoutContainerShrink;

  private ItemVideoNormHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleAuthor, @NonNull TextView articleDateSource,
      @NonNull TextView articleSummary, @NonNull TextView articleTitle,
      @NonNull ImgtxtVideoItemShrinkBinding includedShrink,
      @NonNull LinearLayout layoutContainerShrink) {
    this.rootView = rootView;
    this.articleAuthor = articleAuthor;
    this.articleDateSource = articleDateSource;
    this.articleSummary = articleSummary;
    this.articleTitle = articleTitle;
    this.includedShrink = includedShrink;
    this.layoutContainerShrink = layoutContainerShrink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoNormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies fitting layout params. When
    // attachToParent is true, the root is added by hand below as the parent's last child.
    View root = inflater.inflate(R.layout.item_video_norm_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoNormHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.article_author;
      // findChildViewById searches the children of rootView and returns null on a miss, which is
      // what each break tests.
      TextView articleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthor == null) {
        break missingId;
      }

      id = R.id.article_date_source;
      TextView articleDateSource = ViewBindings.findChildViewById(rootView, id);
      if (articleDateSource == null) {
        break missingId;
      }

      id = R.id.article_summary;
      TextView articleSummary = ViewBindings.findChildViewById(rootView, id);
      if (articleSummary == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.included_shrink;
      View includedShrink = ViewBindings.findChildViewById(rootView, id);
      if (includedShrink == null) {
        break missingId;
      }
      // This runs before layout_container_shrink is checked, so a failure inside the nested bind
      // is raised ahead of a missing layout_container_shrink.
      ImgtxtVideoItemShrinkBinding binding_includedShrink = ImgtxtVideoItemShrinkBinding.bind(includedShrink);

      id = R.id.layout_container_shrink;
      LinearLayout layoutContainerShrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerShrink == null) {
        break missingId;
      }

      return new ItemVideoNormHeaderBinding((LinearLayout) rootView, articleAuthor,
          articleDateSource, articleSummary, articleTitle, binding_includedShrink,
          layoutContainerShrink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
