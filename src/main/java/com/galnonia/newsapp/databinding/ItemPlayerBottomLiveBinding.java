/*
 * Binds the item_player_bottom_live layout, a player control bar with time text, a live flag,
 * play, fullscreen and danmaku switch buttons, and a progress SeekBar. inflate builds the layout
 * and passes its root to bind, which checks seven children in a fixed order and throws naming the
 * first one missing. The bar container is the root itself, so ppLayoutBottom and getRoot return
 * the same LinearLayout. Compared with the plain bottom bar it adds ppFlagLive and
 * ppSwitchDanmaku, so a layout that lacks either cannot be bound here.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemPlayerBottomLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppCurrent;

  @NonNull
  public final TextView ppFlagLive;

  @NonNull
  public final ImageView ppFullscreen;

  @NonNull
  public final LinearLayout ppLayoutBottom;

  @NonNull
  public final ImageView ppPlayBottom;

  @NonNull
  public final SeekBar ppProgress;

  @NonNull
  public final ImageView ppSwitchDanmaku;

  @NonNull
  public final TextView ppTotal;

  private ItemPlayerBottomLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView ppCurrent,
      @NonNull TextView ppFlagLive, @NonNull ImageView ppFullscreen,
      @NonNull LinearLayout ppLayoutBottom, @NonNull ImageView ppPlayBottom,
      @NonNull SeekBar ppProgress, @NonNull ImageView ppSwitchDanmaku, @NonNull TextView ppTotal) {
    this.rootView = rootView;
    this.ppCurrent = ppCurrent;
    this.ppFlagLive = ppFlagLive;
    this.ppFullscreen = ppFullscreen;
    this.ppLayoutBottom = ppLayoutBottom;
    this.ppPlayBottom = ppPlayBottom;
    this.ppProgress = ppProgress;
    this.ppSwitchDanmaku = ppSwitchDanmaku;
    this.ppTotal = ppTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout parameters unresolved; the three-argument form
    // lets the inflater use the container for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the bar root that bind expects; attaching
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_bottom_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomLiveBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; after a break it identifies which of the seven children was
    // missing.
    int id;
    missingId: {
      id = R.id.pp_current;
      TextView ppCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ppCurrent == null) {
        break missingId;
      }

      // The live flag must be present even when the bar is not showing live content; its absence
      // makes bind throw with a message ending in id/pp_flag_live.
      id = R.id.pp_flag_live;
      TextView ppFlagLive = ViewBindings.findChildViewById(rootView, id);
      if (ppFlagLive == null) {
        break missingId;
      }

      id = R.id.pp_fullscreen;
      ImageView ppFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ppFullscreen == null) {
        break missingId;
      }

      // The root view is the bar container, and findChildViewById skips the view it starts from,
      // so a cast is used instead of a lookup.
      LinearLayout ppLayoutBottom = (LinearLayout) rootView;

      id = R.id.pp_play_bottom;
      ImageView ppPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (ppPlayBottom == null) {
        break missingId;
      }

      id = R.id.pp_progress;
      SeekBar ppProgress = ViewBindings.findChildViewById(rootView, id);
      if (ppProgress == null) {
        break missingId;
      }

      // Lookup order matters only for the message: if both pp_switch_danmaku and pp_total are
      // missing, the exception names pp_switch_danmaku because it is checked first.
      id = R.id.pp_switch_danmaku;
      ImageView ppSwitchDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (ppSwitchDanmaku == null) {
        break missingId;
      }

      id = R.id.pp_total;
      TextView ppTotal = ViewBindings.findChildViewById(rootView, id);
      if (ppTotal == null) {
        break missingId;
      }

      // All seven lookups have succeeded by here, so the binding holds no null child views.
      return new ItemPlayerBottomLiveBinding((LinearLayout) rootView, ppCurrent, ppFlagLive,
          ppFullscreen, ppLayoutBottom, ppPlayBottom, ppProgress, ppSwitchDanmaku, ppTotal);
    }
    // The resource name comes in package:type/entry form, so the message reads as the ID text
    // prefixed by the constant string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
