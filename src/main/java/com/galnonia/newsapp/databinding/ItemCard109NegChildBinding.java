/*
 * Binds the view tree inflated from R.layout.e3, which has a FrameLayout root, to an object
 * holding two required TextViews, R.id.wb and R.id.ng. These are the same ids
 * ItemCard108NegBinding uses. The two bindings are not interchangeable, because each bind casts
 * the root to its own layout type. The inflate overloads build the tree and delegate to bind,
 * which throws on a missing child.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCard109NegChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and both text views
   * are then non-null.
   */
  private ItemCard109NegChildBinding(@NonNull FrameLayout rootView, @NonNull TextView name,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard109NegChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard109NegChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. With attachToParent true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.e3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard109NegChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // name is checked first, so when both are absent the error names R.id.wb.
      id = R.id.wb;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ng;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, such as the
      // LinearLayout root of R.layout.c3.
      return new ItemCard109NegChildBinding((FrameLayout) rootView, name, state);
    }
    // id still holds the failed lookup, so its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
