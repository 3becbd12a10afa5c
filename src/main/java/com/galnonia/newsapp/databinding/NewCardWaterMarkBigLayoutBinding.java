/*
 * Wraps one inflated layout and gives typed references to eighteen of its child views and to its
 * FrameLayout root, so callers need no findViewById calls. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by resource id in a fixed
 * order and stops at the first one that is absent. On success the private constructor stores every
 * reference in final fields; on failure bind throws with the resource name of the missing id.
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

public final class NewCardWaterMarkBigLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree. It must be a FrameLayout, because bind casts to that type and any
   * other root class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout grayCircleMark;

  @NonNull
  public final TextView grayCircleTxt;

  @NonNull
  public final ImageView iconLiving;

  @NonNull
  public final LinearLayout llAct;

  @NonNull
  public final LinearLayout llPreviewVideo;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final LinearLayout picsMark;

  @NonNull
  public final TextView picsTxt;

  @NonNull
  public final LinearLayout redCircleMark;

  @NonNull
  public final TextView redCircleTxt;

  @NonNull
  public final TextView tvActName;

  @NonNull
  public final TextView tvPreviewVideo;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final LinearLayout videoMark;

  @NonNull
  public final TextView videoTxt;

  @NonNull
  public final LinearLayout videosMark;

  @NonNull
  public final TextView videosTxt;

  /**
   * Public access to the root under a second name: bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final FrameLayout waterMarkLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores the references.
   */
  private NewCardWaterMarkBigLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout grayCircleMark,
      @NonNull TextView grayCircleTxt, @NonNull ImageView iconLiving, @NonNull LinearLayout llAct,
      @NonNull LinearLayout llPreviewVideo, @NonNull LinearLayout llSubject,
      @NonNull LinearLayout picsMark, @NonNull TextView picsTxt,
      @NonNull LinearLayout redCircleMark, @NonNull TextView redCircleTxt,
      @NonNull TextView tvActName, @NonNull TextView tvPreviewVideo,
      @NonNull TextView tvSubjectName, @NonNull LinearLayout videoMark, @NonNull TextView videoTxt,
      @NonNull LinearLayout videosMark, @NonNull TextView videosTxt,
      @NonNull FrameLayout waterMarkLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.grayCircleMark = grayCircleMark;
    this.grayCircleTxt = grayCircleTxt;
    this.iconLiving = iconLiving;
    this.llAct = llAct;
    this.llPreviewVideo = llPreviewVideo;
    this.llSubject = llSubject;
    this.picsMark = picsMark;
    this.picsTxt = picsTxt;
    this.redCircleMark = redCircleMark;
    this.redCircleTxt = redCircleTxt;
    this.tvActName = tvActName;
    this.tvPreviewVideo = tvPreviewVideo;
    this.tvSubjectName = tvSubjectName;
    this.videoMark = videoMark;
    this.videoTxt = videoTxt;
    this.videosMark = videosMark;
    this.videosTxt = videosTxt;
    this.waterMarkLayout = waterMarkLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and stays detached for the caller
   * to add.
   */
  @NonNull
  public static NewCardWaterMarkBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCardWaterMarkBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the new view. With attachToRoot true, inflate would return
    // parent instead of the new view.
    View root = inflater.inflate(R.layout.f7, parent, false);
    // When attachToParent is true, parent must be non-null. Attaching after inflation keeps the
    // inflated root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. Lookups run in field order, and the first id not
   * found is left in id, so only one missing view is reported even when several are absent.
   */
  @NonNull
  public static NewCardWaterMarkBigLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block used as a single exit. Every failed check breaks to the throw below, and
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.H2;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // result is cast to the declared type on assignment, so a view of another class fails with
      // ClassCastException.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.V4;
      LinearLayout grayCircleMark = ViewBindings.findChildViewById(rootView, id);
      if (grayCircleMark == null) {
        break missingId;
      }

      id = R.id.W4;
      TextView grayCircleTxt = ViewBindings.findChildViewById(rootView, id);
      if (grayCircleTxt == null) {
        break missingId;
      }

      id = R.id.K5;
      ImageView iconLiving = ViewBindings.findChildViewById(rootView, id);
      if (iconLiving == null) {
        break missingId;
      }

      id = R.id.x9;
      LinearLayout llAct = ViewBindings.findChildViewById(rootView, id);
      if (llAct == null) {
        break missingId;
      }

      id = R.id.J9;
      LinearLayout llPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewVideo == null) {
        break missingId;
      }

      id = R.id.Q9;
      LinearLayout llSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.Bc;
      LinearLayout picsMark = ViewBindings.findChildViewById(rootView, id);
      if (picsMark == null) {
        break missingId;
      }

      id = R.id.Cc;
      TextView picsTxt = ViewBindings.findChildViewById(rootView, id);
      if (picsTxt == null) {
        break missingId;
      }

      id = R.id.re;
      LinearLayout redCircleMark = ViewBindings.findChildViewById(rootView, id);
      if (redCircleMark == null) {
        break missingId;
      }

      id = R.id.se;
      TextView redCircleTxt = ViewBindings.findChildViewById(rootView, id);
      if (redCircleTxt == null) {
        break missingId;
      }

      id = R.id.li;
      TextView tvActName = ViewBindings.findChildViewById(rootView, id);
      if (tvActName == null) {
        break missingId;
      }

      id = R.id.gj;
      TextView tvPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewVideo == null) {
        break missingId;
      }

      id = R.id.Ij;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.bl;
      LinearLayout videoMark = ViewBindings.findChildViewById(rootView, id);
      if (videoMark == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView videoTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoTxt == null) {
        break missingId;
      }

      id = R.id.pl;
      LinearLayout videosMark = ViewBindings.findChildViewById(rootView, id);
      if (videosMark == null) {
        break missingId;
      }

      id = R.id.ql;
      TextView videosTxt = ViewBindings.findChildViewById(rootView, id);
      if (videosTxt == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so rootView and waterMarkLayout are the same
      // instance.
      FrameLayout waterMarkLayout = (FrameLayout) rootView;

      return new NewCardWaterMarkBigLayoutBinding((FrameLayout) rootView, contentContainer,
          grayCircleMark, grayCircleTxt, iconLiving, llAct, llPreviewVideo, llSubject, picsMark,
          picsTxt, redCircleMark, redCircleTxt, tvActName, tvPreviewVideo, tvSubjectName,
          videoMark, videoTxt, videosMark, videosTxt, waterMarkLayout);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
