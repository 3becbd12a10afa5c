/*
 * Shows one stock index at a time in a single TextView, driven by two self-reposting Runnables on
 * one main-thread Handler. mFetch posts a Volley request for the index list and runs again every
 * minute. mFlip moves to the next index every three seconds with a short slide-up animation. Both
 * tasks keep running until stopAutoGetData removes them.
 */
package com.galnonia.newsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeStockDataBean;
import com.galnonia.newsapp.model.newshomemodel.NewsHomeStockIndexBean;
import com.galnonia.newsapp.net.JsonObjectRequest;
import com.galnonia.newsapp.util.VolleyUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock index line of the news home page: the indexes roll up one after another, and while
 * auto get data runs their quotes are fetched again every minute.
 */
public class UpDownAnimationLayout extends LinearLayout {
    private static final String URL = "https://xcx.quotes.example/a/hq/getStockIndex";
    private static final long FLIP_MS = 3000;
    private static final long FETCH_MS = 60000;

    private final TextView mLine;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<NewsHomeStockIndexBean> mIndexes = new ArrayList<>();
    private int mShown;

    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            // Until the first response fills the list, each tick only reschedules. With 4 indexes
            // and index 3 shown, the next is (3+1) % 4 = 0.
            if (!mIndexes.isEmpty()) {
                show((mShown + 1) % mIndexes.size());
                // Slides the line up from one line-height below over 300 ms, so the new text seems
                // to roll into place.
                TranslateAnimation up = new TranslateAnimation(0, 0, mLine.getHeight(), 0);
                up.setDuration(300);
                mLine.startAnimation(up);
            }
            mHandler.postDelayed(this, FLIP_MS);
        }
    };

    private final Runnable mFetch = new Runnable() {
        @Override
        public void run() {
            VolleyUtil.getQueue().add(new JsonObjectRequest(Request.Method.POST, URL, null, response -> {
                JSONObject data = response.optJSONObject("data");
                // Parses the "data" object when the response wraps the list in one, otherwise the
                // whole response.
                NewsHomeStockDataBean bean = new Gson().fromJson((data != null ? data : response).toString(), NewsHomeStockDataBean.class);
                // A missing or empty list keeps the previous indexes on screen.
                if (bean.getStockIndex() != null && !bean.getStockIndex().isEmpty()) {
                    mIndexes = bean.getStockIndex();
                    // Clamps the shown index to the new list. If the list shrinks from 5 to 3
                    // while index 4 is shown, index 2 is shown instead.
                    show(Math.min(mShown, mIndexes.size() - 1));
                }
            }, error -> { }, true));
            // The next fetch is scheduled at once rather than after the reply, so errors and slow
            // replies do not stop the one-minute cycle.
            mHandler.postDelayed(this, FETCH_MS);
        }
    };

    public UpDownAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLine = new TextView(context);
        mLine.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mLine.setPadding(pad, pad, pad, pad);
        addView(mLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void show(int index) {
        mShown = index;
        NewsHomeStockIndexBean stock = mIndexes.get(index);
        String change = stock.getZde() == null ? "" : stock.getZde();
        mLine.setText(stock.getName() + "  " + stock.getZxj() + "  " + change + "  " + stock.getZdf());
        // A change starting with a minus sign is shown in green; anything else, including an empty
        // change, is shown in red.
        mLine.setTextColor(change.startsWith("-") ? Color.rgb(0x1A, 0x9E, 0x3C) : Color.rgb(0xD6, 0x33, 0x2F));
    }

    public void startAutoGetData() {
        // Removing first keeps repeated start calls from running two copies of each task.
        stopAutoGetData();
        // The first fetch runs at once, and the first flip waits a full period.
        mHandler.post(mFetch);
        mHandler.postDelayed(mFlip, FLIP_MS);
    }

    public void stopAutoGetData() {
        mHandler.removeCallbacks(mFetch);
        mHandler.removeCallbacks(mFlip);
    }
}
