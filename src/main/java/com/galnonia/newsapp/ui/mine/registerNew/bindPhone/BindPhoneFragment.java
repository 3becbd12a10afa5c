/*
 * Screen where the user enters a phone number and SMS code to bind or change the account's mobile,
 * with its behaviour chosen by the verifyType argument. Clicks go to BindPhonePresenter, and
 * replies come back through two callbacks: onGetVerCodeSuccess starts a 60-second resend
 * countdown, and onCheckVerCode saves the user and navigates on code "200" or opens a confirm
 * dialog on code "6". A confirm choice resends changeMobile and sets codeType to "1" or "2", and
 * that field later steers onCheckVerCode. onCreate fills verifyType from the arguments before
 * onActivityCreated uses it to set the title and option row.
 */
package com.galnonia.newsapp.ui.mine.registerNew.bindPhone;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.galnonia.newsapp.ui.mine.registerNew.dialog.HintAgreementDialogFragment;
import com.galnonia.newsapp.util.FlagChecks;

import app.cache.RxCacheHelper;

import app.ui.MainThread;

import user.UserManager;

import io.reactivex.disposables.Disposable;

/**
 * 输入手机号
 */

public class BindPhoneFragment extends BaseFragment implements BindPhoneContract.View2 {


    // 验证码
    private String verificationCode;
    //倒计时
    private int countdownSeconds;
    protected View backView;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeText;
    public TextView privacyText,agreementText;
    public Button submitButton;
    public CheckBox agreeCheckBox;
    public ViewGroup contentLayout,optionLayout;
    public TextView titleText;
    private String verifyType;
    /**
     * Set to "0" by submitBind, to "1" by onConfirmNewPhone and onConfirmChangeNew, and to "2" by
     * onConfirmChangeOld; onCheckVerCode reads it to decide whether to attach threePartyLogin and
     * whether to open the nickname page.
     */
    private String codeType = "0";
    private UserInfo userInfo;//一键绑定手机号时使用
    /**
     * The last phone and code read from the fields, kept so the confirm dialogs can resend
     * changeMobile with the same values.
     */
    private String phone;
    private String code;
    private String sourceType;
    private String threePartyLogin;
    /**
     * Created in onCreate and unsubscribed in onDestroyView, so in-flight requests are tied to the
     * view's lifetime.
     */
    private BindPhonePresenter presenter;

    private boolean countdownRunning; //控制倒计时是否正在执行中
    private boolean goToNewPassword;//是否跳到设置新密码页面
    @Override
    protected int getLayoutId() {
        return R.layout.T0;
    }

