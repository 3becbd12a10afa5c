package com.galnonia.newsapp.ui.base.recycler;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.bean.BaseInfo;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 列表通用接口
 */
public interface RecyclerContract {

    interface RecyclerListView<B extends BaseInfo> extends PageView {

        /**
         * 设置加载更多监听
         * @param listener 加载更多监听
         */
        void setLoadMoreListener(OnLoadMoreListener listener);

        /**
         * 设置刷新监听
         * @param listener 刷新监听
         */
        void setRefreshListener(OnRefreshListener listener);

        /**
         * 设置和创建列表对象
         * @param data 首次数据
         */
        void setupAdapter(B data);

        /**
         * 使用空Header
         */
        void showEmptyHeader();

        /**
         * 展示数据
         * @param isRefresh 是否是刷新
         * @param data 数据
         */
        void showData(boolean isRefresh, @Nullable B data);

        /**
         * 没有下一页的key时回调
         */
        void onRefreshComplete();

        /**
         * 关闭加载更多
         */
        void disableLoadMore();

        /**
         * @param open 是否还有更多数据
         * @param delay 是否延迟切换Footer
         */
        void setFooterState(boolean open, boolean delay);


    }

    interface RecyclerPresenter extends Presenter {

        /**
         * In RecyclerListPresenter this fetches the page for the stored next-page key and appends
         * it; with no key it only calls onRefreshComplete.
         */
        void refresh();

        /**
         * In RecyclerListPresenter this reloads the first page and replaces the list contents.
         */
        void loadMore();

        /** 是否有下一页的key  */
        boolean hasCache();

    }

}
