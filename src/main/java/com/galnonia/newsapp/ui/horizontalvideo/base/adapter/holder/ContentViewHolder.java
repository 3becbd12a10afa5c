/*
 * Fills the header of a content detail page from ContDetailPage: title, author, publish time with
 * source, summary, sign, disclaimer, reporters, author profile, node and share controls. The
 * constructor keeps the item's Context and runs initViews, which finds every view and sends clicks
 * to the handlers here. bindData records whether the sign and disclaimer are empty in two fields.
 * A pre-draw listener and toggleExpand read those fields later, so the summary starts as one line
 * and the expand toggle reveals the rest. Tab and share clicks become ContentTabEvent positions
 * posted on the default EventBus.
 */
package com.galnonia.newsapp.ui.horizontalvideo.base.adapter.holder;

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

import predraw.PreDrawListener;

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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView authorView;
    public TextView timeView;
    public TextView summaryView;
    public ViewGroup signLayout;
    public TextView tagViewOne;
    public TextView tagViewTwo;
    public TextView signView;
    public ViewGroup disclaimerLayout;
    public TextView disclaimerView;
    public ViewGroup userLayout;
    public ViewGroup avatarLayout;
    public ImageView avatarView;
    public ImageView verifiedIcon;
    public TextView userNameView;
    public TextView userDescView;


    public View moreView;
    public ImageView expandIcon;
    public TextView expandTextView;
    public View expandToggle;

    public View orderLayout;
    public ImgTxtNormCommonUserOrderView orderView;

    public TextView nodeView;
    public ImageView wechatIcon;
    public ImageView wechatMomentsIcon;
    public ImageView shareIcon;

    protected View expandButton;
    protected View tabOneView;
    protected View tabFourView;
    protected View reporterLayout;
    protected HorizontalRecyclerView reporterList;

    String analyticsString;

    Context context;

    /**
     * Stores the analytics string, then returns early if the page has no content, leaving whatever
     * the views held from an earlier bind.
     */
    public void bindData(ContDetailPage data, final String analyticsString) {
        this.analyticsString = analyticsString;

        ContentObject content = data.getData().getContent();
        if (content == null) return;

        titleView.setText(content.getName());

        String author = content.getAuthor();
        boolean authorIsEmpty = TextUtils.isEmpty(author);
        authorView.setText(author);
        authorView.setVisibility(authorIsEmpty ? View.GONE : View.VISIBLE);

        String editor = context.getString(R.string.source_format, content.getSource());
        // The source label is formatted even when the source is empty, but it is used only when
        // the source is non-empty; otherwise source becomes "".
        String source = TextUtils.isEmpty(content.getSource()) ? "" : editor ;

        String time = content.getPubTime();
        // With both time and source present, the time_source_format result is used. With one
        // empty, the other is shown alone. With both empty, pubTime is empty and the time view
        // hides.
        String pubTime = context.getString(R.string.time_source_format, time, source);
        pubTime = TextUtils.isEmpty(time) ? source : pubTime;
        pubTime = TextUtils.isEmpty(source) ? time : pubTime;
        boolean timeIsEmpty = TextUtils.isEmpty(pubTime);
        timeView.setText(pubTime);
        timeView.setVisibility(timeIsEmpty ? View.GONE : View.VISIBLE);

        boolean shareVisible = FlagChecks.isSpecialCover(content.getShareInfo());
        if (shareVisible) {
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareIcon.setVisibility(View.GONE);
        }


        ArrayList<ReporterObject> reporterList = content.getReporters();
        // Each bind with a non-empty list sets a fresh NormReporterAdapter; a null or empty list
        // only hides the layout and leaves the old adapter in place.
        if (reporterList != null && reporterList.size() > 0) {
            reporterLayout.setVisibility(View.VISIBLE);
            NormReporterAdapter mAdapter = new NormReporterAdapter(reporterList);
            this.reporterList.setAdapter(mAdapter);
        } else {
            reporterLayout.setVisibility(View.GONE);
        }


        String summaryText = content.getSummary();
        boolean summaryTextIsEmpty = TextUtils.isEmpty(summaryText);
        summaryView.setText(summaryText);
        summaryView.setVisibility(summaryTextIsEmpty ? View.GONE : View.VISIBLE);
        // The long press copies the text captured at bind time.
        summaryView.setOnLongClickListener(v -> copySummaryOnLongClick(summaryText, v));

        tagViewOne.setVisibility(View.GONE);
        tagViewTwo.setVisibility(View.GONE);

        String sign = content.getSign();
        boolean signViewIsEmpty = TextUtils.isEmpty(sign);
        signView.setText(sign);
        signView.setVisibility(signViewIsEmpty ? View.GONE : View.VISIBLE);

        // These fields outlive this call: the pre-draw listener and toggleExpand read them to
        // decide whether the more area and the sign and disclaimer layouts appear.
        signEmpty = signViewIsEmpty;
        disclaimerEmpty = TextUtils.isEmpty(content.getDesclamer());
        disclaimerView.setText(content.getDesclamer());

        // 展开跟收起的视图逻辑
        summaryView.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawListener(summaryView, new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs once the summary has been laid out, so getLineCount reflects the
                        // real text. A multi-line summary is cut to one line, which toggleExpand
                        // later lifts.
                        boolean singerLine = summaryView.getLineCount() == 1;
                        if (!singerLine) {
                            if (!summaryTextIsEmpty) {
                                summaryView.setMaxLines(1);
                            }
                        }

                        // The more area hides only when there is nothing to reveal: no sign, no
                        // disclaimer, and a summary that is empty or already fits on one line.
                        moreView.setVisibility(
                                signEmpty && (singerLine || summaryTextIsEmpty)
                                        && disclaimerEmpty ? View.GONE : View.VISIBLE);
                        // Returning true lets the current frame draw.
                        return true;
                    }
                }));

        bindUser(data);

        NodeObject nodeInfo = content.getNodeInfo();
        if (nodeInfo != null) {
            nodeView.setText(nodeInfo.getName());
            nodeView.setTag(nodeInfo);
            nodeView.setVisibility(View.VISIBLE);
        } else {
            nodeView.setVisibility(View.GONE);
        }

        // Both share icons are disabled when this package is not installed and re-enabled
        // otherwise. Setting both branches keeps a reused holder from carrying the earlier state.
        if (!AppContext.isAppInstalled("com.tencent.mm")) {
            ViewEnableUtils.disableView(wechatIcon);
            ViewEnableUtils.disableView(wechatMomentsIcon);
        } else {
            ViewEnableUtils.enableView(wechatIcon);
            ViewEnableUtils.enableView(wechatMomentsIcon);
        }
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    private static boolean copySummaryOnLongClick(String summaryText, View v) {
        AppUtils.copyToClipboard(summaryText);
        ToastUtil.show(R.string.copy_success);
        return true;
    }

    /**
     * Both fields are false until bindData runs, so toggling before a bind would show the sign and
     * disclaimer layouts.
     */
    boolean disclaimerEmpty, signEmpty;

    public void onTabClick(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        // Maps the clicked view to a tab position: tab 1 gives 1, the two share icons give 2 and
        // 3, tab 4 gives 5, and any other id posts 0.
        int position = 0;
        int viewId = view.getId();
        if (viewId == R.id.tv_content_tab_1) {
            position = 1;
        } else if (viewId == R.id.iv_wechat) {
            position = 2;
        } else if (viewId == R.id.iv_wechat_moments) {
            position = 3;
        } else if (viewId == R.id.tv_content_tab_4) {
            position = 5;
        }
        EventBus.getDefault().post(new ContentTabEvent(position));
    }

    /**
     * Called from the constructor. It has to run before bindData, since bindData writes to the
     * views found here.
     */
    public void initViews(View view) {
        titleView = view.findViewById(R.id.article_name);
        authorView = view.findViewById(R.id.tv_author);
        timeView = view.findViewById(R.id.article_time);
        summaryView = view.findViewById(R.id.tv_content);
        signLayout = view.findViewById(R.id.ll_sign);
        tagViewOne = view.findViewById(R.id.tv_label_one);
        tagViewTwo = view.findViewById(R.id.tv_label_two);
        signView = view.findViewById(R.id.tv_sign);
        disclaimerLayout = view.findViewById(R.id.ll_desclamer);
        disclaimerView = view.findViewById(R.id.tv_desclamer);
        userLayout = view.findViewById(R.id.ll_user);
        avatarLayout = view.findViewById(R.id.ll_avatar);
        avatarView = view.findViewById(R.id.img_avatar);
        verifiedIcon = view.findViewById(R.id.img_verified);
        userNameView = view.findViewById(R.id.tv_user_name);
        userDescView = view.findViewById(R.id.tv_user_desc);
        moreView = view.findViewById(R.id.rl_content_layout);
        expandIcon = view.findViewById(R.id.iv_expand);
        expandTextView = view.findViewById(R.id.tv_expand_time);
        expandToggle = view.findViewById(R.id.rl_expand);
        orderLayout = view.findViewById(R.id.ll_orderView);
        orderView = view.findViewById(R.id.srulcul_view_order);
        nodeView = view.findViewById(R.id.tv_syhb_node);
        wechatIcon = view.findViewById(R.id.iv_wechat);
        wechatMomentsIcon = view.findViewById(R.id.iv_wechat_moments);

        shareIcon = view.findViewById(R.id.iv_share);
        expandButton = view.findViewById(R.id.tv_expand_content);
        tabOneView = view.findViewById(R.id.tv_content_tab_1);
        tabFourView = view.findViewById(R.id.tv_content_tab_4);

        reporterLayout = view.findViewById(R.id.report_list);
        reporterList = view.findViewById(R.id.report_hori);

        // The expand row flips the state itself, while the separate expand button only ever
        // expands, through onExpandClick.
        expandToggle.setOnClickListener(this::toggleExpand);
        expandButton.setOnClickListener(this::onExpandClick);
        nodeView.setOnClickListener(this::onNodeViewClick);

        tabOneView.setOnClickListener(this::onTabClick);
        wechatIcon.setOnClickListener(this::onTabClick);
        wechatMomentsIcon.setOnClickListener(this::onTabClick);
        tabFourView.setOnClickListener(this::onTabClick);
        userLayout.setOnClickListener(this::onUserClick);
    }

    public void toggleExpand(View v) {
        // The view's selected flag holds the expanded state. Unselected means collapsed, so a
        // click expands, and the flag is flipped at the end.
        boolean selected = !v.isSelected();
        if (selected) {
            summaryView.setMaxLines(Integer.MAX_VALUE);
            // When expanding, the sign and disclaimer layouts appear only if bindData found text
            // for them; collapsing hides both regardless.
            if (!signEmpty)
                signLayout.setVisibility(View.VISIBLE);
            if (!disclaimerEmpty)
                disclaimerLayout.setVisibility(View.VISIBLE);

            expandTextView.setText(R.string.collapse);
            expandIcon.setImageResource(R.drawable.ic_collapse);
        } else {
            summaryView.setMaxLines(1);

            signLayout.setVisibility(View.GONE);
            disclaimerLayout.setVisibility(View.GONE);

            expandTextView.setText(R.string.expand);
            expandIcon.setImageResource(R.drawable.ic_expand);
        }

        v.setSelected(selected);
    }

    public void onExpandClick(View v) {
        // Always acts on expandToggle rather than the clicked view, so the toggle's selected flag
        // stays the single record of state. An already expanded header is left alone.
        View pp = expandToggle;
        if (!pp.isSelected()) {
            toggleExpand(pp);
        }
    }

    public void bindUser(ContDetailPage data) {
        // Both are hidden first so a reused holder does not show the previous user when this page
        // has none.
        userLayout.setVisibility(View.GONE);
        orderView.setVisibility(View.GONE);
        UserInfo userInfo = data.getData().getContent().getUserInfo();
        // A null user, or one that FlagChecks.isSpecial marks, counts as absent and keeps the
        // whole user row hidden. The tag is still set, possibly to null.
        boolean userInfoIsEmpty = userInfo == null || FlagChecks.isSpecial(userInfo.getIsSpecial());
        userLayout.setTag(userInfo);
        userLayout.setVisibility(userInfoIsEmpty ? View.GONE : View.VISIBLE);

        if (!userInfoIsEmpty) {
            // The name falls back from sname to name, and the description from desc to perDesc.
            // The description view hides when both are empty.
            String userName = TextUtils.isEmpty(userInfo.getSname()) ? userInfo.getName() : userInfo.getSname();
            userNameView.setText(userName);

            String userDesc = TextUtils.isEmpty(userInfo.getDesc()) ? userInfo.getPerDesc() : userInfo.getDesc();
            boolean userDescIsEmpty = TextUtils.isEmpty(userDesc);
            userDescView.setVisibility(userDescIsEmpty ? View.GONE : View.VISIBLE);
            userDescView.setText(userDesc);

            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // between verified and unverified users.
            verifiedIcon.setVisibility(FlagChecks.hasUserCert(userInfo)? View.VISIBLE : View.INVISIBLE);

            ImageLoader.getInstance().displayUrlWithOptions(userInfo.getPic(), avatarView, ImageLoader.optionsEmptyPlaceholder());
            avatarLayout.setTag(userInfo);

            // The follow area shows only when FlagChecks.isFromPush rejects the referer, and it
            // then receives this user's order state.
            orderLayout.setVisibility(View.GONE);
            if (!FlagChecks.isFromPush(userInfo.getReferer())) {
                orderLayout.setVisibility(View.VISIBLE);
                orderView.setVisibility(View.VISIBLE);
                orderView.setOrderState(userInfo);
            }
        }
    }

    /**
     * Drops rapid repeat taps, then opens the UserInfo that bindUser stored as the row's tag.
     */
    public void onUserClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        PageJumper.handleUserInfo((UserInfo) v.getTag());
    }

    // Node clicks are not handled by default.
    public void onNodeViewClick(View view) {
    }

    /**
     * The Context is kept for the string formatting in bindData; initViews then finds the views
     * and wires the click handlers.
     */
    public ContentViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        initViews(itemView);
    }

}
