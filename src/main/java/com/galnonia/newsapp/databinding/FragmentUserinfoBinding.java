/*
 * Binds a layout with a LinearLayout root to seven child views: two LinearLayouts, three
 * TextViews, a Material ShapeableImageView and a ShapeImageView. Both inflate overloads hand the
 * inflated root to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws, naming the first ID that failed. All fields
 * are final, so a binding keeps pointing at the same views for its whole life.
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

import cn.bratetia.android.widget.shape.view.ShapeImageView;

import com.galnonia.newsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvSex;

  /**
   * userHeadPic and userUpdateHead use two different image view classes. If the layout declares
   * the other class at either ID, the assignment in bind fails with ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final ShapeableImageView userHeadPic;

  @NonNull
  public final LinearLayout userNickName;

  @NonNull
  public final TextView userNickNameText;

  @NonNull
  public final TextView userSname;

  @NonNull
  public final ShapeImageView userUpdateHead;

  private FragmentUserinfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSex,
      @NonNull TextView tvSex, @NonNull ShapeableImageView userHeadPic,
      @NonNull LinearLayout userNickName, @NonNull TextView userNickNameText,
      @NonNull TextView userSname, @NonNull ShapeImageView userUpdateHead) {
    this.rootView = rootView;
    this.llSex = llSex;
    this.tvSex = tvSex;
    this.userHeadPic = userHeadPic;
    this.userNickName = userNickName;
    this.userNickNameText = userNickNameText;
    this.userSname = userSname;
    this.userUpdateHead = userUpdateHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the inflater returns the layout's own root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in declaration order. For example, if O9 and uj resolve but mk does not, the
    // block exits with id equal to R.id.mk, and the later checks never run.
    missingId: {
      id = R.id.O9;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.uj;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.mk;
      ShapeableImageView userHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (userHeadPic == null) {
        break missingId;
      }

      id = R.id.sk;
      LinearLayout userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.tk;
      TextView userNickNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameText == null) {
        break missingId;
      }

      id = R.id.xk;
      TextView userSname = ViewBindings.findChildViewById(rootView, id);
      if (userSname == null) {
        break missingId;
      }

      id = R.id.yk;
      ShapeImageView userUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (userUpdateHead == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, which is what lets every
      // field be annotated NonNull.
      return new FragmentUserinfoBinding((LinearLayout) rootView, llSex, tvSex, userHeadPic,
          userNickName, userNickNameText, userSname, userUpdateHead);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
