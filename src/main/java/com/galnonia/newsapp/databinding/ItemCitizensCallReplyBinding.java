/*
 * Binds the item_citizens_call_reply layout, a ShapeLinearLayout root with a single reply text
 * view, to typed fields. The inflate methods inflate the layout and hand it to bind. bind finds
 * the one child or throws.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.layout.ShapeLinearLayout;

import com.galnonia.newsapp.R;

public final class ItemCitizensCallReplyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvReply;

  private ItemCitizensCallReplyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitizensCallReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitizensCallReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind sees the bare root; attaching happens
    // afterwards and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_citizens_call_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitizensCallReplyBinding bind(@NonNull View rootView) {
    int id = R.id.tv_reply;
    TextView tvReply = ViewBindings.findChildViewById(rootView, id);
    // getResourceName turns the numeric id into a readable name in package:type/entry form, for
    // example ending in id/tv_reply, so the exception names the view that is missing.
    if (tvReply == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCitizensCallReplyBinding((ShapeLinearLayout) rootView, tvReply);
  }
}
