/*
 * Lists a live room's video sources with title and cover, and highlights the selected one. Tapping
 * a row marks it selected, scrolls it fully into view and posts a LivingRoomSrcEvent with that
 * source on the default EventBus. The selected index is shared between binding and click handling.
 */
package com.galnonia.newsapp.ui.post.live.video.video.adpter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.LivingRoomInfo;
import com.galnonia.newsapp.bean.VideoLivingRoomSrc;
import com.galnonia.newsapp.event.LivingRoomSrcEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomAdapter extends RecyclerView.Adapter {

    private final LivingRoomInfo livingRoomInfo;
    /**
     * Index of the highlighted source, starting at the first one.
     */
    private int selectedPosition = 0;

    public LiveRoomAdapter(LivingRoomInfo livingRoomInfo) {
        super();
        this.livingRoomInfo = livingRoomInfo;
    }

    @Override
    public int getItemCount() {
        int count = livingRoomInfo.getVideoLivingRoomSrcs() == null ? 0
                : livingRoomInfo.getVideoLivingRoomSrcs().size();
        // A single source yields no rows. For example, 1 source returns 0 and 3 sources return 3,
        // and a null list also returns 0.
        return count > 1 ? count : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) rHolder;
        VideoLivingRoomSrc vlrs = livingRoomInfo.getVideoLivingRoomSrcs().get(position);
        holder.titleView.setText(vlrs.getVideoName());
        ImageLoader.getInstance().displayUrlWithOptions(vlrs.getCltImageUrl(), holder.coverView,
                ImageLoader.optionsDefaultAlt());
        holder.itemView.setSelected(selectedPosition == position);
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.P4, parent, false));
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView coverView;
        protected View itemRoot;

        public ItemViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View view) {
            titleView = view.findViewById(R.id.Ye);
            coverView = view.findViewById(R.id.Xe);
            itemRoot = view.findViewById(R.id.We);
            itemRoot.setOnClickListener(this::onClick);
        }

        private void onClick(View view) {
            onItemClick(view);
        }

        public void onItemClick(View view) {
            // Taps that ClickThrottle reports as too fast for this id are dropped.
            if (ClickThrottle.isFastClick(R.id.We)) {
                return;
            }
            // The clicked view's tag supplies the new selected position.
            selectedPosition = (int) view.getTag();
            // Rebinds every row so the previous selection loses its selected state and the new one
            // gains it.
            notifyDataSetChanged();
            scrollToItem(view);
            EventBus.getDefault().post(new LivingRoomSrcEvent(livingRoomInfo.getVideoLivingRoomSrcs().get(selectedPosition)));
        }

        // 条目未完全可见时，滚动父列表使其完整显示
        void scrollToItem(View item) {
            RecyclerView parent = (RecyclerView) item.getParent();
            Rect localVisibleRect = new Rect();
            Rect globalVisibleRect = new Rect();
            Rect parentVisibleRect = new Rect();
            Rect focusedRect = new Rect();
            item.getLocalVisibleRect(localVisibleRect);
            item.getGlobalVisibleRect(globalVisibleRect);
            parent.getGlobalVisibleRect(parentVisibleRect);
            item.getFocusedRect(focusedRect);
            // dy is the hidden height of the item. For example, a 200-pixel item with 120 visible
            // gives 80, while a fully visible one gives 0 and no scroll.
            int dy = focusedRect.height() - localVisibleRect.height();
            // If the item touches the parent's bottom edge, its hidden part is below, so the
            // scroll goes toward +dy; otherwise it goes toward -dy.
            boolean isDownEdge = globalVisibleRect.bottom == parentVisibleRect.bottom;
            if (dy > 0) {
                // The parent's tag holds the last animated offset, starting at 0, so each frame
                // scrolls only by the change since the previous frame.
                parent.setTag(0);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(isDownEdge ? (dy) : (-dy));
                valueAnimator.addUpdateListener(animation -> {
                    int dx = (Integer) animation.getAnimatedValue();
                    int scrollY = (int) parent.getTag();
                    parent.setTag(dx);
                    parent.scrollBy(0, dx - scrollY);
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(200).start();
            }
        }
    }
}
