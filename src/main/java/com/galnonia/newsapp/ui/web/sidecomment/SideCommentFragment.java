/*
 * Shows the comment list for one piece of content and lets the user write, post and delete
 * comments. The content id and name come from the launch arguments in initData and are passed to
 * the list presenter and to the comment input dialog. Comment actions arrive as EventBus events,
 * which the fragment receives only while it is visible, and most of them are forwarded to
 * CommonPresenter. After an earlier screen reports a posted comment, the list reloads, and once
 * the first page is handled the view scrolls to the adapter's current cell.
 */
package com.galnonia.newsapp.ui.web.sidecomment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.event.CommentCallbackEvent;
import com.galnonia.newsapp.event.CommentCellEvent;
import com.galnonia.newsapp.event.CommentEvent;
import com.galnonia.newsapp.event.CommentIdEvent;
import com.galnonia.newsapp.event.CommentResourceEvent;
import com.galnonia.newsapp.ui.base.recycler.RecyclerFragment;
import com.galnonia.newsapp.ui.dialog.input.comment.CommentInputLauncher;
import com.galnonia.newsapp.ui.main.common.CommonPresenter;
import com.galnonia.newsapp.ui.web.sidecomment.adapter.SideCommentAdapter;
import com.bratetia.player.util.PlayerUtils;

