/*
 * Binds the views of layout R.layout.y2: inflate creates the view tree and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind finds each required child
 * in a fixed order and wraps the included user view in its own binding. It then either returns the
 * filled binding or throws naming the first missing id.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ImgtxtNormItemHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView articleAuthor;

  @NonNull
  public final AppCompatTextView articleTime;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImgtxtNormItemHeaderCommonUserInfoBinding includedUser;

  @NonNull
  public final AppCompatTextView tvNode;

  @NonNull
  public final View vNodeLine;

  private ImgtxtNormItemHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView articleAuthor, @NonNull AppCompatTextView articleTime,
      @NonNull TextView articleTitle, @NonNull ImgtxtNormItemHeaderCommonUserInfoBinding includedUser,
      @NonNull AppCompatTextView tvNode, @NonNull View vNodeLine) {
    this.rootView = rootView;
    this.articleAuthor = articleAuthor;
    this.articleTime = articleTime;
    this.articleTitle = articleTitle;
    this.includedUser = includedUser;
    this.tvNode = tvNode;
    this.vNodeLine = vNodeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgtxtNormItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgtxtNormItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params suited to parent
    // while returning the root itself, not parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.y2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgtxtNormItemHeaderViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order, so when both R.id.M and R.id.Q are absent the message reports
    // R.id.M only.
    missingId: {
      id = R.id.M;
      AppCompatTextView articleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (articleAuthor == null) {
        break missingId;
      }

      id = R.id.P;
      AppCompatTextView articleTime = ViewBindings.findChildViewById(rootView, id);
      if (articleTime == null) {
        break missingId;
      }

      id = R.id.Q;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.P6;
      View includedUser = ViewBindings.findChildViewById(rootView, id);
      if (includedUser == null) {
        break missingId;
      }
      // The included view is bound by its own binding class here, before tvNode is searched, so an
      // exception from that bind ends this one.
      ImgtxtNormItemHeaderCommonUserInfoBinding binding_includedUser = ImgtxtNormItemHeaderCommonUserInfoBinding.bind(includedUser);

      id = R.id.aj;
      AppCompatTextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.Ik;
      View vNodeLine = ViewBindings.findChildViewById(rootView, id);
      if (vNodeLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ImgtxtNormItemHeaderViewBinding((LinearLayout) rootView, articleAuthor,
          articleTime, articleTitle, binding_includedUser, tvNode, vNodeLine);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
