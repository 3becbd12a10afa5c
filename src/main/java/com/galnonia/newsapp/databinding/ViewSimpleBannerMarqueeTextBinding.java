/*
 * Binds a layout made of a single NormalCardTitleScaleTextView, which serves both as the root and
 * as the text1 field. inflate creates it detached, optionally adds it to the parent, and calls
 * bind. bind casts the root once for each field.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.text.NormalCardTitleScaleTextView;

public final class ViewSimpleBannerMarqueeTextBinding implements ViewBinding {
  @NonNull
  private final NormalCardTitleScaleTextView rootView;

  @NonNull
  public final NormalCardTitleScaleTextView text1;

  private ViewSimpleBannerMarqueeTextBinding(@NonNull NormalCardTitleScaleTextView rootView,
      @NonNull NormalCardTitleScaleTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public NormalCardTitleScaleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleBannerMarqueeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleBannerMarqueeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_banner_marquee_text, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleBannerMarqueeTextBinding bind(@NonNull View rootView) {
    // A null root fails here, before either cast, with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills text1, so it is taken by cast rather than by a child lookup, which
    // only searches descendants. text1 and getRoot therefore return the same object.
    NormalCardTitleScaleTextView text1 = (NormalCardTitleScaleTextView) rootView;

    return new ViewSimpleBannerMarqueeTextBinding((NormalCardTitleScaleTextView) rootView, text1);
  }
}
