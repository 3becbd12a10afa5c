package listener;

/**
 * Told when a follow button reaches a followed or failed state from a server reply.
 */
public interface OnCardOrderListener {
    void onOrderChanged(boolean order);
}
