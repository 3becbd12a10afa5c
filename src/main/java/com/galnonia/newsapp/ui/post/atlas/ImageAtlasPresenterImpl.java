/*
 * Loads the image set for one content id and saves single images into the pictures directory.
 * doSubscribe requests PaperService.getImageSet(contId), keeps the subscription in
 * mCompositeDisposable and switches the view to state 1 on start. On success it ends in state 5
 * for an empty image list, or in showImageSet followed by state 4. On error it ends in state 5 for
 * API errors and state 2 for any other error. loadImage starts a file download and forwards only
 * the final success flag to setSaveResult. Every view update goes through viewCall.
 */
package com.galnonia.newsapp.ui.post.atlas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.base.BasePresenter;
import com.galnonia.newsapp.bean.ImageAssemble;
import com.galnonia.newsapp.network.ApiClient;
import com.galnonia.newsapp.network.ApiErrorSubscriber;
import com.galnonia.newsapp.network.PaperService;

import app.cache.RxCacheHelper;
import app.cache.StoragePaths;
import app.image.ImageLoader;

import io.reactivex.disposables.Disposable;

import download.DownloadCallback;

public class ImageAtlasPresenterImpl extends BasePresenter<ImageAtlasContract.ImageAtlasView> implements ImageAtlasContract.ImageAtlasPresenter {

    /**
     * Set once in the constructor and sent as the only argument of getImageSet.
     */
    protected String contId;

    public ImageAtlasPresenterImpl(ImageAtlasContract.ImageAtlasView view, String contId) {
        super(view);
        this.contId = contId;
    }

    @Override
    public void doSubscribe() {
        ApiClient.getInstance().getGsonService(PaperService.class)
                .getImageSet(contId)
                .compose(RxCacheHelper.ioToMainTransformer())
                .subscribe(new ApiErrorSubscriber<ImageAssemble>() {
                    @Override
                    public void onPreExecute(@Nullable Disposable disposable) {
                        super.onPreExecute(disposable);
                        // The disposable may be null, so only a real one is added to the shared
                        // composite.
                        if (disposable != null) {
                            mCompositeDisposable.add(disposable);
                        }
                        viewCall(view -> showLoading(view));
                    }

                    @Override
                    public void doNext(ImageAssemble assemble) {
                        viewCall(view -> renderAssemble(assemble, view));
                    }

                    @Override
                    public void doError(@NonNull ApiException exception) {
                        super.doError(exception);
                        viewCall(view -> showError(exception, view));
                    }

                    private static void showLoading(ImageAtlasContract.ImageAtlasView view) {
                        view.switchState(1);
                    }

                    private static void showError(ApiException exception, ImageAtlasContract.ImageAtlasView view) {
                        // isApi picks the state: true gives 5 and false gives 2. The exception
                        // travels with the state change.
                        view.switchState(exception.isApi() ? 5 : 2, exception);
                    }

                    private static void renderAssemble(ImageAssemble assemble, ImageAtlasContract.ImageAtlasView view) {
                        // Assumes data, content and the image list are all non-null. An empty list
                        // gives state 5, the same state as an API error.
                        if (assemble.data.getContent().getImages().isEmpty()) {
                            view.switchState(5);
                        } else {
                            // The image set is handed over before the switch to state 4, so the
                            // content is in place when that state shows.
                            view.showImageSet(assemble);
                            view.switchState(4);
                        }
                    }
                });
    }

    @Override
    public void loadImage(String url) {
        // Saves the image at url into StoragePaths.picturesDir(). The returned disposable is added
        // to the same composite as the image-set request.
        Disposable disposable = ImageLoader.getInstance().downloadToFile(StoragePaths.picturesDir(), url, new DownloadCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onResult(boolean success) {
                // Only this callback reaches the view; onStart and onFailure do nothing here.
                viewCall(view -> notifySaveResult(success, view));
            }

            private static void notifySaveResult(boolean success, ImageAtlasContract.ImageAtlasView view) {
                view.setSaveResult(success);
            }
        });
        mCompositeDisposable.add(disposable);
    }
}
