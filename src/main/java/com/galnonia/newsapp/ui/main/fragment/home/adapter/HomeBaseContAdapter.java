/*
 * Feeds a RecyclerView with the cards of one channel. Each incoming ChannelContList is stored
 * whole in rawList, and buildDisplayList derives displayList from it: entries that own child lists
 * are copied, hidden ad cards are dropped at both levels, and banner cards are gathered into
 * bannerList. resetBannerCounter then sizes a BannerTicker to that banner count. getItemViewType
 * turns each row's card mode string into an integer type, and onCreateViewHolder picks a holder
 * class and layout for that type. The constructor, replaceData and appendContList change the data,
 * while pauseBanners and resumeBanners stop and start the auto-scrolling widgets that are tracked.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ChannelContList;
import com.galnonia.newsapp.bean.ChannelContListData;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.ScrollConf;
import com.galnonia.newsapp.ui.base.recycler.adapter.RecyclerAdapter;
import com.galnonia.newsapp.ui.holder.AdHolder;
import com.galnonia.newsapp.ui.holder.BroadcastBannerViewHolder;
import com.galnonia.newsapp.ui.holder.Card144ViewHolder;
import com.galnonia.newsapp.ui.holder.CommonViewHolder;
import com.galnonia.newsapp.ui.holder.HomeCommonBigSubjectViewHolder;
import com.galnonia.newsapp.ui.holder.HomeCommonSmallSubjectListViewHolder;
import com.galnonia.newsapp.ui.holder.HomeCommonSmallSubjectViewHolder;
import com.galnonia.newsapp.ui.holder.ItemDefaultUnknownViewHolder;
import com.galnonia.newsapp.ui.holder.JingzhengContViewHolder;
import com.galnonia.newsapp.ui.holder.JingzhengNoteContViewHolder;
import com.galnonia.newsapp.ui.holder.JingzhengTitleContViewHolder;
import com.galnonia.newsapp.ui.holder.KuaixunContViewHolder;
import com.galnonia.newsapp.ui.holder.SubjectContViewHolder;
import com.galnonia.newsapp.ui.holder.TextBannerMarqueeViewHolder;
import com.galnonia.newsapp.ui.holder.VideoContHolder;
import com.galnonia.newsapp.ui.holder.WorkCircleContViewHolder;
import com.galnonia.newsapp.ui.holder.widget.BannerTicker;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.widget.banner.BannerBroadcastLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class HomeBaseContAdapter extends RecyclerAdapter<ChannelContList> {
    protected KuaixunContViewHolder kuaixunViewHolder;
    protected boolean pendingRefresh;
    protected Card144ViewHolder card144ViewHolder;
    /**
     * Ticker sized to bannerList. It is null while there are no banner cards, and
     * resetBannerCounter replaces it.
     */
    private BannerTicker cardCounter;
    public NodeObject nodeObject;
    protected ChannelContList channelContList;
    protected ArrayList<ListContObject> bannerList = new ArrayList<>();
    /**
     * Every entry received so far, unfiltered and in arrival order. appendContList adds to it,
     * replaceData replaces it, and displayList is rebuilt from its contents.
     */
    protected ArrayList<ListContObject> rawList = new ArrayList<>();
    /**
     * Rows behind getItemCount and getItemViewType. RecyclerView positions index this list, not
     * rawList.
     */
    protected ArrayList<ListContObject> displayList = new ArrayList<>();

    protected ScrollConf scrollConf;
    /**
     * Widgets that pauseBanners and resumeBanners walk. setData empties both sets.
     */
    protected Set<BannerBroadcastLayout> bannerLayouts = new HashSet<>();
    protected Set<TextBannerMarqueeViewHolder> marqueeHolders = new HashSet<>();

    public HomeBaseContAdapter(Context context, ChannelContList ccl, NodeObject nodeObject) {
        super(context);
        this.nodeObject = nodeObject;
        // A null ccl or null data leaves every field at its default. An empty list still records
        // channelContList and scrollConf but shows no rows.
        if (ccl != null) {
            ChannelContListData data = ccl.getData();
            if (data != null) {
                this.channelContList = ccl;
                this.scrollConf = data.getScrollConf();
                ArrayList<ListContObject> list = data.getList();
                if (list != null && !list.isEmpty()) {
                    rawList.addAll(list);
                    buildDisplayList(list);
                    resetBannerCounter();
                }
            }
        }
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        ListContObject contObject = this.displayList.get(position);
        final String cardMode = contObject.getCardMode();
        int itemType = contObject.getItemType();
        // An itemType of -1 means no type has been cached yet. A mapped type is stored on the
        // object at the end and returned directly on later calls.
        if (itemType != -1) {
            return itemType;
        }
        // A missing card mode returns -1 without caching, as does any mode outside the switch, so
        // such rows are examined again on each call.
        if (TextUtils.isEmpty(cardMode)) {
            return -1;
        }
        // Each listed mode string maps to the same number; for example, "117" becomes 117, while
        // an unlisted string such as "12" becomes -1.
        switch (cardMode) {
            case "0":
                itemType = 0;
                break;
            case "1":
                itemType = 1;
                break;
            case "2":
                itemType = 2;
                break;
            case "3":
                itemType = 3;
                break;
            case "4":
                itemType = 4;
                break;
            case "5":
                itemType = 5;
                break;
            case "6":
                itemType = 6;
                break;
            case "7":
                itemType = 7;
                break;
            case "8":
                itemType = 8;
                break;
            case "9":
                itemType = 9;
                break;
            case "10":
                itemType = 10;
                break;
            case "11":
                itemType = 11;
                break;
            case "17":
                itemType = 17;
                break;
            case "18":
                itemType = 18;
                break;
            case "19":
                itemType = 19;
                break;
            case "21":
                itemType = 21;
                break;
            case "55":
                itemType = 55;
                break;
            case "117":
                itemType = 117;
                break;
            case "118":
                itemType = 118;
                break;
            case "119":
                itemType = 119;
                break;
            case "120":
                itemType = 120;
                break;
            case "121":
                itemType = 121;
                break;
            default:
                itemType = -1;
                break;
        }
        contObject.setItemType(itemType);
        return itemType;
    }

    public void appendContList(ChannelContList ccl) {
        if (ccl == null) return;
        ChannelContListData data = ccl.getData();
        if (data == null) return;
        ArrayList<ListContObject> moreList = data.getList();
        if (moreList == null || moreList.isEmpty()) return;
        rawList.addAll(moreList);
        // The display list is rebuilt from the grown rawList, and the inserted range is how much
        // displayList grew. For example, with 10 rows shown and a page of 5 entries that includes
        // one hidden ad, the rebuild yields 14 rows and notifyItemRangeInserted(10, 4) is sent.
        // This assumes the earlier rows come out first and unchanged, since the old part of
        // rawList is filtered before the new part.
        int offset = displayList.size();
        buildDisplayList(rawList);
        final int added = displayList.size() - offset;
        notifyItemRangeInserted(offset, added);
    }

    protected final boolean isHiddenAd(ListContObject contObject) {
        // A card counts as a hidden ad when FlagChecks.isCardMode55 accepts its card mode and it
        // has no ad info.
        return FlagChecks.isCardMode55(contObject.getCardMode()) && contObject.getAdInfo() == null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 1, 6, 11, 21, 55 and 120 from getItemViewType have no case here, so like -1 they
        // get ItemDefaultUnknownViewHolder. Types 9 and 10 share the video holder, and 17 and 19
        // share the ad holder.
        switch (viewType) {
            case 0:
                holder = new TextBannerMarqueeViewHolder(inflater.inflate(R.layout.O5, parent, false));
                break;
            case 2:
                holder = new CommonViewHolder(inflater.inflate(R.layout.p4, parent, false));
                break;
            case 7:
                holder = new JingzhengContViewHolder(inflater.inflate(R.layout.D4, parent, false));
                break;
            case 8:
                holder = new JingzhengNoteContViewHolder(inflater.inflate(R.layout.E4, parent, false));
                break;
            case 3:
                holder = new KuaixunContViewHolder(inflater.inflate(R.layout.H4, parent, false));
                break;
            case 5:
                holder = new SubjectContViewHolder(inflater.inflate(R.layout.G5, parent, false));
                break;
            case 10:
            case 9:
                holder = new VideoContHolder(inflater.inflate(R.layout.K4, parent, false));
                break;
            case 4:
                holder = new WorkCircleContViewHolder(inflater.inflate(R.layout.W5, parent, false));
                break;
            case 17:
            case 19:
                holder = new AdHolder(inflater.inflate(R.layout.L2, parent, false));
                break;
            case 18:
                // the title holder is created but not used; the default holder is returned
                new JingzhengTitleContViewHolder(inflater.inflate(R.layout.F4, parent, false));
                holder = new ItemDefaultUnknownViewHolder(inflater.inflate(R.layout.g4, parent, false));
                break;
            case 121:
                holder = new BroadcastBannerViewHolder(inflater.inflate(R.layout.u4, parent, false));
                break;
            case 118:
                holder = new HomeCommonBigSubjectViewHolder(inflater.inflate(R.layout.o4, parent, false));
                break;
            case 117:
                holder = new HomeCommonSmallSubjectViewHolder(inflater.inflate(R.layout.t4, parent, false));
                break;
            case 119:
                holder = new HomeCommonSmallSubjectListViewHolder(inflater.inflate(R.layout.s4, parent, false));
                break;
            default:
                holder = new ItemDefaultUnknownViewHolder(inflater.inflate(R.layout.g4, parent, false));
                break;
        }
        return holder;
    }

    protected void buildDisplayList(ArrayList<ListContObject> rawList) {
        if (rawList == null) return;
        // Both lists are cleared first so that each call rebuilds them from the given list instead
        // of adding to the previous result.
        bannerList.clear();
        // 带子列表的条目做浅拷贝并复制子列表，后续移除子项时不影响原始数据中的子列表；
        // 子列表中的元素本身仍与原始数据共享。
        this.displayList.clear();
        for (ListContObject source : rawList) {
            if (source.getChildList() == null || source.getChildList().isEmpty()) {
                displayList.add(source);
            } else {
                ListContObject clone = source.clone();
                clone.setChildList(new ArrayList<>(source.getChildList()));
                displayList.add(clone);
            }
        }
        // Filtering removes rows through the iterator so the loop stays valid. Removing children
        // touches only the child lists copied in the first pass.
        for (Iterator<ListContObject> it = this.displayList.iterator(); it.hasNext(); ) {
            final ListContObject cont = it.next();
            if (isHiddenAd(cont)) {
                it.remove();
                continue;
            }
            ArrayList<ListContObject> childList = cont.getChildList();
            // For example, a parent whose children are [hidden ad, article] keeps just [article],
            // while a parent whose children are all hidden ads is removed.
            if (childList != null && !childList.isEmpty()) {
                for (Iterator<ListContObject> subIt = childList.iterator(); subIt.hasNext(); ) {
                    final ListContObject subItem = subIt.next();
                    if (isHiddenAd(subItem)) {
                        subIt.remove();
                    }
                }
                if (childList.isEmpty()) {
                    // 所有的子广告都已被移除，这个item已空，从列表中移除
                    it.remove();
                }
            }
            // 收集bannerList
            final String cardMode = cont.getCardMode();
            // Banner cards are collected in the order they are met, and bannerList.size() is the
            // count that resetBannerCounter gives the ticker.
            if (FlagChecks.isCardModeZero(cardMode)) {
                this.bannerList.add(cont);
            }
        }
    }

    protected void resetBannerCounter() {
        // The old ticker's callbacks are cleared before the field is overwritten, since nothing
        // refers to that ticker afterwards.
        if (cardCounter != null) {
            cardCounter.clearCallbacks();
        }
        cardCounter = bannerList.isEmpty() ? null : new BannerTicker(bannerList.size());
    }

    @Override
    public void setData(ChannelContList ccl) {
        // Banners are paused before the sets are cleared, because once the sets are emptied
        // pauseBanners can no longer reach these widgets to stop them.
        this.pauseBanners();
        this.bannerLayouts.clear();
        this.marqueeHolders.clear();
        replaceData(ccl);
    }

    public void resumeBanners() {
        // Starts every tracked marquee, banner loop and kuaixun auto-switch. pauseBanners is the
        // matching stop and walks the same three targets.
        if (marqueeHolders.size() != 0) {
            for (TextBannerMarqueeViewHolder holder : marqueeHolders) {
                holder.startMarquee();
            }
        }
        if (bannerLayouts.size() != 0) {
            for (BannerBroadcastLayout layout : bannerLayouts) {
                layout.startLoop();
            }
        }
        if (kuaixunViewHolder != null) {
            kuaixunViewHolder.startAutoSwitch();
        }
    }

    public void pauseBanners() {
        if (marqueeHolders.size() != 0) {
            for (TextBannerMarqueeViewHolder holder : marqueeHolders) {
                holder.stopMarquee();
            }
        }
        if (bannerLayouts.size() != 0) {
            for (BannerBroadcastLayout layout : bannerLayouts) {
                layout.stopLoop();
            }
        }
        if (kuaixunViewHolder != null) {
            kuaixunViewHolder.stopAutoSwitch();
        }
    }

    public void replaceData(ChannelContList ccl) {
        // A null ccl or null data changes nothing. An empty list updates channelContList and
        // scrollConf but keeps the old rows and sends no notification.
        if (ccl == null) return;
        ChannelContListData data = ccl.getData();
        if (data == null) return;
        this.channelContList = ccl;
        this.scrollConf = data.getScrollConf();
        ArrayList<ListContObject> list = data.getList();
        if (list == null || list.isEmpty()) return;
        this.rawList.clear();
        this.rawList.addAll(list);
        buildDisplayList(list);
        resetBannerCounter();
        // A full change notification is sent because the new rows can differ from the old ones at
        // any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    @Override
    public void appendData(ChannelContList ccl) {
        appendContList(ccl);
    }
}
