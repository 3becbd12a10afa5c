/*
 * Callback that PostPraiseView calls with the comment object after a successful praise.
 */
package com.galnonia.newsapp.ui.base.praise;

import com.galnonia.newsapp.bean.CommentObject;

public interface PraisedChangeListener {
    void onCommentPraised(CommentObject commentObject);
    void onPraiseDismissed();
}
