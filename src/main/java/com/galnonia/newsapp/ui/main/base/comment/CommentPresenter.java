/*
 * Declares how comment bodies are added, appended, replaced and counted, plus a helper that
 * supplies a default index for addComment.
 */
package com.galnonia.newsapp.ui.main.base.comment;

import com.galnonia.newsapp.body.CommentBody;

import java.util.ArrayList;

import androidx.annotation.Nullable;

public interface CommentPresenter {

    void addComment(@Nullable CommentBody comment, int index);

    void appendComments(@Nullable ArrayList<CommentBody> comments, boolean isLoadMore);

    void replaceComments(@Nullable ArrayList<CommentBody> comments, boolean needRefresh);

    int getCommentCount();

    final class CommentPresenterDefaults {

        /**
         * Bit 2 of mask marks index as omitted and sets it to -1, so mask 2 with index 5 calls
         * addComment(body, -1). A non-null marker is refused with UnsupportedOperationException.
         */
        public static /* synthetic */ void addComment$default(
                CommentPresenter CommentPresenter, CommentBody commentBody, int index,
                int mask, Object marker
        ) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addComment");
            }
            if ((mask & 2) != 0) {
                index = -1;
            }
            CommentPresenter.addComment(commentBody, index);
        }
    }
}
