package com.galnonia.newsapp.module.newspaper.anotherRecyclerView;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The stretch space above (or below) a springy list: as tall as the list is pulled past its end.
 * Its base height is how far it may stretch before it springs back from there.
 */
public class RecyclerViewHeader extends LinearLayout {
    private int mBaseHeight;
    private int mState;

    public RecyclerViewHeader(Context context) {
        super(context);
        setVisibleHeight(0);
    }

    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    public void setBaseHeightDp(int dp) {
        mBaseHeight = (int) (dp * getResources().getDisplayMetrics().density);
    }

    /** 0 at rest, 1 while pulled. */
    public void setState(int state) {
        mState = state;
    }

    public void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    /** The height it springs back to when released further out. */
    public int getRealityHeight() {
        return mBaseHeight;
    }
}
