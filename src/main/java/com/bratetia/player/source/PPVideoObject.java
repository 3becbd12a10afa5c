/*
 * Holds the addresses of a media item and passes as a Parcelable. writeToParcel writes url, hdurl,
 * videoSize and uri, and the Parcel constructor reads them back in that same order. The title is
 * kept only in memory by this class and is not written.
 */
package com.bratetia.player.source;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Media source of a player view: the normal and the HD address, or a local uri.
 * The title is parceled by subclasses.
 */
public class PPVideoObject implements Parcelable {
    protected String url;
    protected String hdurl;
    protected String title;
    protected String videoSize;
    protected Uri uri;

    public PPVideoObject() {
    }

    protected PPVideoObject(Parcel in) {
        url = in.readString();
        hdurl = in.readString();
        videoSize = in.readString();
        // The Uri is read with Uri's class loader, matching writeParcelable below. The reads must
        // follow the write order, or every later field is misread.
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(hdurl);
        dest.writeString(videoSize);
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHdurl() {
        return hdurl;
    }

    public void setHdurl(String hdurl) {
        this.hdurl = hdurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
