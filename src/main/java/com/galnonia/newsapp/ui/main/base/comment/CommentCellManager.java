/*
 * Owns the list of comment cells an adapter shows and the start offset applied to it. Building and
 * editing go through CommentCellUtils. currentIndex holds the adapter index where the newest
 * comments begin. It is updated when cells are built, or when a first comment replaces the
 * no-comment cell.
 */
package com.galnonia.newsapp.ui.main.base.comment;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.parse.CommentCell;

import java.util.ArrayList;

public class CommentCellManager {
    ArrayList<CommentCell> cells;
    int startIndex;//开始的index
    int currentIndex;

    public CommentCellManager(CommentList comment, int startIndex) {
        this.startIndex = startIndex;
        currentIndex = startIndex;
        loadCells(comment);
    }

    public void loadCells(CommentList comment) {
        cells = new ArrayList<>();
        // Each load creates a new list, so a reference obtained earlier from getCells() keeps the
        // old cells.
        currentIndex = CommentCellUtils.initCells(comment, cells, startIndex);
    }

    public void insertComment(CommentObject comment) {
        int news_start = CommentCellUtils.insertCommentCell(comment, cells, startIndex);
        // -1 means the comment went under the existing newest title or was not placed, so
        // currentIndex stays.
        if (news_start != -1) {
            currentIndex = news_start;
        }
    }


    public void addComment(CommentObject comment) {
        insertComment(comment);
    }

    public void fillCells(CommentList comment) {
        CommentCellUtils.fillCells(comment, cells);
    }

    public ArrayList<CommentCell> getCells() {
        return cells;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Both indexes are reset before loading so that initCells counts from the new start.
     */
    public void reloadCells(CommentList commentList, int startIndex) {
        this.startIndex = startIndex;
        this.currentIndex = startIndex;
        loadCells(commentList);
    }

    public void appendCells(CommentList commentList) {
        fillCells(commentList);
    }
}
