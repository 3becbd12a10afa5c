/*
 * Binds the c6 layout, an ad card whose FrameLayout root holds fourteen required child views,
 * among them a HeelView, a ShowcaseView, a PPVideoViewAd player and an AdvertiseWebView. inflate
 * builds the tree and delegates to bind. bind resolves each view by id in a fixed order and
 * constructs the binding only when all fourteen are present. The first missing id stops the lookup
 * and is reported by resource name in a NullPointerException, so a layout that drops or renames
 * any of these ids fails at bind time rather than at first use.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.advertise.view.AdvertiseWebView;
import com.galnonia.newsapp.ui.advertise.view.HeelView;
import com.galnonia.newsapp.ui.advertise.view.ShowcaseView;
import com.galnonia.newsapp.widget.image.RoundImageView;
import com.bratetia.player.video.PPVideoViewAd;

public final class LayoutCardAdBinding implements ViewBinding {
  /**
   * This is the root of the tree passed to bind. It is cast to FrameLayout only at the final
   * return, after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HeelView adHeel;

  @NonNull
  public final FrameLayout adHeelContainer;

  /**
   * adHeelP and adWebP are bound as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View adHeelP;

  @NonNull
  public final RoundImageView adImage;

  @NonNull
  public final FrameLayout adLayoutVideo;

  @NonNull
  public final ImageView adMute;

  @NonNull
  public final ShowcaseView adShowcase;

  @NonNull
  public final ImageView adStart;

  @NonNull
  public final PPVideoViewAd adVideo;

  @NonNull
  public final FrameLayout adWebContainer;

  @NonNull
  public final View adWebP;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ShapeTextView ivAd;

  @NonNull
  public final AdvertiseWebView laWeb;

  /**
   * Instances come only from bind, which passes a non-null value for every argument. All fields
   * are final and set once here.
   */
  private LayoutCardAdBinding(@NonNull FrameLayout rootView, @NonNull HeelView adHeel,
      @NonNull FrameLayout adHeelContainer, @NonNull View adHeelP, @NonNull RoundImageView adImage,
      @NonNull FrameLayout adLayoutVideo, @NonNull ImageView adMute,
      @NonNull ShowcaseView adShowcase, @NonNull ImageView adStart,
      @NonNull PPVideoViewAd adVideo, @NonNull FrameLayout adWebContainer,
      @NonNull View adWebP, @NonNull ConstraintLayout clImage, @NonNull ShapeTextView ivAd,
      @NonNull AdvertiseWebView laWeb) {
    this.rootView = rootView;
    this.adHeel = adHeel;
    this.adHeelContainer = adHeelContainer;
    this.adHeelP = adHeelP;
    this.adImage = adImage;
    this.adLayoutVideo = adLayoutVideo;
    this.adMute = adMute;
    this.adShowcase = adShowcase;
    this.adStart = adStart;
    this.adVideo = adVideo;
    this.adWebContainer = adWebContainer;
    this.adWebP = adWebP;
    this.clImage = clImage;
    this.ivAd = ivAd;
    this.laWeb = laWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attach set to false still gives the root layout params from parent. The
    // manual addView attaches only when asked, and it throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.c6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run in this order, starting with h. If several views are absent, only the first
      // one in this sequence is named in the exception.
      id = R.id.h;
      HeelView adHeel = ViewBindings.findChildViewById(rootView, id);
      if (adHeel == null) {
        break missingId;
      }

      id = R.id.i;
      FrameLayout adHeelContainer = ViewBindings.findChildViewById(rootView, id);
      if (adHeelContainer == null) {
        break missingId;
      }

      id = R.id.j;
      View adHeelP = ViewBindings.findChildViewById(rootView, id);
      if (adHeelP == null) {
        break missingId;
      }

      id = R.id.k;
      // Typed lookups like this one assign through the generic return type. A view with id k that
      // is not a RoundImageView therefore fails with a ClassCastException instead of the
      // missing-view message.
      RoundImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.l;
      FrameLayout adLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutVideo == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView adMute = ViewBindings.findChildViewById(rootView, id);
      if (adMute == null) {
        break missingId;
      }

      id = R.id.o;
      ShowcaseView adShowcase = ViewBindings.findChildViewById(rootView, id);
      if (adShowcase == null) {
        break missingId;
      }

      id = R.id.p;
      ImageView adStart = ViewBindings.findChildViewById(rootView, id);
      if (adStart == null) {
        break missingId;
      }

      id = R.id.q;
      PPVideoViewAd adVideo = ViewBindings.findChildViewById(rootView, id);
      if (adVideo == null) {
        break missingId;
      }

      id = R.id.r;
      FrameLayout adWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (adWebContainer == null) {
        break missingId;
      }

      id = R.id.s;
      View adWebP = ViewBindings.findChildViewById(rootView, id);
      if (adWebP == null) {
        break missingId;
      }

      id = R.id.D1;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.o7;
      ShapeTextView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.D8;
      AdvertiseWebView laWeb = ViewBindings.findChildViewById(rootView, id);
      if (laWeb == null) {
        break missingId;
      }

      // This is reached only when none of the fourteen lookups returned null. The FrameLayout cast
      // happens here, after all lookups.
      return new LayoutCardAdBinding((FrameLayout) rootView, adHeel, adHeelContainer, adHeelP,
          adImage, adLayoutVideo, adMute, adShowcase, adStart, adVideo, adWebContainer, adWebP,
          clImage, ivAd, laWeb);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
