/*
 * Holds typed references to the views of a settings layout with four rows: camera, microphone,
 * phone state and storage space. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind on a view tree they already have. bind looks
 * up each required child by id in a fixed order. It builds an instance only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. All fields are final and
 * set once in the private constructor, so an instance never changes after bind returns.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the root must be a
 * LinearLayout because bind casts the passed view to one.
 */
public final class FragmentPrivacySettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a View but the nested binding that UserInfoTitleBinding.bind returns for the included
   * layout's root, so the included views are reached through it.
   */
  @NonNull
  public final UserInfoTitleBinding includedToolbar;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * The four ConstraintLayout fields rlCamera, rlMicrophone, rlPhoneState and rlStorageSpace match
   * by name the four groups of TextViews declared below, each group being tvX, tvXInfo and
   * tvXOpen.
   */
  @NonNull
  public final ConstraintLayout rlCamera;

  @NonNull
  public final ConstraintLayout rlMicrophone;

  @NonNull
  public final ConstraintLayout rlPhoneState;

  @NonNull
  public final ConstraintLayout rlStorageSpace;

  @NonNull
  public final TextView shareWeek;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraInfo;

  @NonNull
  public final TextView tvCameraOpen;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvMicrophoneInfo;

  @NonNull
  public final TextView tvMicrophoneOpen;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneInfo;

  @NonNull
  public final TextView tvPhoneOpen;

  @NonNull
  public final TextView tvStorageSpace;

  @NonNull
  public final TextView tvStorageSpaceInfo;

  @NonNull
  public final TextView tvStorageSpaceOpen;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null; the constructor only stores references.
   */
  private FragmentPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull UserInfoTitleBinding includedToolbar, @NonNull LinearLayout optionsLayout,
      @NonNull TextView privacyPolicy, @NonNull ConstraintLayout rlCamera,
      @NonNull ConstraintLayout rlMicrophone, @NonNull ConstraintLayout rlPhoneState,
      @NonNull ConstraintLayout rlStorageSpace, @NonNull TextView shareWeek,
      @NonNull TextView tvCamera, @NonNull TextView tvCameraInfo, @NonNull TextView tvCameraOpen,
      @NonNull TextView tvMicrophone, @NonNull TextView tvMicrophoneInfo,
      @NonNull TextView tvMicrophoneOpen, @NonNull TextView tvPhone, @NonNull TextView tvPhoneInfo,
      @NonNull TextView tvPhoneOpen, @NonNull TextView tvStorageSpace,
      @NonNull TextView tvStorageSpaceInfo, @NonNull TextView tvStorageSpaceOpen) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.optionsLayout = optionsLayout;
    this.privacyPolicy = privacyPolicy;
    this.rlCamera = rlCamera;
    this.rlMicrophone = rlMicrophone;
    this.rlPhoneState = rlPhoneState;
    this.rlStorageSpace = rlStorageSpace;
    this.shareWeek = shareWeek;
    this.tvCamera = tvCamera;
    this.tvCameraInfo = tvCameraInfo;
    this.tvCameraOpen = tvCameraOpen;
    this.tvMicrophone = tvMicrophone;
    this.tvMicrophoneInfo = tvMicrophoneInfo;
    this.tvMicrophoneOpen = tvMicrophoneOpen;
    this.tvPhone = tvPhone;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvPhoneOpen = tvPhoneOpen;
    this.tvStorageSpace = tvStorageSpace;
    this.tvStorageSpaceInfo = tvStorageSpaceInfo;
    this.tvStorageSpaceOpen = tvStorageSpaceOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // that parent, while leaving the actual add to the next step so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree, so a layout missing any required id fails here with
    // bind's exception.
    return bind(root);
  }

  /**
   * Checks ids in the same order as the constructor's parameters. For example, if the first four
   * lookups succeed but rlMicrophone's id is not found, id still holds that id when the break
   * runs, and the message names it.
   */
  @NonNull
  public static FragmentPrivacySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break jumps past the return to the throw below, with id set to the id just tried; reaching
    // the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.M6;
      // findChildViewById searches the subtree under rootView; the included layout is found by its
      // own id and then passed to UserInfoTitleBinding.bind.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      UserInfoTitleBinding binding_includedToolbar = UserInfoTitleBinding.bind(includedToolbar);

      id = R.id.Wb;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.Gd;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.Re;
      ConstraintLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.Se;
      ConstraintLayout rlMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (rlMicrophone == null) {
        break missingId;
      }

      id = R.id.Te;
      ConstraintLayout rlPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneState == null) {
        break missingId;
      }

      id = R.id.Ue;
      ConstraintLayout rlStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlStorageSpace == null) {
        break missingId;
      }

      id = R.id.zf;
      TextView shareWeek = ViewBindings.findChildViewById(rootView, id);
      if (shareWeek == null) {
        break missingId;
      }

      id = R.id.ri;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.si;
      TextView tvCameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInfo == null) {
        break missingId;
      }

      id = R.id.ti;
      TextView tvCameraOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraOpen == null) {
        break missingId;
      }

      id = R.id.Ui;
      TextView tvMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.Vi;
      TextView tvMicrophoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneInfo == null) {
        break missingId;
      }

      id = R.id.Wi;
      TextView tvMicrophoneOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophoneOpen == null) {
        break missingId;
      }

      id = R.id.dj;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.ej;
      TextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      id = R.id.fj;
      TextView tvPhoneOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOpen == null) {
        break missingId;
      }

      id = R.id.Fj;
      TextView tvStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpace == null) {
        break missingId;
      }

      id = R.id.Gj;
      TextView tvStorageSpaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpaceInfo == null) {
        break missingId;
      }

      id = R.id.Hj;
      TextView tvStorageSpaceOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpaceOpen == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentPrivacySettingBinding((LinearLayout) rootView, binding_includedToolbar,
          optionsLayout, privacyPolicy, rlCamera, rlMicrophone, rlPhoneState, rlStorageSpace,
          shareWeek, tvCamera, tvCameraInfo, tvCameraOpen, tvMicrophone, tvMicrophoneInfo,
          tvMicrophoneOpen, tvPhone, tvPhoneInfo, tvPhoneOpen, tvStorageSpace, tvStorageSpaceInfo,
          tvStorageSpaceOpen);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; this line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract: bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
