/*
 * Reuses the news-detail loading unchanged for the instruction screen, passing only the view and
 * no ReportObject.
 */
package com.galnonia.newsapp.ui.web.instruction;

import com.galnonia.newsapp.ui.web.NewsDetailPresenterImpl;
import com.galnonia.newsapp.ui.web.WebContract;

public class InstructionPresenter extends NewsDetailPresenterImpl {

    public InstructionPresenter(WebContract.NewsDetailView view) {
        super(view);
    }


}
