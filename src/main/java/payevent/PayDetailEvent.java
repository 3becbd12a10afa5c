package payevent;

import com.galnonia.newsapp.bean.PayInfo;

/**
 * The user asks to see the order of payInfo.
 */
public class PayDetailEvent {
    public PayInfo payInfo;

    public PayDetailEvent(PayInfo payInfo) {
        this.payInfo = payInfo;
    }
}
