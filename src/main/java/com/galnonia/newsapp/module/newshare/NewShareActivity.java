package com.galnonia.newsapp.module.newshare;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.net.IMarkedListener;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Three-tab screen. The tab labels and the ViewPager pages are kept in step through
 * changeSelection.
 */
public class NewShareActivity extends BaseActivity implements View.OnClickListener,
         IMarkedListener<JSONObject>, Response.ErrorListener, ViewPager.OnPageChangeListener {

    private ViewPager m_viewPager;
    private NewSharePageAdapter m_pageAdapter;
    private ArrayList<Fragment> m_pageList;

    private ImageButton m_btnBack;

    private TextView m_btnPage0;
    private TextView m_btnPage1;
    private TextView m_btnPage2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_share);

        initView();
        initListener();
        initData();

    }

    private void initView(){
        m_viewPager = (ViewPager)findViewById(R.id.view_pager);
        m_btnBack   = (ImageButton)findViewById(R.id.btn_back);
        m_btnPage0   = (TextView) findViewById(R.id.txt_label_today);
        m_btnPage1   = (TextView) findViewById(R.id.txt_label_recently);
        m_btnPage2   = (TextView) findViewById(R.id.txt_label_trend);

        // The add order fixes page indices 0, 1 and 2, which the tab clicks and the casts in
        // changeSelection rely on.
        m_pageList = new ArrayList<Fragment>();
        Fragment fragment1 = new NewShareTodayFragment();
        Fragment fragment2 = new NewShareRecentFragment();
        Fragment fragment3 = new NewShareTrendFragment();

        m_pageList.add(fragment1);
        m_pageList.add(fragment2);
        m_pageList.add(fragment3);
        m_pageAdapter = new NewSharePageAdapter(getSupportFragmentManager(),m_pageList);
        m_viewPager.setAdapter(m_pageAdapter);
        // The pager is already at 0 and its listener is not registered yet, so onPageSelected will
        // not fire. The first tab is coloured directly instead.
        m_viewPager.setCurrentItem(0);
        changeSelection(0);
    }
    private void initListener(){
        m_btnBack.setOnClickListener(this);
        m_btnPage0.setOnClickListener(this);
        m_btnPage1.setOnClickListener(this);
        m_btnPage2.setOnClickListener(this);
        m_viewPager.setOnPageChangeListener(this);
    }
    private void initData(){
    }
    @Override
    public void onClick(View v) {
        int id  = v.getId();
        switch (id){
            case R.id.btn_back:
                finish();
                break;
            // Tab clicks only move the pager. The colours change later through onPageSelected.
            case R.id.txt_label_today:
                m_viewPager.setCurrentItem(0);
                break;
            case R.id.txt_label_recently:
                m_viewPager.setCurrentItem(1);
                break;
            case R.id.txt_label_trend:
                m_viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    private void resize(){
    }

    /**
     * Serves the prebuilt fragments by position, so each page is the same instance that
     * changeSelection casts.
     */
    class NewSharePageAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> m_pageList;

        public NewSharePageAdapter(FragmentManager fm,
                                   ArrayList<Fragment> pageList) {
            super(fm);
            m_pageList = pageList;
        }

        @Override
        public Fragment getItem(int position) {
            return m_pageList.get(position);
        }

        @Override
        public int getCount() {
            // With no list the pager shows no pages instead of failing.
            return m_pageList !=null?m_pageList.size():0;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(JSONObject response) {

    }

    /**
     * 回调
     * @param requestType  请求类型
     * @param response 网络数据
     */
    @Override
    public void onResponse(Object requestType, Map<String, Object> response) {
        if (response == null) {

        } else {
            // requestType must print as an integer, otherwise Integer.valueOf throws.
            int type = Integer.valueOf(requestType.toString());
            switch (type) {
                default:{

                }
            }
        }
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current
     * page, or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and tab clicks alike, so both paths recolour the tabs the same way.
        changeSelection(position);
    }
    /**
     * Highlights tab index and clears the selection colour of fragments 0 and 1 while they are off
     * screen. The casts need NewShareTodayFragment at 0 and NewShareRecentFragment at 1. An index outside 0
     * to 2 changes nothing.
     */
    protected void changeSelection(int index){
        switch (index){
            case 0:{
                m_btnPage0.setTextColor(this.getResources().getColor(R.color.tab_selected));
                m_btnPage1.setTextColor(this.getResources().getColor(R.color.tab_common));
                m_btnPage2.setTextColor(this.getResources().getColor(R.color.tab_common));
                ((NewShareRecentFragment)m_pageList.get(1)).clearSelectingColor();
                break;
            }
            case 1:{
                m_btnPage0.setTextColor(this.getResources().getColor(R.color.tab_common));
                m_btnPage1.setTextColor(this.getResources().getColor(R.color.tab_selected));
                m_btnPage2.setTextColor(this.getResources().getColor(R.color.tab_common));
                ((NewShareTodayFragment)m_pageList.get(0)).clearSelectingColor();

                break;
            }
            case 2:{
                m_btnPage0.setTextColor(this.getResources().getColor(R.color.tab_common));
                m_btnPage1.setTextColor(this.getResources().getColor(R.color.tab_common));
                m_btnPage2.setTextColor(this.getResources().getColor(R.color.tab_selected));
                ((NewShareTodayFragment)m_pageList.get(0)).clearSelectingColor();
                ((NewShareRecentFragment)m_pageList.get(1)).clearSelectingColor();
                break;
            }
        }
    }
}
