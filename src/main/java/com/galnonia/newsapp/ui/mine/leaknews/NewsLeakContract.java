/*
 * Contract between the news-leak screen and its presenter. The view asks the presenter to upload,
 * delete or cancel media items and to submit a text, media or video report. The presenter answers
 * through the view callbacks with per-item changes, progress values from 0 to 100, success or an
 * API error.
 */
package com.galnonia.newsapp.ui.mine.leaknews;

import cn.bratetia.http.exception.ApiException;

import com.galnonia.newsapp.base.Presenter;
import com.galnonia.newsapp.base.PageView;

import java.util.ArrayList;

import media.MediaItem;

public interface NewsLeakContract {

    interface NewsLeakPresenter extends Presenter {

        void deleteMediaItem(MediaItem mediaItem);

        boolean isUploading();

        void deleteMediaItems(ArrayList<MediaItem> mediaFiles);

        void uploadMediaItems(ArrayList<MediaItem> mediaItems);

        void cancelUpload();

        void submitMediaFeedback(String title, String content, String mobile, String reporterId, String wechat, ArrayList<MediaItem> mediaItems);

        void submitVideoFeedback(String title, String content, String mobile, String reporterId, String wechat, ArrayList<MediaItem> mediaFiles);

        void submitTextFeedback(String title, String content, String mobile, String reporterId, String wechat);
    }

    interface NewsLeakView extends PageView {

        void onSubmitSuccess();

        /**
         * index is the item's position in the list currently being uploaded, or -1 when the item
         * is not in that list.
         */
        void onItemChanged(int index);

        void onSubmitProgress(float progress);

        void onSubmitError(ApiException apiException);

        void onUploadProgress(float progress);
    }
}
