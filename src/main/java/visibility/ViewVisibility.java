package visibility;

import android.graphics.Rect;
import android.view.View;

/**
 * Where a view stands on screen.
 */
public class ViewVisibility {

    public static boolean isVisibleOnScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
