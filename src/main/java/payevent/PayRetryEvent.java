package payevent;

/**
 * The user asks to pay again after a failure.
 */
public class PayRetryEvent {
}