import loader.LoadCommentsEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SideCommentFragment extends RecyclerFragment<CommentList, SideCommentAdapter, SideCommentContract.SideCommentPresenter>
        implements SideCommentContract.SideCommentView {

    /**
     * Public so that code outside the fragment can reach the views bound in bindViews.
     */
    public ImageView backButton;

    public ViewGroup commentBar;
    public ViewGroup inputBar;
    private CommentInputLauncher commentDialog;
    private CommonPresenter commonPresenter;
    private CompositeDisposable disposables;
    private String contId;
    private String contName;
    /**
     * Set in onActivityResult and cleared in handleData, so the scroll after posting happens once,
     * on the next first-page load.
     */
    public boolean pendingRefresh = false;

    /**
     * Prefers the server's description; an empty or null desc falls back to the generic
     * request-failed text.
     */
    private void showError(BaseInfo info) {
        String desc = info.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            ToastUtil.showText(desc);
        } else {
            ToastUtil.showTextRes(R.string.request_failed);
        }
    }

    /**
     * Used as the delete callback: only the exact string code "200" counts as success, and then
     * the list is reloaded; any other code, including null, shows the error.
     */
    private void onCommentResult(BaseInfo info) throws Exception {
        String code = info.getCode();
        if (TextUtils.equals(code, "200")) {
            showCommentSuccess();
            presenter.loadMore();
        } else {
            showError( info);
        }
    }

    public static SideCommentFragment createFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        SideCommentFragment fragment = new SideCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The input launcher is created once and reused through update, so later calls only change its
     * content and target comment. The callback is replaced on every call, which means opening from
     * the input bar sets it to null.
     */
    private void showCommentDialog(CommentObject comment, Consumer<CommentObject> listener, String tag) {
        if(commentDialog == null){
            if( comment != null){
                commentDialog = new CommentInputLauncher(contId, contName, comment);
            } else {
                commentDialog = new CommentInputLauncher(contId, contName, null);
            }
        }else{
            commentDialog.update(contId, contName, comment);
        }

        commentDialog.setCallback(listener);
        commentDialog.show(getChildFragmentManager());
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        backButton = view.findViewById(R.id.side_comment_back);
        commentBar = view.findViewById(R.id.side_comment_bar);
        inputBar = view.findViewById(R.id.comment_input_bar);

        // Both listeners are set here, so bindViews has to run before the user can tap either
        // view.
        backButton.setOnClickListener(this::onBackClicked);
        inputBar.setOnClickListener(this::onCommentBarClicked);
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        // getArguments() must be non-null; a missing key leaves contId or contName null.
        contId = getArguments().getString("key_cont_id");
        contName = getArguments().getString("key_cont_name");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pairs with the register in onSupportVisible; the two must stay balanced, because
        // EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void handleData(boolean first, CommentList data) {
        super.handleData(first, data);
        // Only the first page that arrives after a reported post triggers the scroll, and the flag
        // is cleared first so that later pages do not.
        if( first && pendingRefresh){
            pendingRefresh = false;
            // The 100 ms delay lets the recycler view lay out the new data before scrolling.
            recyclerView.postDelayed(this::reloadAfterPost, 100L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with a true "RESULT" extra means a comment was posted; a null intent or a
        // missing extra leaves the list unchanged.
        if( requestCode == 1){
            if( data != null && data.getBooleanExtra("RESULT", false)) {
                pendingRefresh = true;
                presenter.loadMore();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonPresenter = new CommonPresenter(getContext());
        // Created in onCreate rather than with the view, so they survive view recreation;
        // onDestroyView only clears them.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        commonPresenter.unSubscribe();
        // clear() disposes the current subscriptions but keeps the container usable, unlike
        // dispose(), so the fragment can add to it again.
        disposables.clear();
    }

    /**
     * Delivered on the main thread because the result callback shows toasts and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeComment(CommentIdEvent event){
        // The lambda forwards to onCommentResult, which can throw, and Consumer.accept is allowed
        // to throw.
        Consumer<BaseInfo> consumer = info -> onCommentResult(info);
        CommentCallbackEvent callbackEvent = new CommentCallbackEvent(event.commentId, consumer);
        commonPresenter.deleteComment(callbackEvent);
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        EventBus.getDefault().register(this);
    }

    private void showCommentSuccess() {
        ToastUtil.showTextRes(R.string.delete_success);
    }

    private void onBackClicked(View view){
        navigateBack(view);
    }

    private void onCommentBarClicked(View view){
        onInputClicked( view);
    }

    private void reloadAfterPost(){
        // Scrolls to the index the adapter's cells report as current, with the second argument set
        // to true.
        scrollToItem( adapter.cells.getCurrentIndex(), true);
    }

    private void openCommentDialog(){
        showCommentDialog(null, null,null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_side_comment;
    }

    @Override
    protected SideCommentAdapter createAdapter(CommentList data) {
        return new SideCommentAdapter(getContext(), data);
    }

    @Override
    protected SideCommentContract.SideCommentPresenter createPresenter() {
        // Passes the contId read in initData, so this relies on initData having run before the
        // presenter is created.
        return new SideCommentListPresenter(this, contId);
    }

    public void navigateBack(View backBtn) {
        getActivity().onBackPressed();
    }

    @Override
    public void resetComments() {
        // Resetting only reports a successful load to the base fragment; the data is not touched
        // here.
        onLoadSuccess();
    }

    public void onInputClicked(View view){
        openCommentDialog();
    }

    /**
     * Without a thread mode these handlers run on the thread that posted the event.
     */
    @Subscribe
    public void inputComment(CommentEvent commentEvent) {
        showCommentDialog(commentEvent.comment, commentEvent.callback, commentEvent.tag);
    }

    @Subscribe
    public void postComment(CommentResourceEvent commentResourceEvent) {
        commonPresenter.postComment(commentResourceEvent);
    }

    @Subscribe
    public void loadMoreQuoteComment(LoadCommentsEvent loadCommentsEvent) {
        commonPresenter.loadMoreQuoteComment(loadCommentsEvent);
    }

    @Subscribe
    public void shareComment(CommentCellEvent commentCellEvent) {
    }

    @Override
    public void setupAdapter(CommentList data) {
        super.setupAdapter(data);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Short-circuits: when a video is released, the back press is used up and the base
        // handling is skipped.
        return PlayerUtils.releaseAnyVideo(appContext) || super.onBackPressedSupport();
    }
}
