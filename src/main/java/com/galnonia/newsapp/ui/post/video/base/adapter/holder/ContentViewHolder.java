/*
 * Binds the content header of the video detail list from the page's ContentObject. That covers the
 * title, author, time and source line, reporters, collapsible summary, sign, disclaimer, user
 * block, node and share icons. bindData records whether the sign and the disclaimer are empty.
 * Both a pre-draw pass on the summary and toggleSummary later read those flags to decide what
 * expands and whether the summary divider shows. Clicks on the bottom bar and share icons go
 * through onActionClick, which posts a ContentTabEvent chosen by view id. User taps open the
 * UserInfo kept in the view tag.
 */
package com.galnonia.newsapp.ui.post.video.base.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.HorizontalRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.AppContext;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ContentObject;
import com.galnonia.newsapp.bean.NodeObject;
import com.galnonia.newsapp.bean.ReporterObject;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.event.ContentTabEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.post.news.base.adapter.reporters.NormReporterAdapter;
import com.galnonia.newsapp.ui.post.news.base.adapter.view.ImgTxtNormCommonUserOrderView;
import com.galnonia.newsapp.util.AppUtils;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.ui.ViewEnableUtils;

import predraw.PreDrawListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示内容的viewholder
 *
 */
public class ContentViewHolder extends RecyclerView.ViewHolder {

    protected View reporterSection;
    protected HorizontalRecyclerView reporterList;
    public TextView titleView;
    public TextView authorView;
    public TextView pubTimeView;
    public TextView summaryView;
    public ViewGroup summaryExtraView;
    public TextView tagView;
    public TextView hiddenTagView;
    public TextView signView;
    public View summaryDivider;
    /**
     * Cached by bindData so that toggleSummary and the pre-draw check can see them after the bind
     * method has returned.
     */
    boolean signEmpty;
    boolean desclaimerEmpty;
    public ViewGroup disclaimerContainer;
    public TextView disclaimerView;
    public ViewGroup userContainer;
    public ViewGroup userDetailContainer;
    public ImageView avatarView;
    public ImageView verifiedView;
    public TextView userNameView;
    public TextView userDescView;
    public View expandToggle;
    protected View expandButton;
    public ImageView expandIcon;
    public TextView expandText;
    public View orderDivider;
    public ImgTxtNormCommonUserOrderView userOrderView;
    public TextView nodeNameView;
    protected View bottomFirstBar;
    public ImageView wechatShareIcon;
    public ImageView wechatTimelineIcon;
    public ImageView shareIcon;
    protected View bottomLastBar;

    Context context;
    String analyticsString;

    public ContentViewHolder(View itemView) {
        super((itemView));
        context = itemView.getContext();
        bindViews(itemView);
    }

