/*
 * Applies a text appearance style to a TextView through TextViewCompat, then puts back the text
 * size and typeface read just before, so only the style's other attributes take effect.
 */
package androidx.core;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

public class BetterTextViewCompat {
    /**
     * Applies a text appearance while keeping the current text size and typeface.
     */
    public static void setTextAppearance(@NonNull TextView textView, @StyleRes int resId) {
        Typeface typeface = textView.getTypeface();
        float textSize = textView.getTextSize();
        TextViewCompat.setTextAppearance(textView, resId);
        // The size is restored in pixel units because getTextSize reports pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (typeface != textView.getTypeface()) {
            textView.setTypeface(typeface);
        }
    }
}
