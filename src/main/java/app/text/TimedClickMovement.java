/*
 * Runs a clickable span's onClick only when the finger lifts within 500 ms of pressing on a
 * clickable span. Offsets are found by measuring the line's glyphs the same way the span-click
 * movement does. Every touch event is consumed, even a miss, so nothing reaches the parent
 * arrow-key movement and no selection is made. One instance is created lazily and shared.
 */
package app.text;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class TimedClickMovement extends ArrowKeyMovementMethod {

    /**
     * The longest press-to-lift gap, in milliseconds, that still counts as a click.
     */
    private static final long clickTimeout = 500L;
    private static final Rect bounds = new Rect();
    private static TimedClickMovement instance;

    /**
     * Set only when a press lands on a clickable span; a lift compares against it.
     */
    private long pressTime;

    /**
     * General method for figuring out the character offset
     * that was clicked on in a TextView.  Should work for
     * TextViews with static or dynamic contents.
     */

    private int offsetForTouch(TextView widget, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);

        //if you return 0 here when the y coordinate is above
        //the first line or below the last line, you can "hover"
        //over links even when your finger isn't on them.

        synchronized (bounds) {
            layout.getLineBounds(line, bounds);

            // The line's rectangle rejects touches beside the text and above or below it, where
            // the line lookup would still pick the first or last line.
            if (!bounds.contains(x, y)) {
                // x没落在该行，有可能落在其他行
                return -1;
            }
        }

        CharSequence text = widget.getText();

        Spanned buffer = (Spanned) text;
        int start = layout.getLineStart(line);
        int end = layout.getLineEnd(line);
        int count = end - start;

        // A line with no characters has nothing to hit.
        if (count == 0) {
            return -1;
        }

        buffer = (Spanned) buffer.subSequence(start, end);

        LeadingMarginSpan[] spans = buffer.getSpans(0, count, LeadingMarginSpan.class);
        int leadingMarginWidth = 0;

        if (spans != null) {
            for (LeadingMarginSpan span : spans) {
                leadingMarginWidth += span.getLeadingMargin(true);
            }
        }

        // Leading margins on the line are subtracted so x is measured from the start of the text.
        x -= leadingMarginWidth;

        float[] widths = new float[count];

        widget.getPaint().getTextWidths(buffer, 0, count, widths);

        float defaultSize = widget.getTextSize();
        AbsoluteSizeSpan[] sizeSpans = buffer.getSpans(0, count, AbsoluteSizeSpan.class);

        if (sizeSpans != null) {
            for (AbsoluteSizeSpan span : sizeSpans) {
                int spanStart = buffer.getSpanStart(span);
                int spanEnd = buffer.getSpanEnd(span);
                // Pixel sizes are divided straight by the text size: a 24 px span over a 16 px
                // default makes each of its glyphs 1.5 times wider.
                float scaleFactor = (span.getDip() ? span.getSize() * widget.getResources().getDisplayMetrics().density : span.getSize()) / defaultSize;
                // span positions are relative to the line
                int originStart = Math.max(0, spanStart);
                int originEnd = Math.min(count, spanEnd);

                for (int i = originStart; i < originEnd; i++) {
                    widths[i] *= scaleFactor;
                }
            }
        }

        float currentX = 0.0f;

        for (int i = 0; i < count; i++) {
            float width = widths[i];
            float nextX = currentX + width;
            float cacheX = currentX;

            // The touch snaps to the nearer glyph edge. A glyph spanning 0 to 8 touched at x = 6
            // is 6 from its left and 2 from its right, so the offset after it, start + 1, is
            // returned.
            if (nextX >= x) {
                float absRight = x - cacheX;
                float absLeft = nextX - x;

                return absRight < absLeft ? start + i : start + i + 1;
            }

            currentX = nextX;
        }

        return -1;
    }

    public static synchronized MovementMethod getInstance() {
        if (instance == null) {
            instance = new TimedClickMovement();
        }

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int offset = offsetForTouch(widget, event);

            if (offset == -1) {
                // A miss is consumed here rather than passed to the parent.
                return true;
            }

            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);

            if (links.length == 0) {
                return true;
            }

            if (action == MotionEvent.ACTION_UP) {
                // A 300 ms press clicks. If pressTime is still 0 or was set long ago, the gap
                // exceeds 500 ms and the lift is ignored.
                if (System.currentTimeMillis() - pressTime < clickTimeout) {
                    links[0].onClick(widget);
                }

            } else if (action == MotionEvent.ACTION_DOWN) {
                pressTime = System.currentTimeMillis();
            }

            return true;

        } else {
            // All other actions are swallowed as well.
            return true;
        }
    }

}
