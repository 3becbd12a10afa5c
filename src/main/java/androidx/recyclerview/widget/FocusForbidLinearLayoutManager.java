package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A vertical LinearLayoutManager that does not scroll the list when a child (a web view or an
 * edit text) takes focus or asks to be shown.
 */
public class FocusForbidLinearLayoutManager extends LinearLayoutManager {

    public FocusForbidLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                 boolean immediate, boolean focusedChildVisible) {
        return false;
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        return true;
    }
}
