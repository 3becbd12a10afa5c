/*
 * Base for the page that edits one text field of the profile, either the nickname ("sname") or the
 * signature ("perDesc"). Subclasses bind the shared views, map a field key with resolveKey and
 * configure the input with setupInput.
 */
package com.galnonia.newsapp.ui.mine.userinfo.change;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.ui.mine.common.MineBaseFragment;
import com.galnonia.newsapp.util.AppUtils;

/**
 * 个性签名、昵称
 *
 */
public abstract class AbstractNameAddressSignCommonFragment extends MineBaseFragment {

    /**
     * 输入框
     */
    public EditText inputField;

    /**
     * 标题
     */
    public TextView titleText;

    /**
     * 输入框默认提示语
     */
    public TextView hintText;

    /**
     * Emoji filter from AppUtils, applied only to the signature input.
     */
    private final InputFilter inputFilter = AppUtils.createEmojiFilter();

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        inputField = (EditText) rootView.findViewById(R.id.input_edit);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        hintText = (TextView) rootView.findViewById(R.id.hint_text);
    }

    /**
     * 获取字段key
     */
    public String resolveKey(String key) {

        if (TextUtils.equals(key, "sname")) {
            return "sname";
        } else if (TextUtils.equals(key, "perDesc")) {
            return "perDesc";
        }

        return "";
    }

    /**
     * Prefills non-empty text with the cursor at its end, then sets the title, hint and filters by
     * field. The nickname allows 20 characters; the signature allows 200 with emoji filtered.
     * setFilters replaces earlier filters, and an unknown field keeps the layout's defaults.
     */
    public void setupInput(String filed, String values) {

        if (!TextUtils.isEmpty(values)) {
            inputField.setText(values);
            inputField.setSelection(values.length());
        }

        if (TextUtils.equals(filed, "sname")) {
            titleText.setText(R.string.nickname_title);
            hintText.setText(R.string.nickname_hint);
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else if (TextUtils.equals(filed, "perDesc")) {
            titleText.setText(R.string.sign_title);
            hintText.setText(R.string.sign_hint);
            inputField.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});
        }

    }

}
