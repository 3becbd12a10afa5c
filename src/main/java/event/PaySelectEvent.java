package event;

/**
 * The user picked a reward amount (digits) and a pay type (1 or 2) and confirmed.
 */
public class PaySelectEvent {
    public String amount;
    public int payType;

    public PaySelectEvent(String amount, int payType) {
        this.amount = amount;
        this.payType = payType;
    }
}
