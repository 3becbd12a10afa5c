/*
 * Shows the signed-in user's profile and lets the user change nickname, avatar and sex. Each time
 * the page becomes visible, it first binds the cached UserInfo from UserManager, then asks the
 * presenter to reload when the network is up; a loaded result is saved back to UserManager and
 * bound again. Sex is edited in place through a select dialog and submitEdit, and the nickname on
 * a pushed ChangeCommonFragmentAbstract page. The avatar goes through UploadImageDialog, whose
 * cropped result arrives in onActivityResult and is passed to uploadAvatar. Users for whom
 * FlagChecks.hasUserCert is true get a toast instead of the nickname or avatar editor.
 */
package com.galnonia.newsapp.ui.mine.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.KeyboardUtils;

import com.galnonia.newsapp.App;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.bean.MineUsers;
import com.galnonia.newsapp.bean.MineUsersData;
import com.galnonia.newsapp.bean.UserInfo;
import com.galnonia.newsapp.lib.click.ClickThrottle;
import com.galnonia.newsapp.ui.dialog.select.IosSelectDialog;
import com.galnonia.newsapp.ui.dialog.upload.UploadImageDialog;
import com.galnonia.newsapp.ui.mine.userinfo.change.ChangeCommonFragmentAbstract;
import com.galnonia.newsapp.util.FlagChecks;
import com.galnonia.newsapp.util.StringUtils;
import com.yalantis.ucrop.UCrop;

