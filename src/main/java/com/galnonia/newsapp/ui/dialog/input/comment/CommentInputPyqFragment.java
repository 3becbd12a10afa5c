/*
 * Full-screen dialog where the user types a comment or reply and sends it. The arguments give the
 * target content, the optional comment being replied to, a hint and a restored draft. A text
 * watcher keeps a length counter and the send button in step with the text. Sending passes a
 * throttle and a network check, then posts a CommentResourceEvent that carries
 * handleCommentResult; that handler later shows a toast, hands the new comment to the consumer or
 * the parent fragment, and closes the dialog. The draft is reported back to the listener on an
 * outside tap, on back press and, as empty, on success.
 */
package com.galnonia.newsapp.ui.dialog.input.comment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.BaseInfo;
import com.galnonia.newsapp.bean.CommentObject;
import com.galnonia.newsapp.bean.CommentResource;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.event.CommentResourceEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.dialog.input.DiscardFragment;
import com.galnonia.newsapp.ui.dialog.input.InputFragment;
import com.galnonia.newsapp.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import app.cache.LoginGate;

import org.greenrobot.eventbus.EventBus;

public class CommentInputPyqFragment extends InputFragment {

    /**
     * Request code sent with each result that finishWithResult passes to the parent fragment's
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_DISCARD = 2;
    public static final String RESULT_KEY = "RESULT";

    private String contId;
    private String contName;
    private CommentObject replyComment;

    /**
     * Name of the author being replied to; resolveHint fills it in, and it is used only for the
     * reply hint.
     */
    private String targetName;

    public ViewGroup outerLayout;
    public EditText editText;
    public TextView sendButton;
    public TextView countText;

    private boolean noQuoteId;//true：发布时不附带被回复评论的 id

    private boolean showNewHint;//true：使用新版提示文案

    private int maxLength;

    private String initialContent;

    private String hintText;

    /**
     * Receives the comment returned after a successful send; when it is absent, the result goes to
     * the parent fragment instead.
     */
    private Consumer<CommentObject> commentConsumer;

    private CommentInputListener inputListener;

    public static CommentInputPyqFragment newInstance(Intent intent) {
        // The intent only carries the values: its extras become the fragment arguments, which
        // survive recreation, while fields set through setters do not.
        final Bundle args = new Bundle(intent.getExtras());
        final CommentInputPyqFragment f = new CommentInputPyqFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Y0;
    }

