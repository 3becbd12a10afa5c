/*
 * Renders one top-level comment row and handles its taps. bindViews looks up the views once and
 * attaches listeners. bind copies a CommentCell's author, time, text and replies into those views
 * and fills a nested reply list through QuoteCommentAdapter. Reply, delete and menu actions post
 * CommentEvent or CommentIdEvent on the default EventBus. Reply events carry a callback that ends
 * in showChildList, which adds the posted reply to the nested list. The fields comment, context
 * and commentCell are assigned only in bind, so bind must run before any handler fires.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.measure.DimensionUtils;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.ListContObject;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.bean.parse.CommentCell;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.event.CommentEvent;
import com.galnonia.newsapp.event.CommentIdEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.praise.NewsCommentPraiseView;
import com.galnonia.newsapp.ui.main.base.comment.holder.quote.QuoteCommentAdapter;
import com.galnonia.newsapp.ui.post.news.base.view.CommentScaleContTextView;
import com.galnonia.newsapp.util.AppUtils;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.widget.text.FontSizeScaleTextView;

import com.sc.framework.component.popup.PopupMenu;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论基类。
 */
public class CommentContentViewHolder extends RecyclerView.ViewHolder {

    /**
     * 头像。
     */
     public ImageView userAvatar;

    /**
     * 标签
     */
     public ImageView authIcon;

    /**
     * 用户名。
     */
     public TextView userName;

    /**
     * 发布时间。
     */
     public TextView pubTimeText;

    /**
     * 更多操作布局。
     */
     public ViewGroup moreLayout;

    /**
     * 更多操作图标。
     */
     public ImageView actionIcon;

    /**
     * 赞布局。
     */
     public NewsCommentPraiseView praiseView;

    /**
     * 回复文本。
     */
     public TextView replyText;

    /**
     * 用户标签标识图片。
     */
     public ImageView userLabelIcon;

    /**
     * 评论内容。
     */
     public TextView contentText;

    /**
     * 展开全文文本。
     */
     public TextView expandText;

    /**
     * 没有子评论时展示区域。
     */
     public View noChildView;

    /**
     * 子评论列表。
     */
     public RecyclerView childRecycler;

    /**
     * 分割线。
     */
     public View bottomDivider;

    /**
     * 回复区域。
     */
     public ViewGroup replyContainer;

    /**
     * 上下文。
     */
    protected Context context;

    /**
     * 父评论。
     */
    protected CommentObject comment;

    /**
     * 列表内容数据。
     */
    protected ListContObject listObject;

    /**
     * Views and listeners are set up once here. The same holder is then rebound to other comments
     * through bind.
     */
    public CommentContentViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    /**
     * 绑定布局到成员。
     *
     * @param itemView 实体视图。
     */
    public void bindViews(View itemView) {
        userAvatar = itemView.findViewById(R.id.nk);
        authIcon = itemView.findViewById(R.id.zk);
        userName = itemView.findViewById(R.id.rk);

        pubTimeText = itemView.findViewById(R.id.lh);

        moreLayout = itemView.findViewById(R.id.kb);
        actionIcon = itemView.findViewById(R.id.jb);
        praiseView = itemView.findViewById(R.id.j2);
        replyText = itemView.findViewById(R.id.Ce);

        userLabelIcon = itemView.findViewById(R.id.ok);
        contentText = itemView.findViewById(R.id.kk);
        expandText = itemView.findViewById(R.id.c2);

        noChildView = itemView.findViewById(R.id.g2);
        childRecycler = itemView.findViewById(R.id.qe);

        bottomDivider = itemView.findViewById(R.id.Y0);
        replyContainer = itemView.findViewById(R.id.Y1);

        // The lambdas read the comment field at click time, so each tap acts on whichever comment
        // was bound last.
        userAvatar.setOnClickListener(v -> openUserProfile(v));
        userName.setOnClickListener(v -> openUserProfile(v));
        contentText.setOnClickListener(v -> postReply(v));
        replyContainer.setOnClickListener(v -> postReply(v));
        replyText.setOnClickListener(v -> postReply(v));
        moreLayout.setOnClickListener(v -> showMoreMenu(v));
        expandText.setOnClickListener(v -> expandContent(v));
        // Returning true consumes the long press, so the content's click listener, which would
        // start a reply, does not also fire.
        contentText.setOnLongClickListener(v -> {
            showMoreMenu(v);
            return true;
        });
    }

