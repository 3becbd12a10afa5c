/*
 * Reports taps on URL spans in a text view to a listener in place of the default link action. On a
 * finger lift it turns the touch point into a character offset and takes the first URLSpan there.
 * Other actions, and lifts that miss every link, go to the parent link movement.
 */
package app.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkClickMovement extends LinkMovementMethod {

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    private OnLinkClickListener listener;

    public LinkClickMovement(OnLinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is removed and scroll added so the point is in layout coordinates, which is
            // what getLineForVertical and getOffsetForHorizontal expect.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                String url = link[0].getURL();
                if (listener != null) {
                    listener.onLinkClick(url);
                }
                // The lift is consumed even with no listener set.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

}