    protected int getMaxLength() {
        return getResources().getInteger(R.integer.a);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.k);
        maxLength = getMaxLength();
        if (savedInstanceState != null) {//手动恢复DiscardFragment的回调
            // After recreation the fragment manager restores the child dialog, but its callback is
            // an object reference given through a setter, so it has to be attached again.
            DiscardFragment discardFragment = (DiscardFragment) getChildFragmentManager().findFragmentByTag(DiscardFragment.class.getSimpleName());
            if (discardFragment != null) {
                discardFragment.setDiscardCallback(discardListener);
            }
        }
        final Bundle args = getArguments();
        contId = args.getString("key_cont_id");
        contName = args.getString("key_cont_name");
        replyComment = args.getParcelable("key_comment");
        // A missing or null draft or hint becomes an empty string, so later code only has to test
        // for emptiness.
        initialContent = args.getString("key_content", "");
        hintText = args.getString("key_hint", "");
    }

    @Override
    protected void setupImmersionBar() {
        if (immersionBar == null) return;
        immersionBar.keyboardEnable(true)
                .init();
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        outerLayout = rootView.findViewById(R.id.F2);
        editText = rootView.findViewById(R.id.n3);
        sendButton = rootView.findViewById(R.id.z2);
        countText = rootView.findViewById(R.id.R2);
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);
        // Send starts disabled; a non-empty restored draft enables it here.
        sendButton.setEnabled(false);
        if (!TextUtils.isEmpty(initialContent)) {
            editText.setText(initialContent);
            if (!TextUtils.isEmpty(initialContent)) {
                sendButton.setEnabled(true);
            }
        }
        editText.requestFocus();
        editText.setHint(resolveHint());
        editText.setMaxEms(maxLength);
        AppUtils.setMaxLengthFromField(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentLength = s.length();
                // For example, with 12 characters typed, the counter is formatted with 12 and
                // maxLength and send is enabled; deleting back to 0 disables it.
                countText.setText(requireActivity().getString(R.string.v2, currentLength, maxLength));
                //当有文字，发送按钮可点；反之不可点
                sendButton.setEnabled(currentLength != 0);
            }
        });
        showKeyboardOf(editText);
        // The result handler travels inside the posted event and is called later by whoever
        // handles that event, not by this dialog.
        Consumer<CommentResource> consumer = this::handleCommentResult;
        sendButton.setOnClickListener(v -> onSendClick(consumer, v));
        outerLayout.setOnClickListener(this::onOuterClick);
        // Runs after the watcher is attached, so the restored saved text also updates the counter
        // and the send button; it replaces any draft set above.
        if (savedInstanceState != null) {
            editText.setText(savedInstanceState.getString(EditText.class.getSimpleName()));
        }
    }

    private void onSendClick(Consumer<CommentResource> consumer, View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        hideSoftKeyboard();
        LoginGate.runIfLoggedIn(() -> {
            submitComment(consumer);
        }, keyboardVisible);
    }

    private void onOuterClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (inputListener != null) {
            inputListener.onContentChanged(editText.getText().toString());
        }
        dismiss();
    }

    private void submitComment(Consumer<CommentResource> consumer) {
        if (!App.isNetConnected()) {
            showPromptMsg(R.string.l4);
            return;
        }
        // After a successful post, send stays disabled so the same text cannot be sent twice while
        // the result is pending; handleCommentResult enables it again. Empty text leaves it
        // enabled, and so does the offline return above.
        boolean succeeded = publishComment(editText.getText().toString(), consumer);
        sendButton.setEnabled(!succeeded);
    }

    /**
     * Attached again to the discard dialog in onCreate after recreation. Each action is posted to
     * the edit text's queue, so it runs after the current callback returns.
     */
    private final DiscardFragment.DiscardCallback discardListener = new DiscardFragment.DiscardCallback() {
        @Override
        public void onConfirm() {
            editText.post(() -> showKeyboardOnDiscard());
        }

        @Override
        public void onDiscard() {
            editText.post(() -> dismiss());
        }

        @Override
        public void onCancel() {
            editText.post(() -> showKeyboardOnCancel());
        }

        @Override
        public void onDismiss() {

        }

        private void showKeyboardOnDiscard() {
            showKeyboardOf(editText);
        }

        private void showKeyboardOnCancel() {
            showKeyboardOf(editText);
        }
    };

    /**
     * Picks the hint in this order: a non-empty hint argument, then the generic text when not
     * replying, then a reply hint naming the replied comment's own name or else its user's name,
     * and the generic text if neither name is set. Example: the hint is empty, the comment's name
     * is empty and its user's name is set, so the reply hint uses the user's name.
     */
    protected String resolveHint() {
        if (!TextUtils.isEmpty(hintText)) {
            return hintText;
        }
        if (replyComment == null) {
            return getString(showNewHint ? R.string.E0 : R.string.D0);
        }
        if (!TextUtils.isEmpty(replyComment.getSname())) {
            targetName = replyComment.getSname();
        } else {
            UserInfo userInfo = replyComment.getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getSname())) {
                targetName = userInfo.getSname();
            }
        }
        if (!TextUtils.isEmpty(targetName)) {
            return getString(showNewHint ? R.string.R6 : R.string.Q6, targetName);
        } else {
            return getString(showNewHint ? R.string.E0 : R.string.D0);
        }
    }

    /**
     * A true result only means the event was posted, not that the server accepted it. The quote id
     * is attached only when replying and noQuoteId is false.
     */
    protected boolean publishComment(String content, Consumer<CommentResource> consumer) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(R.string.u2);
            return false;
        }
        CommentResourceEvent event = new CommentResourceEvent(consumer);
        event.contId = contId;
        event.contName = contName;
        event.content = content;
        if (replyComment != null && !noQuoteId) {
            event.setQuoteId(replyComment.getCommentId());
        }
        EventBus.getDefault().post(event);
        return true;
    }

    @Override
    public void dismiss() {
        hideSoftKeyboard();
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The field is cleared on every dismissal, so the launcher keeps only the draft that an
        // outside tap or a back press reported before this point.
        if (editText != null) {
            editText.setText("");
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the edit text's class name, the same key that setupDialogListeners reads
        // back.
        outState.putString(EditText.class.getSimpleName(), editText.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(getWindowAnimStyle());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        showKeyboardOf(editText);
        // The watcher fires only on changes, so the counter is set here for text already present
        // when the dialog appears.
        int currentLength = editText.getText().toString().length();
        countText.setText(requireActivity().getString(R.string.v2, currentLength, maxLength));
    }

    @Override
    public void onStop() {
        super.onStop();
        hideSoftKeyboard();
    }

    /**
     * 返回时把当前输入内容交给监听者保存
     *
     * @return false
     */
    @Override
    protected boolean onBackPressed() {
        if (inputListener != null) {
            inputListener.onContentChanged(editText.getText().toString());
        }
        return false;
    }

    protected int getWindowAnimStyle() {
        return R.style.H;
    }

    public void setInputListener(CommentInputListener inputListener) {
        this.inputListener = inputListener;
    }

    protected void finishWithResult(boolean result) {
        // Results go only to a parent fragment. RESULT_OK is sent for both outcomes, and the
        // success flag travels in the RESULT extra.
        if (getParentFragment() == null) return;
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY, result);
        getParentFragment().onActivityResult(CommentInputPyqFragment.REQUEST_CODE, Activity.RESULT_OK, intent);
        hideSoftKeyboard();
    }

    public void setCommentConsumer(Consumer<CommentObject> commentConsumer) {
        this.commentConsumer = commentConsumer;
    }

    protected void showResultToast(boolean success, BaseInfo baseInfo) {
        // The server's description takes priority over the generic success or failure text.
        if (!TextUtils.isEmpty(baseInfo.getDesc())) {
            ToastUtil.showText(baseInfo.getDesc());
        } else {
            ToastUtil.show(success ? R.string.v6 : R.string.u6);
        }
    }

    public void setNoQuoteId(boolean noQuoteId) {
        this.noQuoteId = noQuoteId;
    }

    public void setShowNewHint(boolean showNewHint) {
        this.showNewHint = showNewHint;
    }

    private void handleCommentResult(CommentResource result) throws Exception {
        // On code 200 the dialog closes and the listener's saved draft is reset to empty. On any
        // other code the dialog stays open with its text, so the user can send again.
        if (result.getCode().equals("200")) {
            showResultToast(true, result);
            CommentObject commentRes = result.getCommentInfo().getCommentObject();
            if (commentConsumer != null && commentRes != null) {
                commentConsumer.accept(commentRes);
            } else {
                finishWithResult(true);
            }
            if (Objects.nonNull(inputListener)) {
                inputListener.onContentChanged("");
            }
            editText.post(this::dismiss);
        } else {
            showResultToast(false, result);
            finishWithResult(false);
        }
        sendButton.setEnabled(true);
    }
}
