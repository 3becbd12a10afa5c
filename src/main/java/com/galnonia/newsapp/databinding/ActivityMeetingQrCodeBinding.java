/*
 * Wraps the views of the meeting QR code layout in typed fields so callers skip repeated
 * findViewById calls. inflate builds the tree from R.layout.activity_meeting_qr_code and passes
 * its root to bind. bind looks up each required child in a fixed order and hands the included
 * title bar to its own binding class. It then either returns a filled instance or throws, naming
 * the first id it could not find. An instance holds nothing beyond the references captured when it
 * is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityMeetingQrCodeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReloadQr;

  @NonNull
  public final LinearLayout llMeetingSuccess;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  /**
   * Holds the included title bar's own binding rather than a View, so its inner views are reached
   * through that object's fields.
   */
  @NonNull
  public final LayoutTopBarByStrdBinding titleBarFromStrd;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final TextView tvMeetingOrganization;

  @NonNull
  public final TextView tvMeetingTime;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvTime;

  private ActivityMeetingQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReloadQr, @NonNull LinearLayout llMeetingSuccess,
      @NonNull LinearLayout llQrCode, @NonNull ImageView qrCode,
      @NonNull StateSwitchLayout stateSwitchLayout, @NonNull LayoutTopBarByStrdBinding titleBarFromStrd,
      @NonNull AppCompatTextView tvDownload, @NonNull TextView tvMeetingOrganization,
      @NonNull TextView tvMeetingTime, @NonNull TextView tvMeetingTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnReloadQr = btnReloadQr;
    this.llMeetingSuccess = llMeetingSuccess;
    this.llQrCode = llQrCode;
    this.qrCode = qrCode;
    this.stateSwitchLayout = stateSwitchLayout;
    this.titleBarFromStrd = titleBarFromStrd;
    this.tvDownload = tvDownload;
    this.tvMeetingOrganization = tvMeetingOrganization;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays unattached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root instead of the parent; a
    // given parent only supplies LayoutParams. Attaching is done by hand afterwards, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and each break skips the rest. If both qrCode and tvTime are
    // missing, only qrCode, the earlier one, is reported.
    missingId: {
      id = R.id.btnReloadQr;
      TextView btnReloadQr = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadQr == null) {
        break missingId;
      }

      id = R.id.llMeetingSuccess;
      LinearLayout llMeetingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingSuccess == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.stateSwitchLayout;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.titleBarFromStrd;
      View titleBarFromStrd = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFromStrd == null) {
        break missingId;
      }
      // This lookup only proves the include is present; resolving the views inside it is left to
      // the title bar binding's bind.
      LayoutTopBarByStrdBinding binding_titleBarFromStrd = LayoutTopBarByStrdBinding.bind(titleBarFromStrd);

      id = R.id.tvDownload;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvMeetingOrganization;
      TextView tvMeetingOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingOrganization == null) {
        break missingId;
      }

      id = R.id.tvMeetingTime;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tvMeetingTitle;
      TextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type fails the cast even
      // after every lookup passes.
      return new ActivityMeetingQrCodeBinding((ConstraintLayout) rootView, btnReloadQr,
          llMeetingSuccess, llQrCode, qrCode, stateSwitchLayout, binding_titleBarFromStrd,
          tvDownload, tvMeetingOrganization, tvMeetingTime, tvMeetingTitle, tvTime);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
