/*
 * Binds layout R.layout.k2, a LinearLayout top bar, to thirteen typed view fields: five
 * ImageViews, three TextViews, three LinearLayouts, an ImageAtlasPraiseView and a plain View.
 * inflate builds the tree detached, attaches it to parent only on request, and passes it to bind.
 * bind resolves each child by ID in declaration order and either returns a fully populated holder
 * or throws naming the first ID it could not find. topBarContainer is not looked up; it is the
 * root itself, the same view getRoot returns.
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
import com.galnonia.newsapp.ui.base.praise.ImageAtlasPraiseView;

public final class ImageAtlasTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final LinearLayout imageCommentLayout;

  @NonNull
  public final TextView imageCommentNum;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageAtlasPraiseView postPraise;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout topBarContainer;

  @NonNull
  public final TextView topImageAuthor;

  @NonNull
  public final LinearLayout topInfoLayout;

  @NonNull
  public final TextView topResponseEditor;

  @NonNull
  public final ImageView topSave;

  @NonNull
  public final View topSpace;

  /**
   * Private, so instances come only from bind, which supplies every argument after its own null
   * checks; each field is final and set once here.
   */
  private ImageAtlasTopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCollect,
      @NonNull ImageView imageComment, @NonNull LinearLayout imageCommentLayout,
      @NonNull TextView imageCommentNum, @NonNull ImageView imageShare,
      @NonNull ImageAtlasPraiseView postPraise, @NonNull ImageView topBack,
      @NonNull LinearLayout topBarContainer, @NonNull TextView topImageAuthor,
      @NonNull LinearLayout topInfoLayout, @NonNull TextView topResponseEditor,
      @NonNull ImageView topSave, @NonNull View topSpace) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imageComment = imageComment;
    this.imageCommentLayout = imageCommentLayout;
    this.imageCommentNum = imageCommentNum;
    this.imageShare = imageShare;
    this.postPraise = postPraise;
    this.topBack = topBack;
    this.topBarContainer = topBarContainer;
    this.topImageAuthor = topImageAuthor;
    this.topInfoLayout = topInfoLayout;
    this.topResponseEditor = topResponseEditor;
    this.topSave = topSave;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAtlasTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAtlasTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // with true it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAtlasTopBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so when a check fails the variable already holds
      // the ID to report. For example, if R.id.k6 through R.id.n6 are found but R.id.v6 is not,
      // the message names R.id.v6 and no later IDs are tried.
      id = R.id.k6;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.l6;
      ImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.m6;
      LinearLayout imageCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentLayout == null) {
        break missingId;
      }

      id = R.id.n6;
      TextView imageCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (imageCommentNum == null) {
        break missingId;
      }

      id = R.id.v6;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.Jc;
      // The lookup is generic, so its result is cast to ImageAtlasPraiseView; a view of another
      // class with this ID fails with a ClassCastException rather than the missing-ID error.
      ImageAtlasPraiseView postPraise = ViewBindings.findChildViewById(rootView, id);
      if (postPraise == null) {
        break missingId;
      }

      id = R.id.Bh;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // The root is cast directly, so this step can never take the missing-ID path.
      LinearLayout topBarContainer = (LinearLayout) rootView;

      id = R.id.Oh;
      TextView topImageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (topImageAuthor == null) {
        break missingId;
      }

      id = R.id.Ph;
      LinearLayout topInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topInfoLayout == null) {
        break missingId;
      }

      id = R.id.Uh;
      TextView topResponseEditor = ViewBindings.findChildViewById(rootView, id);
      if (topResponseEditor == null) {
        break missingId;
      }

      id = R.id.Vh;
      ImageView topSave = ViewBindings.findChildViewById(rootView, id);
      if (topSave == null) {
        break missingId;
      }

      id = R.id.Yh;
      // The spacer is kept as a plain View, so a view of any class with ID R.id.Yh satisfies this
      // check.
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ImageAtlasTopBarBinding((LinearLayout) rootView, imageCollect, imageComment,
          imageCommentLayout, imageCommentNum, imageShare, postPraise, topBack, topBarContainer,
          topImageAuthor, topInfoLayout, topResponseEditor, topSave, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
