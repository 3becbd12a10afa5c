/*
 * RecyclerView holder whose item view contains a KuaiXunEntranceLayout. bind stores the node and
 * card and hands the card to the layout, and the start and stop calls forward to the layout's auto
 * switching. Clicks on the layout are routed to onEntranceClick.
 */
package com.galnonia.newsapp.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.body.CardBody;
import com.galnonia.newsapp.body.NodeBody;

public class KuaixunContViewHolder extends RecyclerView.ViewHolder {

    private CardBody cardBody;
    private NodeBody nodeObject;
    public KuaiXunEntranceLayout entranceLayout;

    public KuaixunContViewHolder(View itemView) {
        super(itemView);
        findViews(itemView);
    }

    public void bind(NodeBody nodeObject, CardBody contObject) {
        this.nodeObject = nodeObject;
        this.cardBody = contObject;
        entranceLayout.bindCard(itemView.getContext(), contObject);
    }

    public void findViews(View view) {
        entranceLayout = view.findViewById(R.id.x3);
        entranceLayout.setOnClickListener(this::handleClick);
    }

    private void handleClick(View v) {
        onEntranceClick();
    }

    public void onEntranceClick()  {

    }

    public void startAutoSwitch() {
        // Requires bind to have run, because cardBody is only set there; a card with one child or
        // none skips starting the layout.
        if (cardBody.getChildList().size() > 1) {
            entranceLayout.startAutoSwitch();
        }
    }

    public void stopAutoSwitch() {
        entranceLayout.stopAutoSwitch();
    }
}
