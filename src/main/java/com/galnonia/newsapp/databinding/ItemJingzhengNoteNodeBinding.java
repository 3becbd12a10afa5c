/*
 * Wraps the item_jingzheng_note_node layout, a CardExposureVerticalLayout root with five required
 * child views. inflate builds the tree and passes it to bind, which finds each child by id in a
 * fixed order and throws naming the first one absent. getRoot and cardExposureLayout return the
 * same root object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemJingzhengNoteNodeBinding implements ViewBinding {
  @NonNull
  private final com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView;

  /**
   * The root itself under a second name, filled by a cast rather than a lookup, so it is never the
   * missing view.
   */
  @NonNull
  public final com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout;

  @NonNull
  public final LinearLayout jingzhengContainer;

  @NonNull
  public final TextView jingzhengName;

  @NonNull
  public final AppCompatTextView jingzhengTitle;

  /**
   * A plain View: its id is checked for presence only, with no narrower type required.
   */
  @NonNull
  public final View line;

  /**
   * Must be an ImageView; a view with id right of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView right;

  private ItemJingzhengNoteNodeBinding(
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout rootView,
      @NonNull com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout,
      @NonNull LinearLayout jingzhengContainer, @NonNull TextView jingzhengName,
      @NonNull AppCompatTextView jingzhengTitle, @NonNull View line, @NonNull ImageView right) {
    this.rootView = rootView;
    this.cardExposureLayout = cardExposureLayout;
    this.jingzhengContainer = jingzhengContainer;
    this.jingzhengName = jingzhengName;
    this.jingzhengTitle = jingzhengTitle;
    this.line = line;
    this.right = right;
  }

  @Override
  @NonNull
  public com.galnonia.newsapp.widget.CardExposureVerticalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJingzhengNoteNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root, which the caller must add to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJingzhengNoteNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without the inflater attaching the
    // view.
    View root = inflater.inflate(R.layout.item_jingzheng_note_node, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJingzhengNoteNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a CardExposureVerticalLayout fails here, before any child is checked.
      com.galnonia.newsapp.widget.CardExposureVerticalLayout cardExposureLayout = (com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView;
      // Checked in the order container, name, title, line, right; only the first missing id
      // reaches the message.
      id = R.id.jingzheng_container;
      LinearLayout jingzhengContainer = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengContainer == null) {
        break missingId;
      }

      id = R.id.jingzheng_name;
      TextView jingzhengName = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengName == null) {
        break missingId;
      }

      id = R.id.jingzheng_title;
      // The declared AppCompatTextView type is enforced by the cast on assignment.
      AppCompatTextView jingzhengTitle = ViewBindings.findChildViewById(rootView, id);
      if (jingzhengTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.right;
      // The last check; once it passes, no path remains to the missing-view error.
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root is cast again and passed twice, so both root fields hold one object.
      return new ItemJingzhengNoteNodeBinding((com.galnonia.newsapp.widget.CardExposureVerticalLayout) rootView, cardExposureLayout, jingzhengContainer, jingzhengName, jingzhengTitle, line, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only right produces a message ending in id/right.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
