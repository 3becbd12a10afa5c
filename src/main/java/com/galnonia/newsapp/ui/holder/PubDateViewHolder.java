/*
 * Binds a row showing a publish day, a publish time and a name taken from one list item, and keeps
 * the item and node for later use. Its click area is wired to a handler that filters out rapid
 * repeat clicks through ClickThrottle.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.lib.click.ClickThrottle;

import java.util.ArrayList;

public class PubDateViewHolder {

    public TextView dayText;
    public TextView timeText;
    public TextView nameText;
    public FrameLayout clickArea;
    NodeObject node;
    ListContObject item;

    /**
     * The holder puts itself in the root view's tag so it can be retrieved from that view later.
     */
    public PubDateViewHolder(View view) {
        view.setTag(this);
        initViews(view);
    }

    public void initViews(View bindSource) {
        dayText = bindSource.findViewById(R.id.X2);
        timeText = bindSource.findViewById(R.id.lh);
        nameText = bindSource.findViewById(R.id.oh);
        clickArea=bindSource.findViewById(R.id.c1);
        clickArea.setOnClickListener(this::onRootClick);
    }

    /**
     * Reads the item at position directly, so position must be a valid index into list.
     */
    public void bindData(int position, ArrayList<ListContObject> list, NodeObject nodeObject) {
        node = nodeObject;
        item = list.get(position);
        dayText.setText(item.getPubDay());
        timeText.setText(item.getPubTime());
        nameText.setText(item.getName());
    }

    public void onItemClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
    }

    private void onRootClick(View view) {
        onItemClick(view);
    }
}
