/*
 * Binds the item_comment_empty_low layout, a LinearLayout with an image and two text views, to
 * typed fields. The inflate methods inflate the layout and pass the result to bind, and bind also
 * accepts a view inflated elsewhere. bind looks up comment_img, comment_input and comment_none in
 * order and throws at the first one missing, so an instance exists only when all three are
 * present.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCommentEmptyLowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentInput;

  @NonNull
  public final TextView commentNone;

  private ItemCommentEmptyLowBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentImg,
      @NonNull TextView commentInput, @NonNull TextView commentNone) {
    this.rootView = rootView;
    this.commentImg = commentImg;
    this.commentInput = commentInput;
    this.commentNone = commentNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentEmptyLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentEmptyLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only shapes the layout parameters. addView
    // below attaches when requested, and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_comment_empty_low, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentEmptyLowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on break it identifies the first absent view. For
    // example, if only comment_none is missing, both earlier lookups succeed and the message names
    // comment_none.
    missingId: {
      id = R.id.comment_img;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_input;
      TextView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_none;
      TextView commentNone = ViewBindings.findChildViewById(rootView, id);
      if (commentNone == null) {
        break missingId;
      }

      // This cast assumes a LinearLayout root; any other root type fails here with
      // ClassCastException instead of the missing-view exception.
      return new ItemCommentEmptyLowBinding((LinearLayout) rootView, commentImg, commentInput,
          commentNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
