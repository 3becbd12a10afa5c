/*
 * Holds the settings screen's view tree: ten required child views and one nested binding are
 * exposed as final fields, and getRoot returns the root FrameLayout. The inflate overloads inflate
 * R.layout.z and pass the result to bind. bind resolves each id in a fixed order and builds the
 * object only after every lookup succeeds. The included toolbar is not stored as a view; bind
 * wraps it in LayoutTopBarBinding, so callers reach its inner views through that nested binding.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.library.watermark.WaterMarkView;

import com.galnonia.newsapp.R;

/**
 * App设置
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aboutThepaper;

  @NonNull
  public final LinearLayout accountSecurity;

  @NonNull
  public final TextView cache;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LayoutTopBarBinding includedToolbar;

  @NonNull
  public final WaterMarkView mWaterMarkView;

  @NonNull
  public final LinearLayout opinionFeedback;

  @NonNull
  public final LinearLayout privacySetting;

  @NonNull
  public final LinearLayout pushSetting;

  @NonNull
  public final TextView pushTxt2;

  @NonNull
  public final LinearLayout userInstructions;

  private ActivitySettingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aboutThepaper,
      @NonNull LinearLayout accountSecurity, @NonNull TextView cache,
      @NonNull LinearLayout clearCache, @NonNull LayoutTopBarBinding includedToolbar,
      @NonNull WaterMarkView mWaterMarkView, @NonNull LinearLayout opinionFeedback,
      @NonNull LinearLayout privacySetting, @NonNull LinearLayout pushSetting,
      @NonNull TextView pushTxt2, @NonNull LinearLayout userInstructions) {
    this.rootView = rootView;
    this.aboutThepaper = aboutThepaper;
    this.accountSecurity = accountSecurity;
    this.cache = cache;
    this.clearCache = clearCache;
    this.includedToolbar = includedToolbar;
    this.mWaterMarkView = mWaterMarkView;
    this.opinionFeedback = opinionFeedback;
    this.privacySetting = privacySetting;
    this.pushSetting = pushSetting;
    this.pushTxt2 = pushTxt2;
    this.userInstructions = userInstructions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching is done by
    // addView when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break out of this block leaves id holding the
    // first view that was missing, in the order listed here.
    missingId: {
      id = R.id.b;
      LinearLayout aboutThepaper = ViewBindings.findChildViewById(rootView, id);
      if (aboutThepaper == null) {
        break missingId;
      }

      id = R.id.d;
      LinearLayout accountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.id.U0;
      TextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.I1;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.M6;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // runs before the nested bind, so a missing include is reported under R.id.M6's name.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // The nested binding is built in the middle of the sequence, so LayoutTopBarBinding.bind
      // runs before the remaining ids, from R.id.xa onward, are checked.
      LayoutTopBarBinding binding_includedToolbar = LayoutTopBarBinding.bind(includedToolbar);

      id = R.id.xa;
      WaterMarkView mWaterMarkView = ViewBindings.findChildViewById(rootView, id);
      if (mWaterMarkView == null) {
        break missingId;
      }

      id = R.id.Vb;
      LinearLayout opinionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (opinionFeedback == null) {
        break missingId;
      }

      id = R.id.Id;
      LinearLayout privacySetting = ViewBindings.findChildViewById(rootView, id);
      if (privacySetting == null) {
        break missingId;
      }

      id = R.id.Sd;
      LinearLayout pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.Wd;
      TextView pushTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (pushTxt2 == null) {
        break missingId;
      }

      id = R.id.qk;
      LinearLayout userInstructions = ViewBindings.findChildViewById(rootView, id);
      if (userInstructions == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a FrameLayout. The passed
      // binding_includedToolbar, not the raw included view, becomes the includedToolbar field.
      return new ActivitySettingBinding((FrameLayout) rootView, aboutThepaper, accountSecurity,
          cache, clearCache, binding_includedToolbar, mWaterMarkView, opinionFeedback,
          privacySetting, pushSetting, pushTxt2, userInstructions);
    }
    // Only a break gets here. The id is turned into its resource name, so the thrown
    // NullPointerException identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
