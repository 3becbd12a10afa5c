package predraw;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs the given listener once, before the view's next draw, and then removes itself. */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private final ViewTreeObserver.OnPreDrawListener listener;

    public PreDrawListener(View view, ViewTreeObserver.OnPreDrawListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return listener.onPreDraw();
    }
}
