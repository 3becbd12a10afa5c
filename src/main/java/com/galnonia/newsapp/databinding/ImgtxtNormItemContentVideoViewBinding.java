/*
 * Holds typed references to the views of layout R.layout.p2: a LinearLayout root that contains a
 * PaperVideoViewCardNews, a LinearLayout, a TextView and a ConstraintLayout. An instance comes
 * either from inflate, which builds the view tree and passes its root to bind, or from bind called
 * on a view that is already inflated. bind looks up every child by id before it builds the object,
 * so a binding it returns never holds a null view. If a lookup fails, bind throws instead of
 * returning.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.video.PaperVideoViewCardNews;

public final class ImgtxtNormItemContentVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaperVideoViewCardNews imgtxtVideo;

  @NonNull
  public final LinearLayout layoutDataFlow;

  @NonNull
  public final TextView textDataFlow;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument.
   */
  private ImgtxtNormItemContentVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull PaperVideoViewCardNews imgtxtVideo, @NonNull LinearLayout layoutDataFlow,
      @NonNull TextView textDataFlow, @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.imgtxtVideo = imgtxtVideo;
    this.layoutDataFlow = layoutDataFlow;
    this.textDataFlow = textDataFlow;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root, but attachment is left to
    // the addView below. This keeps root as the layout's own root view, which bind needs, rather
    // than the parent that an attaching inflate would return. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemContentVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, and the lookups run in a fixed order: H6,
    // L8, ih, al. When a check breaks out of this block, the message below names exactly the first
    // view that was not found.
    missingId: {
      id = R.id.H6;
      PaperVideoViewCardNews imgtxtVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgtxtVideo == null) {
        break missingId;
      }

      id = R.id.L8;
      LinearLayout layoutDataFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataFlow == null) {
        break missingId;
      }

      id = R.id.ih;
      TextView textDataFlow = ViewBindings.findChildViewById(rootView, id);
      if (textDataFlow == null) {
        break missingId;
      }

      id = R.id.al;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type fails here with
      // a ClassCastException, not with the missing-view message.
      return new ImgtxtNormItemContentVideoViewBinding((LinearLayout) rootView, imgtxtVideo,
          layoutDataFlow, textDataFlow, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
