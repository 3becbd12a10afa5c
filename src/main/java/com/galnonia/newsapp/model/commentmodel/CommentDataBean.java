/*
 * Holds one comment's id, nickname, text and date, each as a String with a getter and a setter.
 */
package com.galnonia.newsapp.model.commentmodel;

/**
 * One comment.
 */
public class CommentDataBean {
    private String id;
    private String nickname;
    private String content;
    /**
     * Kept as the raw string; nothing here parses or formats it.
     */
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
