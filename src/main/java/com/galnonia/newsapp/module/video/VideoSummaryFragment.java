/*
 * Shows the title and body text of a video summary in two TextViews. onCreateView inflates the
 * layout on the first call only. It then runs init, which finds both text views, calls
 * initListener, and lastly initData to set fixed sample text. Later calls return the same cached
 * view.
 */
package com.galnonia.newsapp.module.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnonia.newsapp.R;

/**
 * <b>classname</b>:VideoSummaryFragment
 * <br>description: 视频概要Page
 */
public class VideoSummaryFragment extends Fragment implements View.OnClickListener{
    static final String TAG = "VideoSummaryFragment";

    private Context m_context;
    private View m_view;
    private TextView m_txtTitle, m_txtContent;//title和内容
    
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        m_context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view may have only one parent, so the cached view is removed from its previous
        // container before it is returned; the text views keep what was set on the first call.
        if (null != m_view) {  //说明已经初始化过一次了，则无需重新加载了
            if (m_view.getParent() != null) {
                ((ViewGroup) m_view.getParent()).removeView(m_view);
            }
            return m_view;
        }
        // The null root leaves the view unattached here, so the fragment manager adds it to the
        // container.
        m_view = inflater.inflate(R.layout.fragment_video_summary, null);
        init();
        return m_view;
    }

    private void init(){
        initView();
        initListener();
        initData();
    }

    /**
     * These lookups must run before initData, which writes into both views.
     */
    private void initView(){
        m_txtTitle = m_view.findViewById(R.id.txt_title);
        m_txtContent = m_view.findViewById(R.id.txt_content);
    }

    private void initData(){
        initTestData();
    }

    private void initTestData(){
        m_txtTitle.setText("国家科学技术奖揭晓在即,超导体等领域有望获得关注");
        m_txtContent.setText("\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\n\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9\u5185\u5bb9");
    }

    @Override
    public void onClick(View v){
        v.getId();
    }

    private void initListener(){
    }
}
