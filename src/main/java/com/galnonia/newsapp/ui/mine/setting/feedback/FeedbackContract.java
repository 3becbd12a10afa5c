/*
 * Contract for the feedback screen. The view receives upload progress, a progress state, the
 * submit result or an ApiException. The presenter submits text feedback, with or without images,
 * and manages the list of attached MediaItem images.
 */
package com.galnonia.newsapp.ui.mine.setting.feedback;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;
import com.galnonia.newsapp.bean.BaseInfo;

import java.util.ArrayList;

import media.MediaItem;

public interface FeedbackContract {

    interface FeedbackView extends PageView {
        void showUploadProgress(float progress);
        void showProgressPercent(float progress);
        void showProgressState(int state);
        void showSubmitResult(BaseInfo result);
        void showError(ApiException error);
    }

    interface FeedbackPresenter extends Presenter {
        /**
         * Text-only submission; its parameters differ from the image variants, which take a title,
         * category and labels instead of a name and phone.
         */
        void submitFeedback(String name, String phone, String dataCate, String contactWay, String content);

        void submitFeedbackWithImages(String title, String content, String categoryId, String categoryName, String labels, ArrayList<MediaItem> images);

        void removeImage(MediaItem mediaItem);

        boolean hasImages();

        void showImages(ArrayList<MediaItem> mediaItems);

        void updateImages(ArrayList<MediaItem> mediaItems);

        void clearImages();

        void uploadFeedback(String title, String content, String categoryId, String categoryName, String labels, ArrayList<MediaItem> images);

        void showFeedbackList(ArrayList<MediaItem> mediaItems);
    }
}
