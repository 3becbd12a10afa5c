// Stand-in for Umeng verify (com.umeng.umsdk:verify), which the registry doesn't serve.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String info);
}
