/*
 * Shows newspaper pages in a five-slot ViewPager, reusing the same five slots instead of adding a
 * page for each node. Slot 2 opens on the node from the launching intent. Slots 0 and 3, and 1 and
 * 4, are paired as brothers, and each selection branch gives a pair the same node. When a fragment
 * reports neighbour nodes through onLeaderResult, or a page is selected, the slots ahead and
 * behind are told which node to load. Scroll directions are switched off where there is no
 * neighbour. Once scrolling goes idle, the pager jumps without animation back into slots 1 to 3,
 * so an accepted swipe from 3 to 4 ends on slot 1.
 */
package com.galnonia.newsapp.module.newspaper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.net.IRequester;
import com.galnonia.newsapp.net.RequestProxy;
import com.galnonia.newsapp.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 报纸版面内容页：五个页卡循环使用，翻页结束后跳回中间位置并刷新相邻页卡的结点。
 */
@Deprecated
public class NewspaperContent2Activity extends BaseActivity implements IRequester
        , View.OnClickListener, NewspaperContent2Fragment.IGroupListener
        , ViewPager.OnPageChangeListener
{
    //滚动状态
    public static int SCROLL_STATE_IDLE = 0;
    public static int SCROLL_STATE_DRAGGING = 1;
    public static int SCROLL_STATE_SETTLING = 2;

    /**
     * Created in onCreate with this activity as the requester, so replies come back through
     * beforeProxyCallback and then afterProxyCallback.
     */
    protected RequestProxy m_request;
    private ImageView m_btnBack;
    private ImageButton m_btnCalendar;
    private ImageButton m_btnNext, m_btnPrev;
    private TextView m_txtTitle;


    private SwipeRecyclerView m_list;
    private NewspaperContentAdapter m_adapter; //列表适配器

    private NewspaperContentPagerAdapter m_pageAdapter;

    private EnabledViewPager m_viewPager;
    private NewspaperContentFragment m_middleFragment;
    /**
     * The five pages in pager order, where the index is the pager position; the pager adapter
     * reads this same list.
     */
    private ArrayList<NewspaperContent2Fragment> m_fragmentList;

    private String m_currentDate;
    /**
     * Holds the neighbour list last passed to onLeaderResult.
     */
    private ArrayList<String> startNodes;
    /**
     * Last state given to onPageScrollStateChanged; onClick ignores the arrow buttons unless this
     * is SCROLL_STATE_IDLE, so a tap cannot start a move while another is being dragged or is
     * settling.
     */
    public int m_scrollMode = SCROLL_STATE_IDLE;

    /**
     * Slot the pager returns to when scrolling goes idle. onPageSelected maps 4 to 1 and 0 to 3
     * and keeps 1 to 3, and onLeaderResult resets it to 2; it is also the reference for judging
     * direction.
     */
    private int m_currentPagePosition = 1;
    /**
     * Set by every accepted selection and cleared at the next idle state, so the jump back happens
     * once per move.
     */
    private Boolean m_isChanged = false; //刚刚换页完成，标记之否

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_content);

        m_request = new RequestProxy(this);

        initView();
        initListener();
    }

    private void initView() {
        m_btnBack = (ImageView) findViewById(R.id.left_top_img);
        m_txtTitle = (TextView) findViewById(R.id.top_title);
        m_btnCalendar = (ImageButton) findViewById(R.id.right_top_button);
        m_txtTitle.setText(R.string.newspaper_title);
        m_btnBack.setBackgroundResource(R.drawable.title_back_white);
        m_btnCalendar.setScaleType(ImageView.ScaleType.CENTER);
        m_btnCalendar.setImageResource(R.drawable.icon_calendar);
        m_btnCalendar.setVisibility(View.GONE);

        m_btnNext = (ImageButton) findViewById(R.id.btn_next);
        m_btnPrev = (ImageButton) findViewById(R.id.btn_prev);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();

        // The launching intent must carry extras. If the date read from it differs from the
        // fragment's cached key, that date's cached data is dropped before any page is built.
        Bundle bundle = this.getIntent().getExtras();
        m_currentDate = bundle.getString("date");
        String currentNodeStr = bundle.getString("node");
        if (m_currentDate != null && !m_currentDate.equals(NewspaperContentFragment.s_cacheKey)) {
            NewspaperContentFragment.clearCache(m_currentDate);
        }

        m_viewPager = (EnabledViewPager) findViewById(R.id.view_pager);
        m_viewPager.m_allScrollEnable = false;
        // With five pages, a limit of 4 keeps every page attached from any position, so fragments
        // refreshed off-screen in onPageSelected stay alive.
        m_viewPager.setOffscreenPageLimit(4);
        // 创建页卡集合
        m_fragmentList = new ArrayList<NewspaperContent2Fragment>();
        // Every slot starts in mode 0 with the date and no node; only slot 2 is changed after the
        // loop.
        for (int i = 0; i < 5; i++) {
            NewspaperContent2Fragment fragment = new NewspaperContent2Fragment();
            fragment.setGroupListener(this);
            fragment.m_mode = 0;
            fragment.setData(m_currentDate, null);
            m_fragmentList.add(fragment);
        }

        // Each outer slot is linked to the inner slot the pager folds it into at idle: 0 with 3,
        // and 4 with 1.
        m_fragmentList.get(0).addBrother(m_fragmentList.get(3));
        m_fragmentList.get(3).addBrother(m_fragmentList.get(0));
        m_fragmentList.get(1).addBrother(m_fragmentList.get(4));
        m_fragmentList.get(4).addBrother(m_fragmentList.get(1));

        // Slot 2 alone starts on the intent's node. While its mode is 1, onPageSelected refuses it
        // as a destination.
        m_fragmentList.get(2).setData(m_currentDate, currentNodeStr);
        m_fragmentList.get(2).m_mode = 1;

        m_pageAdapter = new NewspaperContentPagerAdapter(getSupportFragmentManager(), m_fragmentList);
        m_viewPager.setAdapter(m_pageAdapter);
        // Opening on the middle slot leaves two slots on each side for moves in either direction.
        m_viewPager.setCurrentItem(2, false);
    }

    private void initListener() {
        m_btnNext.setOnClickListener(this);
        m_btnPrev.setOnClickListener(this);
        m_btnBack.setOnClickListener(this);
        m_btnCalendar.setOnClickListener(this);

        m_viewPager.setOnPageChangeListener(this);

    }

    private void onRefresh() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("date", "2018-04-18");
        params.put("token", "");
    }

    /**
     * Hides the progress indicator before the reply is handed on. Because both callbacks are
     * final, this order is fixed, and subclasses customise only onAsyncData.
     */
    @Override
    public final void beforeProxyCallback() {
        dismissProgress();
    }

    @Override
    public final void afterProxyCallback(String tag, JSONObject jsonResult) {
        onAsyncData(tag, jsonResult);
    }

    /**
     * Receives each reply's tag and JSON after the progress indicator is dismissed; it does
     * nothing here.
     */
    protected void onAsyncData(String tag, JSONObject jsonResult) {
    }

    /**
     * Back closes the activity. The arrow buttons move one slot, which runs through onPageSelected
     * just like a swipe. The calendar button has no case and falls to default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_top_img:
                finish();
                break;
            case R.id.btn_next:
                if (m_scrollMode == SCROLL_STATE_IDLE){
                    m_viewPager.setCurrentItem(m_viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.btn_prev:
                if (m_scrollMode == SCROLL_STATE_IDLE){
                    m_viewPager.setCurrentItem(m_viewPager.getCurrentItem() - 1);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Reads node at indexes 0 and 2, so the list must hold at least three entries. Index 0 is
     * loaded into slot 1 and index 2 into slot 3, while their outer brothers, slots 4 and 0, are
     * set to mode 4. An empty index 0 disables right scrolling. Index 2 is checked only when index
     * 0 is non-empty, and if it is empty it disables left scrolling. The flag that is not set
     * keeps its previous value.
     */
    @Override
    public void onLeaderResult(ArrayList<String> node) {
        m_currentPagePosition = 2;
        if (!"".equals(node.get(0))) {
            m_fragmentList.get(4).m_mode = 4;
            m_fragmentList.get(1).m_currentNode = node.get(0); //当前所在页
            m_fragmentList.get(1).followRefresh();
        }

        if (!"".equals(node.get(2))) {
            m_fragmentList.get(0).m_mode = 4;
            m_fragmentList.get(3).m_currentNode = node.get(2); //当前所在页
            m_fragmentList.get(3).followRefresh();
        }

        startNodes = node;
        if (node.get(0).equals("") || node.get(0) == null) {
            m_viewPager.m_rightScrollEnable = false;
        } else if (node.get(2).equals("") || node.get(2) == null) {
            m_viewPager.m_leftScrollEnable = false;
        } else {
            m_viewPager.m_leftScrollEnable = true;
            m_viewPager.m_rightScrollEnable = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /**
     * Only a target in mode 0 is accepted. Any other mode animates back to m_currentPagePosition,
     * which calls this method again for that slot.
     */
    @Override
    public void onPageSelected(int position) {
        NewspaperContent2Fragment target = m_fragmentList.get(position);
        //只有模式为0的页面才继续处理，否则退回当前页
        if (target.m_mode != 0) {
            m_viewPager.setCurrentItem(m_currentPagePosition, true);
            return;
        }
        //当前滑动到的position页面，获取它的上下结点
        String prev = target.m_prevNode;
        String current = target.m_currentNode;
        String next = target.m_nextNode;


        // Moving forward, the page ahead of position gets next. position 2 feeds 3 and its mirror 0, position 3 feeds 4
        // and its mirror 1, and position 1 or 4 feeds 2. Backward is symmetric with prev. In each pair
        // the outer index (0 or 4) gets mode 4 and the inner one is refreshed.
        if (m_currentPagePosition != -1) {
            // Example: settled on 2, a swipe to 3 gives 3's next node to slots 4 and 1 and
            // refreshes 1. Settled on 2, a swipe back to 1 gives 1's prev node to slots 0 and 3
            // and refreshes 3.
            if (m_currentPagePosition < position) {
                if (position == 2) {
                    m_fragmentList.get(0).m_currentNode = next;
                    m_fragmentList.get(3).m_currentNode = next;
                    m_fragmentList.get(0).m_mode = 4;
                    m_fragmentList.get(3).followRefresh();
                }
                if (position == 3 || position == 0) {
                    m_fragmentList.get(4).m_currentNode = next;
                    m_fragmentList.get(1).m_currentNode = next;
                    m_fragmentList.get(4).m_mode = 4;
                    m_fragmentList.get(1).followRefresh();
                }
                if (position == 1 || position == 4) {
                    m_fragmentList.get(2).m_currentNode = next;
                    m_fragmentList.get(2).followRefresh();
                }
            } else if (m_currentPagePosition > position) {

                if (position == 2) {
                    m_fragmentList.get(4).m_currentNode = prev;
                    m_fragmentList.get(1).m_currentNode = prev;
                    m_fragmentList.get(4).m_mode = 4;
                    m_fragmentList.get(1).followRefresh();
                }

                if (position == 3 || position == 0) {
                    m_fragmentList.get(2).m_currentNode = prev;
                    m_fragmentList.get(2).followRefresh();
                }
                if (position == 1 || position == 4) {
                    m_fragmentList.get(0).m_currentNode = prev;
                    m_fragmentList.get(3).m_currentNode = prev;
                    m_fragmentList.get(0).m_mode = 4;
                    m_fragmentList.get(3).followRefresh();
                }
            }
        }
        m_isChanged = true; //发生改变(无论是否是相邻页面)
        // Outer slots fold to their brothers, 4 to 1 and 0 to 3. The settled slot is therefore one
        // of 1 to 3 and has a slot on each side.
        if (position > 3) m_currentPagePosition = 1;
        else if (position < 1) m_currentPagePosition = 3;
        else m_currentPagePosition = position;

        // Each side follows the selected page's neighbour on that side.
        if (prev.equals("") || prev == null) {
            m_viewPager.m_rightScrollEnable = false;
        } else {
            m_viewPager.m_rightScrollEnable = true;
        }
        if (next.equals("") || next == null) {
            m_viewPager.m_leftScrollEnable = false;
        } else {
            m_viewPager.m_leftScrollEnable = true;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // state uses ViewPager's values 0 idle, 1 dragging and 2 settling, matching the SCROLL_STATE_
        // fields.
        m_scrollMode = state;
        // At idle after an accepted selection, the pager jumps without animation to the folded
        // slot, for example from 4 to 1. If that slot is accepted, the selection this fires finds
        // the same position as m_currentPagePosition, so neither direction branch refreshes a
        // page.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (m_isChanged) {
                m_isChanged = false;
                m_viewPager.setCurrentItem(m_currentPagePosition, false);
            }
        }
    }

    /**
     * 获取从A到B以B结尾的所有的兄弟以及自身NewspaperContent2Fragment
     *
     * @param srcPosition
     * @param dstPosition
     */
    private ArrayList<NewspaperContent2Fragment> getNext(int srcPosition, int dstPosition) {
        // The end slot is one past dst in the direction of travel. Equal positions leave -1, and
        // -1 or 5 fall back to slot 2. Example: 2 to 3 gives slot 4 plus its brother 1, 2 to 1
        // gives slot 0 plus brother 3, and 3 to 4 gives 5, so slot 2.
        ArrayList<NewspaperContent2Fragment> result = new ArrayList<>();
        int edPost = -1; //结束点

        if (srcPosition < dstPosition) {
            //向右取
            edPost = dstPosition + 1;
        } else if (srcPosition > dstPosition) {
            //向左取
            edPost = dstPosition - 1;
        }

        edPost = (edPost == 5 || edPost == -1) ? 2 : edPost;
        NewspaperContent2Fragment mainPage = m_fragmentList.get(edPost);
        result.add(mainPage);
        if(mainPage.getBrothers() != null && mainPage.getBrothers().size() > 0) {
            result.addAll(mainPage.getBrothers());
        }
        return result;
    }

    //根据翻页方向选取右结点或左结点
    private String getNextNode(int srcPosition, int dstPosition, String leftNode, String rightNode) {

        // Equal positions count as backward and return leftNode.
        return srcPosition < dstPosition ? rightNode : leftNode;
    }

    /**
     * Serves the shared five-fragment list by index, so the pager always shows those same
     * instances; getCount follows the list's size.
     */
    class NewspaperContentPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<NewspaperContent2Fragment> m_pageList;

        public NewspaperContentPagerAdapter(FragmentManager fm, ArrayList<NewspaperContent2Fragment> fragmentList) {
            super(fm);
            m_pageList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return m_pageList.get(i);
        }

        @Override
        public int getCount() {
            return m_pageList.size();
        }
    }

}
