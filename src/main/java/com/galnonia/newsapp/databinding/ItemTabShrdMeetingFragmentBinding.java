/*
 * Binds a layout whose ConstraintLayout root holds a LottieAnimationView and a ShapeTextView, and
 * both are required. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the two children in order and throws if either is missing, so every field of a returned
 * binding is set.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bratetia.android.widget.shape.view.ShapeTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galnonia.newsapp.R;

public final class ItemTabShrdMeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final ShapeTextView name;

  private ItemTabShrdMeetingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView icon, @NonNull ShapeTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabShrdMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabShrdMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root instead of parent. Attaching happens below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.M5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabShrdMeetingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the ID that was not found. For
    // example, if icon is found but name is not, the exception names the resource name of R.id.wb.
    missingId: {
      id = R.id.G5;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.wb;
      ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemTabShrdMeetingFragmentBinding((ConstraintLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
