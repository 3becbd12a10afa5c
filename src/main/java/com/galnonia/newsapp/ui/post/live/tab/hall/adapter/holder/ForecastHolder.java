/*
 * Shows an upcoming live room with its start time, title, collapsible description and booking
 * state. bindViews finds the views and wires the click listeners once, and bind then fills them
 * from the item's LivingRoomInfo and tags the row with it. Book and cancel clicks post subscribe
 * events through EventFactory, each with a callback that flips between the booked and unbooked
 * views. The expand state lives in expandButton's selected flag.
 */
package com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.LivingRoomInfo;
import com.galnonia.newsapp.event.EventFactory;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.base.BaseHolder;
import com.galnonia.newsapp.ui.post.live.tab.hall.adapter.holder.parse.LivingRoomItem;
import com.galnonia.newsapp.util.FlagChecks;

import org.greenrobot.eventbus.EventBus;

public class ForecastHolder extends BaseHolder {

    public TextView startTimeText;
    public TextView bookingText;
    public LinearLayout bookedLayout;
    public TextView titleText;
    public TextView descText;
    public TextView expandText;
    public ImageView expandIcon;
    public LinearLayout descLayout;
    public View expandButton;
    protected View remindButton;
    protected View cancelButton;
    protected View bookButton;

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        startTimeText = view.findViewById(R.id.b6);
        bookingText = view.findViewById(R.id.X5);
        bookedLayout = view.findViewById(R.id.a6);
        titleText = view.findViewById(R.id.d6);
        descText = view.findViewById(R.id.c6);
        expandText = view.findViewById(R.id.jh);
        expandIcon = view.findViewById(R.id.F0);
        descLayout = view.findViewById(R.id.R8);
        expandButton = view.findViewById(R.id.I8);
        remindButton = view.findViewById(R.id.Z5);
        cancelButton = view.findViewById(R.id.Y5);
        bookButton = view.findViewById(R.id.W5);

        // remindButton opens the description through expandClick, while bookButton posts the
        // remind event through remindClick.
        expandButton.setOnClickListener((v) -> toggleExpand(v));
        remindButton.setOnClickListener((v) -> expandClick(v));
        bookingText.setOnClickListener((v) -> bookClick(v));
        cancelButton.setOnClickListener((v) -> cancelClick(v));
        bookButton.setOnClickListener((v) -> remindClick(v));
    }

    public void bind(LivingRoomItem livingRoomItem) {
        LivingRoomInfo livingRoomInfo = livingRoomItem.getLivingRoomInfo();
        // A row without LivingRoomInfo returns before touching any view or the tag.
        if (null == livingRoomInfo) {
            return;
        }

        itemView.setTag(livingRoomInfo);
        startTimeText.setText(livingRoomInfo.getLiveStartTime());
        // The booked state shows bookedLayout and hides bookingText, and the unbooked state does
        // the opposite; this is the same pair that showBooked and showUnbooked switch.
        boolean booked = FlagChecks.isBooking(livingRoomInfo.getBookingStatus());
        bookingText.setVisibility(booked ? View.GONE : View.VISIBLE);
        bookedLayout.setVisibility(booked ? View.VISIBLE : View.GONE);
        titleText.setText(livingRoomInfo.getName());

        descText.setText(livingRoomInfo.getVideoLivingRoomDes());
        // A null or empty description hides both the text and its container.
        boolean hasContent = !TextUtils.isEmpty(livingRoomInfo.getVideoLivingRoomDes());
        descText.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        descLayout.setVisibility(hasContent ? View.VISIBLE : View.GONE);
    }

    public void expandClick(View view) {
        // This only expands: if expandButton is already selected nothing happens. The toggle runs
        // on expandButton rather than on the clicked view, so the state stays in one place.
        if (!expandButton.isSelected()) {
            toggleExpand(expandButton);
        }
    }

    public void remindClick(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        EventBus.getDefault().post(EventFactory.createEmptyEventW());
    }

    public void toggleExpand(View view) {
        // Selected means expanded. Expanding lifts the line limit and swaps in the collapse label
        // and icon, and collapsing limits the description to one line.
        boolean expand = !view.isSelected();
        if (expand) {
            descText.setMaxLines(Integer.MAX_VALUE);
            expandText.setText(R.string.k3);
            expandIcon.setImageResource(R.drawable.D2);
        } else {
            descText.setMaxLines(1);
            expandText.setText(R.string.c1);
            expandIcon.setImageResource(R.drawable.A2);
        }
        view.setSelected(expand);
    }

    private void showBooked() {
        bookingText.setVisibility(View.GONE);
        bookedLayout.setVisibility(View.VISIBLE);
    }

    private void showUnbooked() {
        bookingText.setVisibility(View.VISIBLE);
        bookedLayout.setVisibility(View.GONE);
    }


    public void bookClick(View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }
        // The holder does not change the views at click time; the passed callback shows the booked
        // state when whoever handles the event runs it.
        EventBus.getDefault().post(EventFactory.createSubscribeEvent(true, () -> showBooked()));
    }

    public void cancelClick(View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }

        // The same flow with false, where the callback restores the unbooked views.
        EventBus.getDefault().post(EventFactory.createSubscribeEvent(false, () -> showUnbooked()));
    }

    public ForecastHolder(View itemView) {
        super(itemView);
    }
}
