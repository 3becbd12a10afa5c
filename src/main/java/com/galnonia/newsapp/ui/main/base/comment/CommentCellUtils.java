/*
 * Builds and edits a flat list of typed comment cells: 100 reserved slot, 101 hot title, 102
 * newest title, 105 comment, 106 no comments. Returned indexes add start_index to a list position
 * so they point at adapter rows.
 */
package com.galnonia.newsapp.ui.main.base.comment;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.parse.CommentCell;

import java.util.ArrayList;

public class CommentCellUtils {

    /**
     * Builds the reserved slot (100), the hot comments under their title (101), then the newest
     * under theirs (102), or the no-comment cell (106). Returns the adapter index of the first
     * newest comment, where insertCommentCell puts a new one.
     */
    public static int initCells(CommentList comment, ArrayList<CommentCell> cells, int start_index) {
        cells.add(new CommentCell(100));
        ArrayList<CommentObject> hotList = comment.getData() == null ? null : comment.getData().getHotCommentList();
        if (hotList != null && hotList.size() > 0) {
            cells.add(new CommentCell(101));
            for (CommentObject cmp : hotList) {
                CommentCell cell = new CommentCell(105);
                cell.setCommentObject(cmp);
                cells.add(cell);
            }
        }
        if (comment.getData() == null || comment.getData().getCommentList() == null
                || comment.getData().getCommentList().isEmpty()) {
            cells.add(new CommentCell(106));
            // Example: start 0 with two hot comments gives 100,101,105,105,106. That returns 0+5-1
            // = 4, the no-comment cell's index.
            return start_index + cells.size() - 1;
        }
        cells.add(new CommentCell(102));
        // Example: start 0 with no hot comments gives 100,102, so newStart is 2, where the first
        // newest comment lands.
        int newStart = start_index + cells.size();
        fillCells(comment, cells);
        return newStart;
    }

    public static void fillCells(CommentList comment, ArrayList<CommentCell> cells) {
        // getData() must be non-null here, because unlike initCells this method does not check it.
        ArrayList<CommentObject> commentList = comment.getData().getCommentList();
        if (commentList != null && commentList.size() > 0) {
            for (CommentObject cmp : commentList) {
                // The praised flag is cleared on each comment as it is added.
                cmp.setPraised(false);
                CommentCell cell = new CommentCell(105); //评论内容
                cell.setCommentObject(cmp);
                cells.add(cell);
            }
        }
    }

    public static int insertCommentCell(CommentObject comment, ArrayList<CommentCell> cells, int start_index) {
        if (comment == null) return -1;
        comment.setPraised(false);
        int desIndex = -1;
        // Finds the newest title, because a new comment goes right after it, at the top of the
        // newest list.
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getType() == 102) {
                desIndex = i;
                break;
            }
        }
        if (desIndex != -1) {
            CommentCell cell = new CommentCell(105);
            cell.setCommentObject(comment);
            cells.add(desIndex + 1, cell);
            // -1 tells the caller that the newest-start index is unchanged.
            return -1;
        } else {
            if (cells.size() == 2) { //第二个单元格换成标题和评论
                cells.remove(1);
                // A two-cell list from initCells is 100 then 106. With start 0, removing the 106
                // leaves one cell, so desIndex = 0+(1+1) = 2, the new comment's index.
                desIndex = start_index + (cells.size() + 1);
                CommentCell cellTitle = new CommentCell(102);
                cells.add(cellTitle);
                CommentCell cell = new CommentCell(105);
                cell.setCommentObject(comment);
                cells.add(cell);
                return desIndex;
            }
            // Otherwise, for example with hot comments but no newest title, the comment is not
            // added.
            return -1;
        }
    }
}
