/*
 * Binds the R.layout.welcomeAdvertise layout, a RelativeLayout root with fourteen required
 * children. The children mix platform views, shape views from cn.bratetia, an AdvertiseWebView and
 * a PPVideoViewAd. The inflate overloads create the tree and pass it to bind, which resolves the
 * children one by one in field order and constructs the instance only after all fourteen are
 * found. The first absent id ends the search with a NullPointerException naming it, so no partly
 * bound instance is ever returned.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.layout.ShapeFrameLayout;
import cn.bratetia.android.widget.shape.layout.ShapeLinearLayout;
import cn.bratetia.android.widget.shape.view.ShapeImageView;
import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.advertise.view.AdvertiseWebView;
import com.bratetia.player.video.PPVideoViewAd;

public final class LayoutWelcomeAdvertiseBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the given view to RelativeLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adMark;

  @NonNull
  public final ShapeFrameLayout flClickDetails;

  /**
   * Typed as ShapeTextView. bind assigns the lookup result to this type, so an element of another
   * class carrying this id throws ClassCastException there.
   */
  @NonNull
  public final ShapeTextView ivAd;

  @NonNull
  public final ImageView laImage;

  @NonNull
  public final FrameLayout laLayoutHtml;

  @NonNull
  public final FrameLayout laLayoutImage;

  @NonNull
  public final FrameLayout laLayoutVideo;

  @NonNull
  public final ShapeImageView laMute;

  /**
   * PPVideoViewAd comes from com.bratetia.player.video. The lookup result is cast to it when bind
   * assigns it, so the element with this id must be that class or a subclass.
   */
  @NonNull
  public final PPVideoViewAd laVideo;

  /**
   * Declared as a plain View, so any view class with this id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View laVideoCover;

  /**
   * AdvertiseWebView is an app class. As with the other typed fields, a view of a different class
   * with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final AdvertiseWebView laWeb;

  @NonNull
  public final ShapeLinearLayout llSlideUp;

  @NonNull
  public final TextView tvClickDetails;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Private, so instances come only from bind, which passes the root followed by the fourteen
   * children in the same order as the fields are declared.
   */
  private LayoutWelcomeAdvertiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adMark, @NonNull ShapeFrameLayout flClickDetails,
      @NonNull ShapeTextView ivAd, @NonNull ImageView laImage, @NonNull FrameLayout laLayoutHtml,
      @NonNull FrameLayout laLayoutImage, @NonNull FrameLayout laLayoutVideo,
      @NonNull ShapeImageView laMute, @NonNull PPVideoViewAd laVideo, @NonNull View laVideoCover,
      @NonNull AdvertiseWebView laWeb, @NonNull ShapeLinearLayout llSlideUp,
      @NonNull TextView tvClickDetails, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.adMark = adMark;
    this.flClickDetails = flClickDetails;
    this.ivAd = ivAd;
    this.laImage = laImage;
    this.laLayoutHtml = laLayoutHtml;
    this.laLayoutImage = laLayoutImage;
    this.laLayoutVideo = laLayoutVideo;
    this.laMute = laMute;
    this.laVideo = laVideo;
    this.laVideoCover = laVideoCover;
    this.laWeb = laWeb;
    this.llSlideUp = llSlideUp;
    this.tvClickDetails = tvClickDetails;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated RelativeLayout. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.welcomeAdvertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeAdvertiseBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that the break leaves it on the failing child. For example,
    // if laMute and laWeb are both absent, bind stops at laMute, the eighth of the fourteen
    // lookups, and the message names it.
    int id;
    missingId: {
      id = R.id.adMark;
      ImageView adMark = ViewBindings.findChildViewById(rootView, id);
      if (adMark == null) {
        break missingId;
      }

      id = R.id.flClickDetails;
      ShapeFrameLayout flClickDetails = ViewBindings.findChildViewById(rootView, id);
      if (flClickDetails == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ShapeTextView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.laImage;
      ImageView laImage = ViewBindings.findChildViewById(rootView, id);
      if (laImage == null) {
        break missingId;
      }

      id = R.id.laLayoutHtml;
      FrameLayout laLayoutHtml = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutHtml == null) {
        break missingId;
      }

      id = R.id.laLayoutImage;
      FrameLayout laLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutImage == null) {
        break missingId;
      }

      id = R.id.laLayoutVideo;
      FrameLayout laLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (laLayoutVideo == null) {
        break missingId;
      }

      id = R.id.laMute;
      ShapeImageView laMute = ViewBindings.findChildViewById(rootView, id);
      if (laMute == null) {
        break missingId;
      }

      id = R.id.laVideo;
      PPVideoViewAd laVideo = ViewBindings.findChildViewById(rootView, id);
      if (laVideo == null) {
        break missingId;
      }

      id = R.id.laVideoCover;
      View laVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (laVideoCover == null) {
        break missingId;
      }

      id = R.id.laWeb;
      AdvertiseWebView laWeb = ViewBindings.findChildViewById(rootView, id);
      if (laWeb == null) {
        break missingId;
      }

      id = R.id.llSlideUp;
      ShapeLinearLayout llSlideUp = ViewBindings.findChildViewById(rootView, id);
      if (llSlideUp == null) {
        break missingId;
      }

      id = R.id.tvClickDetails;
      TextView tvClickDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClickDetails == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied last, after all fourteen lookups succeed, so a wrong
      // root class is reported only once every child exists.
      return new LayoutWelcomeAdvertiseBinding((RelativeLayout) rootView, adMark, flClickDetails,
          ivAd, laImage, laLayoutHtml, laLayoutImage, laLayoutVideo, laMute, laVideo, laVideoCover,
          laWeb, llSlideUp, tvClickDetails, videoPlay);
    }
    // Converts the numeric id back to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
