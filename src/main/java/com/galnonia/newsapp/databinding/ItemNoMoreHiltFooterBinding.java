/*
 * Binds the item_no_more_hilt_footer layout: a LinearLayout root holding a LinearLayout llHilt and
 * a TextView tvHilt. bind resolves both children by id and fails fast if either is absent, so a
 * returned binding always has both fields set.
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

public final class ItemNoMoreHiltFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHilt;

  @NonNull
  public final TextView tvHilt;

  private ItemNoMoreHiltFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHilt, @NonNull TextView tvHilt) {
    this.rootView = rootView;
    this.llHilt = llHilt;
    this.tvHilt = tvHilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreHiltFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreHiltFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. If attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_no_more_hilt_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreHiltFooterBinding bind(@NonNull View rootView) {
    // The id is looked up beneath the root. The result is assigned to a typed local, so a view
    // with this id but the wrong type fails with ClassCastException rather than returning null.
    LinearLayout llHilt = ViewBindings.findChildViewById(rootView, R.id.ll_hilt);
    if (llHilt == null) {
      // getResourceName yields the full package:id/name form, so the message reads, for example,
      // "Missing required view with ID: <package>:id/ll_hilt".
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.ll_hilt))));
    }

    TextView tvHilt = ViewBindings.findChildViewById(rootView, R.id.tv_hilt);
    if (tvHilt == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.tv_hilt))));
    }

    // The root is cast only after both lookups succeed, so a missing child is reported before any
    // wrong root type.
    return new ItemNoMoreHiltFooterBinding((LinearLayout) rootView, llHilt, tvHilt);
  }
}
