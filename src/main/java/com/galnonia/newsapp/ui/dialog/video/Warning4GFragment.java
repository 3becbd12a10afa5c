/*
 * Asks the user before playing video over mobile data. showIfNeeded shows the dialog only if no
 * one has accepted it yet and the phone is on mobile data, and only if a FragmentManager can be
 * found. The player is held weakly. Continue sets the static flag so later calls skip the dialog,
 * runs the optional listener and restarts playback. Every dismissal reports back to the player
 * through on4GWarnDismiss.
 */
package com.galnonia.newsapp.ui.dialog.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.dialog.CompatDialogFragment;
import com.galnonia.newsapp.lib.activity.ActivityTracker;
import com.galnonia.newsapp.lib.network.NetUtils;
import com.bratetia.player.IPlayerView;
import com.bratetia.player.util.PlayerUtils;
import com.bratetia.player.video.PPVideoView;

import java.lang.ref.WeakReference;

public class Warning4GFragment extends CompatDialogFragment {

    // 静态字段，记录用户是否已接受警告
    public static boolean isWarningAccepted = false;
    public TextView sizeText;
    protected View continueButton;
    protected View cancelButton;
    private String videoSize;
    protected View.OnClickListener confirmListener;
    /**
     * Weak, so a pending dialog doesn't keep the player alive. An instance made only by
     * newInstance holds an empty reference and its get returns null.
     */
    protected WeakReference<IPlayerView> playerViewRef = new WeakReference<>(null);

    private static FragmentManager findFragmentManager(Context context) {
        // Prefers the activity behind the player's context and falls back to the current tracked
        // activity only if it is an AppCompatActivity. A null result means nothing is shown.
        FragmentActivity activity = PlayerUtils.getAppCompatActivity(context);
        Activity topActivity = ActivityTracker.getCurrentActivity();
        if (activity == null && topActivity instanceof AppCompatActivity) {
            activity = (AppCompatActivity) topActivity;
        }
        return activity != null
                ? activity.getSupportFragmentManager()
                : null;
    }

    public static Warning4GFragment newInstance() {
        Bundle args = new Bundle();
        Warning4GFragment fragment = new Warning4GFragment();
        fragment.setArguments(args);
        return fragment;

    }

    // 判断是否是2/3/4G网，如果是，显示提示弹框
    public static boolean showIfNeeded(IPlayerView playerView) {
        // The flag is static, so one acceptance covers every later video for the life of the
        // process.
        if (!isWarningAccepted && NetUtils.isMobileConnected()) {
            Warning4GFragment fragment = newInstance();
            fragment.playerViewRef = new WeakReference<>(playerView);
            FragmentManager fragmentManager = findFragmentManager(playerView.getContext());
            if (fragmentManager != null) {// 显示提示框
                fragment.show(fragmentManager, Warning4GFragment.class.getSimpleName());
                // True means playback should wait for the user's answer; false means the caller
                // may play at once.
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y0;
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        sizeText = rootView.findViewById(R.id.R);
        continueButton = rootView.findViewById(R.id.Nb);
        cancelButton = rootView.findViewById(R.id.V0);
        continueButton.setOnClickListener(v -> onContinueButtonClick(v));
        cancelButton.setOnClickListener(v -> onCancelButtonClick(v));
    }

    @Override
    protected boolean isStatisticsEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void setupDialogListeners(@Nullable Bundle savedInstanceState) {
        super.setupDialogListeners(savedInstanceState);
        IPlayerView playerView = playerViewRef.get();
        // Only a PPVideoView gives a size; other players leave videoSize null and get the generic
        // text.
        if (playerView instanceof PPVideoView) {
            videoSize = playerView.getVideoSize();
        }
        updateSizeText(videoSize);
    }

    private void updateSizeText(String videoSize) {
        // For example, a size of "12.5MB" is formatted into R.string.N8, while null or empty shows
        // R.string.P8.
        if (!TextUtils.isEmpty(videoSize)) {
            sizeText.setText(getString(R.string.N8, videoSize));
        } else {
            sizeText.setText(R.string.P8);
        }
    }

    private void onContinueButtonClick(View view) {
        onContinue(view);
    }

    private void onCancelButtonClick(View view) {
        onCancel(view);
    }

    public void onContinue(View v) {
        isWarningAccepted = true;
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
        // 继续播放视频
        IPlayerView playerView = playerViewRef.get();
        if (playerView != null) {
            // isShow4GWarn is true only for the duration of the start call and goes back to false
            // right after it.
            playerView.isShow4GWarn = true;
            // isNormal picks between a plain start and clickStartBottom.
            if (playerView.isNormal()) {
                playerView.start();
            } else {
                playerView.clickStartBottom();
            }
            playerView.isShow4GWarn = false;
        }
        dismiss();
    }

    public void onCancel(View v) {
        dismiss();
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.l);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after continue, cancel or a back press alike, so the player is told about every way
        // the dialog closes.
        super.onDismiss(dialog);
        IPlayerView playerView = playerViewRef.get();
        if (playerView != null) {
            playerView.on4GWarnDismiss();
        }
    }
}
