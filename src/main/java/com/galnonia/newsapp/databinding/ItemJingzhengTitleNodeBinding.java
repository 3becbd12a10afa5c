/*
 * Binds the item_jingzheng_title_node layout, a CardExposureVerticalLayout root with two required
 * children, a container and a name TextView. Both inflate overloads end in bind, which casts the
 * root, finds the two children in order and either returns the holder or throws naming the first
 * missing id.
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

public final class ItemJingzhengTitleNodeBinding implements ViewBinding {
  @NonNull
  private final com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView;

  /**
   * Refers to the same object as rootView, obtained by casting the root, not by a lookup.
   */
  @NonNull
  public final com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout;

  @NonNull
  public final LinearLayout jingzhengContainer;

  /**
   * Any TextView subclass with id jingzheng_name is accepted.
   */
  @NonNull
  public final TextView jingzhengName;

  /**
   * Reached only from bind, after both lookups returned non-null views.
   */
  private ItemJingzhengTitleNodeBinding(
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView,
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout,
      @NonNull LinearLayout jingzhengContainer, @NonNull TextView jingzhengName) {
    this.rootView = rootView;
    this.cardExposureLayout = cardExposureLayout;
    this.jingzhengContainer = jingzhengContainer;
    this.jingzhengName = jingzhengName;
  }

  @Override
  @NonNull
  public com.galnonia.newsapp.widget.CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJingzhengTitleNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJingzhengTitleNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply while attaching stays under the
    // caller's control.
    View root = inflater.inflate(R.layout.item_jingzheng_title_node, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJingzhengTitleNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the children are checked.
      com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout = (com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView;
      id = R.id.jingzheng_container;
      // If both children are absent, only jingzheng_container is reported, since it is checked
      // first.
      LinearLayout jingzhengContainer = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengContainer == null) {
        break missingId;
      }

      id = R.id.jingzheng_name;
      // A view with this id that is not a TextView makes this assignment throw ClassCastException.
      TextView jingzhengName = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengName == null) {
        break missingId;
      }

      // The root goes in as both rootView and cardExposureLayout.
      return new ItemJingzhengTitleNodeBinding((com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView, cardExposureLayout, jingzhengContainer, jingzhengName);
    }
    // getResourceName maps the id still held in id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
