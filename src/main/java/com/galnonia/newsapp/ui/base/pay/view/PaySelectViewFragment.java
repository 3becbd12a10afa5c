/*
 * A dialog fragment where the user picks an amount from a three-column grid and one of two payment
 * types; a valid choice is posted as a PaySelectEvent on EventBus, and closing posts a
 * PayCloseEvent. onCreate reads the arguments and builds the amount list, always ending with a
 * custom-amount cell. onBindView finds the views and wires the click handlers.
 * setupDialogListeners, which uses those views and so must run after onBindView, builds the
 * adapter. The item click handler, the adapter's convert and the custom field's text watcher share
 * selectedPosition, selectedAmount and customAmount.
 */
package com.galnonia.newsapp.ui.base.pay.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bratetia.android.toast.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.util.AppUtils;

import display.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import textwatcher.SimpleTextWatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：打赏视图
 */
public class PaySelectViewFragment extends CompatDialogFragment {

    protected View firstOptionView;
    protected View secondOptionView;

    public ImageView closeButton;
    public TextView titleView;
    public RecyclerView moneyList;
    public ImageView firstOptionIcon;
    public ImageView secondOptionIcon;
    public TextView confirmButton;
    public ViewGroup loadingView;
    public RelativeLayout rootLayout;

    /**
     * Only ever 1 or 2; set to 1 in setupDialogListeners, changed by onPayTypeClick and sent with
     * the PaySelectEvent.
     */
    private int payType;

    private String payTarget;
    /**
     * Last entry is always the custom-amount label, so the adapter's last position is the cell
     * with the editable field.
     */
    private List<String> payMoneyList;

    /**
     * 其它金额
     */
    private String customAmount;

    /**
     * 选中的金额
     */
    private String selectedAmount;

    /**
     * -1 means nothing has been picked; while it stays -1, convert leaves every cell's background
     * and text colour as the layout gives them.
     */
    private int selectedPosition = -1;

    /**
     * 是否正在请求支付接口
     */
    private boolean isRequesting;

