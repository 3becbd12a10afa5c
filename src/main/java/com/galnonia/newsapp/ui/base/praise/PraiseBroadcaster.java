/*
 * Keeps a process-wide list of weakly held PraiseUpdateListener entries and relays each successful
 * praise to every live one, so other views with the same id update. Views register on attach and
 * unregister on detach; entries whose referent was collected are removed during unregister.
 */
package com.galnonia.newsapp.ui.base.praise;

import cn.bratetia.android.logger.Logger;

import com.galnonia.newsapp.base.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PraiseBroadcaster {

    protected volatile static PraiseBroadcaster instance;
    protected List<WeakReference<PraiseUpdateListener>> listeners = new ArrayList<>();

    private PraiseBroadcaster() {
    }

    /**
     * The volatile field with double-checked locking creates a single instance on first use.
     */
    public static PraiseBroadcaster getInstance() {
        if (null == instance) {
            synchronized (PraiseBroadcaster.class) {
                if (null == instance) {
                    instance = new PraiseBroadcaster();
                }
            }
        }
        return instance;
    }

    /**
     * 通知点过赞的布局更新点赞数
     *
     * @param newsIds 新闻id
     */
    protected void dispatchPraise(String newsIds, String priaseNum, final int layoutType) {
        // Cleared references are skipped, and a listener that is a BaseFragment is called only
        // while added. A callback that registers or unregisters during this loop makes ArrayList
        // throw ConcurrentModificationException.
        for (WeakReference<PraiseUpdateListener> reference : listeners) {
            if (reference.get() != null) {
                if (reference.get() instanceof BaseFragment) {
                    if (((BaseFragment) reference.get()).isAdded()) {
                        reference.get().onPraiseUpdated(newsIds, priaseNum, layoutType);
                    } else {
                        Logger.warn("fragment not attach to activity");
                    }

                } else {
                    reference.get().onPraiseUpdated(newsIds, priaseNum, layoutType);
                }

            }
        }
    }

    public void unregister(PraiseUpdateListener listener) {
        for (ListIterator<WeakReference<PraiseUpdateListener>> iterator
                     = listeners.listIterator(); iterator.hasNext(); ) {
            WeakReference<PraiseUpdateListener> reference = iterator.next();
            // Matching is by identity, so every entry for the listener is removed.
            if (null == reference.get() || reference.get() == listener) {
                iterator.remove();
            }
        }
    }

    public void register(PraiseUpdateListener listener) {
        // There is no duplicate check, so registering twice delivers each dispatch twice.
        listeners.add(new WeakReference<PraiseUpdateListener>(listener));
    }

}
