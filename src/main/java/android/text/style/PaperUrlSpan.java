/*
 * A link span whose text is drawn underlined in a color resolved from a resource id through the
 * app-wide context at each draw, while the URL and click behaviour come from URLSpan.
 */
package android.text.style;

import android.text.TextPaint;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.bratetia.android.util.AppContext;

public class PaperUrlSpan extends URLSpan {

    private final int color;

    public PaperUrlSpan(String url, @ColorRes int color) {
        super(url);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // A color of 0 keeps the default link style
        if (color == 0) {
            super.updateDrawState(ds);
        } else {
            ds.setColor(ContextCompat.getColor(AppContext.getContext(), color));
            ds.setUnderlineText(true);
        }
    }
}
