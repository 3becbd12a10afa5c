package listener;

import android.view.View;

/**
 * A tap on a list row: the row's view and its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
