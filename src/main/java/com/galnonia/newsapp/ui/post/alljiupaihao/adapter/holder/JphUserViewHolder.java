/*
 * Row holder for one user entry. The constructor looks up the child views and attaches the root
 * click listener, bind fills the views from a UserInfo, and the click handler reads that user
 * back. bind stores the UserInfo as the root layout's tag so onRootClick can recover it from the
 * clicked view and pass it to PageJumper.handleUserInfo. The avatar loads through ImageLoader with
 * the secondary display options. The badge shows only when FlagChecks.hasUserCert passes, and
 * orderView receives the user to set its order state.
 */
package com.galnonia.newsapp.ui.post.alljiupaihao.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.lib.image.display.DisplayOptions;
import com.galnonia.newsapp.ui.base.order.people.common.CommonUserOrderView;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.widget.CardExposureVerticalLayout;

import app.image.ImageLoader;

import javax.annotation.Nullable;

public class JphUserViewHolder extends RecyclerView.ViewHolder {
    /**
     * findViewById returns null when the inflated layout has no such id, and nothing else in this
     * class reads the field.
     */
    @Nullable
    public CardExposureVerticalLayout exposureLayout;

    public ViewGroup rootLayout;
    public TextView descText;
    public TextView nameText;
    public ImageView avatarView;
    public ImageView badgeView;
    public CommonUserOrderView orderView;

    public JphUserViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    public void bind(Context context, UserInfo user) {
        // This tag is the only link from a click back to the user, so it must be reset on every
        // bind of a recycled row.
        rootLayout.setTag(user);
        DisplayOptions options = ImageLoader.optionsSecondary();
        ImageLoader.getInstance().displayUrlWithOptions(user.getPic(), avatarView,
                options);

        // An empty description or name clears the text in the view, so a recycled row never
        // shows the previous user's.
        if (!TextUtils.isEmpty(user.getPerDesc())) {
            descText.setText(user.getPerDesc());
        } else {
            descText.setText("");
        }
        if (!TextUtils.isEmpty(user.getSname())) {
            nameText.setText(user.getSname());
        } else {
            nameText.setText("");
        }
        // GONE rather than INVISIBLE, so an uncertified user's row does not keep space for the
        // badge.
        if (FlagChecks.hasUserCert(user)) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
        orderView.setOrderState(user);
    }


    public void bindViews(View view) {
        exposureLayout=(CardExposureVerticalLayout) view.findViewById(R.id.Z0);
        rootLayout = (ViewGroup) view.findViewById(R.id.t8);
        descText = (TextView) view.findViewById(R.id.lk);
        nameText = (TextView) view.findViewById(R.id.rk);
        avatarView = (ImageView) view.findViewById(R.id.vk);
        orderView = (CommonUserOrderView) view.findViewById(R.id.uk);
        badgeView = (ImageView) view.findViewById(R.id.Ek);
        rootLayout.setOnClickListener(this::onRootClick);
    }

    public void onRootClick(View view){
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }

        // The tag comes from bind; a click before any bind would find no tag, leaving userInfo
        // null.
        UserInfo userInfo=(UserInfo)view.getTag();
        PageJumper.handleUserInfo(userInfo);
    }
}
