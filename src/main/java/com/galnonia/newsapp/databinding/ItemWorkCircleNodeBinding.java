/*
 * Turns the item_work_circle_node layout into a holder whose root is a CardExposureVerticalLayout
 * wrapping a container and two images. Both inflate overloads read the layout and pass the root to
 * bind. bind casts the root first, then looks up three ids in order and throws a
 * NullPointerException naming the first one missing. The root is exposed twice, through getRoot
 * and through cardExposureLayout.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

public final class ItemWorkCircleNodeBinding implements ViewBinding {
  @NonNull
  private final CardExposureVerticalLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final CardExposureVerticalLayout cardExposureLayout;

  @NonNull
  public final LinearLayout workContainer;

  @NonNull
  public final ImageView workShizImg;

  @NonNull
  public final ImageView workShujImg;

  private ItemWorkCircleNodeBinding(@NonNull CardExposureVerticalLayout rootView,
      @NonNull CardExposureVerticalLayout cardExposureLayout,
      @NonNull LinearLayout workContainer, @NonNull ImageView workShizImg,
      @NonNull ImageView workShujImg) {
    this.rootView = rootView;
    this.cardExposureLayout = cardExposureLayout;
    this.workContainer = workContainer;
    this.workShizImg = workShizImg;
    this.workShujImg = workShujImg;
  }

  @Override
  @NonNull
  public CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkCircleNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkCircleNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_circle_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkCircleNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child can be reported.
      CardExposureVerticalLayout cardExposureLayout = (CardExposureVerticalLayout) rootView;

      id = R.id.work_container;
      LinearLayout workContainer = ViewBindings.findChildViewById(rootView, id);
      if (workContainer == null) {
        break missingId;
      }

      id = R.id.work_shiz_img;
      ImageView workShizImg = ViewBindings.findChildViewById(rootView, id);
      if (workShizImg == null) {
        break missingId;
      }

      id = R.id.work_shuj_img;
      ImageView workShujImg = ViewBindings.findChildViewById(rootView, id);
      if (workShujImg == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail here.
      return new ItemWorkCircleNodeBinding((CardExposureVerticalLayout) rootView,
          cardExposureLayout, workContainer, workShizImg, workShujImg);
    }
    // For example, if work_shuj_img is absent, id was last set to R.id.work_shuj_img and that name
    // is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
