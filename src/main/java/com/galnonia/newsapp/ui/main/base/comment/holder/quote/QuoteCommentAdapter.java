/*
 * Shows the replies under one root comment as a RecyclerView list, ending in a load-more footer
 * while the server reports more replies than are held. childList holds the replies loaded so far,
 * and refreshList copies them into displayList and may add a footer row, which getItemViewType
 * recognises by its empty comment id. Clicks post EventBus events: the footer asks for the next
 * page with appendComments as callback, and reply actions pass addReply so a new reply joins this
 * list. An avatar tap or a long press on the text opens a popup menu whose entries depend on
 * whether the current user wrote the comment.
 */
package com.galnonia.newsapp.ui.main.base.comment.holder.quote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import app.measure.DimensionUtils;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.event.CommentEvent;
import com.galnonia.newsapp.event.CommentIdEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.base.praise.PostPraiseView;
import com.galnonia.newsapp.util.AppUtils;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.db.ReadRecordCache;
import com.galnonia.newsapp.util.ui.CommentTextBuilder;
import com.sc.framework.component.popup.PopupMenu;

import loader.LoadCommentsEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * @desc：引用评论adapter
 */
public class QuoteCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_FOOTER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    /**
     * Replies loaded so far, plus replies added locally; the footer row is never put here.
     */
    private final ArrayList<CommentObject> childList;
    /**
     * What the adapter shows: childList plus at most one footer item at the end. It is rebuilt on
     * every refreshList call.
     */
    private final ArrayList<CommentObject> displayList;
    private final CommentObject rootComment;
    /**
     * Next-page address. When it is empty, refreshList adds no footer even if the count says more
     * replies exist.
     */
    private String nextUrl;
    /**
     * Chooses the footer text in bindLoadMore: true shows the total reply count, false shows a
     * generic label. It becomes false once a page has been appended.
     */
    private boolean showChildNum;

    private final Context context;

    public QuoteCommentAdapter(Context context, CommentObject rootComment) {
        this.context = context;
        this.rootComment = rootComment;
        nextUrl = rootComment.getNextUrl();
        // When the root has no list, an empty one is used so the later add calls never meet null.
        if (rootComment.getChildList() != null) {
            childList = rootComment.getChildList();
        } else {
            childList = new ArrayList<>();
        }
        displayList = new ArrayList<>();
        // Builds displayList here so getItemCount is right before the first bind.
        this.refreshList(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the footer built by refreshList has an empty id, so it is the only row that gets
        // the footer type.
        if (TextUtils.isEmpty(displayList.get(position).getCommentId())) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void addReply(CommentObject object) {
        childList.add(object);

        // The stored count is a string. When it parses to 0 it is left as is; otherwise it grows
        // by one for the new reply.
        int num = DimensionUtils.parseInt(rootComment.getChildNums());
        if (num != 0) {
            rootComment.setChildNums(String.valueOf(num + 1));
        }
        this.refreshList(true);
        // A full refresh is used because the new reply and a footer change can shift several rows
        // at once.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CommentHolder) {
            final CommentHolder holder = (CommentHolder) viewHolder;
            bindComment(holder, position);
        } else if (viewHolder instanceof LoadMoreHolder) {
            final LoadMoreHolder holder = (LoadMoreHolder) viewHolder;
            bindLoadMore(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder;
        if (type == VIEW_TYPE_FOOTER) {
            viewHolder = new LoadMoreHolder(LayoutInflater.from(context).inflate(R.layout.a4, viewGroup, false));
        } else {
            viewHolder = new CommentHolder(LayoutInflater.from(context).inflate(R.layout.b4, viewGroup, false));
        }
        return viewHolder;
    }

    /**
     * Rebuilds the displayed list; appends an empty "load more" footer item when more replies exist.
     */
    public boolean refreshList(boolean showChildNum) {
        this.showChildNum = showChildNum;
        this.displayList.clear();
        this.displayList.addAll(childList);
        int size = childList.size();
        int total = DimensionUtils.parseInt(rootComment.getChildNums());
        // Example: a count of "5", three replies held and a next URL give four rows, the last a
        // footer, and the method returns true. With five replies held, or no URL, there is no
        // footer and it returns false.
        if (total > size && !TextUtils.isEmpty(nextUrl)) {
            CommentObject commentObject = new CommentObject();
            commentObject.setCommentId("");
            displayList.add(commentObject);
            return true;
        } else {
            return false;
        }
    }

    public void appendComments(CommentList commentList) {
        // Only a success response changes anything; otherwise the list and nextUrl stay as they
        // were.
        if (FlagChecks.isSuccessCode(commentList)) {
            // Stored before refreshList so the footer check sees the new next-page address.
            nextUrl = commentList.getData().getNextUrl();
            final ArrayList<CommentObject> dataList = commentList.getData().getCommentList();
            this.childList.addAll(dataList);

            int oldSize = displayList.size();
            // Passing false switches the footer to the generic label. The result tells whether the
            // last row is a footer.
            boolean hasMore = refreshList(false);
            int newSize = displayList.size();
            // Example: three replies plus a footer (oldSize 4) and two new replies with more to
            // come give newSize 6. Two rows are inserted at index 3, before the footer, and the
            // footer at 5 is refreshed. With nothing more, newSize is 5: row 3, the old footer
            // slot, now holds a reply, and one row is inserted at 4.
            if (newSize > oldSize) {
                if (hasMore) {
                    notifyItemRangeInserted(oldSize - 1, newSize - oldSize);
                    notifyItemChanged(newSize - 1);
                } else {
                    notifyItemChanged(oldSize - 1);
                    notifyItemRangeInserted(oldSize, newSize - oldSize);
                }

            } else {
                // The same or fewer rows, such as an empty last page that also drops the footer,
                // fall back to a full refresh.
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    /**
     * Holder for the footer row, whose button requests the next page.
     */
    class LoadMoreHolder extends RecyclerView.ViewHolder {

        public ViewGroup loadMoreButton;
        public TextView footerText;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View itemView) {
            loadMoreButton = (ViewGroup) itemView.findViewById(R.id.D3);
            footerText = (TextView) itemView.findViewById(R.id.s5);

            loadMoreButton.setOnClickListener(this::onFooterClick);
        }

        private void onFooterClick(View view) {
            loadMore(view);
        }

        public void loadMore(View view) {
            // Repeated quick taps on the same view id are ignored, so only one page request goes
            // out.
            if (ClickThrottle.isFastClick(view.getId())) {
                return;
            }

            if (App.isNetConnected()) {
                // The event carries the current nextUrl and appendComments.
                // CommonPresenter.loadMoreQuoteComment fetches that URL and hands the result to
                // this callback.
                EventBus.getDefault().post(new LoadCommentsEvent(QuoteCommentAdapter.this.nextUrl, QuoteCommentAdapter.this::appendComments));
            } else {
                // Offline, only a toast is shown and nextUrl is left unchanged.
                ToastUtil.show(R.string.k4);
            }
        }
    }

    /**
     * Holder for one reply row. Its position and comment fields are rewritten on every bind, and
     * menuClickListener is set in bindComment.
     */
    class CommentHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public PostPraiseView praiseView;
        public TextView contentView;
        public View moreView;
        public TextView timeView;
        public TextView replyView;
        public ViewGroup itemLayout;
        int position;
        CommentObject comment;
        View.OnClickListener menuClickListener;


        public CommentHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bindViews(View itemView) {
            avatarView = (ImageView) itemView.findViewById(R.id.jb);
            praiseView = (PostPraiseView) itemView.findViewById(R.id.j2);
            contentView = (TextView) itemView.findViewById(R.id.kk);
            moreView = itemView.findViewById(R.id.c2);
            timeView = (TextView) itemView.findViewById(R.id.lh);
            replyView = (TextView) itemView.findViewById(R.id.Ce);
            itemLayout = (ViewGroup) itemView.findViewById(R.id.u1);

            // Taps on the row, the text or the reply icon all start a reply. An avatar tap or a
            // long press on the text opens the menu.
            itemLayout.setOnClickListener(this::onItemClick);
            contentView.setOnClickListener(this::onTextClick);
            replyView.setOnClickListener(this::onReplyIconClick);
            avatarView.setOnClickListener(this::onAvatarClick);
            contentView.setOnLongClickListener(this::onLongClick);
        }

        private void onAvatarClick(View view) {
            onContentClick(view);
        }

        private boolean onLongClick(View view) {
            onContentClick(view);
            // Returning true consumes the long press, so the text's plain click does not also
            // fire.
            return true;
        }

        private void onReplyIconClick(View view) {
            onReplyClick(view);
        }

        private void onTextClick(View view) {
            onReplyClick(view);
        }

        private void onItemClick(View view) {
            onReplyClick(view);
        }

        public void onContentClick(View view) {
            if (ClickThrottle.isFastClick(view.getId())) {
                return;
            }

            // The menu is always anchored on the text view, whichever view was pressed.
            menuClickListener.onClick(contentView);
        }

        public void onReplyClick(View view) {
            if (ClickThrottle.isFastClick(view.getId())) {
                return;
            }

            final CommentObject commentObject = this.comment;
            // addReply is the callback, so the reply written to this comment is appended to this
            // list and the count is raised.
            CommentEvent event = new CommentEvent(commentObject, null, QuoteCommentAdapter.this::addReply);
            EventBus.getDefault().post(event);
        }

    }

    @SuppressLint("RestrictedApi")
    private void bindComment(final CommentHolder holder, final int position) {
        final CommentObject comment = displayList.get(position);
        // On each bind, the praised flag is reloaded from ReadRecordCache by comment id and
        // replaces what the object held.
        comment.setPraised(ReadRecordCache.isRead(comment.getCommentId()));
        holder.position = position;
        holder.comment = comment;
        holder.contentView.setTag(comment);
        holder.replyView.setTag(comment);

        holder.praiseView.setHasPraised(comment.getPraised());
        holder.praiseView.setCommentObject(comment);
        holder.praiseView.setupPraise(comment.getCommentId(),
                comment.getPraiseTimes(),
                false,
                1);


        final boolean hasTime = !TextUtils.isEmpty(comment.getPubTime());
        holder.timeView.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        holder.timeView.setText(comment.getPubTime());
        final boolean hasContent = !TextUtils.isEmpty(comment.getContent());
        holder.contentView.setVisibility(hasContent ? View.VISIBLE : View.GONE);

        // Rebuilt on every bind so the menu acts on the comment now in this row, not on one from a
        // recycled position.
        holder.menuClickListener =
                view -> showMenu(comment, view);

        // CommentTextBuilder fills the text and the more view. Its click listener posts a
        // CommentEvent with the comment only, without the addReply callback used by the other
        // reply paths.
        CommentTextBuilder.bindComment(this.context,
                holder.contentView,
                holder.moreView,
                comment,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new CommentEvent(comment));
                    }
                });
    }

    /**
     * Kept so the item handlers can dismiss it; each showMenu call replaces it.
     */
    private PopupMenu popupMenu;

    private void showMenu(CommentObject object, View anchor) {
        // The current user's own comments get menu b, and everyone else's get menu a, each with
        // its own position handler.
        if (FlagChecks.isCurrentUser(object.getUserInfo())) {
            popupMenu = new PopupMenu(this.context, R.menu.b,
                    new MenuBuilder(this.context));
            popupMenu.setOnPopupItemClickListener(
                    (v, pos) -> handleOwnerMenu(object, v, pos));
        } else {
            popupMenu = new PopupMenu(this.context, R.menu.a,
                    new MenuBuilder(this.context));
            popupMenu.setOnPopupItemClickListener(
                    (v, pos) -> handleOtherMenu(object, v, pos));
        }
        popupMenu.showPopup(anchor);
    }

    private void handleOwnerMenu(@NonNull CommentObject commentObject, View v, int pos) {
        // Positions follow the order of menu b: 0 opens the confirm dialog, 1 starts a reply and 2
        // copies the text.
        switch (pos) {
            case 0:
                showMoreDialog(commentObject);
                break;
            case 1:
                CommentEvent event = new CommentEvent(commentObject, null, this::addReply);
                EventBus.getDefault().post(event);
                break;
            case 2:
                copyContent(commentObject.getContent());
                break;
        }
        // The menu is dismissed after any position, including positions with no case.
        popupMenu.dismiss();
    }

    private void handleOtherMenu(@NonNull CommentObject commentObject, View v, int pos) {
        // Positions follow the order of menu a: 0 starts a reply, 1 copies the text and 2 opens
        // the report page for this comment id.
        switch (pos) {
            case 0:
                CommentEvent event = new CommentEvent(commentObject, null, this::addReply);
                EventBus.getDefault().post(event);
                break;
            case 1:
                copyContent(commentObject.getContent());
                break;
            case 2:
                PageJumper.openReportReason(commentObject.getCommentId());
                break;
        }
        popupMenu.dismiss();
    }

    private static void onDialogCancel(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private static void onDeleteConfirm(Dialog dialog, CommentObject commentObject, View v) {
        dialog.dismiss();
        // Only the comment id is posted; nothing here removes the row from childList.
        EventBus.getDefault().post(new CommentIdEvent(commentObject.getCommentId()));
    }

    private void showMoreDialog(final CommentObject commentObject) {
        // The dialog has two buttons: V0 only closes it, and Nb closes it and posts the comment's
        // id.
        final Dialog dialog = new CompatDialog(this.context, R.style.l);
        dialog.setContentView(R.layout.c0);
        dialog.findViewById(R.id.V0).setOnClickListener(v -> onDialogCancel(dialog, v));
        dialog.findViewById(R.id.Nb).setOnClickListener(v -> onDeleteConfirm(dialog, commentObject, v));
        dialog.show();
    }

    private void copyContent(String content) {
        AppUtils.copyToClipboard(content);
        // The toast confirms the copy after the text is placed on the clipboard.
        ToastUtil.show(R.string.S0);
    }

    private void bindLoadMore(LoadMoreHolder holder) {
        if (showChildNum) {
            // R.string.A0 takes the root's raw child-count string as its argument.
            holder.footerText.setText(context.getString(R.string.A0, rootComment.getChildNums()));
        } else {
            holder.footerText.setText(context.getString(R.string.B0));
        }
    }

}
