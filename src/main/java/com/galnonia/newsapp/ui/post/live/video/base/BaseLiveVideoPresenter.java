/*
 * Base presenter for live video screens that parses the content id and keeps the report object for
 * subclasses. Its own doSubscribe does nothing.
 */
package com.galnonia.newsapp.ui.post.live.video.base;

import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.reprot.ReportObject;

public class BaseLiveVideoPresenter<V extends LiveVideoContract.View2> extends BasePresenter<V> implements LiveVideoContract.Presenter {

    protected long contentId;
    protected ReportObject reportObject;

    public BaseLiveVideoPresenter(V view, String contentId, ReportObject reportObject) {
        super(view);
        // A null or non-numeric id falls back to 0; for example, "abc" gives contentId 0.
        try {
            this.contentId = Long.parseLong(contentId);
        } catch (NumberFormatException e) {
            this.contentId = 0;
        }
        this.reportObject = reportObject;
    }
    @Override
    public void doSubscribe() {
    }


}
