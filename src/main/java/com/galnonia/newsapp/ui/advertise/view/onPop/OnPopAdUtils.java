/*
 * Adds, detects and removes a pop-up ad overlay on the decor view of a BaseActivity.
 * addOnPopAdLayout builds an OnPopAdvertiseFrameLayout, attaches it on top of the activity's views
 * and loads the bean's URL through the click field of an AdInfo. hasOnPopAdLayout and
 * removeOnPopAdLayout scan only the decor view's direct children for that overlay type. Each
 * method returns false for any context that is not a BaseActivity.
 */
package com.galnonia.newsapp.ui.advertise.view.onPop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.base.BaseActivity;
import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.util.ui.UiUtils;

public class OnPopAdUtils {

  public static boolean addOnPopAdLayout(WebView webView, WebOnPopBean onPopBean, boolean showClose) {
    Context context = webView.getContext();
    if (context instanceof BaseActivity) {
      View decorView = ((BaseActivity) context).getWindow().getDecorView();
      RecyclerView recyclerView = UiUtils.findRecyclerView(webView);
      System.out.println("recyclerView check");
      if (recyclerView != null) {
        System.out.println("recyclerView.getScrollState() = " + recyclerView.getScrollState());
      }
      // The overlay is refused while the enclosing RecyclerView is dragging or settling, and false
      // lets the caller try again later. If no RecyclerView is found, the scroll check is skipped.
      if (recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
        return false;
      }
      if (decorView instanceof ViewGroup) {
        // Index -1 in the addView below appends the overlay as the decor view's last child, so it
        // draws above the activity content.
        OnPopAdvertiseFrameLayout adLayout = new OnPopAdvertiseFrameLayout(context);
        if (showClose) {
          adLayout.showCloseIcon();
        }
        ((ViewGroup) decorView).addView(adLayout, -1);

        // Only the click field is filled, and the web view loads that value as its URL.
        AdInfo adInfo = new AdInfo();
        adInfo.setClick(onPopBean.getUrl());
        adLayout.load(adInfo);
        return true;
      }
    }
    return false;
  }

  public static boolean hasOnPopAdLayout(Context context) {
    if (context instanceof BaseActivity) {
      View decorView = ((BaseActivity) context).getWindow().getDecorView();
      if (decorView instanceof ViewGroup) {
        ViewGroup viewGroup = (ViewGroup) decorView;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
          if (viewGroup.getChildAt(i) instanceof OnPopAdvertiseFrameLayout) {
            return true;
          }
        }
        return false;
      }
    }
    return false;
  }

  public static boolean removeOnPopAdLayout(Context context) {
    if (context instanceof BaseActivity) {
      View decorView = ((BaseActivity) context).getWindow().getDecorView();
      if (decorView instanceof ViewGroup) {
        ViewGroup viewGroup = (ViewGroup) decorView;
        int childCount = viewGroup.getChildCount();
        // The loop returns after closing the first overlay it finds, so any other overlay stays in
        // place.
        for (int i = 0; i < childCount; i++) {
          View child = viewGroup.getChildAt(i);
          if (child instanceof OnPopAdvertiseFrameLayout) {
            ((OnPopAdvertiseFrameLayout) child).closeView();
            return true;
          }
        }
        return false;
      }
    }
    return false;
  }
}