    /**
     * 绑定视图数据
     */
    public void bindData(ContDetailPage page, String analyticsString) {
        this.analyticsString = analyticsString;
        ContentObject content = page.getData().getContent();
        if (content != null) {
            titleView.setText(content.getName());

            // 作者设置
            String author = content.getAuthor();
            boolean isAuthorEmpty = TextUtils.isEmpty(author);
            authorView.setText(author);
            authorView.setVisibility(isAuthorEmpty ? View.GONE : View.VISIBLE);

            // The source line is built from the formatted resource but blanked whenever the source
            // itself is empty.
            String from = context.getString(R.string.i8, content.getSource());
            if (TextUtils.isEmpty(content.getSource())) {
                from = "";
            }
            String pubTime = content.getPubTime();

            // 两个都为空默认空
            String formatTimeFrom = context.getString(R.string.o9, pubTime, from);
            if (TextUtils.isEmpty(pubTime)) {
                formatTimeFrom = from;
            }
            if (TextUtils.isEmpty(from)) {
                formatTimeFrom = pubTime;
            }
            // 设置时间，来源情况
            boolean isPubTimeEmpty = TextUtils.isEmpty(formatTimeFrom);
            pubTimeView.setText(formatTimeFrom);
            pubTimeView.setVisibility(isPubTimeEmpty ? View.GONE : View.VISIBLE);

            // 设置分享特殊标识信息
            boolean shareFlagMessage = FlagChecks.isSpecialCover(content.getShareInfo());
            // The share icon is shown only when FlagChecks.isSpecialCover accepts the content's
            // share info.
            if (shareFlagMessage) {
                shareIcon.setVisibility(View.VISIBLE);
            } else {
                shareIcon.setVisibility(View.GONE);
            }

            // 记者相关情况设置
            ArrayList<ReporterObject> reporters = content.getReporters();
            // A new NormReporterAdapter is created on every bind, so the list always reflects the
            // current reporters.
            if (reporters != null && reporters.size() > 0) {
                reporterSection.setVisibility(View.VISIBLE);
                NormReporterAdapter adapter = new NormReporterAdapter(reporters);
                reporterList.setAdapter(adapter);
            } else {
                reporterSection.setVisibility(View.GONE);
            }

            // 摘要设置
            final String summary = content.getSummary();
            final boolean summaryEmpty = TextUtils.isEmpty(summary);
            summaryView.setText(summary);
            summaryView.setVisibility(summaryEmpty ? View.GONE : View.VISIBLE);
            // A long press copies the summary text and consumes the event, since copySummary
            // returns true.
            summaryView.setOnLongClickListener(v -> copySummary(summary, v));
            // Both tag views are hidden on every bind, whatever the content holds.
            tagView.setVisibility(View.GONE);
            hiddenTagView.setVisibility(View.GONE);

            // 签名设置
            final String sign = content.getSign();
            boolean signEmpty = TextUtils.isEmpty(sign);
            signView.setText(sign);
            signView.setVisibility(signEmpty ? View.GONE : View.VISIBLE);
            this.signEmpty = signEmpty;

            this.desclaimerEmpty = TextUtils.isEmpty(content.getDesclamer());
            disclaimerView.setText(content.getDesclamer());

            // This check runs after layout, because the line count is only known once the summary
            // has been measured.
            summaryView.getViewTreeObserver()
                    .addOnPreDrawListener(new PreDrawListener(summaryView, new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // 单行则展开按钮不再显示
                            final boolean hasOneLine = summaryView.getLineCount() == 1;
                            // A multi-line summary starts collapsed to one line, and the expand
                            // toggle later lifts this limit.
                            if (!hasOneLine && !summaryEmpty) {
                                // 设置上限1行
                                summaryView.setMaxLines(1);
                            }
                            // The divider hides only when there is nothing more to reveal: the
                            // sign is empty, the summary fits on one line or is empty, and the
                            // disclaimer is empty. If any one of these fails, it stays visible.
                            summaryDivider.setVisibility(
                                    ContentViewHolder.this.signEmpty && (hasOneLine || summaryEmpty) && desclaimerEmpty ? View.GONE : View.VISIBLE);
                            // Returning true lets the current frame draw normally.
                            return true;
                        }
                    }));

            // 用户信息绑定
            bindUser(page);

            // 顺带绑定节点信息
            NodeObject node = content.getNodeInfo();
            // The node is stored in the view's tag so that a click handler can read it.
            if (node != null) {
                nodeNameView.setText(node.getName());
                nodeNameView.setTag(node);
                nodeNameView.setVisibility(View.VISIBLE);
            } else {
                nodeNameView.setVisibility(View.GONE);
            }


