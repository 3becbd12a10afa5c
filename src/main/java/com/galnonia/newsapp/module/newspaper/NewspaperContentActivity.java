/*
 * Shows the pages of one newspaper issue in a five-slot ViewPager that the user moves through with
 * next and previous buttons instead of swipes. Slot 2 opens on the requested node. Slots 0 and 3,
 * and slots 1 and 4, are paired brothers that show the same node, so after reaching an end slot
 * the pager can jump silently to its twin and behave like an endless loop. After each page change
 * the activity preloads the neighbouring node into the slot ahead of the user. It also enables or
 * disables each direction depending on whether the reached page has a previous or next node.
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
import cn.bratetia.android.toast.ToastUtil;
import com.galnonia.newsapp.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class NewspaperContentActivity extends BaseActivity implements IRequester, View.OnClickListener, NewspaperContentFragment.IGroupListener, ViewPager.OnPageChangeListener {

    private ImageView m_btnBack;
    private ImageButton m_btnNext;//下一页
    private ImageButton m_btnPrev;//上一页
    private TextView m_txtTitle;
    private ImageButton m_btnCalendar;
    private SwipeRecyclerView m_list;
    private NewspaperContentAdapter m_adapter;

    private EnabledViewPager m_viewPager;
    /**
     * These match the values of ViewPager's scroll states, so m_scrollMode can be compared with
     * them directly.
     */
    public static int SCROLL_STATE_IDLE = 0;
    public static int SCROLL_STATE_DRAGGING = 1;
    public static int SCROLL_STATE_SETTLING = 2;
    public int m_scrollMode = SCROLL_STATE_IDLE;//当前频道滚动的状态码
    private NewspaperContentPagerAdapter m_pageAdapter;
    protected RequestProxy m_request;
    private NewspaperContentFragment m_middleFragment;
    /**
     * Indexed by pager position; slots 0 and 4 are only passed through on the way to the jump to 3
     * or 1.
     */
    private ArrayList<NewspaperContentFragment> m_fragmentList;//5个viewPager排序的页面index
    /**
     * Logical position after wrapping, which is 1, 2 or 3 once any page has been selected;
     * onLeaderResult sets it to 2.
     */
    private int m_currentPagePosition = 1;//当前滑动页的位置
    /**
     * The slot left on the last page change, which is reset once the pager settles; it is -1 until
     * the first change.
     */
    private int m_lastPagePosition = -1;//上一个滑动的页面位置
    private String m_currentDate;//当前打开的整体日期

    /**
     * Set by onPageSelected and used up when scrolling goes idle, so the wrap-around jump happens
     * once per move.
     */
    private Boolean m_isChanged = false;

    private ArrayList<String> startNodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_content);
        m_request = new RequestProxy(this);
        initView();
        initListener();
    }

    private void initView() {
        //顶部导航栏设置
        m_btnBack = (ImageView) findViewById(R.id.left_top_img);//返回按钮
        m_txtTitle = (TextView) findViewById(R.id.top_title);
        m_btnCalendar = (ImageButton)findViewById(R.id.right_top_button);
        m_txtTitle.setText(R.string.newspaper_title);
        m_btnBack.setBackgroundResource(R.drawable.title_back_white);
        m_btnCalendar.setScaleType(ImageView.ScaleType.CENTER);
        m_btnCalendar.setImageResource(R.drawable.icon_calendar);
        m_btnCalendar.setVisibility(View.GONE);

        m_btnNext = (ImageButton) findViewById(R.id.btn_next);//下一页
        m_btnPrev = (ImageButton) findViewById(R.id.btn_prev);//上一页

        //  初始化fragment
        getSupportFragmentManager().beginTransaction();
        Bundle bundle = getIntent().getExtras();

        m_currentDate = bundle.getString("date");//当前日期
        String currentNode = bundle.getString("node");//点击的版面，跳转到哪个版面
        // Cached pages belong to one date, so opening a different date empties the shared fragment
        // cache, while reopening the same date keeps it.
        if (m_currentDate != null && !m_currentDate.equals(NewspaperContentFragment.s_cacheKey)){
            NewspaperContentFragment.clearCache(m_currentDate);//重置fragment缓存
        }

        m_viewPager = (EnabledViewPager)findViewById(R.id.view_pager);
        // Swipes are turned off; only the buttons move pages, and they check the per-direction
        // flags set later.
        m_viewPager.setAllScrollEnable(false);//设置不可左右滑动
        // With five pages, a limit of four keeps all of them alive, so hidden slots can be filled
        // before they are shown.
        m_viewPager.setOffscreenPageLimit(4);

        m_fragmentList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            NewspaperContentFragment newFragment = new NewspaperContentFragment();
            newFragment.setGroupListener(this);
            // Every slot starts in WAIT so that it does not load when its view is created; only
            // slot 2 is switched to REFRESH below.
            newFragment.m_mode = NewspaperContentFragment.WAIT;
            newFragment.setData(m_currentDate, null);
            m_fragmentList.add(newFragment);
        }
