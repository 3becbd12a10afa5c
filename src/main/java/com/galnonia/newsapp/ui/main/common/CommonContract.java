/*
 * Pairs an empty page-view type with a subscriber that handles favorite, comment-posting,
 * quote-reply paging and deletion events, bracketed by doSubscribe and unSubscribe.
 */
package com.galnonia.newsapp.ui.main.common;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.event.CidsEvent;
import com.galnonia.newsapp.event.CommentCallbackEvent;
import com.galnonia.newsapp.event.CommentResourceEvent;

import loader.LoadCommentsEvent;

public interface CommonContract {
    interface CommonView extends PageView {

    }

    interface EventSubscriber {
        void doSubscribe();

        void unSubscribe();

        void addFavorite(CidsEvent event);

        void postComment(CommentResourceEvent event);

        void loadMoreQuoteComment(LoadCommentsEvent event);

        void removeFavorite(CidsEvent event);

        void deleteComment(CommentCallbackEvent event);
    }
}
