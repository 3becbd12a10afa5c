package span;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

/** An image set inline in text, from a bitmap or a drawable resource. */
public class DrawableSpan extends ImageSpan {
    public DrawableSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public DrawableSpan(Context context, @DrawableRes int drawableResId) {
        super(context, drawableResId);
    }
}
