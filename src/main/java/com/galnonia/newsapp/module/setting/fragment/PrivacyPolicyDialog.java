/*
 * A full-screen dialog that cannot be cancelled and shows the privacy policy page in a WebView.
 * The page URL is read from preferences, with a built-in default. The user's choice goes out only
 * through the DismissDialogs callback, and the dialog never dismisses itself, so the callback
 * owner must close it. onCreateView inflates the layout and binds the view fields through
 * initView. onViewCreated then relies on those fields to load the page and attach the button and
 * back-key handlers. Agreeing also stores false under KEY_IS_FIRST.
 */
package com.galnonia.newsapp.module.setting.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnonia.newsapp.R;
import cn.bratetia.android.util.PreferenceStore;

import java.util.Objects;

/**
 * 隐私政策
 *
 */
public class PrivacyPolicyDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Preference key that is set to false when the user taps agree.
     */
    public static String KEY_IS_FIRST = "isFirst_new";
    /**
     * Preference key for the policy page URL; SettingFragment.jumpToPrivacy reads the same key
     * with the same default.
     */
    public static String KEY_POLICY_URL = "policy_url";
    public static String DEFAULT_POLICY_URL = "https://m.portal.example/app/yinsi";
    /**
     * Stays empty until onAttach runs, so show(FragmentManager) on a fresh, unattached instance
     * adds the fragment with an empty tag.
     */
    private String TAG = "";
    WebView webView;
    TextView tv_policy_title;
    TextView tv_cacle, tv_sure;
    /**
     * Root view kept from onCreateView so initView can look up children; cleared in onDestroyView.
     */
    View m_view;
    /**
     * 回调
     */
    private DismissDialogs dismissDialogs;
    /**
     * finishPage(false) is sent for cancel or the back key, and finishPage(true) for agree.
     */
    public interface DismissDialogs {
        /**
         * @param isAgree 是否同意隐私政策
         */
        void finishPage(Boolean isAgree);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TAG = getClass().getSimpleName();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the destroyed view hierarchy is not held for the rest of the
        // fragment's life.
        m_view = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT for both sides makes the dialog window fill the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER | Gravity.CENTER;
        lp.windowAnimations = R.style.BottomToTopAnim;

        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        // With cancelling off, back and outside taps do not dismiss; the back key is routed to the
        // callback in onViewCreated.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.policy_dialog, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window1 = getDialog().getWindow();
        Objects.requireNonNull(window1);
        window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明背景
        m_view = view;
        // Must run after m_view is assigned, because initView does nothing while it is null.
        initView();
        return view;
    }

    /**
     * 初始化UI控件
     */
    private  void initView() {
        if (m_view != null) {
           webView=m_view.findViewById(R.id.webView);
            tv_policy_title=m_view.findViewById(R.id.tv_policy_title);
            tv_cacle=m_view.findViewById(R.id.tv_cacle);
            tv_sure=m_view.findViewById(R.id.tv_sure);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on initView having bound webView and the two buttons during onCreateView.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());//设置不跳出自己的app
        // Falls back to DEFAULT_POLICY_URL when nothing is stored under KEY_POLICY_URL.
        String policyUrl = PreferenceStore.readString(KEY_POLICY_URL, DEFAULT_POLICY_URL);
        webView.loadUrl(policyUrl);
        tv_sure.setOnClickListener(this);
        tv_cacle.setOnClickListener(this);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed (true) and reported as refusal; any other key returns false so
                // normal handling continues.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dismissDialogs != null) {
                        dismissDialogs.finishPage(false);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cacle:
                if (dismissDialogs != null) {
                    dismissDialogs.finishPage(false);
                }
                break;
            case R.id.tv_sure:
                // The flag is written before the callback so it is already stored if the callback
                // closes the page.
                PreferenceStore.saveBoolean(KEY_IS_FIRST, false);
                if (dismissDialogs != null) {
                    dismissDialogs.finishPage(true);
                }
                break;
        }
    }

    /**
     * Uses TAG as the fragment tag; see its note on the empty value before attach.
     */
    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            // addToBackStack(null) lets the add be popped like any back-stack entry, and
            // commitAllowingStateLoss lets the commit go through even after the host state was
            // saved.
            transaction.add(this, tag)
                    .addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this so the callback can be set in the same chain as creation, before show is
     * called.
     */
    public PrivacyPolicyDialog setDismissDialogs(DismissDialogs dismissDialogs) {
        this.dismissDialogs = dismissDialogs;
        return this;
    }


}
