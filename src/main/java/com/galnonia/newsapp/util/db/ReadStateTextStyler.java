/*
 * Picks a TextView text appearance from a content key's read state, looking the key up in a
 * process-wide set held by the eager singleton. Each apply method calls isRead once and passes one
 * of two style resources to BetterTextViewCompat. Title, summary, detail and list each have their
 * own unread style, while title, summary and list share one read style.
 */
package com.galnonia.newsapp.util.db;

import android.widget.TextView;

import androidx.core.BetterTextViewCompat;

import com.galnonia.newsapp.R;

import java.util.HashSet;
import java.util.Set;

public class ReadStateTextStyler {

    public static final int MAX_CACHE_SIZE = 1500;
    
    private static final ReadStateTextStyler INSTANCE = new ReadStateTextStyler();

    /**
     * Read state is exact-string membership in this set, and hasKey is what reads it.
     */
    private Set<String> contKeys = new HashSet<>();

    // ----------------------------------------------------------------
    public static boolean isRead(String contKey) {
        return getInstance().hasKey(contKey);
    }

    public static void markRead(String contKey) {
        getInstance().deleteKey(contKey);
    }
    public static void applyReadTitleStyle(TextView item, String contId) {
        // A key that is not in the set gets the second resource, so an unknown id styles the view
        // as unread.
        int readTextAppearance = isRead(contId) ? R.style.w : R.style.s;
        BetterTextViewCompat.setTextAppearance(item, readTextAppearance);
    }

    public static void applyReadSummaryStyle(TextView item, String contId) {
        int readTextAppearance = isRead(contId) ? R.style.w : R.style.v;
        BetterTextViewCompat.setTextAppearance(item, readTextAppearance);
    }

    public static void applyReadDetailStyle(TextView item, String contId) {
        // The detail view uses a read resource different from the one shared by the title, summary
        // and list methods.
        int readTextAppearance = isRead(contId) ? R.style.q : R.style.r;
        BetterTextViewCompat.setTextAppearance(item, readTextAppearance);
    }

    public static void applyReadListStyle(TextView item, String contId) {
        int readTextAppearance = isRead(contId) ? R.style.w : R.style.y;
        BetterTextViewCompat.setTextAppearance(item, readTextAppearance);
    }

    // ----------------------------------------------------------------
    // Internal
    // ----------------------------------------------------------------

    // Prevent external instantiation
    private ReadStateTextStyler() {}

    protected static ReadStateTextStyler getInstance() {
        return INSTANCE;
    }


    private Set<String> getContKeys() {
        return contKeys;
    }

    /**
     * The lookup is a plain set membership test, so its cost does not grow with the set's size.
     */
    private boolean hasKey(String contKey) {
        return getContKeys().contains(contKey);
    }

    private void storeKey(String contKey) {
    }

    private void deleteKey(String contKey) {
    }
}
