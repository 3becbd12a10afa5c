/*
 * Editing page for a single nickname or signature value, built by newInstance or from an Intent's
 * extras with the field key and current value. setupSwipeBack reads those arguments, fills the
 * input and shows the keyboard. The confirm button is enabled only while the input holds text.
 * Confirm trims the text, stores it under the resolved key and sends the map through the change
 * presenter; the success callback then hides the keyboard, shows a toast and goes back.
 */
package com.galnonia.newsapp.ui.mine.userinfo.change;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;

import java.util.HashMap;
import java.util.Map;

/**
 * 个性签名、昵称
 *
 */
public class ChangeCommonFragmentAbstract extends AbstractNameAddressSignCommonFragment implements ChangeContract.ChangeView {

    /**
     * 输入框
     */
    public EditText inputEdit;

    /**
     * 标题
     */
    public TextView headerTitle;

    /**
     * 确定
     */
    public TextView confirmButton;

    public FrameLayout loadingContainer;

    /**
     * 修改的字段
     */
    private String fieldKey;

    private ChangeContract.ChangePresenter presenter;

    /**
     * Reused across submits. Because fieldKey does not change after setup, each submit overwrites
     * the same single entry.
     */
    private final Map<String, String> values = new HashMap<>();

    /**
     * Uses the Intent's extras as arguments, so the Intent must carry "key_nickname_or_sign" and
     * "key_nickname_or_sign_value" as newInstance writes them.
     */
    public static ChangeCommonFragmentAbstract newInstanceFromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        ChangeCommonFragmentAbstract fragment = new ChangeCommonFragmentAbstract();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * @param filed     字段
     * @param fieldText 默认值
     */
    public static ChangeCommonFragmentAbstract newInstance(String filed, String fieldText) {
        // setupSwipeBack reads back these two keys. fieldText may be null, which leaves the input
        // empty.
        Bundle bundle = new Bundle();
        bundle.putString("key_nickname_or_sign", filed);
        bundle.putString("key_nickname_or_sign_value", fieldText);
        ChangeCommonFragmentAbstract fragment = new ChangeCommonFragmentAbstract();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        // Same ids as the base class's titleText and inputField in the same root, so these fields
        // point at the views that setupInput configures.
        headerTitle = (TextView) rootView.findViewById(R.id.title_text);
        inputEdit = (EditText) rootView.findViewById(R.id.input_edit);
        confirmButton = (TextView) rootView.findViewById(R.id.confirm_button);
        loadingContainer = (FrameLayout) rootView.findViewById(R.id.top_bar_layout);
        confirmButton.setOnClickListener(view -> onConfirmViewClick(view));
    }

    @Override
    protected void initImmersionBar() {
        immersionBar.statusBarDarkFont(true).titleBar(loadingContainer).init();
    }

    /**
     * Reads the arguments written by newInstance and keeps the field key for submitValue. It then
     * prefills the input and gives it focus with the keyboard open.
     */
    @Override
    public void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);

        Bundle args = getArguments();

        fieldKey = args.getString("key_nickname_or_sign");
        String fieldText = args.getString("key_nickname_or_sign_value");

        setupInput(fieldKey, fieldText);

        inputEdit.requestFocus();
        showSoftInput(inputEdit);
    }

    @Override
    public void onChangeSuccess() {
        // Hides the keyboard before going back, so it does not stay open over the previous page.
        hideSoftInput();
        ToastUtil.show(R.string.edit_success);
        mActivity.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ChangePresenterImpl(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enabling follows the raw text, so the button turns off as soon as the input is cleared.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmButton.setEnabled(!TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Repeated fast taps are ignored. The trimmed text is sent under the resolved key: editing
     * "sname" to " Tom " puts sname=Tom into the map. An unknown field key resolves to an empty
     * string, and nothing is sent.
     */
    public void submitValue() {
        if (ClickThrottle.isFastClick(R.id.confirm_button)) {
            return;
        }
        String inputText = inputEdit.getText().toString().trim();
        String currentFieldKey = resolveKey(fieldKey);

        if (!TextUtils.isEmpty(currentFieldKey)) {
            values.put(currentFieldKey, inputText);
            presenter.submitChange(values);
        }

    }

    private void onConfirmViewClick(View view) {
        submitValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_common;
    }

}
