/*
 * Binds the item_comment_quote_expend_new layout, a LinearLayout root holding a
 * CommentScaleExpendTextView, to typed fields. The inflate methods inflate the layout and call
 * bind. bind treats the root itself as expendContainer and looks up only hide_text by id, throwing
 * if it is absent. Both expendContainer and getRoot therefore return the same LinearLayout.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.post.news.base.view.CommentScaleExpendTextView;

public final class ItemCommentQuoteExpendNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expendContainer;

  @NonNull
  public final CommentScaleExpendTextView hideText;

  private ItemCommentQuoteExpendNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expendContainer, @NonNull CommentScaleExpendTextView hideText) {
    this.rootView = rootView;
    this.expendContainer = expendContainer;
    this.hideText = hideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentQuoteExpendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentQuoteExpendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only provides layout parameters; the optional addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_quote_expend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentQuoteExpendNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // expendContainer is the root, not a looked-up child. A root that is not a LinearLayout
      // throws ClassCastException here, before hide_text is searched.
      LinearLayout expendContainer = (LinearLayout) rootView;

      id = R.id.hide_text;
      CommentScaleExpendTextView hideText = ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
        break missingId;
      }

      return new ItemCommentQuoteExpendNewBinding((LinearLayout) rootView, expendContainer,
          hideText);
    }
    // hide_text is the only lookup, so when this line is reached, id always holds hide_text and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
