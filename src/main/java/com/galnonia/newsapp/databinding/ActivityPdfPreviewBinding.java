/*
 * Binds a preview screen's layout, a LinearLayout with a PDFView, a StateSwitchLayout and a
 * NormalToolbar, to one object with a typed field per view. inflate inflates the layout and passes
 * the root to bind, which checks the three views in that order and throws NullPointerException for
 * the first one absent.
 */
package com.galnonia.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.widget.NormalToolbar;
import com.github.barteksc.pdfviewer.PDFView;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final StateSwitchLayout stateLayout;

  @NonNull
  public final NormalToolbar toolbar;

  private ActivityPdfPreviewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull StateSwitchLayout stateLayout, @NonNull NormalToolbar toolbar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // names the view that was missing.
    missingId: {
      id = R.id.oc;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.og;
      StateSwitchLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.zh;
      NormalToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all three lookups are non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPdfPreviewBinding((LinearLayout) rootView, pdfView, stateLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
