/*
 * Lists the pages of one newspaper issue as cover tiles in a RecyclerView, with header and footer
 * support from RecyclerWrapAdapter. Each tile shows a cover loaded by Glide with an Authorization
 * header, the page title and its order number. Tapping the cover opens NewspaperContentActivity
 * for that page's node and for the date last given to setDate.
 */
package com.galnonia.newsapp.module.newspaper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.model.newspapermodel.NewspaperViewBean;
import com.galnonia.newsapp.view.BaseRecyclerAdapter;
import com.galnonia.newsapp.view.RecyclerWrapAdapter;

import java.util.List;

public class NewspaperViewAdapter extends RecyclerWrapAdapter {

    private Context mContext;
    private List<NewspaperViewBean> sectionList;
    private String m_currentDate = "";

    /**
     * Leaves sectionList null, so setItemList must be called before the RecyclerView asks for
     * getItemCount.
     */
    public NewspaperViewAdapter(Context context) {
        mContext = context;
    }

    public NewspaperViewAdapter(List<NewspaperViewBean> sectionList, Context mContext) {
        this.sectionList = sectionList;
        this.mContext = mContext;
    }

    /**
     * Read when a tile is clicked, not when it is bound, so a new date also applies to tiles
     * already on screen.
     */
    public void setDate(String date){
        m_currentDate = date;
    }

    @Override
    public int getItemCount() {
        // Headers and footers are counted on top of the pages, and sectionList must be non-null.
        return getHeadersCount() + getFootersCount() + sectionList.size();
    }

    /**
     * Only swaps the reference; call a notify method afterwards to redraw.
     */
    public void setItemList(List<NewspaperViewBean> sectionList) {
        this.sectionList = sectionList;
    }

    public List<NewspaperViewBean> getItemList() {
        return sectionList;
    }

    @Override
    public ViewHolder dealCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_newspaper_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void dealBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null list or an index past its end leaves the row unbound instead of throwing.
        if (sectionList != null && position < sectionList.size()) {
            NewspaperViewBean bean = sectionList.get(position);

            // Fill the view
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.m_nodeCode = bean.getNode();
            viewHolder.m_shareUrl = bean.getShareUrl();
            viewHolder.m_txtNodeName.setText(bean.getNodeTitle());
            // For nodeOrder 3 this shows a space, then 3, then the newspaper_tangle string.
            viewHolder.m_txtTangle.setText(" " + bean.getNodeOrder() + mContext.getString(R.string.newspaper_tangle));

            // The cover goes through getHeaderUrl, so the image request carries the Authorization
            // header.
            Glide.with(mContext)
                    .load(getHeaderUrl(bean.getCover()))
                    .centerCrop()
                    .into(viewHolder.m_picCover);

            viewHolder.m_picCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is read again at click time from the current list, so after a list
                    // swap without rebinding, the tile opens whichever page now sits at that
                    // index.
                    final NewspaperViewBean bean = sectionList.get(position);

                    // No NEW_TASK flag is added, so mContext must be able to start activities
                    // directly, as an Activity can.
                    Intent intent =new Intent();
                    intent.setClass(mContext, NewspaperContentActivity.class);
                    intent.putExtra("node", bean.getNode());
                    intent.putExtra("date", m_currentDate);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //设置图片参数
    public GlideUrl getHeaderUrl(String url) {

        // Same wrapping as in NewspaperContentFragment: null for a null or empty address,
        // otherwise a GlideUrl carrying the Authorization header.
        return TextUtils.isEmpty(url) ? null : new GlideUrl(url,
                new LazyHeaders.Builder()
                        .addHeader("Authorization", "YOUR_AUTHORIZATION_TOKEN")
                        .build());
    }

    /**
     * Finds the cover, title and order views once per inflated tile; the ids must exist in
     * item_newspaper_view.
     */
    private class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        private ImageView m_picCover;
        private TextView  m_txtNodeName;
        private TextView  m_txtTangle;
        private String    m_nodeCode;
        private String    m_shareUrl;

        public ViewHolder(View view) {
            super(view);

            m_txtNodeName = (TextView)view.findViewById(R.id.txt);
            m_picCover = (ImageView)view.findViewById(R.id.pic);
            m_txtTangle = (TextView)view.findViewById(R.id.txt_tangle);
        }
    }
}
