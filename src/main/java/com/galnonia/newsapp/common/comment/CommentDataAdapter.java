/*
 * Adapts the shared comment list to a RecyclerView and can add a trailing footer row inflated from
 * view_more. Content rows are bound through PersonViewHolder.setData, and the footer row gets no
 * data. The owner flips the public m_isfooterShow flag and then notifies. This adds one to the
 * item count, so the extra last position becomes the footer.
 */
package com.galnonia.newsapp.common.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.commentmodel.CommentDataBean;
import com.galnonia.newsapp.module.comment.FooterViewHolder;
import com.galnonia.newsapp.module.comment.PersonViewHolder;

import java.util.List;

public class CommentDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context m_context;
    private List<CommentDataBean> m_list;

    // 类型
    private final static int TYPE_CONTENT = 0;
    private final static int TYPE_FOOTER = TYPE_CONTENT + 1;

    // 是否显示footer(默认是true)
    public boolean m_isfooterShow = true;

    public CommentDataAdapter(Context context, List<CommentDataBean> list) {
        m_context = context;
        m_list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_FOOTER == viewType) {
            View v = LayoutInflater.from(m_context)
                    .inflate(com.galnonia.newsapp.R.layout.view_more, parent, false);
            return new FooterViewHolder(v);
        } else {
            View v = LayoutInflater.from(m_context).inflate(R.layout.comment_item, parent,
                    false);
            return new PersonViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // footer view 自动填充

        } else {
            ((PersonViewHolder) holder).setData(m_list.get(position));

        }
    }



    @Override
    public int getItemCount() {
        // With the footer on, 10 comments give 11 rows, and position 10 is the footer.
        if (m_isfooterShow) {
            return m_list.size() + 1;
        } else {
            return m_list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position == m_list.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }
}
