/*
 * Event describing a comment deletion by cid, list position and deleteName. objectType is set only
 * by the four-argument constructor; the three-argument form leaves it null.
 */
package com.galnonia.newsapp.event;

public class CommentDeleteEvent {
    public int position;
    public String cid;
    public String deleteName;
    public String objectType;

    public CommentDeleteEvent(String cid, int position, String deleteName) {
        this.cid = cid;
        this.position = position;
        this.deleteName = deleteName;
    }

    public CommentDeleteEvent(String cid, String objectType, int position, String deleteName) {
        this.cid = cid;
        this.objectType = objectType;
        this.position = position;
        this.deleteName = deleteName;
    }
}
