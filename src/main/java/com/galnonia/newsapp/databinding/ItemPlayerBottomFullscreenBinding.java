/*
 * Binds the item_player_bottom_fullscreen layout to the same set of player controls as the regular
 * bottom bar: time text, play and fullscreen buttons, and a progress SeekBar. inflate creates the
 * layout and passes its root to bind, which resolves five children by ID in a fixed order and
 * throws naming the first one absent. The bar container is the root view itself, shared by
 * ppLayoutBottom and getRoot. Field names and IDs match the regular bar, so code can treat the two
 * bindings alike field by field, though they share no common type.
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

public final class ItemPlayerBottomFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppCurrent;

  @NonNull
  public final ImageView ppFullscreen;

  @NonNull
  public final LinearLayout ppLayoutBottom;

  @NonNull
  public final ImageView ppPlayBottom;

  @NonNull
  public final SeekBar ppProgress;

  @NonNull
  public final TextView ppTotal;

  private ItemPlayerBottomFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ppCurrent, @NonNull ImageView ppFullscreen,
      @NonNull LinearLayout ppLayoutBottom, @NonNull ImageView ppPlayBottom,
      @NonNull SeekBar ppProgress, @NonNull TextView ppTotal) {
    this.rootView = rootView;
    this.ppCurrent = ppCurrent;
    this.ppFullscreen = ppFullscreen;
    this.ppLayoutBottom = ppLayoutBottom;
    this.ppPlayBottom = ppPlayBottom;
    this.ppProgress = ppProgress;
    this.ppTotal = ppTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so any layout parameters set on the root are not resolved until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the bar root for bind; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_player_bottom_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and runs the throw below with id naming
    // the failed lookup.
    missingId: {
      id = R.id.pp_current;
      TextView ppCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ppCurrent == null) {
        break missingId;
      }

      id = R.id.pp_fullscreen;
      ImageView ppFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ppFullscreen == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only descendants and cannot
      // match the root's own ID; a non-LinearLayout root throws ClassCastException here.
      LinearLayout ppLayoutBottom = (LinearLayout) rootView;

      id = R.id.pp_play_bottom;
      ImageView ppPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (ppPlayBottom == null) {
        break missingId;
      }

      // A missing pp_progress breaks out with id set to R.id.pp_progress, giving a message that
      // ends in id/pp_progress.
      id = R.id.pp_progress;
      SeekBar ppProgress = ViewBindings.findChildViewById(rootView, id);
      if (ppProgress == null) {
        break missingId;
      }

      id = R.id.pp_total;
      TextView ppTotal = ViewBindings.findChildViewById(rootView, id);
      if (ppTotal == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field is non-null as annotated.
      return new ItemPlayerBottomFullscreenBinding((LinearLayout) rootView, ppCurrent, ppFullscreen,
          ppLayoutBottom, ppPlayBottom, ppProgress, ppTotal);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
