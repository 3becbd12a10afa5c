/*
 * Gives typed access to the views of layout R.layout.o1, a LinearLayout root with a cancel text, a
 * collect row made of an image and a text, a content FrameLayout, a feedback row and a
 * rootFontSize LinearLayout. Both inflate methods funnel into bind. bind finds each of the seven
 * children by ID in a fixed order and passes them with the root to the private constructor. If any
 * child is absent, bind throws before a binding exists, so callers never see an object with a null
 * field.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class FragmentImgtxtDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectTxt;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout rootFontSize;

  private FragmentImgtxtDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout collect, @NonNull ImageView collectImg, @NonNull TextView collectTxt,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout feedback,
      @NonNull LinearLayout rootFontSize) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.collect = collect;
    this.collectImg = collectImg;
    this.collectTxt = collectTxt;
    this.contentLayout = contentLayout;
    this.feedback = feedback;
    this.rootFontSize = rootFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgtxtDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgtxtDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated layout, not parent, because attachToRoot is false.
    // Attaching happens only on request below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgtxtDialogBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the view that could not be found.
    int id;
    missingId: {
      id = R.id.V0;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.O1;
      LinearLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.R1;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.U1;
      TextView collectTxt = ViewBindings.findChildViewById(rootView, id);
      if (collectTxt == null) {
        break missingId;
      }

      id = R.id.I2;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.G3;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.Ze;
      LinearLayout rootFontSize = ViewBindings.findChildViewById(rootView, id);
      if (rootFontSize == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new FragmentImgtxtDialogBinding((LinearLayout) rootView, cancel, collect, collectImg,
          collectTxt, contentLayout, feedback, rootFontSize);
    }
    // For example, if cancel and collect resolve but collectImg does not, id is R.id.R1 and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
