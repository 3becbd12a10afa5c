/*
 * Empty-state adapter whose message and buttons depend on a stored result code. setResultCode
 * stores the code and calls notifyDataSetChanged so that bindEmptyViewHolder runs again. For the
 * code "10304" the holder shows one message and both buttons; for any other code it shows a
 * different message and hides both buttons. createEmptyViewHolder supplies the custom holder, and
 * that holder's retry button runs through a click throttle and then calls
 * LoginGate.isLoggedIn(true).
 */
package com.galnonia.newsapp.ui.post.alljiupaihao.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.recycler.adapter.EmptyAdapter;

import app.cache.LoginGate;

public class AllJphContEmptyAdapter extends EmptyAdapter{
    /**
     * Holds the code last given to setResultCode. Until that call nothing matches "10304", so the
     * default message shows.
     */
    String resultCode="";

    public AllJphContEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindEmptyViewHolder(EmptyViewHolder holder) {
        super.bindEmptyViewHolder(holder);
        // Only the custom holder type is updated here; any other EmptyViewHolder keeps what the
        // base class bound.
        if(holder instanceof AllJphEmptyViewHolder){
            // Calling equals on the literal means a null code takes the else branch instead of
            // throwing.
            if ("10304".equals(resultCode)){
                ((AllJphEmptyViewHolder) holder).messageText.setText(R.string.Y8);
                ((AllJphEmptyViewHolder) holder).retryButton.setVisibility(View.VISIBLE);
                ((AllJphEmptyViewHolder) holder).extraButton.setVisibility(View.VISIBLE);
            }else {
                ((AllJphEmptyViewHolder) holder).messageText.setText(R.string.J4);
                ((AllJphEmptyViewHolder) holder).retryButton.setVisibility(View.GONE);
                ((AllJphEmptyViewHolder) holder).extraButton.setVisibility(View.GONE);
            }

        }
    }

    public void setResultCode(String resultCode){
        this.resultCode=resultCode;
        // Forces a rebind so that a visible empty view picks up the new code straight away.
        notifyDataSetChanged();
    }

    @Override
    protected EmptyViewHolder createEmptyViewHolder(ViewGroup parent) {
        return new AllJphEmptyViewHolder(inflater.inflate(R.layout.i4, parent, false));
    }


    // 空页面
    public class AllJphEmptyViewHolder extends EmptyViewHolder {

        public TextView messageText;
        public TextView retryButton;
        public TextView extraButton;


        AllJphEmptyViewHolder(View view) {
            super(view);
        }

        @Override
        public void findViews(View view) {
            super.findViews(view);
            messageText = (TextView) view.findViewById(R.id.u3);
            retryButton = (TextView) view.findViewById(R.id.Z9);
            extraButton = (TextView) view.findViewById(R.id.v3);
            // Only retryButton gets a listener in this holder.
            retryButton.setOnClickListener(this::onRetryClick);
        }

        public void onButtonClick(View view){
            // Repeated taps on the same view id inside the throttle window are dropped.
            if (ClickThrottle.isFastClick(view.getId())) {
                return;
            }

            LoginGate.isLoggedIn(true);
        }

        private void onRetryClick(View view) {
            onButtonClick(view);
        }
    }


}