    /**
     * Copies the launching intent's extras into the fragment arguments, which onCreate then reads
     * by their key_ names.
     */
    public static BindPhoneFragment newInstance(Intent intent) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(intent.getExtras());
        return fragment;
    }


    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }


    /**
     * Stores the value later passed as the third argument of sendVerCode; until this callback
     * runs, that argument is null.
     */
    @Override
    public void onVericodeReady(Vericodek item) {
        verificationCode=item.getVericodek();
    }

    @Override
    public void onCheckVerCodeSuccess(CheckVerCode items) {

    }

    /**
     * Handles every changeMobile and oneClickBindMobile reply by its code string: "200" saves the
     * user and navigates, "6" shows a confirm dialog chosen by verifyType, and any other code only
     * toasts desc.
     */
    @Override
    public void onCheckVerCode(CheckVerCode items) {
        if (TextUtils.equals(items.getCode(), "200")) {
            if (!TextUtils.isEmpty(items.getDesc())) {
                ToastUtil.showText(items.getDesc());
            }
          MineUsersData data = items.getData();
            if (data != null) {
                final UserInfo userInfo = data.getUserInfo();
                if (userInfo != null) {
                    // threePartyLogin is attached only to replies for codeType "0" or "1", never
                    // to replies after the "2" choice.
                    if ((TextUtils.equals(codeType, "1") || TextUtils.equals(codeType, "0")) && !TextUtils.isEmpty(threePartyLogin)) {
                        userInfo.setThreePartyLogin(threePartyLogin);
                    }
                    MainThread.runOnMainThread(this, new Runnable() {
                        @Override
                        public void run() {
                            UserManager.saveUser(userInfo);
                        }
                    });
                }
                hideSoftInput();
                // goToNewPassword takes priority over the nickname page. The nickname page needs
                // all four conditions together, for example a new user with verifyType "5",
                // sourceType "1" and codeType "0"; a codeType "1" reply skips it.
                if (goToNewPassword) {
                    PageJumper.openSetPassword(1);
                } else if (FlagChecks.isNewUser(userInfo)
                        && TextUtils.equals(verifyType, "5")
                        && (TextUtils.equals(sourceType, "3") || TextUtils.equals(sourceType, "1"))
                         && TextUtils.equals(codeType, "0") ) {
                    PageJumper.openSetNickName(sourceType, userInfo.getSname());
                }
                // Runs after any navigation above, and only when data is non-null; a "200" reply
                // without data shows its toast and nothing more.
                recordPageLeave(getActivity());
            }
        } else if (TextUtils.equals(items.getCode(), "6")) {
            UserInfo userInfo = items.getData().getUserInfo();
            if (userInfo == null) {
                return;
            }
            // 账号名脱敏显示
            String sname = userInfo.getSname();
            String maskedName = "";
            // Keeps at most four leading characters: "abcdefg" becomes "abcd***", while "xyz"
            // becomes "x***" because names of four characters or fewer keep only the first one.
            if (sname.length() > 4) {
                sname = sname.substring(0, 4);
                maskedName = sname + "***";
            } else {
                maskedName = sname.charAt(0) + "***";
            }
            // Only verifyType "5" and "4" get a dialog; any other type gives no visible response
            // to a code "6" reply.
            if (TextUtils.equals(verifyType, "5")) {
                final Dialog dialog = new CompatDialog(appContext, R.style.l);
                dialog.setContentView(R.layout.n0);
                TextView messageText = dialog.findViewById(R.id.i1);
                messageText.setText(getString(R.string.U, maskedName));

               // V0 only closes the dialog, while ca and R4 close it and resend changeMobile with
               // codeType "2" and "1" respectively.
               dialog.findViewById(R.id.V0).setOnClickListener(view -> onDialogCloseStatic(dialog, view));

                dialog.findViewById(R.id.ca).setOnClickListener(view -> onConfirmChangeOld(dialog, view));

                dialog.findViewById(R.id.R4).setOnClickListener(view -> onConfirmChangeNew(dialog, view));
                dialog.show();
            } else if (TextUtils.equals(verifyType, "4")) {
                final Dialog dialog = new CompatDialog(appContext, R.style.l);
                dialog.setContentView(R.layout.P);
                TextView messageText = dialog.findViewById(R.id.n5);
                messageText.setText(getString(R.string.U, maskedName));
                TextView okText = dialog.findViewById(R.id.l1);
                okText.setText(getString(R.string.I0, maskedName));
                dialog.findViewById(R.id.V0).setOnClickListener(view -> onDialogCloseStaticTwo(dialog, view));
                // This confirm button resends the request without dismissing the dialog.
                dialog.findViewById(R.id.k1).setOnClickListener(view -> onConfirmNewPhone(view));
               dialog.show();
            }
        } else {
            if (!TextUtils.isEmpty(items.getDesc())) {
                ToastUtil.showText(items.getDesc());
            }
        }
    }

    @Override
    public void onGetVerCodeSuccess(GetVerCode items) {
        // The countdown starts only on a "200" reply, so a failed send leaves the send button as
        // it was and the user can try again.
        if (TextUtils.equals(items.getCode(), "200")) {
            if (!TextUtils.isEmpty(items.getDesc())) {
                ToastUtil.showText(items.getDesc());
            }
            startCountdown();
        } else {
            if (!TextUtils.isEmpty(items.getDesc())) {
                ToastUtil.showText(items.getDesc());
            }
        }
    }

    private static void onDialogCloseStatic(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onDialogCloseStaticTwo(Dialog dialog, View view) {
        dialog.dismiss();
    }

    //回车键事件直接消费
    private static boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        // Events with a null KeyEvent, as IME action buttons send them, return false and get
        // normal handling.
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Applies the same Enter-key rule to the code field.
     */
    private static boolean onCodeEditorAction(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * 弹窗中的确定按钮点击事件
     */
    private void onConfirmNewPhone(android.view.View v) {
        codeType = "1";
        presenter.changeMobile(verifyType, phone, code, "1", "1");
    }

    private void onConfirmChangeNew(Dialog dialog, View view) {
        dialog.dismiss();
        codeType = "1";
        presenter.changeMobile(verifyType, phone, code, "1", "1");
    }

    private void onConfirmChangeOld(Dialog dialog, View view) {
        dialog.dismiss();
        codeType = "2";
        presenter.changeMobile(verifyType, phone, code, "1", "2");
    }

    /**
     * Exit button of the unbind dialog: closes the dialog and leaves the page, whereas
     * onExitDialog only closes the dialog.
     */
    private void onDialogExit(Dialog dialog, View view) {
        dialog.dismiss();
        recordPageLeave(getActivity());
    }

    private static void onExitDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Checks the network and the phone number, then picks a request: verifyType "5" with a
     * passed-in userInfo uses oneClickBindMobile with that user's id and token, and every other
     * case uses changeMobile with "0" as its last argument.
     */
    private void submitBind() {
        hideSoftInput();
        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4);
            return;
        }
        phone = phoneEdit.getText().toString().trim();
        if (!ValidationUtils.isMobile(phone)) {
            ToastUtil.showRes(R.string.t5);
            return;
        }
        // The code itself is not checked here; the submit button is enabled only while the code
        // field is non-empty.
        code = codeEdit.getText().toString().trim();
        // Reset so that onCheckVerCode treats the reply as a first submit, even after an earlier
        // dialog choice.
        codeType = "0";
        if (TextUtils.equals(verifyType, "5") && userInfo != null) {
            presenter.oneClickBindMobile(null, phone, userInfo.getUserId(), code, userInfo.getToken(), verifyType);
        } else {
            presenter.changeMobile(verifyType, phone, code, "1", "0");
        }
    }
    /**
     * Shows the current count, then either schedules itself again after 1000 ms with the count one
     * lower, or at zero restores the send text and re-enables the button. Starting from 60 this
     * gives 61 updates, showing 60 down to 0, over about 60 seconds.
     */
    private void updateCountdown() {
        getCodeText.setText(getString(R.string.Z6, countdownSeconds));
        if (countdownSeconds > 0) {
            countdownSeconds--;
            // Each tick replaces countdownDisposable, so disposing it always cancels the pending
            // tick.
            countdownDisposable = RxCacheHelper.postMillis(1000L,
                    () -> updateCountdown());
            // Keeps the phone watcher from re-enabling the send button while counting.
            countdownRunning = true;
        } else {
            getCodeText.setText(getResources().getString(R.string.V1));
            getCodeText.setEnabled(true);
            countdownRunning = false;
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    /**
     * The pending countdown tick; it is disposed on restart, at zero and in onDestroyView, so no
     * tick runs after the views are gone.
     */
    private Disposable countdownDisposable;

    /**
     * Shown on back when verifyType is "5"; V0 leaves the page and Mg only closes the dialog.
     */
    private void showUnbindDialog() {
        final Dialog dialog = new CompatDialog(appContext, R.style.l);
        dialog.setContentView(R.layout.m0);
        dialog.findViewById(R.id.V0).setOnClickListener(view -> onDialogExit(dialog, view));

        dialog.findViewById(R.id.Mg).setOnClickListener(view -> onExitDialog(dialog, view));
        dialog.show();
    }

    /**
     * Agreeing ticks the checkbox and submits at once; cancelling changes nothing.
     */
    private void showAgreementDialog() {
        HintAgreementDialogFragment dialog = new HintAgreementDialogFragment();
        dialog.setListener(new HintAgreementDialogFragment.EmptyListener() {
            @Override
            public void onAgree() {
                agreeCheckBox.setChecked(true);
                submitBind();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(getFragmentManager(), HintAgreementDialogFragment.class.getSimpleName());
    }

    /**
     * Disposes any running tick first so two chains never count down together, then disables the
     * send button for the countdown.
     */
    private void startCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        getCodeText.setEnabled(false);
        countdownSeconds = 60;
        updateCountdown();
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        contentLayout = rootView.findViewById(R.id.rh);
        titleText = rootView.findViewById(R.id.oh);
        phoneEdit = rootView.findViewById(R.id.c7);
        getCodeText = rootView.findViewById(R.id.Q4);
        codeEdit = rootView.findViewById(R.id.d7);
        submitButton = rootView.findViewById(R.id.z2);
        optionLayout = rootView.findViewById(R.id.z);
        agreeCheckBox = rootView.findViewById(R.id.t1);
        agreementText = rootView.findViewById(R.id.fk);
        privacyText = rootView.findViewById(R.id.Gd);
        backView = rootView.findViewById(R.id.a0);

        // The back, submit and send-code handlers each drop rapid repeat clicks through
        // ClickThrottle before doing anything.
        getCodeText.setOnClickListener(view -> onSendCodeClick(view));
        submitButton.setOnClickListener(view -> onSubmitClick(view));
        backView.setOnClickListener(view -> onBackClick(view));

        agreementText.setOnClickListener(view -> openAgreement(view));
        privacyText.setOnClickListener(view -> openPrivacy(view));

    }


    /**
     * For verifyType "5", leaving the page goes through the unbind dialog; for any other type the
     * page is left at once.
     */
    public void onBackClick(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        if (TextUtils.equals(verifyType, "5")) {
            showUnbindDialog();
        } else {
            recordPageLeave(getActivity());
        }
    }

    public void onSubmitClick(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        submitBind();
    }

    /**
     * Requests an SMS code after the same network and phone checks as submitBind. Focus and
     * keyboard move to the code field right away, but the countdown waits for a "200" reply in
     * onGetVerCodeSuccess.
     */
    public void onSendCodeClick(View view) {
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        if (!App.isNetConnected()) {
            ToastUtil.showRes(R.string.k4);
            return;
        }
        phone = phoneEdit.getText().toString().trim();
        if (!ValidationUtils.isMobile(phone)) {
            ToastUtil.showRes(R.string.t5);
            return;
        }
        presenter.sendVerCode(verifyType, phone, verificationCode, "1", "", "");
        codeEdit.requestFocus();
        showSoftInput(codeEdit);
    }
    public void openAgreement(View view) {
        PageJumper.openUserInstruction(null, null, false);
    }

    public void openPrivacy(View view) {
        PageJumper.openPrivacyPolicy(false, null, null, false);
    }

    @Override
    protected void initImmersionBar() {
        immersionBar.statusBarDarkFont(true).titleBar(contentLayout).init();
    }
    /**
     * Reads all arguments before creating the presenter; verifyType and userInfo later decide
     * which request submitBind sends.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyType=getArguments().getString("key_my_code_type");
        sourceType=getArguments().getString("key_set_nick_name_source");
        threePartyLogin=getArguments().getString("key_three_party_login");
        userInfo=getArguments().getParcelable("key_user_info");
        goToNewPassword=getArguments().getBoolean("key_go_to_new_password");
        presenter = new BindPhonePresenter(this);
    }

    /**
     * Cancels in-flight requests and the countdown so neither calls back into destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // INVISIBLE keeps the option row's space in the layout, and only verifyType "5" shows it;
        // types other than "5" and "4" keep the layout's own title.
        optionLayout.setVisibility(View.INVISIBLE);
        if (TextUtils.equals(verifyType, "5")) {
            titleText.setText(getString(R.string.M));
            optionLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(verifyType, "4")) {
            titleText.setText(getString(R.string.L));
        }

        phoneEdit.setCursorVisible(true);
        codeEdit.setCursorVisible(true);

        phoneEdit.setOnEditorActionListener((v, actionId, event) -> onPhoneEditorAction(v, actionId, event));
        codeEdit.setOnEditorActionListener((v, actionId, event) -> onCodeEditorAction(v, actionId, event));

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //手机号变化
                if (!countdownRunning) {
                    // During a countdown the send button stays disabled whatever the field holds.
                    getCodeText.setEnabled(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts input longer than 11 characters back to the first 11 and moves the cursor
                // to the end, so pasting 13 digits keeps the first 11. The setText call runs this
                // watcher again, and it stops there because the length is then 11.
                if (s.length() > 11) {
                    StringBuffer phoneSb = new StringBuffer(s.subSequence(0, 11));
                    phoneEdit.setText(phoneSb);
                    phoneEdit.setSelection(phoneSb.length());
                }
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //手机验证码变化
                submitButton.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returning true consumes the back press for verifyType "5" and lets the unbind dialog decide;
     * returning false lets default back handling run.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (TextUtils.equals(verifyType, "5")) {
            showUnbindDialog();
            return true;
        }
        return false;
    }

}
