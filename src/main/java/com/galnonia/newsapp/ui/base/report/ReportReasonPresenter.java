/*
 * Submits a report through PaperService.commitReason and, once the response arrives, either tells
 * the view the report succeeded or shows it an error message. The request's subscription joins the
 * presenter's composite disposable as soon as it starts.
 */
package com.galnonia.newsapp.ui.base.report;

import androidx.annotation.Nullable;

import app.cache.RxCacheHelper;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ReportReasonPresenter extends BasePresenter<ReportContract.ReportView> implements ReportContract.ReportPresenter {

    public ReportReasonPresenter(ReportContract.ReportView view) {
        super(view);
    }

    @Override
    public void commitReport(String commentId, String type, String objectType) {

        // The three arguments become the request parameters under the keys commentId, type and
        // objectType.
        HashMap<String, String> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("type", type);
        map.put("objectType", objectType);

        ApiClient.getInstance()
                .getGsonService(PaperService.class)
                .commitReason(map)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<BaseInfo>() {

                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        // Kept in the presenter's composite so this request can be disposed along
                        // with the presenter's other subscriptions.
                        if (disposable != null) {
                            ReportReasonPresenter.this.mCompositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void doNext(BaseInfo baseInfo) {
                        // Success is reported through viewCall with a method reference, whatever
                        // the response body holds.
                        ReportReasonPresenter.this.viewCall(ReportContract.ReportView::onReportSuccess);
                    }

                    @Override
                    public void doError(ApiException e) {
                        // The subscriber's own error handling runs before the view gets the
                        // prompt.
                        super.doError(e);
                        ReportReasonPresenter.this.viewCall(view -> showErrorPrompt(e, view));

                    }

                    private void showErrorPrompt(ApiException e, ReportContract.ReportView view) {
                        // API errors show the server's message; every other failure shows the
                        // fixed string R.string.j4.
                        view.showPromptMsg(e.isApi() ? e.getMessage() : ReportReasonPresenter.this.getString(R.string.j4));
                    }

                });

    }

}
