/*
 * Connects a layout whose root view is a DialogGrayFragment to final fields for its download
 * button, checkbox, background and close images, scroll container and two text views. The inflate
 * overloads create the tree and finish in bind, which resolves the seven children by ID in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Only a complete set
 * of views yields an instance, and nothing is reassigned afterwards.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeButton;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class FragmentUpgradeAppBinding implements ViewBinding {
  /**
   * Typed as DialogGrayFragment because bind casts the passed view to that class; any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final ShapeButton mBtnDownloadApk;

  @NonNull
  public final AppCompatCheckBox mCheckboxAgreePrivacyPolicy;

  @NonNull
  public final ImageView mImgBackground;

  @NonNull
  public final AppCompatImageView mImgBtnClose;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final AppCompatTextView mTxtVersionDesc;

  @NonNull
  public final AppCompatTextView mTxtVersionName;

  private FragmentUpgradeAppBinding(@NonNull DialogGrayFragment rootView,
      @NonNull ShapeButton mBtnDownloadApk, @NonNull AppCompatCheckBox mCheckboxAgreePrivacyPolicy,
      @NonNull ImageView mImgBackground, @NonNull AppCompatImageView mImgBtnClose,
      @NonNull NestedScrollView mNestedScrollView, @NonNull AppCompatTextView mTxtVersionDesc,
      @NonNull AppCompatTextView mTxtVersionName) {
    this.rootView = rootView;
    this.mBtnDownloadApk = mBtnDownloadApk;
    this.mCheckboxAgreePrivacyPolicy = mCheckboxAgreePrivacyPolicy;
    this.mImgBackground = mImgBackground;
    this.mImgBtnClose = mImgBtnClose;
    this.mNestedScrollView = mNestedScrollView;
    this.mTxtVersionDesc = mTxtVersionDesc;
    this.mTxtVersionName = mTxtVersionName;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination in which a missing parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately makes inflate return the layout's own
    // root rather than the parent, which is the view bind must start from.
    View root = inflater.inflate(R.layout.Z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ya;
      ShapeButton mBtnDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (mBtnDownloadApk == null) {
        break missingId;
      }

      id = R.id.za;
      AppCompatCheckBox mCheckboxAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.Aa;
      ImageView mImgBackground = ViewBindings.findChildViewById(rootView, id);
      if (mImgBackground == null) {
        break missingId;
      }

      id = R.id.Ba;
      AppCompatImageView mImgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (mImgBtnClose == null) {
        break missingId;
      }

      // Looked up fifth, so it is checked only after the button, the checkbox and both images are
      // found.
      id = R.id.pa;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      // The two AppCompatTextView fields differ only by ID, R.id.Ja then R.id.Ka; which one is
      // reported missing depends on this order.
      id = R.id.Ja;
      AppCompatTextView mTxtVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTxtVersionDesc == null) {
        break missingId;
      }

      id = R.id.Ka;
      AppCompatTextView mTxtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtVersionName == null) {
        break missingId;
      }

      return new FragmentUpgradeAppBinding((DialogGrayFragment) rootView, mBtnDownloadApk,
          mCheckboxAgreePrivacyPolicy, mImgBackground, mImgBtnClose, mNestedScrollView,
          mTxtVersionDesc, mTxtVersionName);
    }
    // Builds the message from the resource name of whichever ID failed; e.g. with the checkbox
    // absent, id stays R.id.za and that name is appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
