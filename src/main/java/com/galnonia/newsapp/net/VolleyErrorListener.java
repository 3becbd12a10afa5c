/*
 * Volley error listener that turns a VolleyError into a message with
 * ErrorUtil.VolleyErrorToMessage. It then shows the message as a toast, passes it to an
 * OnErrRespListener, or both, depending on the constructor used.
 */
package com.galnonia.newsapp.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnonia.newsapp.util.ErrorUtil;
import cn.bratetia.android.toast.ToastUtil;

public class VolleyErrorListener implements Response.ErrorListener{
    private boolean mShowError;
    private OnErrRespListener mOnErrRespListener;

    public VolleyErrorListener(boolean showError) {
        this.mShowError = showError;

    }    public VolleyErrorListener(OnErrRespListener onErrRespListener) {
        // mShowError keeps its default of false here, so this constructor gives a callback with no
        // toast.
        this.mOnErrRespListener = onErrRespListener;

    }
    public VolleyErrorListener(boolean showError ,OnErrRespListener onErrRespListener) {
        this.mShowError = showError;
        this.mOnErrRespListener = onErrRespListener;

    }
    @Override
    public void onErrorResponse(VolleyError error) {
        String err = ErrorUtil.VolleyErrorToMessage(error);
        if(mShowError) {
        ToastUtil.showToast(err);
        }
        // The boolean-only constructor sets no callback, hence the null check.
        if(mOnErrRespListener != null){
            mOnErrRespListener.onErrorResponsed(err);
        }
    }

    public static interface OnErrRespListener{
        public void onErrorResponsed(String err);
    }
}
