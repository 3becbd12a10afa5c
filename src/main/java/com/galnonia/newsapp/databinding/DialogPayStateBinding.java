/*
 * Binds the dialog_pay_state layout to a holder of its DialogGrayFragment root and eight child
 * views: button1, button2, button_line, container, img_pay_state and the texts txt_pay_message,
 * txt_pay_money and txt_pay_state. inflate builds the tree and passes the root to bind. bind
 * resolves the children in that order and hands them to the private constructor. The first lookup
 * that finds nothing stops binding with a NullPointerException naming that id, so every field of a
 * returned binding is non-null.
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
import com.galnonia.newsapp.widget.gray.DialogGrayFragment;

public final class DialogPayStateBinding implements ViewBinding {
  @NonNull
  private final DialogGrayFragment rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  /**
   * Typed as plain View, so the view with this id may be of any class without failing a cast in
   * bind.
   */
  @NonNull
  public final View buttonLine;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgPayState;

  @NonNull
  public final TextView txtPayMessage;

  @NonNull
  public final TextView txtPayMoney;

  @NonNull
  public final TextView txtPayState;

  /**
   * Private so instances come only from bind, after every lookup succeeded.
   */
  private DialogPayStateBinding(@NonNull DialogGrayFragment rootView, @NonNull TextView button1,
      @NonNull TextView button2, @NonNull View buttonLine, @NonNull LinearLayout container,
      @NonNull ImageView imgPayState, @NonNull TextView txtPayMessage,
      @NonNull TextView txtPayMoney, @NonNull TextView txtPayState) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLine = buttonLine;
    this.container = container;
    this.imgPayState = imgPayState;
    this.txtPayMessage = txtPayMessage;
    this.txtPayMoney = txtPayMoney;
    this.txtPayState = txtPayState;
  }

  @Override
  @NonNull
  public DialogGrayFragment getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout root rather than parent. parent still
    // supplies layout parameters, and attaching by hand needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view is reported. With txt_pay_money and txt_pay_state both absent, the
   * message names txt_pay_money, because it is looked up first.
   */
  @NonNull
  public static DialogPayStateBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_line;
      View buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_pay_state;
      ImageView imgPayState = ViewBindings.findChildViewById(rootView, id);
      if (imgPayState == null) {
        break missingId;
      }

      id = R.id.txt_pay_message;
      TextView txtPayMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPayMessage == null) {
        break missingId;
      }

      id = R.id.txt_pay_money;
      TextView txtPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtPayMoney == null) {
        break missingId;
      }

      id = R.id.txt_pay_state;
      TextView txtPayState = ViewBindings.findChildViewById(rootView, id);
      if (txtPayState == null) {
        break missingId;
      }

      // Only reached when all eight views exist; the cast of the root to DialogGrayFragment can
      // still throw ClassCastException.
      return new DialogPayStateBinding((DialogGrayFragment) rootView, button1, button2, buttonLine,
          container, imgPayState, txtPayMessage, txtPayMoney, txtPayState);
    }
    // getResourceName expands the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