//      每个fragment的兄弟fragment对象都被记录
        m_fragmentList.get(0).addBrother(m_fragmentList.get(3));
        // The pairing goes both ways, so whichever slot of a pair loads, the other can take the
        // forwarded response.
        m_fragmentList.get(3).addBrother(m_fragmentList.get(0));
        m_fragmentList.get(1).addBrother(m_fragmentList.get(4));
        m_fragmentList.get(4).addBrother(m_fragmentList.get(1));

        m_fragmentList.get(2).setData(m_currentDate, currentNode);
        // Slot 2 leads: its first load calls onLeaderResult, which fills the other slots.
        m_fragmentList.get(2).m_mode = NewspaperContentFragment.REFRESH;
        m_pageAdapter = new NewspaperContentPagerAdapter(getSupportFragmentManager(), m_fragmentList);
        m_viewPager.setAdapter(m_pageAdapter);
        // No animation, so the user lands directly on the requested page.
        m_viewPager.setCurrentItem(2,false);

    }

    private void initListener(){
        m_btnNext.setOnClickListener(this);
        m_btnPrev.setOnClickListener(this);
        m_btnBack.setOnClickListener(this);
        m_btnCalendar.setOnClickListener(this);

        m_viewPager.setOnPageChangeListener(this);
    }

    private void onRefresh() {
        HashMap<String, String> params = new HashMap<>();
        params.put("date","2018-04-18");
        params.put("token","");

    }

    protected void onAsyncData(String url, JSONObject json) {

    }

    @Override
    public final void beforeProxyCallback() {
        dismissProgress();
    }
    //网络请求结束后执行
    @Override
    public final void afterProxyCallback(String url, JSONObject json) {
        onAsyncData(url, json);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_top_img:
                finish();
                break;
            case R.id.btn_next:
                // Clicks during a drag or settle are ignored, so a second move cannot start before
                // onPageSelected has updated the slots.
                if (m_scrollMode == SCROLL_STATE_IDLE){
                    // Here "left scroll" means moving forward to the next node; when it is off,
                    // the current page has no next node.
                    if(m_viewPager.getLeftScrollEnable()){
                        m_viewPager.setCurrentItem(m_viewPager.getCurrentItem() + 1);
                    }else {
                        ToastUtil.showToast("已经是最后一页了");
                    }
                }
                break;
            case R.id.btn_prev:
                if (m_scrollMode == SCROLL_STATE_IDLE){
                    // "Right scroll" means moving back to the previous node.
                    if(m_viewPager.getRightScrollEnable()){
                        m_viewPager.setCurrentItem(m_viewPager.getCurrentItem()-1);
                    }else {
                        ToastUtil.showToast("已经是第一页了");
                    }
                }
                break;
        }
    }


    @Override
    public void onLeaderResult(ArrayList<String> startNodes) {
        // Called after slot 2's first load. For example, nodes ["P", "C", "N"] load P into slot 1
        // (slot 4 follows it) and N into slot 3 (slot 0 follows it).
        m_currentPagePosition = 2;
        //            前一个不能拉，左侧初始化参数
        if(!"".equals(startNodes.get(0))){
            // The follower is set to FOLLOW_BROTHER before the leader loads, because a cached
            // reply for the leader is forwarded immediately inside followRefresh.
            m_fragmentList.get(4).m_mode = NewspaperContentFragment.FOLLOW_BROTHER;
            m_fragmentList.get(1).m_currentNode = startNodes.get(0);
            m_fragmentList.get(1).followRefresh();
        }
//            后一个不能拉，右侧初始化参数
        if(!"".equals(startNodes.get(2))){
            m_fragmentList.get(0).m_mode = NewspaperContentFragment.FOLLOW_BROTHER;
            m_fragmentList.get(3).m_currentNode = startNodes.get(2);
            m_fragmentList.get(3).followRefresh();
        }
            this.startNodes = startNodes;
        // With no previous node, going back is turned off and going forward depends on whether a
        // next node exists. With no next node, going forward is turned off. Otherwise both
        // directions are turned on.
        if (startNodes.get(0).equals("") || startNodes.get(0) == null){
//            如果上一个版面停止刷新
            m_viewPager.setRightScrollEnable(false);
            m_viewPager.setLeftScrollEnable(!startNodes.get(2).equals(""));
        }else if (startNodes.get(2).equals("") || startNodes.get(2) == null){
//            如果下一个版面停止刷新
            m_viewPager.setLeftScrollEnable(false);
        }else {
            m_viewPager.setLeftScrollEnable(true);
            m_viewPager.setRightScrollEnable(true);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        m_scrollMode = state;
        // Makes the wrap jump once the move has finished, from slot 4 to 1 or from slot 0 to 3,
        // without animation. The twin already shows the same node, so nothing visibly changes.
        if (state == EnabledViewPager.SCROLL_STATE_IDLE && m_isChanged){
            m_isChanged = false;
            m_viewPager.setCurrentItem(m_currentPagePosition,false);
            if (m_lastPagePosition >= 0){
                m_fragmentList.get(m_lastPagePosition).reset();
            }
        }
    }

// 更新的时候，另一个要动
    @Override
    public void onPageSelected(int position) {
        NewspaperContentFragment fragmentChanged = m_fragmentList.get(position);
        // The target slot is still loading, so the move is undone and the user stays on the
        // current slot.
        if (fragmentChanged.m_mode != NewspaperContentFragment.WAIT){ //正在刷新
            m_viewPager.setCurrentItem(m_currentPagePosition,true);
            return;
        }
        // The neighbour ids of the page just reached decide what is preloaded next.
        String prevNode = fragmentChanged.m_prevNode;
        String currentNode = fragmentChanged.m_currentNode;
        String nextNode = fragmentChanged.m_nextNode;
        if(m_currentPagePosition != -1){
            m_lastPagePosition = m_currentPagePosition;
            // Moving forward puts the node after the target into the slot that follows it. For
            // example, from 2 to 3 the slot after 3 is 4, the twin of 1, so slots 1 and 4 receive
            // nextNode.
            if(m_currentPagePosition < position){

//                0 1 2 3 4 0 1 2 3 4 0
                if (position == 2){ //之前在3或右1，需刷新初始3
                    m_fragmentList.get(0).m_currentNode = nextNode;//刷新中间3，共两个fragment
                    m_fragmentList.get(3).m_currentNode = nextNode;
                    m_fragmentList.get(0).m_mode = NewspaperContentFragment.FOLLOW_BROTHER;
                    m_fragmentList.get(3).followRefresh();
                }
                if (position == 3 || position == 0){ //之前在4或中0，需刷新右1
                    m_fragmentList.get(4).m_currentNode = nextNode;
                    m_fragmentList.get(1).m_currentNode = nextNode;
                    m_fragmentList.get(4).m_mode = NewspaperContentFragment.FOLLOW_BROTHER;
                    m_fragmentList.get(1).followRefresh();
                }
                if (position == 1 || position == 4){ //之前在0或中2，需刷新初始2
                    m_fragmentList.get(2).m_currentNode = nextNode;
                    m_fragmentList.get(2).followRefresh();
                }
            }else if (m_currentPagePosition > position){
                if (position == 2){ //之前在1或左3，需刷新初始1
                    m_fragmentList.get(4).m_currentNode = prevNode;//刷新中间3，共两个fragment
                    m_fragmentList.get(1).m_currentNode = prevNode;
                    m_fragmentList.get(4).m_mode = NewspaperContentFragment.FOLLOW_BROTHER;
                    m_fragmentList.get(1).followRefresh();
                }
                if (position == 3 || position == 0){ //之前在2或左1，需刷新初始2
                    m_fragmentList.get(2).m_currentNode = prevNode;
                    m_fragmentList.get(2).followRefresh();
                }
                if (position == 1 || position == 4){ //之前在中3或中0，需刷新左3
                    m_fragmentList.get(0).m_currentNode = prevNode;
                    m_fragmentList.get(3).m_currentNode = prevNode;
                    m_fragmentList.get(0).m_mode = NewspaperContentFragment.FOLLOW_BROTHER;
                    m_fragmentList.get(3).followRefresh();
                }
            }
        }
        m_isChanged = true;
        // Slots 4 and 0 map to their twins 1 and 3, so the next page change is compared against
        // the position the pager is about to jump to.
        if (position > 3){
            m_currentPagePosition = 1;
        }else if (position < 1){
            m_currentPagePosition = 3;
        }else
            m_currentPagePosition = position;
//            前一个不能拉，左侧初始化参数
        if (prevNode.equals("") || prevNode == null){
            //            如果上一个版面停止刷新
            m_viewPager.setRightScrollEnable(false);
        }else {
            m_viewPager.setRightScrollEnable(true);
        }
        // As with the previous-node check above, moving forward is allowed only when the reached
        // page has a next node.
        if (nextNode.equals("") || nextNode == null){
            //            如果下一个版面停止刷新
            m_viewPager.setLeftScrollEnable(false);
        }else {
            m_viewPager.setLeftScrollEnable(true);
        }
    }



    /**
     * Returns the slot one step past changeViewPosition in the direction of travel, plus that
     * slot's brothers. A step outside 0..4, or no move at all, falls back to slot 2. For example,
     * from 2 to 3 gives slot 4 and its brother 1, and from 1 to 0 gives slot 2 alone.
     */
    private ArrayList<NewspaperContentFragment> getNext(int currentViewPosition,int changeViewPosition){
        ArrayList<NewspaperContentFragment> result = new ArrayList<>();
        int nextPosition = -1;
        if (currentViewPosition < changeViewPosition)
            nextPosition = changeViewPosition + 1;
        else if (currentViewPosition > changeViewPosition)
            nextPosition = changeViewPosition - 1;

        if (nextPosition == 5 || nextPosition == -1)
            nextPosition = 2;

        NewspaperContentFragment fragmentNext = m_fragmentList.get(nextPosition);
        result.add(fragmentNext);

        if (fragmentNext.getBrothers() != null && fragmentNext.getBrothers().size() > 0){
            result.addAll(fragmentNext.getBrothers());
        }
        return result;
    }


    /**
     * Moving forward picks nextNode; moving back, or not moving at all, picks prevNode.
     */
    private String getNextNode(int currentViewPosition,int changeViewPosition,String prevNode,String nextNode){
        if (currentViewPosition < changeViewPosition){ //如果翻往右，就是要刷新当前节点的本版
            return nextNode;
        }
        return prevNode;
    }


    /**
     * Serves the fixed fragment list by index; the list is not changed after it is built, so there
     * are always five pages.
     */
    class NewspaperContentPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<NewspaperContentFragment> m_pageList;

        public NewspaperContentPagerAdapter(FragmentManager fm, ArrayList<NewspaperContentFragment> fragmentList) {
            super(fm);
            m_pageList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return m_pageList.get(position);
        }

        @Override

        public int getCount() {

            return m_pageList.size();

        }
    }
}
