/*
 * Adds a video's id, duration, modified time and thumbnail path to ImageItem. It parcels these
 * after the parent's fields and has its own CREATOR, so unparceling produces a VideoItem rather
 * than an ImageItem.
 */
package com.galnonia.newsapp.lib.mediapicker.bean;

import android.os.Parcel;

/**
 * A video picked from the device; duration is in milliseconds, -1 while unknown.
 */
public class VideoItem extends ImageItem {

    public long id;
    /**
     * Starts at -1 and stays there until setDuration or a parcel supplies a value.
     */
    public long duration = -1;
    public long modifiedTime;
    /** The file of the video's thumbnail (also read as thumbPath). */
    public String contentUrl;

    public VideoItem() {
    }

    /**
     * The parent reads first because writeToParcel writes the parent's fields first.
     */
    protected VideoItem(Parcel in) {
        super(in);
        id = in.readLong();
        duration = in.readLong();
        modifiedTime = in.readLong();
        contentUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeLong(duration);
        dest.writeLong(modifiedTime);
        dest.writeString(contentUrl);
    }

    /**
     * Hides ImageItem.CREATOR, so an item parceled as a VideoItem comes back as a VideoItem.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getThumbPath() {
        return contentUrl;
    }

    /**
     * setThumbPath and setContentUrl both write contentUrl, so whichever is called last wins.
     */
    public void setThumbPath(String thumbPath) {
        this.contentUrl = thumbPath;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
