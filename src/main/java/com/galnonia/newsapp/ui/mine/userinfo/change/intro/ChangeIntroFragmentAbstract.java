/*
 * Edits a free-text profile field whose request key and starting value arrive as fragment
 * arguments. setupSwipeBack reads both and hands them to setupInput. onActivityCreated shows a
 * live character count. The save button runs submit, which throttles taps and trims the text. It
 * accepts only 4 to 200 characters and sends {resolveKey(paramKey): text} through the presenter.
 * On success the loading dialog is hidden and the screen goes back.
 */
package com.galnonia.newsapp.ui.mine.userinfo.change.intro;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.mine.userinfo.change.AbstractNameAddressSignCommonFragment;
import com.galnonia.newsapp.ui.mine.userinfo.change.ChangeContract;
import com.galnonia.newsapp.ui.mine.userinfo.change.ChangePresenterImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改个性签名、昵称
 */
public class ChangeIntroFragmentAbstract extends AbstractNameAddressSignCommonFragment  implements ChangeContract.ChangeView {

    public TextView titleText;
    public EditText inputEdit;
    public TextView countText;
    public FrameLayout container;
    public TextView saveButton;

    /**
     * Upper bound on the trimmed input length, inclusive: 200 characters pass and 201 are
     * rejected.
     */
    private static final int MAX_LENGTH = 200;
    /**
     * Lower bound on the trimmed input length, inclusive: "abcd" passes and "abc" shows the error
     * toast.
     */
    private static final int MIN_LENGTH = 4;
    private ChangeContract.ChangePresenter presenter;
    private String paramKey;
    /**
     * Kept as a field between taps, so a later submit overwrites the same key and reuses the map.
     */
    private final Map<String, String> pendingParams = new HashMap<>();

    /**
     * Wired to the save button; it only runs submit.
     */
    private void handleBackClick(View v) {
        submit();
    }

    public static ChangeIntroFragmentAbstract newInstance(String name, String value) {
        Bundle args = new Bundle();
        ChangeIntroFragmentAbstract fragment = new ChangeIntroFragmentAbstract();
        args.putString("key_nickname_or_sign", name);
        args.putString("key_nickname_or_sign_value", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        titleText = view.findViewById(R.id.oh);
        inputEdit = view.findViewById(R.id.Hb);
        countText = view.findViewById(R.id.wk);
        saveButton = view.findViewById(R.id.x);
        container = view.findViewById(R.id.rh);
        saveButton.setOnClickListener(this::handleBackClick);
    }

    @Override
    public void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // The first argument is both the request key source and the value passed to setupInput
        // together with the starting text.
        paramKey = getArguments().getString("key_nickname_or_sign");
        String input = getArguments().getString("key_nickname_or_sign_value");
        setupInput(paramKey, input);
    }

    @Override
    public void onChangeSuccess() {
        hideLoadingDialog();
        ToastUtil.show(R.string.B8);
        // Uses mActivity from the base class rather than getActivity() to go back after a
        // successful save.
        mActivity.onBackPressed();
    }

    public void submit() {
        // Throttles by the save button's id, so quick repeated taps drop out before any validation
        // or request.
        if (ClickThrottle.isFastClick(R.id.x)) {
            return;
        }
        // Length is checked after trimming. "  abcd  " becomes "abcd", length 4, and is accepted.
        String input = inputEdit.getText().toString().trim();
        String key = resolveKey(paramKey);
        if (TextUtils.isEmpty(input) || input.length() < MIN_LENGTH || input.length() > MAX_LENGTH) {
            ToastUtil.show(R.string.z2);
            return;
        }
        // If resolveKey gives an empty key, nothing is sent and no toast is shown.
        if (!TextUtils.isEmpty(key)) {
            pendingParams.put(key, input);
            presenter.submitChange(pendingParams);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ChangePresenterImpl(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Writes the current text back into the field, then shows its starting count. The count
        // uses the untrimmed length, unlike the check in submit.
        String input = inputEdit.getText().toString();
        inputEdit.setText(input);
        countText.setText(getString(R. string.b0, input.length()));
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after every edit with the raw length, including spaces.
                countText.setText(getString(R. string.b0, s.length()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.X0;
    }
}