            // Both share icons are disabled together when the package named here is not installed,
            // and enabled again when it is, since holders can be rebound.
            if (!AppContext.isAppInstalled("com.tencent.mm")) {
                ViewEnableUtils.disableView(wechatShareIcon);
                ViewEnableUtils.disableView(wechatTimelineIcon);
            } else {
                ViewEnableUtils.enableView(wechatShareIcon);
                ViewEnableUtils.enableView(wechatTimelineIcon);
            }
        }
    }

    /**
     * 绑定视图
     */
    public void bindViews(View bindSource) {
        // 标题和简介区域
        titleView = bindSource.findViewById(R.id.Q);
        authorView = bindSource.findViewById(R.id.M);
        pubTimeView = bindSource.findViewById(R.id.N);

        summaryView = bindSource.findViewById(R.id.O);
        summaryExtraView = bindSource.findViewById(R.id.q3);
        tagView = bindSource.findViewById(R.id.Ke);
        hiddenTagView = bindSource.findViewById(R.id.r6);
        signView = bindSource.findViewById(R.id.s1);

        disclaimerContainer = bindSource.findViewById(R.id.d3);
        disclaimerView = bindSource.findViewById(R.id.e3);

        // 用户区域的几个视图
        userContainer = bindSource.findViewById(R.id.t2);
        userDetailContainer = bindSource.findViewById(R.id.s2);
        avatarView = bindSource.findViewById(R.id.v2);
        verifiedView = bindSource.findViewById(R.id.w2);
        userNameView = bindSource.findViewById(R.id.x2);
        userDescView = bindSource.findViewById(R.id.u2);
        summaryDivider = bindSource.findViewById(R.id.R8);

        // 展开和取消功能相关
        expandIcon = bindSource.findViewById(R.id.F0);
        expandText = bindSource.findViewById(R.id.jh);
        expandToggle = bindSource.findViewById(R.id.I8);

        // 订阅
        orderDivider = bindSource.findViewById(R.id.pk);
        userOrderView = bindSource.findViewById(R.id.uk);

        // 节点处理
        nodeNameView = bindSource.findViewById(R.id.N5);

        // 底部图标
        // 微信分享
        wechatShareIcon = bindSource.findViewById(R.id.wf);
        // 微信朋友圈分享
        wechatTimelineIcon = bindSource.findViewById(R.id.vf);
        shareIcon = bindSource.findViewById(R.id.oe);

        // 点击事件绑定
        expandToggle.setOnClickListener(this::onToggleClick);
        expandButton = bindSource.findViewById(R.id.J8);
        expandButton.setOnClickListener(this::onExpandTextClick);
        nodeNameView.setOnClickListener(this::onNodeNameClick);
        // 底部快捷按钮处理
        bottomFirstBar = bindSource.findViewById(R.id.uf);
        bottomFirstBar.setOnClickListener(this::onBottomFirstClick);

        wechatShareIcon.setOnClickListener(this::onWechatShareClick);

        wechatTimelineIcon.setOnClickListener(this::onWechatTimelineClick);

        bottomLastBar = bindSource.findViewById(R.id.tf);
        bottomLastBar.setOnClickListener(this::onBottomLastClick);

        userContainer.setOnClickListener(this::onUserContainerClick);

        // 记者列表
        reporterSection = bindSource.findViewById(R.id.Ie);
        reporterList = bindSource.findViewById(R.id.Je);
    }

    /**
     * 快捷按钮点击事件处理
     */
    public void onActionClick(View v) {
        // Repeated fast taps on the same view id are ignored.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }

        int id = v.getId();
        // The clicked view's id chooses the tab. For example, tapping wechatShareIcon posts
        // ContentTabEvent(2), bottomLastBar posts 5, and any id not listed posts 0.
        int tabType = id == R.id.uf ? 1 : id == R.id.wf ? 2 : id == R.id.vf ? 3 : id == R.id.tf ? 5 : 0;

        EventBus.getDefault().post(new ContentTabEvent(tabType));
    }

    /**
     * 绑定用户数据
     */
    public void bindUser(ContDetailPage page) {
        // 用户信息设置以及订阅情况显示
        userContainer.setVisibility(View.GONE);
        // Both views are reset before the checks, so a rebind with no user leaves nothing from the
        // previous page.
        userOrderView.setVisibility(View.GONE);

        final UserInfo userInfo = page.getData().getContent().getUserInfo();
        // The user block is hidden when there is no user, or when FlagChecks.isSpecial holds for
        // getIsSpecial().
        boolean isSpecEmpty = userInfo == null || FlagChecks.isSpecial(userInfo.getIsSpecial());
        // The tag is set even when it is null, so onUserClick always reads the UserInfo of the
        // current bind.
        userContainer.setTag(userInfo);
        userContainer.setVisibility(isSpecEmpty ? View.GONE : View.VISIBLE);

        // 需要显示
        if (!isSpecEmpty) {
            // 名称
            final String sName = TextUtils.isEmpty(userInfo.getSname()) ? userInfo.getName() : userInfo.getSname();
            // The display name comes from getSname and falls back to getName when getSname is
            // empty.
            userNameView.setText(sName);

            // The description prefers getDesc and falls back to getPerDesc. The view is hidden
            // only when both are empty.
            final String desc = TextUtils.isEmpty(userInfo.getDesc()) ? userInfo.getPerDesc() : userInfo.getDesc();
            final boolean isDescEmpty = TextUtils.isEmpty(desc);
            userDescView.setVisibility(isDescEmpty ? View.GONE : View.VISIBLE);
            userDescView.setText(desc);
            // 显示认证情况
            verifiedView.setVisibility(FlagChecks.hasUserCert(userInfo) ? View.VISIBLE : View.INVISIBLE);

            // 头像显示
            ImageLoader.getInstance().displayUrlWithOptions(userInfo.getPic(), avatarView, ImageLoader.optionsEmptyPlaceholder());
            // This tag mirrors the one on userContainer for handlers attached to the detail area.
            userDetailContainer.setTag(userInfo);

            // 订阅相关
            orderDivider.setVisibility(View.GONE);
            // The subscription view and its divider appear only when FlagChecks.isFromPush rejects
            // the user's referer.
            if (!FlagChecks.isFromPush(userInfo.getReferer())) {
                orderDivider.setVisibility(View.VISIBLE);
                userOrderView.setVisibility(View.VISIBLE);
                userOrderView.setOrderState(userInfo);
            }
        }
    }

    public void onNodeClick(View v) {

    }

    /**
     * 通用用户点击事件
     */
    public void onUserClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        // The user is opened from the tag that bindUser stored on the clicked view.
        PageJumper.handleUserInfo((UserInfo) v.getTag());
    }

    /**
     * 切换简介
     */
    public void toggleSummary(View v) {
        // The view's selected state records whether the summary is currently expanded, and it is
        // flipped at the end of this method.
        final boolean toExpand = !v.isSelected();
        if (toExpand) {
            // Expanding removes the line limit and reveals the sign and disclaimer areas, but only
            // those that bindData found non-empty.
            summaryView.setMaxLines(Integer.MAX_VALUE);
            if (!signEmpty) {
                summaryExtraView.setVisibility(View.VISIBLE);
            }
            if (!desclaimerEmpty) {
                disclaimerContainer.setVisibility(View.VISIBLE);
            }
            expandText.setText(R.string.k3);
            expandIcon.setImageResource(R.drawable.D2);
        } else {
            // Collapsing returns to one line and hides both extra areas, whether or not they have
            // content.
            summaryView.setMaxLines(1);
            summaryExtraView.setVisibility(View.GONE);
            disclaimerContainer.setVisibility(View.GONE);
            expandText.setText(R.string.c1);
            expandIcon.setImageResource(R.drawable.A2);
        }
        v.setSelected(toExpand);
    }

    /**
     * 展开点击
     */
    public void onExpandClick(View v) {
        // This button can only expand the summary, and it does nothing when the toggle is already
        // selected.
        if (!expandToggle.isSelected()) {
            toggleSummary(expandToggle);
        }
    }

    private static boolean copySummary(String summary, View v) {
        // Copies the text and shows a toast, and it returns true so the long press is treated as
        // handled.
        AppUtils.copyToClipboard(summary);

        ToastUtil.show(R.string.S0);
        return true;
    }

    private void onToggleClick(View v) {
        toggleSummary(v);
    }

    private void onExpandTextClick(View v) {
        onExpandClick(v);
    }

    private void onNodeNameClick(View v) {
        onNodeClick(v);
    }

    /**
     * These four wrappers all reach onActionClick, where the id of the clicked view decides the
     * tab type.
     */
    private void onBottomFirstClick(View v) {
        onActionClick(v);
    }

    private void onWechatShareClick(View v) {
        onActionClick(v);
    }

    private void onWechatTimelineClick(View v) {
        onActionClick(v);
    }

    private void onBottomLastClick(View v) {
        onActionClick(v);
    }

    private void onUserContainerClick(View v) {
        onUserClick(v);
    }
}
