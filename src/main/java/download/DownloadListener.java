package download;

/** A DownloadCallback that takes the saver's result as it is (onStart, onResult, onFinish). */
public interface DownloadListener extends DownloadCallback {
    @Override
    void onResult(boolean result);
}
