/*
 * Gives section fragments a throttle that decides whether data is stale enough to load again. The
 * time of the last load is stored in PreferenceStore under a key made of a section id or a
 * caller's mark plus "UpdateTime". shouldLoad compares the current time with the stored one, so a
 * save call must follow each load for the throttle to work.
 */
package com.galnonia.newsapp.module.news.main.fragment;

import android.content.Context;
import android.os.Handler;

import com.galnonia.newsapp.BaseFragment;
import com.galnonia.newsapp.model.newshomemodel.NewsContentSection;
import cn.bratetia.android.util.PreferenceStore;

public class BaseSectionFragment extends BaseFragment {
    protected NewsContentSection mSection;
    protected Context mContext;
    protected String mChannelUrl;
    protected Handler mHandler = new Handler();
    protected boolean mHasStartLoadedFromSelect = false;

    public BaseSectionFragment() {
    }

    /**
     * Does nothing here; it is a hook that subclasses can override to load once their section is
     * selected.
     */
    public void loadDataAfterSelected() {

    }

    /**
     * Requires mSection to be set, since its id builds the key.
     */
    public void saveLastLoadMills() {
        PreferenceStore.saveString(mSection.getId() + "UpdateTime",
                String.valueOf(System.currentTimeMillis()));
    }

    public boolean shouldLoad() {
        // A key that was never saved reads as "0", so the first check always returns true. With a
        // save at time t, a check 20 s later returns false and one 31 s later returns true.
        long lastLoadTime = Long.parseLong(PreferenceStore.readString(mSection.getId() + "UpdateTime", "0"));
        if (System.currentTimeMillis() - lastLoadTime > 30 * 1000) {
            return true;
        } else {
            return false;
        }
    }
    public void saveLastLoadMills(String markStr) {
        PreferenceStore.saveString(markStr + "UpdateTime",
                String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Same test as shouldLoad() but with a caller-chosen key and limit. For example, loadMillis
     * 60000 allows a reload only more than a minute after the last save under markStr.
     */
    public boolean shouldLoad(String markStr,long loadMillis) {
        long lastLoadTime = Long.parseLong(PreferenceStore.readString(markStr + "UpdateTime", "0"));
        if (System.currentTimeMillis() - lastLoadTime > loadMillis) {
            return true;
        } else {
            return false;
        }
    }
}
