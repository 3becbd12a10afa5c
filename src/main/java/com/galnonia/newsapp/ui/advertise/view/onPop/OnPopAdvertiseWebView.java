/*
 * Ad web view for the pop-up overlay that first blanks its content, then loads the ad's click URL
 * on a later UI-thread pass. It also swallows long presses.
 */
package com.galnonia.newsapp.ui.advertise.view.onPop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.ui.advertise.view.AdvertiseWebView;

public class OnPopAdvertiseWebView extends AdvertiseWebView {

  public OnPopAdvertiseWebView(Context context) {
    super(context);
  }

  public OnPopAdvertiseWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OnPopAdvertiseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  @Override
  public void load(AdInfo adInfo) {
    // An empty HTML document replaces any previous page at once. The posted runnable then sets
    // mAdInfo and loads the click URL after the current message has finished.
    loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    post(new Runnable() {
      @Override
      public void run() {
        mAdInfo = adInfo;
        loadUrl(adInfo.getClick());
      }
    });

  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setOnLongClickListener(new OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the web view's default long-press behaviour
        // does not run.
        return true;
      }
    });
  }
}
