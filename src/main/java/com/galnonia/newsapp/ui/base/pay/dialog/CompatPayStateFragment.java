/*
 * Dialog that shows a payment's outcome in one of three layouts: success, failed or processing.
 * onCreate reads the PayInfo from the arguments, onBindView looks up the views, and setup queues
 * the success layout. Each show method then rewrites the same views and rewires the buttons.
 * Subclasses supply the title and amount text used in the message. Clicks post close, retry or
 * detail events on the default EventBus, and only close and retry dismiss the dialog.
 */
package com.galnonia.newsapp.ui.base.pay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.bean.PayInfo;

import org.greenrobot.eventbus.EventBus;

import payevent.PayCloseEvent;
import payevent.PayDetailEvent;
import payevent.PayRetryEvent;

public abstract class CompatPayStateFragment extends CompatDialogFragment {

    /**
     * All view fields are assigned in onBindView. The show methods dereference them without
     * checks, so those methods must not run before binding.
     */
    public ViewGroup container;
    public ImageView icon;
    public TextView titleView;
    public TextView messageView;
    public TextView subtitleView;
    public View extraView;
    public TextView confirmButton;
    public View buttonBar;
    public TextView secondButton;
    /**
     * Set in onCreate. It is sent with detail events and read by subclasses for the amount.
     */
    protected PayInfo payInfo;


    @Override
    public void onBindView(View bindSource) {
        super.onBindView(bindSource);
        container = bindSource.findViewById(R.id.F2);
        icon = bindSource.findViewById(R.id.F6);
        titleView = bindSource.findViewById(R.id.ak);
        messageView = bindSource.findViewById(R.id.Zj);
        subtitleView = bindSource.findViewById(R.id.Yj);
        extraView = bindSource.findViewById(R.id.Pb);
        confirmButton = bindSource.findViewById(R.id.Q0);

        buttonBar = bindSource.findViewById(R.id.T0);
        secondButton = bindSource.findViewById(R.id.R0);
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);
        // Queues showSuccessState through the inherited postIfAdded instead of calling it
        // directly, which makes success the layout applied after the listeners are set up.
        postIfAdded(this::showSuccessState);
    }

    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.l);
        // Needs arguments holding a PayInfo under this key, as both subclass newInstance factories
        // provide. Without them getArguments returns null and this line throws.
        payInfo = getArguments().getParcelable("key_pay_money");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        //设置点击外部不消失
        dialog.setCanceledOnTouchOutside(false);
    }

    protected abstract String getTitleText();

    protected abstract String getAmountText();

    public void hideContent() {
        this.container.setVisibility(View.INVISIBLE);
    }

    public void showSuccessState() {
        this.container.setVisibility(View.VISIBLE);
        this.icon.setImageResource(R.drawable.Bg);
        this.titleView.setText(R.string.Q4);
        this.titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.U0));
        this.messageView.setVisibility(View.VISIBLE);
        // Fills the R.string.V4 format with the subclass title first and the amount second.
        this.messageView.setText(requireContext().getString(R.string.V4, getTitleText(), getAmountText()));
        this.messageView.setTextColor(ContextCompat.getColor(requireContext(), R.color.X0));
        this.subtitleView.setText(requireContext().getString(R.string.R4, getTitleText()));
        this.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.X0));
        //底部显示两个按钮都显示
        this.buttonBar.setVisibility(View.VISIBLE);
        this.confirmButton.setVisibility(View.VISIBLE);
        this.confirmButton.setText(R.string.O4);
        // In the success layout the first button closes the dialog and the second opens order
        // details.
        this.confirmButton.setOnClickListener(this::onCancelClick);
        this.secondButton.setVisibility(View.VISIBLE);
        this.secondButton.setText(R.string.U4);
        this.secondButton.setOnClickListener(this::onDetailClick);

    }

    public void showFailedState() {
        this.container.setVisibility(View.VISIBLE);
        this.icon.setImageResource(R.drawable.Ag);
        this.titleView.setText(R.string.S4);
        this.titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.f1));
        this.messageView.setVisibility(View.VISIBLE);
        this.messageView.setText(requireContext().getString(R.string.V4, getTitleText(), getAmountText()));
        this.messageView.setTextColor(ContextCompat.getColor(requireContext(), R.color.X0));
        this.subtitleView.setText(R.string.T4);
        this.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.X0));
        //底部显示两个按钮
        this.buttonBar.setVisibility(View.VISIBLE);
        this.confirmButton.setVisibility(View.VISIBLE);
        this.confirmButton.setText(R.string.O4);
        // The failed layout reuses the same confirm label and close action. Only the second
        // button's label differs, and it still posts a detail event.
        this.confirmButton.setOnClickListener(this::onConfirmClick);
        this.secondButton.setVisibility(View.VISIBLE);
        this.secondButton.setText(R.string.Y4);
        this.secondButton.setOnClickListener(this::onSecondDetailClick);

    }

    public void showProcessingState() {
        this.container.setVisibility(View.VISIBLE);
        this.icon.setImageResource(R.drawable.zg);
        this.titleView.setText(R.string.b5);
        this.titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.U0));
        // INVISIBLE rather than GONE keeps the message's space, so the rest of the layout does not
        // move between states.
        this.messageView.setVisibility(View.INVISIBLE);
        this.subtitleView.setText(R.string.c5);
        this.subtitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.X0));

        //底部显示一个按钮 重试
        this.buttonBar.setVisibility(View.GONE);
        this.confirmButton.setVisibility(View.VISIBLE);
        this.confirmButton.setText(R.string.P4);
        // Retry is the only action in this state, and the second button is hidden.
        this.confirmButton.setOnClickListener(this::onRetryClick);
        this.secondButton.setVisibility(View.GONE);
    }

    //点击订单详情
    private void onDetailClick(View v) {
        // Posts the detail event without dismissing, so the dialog stays open.
        EventBus.getDefault().post(new PayDetailEvent(payInfo));
    }

    private void onCancelClick(View v) {
        EventBus.getDefault().post(new PayCloseEvent());
        // The close event is posted before the dialog dismisses itself.
        dismiss();
    }

    private void onConfirmClick(View v) {
        EventBus.getDefault().post(new PayCloseEvent());
        dismiss();
    }

    //点击重试
    private void onRetryClick(View v) {
        // Dismisses after announcing the retry. Starting a new attempt is left to whatever handles
        // PayRetryEvent.
        EventBus.getDefault().post(new PayRetryEvent());
        dismiss();
    }

    //查看详情
    private void onSecondDetailClick(View v) {
        EventBus.getDefault().post(new PayDetailEvent(payInfo));
    }
}
