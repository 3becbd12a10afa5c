/*
 * Base presenter and view contracts for live video screens. The view adds one callback that
 * receives the loaded comment list.
 */
package com.galnonia.newsapp.ui.post.live.video.base;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.CommentList;

public interface LiveVideoContract {


    interface Presenter extends com.galnonia.newsapp.base.Presenter {

    }

    interface View2 extends PageView {
        //评论
        void showComments(CommentList comments);
    }

}
