/*
 * Holds typed references to the views of the item_home_common_big_subject_item_view layout so
 * callers can reach them without repeated lookups. Either inflate the layout through one of the
 * inflate methods, which hand the new root to bind, or call bind directly on a root that already
 * exists. bind resolves each child id in a fixed order and builds the holder only when all twenty
 * lookups succeed. The first absent id ends the search with a NullPointerException that names it.
 * The root must be a FrameLayout, and subjectContainer is that same root object rather than a
 * separate child.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemHomeCommonBigSubjectItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View fullLine;

  @NonNull
  public final TextView fullText1;

  @NonNull
  public final FrameLayout fullText1Container;

  @NonNull
  public final TextView fullText1Fake;

  @NonNull
  public final TextView fullText2;

  @NonNull
  public final FrameLayout fullText2Container;

  @NonNull
  public final TextView fullText2Fake;

  @NonNull
  public final TextView fullText3;

  @NonNull
  public final FrameLayout fullText3Container;

  @NonNull
  public final TextView fullText3Fake;

  @NonNull
  public final TextView fullTitle;

  @NonNull
  public final TextView halfText1;

  @NonNull
  public final FrameLayout halfText1Container;

  @NonNull
  public final TextView halfText1Fake;

  @NonNull
  public final TextView halfText2;

  @NonNull
  public final FrameLayout halfText2Container;

  @NonNull
  public final TextView halfText2Fake;

  /**
   * Not found by id: bind assigns the root itself here, so subjectContainer and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout subjectContainer;

  @NonNull
  public final FrameLayout subjectFullContainer;

  @NonNull
  public final FrameLayout subjectHalfContainer;

  @NonNull
  public final ImageView subjectImg;

  /**
   * Private so that instances come only from bind, which reaches this call only after every
   * argument was found and is non-null.
   */
  private ItemHomeCommonBigSubjectItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull View fullLine, @NonNull TextView fullText1, @NonNull FrameLayout fullText1Container,
      @NonNull TextView fullText1Fake, @NonNull TextView fullText2,
      @NonNull FrameLayout fullText2Container, @NonNull TextView fullText2Fake,
      @NonNull TextView fullText3, @NonNull FrameLayout fullText3Container,
      @NonNull TextView fullText3Fake, @NonNull TextView fullTitle, @NonNull TextView halfText1,
      @NonNull FrameLayout halfText1Container, @NonNull TextView halfText1Fake,
      @NonNull TextView halfText2, @NonNull FrameLayout halfText2Container,
      @NonNull TextView halfText2Fake, @NonNull FrameLayout subjectContainer,
      @NonNull FrameLayout subjectFullContainer, @NonNull FrameLayout subjectHalfContainer,
      @NonNull ImageView subjectImg) {
    this.rootView = rootView;
    this.fullLine = fullLine;
    this.fullText1 = fullText1;
    this.fullText1Container = fullText1Container;
    this.fullText1Fake = fullText1Fake;
    this.fullText2 = fullText2;
    this.fullText2Container = fullText2Container;
    this.fullText2Fake = fullText2Fake;
    this.fullText3 = fullText3;
    this.fullText3Container = fullText3Container;
    this.fullText3Fake = fullText3Fake;
    this.fullTitle = fullTitle;
    this.halfText1 = halfText1;
    this.halfText1Container = halfText1Container;
    this.halfText1Fake = halfText1Fake;
    this.halfText2 = halfText2;
    this.halfText2Container = halfText2Container;
    this.halfText2Fake = halfText2Fake;
    this.subjectContainer = subjectContainer;
    this.subjectFullContainer = subjectFullContainer;
    this.subjectHalfContainer = subjectHalfContainer;
    this.subjectImg = subjectImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received; for a binding made by inflate this is the newly
    // inflated view, attached to a parent only when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonBigSubjectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own layout_ attributes on the root are not turned
    // into layout params and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonBigSubjectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs to cast; passing parent still lets the inflater build matching layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_home_common_big_subject_item_view, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonBigSubjectItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it with id still holding the
    // id that failed, while full success returns from inside.
    missingId: {
      id = R.id.full_line;
      // findChildViewById searches the views beneath rootView, and the result is cast to the
      // declared type at assignment, so a view of the wrong class fails with ClassCastException
      // rather than yielding null.
      View fullLine = ViewBindings.findChildViewById(rootView, id);
      if (fullLine == null) {
        break missingId;
      }

      id = R.id.full_text1;
      TextView fullText1 = ViewBindings.findChildViewById(rootView, id);
      if (fullText1 == null) {
        break missingId;
      }

      id = R.id.full_text1_container;
      FrameLayout fullText1Container = ViewBindings.findChildViewById(rootView, id);
      if (fullText1Container == null) {
        break missingId;
      }

      id = R.id.full_text1_fake;
      TextView fullText1Fake = ViewBindings.findChildViewById(rootView, id);
      if (fullText1Fake == null) {
        break missingId;
      }

      id = R.id.full_text2;
      TextView fullText2 = ViewBindings.findChildViewById(rootView, id);
      if (fullText2 == null) {
        break missingId;
      }

      id = R.id.full_text2_container;
      FrameLayout fullText2Container = ViewBindings.findChildViewById(rootView, id);
      if (fullText2Container == null) {
        break missingId;
      }

      id = R.id.full_text2_fake;
      TextView fullText2Fake = ViewBindings.findChildViewById(rootView, id);
      if (fullText2Fake == null) {
        break missingId;
      }

      id = R.id.full_text3;
      TextView fullText3 = ViewBindings.findChildViewById(rootView, id);
      if (fullText3 == null) {
        break missingId;
      }

      id = R.id.full_text3_container;
      FrameLayout fullText3Container = ViewBindings.findChildViewById(rootView, id);
      if (fullText3Container == null) {
        break missingId;
      }

      id = R.id.full_text3_fake;
      TextView fullText3Fake = ViewBindings.findChildViewById(rootView, id);
      if (fullText3Fake == null) {
        break missingId;
      }

      id = R.id.full_title;
      TextView fullTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullTitle == null) {
        break missingId;
      }

      id = R.id.half_text1;
      TextView halfText1 = ViewBindings.findChildViewById(rootView, id);
      if (halfText1 == null) {
        break missingId;
      }

      id = R.id.half_text1_container;
      FrameLayout halfText1Container = ViewBindings.findChildViewById(rootView, id);
      if (halfText1Container == null) {
        break missingId;
      }

      id = R.id.half_text1_fake;
      TextView halfText1Fake = ViewBindings.findChildViewById(rootView, id);
      if (halfText1Fake == null) {
        break missingId;
      }

      id = R.id.half_text2;
      TextView halfText2 = ViewBindings.findChildViewById(rootView, id);
      if (halfText2 == null) {
        break missingId;
      }

      id = R.id.half_text2_container;
      FrameLayout halfText2Container = ViewBindings.findChildViewById(rootView, id);
      if (halfText2Container == null) {
        break missingId;
      }

      id = R.id.half_text2_fake;
      TextView halfText2Fake = ViewBindings.findChildViewById(rootView, id);
      if (halfText2Fake == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a FrameLayout throws
      // ClassCastException here, but only after the seventeen lookups above have succeeded.
      FrameLayout subjectContainer = (FrameLayout) rootView;

      id = R.id.subject_full_container;
      FrameLayout subjectFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectFullContainer == null) {
        break missingId;
      }

      id = R.id.subject_half_container;
      FrameLayout subjectHalfContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectHalfContainer == null) {
        break missingId;
      }

      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every field of the new holder is
      // non-null.
      return new ItemHomeCommonBigSubjectItemViewBinding((FrameLayout) rootView, fullLine, fullText1,
          fullText1Container, fullText1Fake, fullText2, fullText2Container, fullText2Fake, fullText3,
          fullText3Container, fullText3Fake, fullTitle, halfText1, halfText1Container, halfText1Fake,
          halfText2, halfText2Container, halfText2Fake, subjectContainer, subjectFullContainer,
          subjectHalfContainer, subjectImg);
    }
    // Example: if full_text2 is absent, the first four lookups pass, id is left at
    // R.id.full_text2, and getResourceName turns it into the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
