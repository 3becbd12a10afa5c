/*
 * Shows a full-screen, transparent-background dialog with a message passed in through newInstance.
 * The message is stored in the arguments under "key_message_info" and read back in
 * setupDialogListeners. That method writes it into messageView, so it relies on onBindView having
 * bound the views first. Tapping the cancel view or the dismiss_area view closes the dialog.
 * Tapping the message posts a CommentDeleteEvent on the default EventBus and leaves the dialog
 * open.
 */
package com.galnonia.newsapp.ui.dialog.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.event.CommentDeleteEvent;
import com.galnonia.newsapp.lib.click.ClickThrottle;

import org.greenrobot.eventbus.EventBus;

public class CancelTargetFragment extends CompatDialogFragment {

    public TextView messageView;
    public TextView cancelButton;
    protected View confirmButton;
    private String message;

    /**
     * The message goes into the arguments Bundle rather than a field, so it is still there when
     * the fragment is rebuilt.
     */
    public static CancelTargetFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("key_message_info", message);
        CancelTargetFragment fragment = new CancelTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Repeated fast clicks on the same view return early. The event carries null, 0 and null, so
     * subscribers get no identifying data from it.
     */
    public void postConfirmEvent(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }

        EventBus.getDefault().post(new CommentDeleteEvent(null, 0, null));
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        messageView = view.findViewById(R.id.target_message);
        cancelButton = view.findViewById(R.id.cancel);
        confirmButton = view.findViewById(R.id.dismiss_area);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        messageView.setOnClickListener(this::onMessageClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_target;
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);

        // getArguments is non-null only when the fragment is built through newInstance, which
        // always sets a Bundle.
        message = getArguments().getString("key_message_info");
        messageView.setText(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // The transparent background and the MATCH_PARENT size in both directions let the
            // layout itself cover the whole screen.
            window.setWindowAnimations(R.style.DialogWindowAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void setupImmersionBar() {
        // Initialises the immersion bar with its default settings, without the full-screen option
        // used by the share dialog.
        immersionBar.init();
    }

    private void onCancelClick(View view) {
        closeDialog(view);
    }

    private void onConfirmClick(View view) {
        closeDialog(view);
    }

    private void onMessageClick(View view) {
        postConfirmEvent(view);
    }

    public void closeDialog(View view) {
        dismiss();
    }

}
