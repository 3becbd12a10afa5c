/*
 * Opens the comment input dialog for one piece of content and keeps the unsent draft between
 * openings. The constructors and update store the content id, content name, the optional comment
 * being replied to and a hint. show copies these and the last reported draft into intent extras,
 * builds a new dialog fragment from them, and registers this object as its listener so the dialog
 * can hand the draft back through onContentChanged. The consumer reaches a dialog only if
 * setCallback was called before show.
 */
package com.galnonia.newsapp.ui.dialog.input.comment;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.galnonia.newsapp.bean.CommentObject;

import io.reactivex.functions.Consumer;

public class CommentInputLauncher implements CommentInputListener {

    private String contId;
    private String contName;
    private CommentObject comment;
    private String hint;
    private String content;

    private Consumer<CommentObject> commentConsumer;

    public CommentInputLauncher(String contId, String contName, CommentObject comment) {
        this(contId, contName, comment, "");
    }


    /**
     * Leaves the stored draft untouched, so a draft typed for the previous target is offered again
     * at the next show.
     */
    public void update(String contId, String contName, CommentObject comment) {
        update(contId, contName, comment, "");
    }

    public void update(String contId, String contName, CommentObject comment, String hint) {
        this.contId = contId;
        this.contName = contName;
        this.comment = comment;
        this.hint = hint;
    }

    public CommentInputLauncher(String contId, String contName, CommentObject comment, String hint) {
        this.hint = hint;
        this.contId = contId;
        this.contName = contName;
        this.comment = comment;
    }

    public void show(FragmentManager manager) {
        Intent intent = new Intent();
        intent.putExtra("key_cont_id", contId);
        intent.putExtra("key_cont_name", contName);
        intent.putExtra("key_comment", comment);
        intent.putExtra("key_hint", hint);
        intent.putExtra("key_content", content);//恢复退出前的留存内容
        CommentInputPyqFragment fragment = CommentInputPyqFragment.newInstance(intent);
        fragment.setInputListener(this);
        fragment.setCommentConsumer(commentConsumer);
        fragment.show(manager, CommentInputPyqFragment.class.getSimpleName());
    }

    @Override
    public void onContentChanged(String content) {
        this.content = content;
    }

    public void setCallback(Consumer<CommentObject> commentConsumer) {
        this.commentConsumer = commentConsumer;
    }
}
