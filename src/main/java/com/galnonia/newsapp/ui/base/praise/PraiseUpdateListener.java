/*
 * Callback that receives a praised id, its new count and the sender's layout type.
 */
package com.galnonia.newsapp.ui.base.praise;

public interface PraiseUpdateListener {
    void onPraiseUpdated(String newsId, String praiseNum, final int layoutType);
}
