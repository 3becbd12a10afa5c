/*
 * Opens the report page at the ARouter path below, hosting one ReportReasonFragment built by its
 * newInstance factory from the launching Intent, so the Intent's extras reach the fragment.
 */
package com.galnonia.newsapp.ui.base.report;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 举报页面Activity
 */
@Route(path = "/home/report/ReportReasonActivity")
public class ReportReasonActivity extends SingleFragmentActivity<ReportReasonFragment> {

    @Override
    protected Class<ReportReasonFragment> getFragmentClass() {
        return ReportReasonFragment.class;
    }

    @Override
    protected ReportReasonFragment createFragmentInstance() {
        return ReportReasonFragment.newInstance(getIntent());
    }

}
