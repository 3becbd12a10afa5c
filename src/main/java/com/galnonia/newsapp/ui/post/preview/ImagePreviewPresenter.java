/*
 * Saves a previewed image to the pictures directory: downloadImage hands the URL to the shared
 * ImageLoader with a listener whose boolean result is sent to the view through viewCall, and the
 * returned Disposable is added to mCompositeDisposable with the presenter's other subscriptions.
 */
package com.galnonia.newsapp.ui.post.preview;

import com.galnonia.newsapp.base.BasePresenter;

import app.cache.StoragePaths;

import download.DownloadListener;

import app.image.ImageLoader;

import io.reactivex.disposables.Disposable;

public class ImagePreviewPresenter extends BasePresenter<ImagePreviewContract.View2> implements ImagePreviewContract.Presenter {

    public ImagePreviewPresenter(ImagePreviewContract.View2 view) {
        super(view);
    }

    @Override
    public void downloadImage(String url) {
        Disposable disposable = ImageLoader.getInstance().downloadToFile(StoragePaths.picturesDir(), url, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(boolean result) {
                // Only the result reaches the view; the start and finish callbacks do nothing.
                viewCall(view -> view.onSaveResult(result));
            }

            @Override
            public void onFinish() {

            }
        });
        mCompositeDisposable.add(disposable);
    }

}
