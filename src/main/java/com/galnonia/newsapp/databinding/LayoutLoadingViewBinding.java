/*
 * Binds a loading layout whose views are inflated straight into a caller-supplied parent. bind
 * then treats that parent as the root, so getRoot returns the caller's ViewGroup and not a newly
 * created view. Two TextViews are looked up by id. A missing one stops binding with a
 * NullPointerException naming its resource id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; through inflate that is the parent the layout was inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutLoadingViewBinding(@NonNull View rootView, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is checked first because the layout is inflated directly into it. The two-argument
   * inflate attaches the content to parent, and bind then searches parent. Calling this twice on
   * one parent adds a second copy, and lookups return the first match among parent's children.
   */
  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is made; the root is kept as a plain View, so any ViewGroup containing both
      // TextViews can be bound.
      return new LayoutLoadingViewBinding(rootView, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
