/*
 * Gives typed access to the image, text, list, PDF and state-switch views of
 * R.layout.activity_monthly_pdf. inflate builds the tree and passes its root to bind, which
 * resolves every id in a fixed order. bind either constructs the binding or throws with the name
 * of the first id that is missing. Callers then use the public fields and getRoot. The instance
 * keeps only the references it was built with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMonthlyPdfBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout container;

  /**
   * Declared as a plain View, so a view of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * A second StateSwitchLayout with its own id, distinct from the stateSwitchLayout field. The two
   * refer to different views and must not be swapped.
   */
  @NonNull
  public final StateSwitchLayout loadingStateSwitchLayout;

  /**
   * A ConstraintLayout Group is itself a View, so it is looked up and required like the visible
   * children.
   */
  @NonNull
  public final Group mGroup;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only once all lookups have succeeded, so no view field is ever null.
   */
  private ActivityMonthlyPdfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout container, @NonNull View line, @NonNull View line2,
      @NonNull StateSwitchLayout loadingStateSwitchLayout, @NonNull Group mGroup,
      @NonNull ImageView menu, @NonNull PDFView pdfView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateSwitchLayout stateSwitchLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.line = line;
    this.line2 = line2;
    this.loadingStateSwitchLayout = loadingStateSwitchLayout;
    this.mGroup = mGroup;
    this.menu = menu;
    this.pdfView = pdfView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateSwitchLayout = stateSwitchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container LayoutParams and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root so bind can search it; a given parent only
    // lends LayoutParams. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_monthly_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks follow field order. With both pdfView and title absent, the exception names pdfView,
    // because its break comes first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loadingStateSwitchLayout;
      StateSwitchLayout loadingStateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.mGroup;
      Group mGroup = ViewBindings.findChildViewById(rootView, id);
      if (mGroup == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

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

      // The snake_case id differs from the field name; a lookup by R.id.stateSwitchLayout
      // would find a different view or none.
      id = R.id.state_switch_layout;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type makes this cast throw.
      return new ActivityMonthlyPdfBinding((ConstraintLayout) rootView, back, container, line,
          line2, loadingStateSwitchLayout, mGroup, menu, pdfView, recyclerView, smartRefreshLayout,
          stateSwitchLayout, title);
    }
    // id still holds the lookup that broke out; getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
