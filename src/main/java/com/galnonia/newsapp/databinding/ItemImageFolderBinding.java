/*
 * Binds the layout R.layout.y4, a LinearLayout root with two TextViews and two ImageViews found
 * under O5, P5, Q5 and R5. Both inflate overloads end in bind, and bind can also wrap a root built
 * elsewhere. Lookups run in that fixed order and stop at the first view not found, which is then
 * named in a NullPointerException. Otherwise all four children and the root are stored in final
 * fields.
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

public final class ItemImageFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iifCount;

  @NonNull
  public final ImageView iifImage;

  @NonNull
  public final TextView iifName;

  @NonNull
  public final ImageView iifSelected;

  private ItemImageFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView iifCount,
      @NonNull ImageView iifImage, @NonNull TextView iifName, @NonNull ImageView iifSelected) {
    this.rootView = rootView;
    this.iifCount = iifCount;
    this.iifImage = iifImage;
    this.iifName = iifName;
    this.iifSelected = iifSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the LinearLayout for bind. Attaching afterwards means
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.y4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFolderBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned just before each lookup, a failure report names only the first
    // missing view. For example, with Q5 and R5 both absent, the message carries Q5's resource
    // name and R5 is never checked.
    missingId: {
      id = R.id.O5;
      TextView iifCount = ViewBindings.findChildViewById(rootView, id);
      if (iifCount == null) {
        break missingId;
      }

      id = R.id.P5;
      ImageView iifImage = ViewBindings.findChildViewById(rootView, id);
      if (iifImage == null) {
        break missingId;
      }

      id = R.id.Q5;
      TextView iifName = ViewBindings.findChildViewById(rootView, id);
      if (iifName == null) {
        break missingId;
      }

      id = R.id.R5;
      ImageView iifSelected = ViewBindings.findChildViewById(rootView, id);
      if (iifSelected == null) {
        break missingId;
      }

      return new ItemImageFolderBinding((LinearLayout) rootView, iifCount, iifImage, iifName,
          iifSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
