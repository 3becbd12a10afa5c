/*
 * Exercises the search page opened through PageJumper.openSearch with no argument. It covers hot
 * words and hot stocks before typing, a search run by the keyboard's search action and the history
 * it leaves, and further pages in the results tab. One test checks HotWordsAdapter alone through a
 * counter from MineListsTest. ContentTest's first and withText locate the first view of a class
 * and the view showing a given text.
 */
package com.galnonia.newsapp.ui.search;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.HotWordsBody;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.host.AppLauncher;
import com.galnonia.newsapp.host.StandIn;
import com.galnonia.newsapp.ui.mine.MineListsTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.galnonia.newsapp.ui.post.ContentTest.first;
import static com.galnonia.newsapp.ui.post.ContentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hot searches before typing; a search shows results and is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StandIn {

    @Test
    public void hotSearchesShowBeforeTyping() throws Exception {
        Activity search = open(() -> PageJumper.INSTANCE.openSearch(null));
        await(() -> texts(search).contains("央行降准0.5个百分点"));
    }

    @Test
    public void hotStocksShowTheirChangeInItsColour() throws Exception {
        Activity search = open(() -> PageJumper.INSTANCE.openSearch(null));
        // Moves the first ViewPager2 in the window to its third page without animation.
        first(search.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(2, false);
        // The newlines on both sides make the match only a whole line of text, not a longer number
        // containing it.
        await(() -> texts(search).contains("\n4.75%\n"));
        TextView change = (TextView) withText(search.getWindow().getDecorView(), "4.75%");
        // The change text must use the colour L0 from resources.
        assertEquals(search.getColor(R.color.L0), change.getCurrentTextColor());
        int[] at = new int[2], nameAt = new int[2]; // name, price and change side by side in one row
        change.getLocationInWindow(at);
        withText(search.getWindow().getDecorView(), "银河电力").getLocationInWindow(nameAt);
        // The same top and a name further left show that name and change sit in one row.
        assertEquals(nameAt[1], at[1]);
        assertTrue(nameAt[0] < at[0]);
    }

    /** Hot words loaded into the empty list are told to the list as rows added. */
    @Test
    public void hotWordsLoadedAreToldAsRowsAdded() {
        HotWordsAdapter adapter = new HotWordsAdapter();
        // countSeen hooks a counter into the adapter; seen[0] is then compared with the item
        // count.
        int[] seen = MineListsTest.countSeen(adapter);
        ArrayList<HotWordsBody> words = new ArrayList<>();
        words.add(new HotWordsBody(1, null, "降准", 1));
        words.add(new HotWordsBody(2, null, "降息", 2));
        adapter.setItems(words);
        // Equal only when the adapter reports an insertion for every row it now holds; two words
        // here give 2.
        assertEquals(adapter.getItemCount(), seen[0]);
    }

    @Test
    public void searchShowsResultsAndKeepsTheWord() throws Exception {
        Activity search = open(() -> PageJumper.INSTANCE.openSearch(null));
        EditText input = search.findViewById(R.id.Y6);
        input.setText("降准");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> texts(search).contains("一分钟看懂降准"));
        // A fresh search page still shows the word, so the search stored it in the history.
        Activity again = open(() -> PageJumper.INSTANCE.openSearch(null));
        assertTrue(texts(again).contains("降准"));
    }

    @Test
    public void pagesLoadedFurtherStayWhenTheTabIsShownAgain() throws Exception {
        FragmentActivity search = open(() -> PageJumper.INSTANCE.openSearch(null));
        EditText input = search.findViewById(R.id.Y6);
        // The query is a full stop; the test then waits for at least six result rows before asking
        // for more.
        input.setText("。");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results container is the fragment tagged "TAG", added only after the search, hence
        // the wait.
        await(() -> search.getSupportFragmentManager().findFragmentByTag("TAG") != null);
        Fragment tabs = search.getSupportFragmentManager().findFragmentByTag("TAG");
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 0, here
        // the first results tab.
        await(() -> tabs.getChildFragmentManager().findFragmentByTag("f0") != null);
        View all = tabs.getChildFragmentManager().findFragmentByTag("f0").requireView();
        RecyclerView list = first(all, RecyclerView.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6);
        int firstPage = list.getAdapter().getItemCount();
        // autoLoadMore starts the next page; the count must grow beyond the first page's firstPage
        // rows.
        first(all, SmartRefreshLayout.class).autoLoadMore();
        await(() -> list.getAdapter().getItemCount() > firstPage);
        int loaded = list.getAdapter().getItemCount();
        ViewPager2 pager = first(tabs.requireView(), ViewPager2.class);
        // Switching to tab 1 and back, with the app clock run in between, must leave the count at
        // loaded; a reload of only the first page would drop it back.
        pager.setCurrentItem(1, false);
        AppLauncher.runFor(500);
        pager.setCurrentItem(0, false);
        AppLauncher.runFor(1500);
        assertEquals(loaded, list.getAdapter().getItemCount());
    }
}
