/*
 * Binds the item_pay_money_layout layout, a FrameLayout root that is also exposed as container.
 * Inside it sit a LinearLayout payEdit, an EditText payEditText and a TextView paySelect. bind
 * resolves the three children by id in that order and throws on the first missing one. A returned
 * binding therefore always holds all four views, with container and getRoot giving the same
 * object.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ItemPayMoneyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout payEdit;

  @NonNull
  public final EditText payEditText;

  @NonNull
  public final TextView paySelect;

  private ItemPayMoneyLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout payEdit, @NonNull EditText payEditText, @NonNull TextView paySelect) {
    this.rootView = rootView;
    this.container = container;
    this.payEdit = payEdit;
    this.payEditText = payEditText;
    this.paySelect = paySelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while the view stays detached. addView attaches it only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_pay_money_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMoneyLayoutBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
    // any child lookup.
    FrameLayout container = (FrameLayout) rootView;

    LinearLayout payEdit = ViewBindings.findChildViewById(rootView, R.id.payEdit);
    if (payEdit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.payEdit))));
    }

    // The field is typed EditText, so the view under this id must be an EditText or subclass, or
    // the assignment throws ClassCastException.
    EditText payEditText = ViewBindings.findChildViewById(rootView, R.id.payEditText);
    if (payEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.payEditText))));
    }

    TextView paySelect = ViewBindings.findChildViewById(rootView, R.id.paySelect);
    if (paySelect == null) {
      // The message names the qualified resource, for example "Missing required view with ID:
      // <package>:id/paySelect".
      throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(R.id.paySelect))));
    }

    // The same root object is stored both as rootView and as container.
    return new ItemPayMoneyLayoutBinding((FrameLayout) rootView, container, payEdit, payEditText,
        paySelect);
  }
}
