/*
 * Binds an article block under a LinearLayout root: four text views plus an inner container, all
 * found by id. bind looks them up in a fixed order. It throws with the resource name of the first
 * missing id; otherwise the private constructor stores them in final fields. The inflate overloads
 * only create the hierarchy and hand its root to bind, so every instance has passed the same
 * checks.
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

public final class VideoNormContArticleBinding implements ViewBinding {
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
   * Found by id as a child, so it is a separate view from rootView rather than the root itself.
   */
  @NonNull
  public final LinearLayout layoutContainerShrink;

  private VideoNormContArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleAuthor, @NonNull TextView articleDateSource,
      @NonNull TextView articleSummary, @NonNull TextView articleTitle,
      @NonNull LinearLayout layoutContainerShrink) {
    this.rootView = rootView;
    this.articleAuthor = articleAuthor;
    this.articleDateSource = articleDateSource;
    this.articleSummary = articleSummary;
    this.articleTitle = articleTitle;
    this.layoutContainerShrink = layoutContainerShrink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNormContArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNormContArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attachToParent is applied by hand
    // after, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.x8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNormContArticleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run author, date/source, summary, title, then container. A layout lacking both
    // summary and title reports only the summary id, because the first break ends the block.
    missingId: {
      id = R.id.M;
      TextView articleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthor == null) {
        break missingId;
      }

      id = R.id.N;
      TextView articleDateSource = ViewBindings.findChildViewById(rootView, id);
      if (articleDateSource == null) {
        break missingId;
      }

      id = R.id.O;
      TextView articleSummary = ViewBindings.findChildViewById(rootView, id);
      if (articleSummary == null) {
        break missingId;
      }

      id = R.id.Q;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.J8;
      LinearLayout layoutContainerShrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerShrink == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the inflated root is not a LinearLayout,
      // even after all five lookups succeeded.
      return new VideoNormContArticleBinding((LinearLayout) rootView, articleAuthor,
          articleDateSource, articleSummary, articleTitle, layoutContainerShrink);
    }
    // id still holds the last value assigned before the break, and getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
