/*
 * Gives typed access to four child views of one inflated layout under a LinearLayout root: two
 * images, a LinearLayout and a PostPraiseView. The inflate overloads delegate to bind. bind
 * resolves the children in the order fhcShare, postComment, postPraise, tnlMore, stops at the
 * first id it cannot find, and throws with that id's resource name.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;

public final class NewsLiveBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fhcShare;

  @NonNull
  public final LinearLayout postComment;

  /**
   * Typed as PostPraiseView, so the layout must declare that class at this id for bind to succeed.
   */
  @NonNull
  public final PostPraiseView postPraise;

  @NonNull
  public final ImageView tnlMore;

  private NewsLiveBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView fhcShare,
      @NonNull LinearLayout postComment, @NonNull PostPraiseView postPraise,
      @NonNull ImageView tnlMore) {
    this.rootView = rootView;
    this.fhcShare = fhcShare;
    this.postComment = postComment;
    this.postPraise = postPraise;
    this.tnlMore = tnlMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLiveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static NewsLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.J3;
      ImageView fhcShare = ViewBindings.findChildViewById(rootView, id);
      if (fhcShare == null) {
        break missingId;
      }

      id = R.id.Fc;
      LinearLayout postComment = ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.Jc;
      // The result is cast to PostPraiseView on assignment. A view of another class with this id
      // raises ClassCastException instead of reaching the null check.
      PostPraiseView postPraise = ViewBindings.findChildViewById(rootView, id);
      if (postPraise == null) {
        break missingId;
      }

      id = R.id.wh;
      ImageView tnlMore = ViewBindings.findChildViewById(rootView, id);
      if (tnlMore == null) {
        break missingId;
      }

      // Built only after all four checks pass, so every field of the result is non-null.
      return new NewsLiveBottomBinding((LinearLayout) rootView, fhcShare, postComment, postPraise,
          tnlMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
