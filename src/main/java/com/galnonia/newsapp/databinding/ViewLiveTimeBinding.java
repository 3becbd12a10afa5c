/*
 * Binds the live time layout by inflating it straight into a parent the caller supplies and then
 * reading the children from that parent. There is no detached inflate here: the parent is required
 * and becomes the binding's root. The date container and both text views are searched among the
 * parent's descendants, which can include views the parent already held. bind throws with the
 * first missing id, checking in the order layout_date, lh_date, lh_time.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;

public final class ViewLiveTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView lhDate;

  @NonNull
  public final TextView lhTime;

  private ViewLiveTimeBinding(@NonNull View rootView, @NonNull LinearLayout layoutDate,
      @NonNull TextView lhDate, @NonNull TextView lhTime) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.lhDate = lhDate;
    this.lhTime = lhTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument. This check fails early with a message
    // naming parent rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. No addView call follows,
    // and the returned view is not needed.
    inflater.inflate(R.layout.view_live_time, parent);
    // bind receives the parent, not the inflated content, so getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.lh_date;
      TextView lhDate = ViewBindings.findChildViewById(rootView, id);
      if (lhDate == null) {
        break missingId;
      }

      id = R.id.lh_time;
      TextView lhTime = ViewBindings.findChildViewById(rootView, id);
      if (lhTime == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any ViewGroup containing the three children
      // can serve as the root.
      return new ViewLiveTimeBinding(rootView, layoutDate, lhDate, lhTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
