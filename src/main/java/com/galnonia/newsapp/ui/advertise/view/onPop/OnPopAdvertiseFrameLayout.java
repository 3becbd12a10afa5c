/*
 * Overlay container that inflates a layout holding an ad web view and a close icon, loads an ad
 * into the web view, and tears both down when closed. Every constructor runs init, which binds the
 * child views, so the fields are set before showCloseIcon, load or closeView can be called.
 * Closing removes the view from its parent, then stops and destroys the web view, so the instance
 * can't be reused for another ad.
 */
package com.galnonia.newsapp.ui.advertise.view.onPop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseActivity;
import com.galnonia.newsapp.bean.AdInfo;
import com.gyf.immersionbar.ImmersionBar;

import cn.bratetia.android.util.ActivityUtils;

import java.util.Objects;

public class OnPopAdvertiseFrameLayout extends FrameLayout {

  /**
   * Set by bindView during construction; it stays null if the inflated layout lacks the matching
   * id.
   */
  public OnPopAdvertiseWebView webView;
  public ImageView close;

  public OnPopAdvertiseFrameLayout(@NonNull Context context) {
    super(context);
    init();
  }

  public OnPopAdvertiseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public OnPopAdvertiseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public void showCloseIcon() {
    // The icon's default visibility comes from the inflated layout, and this only ever makes it
    // visible.
    close.setVisibility(View.VISIBLE);
  }

  private void init() {
    inflate(getContext(), R.layout.j7, this);
    bindView(this);

    webView.setBackgroundColor(Color.TRANSPARENT);
    BaseActivity activity = ActivityUtils.getActivity(getContext());
    // The context must resolve to a BaseActivity. Otherwise construction fails with a
    // NullPointerException before ImmersionBar.setTitleBar is applied to the close icon.
    Objects.requireNonNull(activity);
    ImmersionBar.setTitleBar(activity, close);
    close.setOnClickListener(v -> {
      closeSelf();
    });
  }

  public void closeView() {
    closeSelf();
  }

  private void closeSelf() {
    // Detaching comes first, so the overlay leaves the screen before the web view is shut down.
    ViewParent parent = getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(this);
    }
    // 取消webView加载并且销毁
    webView.stopLoading();
    // Loading stops and JavaScript is switched off before destroy, so page scripts stop running
    // once the overlay is gone.
    webView.getSettings().setJavaScriptEnabled(false);
    webView.clearHistory();
    webView.clearView();
    webView.removeAllViews();
    webView.destroy();

  }

  public void bindView(View root) {
    webView = root.findViewById(R.id.Sl);
    close = root.findViewById(R.id.J1);
  }

  public void load(AdInfo adInfo) {
    webView.load(adInfo);
  }
}
