package com.sc.framework.component.popup;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the items and item views of a popup. Observers registered here are told of data changes
 * through a DataSetObservable.
 */
public abstract class PopupAdapter<T> {

    private DataSetObservable dataSetObservable = new DataSetObservable();

    /**
     * 获取popup item 数据
     *
     * @param i index
     * @return 数据
     */
    public abstract T getItem(int i);

    /**
     * 获取popup item数量
     *
     * @return item count
     */
    public abstract int getCount();

    /**
     * 创建view
     *
     * @param root     view group
     * @param position position
     * @return 创建的view
     */
    public abstract View createView(ViewGroup root, int position);

    /**
     * Tells every registered observer that the data has changed.
     */
    public void notifyChanged() {
        dataSetObservable.notifyChanged();
    }

    public void notifyInvalidated() {
        dataSetObservable.notifyInvalidated();
    }

    /**
     * 注册监听器
     *
     * @param dataSetObserver DataSetObserver
     */
    public void registerObserver(DataSetObserver dataSetObserver) {
        dataSetObservable.registerObserver(dataSetObserver);
    }

    /**
     * 反注册监听器
     *
     * @param dataSetObserver DataSetObserver
     */
    void unregisterObserver(DataSetObserver dataSetObserver) {
        // Package-private, so only classes in this package can unregister an observer.
        dataSetObservable.unregisterObserver(dataSetObserver);
    }
}
