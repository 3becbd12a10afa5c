/*
 * Declares what a share source supplies: nullable getters for share payloads of several types,
 * plus a get and set pair for the ShareBuilder listener.
 */
package com.galnonia.newsapp.share;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import shareinfo.MediaInfo;
import shareinfo.QqShareInfo;
import shareinfo.LikeBody;
import shareinfo.WeiboShareInfo;
import shareinfo.WechatShareInfo;

public interface ShareActions {

    @Nullable
    MediaInfo getShareContext();

    @Nullable
    ShareBuilder getShareListener();

    /**
     * The listener must not be null per its annotation; clearing it is not offered here.
     */
    void setShareListener(@NotNull ShareBuilder listener);

    @Nullable
    LikeBody getShareContent();

    @Nullable
    QqShareInfo getImageData();

    @Nullable
    WechatShareInfo getPosterConfig();

    @Nullable
    WeiboShareInfo getShareData();

}