    /**
     * Paints the tapped view as selected directly, then refreshes only the previously selected
     * cell so that convert repaints it as unselected.
     */
    private void onMoneyItemClick(BaseQuickAdapter adapter, View view, int position) {
        int oldSelectPosition = selectedPosition;
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic));
        TextView moneyTV = (TextView) view.findViewById(R.id.mc);
        ViewGroup customHintVG = (ViewGroup) view.findViewById(R.id.ic);
        EditText customEmaEt = (EditText) view.findViewById(R.id.jc);
        if (position == adapter.getItemCount() - 1) {
            //用户点击了“其他金额”区域
            moneyTV.setVisibility(View.INVISIBLE);
            customHintVG.setVisibility(View.VISIBLE);
            showKeyboardOf(customEmaEt);
            // Takes whatever has been typed so far, which may be null or empty; onConfirmClick
            // rejects that, and the text watcher overwrites selectedAmount on each edit.
            selectedAmount = customAmount;
        } else {
            moneyTV.setTextColor(ContextCompat.getColor(getContext(), R.color.U0));
            selectedAmount = payMoneyList.get(position);
            setConfirmEnabled(true);
            hideSoftKeyboard();
        }
        selectedPosition = position;
        // A second tap on the same cell skips the refresh; the new cell is not refreshed, because
        // refreshing it would let convert reset the label and hint visibility just set above.
        if (oldSelectPosition != -1 && oldSelectPosition != selectedPosition) {
            adapter.notifyItemChanged(oldSelectPosition);
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        confirmButton.setAlpha(enabled ? 1.0f : 0.3f);
    }

    public void onConfirmClick(View v) {
        if (isRequesting) {
            return;
        }
        // Accepts only a non-empty, all-digit string above zero; "0" is rejected here even though
        // the text watcher enables the button for it.
        if (TextUtils.isEmpty(selectedAmount) || !TextUtils.isDigitsOnly(selectedAmount) || Integer.valueOf(selectedAmount) <= 0) {
            ToastUtil.show(R.string.W4);
        } else {
            //选择了有效的打赏金额
            EventBus.getDefault().post(new event.PaySelectEvent(selectedAmount, payType));
        }
        // Runs on both the valid and the rejected path.
        hideSoftKeyboard();
    }

    public void onCloseClick(View v) {
        hideSoftKeyboard();
        dismiss();
        EventBus.getDefault().post(new payevent.PayCloseEvent());
    }

    /**
     * 支付方式
     */
    public void onPayTypeClick(View v) {
        int id = v.getId();
        // Each type can be chosen from its icon or from a surrounding view; the same two drawables
        // are swapped between the icons to show which type is active.
        if (id == R.id.A6 || id == R.id.C) {
            payType = 1;
            firstOptionIcon.setImageResource(R.drawable.Z0);
            secondOptionIcon.setImageResource(R.drawable.Y0);
        } else if (id == R.id.G6 || id == R.id.Ul) {
            payType = 2;
            secondOptionIcon.setImageResource(R.drawable.Z0);
            firstOptionIcon.setImageResource(R.drawable.Y0);
        }
    }

    /**
     * Values travel in the arguments Bundle, which the fragment framework restores on recreation;
     * onCreate reads them without a null check, so the fragment must be created here.
     */
    public static PaySelectViewFragment newInstance(String payTarget, ArrayList<String> payMoneyList) {
        Bundle bundle = new Bundle();
        bundle.putString("key_pay_target", payTarget);
        bundle.putStringArrayList("key_pay_money_list", payMoneyList);
        PaySelectViewFragment fragment = new PaySelectViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置是否正在请求支付接口中
     *
     * @param isRequesting 是否正在请求支付接口
     */
    public void setRequesting(boolean isRequesting) {
        this.isRequesting = isRequesting;
        // Shows the loading view in place of the confirm button; while isRequesting is true,
        // onConfirmClick returns at once, so a request cannot be posted twice.
        if (isRequesting) {
            loadingView.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.I1;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        closeButton = view.findViewById(R.id.B6);
        titleView = view.findViewById(R.id.nc);
        moneyList = view.findViewById(R.id.kc);
        firstOptionIcon = view.findViewById(R.id.A6);
        secondOptionIcon = view.findViewById(R.id.G6);
        confirmButton = view.findViewById(R.id.M0);
        loadingView = view.findViewById(R.id.lc);
        rootLayout = view.findViewById(R.id.F2);

        firstOptionView = view.findViewById(R.id.C);
        secondOptionView = view.findViewById(R.id.Ul);

        // All four type views go to onPayTypeClick, which chooses the type by view id.
        closeButton.setOnClickListener(this::onCloseClicked);
        firstOptionIcon.setOnClickListener(this::onOptionOneClick);
        secondOptionIcon.setOnClickListener(this::onOptionTwoClick);
        firstOptionView.setOnClickListener(this::onOptionThreeClick);
        secondOptionView.setOnClickListener(this::onOptionFourClick);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    protected void setupImmersionBar() {
        // Without an immersionBar there is nothing to set up.
        if (immersionBar == null) {
            return;
        }
        immersionBar
                .navigationBarAlpha(getDimAmount())
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);
        // Confirm stays disabled until a preset is tapped or digits are typed into the custom
        // field.
        setConfirmEnabled(false);

        titleView.setText(payTarget);

        payType = 1;

        BaseQuickAdapter<String, BaseViewHolder> moneyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.g5, payMoneyList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Cells are recycled and onMoneyItemClick toggles these views directly, so each
                // bind restores the label and hides the custom hint.
                helper.getView(R.id.mc).setVisibility(View.VISIBLE);
                helper.getView(R.id.ic).setVisibility(View.INVISIBLE);
                if (selectedPosition != -1) {
                    // indexOf returns the first equal string, so with duplicate amounts only the
                    // first copy can show as selected.
                    if (selectedPosition == payMoneyList.indexOf(item)) {
                        helper.getView(R.id.F2).setBackground(ContextCompat.getDrawable(PaySelectViewFragment.this.getContext(), R.drawable.ic));
                        ((TextView) helper.getView(R.id.mc)).setTextColor(ContextCompat.getColor(PaySelectViewFragment.this.getContext(), R.color.U0));
                    } else {
                        helper.getView(R.id.F2).setBackground(ContextCompat.getDrawable(PaySelectViewFragment.this.getContext(), R.drawable.hc));
                        ((TextView) helper.getView(R.id.mc)).setTextColor(ContextCompat.getColor(PaySelectViewFragment.this.getContext(), R.color.X0));
                    }
                }
                if (TextUtils.isDigitsOnly(item)) {
                    helper.setText(R.id.mc, getString(R.string.X4, item));
                } else {
                    // The custom cell shows its label until customAmount holds digits; typing "15"
                    // makes it show the same X4 format as the presets with "15".
                    helper.setText(R.id.mc, TextUtils.isEmpty(customAmount) ? item : getString(R.string.X4, customAmount));
                }
                helper.addOnClickListener(R.id.ic);
                EditText customEmaEt = helper.getView(R.id.jc);
                // Setup runs only when the field has a max ems value, which is also passed on as
                // its maximum length.
                if (customEmaEt.getMaxEms() != -1) {
                    AppUtils.setMaxLengthFilter(customEmaEt, customEmaEt.getMaxEms(), false);
                    customEmaEt.clearFocus();
                    // Together with the callbacks below, this keeps the copy and paste menu from
                    // appearing, so text can only be typed in.
                    customEmaEt.setLongClickable(false);
                    customEmaEt.setCustomSelectionActionModeCallback(new ActionModeCallback());
                    customEmaEt.setCustomInsertionActionModeCallback(new ActionModeCallback());
                    customEmaEt.addTextChangedListener(new SimpleTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            String inputString = s.toString();
                            // "05" loses its first character and becomes "5"; that edit calls this
                            // method again, and the second pass stores "5" as the amount.
                            if (inputString.length() > 1 && inputString.startsWith("0")) {
                                s.replace(0, 1, "");
                            } else {
                                // Both amounts are cleared first, so empty or non-digit text
                                // leaves nothing to confirm, though the button is not disabled
                                // again here.
                                selectedAmount = "";
                                customAmount = "";
                                if (!TextUtils.isEmpty(inputString) && TextUtils.isDigitsOnly(inputString)) {
                                    customAmount = inputString;
                                    selectedAmount = customAmount;
                                    setConfirmEnabled(true);
                                }
                            }
                        }
                    });
                }
            }
        };

        moneyAdapter.setOnItemClickListener(this::onMoneyItemClick);
        moneyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Without an animator, notifyItemChanged repaints the old cell at once instead of running
        // a change animation.
        moneyList.setItemAnimator(null);
        moneyList.setHasFixedSize(true);
        moneyList.setAdapter(moneyAdapter);
        moneyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The list's width is known only after layout; removing the listener first makes the gap
        // calculation, and the decoration, happen once.
        moneyList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                moneyList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //  计算间隔宽度
                int widthSpace = (moneyList.getWidth() - DisplayUtils.dp2px(92.0f, requireContext()) * 3) / 2;
                moneyList.addItemDecoration(new GridSpacingItemDecoration(3, widthSpace, false));
            }
        });
    }

    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, so it is done in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.k);
        payTarget = getArguments().getString("key_pay_target");
        if (TextUtils.isEmpty(payTarget)) {
            payTarget = getString(R.string.K8);
        }
        payMoneyList = getArguments().getStringArrayList("key_pay_money_list");
        if (payMoneyList != null && !payMoneyList.isEmpty()) {
            // The Bundle's list is copied before the label is added; the fixed-size fallback list
            // is never modified later.
            payMoneyList = new ArrayList<>(payMoneyList);
            payMoneyList.add("其他金额");
        } else {
            payMoneyList = Arrays.asList("2", "8", "20", "50", "100", "其他金额");
        }
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so no selection or
     * insertion toolbar is shown.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }

    /**
     * These private methods give the view listeners method references that forward to the public
     * handlers.
     */
    private void onCloseClicked( View view ){
        this.onCloseClick(view);
    }

    private void onOptionOneClick( View view ){
        this.onPayTypeClick(view);
    }

    private void onOptionTwoClick( View view ){
        this.onPayTypeClick(view);
    }

    private void onOptionThreeClick( View view ){
        this.onPayTypeClick(view);
    }

    private void onOptionFourClick( View view ){
        this.onPayTypeClick(view);
    }

    private void onConfirmClicked( View view ) {
        this.onConfirmClick(view);
    }
}
