/*
 * Binds the font size dialog layout R.layout.d1, whose root is a DialogGrayFragment, to nine typed
 * child references. bind resolves them in a fixed order and throws on the first missing one, so no
 * holder exists with a null field. inflate builds the tree and delegates to bind.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class FragmentFontSizeChangeDialogBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView sizeBig;

  @NonNull
  public final TextView sizeExtraBig;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final TextView sizeMiddle;

  @NonNull
  public final TextView sizeSmall;

  @NonNull
  public final TextView sizeSupperBig;

  private FragmentFontSizeChangeDialogBinding(@NonNull DialogGrayFragment rootView,
      @NonNull TextView cancel, @NonNull FrameLayout contentLayout, @NonNull SeekBar seekBar,
      @NonNull TextView sizeBig, @NonNull TextView sizeExtraBig, @NonNull LinearLayout sizeLayout,
      @NonNull TextView sizeMiddle, @NonNull TextView sizeSmall, @NonNull TextView sizeSupperBig) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.seekBar = seekBar;
    this.sizeBig = sizeBig;
    this.sizeExtraBig = sizeExtraBig;
    this.sizeLayout = sizeLayout;
    this.sizeMiddle = sizeMiddle;
    this.sizeSmall = sizeSmall;
    this.sizeSupperBig = sizeSupperBig;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontSizeChangeDialogBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. A layout lacking only sizeSmall would fail after seven
    // successes, with R.id.Hf in the message.
    int id;
    missingId: {
      // R.id.V0 and R.id.I2 are also the ids the fullscreen share binding looks up for its cancel
      // and content views, so changing them affects both layouts.
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.I2;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mf;
      // A view under R.id.mf that is not a SeekBar throws ClassCastException at this assignment.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.Df;
      TextView sizeBig = ViewBindings.findChildViewById(rootView, id);
      if (sizeBig == null) {
        break missingId;
      }

      id = R.id.Ef;
      TextView sizeExtraBig = ViewBindings.findChildViewById(rootView, id);
      if (sizeExtraBig == null) {
        break missingId;
      }

      id = R.id.Ff;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.Gf;
      TextView sizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sizeMiddle == null) {
        break missingId;
      }

      id = R.id.Hf;
      TextView sizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmall == null) {
        break missingId;
      }

      id = R.id.If;
      TextView sizeSupperBig = ViewBindings.findChildViewById(rootView, id);
      if (sizeSupperBig == null) {
        break missingId;
      }

      // Five of these arguments are TextViews, so the compiler cannot catch a mix-up among
      // sizeBig, sizeExtraBig, sizeMiddle, sizeSmall and sizeSupperBig.
      return new FragmentFontSizeChangeDialogBinding((DialogGrayFragment) rootView, cancel,
          contentLayout, seekBar, sizeBig, sizeExtraBig, sizeLayout, sizeMiddle, sizeSmall,
          sizeSupperBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFontSizeChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSizeChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the dialog root for bind; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
