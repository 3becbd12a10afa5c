/*
 * Frame layout that shows the users of a reward as a row of overlapping avatars. bindReward clears
 * any earlier content, inflates a container, and adds one avatar view per user with a left margin
 * that shrinks as the index grows, so later users sit further left and are drawn above earlier
 * ones.
 */
package com.galnonia.newsapp.ui.post.news.base.adapter.view;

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
import com.galnonia.newsapp.bean.RewardObject;
import com.galnonia.newsapp.bean.UserList;

import display.DisplayUtils;
import app.image.ImageLoader;

import java.util.ArrayList;

public class RewardUserView extends FrameLayout {

    private ArrayList<UserList> userList;
    private RewardObject reward;

    public RewardUserView(@NonNull Context context) {
        this(context, null);
    }

    public RewardUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /** 刷新打赏用户头像 */
    public void bindReward(RewardObject rewardObj) {
        // A null reward returns early and leaves the avatars shown before; a non-null one replaces
        // them all through removeAllViews.
        if (rewardObj == null) return;
        this.reward = rewardObj;
        this.userList = rewardObj.getUserList();
        int size = rewardObj.getUserList().size();
        removeAllViews();
        // An empty user list leaves the view with no children.
        if (userList.size() > 0) {
            View rewardView = LayoutInflater.from(getContext()).inflate(R.layout.j8, this, false);
            RelativeLayout rewardLayout = rewardView.findViewById(R.id.F8);
            rewardLayout.setGravity(Gravity.CENTER_VERTICAL);
            FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rewardLayout.setLayoutParams(params);
            for(int i = 0; i < size; i++) {
                UserList user = userList.get(i);
                // 加载头像
                View userState = LayoutInflater.from(getContext()).inflate(R.layout.k8, this, false);
                ImageView userFace = userState.findViewById(R.id.V);
                RelativeLayout.LayoutParams faceParams = (RelativeLayout.LayoutParams) userFace.getLayoutParams();
                // Each avatar is offset by a 20dp step (25dp minus 5dp) times the number of users
                // after it: with three users, the first gets 40dp, the second 20dp and the last 0.
                faceParams.leftMargin = (size - 1 - i) * (DisplayUtils.dp2px(25.0F, getContext()) - DisplayUtils.dp2px(5.0F, getContext()));
                userFace.setLayoutParams(faceParams);
                ImageLoader.getInstance().displayUrlWithOptions(user.getPic(), userFace, ImageLoader.optionsSecondary());
                rewardLayout.addView(userState);
            }
            addView(rewardView);
        }
    }
}
