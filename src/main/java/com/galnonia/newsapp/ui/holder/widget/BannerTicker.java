/*
 * Counts ticks toward a fixed banner number and, each time the count reaches it, zeroes the count
 * and posts one notification to every registered callback on the Android main thread. Callbacks
 * are held in a set, so adding the same one twice registers it once. With a banner number of zero
 * or less, the count never matches and callbacks never fire.
 */
package com.galnonia.newsapp.ui.holder.widget;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.Set;

public class BannerTicker {

    private int tickCount;
    private final int bannerNum;
    private final Set<TickCallback> callbacks = new HashSet<>(3);

    public BannerTicker(int bannerNumber) {

        bannerNum = bannerNumber;
    }

    /**
     * Example with bannerNum 3: the third call posts a notification and the fourth starts the next
     * round at 1.
     */
    void tick() {

        ++tickCount;
        if (bannerNum != tickCount) {

            return;
        }

        // every banner has ticked once: start a new round and notify on the main thread
        tickCount = 0;
        AndroidSchedulers.mainThread().scheduleDirect(this::notifyCallbacks);
    }

    void notifyCallbacks() {

        for (TickCallback callback : callbacks) {
            callback.onTick();
        }
    }

    public void reset() {

        tickCount = 0;
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    public void addCallback(TickCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(TickCallback callback) {
        callbacks.remove(callback);
    }

    interface TickCallback {

        void onTick();
    }
}
