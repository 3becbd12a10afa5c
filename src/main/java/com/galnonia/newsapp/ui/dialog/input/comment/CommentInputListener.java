/*
 * Lets the comment dialog pass its current draft text back to whoever opened it.
 */
package com.galnonia.newsapp.ui.dialog.input.comment;

public interface CommentInputListener {
    void onContentChanged(String content);
}
