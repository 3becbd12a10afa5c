/*
 * Binds the view tree inflated from R.layout.Z2, which has a LinearLayout root, to an object
 * holding its single required TextView. inflate builds the tree and passes it to bind, which
 * throws unless a view with R.id.n4 is present.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemCard107NegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followNum;

  /**
   * The constructor is private, so bind is the only way to get an instance, and followNum is never
   * null.
   */
  private ItemCard107NegBinding(@NonNull LinearLayout rootView, @NonNull TextView followNum) {
    this.rootView = rootView;
    this.followNum = followNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard107NegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard107NegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that layout params still come from parent. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.Z2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard107NegBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.n4;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed to bind is not a LinearLayout.
      return new ItemCard107NegBinding((LinearLayout) rootView, followNum);
    }
    // This is reached only when the R.id.n4 lookup returned null. The message is the fixed prefix
    // followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
