package submitevent;

/**
 * The user retries a failed submit.
 */
public class SubmitErrorRetryEvent {
}
