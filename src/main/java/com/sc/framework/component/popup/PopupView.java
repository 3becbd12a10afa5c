package com.sc.framework.component.popup;

/**
 * What a popup offers to take items from a PopupAdapter and to set the colors of its dividers and
 * pointer.
 */
interface PopupView {
    /**
     * 设置adapter
     *
     * @param adapter PopupAdapter
     */
    void setAdapter(PopupAdapter adapter);

    /**
     * 设置监听器
     *
     * @param onPopupItemClickListener OnPopupItemClickListener
     */
    void setOnPopupItemClickListener(PopupLayout.OnPopupItemClickListener onPopupItemClickListener);

    /**
     * 设置边界颜色
     *
     * @param colorResId color id
     */
    void setDriverColorResId(int colorResId);

    /**
     * 设置指针颜色
     *
     * @param colorResId color id
     */
    void setIndicatorDriverColorResId(int colorResId);

    /**
     * 通知刷新
     */
    void notifyDataSetChanged();

    /**
     * 返回适配器
     *
     * @return popup adapter
     */
    PopupAdapter getAdapter();

}
