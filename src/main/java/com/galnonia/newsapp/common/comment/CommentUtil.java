/*
 * Opens CommentActivity with the given id unless comments are switched off. In that case it shows
 * a closed-comments toast instead, and any exception while starting the activity shows a failure
 * toast.
 */
package com.galnonia.newsapp.common.comment;

import android.content.Context;
import android.content.Intent;

import com.galnonia.newsapp.R;
import cn.bratetia.android.toast.ToastUtil;

public class CommentUtil {


    private static final String COMMENT_OPEN="1";

    private static final String COMMENT_CLOSE="0";


    public static void showComment(Context context, String id, String switchOpen) {
        try {
            // Only "0" blocks; null, "1" or any other value opens the screen.
            if (COMMENT_CLOSE.equals(switchOpen)) {
                ToastUtil.showToast(R.string.comment_closed);
            } else {
                Intent pageIntent = new Intent(context, CommentActivity.class);
                pageIntent.putExtra("id",id);
                context.startActivity(pageIntent);
            }
        }catch (Exception e){
            ToastUtil.showToast(R.string.comment_failed);
        }
    }
}
