package submitevent;

/**
 * The user dismissed the failed-submit dialog.
 */
public class RetryUploadEvent {
}
