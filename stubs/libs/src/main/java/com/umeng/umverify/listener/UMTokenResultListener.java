// Stand-in for Umeng verify (com.umeng.umsdk:verify), which the registry doesn't serve.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
