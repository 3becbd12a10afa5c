/*
 * Binds nine child views of R.layout.U1 to typed fields. These are three text views, an image, a
 * LinearLayout, a RelativeLayout, two RecyclerViews and a StateSwitchLayout. inflate builds the
 * tree and hands its root to bind. bind resolves the views in field order, stops at the first null
 * lookup and throws with that id's resource name. The private constructor is reached only after
 * all nine lookups succeed, so every field of a returned binding is set.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView fsBack;

  @NonNull
  public final TextView fsOrderTip;

  @NonNull
  public final LinearLayout moreLl;

  /**
   * A second list with its own id, R.id.lb, kept apart from recyclerView so that each can be given
   * its own adapter.
   */
  @NonNull
  public final RecyclerView moreRecyclerView;

  /**
   * Found by R.id.pe, not the R.id.qe used by other list layouts here. The id must match this
   * layout's own XML, since lookups search only below this root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Found by R.id.pg, while the other StateSwitchLayouts in these bindings use R.id.rg.
   */
  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTv,
      @NonNull ImageView fsBack, @NonNull TextView fsOrderTip, @NonNull LinearLayout moreLl,
      @NonNull RecyclerView moreRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView remarkTv, @NonNull RelativeLayout rlToolbar,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.fsBack = fsBack;
    this.fsOrderTip = fsOrderTip;
    this.moreLl = moreLl;
    this.moreRecyclerView = moreRecyclerView;
    this.recyclerView = recyclerView;
    this.remarkTv = remarkTv;
    this.rlToolbar = rlToolbar;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, so bind sees the LinearLayout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.U1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With nine lookups, a failure at the fifth, R.id.lb, means the first four views were found
    // and none after it was tried.
    missingId: {
      id = R.id.e;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.A4;
      ImageView fsBack = ViewBindings.findChildViewById(rootView, id);
      if (fsBack == null) {
        break missingId;
      }

      id = R.id.B4;
      TextView fsOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (fsOrderTip == null) {
        break missingId;
      }

      id = R.id.ib;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.lb;
      RecyclerView moreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      id = R.id.pe;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Be;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.Ve;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.pg;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. moreRecyclerView and recyclerView
      // share a type, so swapping them would still compile but would bind the wrong lists.
      return new FragmentSectionBinding((LinearLayout) rootView, actionTv, fsBack, fsOrderTip,
          moreLl, moreRecyclerView, recyclerView, remarkTv, rlToolbar, stateSwitchLayout);
    }
    // The resource name is looked up only on the failure path, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the fixed prefix followed by the full resource name of the missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
