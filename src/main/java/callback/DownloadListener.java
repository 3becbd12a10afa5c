package callback;

import download.DownloadCallback;

/** A DownloadCallback that hears every result as a completion, saved or not. */
public interface DownloadListener extends DownloadCallback {
    @Override
    default void onResult(boolean success) {
        onComplete(success);
    }

    @Override
    void onComplete(boolean success);

    void onCancel();
}
