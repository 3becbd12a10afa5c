/*
 * Holds one audio item: two URLs, name, description, tags, duration, level and format as strings,
 * plus a top flag; it has no equals or hashCode of its own, so instances compare by identity, and
 * its fields cross a Parcel in a fixed order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioObject implements Parcelable {

    private String desc;
    /**
     * Kept as text; nothing in this class parses duration or level.
     */
    private String duration;
    private String format;
    private String url2;
    private String url;
    private String level;
    private String name;
    private String tags;

    private boolean isTop;

    public AudioObject() {
        super();
    }

    public static final Creator<AudioObject> CREATOR = new Creator<AudioObject>() {
        @Override
        public AudioObject createFromParcel(Parcel source) {
            return new AudioObject(source);
        }

        @Override
        public AudioObject[] newArray(int size) {
            return new AudioObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as url, url2, name, desc, tags, duration, level, format, then the flag, which
        // differs from declaration order; the Parcel constructor follows this sequence exactly.
        dest.writeString(this.url);
        dest.writeString(this.url2);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.tags);
        dest.writeString(this.duration);
        dest.writeString(this.level);
        dest.writeString(this.format);
        // isTop is stored as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must match the write order one for one; adding a field means inserting it at the same
     * position on both sides.
     */
    protected AudioObject(Parcel in) {
        this.url = in.readString();
        this.url2 = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.tags = in.readString();
        this.duration = in.readString();
        this.level = in.readString();
        this.format = in.readString();
        this.isTop = in.readByte() != 0;
    }

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public String getFormat() {
        return format;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl2() {
        return url2;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }
}
