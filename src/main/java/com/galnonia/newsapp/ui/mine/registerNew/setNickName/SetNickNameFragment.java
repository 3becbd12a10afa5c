/*
 * Shows a nickname form and submits it. The hosting activity's extras become fragment arguments,
 * which onCreate reads for the source type and an optional default name. bindViews wires the
 * confirm, skip, cancel and clear controls, and onActivityCreated prefills the field and keeps
 * confirm and clear in step with the text. Confirm sends the trimmed name as "sname" through
 * NickNamePresenter. Its success callback shows the server's desc and calls recordPageLeave, the
 * same exit that skip and cancel take after a toast.
 */
package com.galnonia.newsapp.ui.mine.registerNew.setNickName;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bratetia.android.toast.ToastUtil;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.lib.click.ClickThrottle;

import app.login.InputStateHolder;

import java.util.HashMap;
import java.util.Map;

public class SetNickNameFragment extends BaseFragment implements NickNameContract.View2 {

    public ViewGroup container;
    public EditText nickNameInput;
    public Button confirmButton;
    protected View skipButton;
    protected View cancelButton;
    private View clearButton;

    private String sourceType;
    private String defaultName;
    private boolean initialized;
    /**
     * Request form reused on every confirm; only the "sname" key is written, overwriting the
     * previous name.
     */
    private final Map<String, String> params = new HashMap<>();

    private NickNamePresenter presenter;

    /**
     * The intent must carry extras: with none, the arguments are null and onCreate fails when
     * reading them.
     */
    public static SetNickNameFragment createWithIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        SetNickNameFragment fragment = new SetNickNameFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void bindViews(View root) {
        super.bindViews(root);
        container = root.findViewById(R.id.top_bar);
        nickNameInput = root.findViewById(R.id.et_nick_name);
        confirmButton = root.findViewById(R.id.btn_confirm);
        skipButton = root.findViewById(R.id.tv_skip);
        cancelButton = root.findViewById(R.id.btn_cancel);
        clearButton = root.findViewById(R.id.iv_clear);

        confirmButton.setOnClickListener(this::onConfirmClick);
        skipButton.setOnClickListener(this::onSkipClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        clearButton.setOnClickListener(this::onClearClick);
    }

    private void onClearClick(View view) {
        nickNameInput.setText("");
    }

    private void onCancelClick(View view) {
        cancelNickName(view);
    }

    private void onConfirmClick(View view) {
        submitNickName(view);
    }

    private void onSkipClick(View view) {
        skipNickName(view);
    }

    /**
     * An empty desc shows no toast, but recordPageLeave runs either way.
     */
    @Override
    public void onNickNameUpdated(MineUsers mineUsers) {
        if (!TextUtils.isEmpty(mineUsers.getDesc())) {
            ToastUtil.showText(mineUsers.getDesc());
        }
        recordPageLeave(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_nick_name;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        immersionBar.statusBarDarkFont(true).titleBar(container).init();
    }

    /**
     * Missing keys leave sourceType or defaultName null, which the later TextUtils checks
     * tolerate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceType = getArguments().getString("key_set_nick_name_source");
        defaultName = getArguments().getString("key_set_default_name");
        presenter = new NickNamePresenter(this);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialized = false;
        // Prefill puts the cursor after the text: for the default name "Alex" the selection is 4.
        if (!TextUtils.isEmpty(defaultName)) {
            nickNameInput.setText(defaultName);
            nickNameInput.setSelection(defaultName.length());
        }
        nickNameInput.setCursorVisible(true);
        // Returns true, consuming the event, only for an Enter key event; IME actions that arrive
        // with a null event are not handled here.
        nickNameInput.setOnEditorActionListener((TextView view, int actionId, KeyEvent event) ->
                isEnterKey(view, actionId, event)
        );
        nickNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw length, not the trimmed one: typing two spaces enables confirm, yet
                // submitNickName trims them to empty and sends nothing.
                confirmButton.setEnabled(s.length() > 0);
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Unsubscribes the presenter once the views go away, then sets InputStateHolder.enabled to
     * false and calls notifyChanged.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
        InputStateHolder.enabled = false;
        InputStateHolder.notifyChanged();
    }

    /**
     * Checks run in order: a throttled repeat click stops here, no network stops with a toast, and
     * only a non-empty trimmed name reaches the presenter.
     */
    public void submitNickName(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        if (!App.isNetConnected()) {
            ToastUtil.showTextRes(R.string.network_unavailable);
            return;
        }
        if (TextUtils.equals(sourceType, "2")) {
        } else if (TextUtils.equals(sourceType, "3")) {
        }
        String nickName = nickNameInput.getText().toString().trim();
        if (!TextUtils.isEmpty(nickName)) {
            params.put("sname", nickName);
            presenter.updateNickName(params);
        }
    }

    /**
     * Same as cancelNickName: after the throttle check it shows the skip tip and calls
     * recordPageLeave, without contacting the server.
     */
    public void skipNickName(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        if (TextUtils.equals(sourceType, "2")) {
        } else if (TextUtils.equals(sourceType, "3")) {
        }
        ToastUtil.showText(getString(R.string.skip_set_nick_name_tip));
        recordPageLeave(getActivity());
    }

    public void cancelNickName(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        if (TextUtils.equals(sourceType, "2")) {
        } else if (TextUtils.equals(sourceType, "3")) {
        }
        ToastUtil.showText(getString(R.string.skip_set_nick_name_tip));
        recordPageLeave(getActivity());
    }

    /**
     * Only the key code counts; view and actionId are ignored, so any Enter key press is consumed.
     */
    private static boolean isEnterKey(TextView view, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

}
