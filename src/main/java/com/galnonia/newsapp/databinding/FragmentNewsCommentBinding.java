/*
 * Turns the fragment_news_comment layout into typed view references. Unlike the feed bindings, the
 * root here is a LinearLayout, which doubles as detailsContentLayout. The StateSwitchLayout is a
 * child inside it and is found by ID. inflate builds the tree and passes the root to bind. bind
 * casts the root first and then checks five child IDs in order: comment container, list, refresh
 * layout, state switch, and write-comment text. The first missing child throws with its resource
 * name. A binding is built only when every check passes, so all public fields are non-null once
 * construction succeeds.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.FeedRootRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.smartrefresh.BetterSmartRefreshLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentNewsCommentBinding implements ViewBinding {
  /**
   * Same object as detailsContentLayout; it is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsContentLayout;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  @NonNull
  public final BetterSmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  /**
   * Text view taken from the cn.bratetia shape widget library, bound like any other child.
   */
  @NonNull
  public final ShapeTextView tvWriteComment;

  private FragmentNewsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsContentLayout, @NonNull FrameLayout flCommentContainer,
      @NonNull FeedRootRecyclerView recyclerView, @NonNull BetterSmartRefreshLayout refreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout, @NonNull ShapeTextView tvWriteComment) {
    this.rootView = rootView;
    this.detailsContentLayout = detailsContentLayout;
    this.flCommentContainer = flCommentContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LinearLayout-compatible params without attaching
    // yet; the attach happens explicitly below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsCommentBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing ID is reported. The root is cast rather than searched
    // because the child lookup never returns the root.
    LinearLayout detailsContentLayout = (LinearLayout) rootView;
    id = R.id.flCommentContainer;
    // ViewBindings.findChildViewById looks only below the root. For example, if this container is
    // absent, the message ends with com.galnonia.newsapp:id/flCommentContainer, and none of the
    // later IDs are checked.
    FrameLayout flCommentContainer = ViewBindings.findChildViewById(rootView, id);
    if (flCommentContainer == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.recyclerView;
    FeedRootRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.refreshLayout;
    BetterSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.stateSwitchLayout;
    // Here the state switch is a descendant, not the root, so it needs a lookup and a null check
    // like the other children.
    StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
    if (stateSwitchLayout == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tvWriteComment;
    // The last required child. Once it is found, every constructor argument has been verified to
    // be non-null.
    ShapeTextView tvWriteComment = ViewBindings.findChildViewById(rootView, id);
    if (tvWriteComment == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root object is passed twice, as rootView and as detailsContentLayout.
    return new FragmentNewsCommentBinding((LinearLayout) rootView, detailsContentLayout,
        flCommentContainer, recyclerView, refreshLayout, stateSwitchLayout, tvWriteComment);
  }
}
