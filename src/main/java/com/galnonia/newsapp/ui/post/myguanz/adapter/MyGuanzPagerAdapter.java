/*
 * Supplies one GuanzContFragment page per node, titled by the node name. getItemPosition maps
 * existing pages back to the current list by node id, so setNodes can reorder or drop pages on
 * notifyDataSetChanged. setPrimaryItem records the visible page, and the resume, pause and
 * getCurrentFragment helpers act on that page.
 */
package com.galnonia.newsapp.ui.post.myguanz.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SafeFragmentStatePagerAdapter;

import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.ui.base.ListStateCallback;
import com.galnonia.newsapp.ui.post.myguanz.guanzcont.GuanzContFragment;

import java.util.ArrayList;

public class MyGuanzPagerAdapter extends SafeFragmentStatePagerAdapter {

    /**
     * Holds the same list object the fragment keeps as nodes, because the constructor stores the
     * reference without copying it.
     */
    private ArrayList<NodeObject> nodes;

    public MyGuanzPagerAdapter(FragmentManager fm, ArrayList<NodeObject> allNodes) {
        super(fm);
        this.nodes = allNodes;
    }

    protected ListStateCallback currentPage;

    @Override
    public Fragment getItem(int position) {
        return GuanzContFragment.newInstance(nodes.get(position));
    }

    public void resumeCurrentPage() {
        if (currentPage != null)
            currentPage.onLoadSuccess();
    }

    public void pauseCurrentPage() {
        if (currentPage != null)
            currentPage.onLoadFailed();
    }

    public BaseFragment getCurrentFragment() {
        if (currentPage != null)
            return (BaseFragment) currentPage;
        return null;
    }

    public void setNodes(ArrayList<NodeObject> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 按节点id定位fragment在当前列表中的位置
        final NodeObject targetId = (NodeObject) ((BaseFragment) object).getArguments().get("key_node_object");
        if (targetId != null) {
            for (final NodeObject id : nodes) {
                if (TextUtils.equals(targetId.getNodeId(), id.getNodeId()))
                    return nodes.indexOf(id);
            }
        }
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Only pages implementing ListStateCallback are recorded; otherwise the previous page
        // stays current.
        if (object instanceof ListStateCallback)
            currentPage = (ListStateCallback) object;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return nodes.get(position).getName();
    }

}
