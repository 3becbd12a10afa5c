/*
 * Shows up to five user avatars as an overlapping horizontal row, plus a more icon when there are
 * over five users. setUsers rebuilds everything on each call: it removes old children, inflates a
 * container, adds one avatar item per shown user with a left margin stepping by size minus
 * interval, and loads each picture through ImageLoader.
 */
package com.galnonia.newsapp.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.UserInfo;

import app.image.ImageLoader;

import display.DisplayUtils;

import java.util.ArrayList;

/**
 * Desc: 智股库 多用户头像显示过程控件详情
 */
public class InventoryMultiUserView extends FrameLayout {
    public InventoryMultiUserView(@NonNull Context context) {
        this(context, null);
    }

    public InventoryMultiUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InventoryMultiUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
    }

    /**
     * size and interval are in dp; an empty list leaves the view with no children.
     */
    public void setUsers(ArrayList<UserInfo> users, int size, int interval) {
        int displayCount = Math.min(users.size(), 5);
        removeAllViews();
        if (users.size() > 0) {
            // 多层头像 最底层layout
            View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.view_multi_user_avatars, this, false);
            RelativeLayout layoutAvatar = layoutView.findViewById(R.id.layout_avatar);
            layoutAvatar.setGravity(Gravity.CENTER_VERTICAL);
            FrameLayout.LayoutParams layoutAvatarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutAvatar.setLayoutParams(layoutAvatarParams);
            // 头像 不大于5个
            int centerIndex = displayCount - 1;
            // Adding from the last user to the first puts user 0 last in the RelativeLayout, so it
            // is drawn above the avatars to its right.
            for (int i = displayCount - 1; i >= 0; i--) {
                UserInfo userInfo = users.get(i);
                View imageView = LayoutInflater.from(getContext()).inflate(R.layout.item_user_avatar, this, false);
                ImageView avatar = imageView.findViewById(R.id.avatar);
                RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(size, getContext()), DisplayUtils.dp2px(size, getContext()));
                // Each avatar sits size minus interval further right, so neighbours overlap by
                // interval; with size 24 and interval 8 the margins are 0, 16, 32, 48 and 64 dp.
                avatarParams.leftMargin = (DisplayUtils.dp2px(size, getContext()) - DisplayUtils.dp2px(interval, getContext())) * i;
                avatar.setLayoutParams(avatarParams);
                ImageLoader.getInstance().displayUrlWithOptions(userInfo.getPic(), avatar, ImageLoader.optionsSecondary());
                layoutAvatar.addView(imageView);
            }
            // 头像最多显示5个，超出时显示更多图标
            if (users.size() > 5) {
                View richView = LayoutInflater.from(getContext()).inflate(R.layout.item_user_more, this, false);
                ImageView rich = richView.findViewById(R.id.more_icon);
                // With five avatars of 24 dp at interval 8 the icon's margin is 5 * 24 - 4 * 8 + 5
                // = 93 dp, 5 dp past the last avatar's right edge at 64 + 24 = 88.
                RelativeLayout.LayoutParams richParams = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(14, getContext()), DisplayUtils.dp2px(17.5f, getContext()));
                // 左边距 = 头像个数 * 头像宽 - (头像个数 - 1) * 相邻头像偏移 + 间隔
                richParams.leftMargin = displayCount * DisplayUtils.dp2px(size, getContext())
                        - centerIndex * DisplayUtils.dp2px(interval, getContext()) + DisplayUtils.dp2px(5, getContext());
                richParams.topMargin = DisplayUtils.dp2px(2, getContext());
                rich.setLayoutParams(richParams);
                layoutAvatar.addView(richView);
            }
            this.addView(layoutView);
        }
    }
}
