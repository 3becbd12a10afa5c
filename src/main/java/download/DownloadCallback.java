package download;

/** Progress of saving an image: onStart, then onResult, then onFinish. */
public interface DownloadCallback {
    void onStart();

    void onResult(boolean success);

    default void onFinish() {
    }
}
