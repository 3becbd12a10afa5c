/*
 * Reuses the web page screen for stock pages: share is always shown, and tapping it shares the
 * "shareUrl" extra with the title plus a fixed suffix.
 */
package com.galnonia.newsapp.module.channel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galnonia.newsapp.common.share.SocialShareActivity;

/**
 * 个股行情相关的显示网页的Activity
 */
public class WapPersonalStockActivity extends LinkTextActivity {

    /**
     * Hides the parent's mShareUrl, so the URL the parent's switch sets for types 1002 and 1003 is
     * not used here.
     */
    protected String mShareUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShare.setVisibility(View.VISIBLE);
        mShareUrl = getIntent().getStringExtra("shareUrl");
        // Replaces the parent's share listener; an empty URL does nothing, no toast appears, and
        // no summary is sent.
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mShareUrl)) {
                    Intent intent = new Intent(mContext, SocialShareActivity.class);
                    // With title "X", the shared title is "X最新行情".
                    String shareTitle = mTitle + "最新行情";
                    intent.putExtra("ShareUrl", mShareUrl);
                    intent.putExtra("Title", shareTitle);
                    intent.putExtra("nid", mNid);
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
