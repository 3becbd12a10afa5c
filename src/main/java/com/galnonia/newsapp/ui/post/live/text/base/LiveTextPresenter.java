/*
 * Base presenter for live text screens that holds a lastUpdateTime and an optional ReportObject
 * for subclasses. The two-argument constructor delegates with a null report, and lastUpdateTime
 * starts at zero.
 */
package com.galnonia.newsapp.ui.post.live.text.base;

import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.reprot.ReportObject;

public class LiveTextPresenter<V extends LiveTextContract.LiveTextView>
        extends BasePresenter<V>
        implements LiveTextContract.LiveTextPresenterContract {

    protected long lastUpdateTime;
    protected ReportObject reportObject;

    public LiveTextPresenter(V view, String contId) {
        this(view, contId, null);
    }

    public LiveTextPresenter(V view, String contId, ReportObject reportObject) {
        super(view);
        this.reportObject = reportObject;
    }
}
