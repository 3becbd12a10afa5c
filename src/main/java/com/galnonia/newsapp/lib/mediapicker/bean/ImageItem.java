/*
 * Holds a picked image's MediaStore data in public fields, which the accessors also reach. It is
 * Parcelable: the Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and VideoItem appends its own fields after these. The loaded flag is not written to the
 * parcel, so an item rebuilt from an intent starts with loaded set to false. Equality and hashing
 * use only path and uri, so a copy that went through an intent still matches the original.
 */
package com.galnonia.newsapp.lib.mediapicker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * An image picked from the device: MediaStore columns, its content uri, and whether its thumbnail
 * has loaded.
 */
public class ImageItem implements Parcelable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    public int orientation;
    public Uri uri;
    /**
     * Held in memory only; the parcel code neither writes nor reads it.
     */
    private boolean loaded;

    /**
     * Lets callers build an item field by field through the setters or the public fields.
     */
    public ImageItem() {
    }

    /**
     * The reads must match writeToParcel one for one. A field added to one side must be added at
     * the same position on the other, or every later value is read into the wrong field, including
     * those of VideoItem.
     */
    protected ImageItem(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        mimeType = in.readString();
        addTime = in.readLong();
        orientation = in.readInt();
        // Uri's class loader is passed so the Parcel can rebuild the Uri it wrote.
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(mimeType);
        dest.writeLong(addTime);
        dest.writeInt(orientation);
        // A null uri is written and then read back as null.
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the static field named CREATOR to rebuild items from a Parcel.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    /**
     * The same file at the same uri, so an item passed back in through an intent matches the one
     * loaded from MediaStore.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes, rather than using instanceof, means an ImageItem never equals a
        // VideoItem with the same path and uri, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        ImageItem other = (ImageItem) o;
        // Objects.equals counts two nulls as equal, so two items with null path and null uri are
        // equal.
        return Objects.equals(path, other.path) && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items land in the same hash
        // bucket.
        return Objects.hash(path, uri);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
