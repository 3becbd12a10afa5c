/*
 * Binds the item_norm_relate_common_mixture_card_view layout, whose LinearLayout root contains six
 * required children. bind looks each one up by id in a fixed order and throws NullPointerException
 * on the first one missing. A returned binding therefore always carries all six views.
 * mountRightLine and oneLine are typed as plain View, so their layout may use any view class for
 * them, while the other four must match their declared widget types.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemNormRelateCommonMixtureCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final View mountRightLine;

  @NonNull
  public final TextView mountTitle;

  @NonNull
  public final View oneLine;

  @NonNull
  public final LinearLayout oneMount;

  private ItemNormRelateCommonMixtureCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull FrameLayout itemLayout,
      @NonNull View mountRightLine, @NonNull TextView mountTitle, @NonNull View oneLine,
      @NonNull LinearLayout oneMount) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.itemLayout = itemLayout;
    this.mountRightLine = mountRightLine;
    this.mountTitle = mountTitle;
    this.oneLine = oneLine;
    this.oneMount = oneMount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormRelateCommonMixtureCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormRelateCommonMixtureCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. When attachToParent is true, the
    // view is attached via addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_norm_relate_common_mixture_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormRelateCommonMixtureCardViewBinding bind(@NonNull View rootView) {
    // Lookups run in field order: card_layout, item_layout, mount_right_line, mount_title,
    // one_line, one_mount. If both card_layout and one_line are missing, only card_layout is
    // reported, because the first throw ends the method.
    LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.card_layout);
    if (cardLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.card_layout))));
    }

    // A view found under this id that is not a FrameLayout fails on assignment with
    // ClassCastException instead of reaching the null check.
    FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.item_layout);
    if (itemLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.item_layout))));
    }

    // Typed as View, so this check only tests for presence; no widget type is required.
    View mountRightLine = ViewBindings.findChildViewById(rootView, R.id.mount_right_line);
    if (mountRightLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.mount_right_line))));
    }

    TextView mountTitle = ViewBindings.findChildViewById(rootView, R.id.mount_title);
    if (mountTitle == null) {
      // The message uses getResourceName, giving the qualified form, for example "Missing required
      // view with ID: <package>:id/mount_title".
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.mount_title))));
    }

    // Like mountRightLine, this is a plain View, so only its existence is enforced.
    View oneLine = ViewBindings.findChildViewById(rootView, R.id.one_line);
    if (oneLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.one_line))));
    }

    LinearLayout oneMount = ViewBindings.findChildViewById(rootView, R.id.one_mount);
    if (oneMount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.one_mount))));
    }

    // The root is cast to LinearLayout only after all six lookups succeed, so a missing child is
    // reported ahead of a wrong root type.
    return new ItemNormRelateCommonMixtureCardViewBinding((LinearLayout) rootView, cardLayout,
        itemLayout, mountRightLine, mountTitle, oneLine, oneMount);
  }
}
