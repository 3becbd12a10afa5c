// Stand-in for Umeng share (com.umeng.umsdk:share-core), which the registry doesn't serve.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA media);

    void onComplete(SHARE_MEDIA media, int action, Map<String, String> data);

    void onError(SHARE_MEDIA media, int action, Throwable error);

    void onCancel(SHARE_MEDIA media, int action);
}
