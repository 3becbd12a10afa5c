/*
 * Supplies the fixed, ordered lists of share targets, each an icon resource, a label and a
 * ShareType, for building share menus.
 */
package com.galnonia.newsapp.share;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.share.body.ShareIconBody;
import com.galnonia.newsapp.share.body.ShareType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ShareIconFactory {

    /**
     * Singleton instance in Kotlin object style; both list methods are static, so callers need not
     * use it.
     */
    @NotNull
    public static final ShareIconFactory INSTANCE = new ShareIconFactory();

    @NotNull
    public static List<ShareIconBody> getShareIcons() {
        // Each call builds a new five-item list whose order is the display order: WECHAT, MOMENT,
        // SINA, QQ, LINK.
        return CollectionsKt.listOf(new ShareIconBody[]{
                new ShareIconBody(R.drawable.w8, "微信好友", ShareType.WECHAT),
                new ShareIconBody(R.drawable.u8, "朋友圈", ShareType.MOMENT),
                new ShareIconBody(R.drawable.x8, "微博", ShareType.SINA),
                new ShareIconBody(R.drawable.v8, "QQ好友", ShareType.QQ),
                new ShareIconBody(R.drawable.t8, "复制链接", ShareType.LINK)
        });
    }

    @NotNull
    public static List<ShareIconBody> getLocalShareIcons() {
        // Puts LOCAL first and leaves out LINK, so this list also has five items.
        return CollectionsKt.listOf(new ShareIconBody[]{
                new ShareIconBody(R.drawable.s8, "保存本地", ShareType.LOCAL),
                new ShareIconBody(R.drawable.w8, "微信好友", ShareType.WECHAT),
                new ShareIconBody(R.drawable.u8, "朋友圈", ShareType.MOMENT),
                new ShareIconBody(R.drawable.x8, "微博", ShareType.SINA),
                new ShareIconBody(R.drawable.v8, "QQ好友", ShareType.QQ)
        });
    }

    private ShareIconFactory() {
    }
}
