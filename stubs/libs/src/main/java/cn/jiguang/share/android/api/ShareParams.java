// Stand-in for JShare (cn.jiguang.sdk:jshare), which the registry doesn't serve.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/** What is shared: type (2 image, 3 web page), title, text, link and picture. */
public class ShareParams {
    private int shareType;
    private String title;
    private String text;
    private String url;
    private Bitmap imageData;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
