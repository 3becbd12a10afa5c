package payevent;

/**
 * The pay dialog is closing.
 */
public class PayCloseEvent {
}
