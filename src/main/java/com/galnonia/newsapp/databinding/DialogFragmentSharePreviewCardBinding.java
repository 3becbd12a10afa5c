/*
 * Gives typed access to twelve child views of the layout R.layout.l0, whose root view must be a
 * DialogGrayFragment. inflate builds the view tree and hands its root to bind, and bind can also
 * be called on an already inflated root. Lookups run in a fixed order and the binding is
 * constructed only if all twelve succeed. Otherwise bind throws before any instance exists.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogFragmentSharePreviewCardBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView mImgPreview;

  /**
   * Typed as a LinearLayout here, while the poster card binding reads the same id R.id.Ea as a
   * FrameLayout; each binding's field types follow its own layout.
   */
  @NonNull
  public final LinearLayout mLayoutContainer;

  @NonNull
  public final AppCompatTextView mShareBtnCancel;

  @NonNull
  public final View mViewBottom;

  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewStart;

  @NonNull
  public final View mViewTop;

  @NonNull
  public final RecyclerView rvShareIcon;

  @NonNull
  public final View shareLine;

  /**
   * Takes the views in the same order bind looks them up; only bind calls it.
   */
  private DialogFragmentSharePreviewCardBinding(@NonNull DialogGrayFragment rootView,
      @NonNull ProgressBar ivLoading, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llContainer, @NonNull ImageView mImgPreview,
      @NonNull LinearLayout mLayoutContainer, @NonNull AppCompatTextView mShareBtnCancel,
      @NonNull View mViewBottom, @NonNull View mViewEnd, @NonNull View mViewStart,
      @NonNull View mViewTop, @NonNull RecyclerView rvShareIcon, @NonNull View shareLine) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llBottomContainer = llBottomContainer;
    this.llContainer = llContainer;
    this.mImgPreview = mImgPreview;
    this.mLayoutContainer = mLayoutContainer;
    this.mShareBtnCancel = mShareBtnCancel;
    this.mViewBottom = mViewBottom;
    this.mViewEnd = mViewEnd;
    this.mViewStart = mViewStart;
    this.mViewTop = mViewTop;
    this.rvShareIcon = rvShareIcon;
    this.shareLine = shareLine;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSharePreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSharePreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params. The addView
    // below attaches when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSharePreviewCardBinding bind(@NonNull View rootView) {
    int id;
    // For example, if R.id.Ca is missing, ivLoading, llBottomContainer and llContainer were
    // already found but are dropped, and the exception names Ca.
    missingId: {
      id = R.id.D7;
      // findChildViewById searches below rootView, so an id that another binding also uses does
      // not clash as long as each binding searches its own root.
      ProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.z9;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.C9;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.Ca;
      ImageView mImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (mImgPreview == null) {
        break missingId;
      }

      id = R.id.Ea;
      LinearLayout mLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutContainer == null) {
        break missingId;
      }

      id = R.id.Fa;
      AppCompatTextView mShareBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtnCancel == null) {
        break missingId;
      }

      id = R.id.La;
      View mViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mViewBottom == null) {
        break missingId;
      }

      id = R.id.Ma;
      View mViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (mViewEnd == null) {
        break missingId;
      }

      id = R.id.Na;
      View mViewStart = ViewBindings.findChildViewById(rootView, id);
      if (mViewStart == null) {
        break missingId;
      }

      id = R.id.Oa;
      View mViewTop = ViewBindings.findChildViewById(rootView, id);
      if (mViewTop == null) {
        break missingId;
      }

      id = R.id.df;
      RecyclerView rvShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvShareIcon == null) {
        break missingId;
      }

      id = R.id.yf;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the cast throws ClassCastException if the root
      // is not a DialogGrayFragment.
      return new DialogFragmentSharePreviewCardBinding((DialogGrayFragment) rootView, ivLoading,
          llBottomContainer, llContainer, mImgPreview, mLayoutContainer, mShareBtnCancel,
          mViewBottom, mViewEnd, mViewStart, mViewTop, rvShareIcon, shareLine);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
