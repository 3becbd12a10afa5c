/*
 * Shows a screen of node tabs, each backed by a pager page, under a title bar with a back button.
 * The presenter is created in onCreate and subscribed on lazy init. It then switches the state
 * layout and calls showNodes, which builds the tab list, creates the pager adapter once and
 * afterwards only updates it. An optional pending target node id picks the starting tab once. It
 * is checked when the adapter is first created, and again 100 ms after the screen resumes or
 * becomes visible.
 */
package com.galnonia.newsapp.ui.post.myguanz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.AllNodes;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.post.myguanz.adapter.MyGuanzPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

import java.util.ArrayList;


public class MyGuanzFragment extends BaseFragment implements MyGuanzContract.View2,
        TabLayout.OnTabSelectedListener {

    @Override
    protected int getLayoutId() {
        return R.layout.z1;
    }

    @Override
    public void bindViews(final View view) {
        super.bindViews(view);
        // Views found here are later dereferenced by setupSwipeBack, switchState and showNodes
        // without null checks.
        contentContainer = view.findViewById(R.id.Gh);
        tabLayout = view.findViewById(R.id.Rg);
        viewPager = view.findViewById(R.id.y5);
        stateLayout = view.findViewById(R.id.rg);
        separatorView = view.findViewById(R.id.F3);
        backButton = view.findViewById(R.id.Bh);
        rightButton = view.findViewById(R.id.Wh);
        titleView = view.findViewById(R.id.ai);
        titleView.setText(getString(R.string.U3));
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(this::onBackIconClick);
        stateLayout.setBackClickListener(true, true, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MyGuanzFragment.this.onBackClick(v);
            }
        });
    }

    @Override
    public void showNodes(AllNodes allNodes) {

        // Tabs are built locally; the passed nodes are not used.
        ArrayList<NodeObject> list = new ArrayList<>();

        NodeObject no1 = new NodeObject();
        no1.setName(getString(R.string.j9));
        no1.setNodeId("1");

        NodeObject no2 = new NodeObject();
        no2.setName(getString(R.string.J));
        no2.setNodeId("2");

        NodeObject no3 = new NodeObject();
        no3.setName(getString(R.string.C2));
        no3.setNodeId("3");

        // Tabs are ordered node 2, node 3, node 1, so page positions differ from node ids: id 1
        // ends up at index 2.
        list.add(no2);
        list.add(no3);
        list.add(no1);

        if (list.isEmpty()) {
            if (pagerAdapter == null)
                switchState(3);
            return;
        }

        // An equal list leaves the pager untouched. On the first call nodes is null and
        // ArrayList.equals(null) is false, so the first call always builds the pager.
        if (list.equals(nodes))
            return;

        // nodes must be assigned before findInitialTabIndex, which scans it for the target id.
        nodes = list;

        // The adapter is created only once and is given the starting tab before setAdapter. Later
        // calls swap its list through setNodes, which matches existing pages by node id.
        if (pagerAdapter == null) {
            pagerAdapter = new MyGuanzPagerAdapter(getChildFragmentManager(), list);
            final int tabIndex = findInitialTabIndex();
            pagerAdapter.setInitPrimaryItemPosition(tabIndex);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(tabIndex, false);
        } else {
            pagerAdapter.setNodes(list);
        }

        // Once lazily initialized, every page is kept alive: with three tabs the offscreen limit
        // becomes 3.
        if (isLazyInitialized())
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    public ViewGroup contentContainer;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public StateSwitchLayout stateLayout;
    public View separatorView;
    private ImageView backButton;
    private ImageView rightButton;
    private TextView titleView;

    /**
     * Null until the first showNodes that builds the pager; tab reselect, selectInitialTab and
     * lazy init check it before use.
     */
    private MyGuanzPagerAdapter pagerAdapter;
    private ArrayList<NodeObject> nodes;

    private MyGuanzContract.Presenter presenter;

    @Override
    protected void setupSwipeBack(@Nullable final Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // Hidden until switchState receives state 4.
        contentContainer.setVisibility(View.INVISIBLE);
        stateLayout.setErrorClickListener(this::onErrorRetry);
        stateLayout.setSvrMsgClickListener(this::onSvrMsgRetry);
        stateLayout.setEmptyClickListener(this::onEmptyRetry);
        // Tab titles come from the adapter's getPageTitle, which returns the node names.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Runs from onResume and onSupportVisible. Only when a target tab is pending and the fragment
     * is visible does it pass selectInitialTab to the presenter's delayRun, with a 100 ms delay
     * under the key TabSwitch.
     */
    protected void scheduleTabSelect() {
        if (pendingTabSelect && isVisible()) {
            presenter.delayRun("TabSwitch", 100L, this::selectInitialTab);
        }
    }

    /**
     * Clears the pending flag, so the target is applied once. Returns the index of the node whose
     * id matches targetNodeId, or 0 when none matches or nothing is pending; with tabs [2, 3, 1]
     * and target "1" it returns 2.
     */
    private int findInitialTabIndex() {
        if (pendingTabSelect) {
            pendingTabSelect = false;
            for (int i = 0; i < nodes.size(); i++)
                if (TextUtils.equals(nodes.get(i).getNodeId(), targetNodeId))
                    return i;
            return 0;
        }
        return 0;
    }

    /**
     * Without an adapter the flag stays set, so the showNodes call that builds the pager picks up
     * the target instead.
     */
    private void selectInitialTab() {
        if(pagerAdapter == null)
            return;

        if (pendingTabSelect) {
            final int tabIndex = findInitialTabIndex();
            if (tabIndex != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(tabIndex, false);
            }
        }
    }

    public static MyGuanzFragment newInstance() {
        final Bundle args = new Bundle();
        final MyGuanzFragment fragment = new MyGuanzFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so onDestroyView only unsubscribes it and
        // onLazyInitView can subscribe it again.
        presenter = new MyGuanzPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleTabSelect();
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
        // Re-tapping the active tab makes the adapter call onLoadSuccess on the page it last
        // recorded as primary.
        if (pagerAdapter != null)
            pagerAdapter.resumeCurrentPage();
    }

    @Override
    public void switchState(final int state, final Object data) {
        super.switchState(state, data);
        stateLayout.showState(state);
        // State 5 with a Throwable shows the throwable's message in the server-message view.
        if (state == 5 && data instanceof Throwable)
            stateLayout.setSvrMsgContent(((Throwable) data).getMessage());
        // State 4 reveals the content container that setupSwipeBack hid.
        if (state == 4)
            contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLazyInitView(@Nullable final Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.doSubscribe();
        // If the pager already exists, the offscreen limit is applied through postDelayedIfAdded
        // after 50 ms. This covers showNodes calls made while isLazyInitialized() was false.
        if (pagerAdapter != null)
            postDelayedIfAdded(this::applyOffscreenLimit, 50L);
    }

    public void onPublishClick(View view) {
        if (ClickThrottle.isFastClick(view.getId()))
            return;
        PageJumper.openAllJiuPh();
    }

    public void onBackClick(View view) {
        if (ClickThrottle.isFastClick(view.getId()))
            return;
        getActivity().onBackPressed();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        scheduleTabSelect();
    }

    private void onErrorRetry(View view) {
        presenter.doSubscribe();
    }

    private void onSvrMsgRetry(View view) {
        presenter.doSubscribe();
    }

    private void onEmptyRetry(View view) {
        presenter.doSubscribe();
    }

    private void applyOffscreenLimit() {
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    private void onBackIconClick(View view) {
        onBackClick(view);
    }

    /**
     * Node id of the tab to open first; it is read only while pendingTabSelect is true.
     */
    protected String targetNodeId;
    protected boolean pendingTabSelect;
}
