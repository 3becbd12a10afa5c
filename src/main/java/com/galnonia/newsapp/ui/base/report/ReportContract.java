/*
 * Pairs the report screen's view, told of success by onReportSuccess, with the presenter whose
 * commitReport submits a report.
 */
package com.galnonia.newsapp.ui.base.report;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;

/**
 * 举报内容契约类
 */

public class ReportContract {

    public interface ReportView extends PageView {

        void onReportSuccess();
    }

    public interface ReportPresenter extends Presenter {

        void commitReport(String commentId, String type, String objectType);

    }
}
