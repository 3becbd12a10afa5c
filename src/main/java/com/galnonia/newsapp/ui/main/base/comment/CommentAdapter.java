/*
 * Lays out a comment list as typed rows for a RecyclerView. A CommentCellManager builds and holds
 * the row cells. The adapter reports their count and type codes, creates a holder for each code,
 * and binds titles and comment bodies. setData rebuilds the cells from the current startIndex,
 * while appendData adds comments at the end; both refresh every row.
 */
package com.galnonia.newsapp.ui.main.base.comment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.parse.CommentCell;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentContentViewHolder;
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentNoneViewHolder;
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentTitleFakeViewHolder;
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentTitleHotOrNewViewHolder;
import com.galnonia.newsapp.ui.main.base.comment.holder.CommentUnknownViewHolder;

public abstract class CommentAdapter extends RecyclerAdapter<CommentList> {
    /**
     * Offset handed to the cell manager. setStartIndex changes it but only takes effect on the
     * next setData.
     */
    protected int startIndex = 0;
    /**
     * Only the four-argument constructor creates this, so after the one-argument constructor it
     * stays null until assigned.
     */
    public CommentCellManager cells;

    /**
     * Chooses the layout of the no-comment row, and when true it forces startIndex to 0.
     */
    private final boolean onlyComment;

    public CommentAdapter(Context context) {
        super(context);
        this.onlyComment = false;
    }

    /**
     * Example: (context, list, 3, false) builds cells with start index 3, while (context, list, 3,
     * true) uses 0.
     */
    public CommentAdapter(Context context, @NonNull CommentList commentList, int showCommentCount, boolean onlyComment) {
        super(context);
        startIndex = showCommentCount;
        this.onlyComment = onlyComment;
        if (onlyComment) {
            startIndex = 0;
        }
        cells = new CommentCellManager(commentList, startIndex);
    }

    @Override
    public int getItemCount() {
        return cells.getCells().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The code picks the holder in onCreateViewHolder: 100 reserved row, 101 and 102 titles,
        // 105 comment, 106 no comments.
        CommentCell commentCell = cells.getCells().get(position);
        return commentCell.getType();
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder vh, int position) {
        // Reads the cell at position minus the manager's start index. With start index 0 this is
        // the same cell getItemViewType used.
        CommentCell commentCell = cells.getCells().get(position - cells.getStartIndex());
        int type = commentCell.getType();
        switch (type) {
            case 101:
            case 102: // 最新或热门评论(标题)
                CommentTitleHotOrNewViewHolder commentTitleHotOrNewViewHolder = (CommentTitleHotOrNewViewHolder) vh;
                // Both title types get the same string resource.
                commentTitleHotOrNewViewHolder.setTitle(context.getString(com.galnonia.newsapp.R.string.R5));
                break;
            case 105: // 评论内容
                CommentContentViewHolder commentNormalViewHolder = (CommentContentViewHolder) vh;
                commentNormalViewHolder.bind(commentCell);
                break;
        }
    }

    public void setStartIndex(int index) {
        startIndex = index;
    }

    //加载更多，在后边增加
    @Override
    public void appendData(CommentList commentList) {
        // Only type 105 cells for the new page are added after the existing cells, and titles are
        // left as they are.
        cells.appendCells(commentList);
        notifyDataSetChanged();
    }

    @Override
    public void setData(CommentList commentList) {
        // Discards the old cells and rebuilds everything, including the reserved row and the
        // titles.
        cells.reloadCells(commentList, startIndex);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 100: //预留的空间
                return new CommentTitleFakeViewHolder(inflater.inflate(R.layout.Z3, parent, false));
            case 101:
            case 102: // 最新或热门评论(标题)
                return new CommentTitleHotOrNewViewHolder(inflater.inflate(R.layout.c4, parent, false));
            case 105: // 评论内容
                return new CommentContentViewHolder(inflater.inflate(R.layout.W3, parent, false));
            case 106: //没有评论
                // The no-comment row uses a different layout when the adapter shows comments only.
                return new CommentNoneViewHolder(inflater.inflate(onlyComment ? R.layout.X3 : R.layout.Y3, parent, false));
            default:
                // Any unlisted type code falls back to a generic holder rather than failing.
                return new CommentUnknownViewHolder(inflater.inflate(R.layout.g4, parent, false));
        }
    }


}
