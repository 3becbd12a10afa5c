/*
 * Pairs the subject detail roles: the view is a PageView that can also be given a loaded
 * SpecialObject to show.
 */
package com.galnonia.newsapp.ui.post.subject.detail;

import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.SpecialObject;

interface SubjectDetailContract {
    interface View2 extends PageView {
        void showSubjectDetail(SpecialObject specialObject);
    }

    interface Presenter extends com.galnonia.newsapp.base.Presenter {
    }
}
