package imagesave;

/** What an image saver reports: onStart, then onResult, then onFinish. */
public interface SaveImageCallback {
    void onStart();

    void onResult(boolean success);

    default void onFinish() {
    }
}
