/*
 * Describes one cell by an int type, an optional comment, a share index and optional node info. It
 * gives the cell equality, a hash that matches it and a field-by-field clone.
 */
package com.galnonia.newsapp.bean.parse;

import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.NodeObject;

public class CommentCell implements Cloneable{
    private int type;
    private CommentObject commentObject;
    /**
     * Starts at -1 and keeps that value until setShareIndex stores another.
     */
    private int shareIndex = -1;
    private NodeObject wonderfulCommentsNodeInfo;

    public CommentCell(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CommentCell)) return false;
        CommentCell that = (CommentCell) obj;
        if (getType() != that.getType()) return false;
        // This is a reference comparison, so it needs the same CommentObject instance. Two cells
        // built from equal but separate comment objects are not equal.
        if (getCommentObject() != that.getCommentObject()) return false;
        if (getShareIndex() != that.getShareIndex()) return false;
        return getWonderfulCommentsNodeInfo() != null ? getWonderfulCommentsNodeInfo().equals(that.getWonderfulCommentsNodeInfo()) : that.getWonderfulCommentsNodeInfo() == null;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with the usual multiply-by-31 pattern, and a null object adds 0. For
        // example, a cell of type 2 with no objects and index -1 gives 2, then 62, then 1921, then
        // 59551.
        int result = getType();
        result = 31 * result + (getCommentObject() != null ? getCommentObject().hashCode() : 0);
        result = 31 * result + getShareIndex();
        result = 31 * result + (getWonderfulCommentsNodeInfo() != null ? getWonderfulCommentsNodeInfo().hashCode() : 0);
        return result;
    }

    @Override
    public CommentCell clone() {
        CommentCell cell = null;
        try {
            // Object.clone copies field values, so the copy shares the same comment and node
            // objects with the original. If cloning is refused, the trace is printed and null is
            // returned.
            cell = (CommentCell) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cell;
    }

    public CommentObject getCommentObject() {
        return commentObject;
    }

    public int getShareIndex() {
        return shareIndex;
    }

    public int getType() {
        return type;
    }

    public NodeObject getWonderfulCommentsNodeInfo() {
        return wonderfulCommentsNodeInfo;
    }

    public void setCommentObject(CommentObject commentObject) {
        this.commentObject = commentObject;
    }

    public void setShareIndex(int shareIndex) {
        this.shareIndex = shareIndex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWonderfulCommentsNodeInfo(NodeObject wonderfulCommentsNodeInfo) {
        this.wonderfulCommentsNodeInfo = wonderfulCommentsNodeInfo;
    }
}
