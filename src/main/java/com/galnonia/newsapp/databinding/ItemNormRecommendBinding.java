/*
 * Binds the item_norm_recommend layout, a LinearLayout whose root doubles as relateContLayout,
 * with a RecyclerView inside. bind resolves the RecyclerView by id and throws if it is absent. As
 * a result, getRoot and relateContLayout return the same object and relateContRecyclerView is
 * always non-null.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemNormRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relateContLayout;

  @NonNull
  public final RecyclerView relateContRecyclerView;

  private ItemNormRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relateContLayout, @NonNull RecyclerView relateContRecyclerView) {
    this.rootView = rootView;
    this.relateContLayout = relateContLayout;
    this.relateContRecyclerView = relateContRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params still come from parent. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_norm_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormRecommendBinding bind(@NonNull View rootView) {
    // relateContLayout is the root, not a looked-up child. The cast runs before the RecyclerView
    // lookup, so a wrong root type fails first with ClassCastException.
    LinearLayout relateContLayout = (LinearLayout) rootView;
    // The lookup searches beneath the root. A view with this id that is not a RecyclerView fails
    // on assignment, while an absent view reaches the null check and produces a message naming the
    // full resource id.
    RecyclerView relateContRecyclerView = ViewBindings.findChildViewById(rootView, R.id.relateContRecyclerView);
    if (relateContRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.relateContRecyclerView))));
    }

    // The root is passed twice, once as the root and once as relateContLayout.
    return new ItemNormRecommendBinding((LinearLayout) rootView, relateContLayout,
        relateContRecyclerView);
  }
}
