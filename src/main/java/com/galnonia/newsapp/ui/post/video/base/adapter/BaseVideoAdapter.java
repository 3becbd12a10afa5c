/*
 * Builds the video detail list by placing three fixed header rows ahead of the comment rows that
 * CommentAdapter supplies. The rows are the content block, the ad block and the recommendation
 * block. Each header position maps to its own view type, and onCreateViewHolder turns that type
 * into a holder. bindItemView then feeds every header holder from the shared contDetailPage. The
 * constructor and setData both refresh contDetailPage and then pick recommendItem, so the header
 * rows and the recommendation getters always read the page most recently supplied. updateContent
 * rebinds only the user area of the content holder that was created earlier.
 */
package com.galnonia.newsapp.ui.post.video.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.WaterMark;
import com.galnonia.newsapp.ui.main.base.comment.CommentAdapter;
import com.galnonia.newsapp.ui.post.news.base.adapter.relate.RecommendViewHolder;
import com.galnonia.newsapp.ui.post.video.base.adapter.holder.ContentAdViewHolder;
import com.galnonia.newsapp.ui.post.video.base.adapter.holder.ContentViewHolder;
import com.galnonia.newsapp.util.FlagChecks;

import java.util.ArrayList;



/**
 * 视频详情的基础适配器
 */
public class BaseVideoAdapter extends CommentAdapter {

    private static final int VIEW_TYPE_CONTENT = 250;

    /**
     * Fixed adapter positions of the header rows. The comment rows start after them, which is why
     * getItemCount adds 3 and getItemViewType shifts by getHeaderCount.
     */
    private static final int CONTENT_POSITION = 0;
    private static final int AD_POSITION = 1;
    private static final int RECOMMEND_POSITION = 2;

    private static final int VIEW_TYPE_AD = 251;
    private static final int VIEW_TYPE_RECOMMEND = 252;

    /**
     * The first forwardable recommendation whose id differs from the page's own content id. It
     * stays null when no entry qualifies.
     */
    ListContObject recommendItem;
    public ContDetailPage contDetailPage;

    protected String analyticsString;
    /**
     * Assigned only when onCreateViewHolder builds the content row, so updateContent needs that
     * row to have been created first.
     */
    ContentViewHolder contentHolder;

    public BaseVideoAdapter(
        Context context,
        @NonNull CommentList entity
    ){

        // The detail page is read from entity and used at once by initRecommendItem, which calls
        // getData() on it, so entity must carry a page.
        super(context, entity, 3, false);
        contDetailPage = entity.getContDetailPage();
        initRecommendItem();
    }

    /**
     * Walks the recommendations in order and stops at the first item that passes
     * FlagChecks.isForwardable and is not the current content. For example, if the list holds the
     * current article followed by another forwardable item, the second one is chosen.
     */
    private void initRecommendItem() {
        ArrayList<ListContObject> recommendConts = contDetailPage.getData().getRecommendConts();
        if(recommendConts != null){
            for (ListContObject item : recommendConts) {
                if (FlagChecks.isForwardable(item.getForwardType())) {
                    String contentId = contDetailPage.getData().getContent().getContId();
                    if(TextUtils.equals(contentId, item.getContId())){
                        continue;
                    }
                    recommendItem = item;
                    break;
                }
            }
        }
    }

    /**
     * 是否有推荐内容
     */
    protected boolean hasRecommendConts() {
        ArrayList<ListContObject> list = contDetailPage.getData().getRecommendConts();
        return list != null && list.size() > 0;
    }

    /**
     * 更新广告
     */
    public void refreshAd(){
        // The ad row is only redrawn when at least one of the two ad slots is filled.
        if (hasAd()) {
            notifyItemChanged(getAdPosition());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions are matched before anything else, so comment types start at position 3.
        // For example, position 3 asks super for the type at index 0.
        if (position == getContentPosition()) {
            return VIEW_TYPE_CONTENT;
        } else if (position == getAdPosition()) {
            return VIEW_TYPE_AD;
        } else if (position == getRecommendPosition()) {
            return VIEW_TYPE_RECOMMEND;
        }
        return super.getItemViewType(position - getHeaderCount());
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class rather than the position, so a recycled holder is always
        // bound with the data that matches its own type.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bindData(contDetailPage, analyticsString);
        } else if (holder instanceof ContentAdViewHolder) {
            ((ContentAdViewHolder) holder).bindData(contDetailPage, hasRecommendConts());
        } else if (holder instanceof RecommendViewHolder) {
            ((RecommendViewHolder)holder).bindDetailPage(contDetailPage);
        } else {
            super.bindItemView(holder, position);
        }
    }

    /**
     * 替换数据
     */
    @Override
    public void setData(CommentList entity) {
        ContDetailPage page = entity.getContDetailPage();
        // An entity without a detail page keeps the previous page, so the header rows still have
        // data to bind.
        if (page != null) {
            contDetailPage = page;
        }

        // Runs before super.setData so that any rebind the parent triggers already sees the
        // new recommendation.
        initRecommendItem();

        super.setData(entity);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CONTENT) {
            contentHolder = new ContentViewHolder(inflater.inflate(R.layout.x8, parent, false));
            return contentHolder;
        } else if (viewType == VIEW_TYPE_AD) {
            return new ContentAdViewHolder(inflater.inflate(R.layout.B8, parent, false));
        } else if (viewType == VIEW_TYPE_RECOMMEND) {
            // The adapter's context is cast to LifecycleOwner here, so a context that is not one
            // fails with a ClassCastException.
            return RecommendViewHolder.Companion.create(parent, LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * 加上内容、广告、推荐三个头部
     */
    @Override
    public int getItemCount() {
        // The three header rows are counted even when there is no ad or recommendation. In those
        // cases the holders hide their own content instead of the row being removed.
        return super.getItemCount() + 3;
    }

    /**
     * 追加数据
     */
    @Override
    public void appendData(CommentList entity) {
        super.appendData(entity);
    }

    protected int getAdPosition() {
        return AD_POSITION;
    }

    /**
     * 获取头部个数
     */
    public int getHeaderCount() {
        return 3;
    }

    public int getContentPosition() {
        return CONTENT_POSITION;
    }

    /**
     * 获取推荐项
     */
    public ListContObject getRecommendItem() {
        return recommendItem;
    }

    public String getVideoSize() {
        // Returns an empty string unless recommendations are enabled and the chosen item carries a
        // watermark.
        if (isRecommendEnabled()) {
            WaterMark waterMark = getRecommendItem().getWaterMark();
            if (waterMark != null) {
                return waterMark.getVideoSize();
            }
        }
        return "";
    }

    public String getRecommendName() {
        return isRecommendEnabled() ? getRecommendItem().getName() : "";
    }

    protected int getRecommendPosition() {
        return RECOMMEND_POSITION;
    }

    /**
     * Returns false here, so getVideoSize and getRecommendName both yield an empty string unless a
     * subclass overrides this method.
     */
    public boolean isRecommendEnabled() {
        return false;
    }

    /**
     * Refreshes only the user and subscription area of the existing content holder, leaving the
     * rest of the row as it is.
     */
    public void updateContent(ContDetailPage data){
        contentHolder.bindUser(data);
    }

    protected boolean hasAd() {
        // Either ad slot is enough for the ad row to count as having content.
        return contDetailPage.getData().getAdInfo() != null
                || contDetailPage.getData().getAdInfo2() != null;
    }
}