    /**
     * 赋值给各个视图，开始进行渲染。
     *
     * @param item Item 数据。
     */
    public void bind(CommentCell item) {
        // The context is cached for setupChildRecycler and showChildList, which run later and
        // cannot reach a bind argument.
        context = itemView.getContext();

        final UserInfo info;
        final boolean isVip;
        final String pubTimeStr;
        final String content;

        final ArrayList<CommentObject> childList;
        final String nextUrl;
        final String childNums;
        final boolean hasChild;

        // Kept for the more-menu listener, which reads the cell again when the menu opens.
        commentCell = item;

        comment = item.getCommentObject();
        info = comment.getUserInfo();

        pubTimeStr = comment.getPubTime();
        content = comment.getContent();

        childList = comment.getChildList();
        nextUrl = comment.getNextUrl();
        childNums = comment.getChildNums();

        // A comment counts as having replies if the server reports a non-zero reply count together
        // with a next-page URL, or if replies are already loaded. For example, childNums "3" with
        // a non-empty nextUrl is true even with an empty list, while childNums "0" and a null list
        // is false.
        hasChild = (!TextUtils.isEmpty(childNums) && DimensionUtils.parseInt(childNums) != 0
                && !TextUtils.isEmpty(nextUrl))
                || (childList != null && !childList.isEmpty());

        if (info != null) {
            ImageLoader.getInstance().displayUrlWithOptions(info.getPic(), userAvatar,
                    ImageLoader.optionsSecondary());

            isVip = FlagChecks.hasUserCert(info);
            authIcon.setVisibility(isVip ? View.VISIBLE : View.GONE);
            userName.setText(info.getSname());
            userLabelIcon.setVisibility(TextUtils.isEmpty(info.getUserLable()) ?
                    View.INVISIBLE : View.VISIBLE);
        }

        pubTimeText.setVisibility(TextUtils.isEmpty(pubTimeStr) ?
                View.GONE : View.VISIBLE);
        pubTimeText.setText(comment.getPubTime());

        contentText.setVisibility(TextUtils.isEmpty(content) ?
                View.GONE : View.VISIBLE);
        contentText.setText(comment.getContent());

        // Runs on every bind, giving the nested list a fresh LinearLayoutManager before any
        // adapter is attached.
        setupChildRecycler();

        // 子评论区域。
        if (hasChild) {
            noChildView.setVisibility(View.GONE);
            childRecycler.setVisibility(View.VISIBLE);

            // A new adapter per bind means a recycled holder never shows the previous comment's
            // replies.
            QuoteCommentAdapter adapter = new QuoteCommentAdapter(context, comment);
            childRecycler.setAdapter(adapter);
        } else {
            noChildView.setVisibility(View.VISIBLE);
            childRecycler.setVisibility(View.GONE);
            // Clearing the adapter is what later sends showChildList down its first-reply branch.
            childRecycler.setAdapter(null);
        }

        // When the content text is rescaled, the nested replies are refreshed as well so they
        // redraw at the new font size.
        if (contentText instanceof CommentScaleContTextView) {
            ((CommentScaleContTextView) contentText).setCallback(
                    new FontSizeScaleTextView.FontSizeCallback() {
                        @Override
                        public void onFontSizeChanged() {
                            RecyclerView.Adapter adapter = childRecycler.getAdapter();
                            if (adapter instanceof QuoteCommentAdapter) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

        bottomDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares the nested list to sit inside the outer list: it takes no touch focus and does no
     * nested scrolling of its own.
     */
    private void setupChildRecycler() {
        childRecycler.setFocusableInTouchMode(false);
        childRecycler.setNestedScrollingEnabled(false);
        childRecycler.setLayoutManager(new LinearLayoutManager(context));

        final RecyclerView.ItemAnimator itemAnimator = childRecycler.getItemAnimator();
        // Change animations are turned off and all durations set to zero, so added replies and
        // full refreshes appear at once. This applies only when the default animator is in place.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            itemAnimator.setAddDuration(0L);
            itemAnimator.setMoveDuration(0L);
            itemAnimator.setChangeDuration(0L);
            itemAnimator.setRemoveDuration(0L);
        }
    }

    /**
     * 展示更多菜单。
     *
     * @param v View
     */
    public void showMoreMenu(View v) {
        // A repeated tap that ClickThrottle reports as fast for this view id is ignored. Otherwise
        // the menu opens anchored on contentText, whether it came from the more button or a long
        // press.
        if (!ClickThrottle.isFastClick(v.getId())) {
            final View.OnClickListener listener = createMoreMenuListener();
            listener.onClick(contentText);
        }
    }

    /* package */ CommentCell commentCell;

    /**
     * 更多菜单的点击事件：删除、回复、复制、举报。
     *
     * @return OnClickListener
     */
    protected View.OnClickListener createMoreMenuListener() {
        return new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                final Context context;
                final PopupMenu popupMenu;
                final CommentObject contentObj;

                context = v.getContext();
                // Resets the cell's share index before each menu is shown.
                commentCell.setShareIndex(-1);
                // The menu works on a clone whose child list is cleared, so delete, reply and
                // report events carry the comment without its replies.
                contentObj = commentCell.getCommentObject().clone();
                contentObj.setChildList(null);

                // The comment's author gets a menu of delete, reply and copy. Everyone else gets
                // reply, copy and report. The positions in the switch statements below must match
                // the item order in these two menu resources.
                if (FlagChecks.isCurrentUser(contentObj.getUserInfo())) {
                    popupMenu = new PopupMenu(context, R.menu.b,
                            new MenuBuilder(context));
                    popupMenu.setOnPopupItemClickListener(
                            (view, position) -> handleMenuItem(context, contentObj, popupMenu,
                                    view, position));
                } else {
                    popupMenu = new PopupMenu(context, R.menu.a,
                            new MenuBuilder(context));
                    popupMenu.setOnPopupItemClickListener(
                            (view, position) -> handleReplyMenuItem(contentObj, popupMenu, view,
                                    position));
                }

                popupMenu.showPopup(v);
            }

            /**
             * 回复发出后显示子评论。
             *
             * @param reply 回复的评论
             */
            private void onPopupReplyPosted(CommentObject reply) throws Exception {
                // Both callbacks are handed to CommentEvent and forward the posted reply to
                // showChildList, which updates the holder's own nested list.
                showChildList(reply);
            }

            /**
             * 回复发出后显示子评论。
             *
             * @param reply 回复的评论
             */
            private void onMenuReplyPosted(CommentObject reply) throws Exception {
                showChildList(reply);
            }

            private void handleMenuItem(Context context, CommentObject contentObj,
                    PopupMenu popupMenu, View view, int position) {
                switch (position) {
                case 0:
                    showDeleteDialog(context, contentObj);
                    break;
                case 1:
                    final CommentEvent menuEvent = new CommentEvent(
                            contentObj, null, this::onMenuReplyPosted);
                    EventBus.getDefault().post(menuEvent);
                    break;
                case 2:
                    copyContent(contentObj.getContent());
                    break;
                default:
                    break;
                }

                // The popup closes after any item, including positions that match no case.
                popupMenu.dismiss();
            }

            private void handleReplyMenuItem(CommentObject contentObj, PopupMenu popupMenu,
                    View view, int position) {
                switch (position) {
                case 0:
                    final CommentEvent replyEvent = new CommentEvent(
                            contentObj, null, this::onPopupReplyPosted);
                    EventBus.getDefault().post(replyEvent);
                    break;
                case 1:
                    copyContent(contentObj.getContent());
                    break;
                case 2:
                    // Only the comment id goes to the report page.
                    PageJumper.openReportReason(contentObj.getCommentId());
                    break;
                default:
                    break;
                }

                popupMenu.dismiss();
            }
        };
    }

    /**
     * 基本评论拷贝复制操作。
     *
     * @param content 评论内容。
     */
    protected void copyContent(String content) {
        // A toast confirms the copy after the text is placed on the clipboard.
        AppUtils.copyToClipboard(content);
        ToastUtil.show(R.string.S0);
    }

    /**
     * 显示子评论。
     *
     * @param item 子评论。
     */
    private void showChildList(CommentObject item) {
        final RecyclerView.Adapter adapter = childRecycler.getAdapter();
        final QuoteCommentAdapter quoteAdapter;

        // No adapter means bind found no replies. The list is built from this single reply, set on
        // the comment, and shown through a newly configured adapter. For example, a first reply on
        // a reply-less comment creates a one-item list, and a second reply then takes the addReply
        // path.
        if (adapter == null) {
            final ArrayList<CommentObject> list = new ArrayList<>();
            list.add(item);

            comment.setChildList(list);
            noChildView.setVisibility(View.GONE);
            childRecycler.setVisibility(View.VISIBLE);

            setupChildRecycler();

            quoteAdapter = new QuoteCommentAdapter(context, comment);
            childRecycler.setAdapter(quoteAdapter);

            return;
        }

        // Any other adapter type is left untouched.
        if (adapter instanceof QuoteCommentAdapter) {
            ((QuoteCommentAdapter) adapter).addReply(item);
        }
    }

    /**
     * 显示删除评论对话框。
     *
     * @param context 上下文。
     * @param item    目标评论。
     */
    private void showDeleteDialog(Context context, CommentObject item) {
        // One button only dismisses the dialog, and the other confirms the delete. The dialog
        // itself removes nothing from the list.
        final Dialog dialog = new CompatDialog(context, R.style.l);
        dialog.setContentView(R.layout.c0);
        dialog.findViewById(R.id.V0).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.findViewById(R.id.Nb).setOnClickListener(
                v -> confirmDelete(dialog, item, v));
        dialog.show();
    }

    /**
     * 发起回复。
     *
     * @param view View
     */
    public void postReply(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }

        final CommentEvent event;

        // Unlike the menu reply, this passes the bound comment itself, replies included, and calls
        // showChildList directly once the reply is posted.
        event = new CommentEvent(comment, null, this::showChildList);
        EventBus.getDefault().post(event);
    }

    /**
     * 打开用户个人中心。
     *
     * @param view View
     */
    public void openUserProfile(View view) {
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }

        // The user info is passed as-is, even when the comment has none.
        PageJumper.handleUserInfo(comment.getUserInfo());
    }

    /**
     * 展开完整内容。
     *
     * @param v 触发事件的视图。
     */
    public void expandContent(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }

        // Lifting the line cap and setting the text again shows the full comment.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(comment.getContent());
        contentText.refreshDrawableState();

        // INVISIBLE rather than GONE keeps the space the expand label took, so the row layout does
        // not shift.
        expandText.setVisibility(View.INVISIBLE);
        expandText.refreshDrawableState();
    }

    /**
     * 关闭对话框并发出删除评论事件。
     */
    private static void confirmDelete(Dialog dialog, CommentObject item, View view) {
        dialog.dismiss();

        // Only the comment id is sent; listeners of CommentIdEvent decide what removal means.
        EventBus.getDefault().post(new CommentIdEvent(item.getCommentId()));
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
