/*
 * Finds the exact character under a touch by measuring the line's glyphs itself, counting leading
 * margins and absolute-size spans, then acts on the first clickable span at that offset. A press
 * selects the span's text and a lift runs its onClick. A touch off every line, on an empty line or
 * on no clickable span goes to the parent arrow-key movement. One instance is created lazily and
 * shared.
 */
package app.text;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanClickMovement extends ArrowKeyMovementMethod {

    /**
     * Static scratch rectangle shared by all callers, hence the lock around its use.
     */
    private static final Rect bounds = new Rect();
    private static SpanClickMovement instance;

    /**
     * General method for figuring out the character offset
     * that was clicked on in a TextView.  Should work for
     * TextViews with static or dynamic contents.
     */

    private int offsetForTouch(TextView widget,
                               MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Turns view coordinates into layout coordinates by removing padding and adding scroll.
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

            // getLineForVertical returns a line even for y above or below the text, so the line's
            // own rectangle decides whether the touch is really on it.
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

        if (count == 0) {
            return -1;
        }

        // From here offsets are relative to the line, so the result adds start back.
        buffer = (Spanned) buffer.subSequence(start, end);

        LeadingMarginSpan[] spans = buffer.getSpans(0, count, LeadingMarginSpan.class);
        int leadingMarginWidth = 0;

        if (spans != null) {
            for (LeadingMarginSpan span : spans) {
                leadingMarginWidth += span.getLeadingMargin(true);
            }
        }

        // The margins of every leading-margin span on the line are summed and taken off x, so x
        // counts from where the text starts.
        x -= leadingMarginWidth;

        float[] widths = new float[count];

        widget.getPaint().getTextWidths(buffer, 0, count, widths);

        float defaultSize = widget.getTextSize();
        AbsoluteSizeSpan[] sizeSpans = buffer.getSpans(0, count, AbsoluteSizeSpan.class);

        if (sizeSpans != null) {
            for (AbsoluteSizeSpan span : sizeSpans) {
                int spanStart = buffer.getSpanStart(span);
                int spanEnd = buffer.getSpanEnd(span);
                // The factor is the span size in pixels over the view's text size, and a dip size
                // is first multiplied by density. For example, 12 dip at density 2 over a 12 px
                // default doubles those widths.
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

            // The first glyph whose right edge reaches x holds the touch, and the nearer edge
            // wins. With widths 10 and 10 and x = 13, the loop stops at i = 1, where 3 to the left
            // beats 7 to the right, giving start + 1.
            if (nextX >= x) {
                float absRight = x - cacheX;
                float absLeft = nextX - x;

                return absRight < absLeft ? start + i : start + i + 1;
            }

            currentX = nextX;
        }

        // x lies past the last glyph, which counts as a miss.
        return -1;
    }

    public static synchronized MovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanClickMovement();
        }

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int offset = offsetForTouch(widget, event);

            if (offset == -1) {
                return super.onTouchEvent(widget, buffer, event);
            }

            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);

            if (links.length == 0) {
                return super.onTouchEvent(widget, buffer, event);
            }

            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            } else {
                // A press only highlights the span's text as the selection; the click waits for
                // the lift.
                Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
            }

            return true;
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }

}
