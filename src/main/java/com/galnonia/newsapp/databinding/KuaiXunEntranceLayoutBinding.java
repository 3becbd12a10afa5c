/*
 * Turns the kuai_xun_entrance_layout layout into a holder for three labels, an icon, an inner
 * container, a plain view with id line and the CardExposureVerticalLayout root. Both inflate
 * overloads read the layout and pass the root to bind. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one missing. The root is reachable both through
 * getRoot and through cardExposureLayout.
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
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

public final class KuaiXunEntranceLayoutBinding implements ViewBinding {
  @NonNull
  private final CardExposureVerticalLayout rootView;

  @NonNull
  public final TextView appearContent;

  @NonNull
  public final TextView awayContent;

  /**
   * Same object as rootView; bind takes it from the cast root rather than from a lookup.
   */
  @NonNull
  public final CardExposureVerticalLayout cardExposureLayout;

  @NonNull
  public final TextView commonContentFake;

  @NonNull
  public final ImageView entranceIcon;

  @NonNull
  public final LinearLayout kuaixunContainer;

  /**
   * Typed as View, so any view class with id line satisfies bind.
   */
  @NonNull
  public final View line;

  private KuaiXunEntranceLayoutBinding(@NonNull CardExposureVerticalLayout rootView,
      @NonNull TextView appearContent, @NonNull TextView awayContent,
      @NonNull CardExposureVerticalLayout cardExposureLayout,
      @NonNull TextView commonContentFake, @NonNull ImageView entranceIcon,
      @NonNull LinearLayout kuaixunContainer, @NonNull View line) {
    this.rootView = rootView;
    this.appearContent = appearContent;
    this.awayContent = awayContent;
    this.cardExposureLayout = cardExposureLayout;
    this.commonContentFake = commonContentFake;
    this.entranceIcon = entranceIcon;
    this.kuaixunContainer = kuaixunContainer;
    this.line = line;
  }

  @Override
  @NonNull
  public CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KuaiXunEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KuaiXunEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kuai_xun_entrance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KuaiXunEntranceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appear_content;
      TextView appearContent = ViewBindings.findChildViewById(rootView, id);
      if (appearContent == null) {
        break missingId;
      }

      id = R.id.away_content;
      TextView awayContent = ViewBindings.findChildViewById(rootView, id);
      if (awayContent == null) {
        break missingId;
      }

      // The cast sits after two lookups. If appear_content is missing, the NullPointerException is
      // thrown first; if both labels are found but the root is of another type, a
      // ClassCastException is thrown instead.
      CardExposureVerticalLayout cardExposureLayout = (CardExposureVerticalLayout) rootView;

      id = R.id.common_content_fake;
      TextView commonContentFake = ViewBindings.findChildViewById(rootView, id);
      if (commonContentFake == null) {
        break missingId;
      }

      id = R.id.entrance_icon;
      ImageView entranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (entranceIcon == null) {
        break missingId;
      }

      id = R.id.kuaixun_container;
      LinearLayout kuaixunContainer = ViewBindings.findChildViewById(rootView, id);
      if (kuaixunContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Eight arguments are passed, two of them the same root object.
      return new KuaiXunEntranceLayoutBinding((CardExposureVerticalLayout) rootView, appearContent,
          awayContent, cardExposureLayout, commonContentFake, entranceIcon, kuaixunContainer, line
          );
    }
    // For example, a layout lacking only entrance_icon gets here with id equal to
    // R.id.entrance_icon, and the message carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
