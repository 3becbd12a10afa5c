/*
 * Shows a video with the platform MediaController above a three-page ViewPager whose text tabs are
 * recolored to follow the selected page. On create it checks the network. Playback starts at once
 * when the skip flag is stored or Wi-Fi is connected; otherwise the user answers a dialog that can
 * continue, continue and store the skip flag, or leave. Tapping the video layout opens
 * FullVideoActivity with the same URL and the current position in milliseconds.
 */
package com.galnonia.newsapp.module.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.MainActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.net.IMarkedListener;
import com.galnonia.newsapp.net.NetStateConect;
import cn.bratetia.android.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class VideoActivity extends BaseActivity implements View.OnClickListener,
        IMarkedListener<JSONObject>,Response.ErrorListener,ViewPager.OnPageChangeListener {
    private ImageButton m_btnBack;
    private LinearLayout m_layoutTab;
    private VideoView m_video;
    private RelativeLayout m_layoutVideo;
    private ViewPager m_viewPager;
    private ArrayList<Fragment> m_pageList;
    private VideoPageAdapter m_pageAdapter;
    private ArrayList<TextView> m_tabList;
    private MediaController m_mc;


    private boolean m_isPush = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initView();
        initListener();
        initData();
    }

    private void initView(){
        m_btnBack = (ImageButton) findViewById(R.id.btn_back);
        m_layoutTab = (LinearLayout) findViewById(R.id.layout_tab);
        m_layoutVideo = (RelativeLayout) findViewById(R.id.layout_video);
        m_video = (VideoView) findViewById(R.id.video);
        // The controller is anchored to the video view and keeps the screen on while it is shown.
        m_mc = new MediaController(this);
        m_mc.setAnchorView(m_video);
        m_mc.setKeepScreenOn(true);
        m_video.setMediaController(m_mc);

        // Tab labels are built in code. Their order in m_tabList matches the fragment order in
        // m_pageList, so tab i stands for page i.
        TextView txt1 = new TextView(this);
        txt1.setTextSize(14);
        txt1.setTextColor(Color.parseColor("#5d5d5d"));
        txt1.setText("会议介绍");
        txt1.setWidth(300);

        TextView txt2 = new TextView(this);
        txt2.setTextSize(14);
        txt2.setTextColor(Color.parseColor("#5d5d5d"));
        txt2.setText("现场直击");
        txt2.setWidth(300);

        TextView txt3 = new TextView(this);
        txt3.setTextSize(14);
        txt3.setTextColor(Color.parseColor("#5d5d5d"));
        txt3.setText("评论");
        txt3.setWidth(300);

        m_tabList = new ArrayList<TextView>();
        m_tabList.add(txt1);
        m_tabList.add(txt2);
        m_tabList.add(txt3);

        m_layoutTab.addView(txt1);
        m_layoutTab.addView(txt2);
        m_layoutTab.addView(txt3);

        m_viewPager = (ViewPager) findViewById(R.id.view_pager);
        m_pageList = new ArrayList<>();

        VideoSummaryFragment videoSummaryFragment = new VideoSummaryFragment();
        m_pageList.add(videoSummaryFragment);

        VideoContentFragment videoContentFragment = new VideoContentFragment();
        m_pageList.add(videoContentFragment);

        VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
        m_pageList.add(videoCommentFragment);

        // Fragments are created here once and handed to the adapter, which returns them by index.
        m_pageAdapter = new VideoPageAdapter(getSupportFragmentManager(), m_pageList);
        m_viewPager.setAdapter(m_pageAdapter);
        m_viewPager.setCurrentItem(0);

        // Highlights the first tab directly, because the page listener is registered only later,
        // in initListener.
        changeSelection(0);
    }

    private void initListener(){
        m_btnBack.setOnClickListener(this);
        m_viewPager.setOnPageChangeListener(this);
        m_layoutVideo.setOnClickListener(this);
    }

    private void initData() {
        // Playback starts only after the network check, so nothing loads before the mobile-data
        // prompt is answered.
        netCheck();
    }

    /**
     * The stored "skipNetCheck" flag bypasses the Wi-Fi check entirely. Without the flag and
     * without Wi-Fi, the dialog decides; its neutral choice stores the flag, so later opens skip
     * the dialog.
     */
    private void netCheck(){
        if(PreferenceStore.readBoolean("skipNetCheck", false)){
            initTestData();
            return;
        }else if(NetStateConect.hasWifiConnection(this) == false){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您正在使用移动网络,视频内容将产生流量消耗.是否继续?");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                // Playback starts once the user agrees to continue.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    initTestData();
                }
            }).setNeutralButton("继续且不再提示", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The flag is saved before playing, so the choice holds for later opens.
                    PreferenceStore.saveBoolean("skipNetCheck", true);
                    initTestData();
                }
            }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Leaving goes through the overridden finish().
                    finish();
                }
            });
            builder.create().show();
        }else{
            initTestData();
        }
    }

    /**
     * Sets a fixed source and starts it; VideoView begins once the stream is prepared.
     */
    private void initTestData(){
        m_video.setVideoURI(Uri.parse("http://cn-zjwz2-dx-v-08.acgvideo.com/vg0/7/d7/14584694-1.flv?expires" +
                "=1488266700&platform=pc&ssig=MmCV36CRYEJ_dqzelZuZAg&oi=1786279058&nfa=B2jsoD9cEoAmG7KPYo7s2g==&dynamic=1"));
        m_video.start();
    }

    @Override
    public void finish() {
        if (m_isPush == true) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_video:
                // The extras use the keys FullVideoActivity reads: "url", and "position" in
                // milliseconds. "isPush" is not set, so it defaults to false there.
                Intent intent = new Intent(this,FullVideoActivity.class);
                intent.putExtra("url","http://cn-zjwz2-dx-v-08.acgvideo.com/vg0/7/d7/14584694-1.flv?expires" +
                        "=1488266700&platform=pc&ssig=MmCV36CRYEJ_dqzelZuZAg&oi=1786279058&nfa=B2jsoD9cEoAmG7KPYo" +
                        "7s2g==&dynamic=1");
                intent.putExtra("position",m_video.getCurrentPosition());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(JSONObject response) {

    }

    @Override
    public void onResponse(Object response, Map<String, Object> extra) {
        // Responses without extra data are ignored.
        if(extra == null){
            return;
        }
        Integer.valueOf(response.toString());
    }




    @Override
    public void onPageSelected(int position) {
        changeSelection(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    /**
     * Grays every tab, then turns the selected one black; selectIndex must lie in 0..2, the
     * indexes of m_tabList.
     */
    protected void changeSelection(int selectIndex){
        for(TextView item : m_tabList){
            item.setTextColor(Color.parseColor("#909090"));
        }
        m_tabList.get(selectIndex).setTextColor(Color.parseColor("#000000"));
    }

    private void resize() {
    }


    /**
     * Serves the activity's prebuilt fragments by position instead of creating them in getItem.
     */
    class VideoPageAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> m_pageList;

        public VideoPageAdapter(FragmentManager fragmentManager, ArrayList<Fragment> pageList) {
            super(fragmentManager);
            m_pageList = pageList;
        }

        @Override
        public Fragment getItem(int position) {
            return m_pageList.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as no pages.
            int count = 0;
            if(m_pageList != null){
                count = m_pageList.size();
            }
            return count;
        }
    }

}
