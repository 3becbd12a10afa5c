/*
 * Binds the item_card147 layout: a FrameLayout root holding a WebView and a child with id btn. The
 * btn child is typed as a plain View, so any view class in the layout satisfies it. The inflate
 * overloads pass the inflated root to bind. bind requires both children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCard147Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btn;

  @NonNull
  public final WebView webView;

  private ItemCard147Binding(@NonNull FrameLayout rootView, @NonNull View btn,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btn = btn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * btn is looked up before webView; because id is reassigned before each lookup, a missing btn is
   * reported even if webView is also absent.
   */
  @NonNull
  public static ItemCard147Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      View btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemCard147Binding((FrameLayout) rootView, btn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCard147Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard147Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached here; addView attaches it only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_card147, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
