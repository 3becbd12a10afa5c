/*
 * Payment state dialog that takes its title text from R.string.s9 and its amount from the PayInfo
 * argument. newInstance builds it with that argument.
 */
package com.galnonia.newsapp.ui.base.pay.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.PayInfo;

public class WeChatPayStateFragment extends CompatPayStateFragment {
    private String title;

    public static WeChatPayStateFragment newInstance(PayInfo payInfo) {
        Bundle bundle = new Bundle();
        // Uses the key that CompatPayStateFragment.onCreate reads, so instances built any other
        // way have no PayInfo.
        bundle.putParcelable("key_pay_money", payInfo);
        WeChatPayStateFragment fragment = new WeChatPayStateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitleText() {
        // Looks the string up once and reuses it afterwards. getString only works while the
        // fragment is attached.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.s9);
        }
        return title;
    }

    @Override
    protected String getAmountText() {
        return payInfo.getAmount();
    }
}
