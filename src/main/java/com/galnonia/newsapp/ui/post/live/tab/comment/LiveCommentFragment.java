/*
 * Comment tab of a live post, listing comments through the recycler base class with a
 * LiveCommentPresenter. The presenter is seeded with the CommentList passed to newInstance, so the
 * first page shows without a request. EventBus events for loading more quoted comments and for
 * deleting a comment are passed to a CommonPresenter. After a successful delete, or when a started
 * activity returns RESULT true, the list refreshes, and in the second case it also scrolls to the
 * adapter's current index.
 */
package com.galnonia.newsapp.ui.post.live.tab.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.event.CommentCallbackEvent;
import com.galnonia.newsapp.event.CommentCellEvent;
import com.galnonia.newsapp.event.CommentIdEvent;
import com.galnonia.newsapp.event.CommentObjectEvent;
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment;
import com.galnonia.newsapp.ui.main.common.CommonPresenter;
import com.galnonia.newsapp.ui.post.live.tab.comment.LiveCommentContract.LiveCommentPresenterContract;
import com.galnonia.newsapp.ui.post.live.tab.comment.LiveCommentContract.LiveCommentViewContract;
import com.galnonia.newsapp.ui.post.live.tab.comment.adapter.LiveCommentAdapter;

import loader.LoadCommentsEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCommentFragment extends RecyclerFragment<CommentList, LiveCommentAdapter, LiveCommentPresenterContract> implements LiveCommentViewContract {

    /**
     * Created in onCreate and released in onDestroyView; the event handlers rely on it being set.
     */
    private CommonPresenter commonPresenter;
    /**
     * Filled in createPresenter from the fragment arguments.
     */
    private String contId;

    private boolean pendingScrollToTop = false;//刷新后是否跳到评论位置

    /**
     * The two argument keys written here must match the ones createPresenter reads back.
     */
    public static LiveCommentFragment newInstance(@NonNull String contId, @NonNull CommentList commentList) {
        Bundle bundle = new Bundle();
        bundle.putString("key_cont_id", contId);
        bundle.putParcelable("key_cont_data", commentList);
        LiveCommentFragment commentFragment = new LiveCommentFragment();
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Registration happens on show and is undone on hide, so events are only handled while
        // the tab is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected LiveCommentAdapter createAdapter(CommentList data) {
        return new LiveCommentAdapter(getContext(), data);
    }

    @Override
    protected LiveCommentPresenterContract createPresenter() {
        // Arguments are set only by newInstance, so the fragment has to be created through that
        // factory.
        Bundle arguments = getArguments();
        contId = arguments.getString("key_cont_id");
        CommentList commentList = arguments.getParcelable("key_cont_data");
        return new LiveCommentPresenter(this, contId, commentList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.s1;
    }

    @Subscribe
    public void loadMoreQuoteComment(final LoadCommentsEvent event) {
        // Quote-comment paging is handled entirely by CommonPresenter, not by this fragment's list
        // presenter.
        commonPresenter.loadMoreQuoteComment(event);
    }

    @Subscribe
    public void shareComment(CommentCellEvent commentCell) {
    }

    @Subscribe
    public void shareWondfulComment(CommentObjectEvent commentObject) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a true RESULT extra marks the pending scroll and reloads the
        // list.
        if (requestCode == 1) {
            if (data != null && data.getBooleanExtra("RESULT", false)) {
                pendingScrollToTop = true;
                presenter.refresh();
            }
        }
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonPresenter = new CommonPresenter(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeComment(CommentIdEvent commentId) {
        // The delete outcome comes back through the consumer, which is why the reaction to it
        // lives in handleCommentResult.
        CommentCallbackEvent callbackEvent = new CommentCallbackEvent(commentId.commentId, (Consumer<BaseInfo>) data -> handleCommentResult(data));
        commonPresenter.deleteComment(callbackEvent);
    }

    private void handleCommentResult(BaseInfo data) throws Exception {
        // Success is decided by a string match on "200"; any other code, including null, counts as
        // an error.
        if (TextUtils.equals(data.getCode(), "200")) {
            showSuccessToast();
            presenter.refresh();
        } else {
            showCommentError(data);
        }
    }

    private void showSuccessToast() {
        ToastUtil.showRes(R.string.a1);
    }

    private void showCommentError(BaseInfo data) {
        // Shows the server's description when it is non-empty, and otherwise falls back to a
        // generic string resource.
        if (!TextUtils.isEmpty(data.getDesc())) {
            ToastUtil.showText(data.getDesc());
        } else {
            ToastUtil.showRes(R.string.Z0);
        }
    }

    @Override
    protected void handleData(boolean isRefresh, CommentList data) {
        // The base class renders the data first, so the scroll below works on the updated list.
        super.handleData(isRefresh, data);
        if (pendingScrollToTop) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // scrollToPositionWithOffset with an offset of 0 puts the item at the adapter's
            // current index at the top. The flag is then cleared, so only the first data delivery
            // after the result scrolls.
            int offset = adapter.cells.getCurrentIndex();
            layoutManager.scrollToPositionWithOffset(offset, 0);
            pendingScrollToTop = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the CommonPresenter's work once the view is gone.
        commonPresenter.unSubscribe();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBus.getDefault().unregister(this);
    }

}