import user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class UserInfoFragment extends BaseFragment implements UserInfoContract.UserInfoView {

    /**
     * Given to the upload dialog as its target request code, so the dialog's result comes back to
     * this fragment's onActivityResult.
     */
    private static final int avatarRequestCode = 0x64;

    public TextView titleText;

    public Button actionButton;

    public RelativeLayout containerLayout;

    public FrameLayout loadingContainer;

    public ImageView arrowView;

    /**
     * 昵称
     */
    public TextView nicknameText;

    /**
     * 昵称布局
     */
    protected View nicknameRow;

    /**
     * 头像
     */
    public ImageView avatarView;

    public TextView signText;

    protected TextView sexText;

    protected View backView;

    /**
     * Created in onCreate and unsubscribed in onDestroyView; every load, edit and upload from this
     * page goes through it.
     */
    private UserInfoContract.UserInfoPresenter presenter;
    /**
     * Last known profile. It is set from UserManager on each visible event and replaced by server
     * data in onUserInfoLoaded. While it is null, the nickname and avatar editors do not open.
     */
    private UserInfo userInfo;

    /**
     * The arguments bundle is empty; the page takes no parameters.
     */
    public static UserInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Finds the views and attaches click listeners that forward to the handlers below. The sex row
     * is kept only as a local, because nothing else uses it.
     */
    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        actionButton = (Button) rootView.findViewById(R.id.title_right_button);
        containerLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_layout);
        loadingContainer = (FrameLayout) rootView.findViewById(R.id.top_bar_layout);
        arrowView = (ImageView) rootView.findViewById(R.id.nickname_arrow);
        nicknameText = (TextView) rootView.findViewById(R.id.nickname_text);
        avatarView = (ImageView) rootView.findViewById(R.id.avatar_image);
        signText = (TextView) rootView.findViewById(R.id.cert_status_text);
        signText = (TextView) rootView.findViewById(R.id.cert_status_text);
        View sexLayout = (ViewGroup) rootView.findViewById(R.id.sex_layout);
        sexText = (TextView) rootView.findViewById(R.id.sex_text);
        backView = rootView.findViewById(R.id.back_button);
        nicknameRow = rootView.findViewById(R.id.nickname_layout);
        backView.setOnClickListener(v -> onBackViewClick(v));
        avatarView.setOnClickListener(v -> onAvatarViewClick(v));
        nicknameRow.setOnClickListener(v -> onNicknameViewClick(v));
        sexLayout.setOnClickListener(v -> onSexLayoutClick(v));
    }

    /**
     * Fills the certification label, nickname, avatar and sex text from the given profile. An
     * empty nickname leaves the text that was already shown.
     */
    private void bindUserInfo(UserInfo userInfo) {
        boolean isAuthen = FlagChecks.hasUserCert(userInfo);
        signText.setText(getString(isAuthen ? R.string.user_certified : R.string.user_not_certified));
        if (!TextUtils.isEmpty(userInfo.getSname())) {
            nicknameText.setText(userInfo.getSname());
        }
        ImageLoader.getInstance().displayUrlWithOptions(userInfo.getPic(), avatarView, ImageLoader
                .optionsPlaceholder());

        // The stored sex code, parsed by StringUtils.parseIntOrZero, indexes the full sex array; a
        // stored "2" shows entry 2. Codes of 3 or more leave the sex text unchanged.
        String[] sexArray = appContext.getResources().getStringArray(R.array.user_sex);
        int index = StringUtils.parseIntOrZero(userInfo.getSex());
        if (index < 3)
            sexText.setText(sexArray[index]);
    }

    /**
     * Ignores repeated quick taps, then leaves the page through the activity's back handling.
     */
    public void onBackClicked() {
        if (ClickThrottle.isFastClick(R.id.back_button)) {
            return;
        }
        getActivity().onBackPressed();
    }

    /**
     * Opens the shared edit page for the "sname" field, prefilled with the current nickname. It
     * opens only when a profile is loaded and the user is not certified.
     */
    public void onNicknameClicked() {
        if (ClickThrottle.isFastClick(R.id.nickname_layout)) {
            return;
        }

        if (userInfo == null) {
            return;
        }

        boolean isAuthen = FlagChecks.hasUserCert(userInfo);

        if (!isAuthen) {
            start(ChangeCommonFragmentAbstract.newInstance("sname",
                    userInfo.getSname()));

        } else {
            ToastUtil.show(R.string.user_info_cannot_edit);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the presenter created in onCreate, releasing its subscriptions together with
        // the view.
        presenter.unSubscribe();
    }

    @Override
    public void onSupportVisible() {

        super.onSupportVisible();

        // Runs on every return to this page, so the cached profile shows at once while doSubscribe
        // reloads it. With no network, only the cached data and a toast are shown.
        userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            bindUserInfo(userInfo);
        }

        if (App.isNetConnected()) {
            presenter.doSubscribe();
        } else {
            ToastUtil.show(R.string.network_unavailable);

        }

        // Closes any soft keyboard still open when the page reappears.
        KeyboardUtils.hideSoftInput(requireActivity());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleText.setText(getResources().getString(R.string.user_info_title));
    }

    /**
     * A certified user only gets a toast. Otherwise, when a fragment manager and a profile are
     * present, the upload dialog receives the current picture URL and this fragment as its target.
     */
    public void onAvatarClicked(View v) {

        if (ClickThrottle.isFastClick(R.id.avatar_image)) {
            return;
        }

        //  用户已经实名认证
        if (FlagChecks.hasUserCert(userInfo)) {
            ToastUtil.show(R.string.user_info_cannot_edit);

        } else if (getFragmentManager() != null && userInfo != null) {
            ImageObject headerIcon = new ImageObject();
            headerIcon.setUrl(userInfo.getPic());
            UploadImageDialog uploadDialog = UploadImageDialog.newInstance("user", true, headerIcon);
            uploadDialog.setTargetFragment(this, avatarRequestCode);
            uploadDialog.show(getFragmentManager(), UploadImageDialog.class.getSimpleName());
        }
    }

    /**
     * Any result that carries an Intent is treated as a crop result: UCrop.getOutput reads the
     * cropped image Uri, and the presenter uploads it. A null Intent does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        presenter.uploadAvatar(UCrop.getOutput(data));
    }

    @Override
    public void onBackRequested() {
        getActivity().onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initImmersionBar() {
        // Sets a dark status-bar font and passes the top bar layout as the title bar.
        immersionBar.statusBarDarkFont(true).titleBar(loadingContainer).init();
    }


    /**
     * Reloads the profile through doSubscribe, the same call used when the page becomes visible,
     * then confirms with a toast.
     */
    @Override
    public void onEditSuccess() {
        presenter.doSubscribe();
        ToastUtil.show(R.string.edit_success);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserInfoPresenter(this);
    }

    /**
     * A response without data is ignored. Otherwise the new profile replaces the field, is saved
     * to UserManager for the next onSupportVisible, and is shown.
     */
    @Override
    public void onUserInfoLoaded(MineUsers mineUsers) {
        if (mineUsers != null) {
            MineUsersData data = mineUsers.getData();
            if (data != null) {
                this.userInfo = data.getUserInfo();
                UserManager.saveUserInfo(userInfo);
                bindUserInfo(userInfo);
            }
        }
    }

    /**
     * The dialog lists the sex array without its first entry, so a dialog position maps to array
     * index position + 1.
     */
    private void onSexLayoutClick(View view) {

        if (ClickThrottle.isFastClick(view)) {
            return;
        }

        /*
         * 点击弹出性别选择框
         */
        ArrayList<String> sex = new ArrayList<>(Arrays.asList(appContext.getResources().getStringArray(R.array.user_sex)));
        sex.remove(0);
        IosSelectDialog dialog = IosSelectDialog.create(sex);
        dialog.setListener((v, position) -> UserInfoFragment.this
                .onSexSelected(dialog, v, position));
        dialog.show(getChildFragmentManager());

    }

    /**
     * 点击选择性别
     */
    private void onSexSelected(IosSelectDialog dialog, View v, int position) {

        Map<String, String> params = new ArrayMap<>();
        // Adding one restores the full-array index removed by sex.remove(0). Picking the first
        // listed option (position 0) sends "1", which bindUserInfo later shows as entry 1 of the
        // same array.
        params.put("sex", String.valueOf(position + 1));
        presenter.submitEdit(params);

        // The dialog closes right after the request is handed to the presenter; success comes back
        // through onEditSuccess.
        dialog.dismiss();

    }

    /**
     * Listener adapters that drop or pass on the View argument to the public handlers.
     */
    private void onBackViewClick(View view) {
        onBackClicked();
    }

    private void onAvatarViewClick(View view) {
        onAvatarClicked(view);
    }

    private void onNicknameViewClick(View view) {
        onNicknameClicked();
    }

}
