/*
 * Runs the forgot-password screen, where the user enters a phone number or email, requests a
 * verification code, and then submits that code for checking. The fragment reads its arguments in
 * onCreate, wires views in bindViews, and prepares the form in onActivityCreated, which also asks
 * the presenter for the vericodek value that later send requests carry. Presenter results return
 * through onVericodeReady, onGetVerCodeSuccess and onCheckVerCodeSuccess. A successful send starts
 * a 60-step countdown on the send button, and a successful check routes either to phone binding or
 * to setting a new password. Fields such as phoneNumber, codeType and verifyCode carry values
 * between these steps.
 */
package com.galnonia.newsapp.ui.mine.registerNew.forgetPassword;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import app.cache.RxCacheHelper;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.ValidationUtils;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.base.dialog.CompatDialog;
import com.galnonia.newsapp.bean.CheckVerCode;
import com.galnonia.newsapp.bean.GetVerCode;
import com.galnonia.newsapp.bean.MineUsersData;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.bean.Vericodek;
import com.galnonia.newsapp.common.PageJumper;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.mine.registerNew.OnekeyLogin.OneKeyLoginManager;

import user.UserManager;

import io.reactivex.disposables.Disposable;

import app.login.InputStateHolder;

public class ForgetPasswordFragment extends BaseFragment implements
        ForgetPasswordContract.View2 {

    private boolean initialized;
    public EditText phoneEdit;
    public TextView getCodeButton;
    public EditText codeEdit;
    public Button submitButton;
    protected View backButton;
    private View clearButton;
    private ForgetPasswordPresenter presenter;
    private String phoneNumber;
    private String code;
    /**
     * Holds the value from onVericodeReady that is passed to sendVerCode; it stays null until the
     * first request returns.
     */
    private String verifyCode;
    /**
     * Set to "1" for a phone or "0" for an email at each send and reused by the later check, so a
     * submit with no send in this session uses "1".
     */
    private String codeType = "1";
    /**
     * True while the countdown runs, which stops the phone watcher from re-enabling the send
     * button mid-count.
     */
    private boolean isCounting;
    /**
     * Seconds left on the send button, counted down from 60 by updateCountdown.
     */
    private int countdown;
    public ViewGroup rootView;
    public TextView titleView;
    /**
     * Handle of the next scheduled countdown tick; it is disposed when the countdown restarts and
     * when the view is destroyed.
     */
    private Disposable countdownTask;
    private boolean changeTitle;

    public static ForgetPasswordFragment newInstance(Intent intent) {
        Bundle bundle = intent.getExtras();
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are the intent extras set by newInstance, so the launching intent must
        // carry extras or getArguments returns null here.
        Bundle bundle = getArguments();
        phoneNumber = bundle.getString("key_phone_number", "");
        changeTitle = bundle.getBoolean("key_change_title", false);
        presenter = new ForgetPasswordPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();

        // Stopping the pending tick keeps updateCountdown from touching views after they are
        // destroyed.
        if (countdownTask != null && !countdownTask.isDisposed()) {
            countdownTask.dispose();
        }
    }

    @Override
    public void bindViews(View fragmentView) {
        super.bindViews(fragmentView);
        rootView = fragmentView.findViewById(R.id.rh);
        titleView = fragmentView.findViewById(R.id.oh);
        phoneEdit = fragmentView.findViewById(R.id.c7);
        getCodeButton = fragmentView.findViewById(R.id.Q4);
        codeEdit = fragmentView.findViewById(R.id.d7);
        submitButton = fragmentView.findViewById(R.id.z2);
        backButton = fragmentView.findViewById(R.id.a0);
        clearButton = fragmentView.findViewById(R.id.s7);
        getCodeButton.setOnClickListener(this::handleGetCodeClick);
        submitButton.setOnClickListener(this::handleSubmitClick);
        backButton.setOnClickListener(this::handleBackClick);
        clearButton.setOnClickListener(this::handleClearClick);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialized = false;

        phoneEdit.setCursorVisible(true);
        // A passed-in number enables sending at once; otherwise the phone watcher enables the
        // button on the first typed character.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneEdit.setText(phoneNumber);
            phoneEdit.setSelection(phoneNumber.length());
            // The alternate title appears only when a number was passed in as well as the flag.
            if (changeTitle) {
                titleView.setText(getString(R.string.n9));
            }
            getCodeButton.setEnabled(true);
        }

        codeEdit.setCursorVisible(true);
        // Both handlers consume hardware Enter key events and return false for IME actions that
        // arrive with no key event, so those fall through to default handling.
        phoneEdit.setOnEditorActionListener(ForgetPasswordFragment::onPhoneEditorAction);
        codeEdit.setOnEditorActionListener(ForgetPasswordFragment::onCodeEditorAction);

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isCounting) {
                    getCodeButton.setEnabled(s.length() > 0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit needs only a non-empty code; the code's length is not checked here.
                submitButton.setEnabled(s.length() > 0);
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Fetched up front so that verifyCode is ready before the first send.
        presenter.requestVericodek();
    }

    public void onGetCodeClick(View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }
        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4);
            return;
        }
        // The phone field accepts either a phone number or an email; any other input shows the
        // invalid-input toast and sends nothing.
        phoneNumber = phoneEdit.getText().toString().trim();
        if (ValidationUtils.isPhone(phoneNumber) || ValidationUtils.isEmail(phoneNumber)) {
            // The phone test runs first, so input that passes both checks is sent as type "1".
            if (ValidationUtils.isPhone(phoneNumber)) {
                codeType = "1";
            } else if (ValidationUtils.isEmail(phoneNumber)) {
                codeType = "0";
            }
            presenter.sendVerCode("3", phoneNumber, verifyCode, codeType, "", "");

            // Focus moves to the code field as soon as the request is made, without waiting for
            // its reply.
            codeEdit.requestFocus();
            showSoftInput(codeEdit);
        } else {
            ToastUtil.showText(getString(R.string.w5));
        }
    }

    public void onSubmitClick(View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }
        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4);
            return;
        }
        phoneNumber = phoneEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();
        if (ValidationUtils.isPhone(phoneNumber) || ValidationUtils.isEmail(phoneNumber)) {
            // codeType comes from the last send, not from checking this input again.
            presenter.checkVerCode("3", phoneNumber, code, "0000", codeType, "");
        } else {
            ToastUtil.showText(getString(R.string.w5));
        }
    }

    public void onBackClick(View v) {
        if (ClickThrottle.isFastClick(v)) {
            return;
        }
        recordPageLeave(getActivity());

    }

    private static boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
        }
        return false;
    }

    private static boolean onCodeEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
        }
        return false;
    }

    private static void onDismissDialogClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * These two are the callbacks given to OneKeyLoginManager.initAuth when the verified account
     * has no mobile: skipping opens the one-key login page, and confirming opens phone binding
     * with that user.
     */
    private static void onBindSkipped() {
        PageJumper.loginOneKeyFull("1", "");
    }

    private static void onBindConfirmed(final UserInfo userInfo) {
        PageJumper.openBindPhone("5", "1", "",true,userInfo);
    }

    /**
     * Input that is neither a phone number nor an email only closes the dialog.
     */
    private void onRebindConfirm(Dialog dialog, View v) {
        dialog.dismiss();
        //用户名是手机号或邮箱时跳转到手机登录界面
        if (ValidationUtils.isPhone(phoneNumber)) {
            hideSoftInput();
            PageJumper.openPhoneLogin(phoneNumber);
            recordPageLeave(getActivity());

        } else if (ValidationUtils.isEmail(phoneNumber)) {
            hideSoftInput();
            PageJumper.openPhoneLogin("");
            recordPageLeave(getActivity());

        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e1;
    }

    @Override
    public void onGetVerCodeSuccess(GetVerCode getVerCode) {
        // Only code "200" starts the countdown; any other code just shows the server's description
        // if one is present.
        if (TextUtils.equals(getVerCode.getCode(), "200")) {
            if (!TextUtils.isEmpty(getVerCode.getDesc())) {
                ToastUtil.showText(getVerCode.getDesc());
            }
            startCountdown();
        } else if (!TextUtils.isEmpty(getVerCode.getDesc())) {
            ToastUtil.showText(getVerCode.getDesc());
        }
    }

    /**
     * Each tick shows the current value, decrements it and schedules itself one second later.
     * Starting from 60 the label reads 60 down to 1; on the tick that reads 0, the label is
     * replaced at once by the resend text and the button is re-enabled, about 60 seconds after the
     * start.
     */
    private void updateCountdown() {
        getCodeButton.setText(getString(R.string.Z6, countdown));
        if (countdown > 0) {
            countdown--;
            countdownTask = RxCacheHelper.postMillis(1000L, this::updateCountdown);
            isCounting = true;
            // countdown becomes 3 on the tick that displays 4, about 56 seconds in, so a fresh
            // vericodek arrives before the button is usable again.
            if (countdown == 3) {//倒数第三秒的时候重新获取一次校验码前
                presenter.requestVericodek();
            }
        } else {
            getCodeButton.setText(getResources().getString(R.string.V1));
            getCodeButton.setEnabled(true);
            isCounting = false;

            if (countdownTask != null && !countdownTask.isDisposed()) {
                countdownTask.dispose();
            }
        }
    }

    private void startCountdown() {
        // Cancelling any pending tick prevents two chains of updateCountdown from decrementing the
        // same counter.
        if (countdownTask != null && !countdownTask.isDisposed()) {
            countdownTask.dispose();
        }
        getCodeButton.setTextColor(getResources().getColor(R.color.c1));
        getCodeButton.setEnabled(false);
        countdown = 60;
        updateCountdown();
    }

    @Override
    public void onVericodeReady(Vericodek vericodek) {
        verifyCode = vericodek.getVericodek();
    }

    @Override
    public void onCheckVerCodeSuccess(CheckVerCode checkVerCode) {
        // On "200" the returned user data picks the next page, and recordPageLeave runs on every
        // path of this branch.
        if (TextUtils.equals(checkVerCode.getCode(), "200")) {
            if (!TextUtils.isEmpty(checkVerCode.getDesc())) {
                ToastUtil.showText(checkVerCode.getDesc());
            }
            MineUsersData mineUsersData = checkVerCode.getData();
            UserInfo userInfo = mineUsersData != null
                    ? mineUsersData.getUserInfo() : null;
            // An account that has user info but no mobile goes to phone binding first; otherwise
            // the returned user, if any, is saved and the set-password page opens.
            if (userInfo != null && TextUtils.isEmpty(userInfo.getMobile())) {
                OneKeyLoginManager.initAuth(ForgetPasswordFragment::onBindSkipped, () ->
                        onBindConfirmed(userInfo), true);
            } else {
                if (userInfo != null) {
                    InputStateHolder.userInfoChanged = true;
                    UserManager.saveUserInfo(userInfo);
                }
                PageJumper.openSetPassword(1);//设置密码界面
            }
            recordPageLeave(getActivity());

        } else if (TextUtils.equals(checkVerCode.getCode(), "10300")) {
            Dialog dialog = new CompatDialog(appContext, R.style.l);
            dialog.setContentView(R.layout.R);
            dialog.findViewById(R.id.V0)
                    .setOnClickListener(v->onDismissDialogClick(dialog, v));

            dialog.findViewById(R.id.de)
                    .setOnClickListener(v->onRebindConfirm(dialog, v));
            dialog.show();
        } else {
            if (!TextUtils.isEmpty(checkVerCode.getDesc())) {
                ToastUtil.showText(checkVerCode.getDesc());
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        // The root view is passed as the title bar to ImmersionBar, and status-bar text is set to
        // dark.
        immersionBar.titleBar(rootView)
                .statusBarDarkFont(true)
                .init();
    }

    private void handleGetCodeClick(View view) {
        onGetCodeClick(view);
    }

    private void handleSubmitClick(View view) {
        onSubmitClick(view);
    }

    private void handleBackClick(View view) {
        onBackClick(view);
    }

    /**
     * Clearing the text fires the code watcher, which disables submit and hides this button.
     */
    private void handleClearClick(View view) {
        codeEdit.setText("");
    }
}
