/*
 * Extends the comment list adapter with three fixed rows above the comments: the content detail at
 * position 0, an ad slot at 1 and recommendations at 2, each built by its own holder and bound
 * from detailPage. Comment rows follow, and their positions are shifted down by the header count
 * before reaching CommentAdapter. detailPage and the first suitable recommended content are taken
 * from the CommentList at construction and updated by setData.
 */
package com.galnonia.newsapp.ui.horizontalvideo.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.galnonia.newsapp.ui.horizontalvideo.base.adapter.holder.ContentAdViewHolder;
import com.galnonia.newsapp.ui.horizontalvideo.base.adapter.holder.ContentViewHolder;
import com.galnonia.newsapp.ui.main.base.comment.CommentAdapter;
import com.galnonia.newsapp.ui.post.news.base.adapter.relate.RecommendViewHolder;
import com.galnonia.newsapp.util.FlagChecks;

import java.util.ArrayList;



public class BaseVideoAdapter extends CommentAdapter {

    /**
     * These positions must agree with getHeaderCount and with the fixed 3 added in getItemCount.
     */
    private static final int HEADER_INDEX = 0, CONTENT_INDEX = 1, RECOMMEND_INDEX = 2;
    /**
     * Replaced in setData only when the new CommentList carries a detail page.
     */
    public ContDetailPage detailPage;
    /**
     * Stays null when no recommendation qualifies; getVideoSize and getRecommendedName dereference
     * it when hasVideo is true.
     */
    ListContObject recommendedCont;
    /**
     * Set only when the content row is created, so bindDetail fails with a NullPointerException if
     * called before that row exists.
     */
    ContentViewHolder contentViewHolder;
    /**
     * Passed to the content row's holder on each bind; null until assigned.
     */
    protected String contId;

    /**
     * The CommentList must already carry a detail page, because findRecommendedCont reads it
     * immediately.
     */
    public BaseVideoAdapter(Context context, @NonNull CommentList commentList) {
        super(context, commentList, 3, false);

        this.detailPage = commentList.getContDetailPage();
        findRecommendedCont();
    }

    /**
     * A scan that finds nothing leaves any earlier recommendedCont in place.
     */
    private void findRecommendedCont() {

        ArrayList<ListContObject> contList = detailPage.getData().getRecommendConts();

        if (null == contList) {

            return;
        }

        // first forwardable recommendation that is not the current content itself
        for (ListContObject cont : contList) {
            if (!FlagChecks.isForwardable(cont.getForwardType())
                    || TextUtils.equals(detailPage.getData().getContent().getContId(), cont.getContId())) {
                continue;
            }

            recommendedCont = cont;
            break;
        }
    }

    /**
     * True for any non-empty list, even one whose only entry is the current content, so it can be
     * true while recommendedCont is null.
     */
    protected boolean hasRecommendedConts() {

        ArrayList<ListContObject> contList = detailPage.getData().getRecommendConts();

        return (null != contList && contList.size() > 0);
    }

    /**
     * Redraws the ad row only when either ad field is present.
     */
    public void refreshAdItem() {
        if (hasAd()) {
            notifyItemChanged(getAdItemPosition());
        }
    }

    /**
     * Header rows are matched first; other positions lose the header count, so position 5 reaches
     * CommentAdapter as comment index 2.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == getHeaderPosition()) {

            return VIEW_TYPE_CONTENT;
        }

        if (position == getAdItemPosition()) {

            return VIEW_TYPE_CONTENT_AD;
        }

        if (position == getRecommendPosition()) {

            return VIEW_TYPE_RECOMMEND;
        }

        return super.getItemViewType(position - getHeaderCount());
    }

    protected int getAdItemPosition() {
        return CONTENT_INDEX;
    }

    protected int getRecommendPosition() {
        return RECOMMEND_INDEX;
    }


    /**
     * Chooses the binding by holder class rather than by position.
     */
    @Override
    public void bindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bindData(detailPage, contId);
        } else if (holder instanceof ContentAdViewHolder) {
            ((ContentAdViewHolder) holder).bindAd(detailPage, hasRecommendedConts());
        } else if (holder instanceof RecommendViewHolder) {
            ((RecommendViewHolder) holder).bindDetailPage(detailPage);
        } else {
            super.bindItemView(holder, position);
        }
    }

    /**
     * The detail page and recommendation are updated before super.setData so that the rows it
     * rebinds already see the new detail.
     */
    @Override
    public void setData(CommentList commentList) {

        ContDetailPage contDetailPage = commentList.getContDetailPage();
        if (null != contDetailPage) {

            this.detailPage = contDetailPage;
        }

        findRecommendedCont();

        super.setData(commentList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case VIEW_TYPE_CONTENT:
                View detailView = inflater.inflate(R.layout.x8, parent, false);

                contentViewHolder = new ContentViewHolder(detailView);
                return contentViewHolder;

            case VIEW_TYPE_CONTENT_AD:
                View contentAdView = inflater.inflate(R.layout.B8, parent, false);
                return new ContentAdViewHolder(contentAdView);

            case VIEW_TYPE_RECOMMEND:
                // The context must be a LifecycleOwner, otherwise the cast throws
                // ClassCastException.
                return RecommendViewHolder.Companion.create(parent, LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context));

            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Returns an empty string when hasVideo is false or the recommendation has no watermark.
     */
    public String getVideoSize() {

        if (hasVideo()) {

            WaterMark waterMark = getRecommendedCont().getWaterMark();
            return null == waterMark ? "" : waterMark.getVideoSize();
        }

        return "";
    }

    public ListContObject getRecommendedCont() {
        return recommendedCont;
    }

    public String getRecommendedName() {

        return hasVideo() ? getRecommendedCont().getName() : "";
    }

    /**
     * Always false here, so getVideoSize and getRecommendedName return empty strings unless a
     * subclass returns true.
     */
    public boolean hasVideo() {
        return false;
    }

    @Override
    public int getItemCount() {
        // The three header rows are counted even when the list has no comments and no ad.
        return super.getItemCount() + 3;
    }

    public void bindDetail(ContDetailPage contDetailPage) {

        contentViewHolder.bindUser(contDetailPage);
    }

    @Override
    public void appendData(CommentList commentList) {
        super.appendData(commentList);
    }

    public int getHeaderCount() {
        return 3;
    }

    public int getHeaderPosition() {
        return HEADER_INDEX;
    }

    private static final int VIEW_TYPE_CONTENT = 250;
    private static final int VIEW_TYPE_CONTENT_AD = 251;
    private static final int VIEW_TYPE_RECOMMEND = 252;

    /**
     * Either of the two ad fields is enough to show an ad.
     */
    protected boolean hasAd() {
        return detailPage.getData().getAdInfo() != null || detailPage.getData().getAdInfo2() != null;
    }

}
