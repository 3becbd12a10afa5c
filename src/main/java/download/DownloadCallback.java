package download;

import imagesave.SaveImageCallback;

/**
 * Progress of saving an image: onStart, then the result, then onFinish. A saved image completes
 * (onComplete(true)); one that could not be had or saved is an error (onError, also named onFailure).
 * Callers that take the saver's result as it is override onResult.
 */
public interface DownloadCallback extends SaveImageCallback {

    @Override
    default void onResult(boolean success) {
        if (success) {
            onComplete(true);
        } else {
            onError();
        }
    }

    default void onComplete(boolean success) {
    }

    default void onError() {
        onFailure();
    }

    default void onFailure() {
    }
}
