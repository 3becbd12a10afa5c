/*
 * Binds R.layout.activity_my_follow: a LinearLayout root with an included head section, a recycler
 * view, a refresh layout and a state-switch layout. inflate builds the tree and passes it to bind.
 * bind resolves the ids in order and wraps the include in its own binding. It returns the instance
 * or throws with the first missing id's name.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included head section's binding rather than a View; its inner views are reached
   * through that object.
   */
  @NonNull
  public final ActivityDefaultHeadBinding activityDefaultHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private ActivityMyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityDefaultHeadBinding activityDefaultHead,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.activityDefaultHead = activityDefaultHead;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; the manual addView then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.activityDefaultHead;
      View activityDefaultHead = ViewBindings.findChildViewById(rootView, id);
      if (activityDefaultHead == null) {
        break missingId;
      }
      // The lookup above only shows the include is present; its inner views are resolved by the
      // head binding's own bind.
      ActivityDefaultHeadBinding binding_activityDefaultHead = ActivityDefaultHeadBinding.bind(activityDefaultHead);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The lookup id is state_switch_layout while the field is stateSwitchLayout, so renaming the
      // id in the layout must be matched here.
      id = R.id.state_switch_layout;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; only reached once all four lookups succeed.
      return new ActivityMyFollowBinding((LinearLayout) rootView, binding_activityDefaultHead,
          recyclerView, smartRefreshLayout, stateSwitchLayout);
    }
    // id still names the lookup that broke out, made readable by getResourceName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
