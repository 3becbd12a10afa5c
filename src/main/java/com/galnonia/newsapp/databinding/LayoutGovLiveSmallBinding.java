/*
 * Binds the small live-player layout: a LinearLayout root holding a title row, a back ImageView, a
 * PPVideoViewTiny and a title TextView. inflate builds the tree and bind looks up four children.
 * bind also reuses the root as layoutTopSmall. A missing child aborts binding with a
 * NullPointerException naming its resource id.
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
import com.bratetia.player.video.PPVideoViewTiny;

public final class LayoutGovLiveSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitleTop;

  /**
   * Always the same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout layoutTopSmall;

  @NonNull
  public final ImageView topBackSmall;

  @NonNull
  public final PPVideoViewTiny topPlayerSmall;

  @NonNull
  public final TextView topTitleSmall;

  private LayoutGovLiveSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTitleTop, @NonNull LinearLayout layoutTopSmall,
      @NonNull ImageView topBackSmall, @NonNull PPVideoViewTiny topPlayerSmall,
      @NonNull TextView topTitleSmall) {
    this.rootView = rootView;
    this.layoutTitleTop = layoutTitleTop;
    this.layoutTopSmall = layoutTopSmall;
    this.topBackSmall = topBackSmall;
    this.topPlayerSmall = topPlayerSmall;
    this.topTitleSmall = topTitleSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGovLiveSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then calls addView only when attachToParent is true, so that
   * case needs a non-null parent.
   */
  @NonNull
  public static LayoutGovLiveSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gov_live_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches run in field order, with id updated before each one. Example: if top_player_small is
   * absent, layout_title_top and top_back_small are found, and the exception names
   * top_player_small.
   */
  @NonNull
  public static LayoutGovLiveSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.layout_title_top;
      LinearLayout layoutTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleTop == null) {
        break missingId;
      }

      // The root carries this view itself, and findChildViewById looks only below the root, so the
      // root is cast here. This cast runs after the first lookup, so a non-LinearLayout root
      // throws ClassCastException before the remaining three searches.
      LinearLayout layoutTopSmall = (LinearLayout) rootView;

      id = R.id.top_back_small;
      ImageView topBackSmall = ViewBindings.findChildViewById(rootView, id);
      if (topBackSmall == null) {
        break missingId;
      }

      id = R.id.top_player_small;
      PPVideoViewTiny topPlayerSmall = ViewBindings.findChildViewById(rootView, id);
      if (topPlayerSmall == null) {
        break missingId;
      }

      id = R.id.top_title_small;
      TextView topTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSmall == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as layoutTopSmall.
      return new LayoutGovLiveSmallBinding((LinearLayout) rootView, layoutTitleTop, layoutTopSmall,
          topBackSmall, topPlayerSmall, topTitleSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
