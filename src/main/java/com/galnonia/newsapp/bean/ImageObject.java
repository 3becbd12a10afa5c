/*
 * Describes one image: source and preview strings, descriptive text, width and height as strings,
 * two flags, integer origin geometry, a ScaleType, and references to a LiveCont and a parent list
 * of images. Equality and hashing use only url, previewPic, name, desc, tags, isRotate, width,
 * height and the two flags. writeToParcel lays down a fixed sequence of strings, two flag bytes,
 * four ints and the ScaleType ordinal, and the Parcel constructor reads that same sequence. Fields
 * outside the sequence (id, imageName, liveCont, parentList) stay null on the rebuilt object. Gson
 * maps the JSON key imageId onto id.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageObject implements Parcelable {

    String url;
    String previewPic;
    String name;
    String author;
    String desc;
    String tags;
    /**
     * Width and height are strings, so equality compares text: "100" and "100.0" differ.
     */
    String width;
    String height;
    /**
     * Part of equals and hashCode, and parceled as a single byte.
     */
    boolean hasShowed;
    String isRotate;
    boolean isFirst;
    String pic;
    /**
     * Written and read as four ints, in the order originW, originH, originX, originY.
     */
    int originW;
    int originH;
    int originY;
    int originX;
    LiveCont liveCont;
    /**
     * Gson reads and writes this field under the JSON key "imageId" rather than "id".
     */
    @SerializedName("imageId")
    String id;
    String imageName;
    /**
     * Parceled as its enum ordinal, with -1 standing for null.
     */
    ImageView.ScaleType scaleType;

    public ImageObject() {
    }

    public ArrayList<ImageObject> getParentList() {
        return parentList;
    }

    public void setParentList(ArrayList<ImageObject> parentList) {
        this.parentList = parentList;
    }

    /**
     * Takes no part in equals, hashCode or the parcel; only the accessors above touch it.
     */
    ArrayList<ImageObject> parentList;


    /**
     * Uses an instanceof check, compares the two booleans first, then eight strings null-aware.
     * Author, pic, the origin ints, id, imageName, liveCont, scaleType and parentList are ignored,
     * so two images differing only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageObject)) return false;

        ImageObject that = (ImageObject) o;

        if (isHasShowed() != that.isHasShowed()) return false;
        if (isFirst() != that.isFirst()) return false;
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null)
            return false;
        if (getPreviewPic() != null ? !getPreviewPic().equals(that.getPreviewPic()) : that.getPreviewPic() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        if (getDesc() != null ? !getDesc().equals(that.getDesc()) : that.getDesc() != null)
            return false;
        if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null)
            return false;
        if (getIsRotate() != null ? !getIsRotate().equals(that.getIsRotate()) : that.getIsRotate() != null)
            return false;
        if (getWidth() != null ? !getWidth().equals(that.getWidth()) : that.getWidth() != null)
            return false;
        return getHeight() != null ? getHeight().equals(that.getHeight()) : that.getHeight() == null;
    }

    /**
     * Covers the same ten fields as equals, in a 31-based fold starting from url, with the flags
     * adding 1 or 0; all strings null, hasShowed true and isFirst false give 31 * (31 * 0 + 1) + 0
     * = 31.
     */
    @Override
    public int hashCode() {
        int result = getUrl() != null ? getUrl().hashCode() : 0;
        result = 31 * result + (getPreviewPic() != null ? getPreviewPic().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getDesc() != null ? getDesc().hashCode() : 0);
        result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
        result = 31 * result + (getIsRotate() != null ? getIsRotate().hashCode() : 0);
        result = 31 * result + (getWidth() != null ? getWidth().hashCode() : 0);
        result = 31 * result + (getHeight() != null ? getHeight().hashCode() : 0);
        result = 31 * result + (isHasShowed() ? 1 : 0);
        result = 31 * result + (isFirst() ? 1 : 0);
        return result;
    }

    public static final Creator<ImageObject> CREATOR = new Creator<ImageObject>() {
        @Override
        public ImageObject createFromParcel(Parcel source) {
            return new ImageObject(source);
        }

        @Override
        public ImageObject[] newArray(int size) {
            return new ImageObject[size];
        }
    };

    /**
     * This sequence is the wire layout. The constructor must read the same types in the same
     * order, including originX before originY even though the fields are declared Y then X.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.previewPic);
        dest.writeString(this.name);
        dest.writeString(this.author);
        dest.writeString(this.desc);
        dest.writeString(this.tags);
        dest.writeString(this.width);
        dest.writeString(this.height);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasShowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeString(this.isRotate);
        dest.writeString(this.pic);
        dest.writeInt(this.originW);
        dest.writeInt(this.originH);
        dest.writeInt(this.originX);
        dest.writeInt(this.originY);
        // The enum is stored by its ordinal, with -1 for null. An ordinal of 3 is written as 3 and
        // restored as ScaleType.values()[3], so both sides must share the same enum order.
        dest.writeInt(this.scaleType == null ? -1 : this.scaleType.ordinal());
    }

    protected ImageObject(Parcel in) {
        this.url = in.readString();
        this.previewPic = in.readString();
        this.name = in.readString();
        this.author = in.readString();
        this.desc = in.readString();
        this.tags = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        // Any nonzero byte reads back as true.
        this.hasShowed = in.readByte() != 0;
        this.isFirst = in.readByte() != 0;
        this.isRotate = in.readString();
        this.pic = in.readString();
        this.originW = in.readInt();
        this.originH = in.readInt();
        this.originX = in.readInt();
        this.originY = in.readInt();
        // -1 restores null; any other value indexes values(), so an ordinal outside the enum's
        // range would throw ArrayIndexOutOfBoundsException.
        int tmpScaleType = in.readInt();
        this.scaleType = tmpScaleType == -1 ? null : ImageView.ScaleType.values()[tmpScaleType];
    }

    public String getAuthor() {
        return author;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getIsRotate() {
        return isRotate;
    }

    public LiveCont getLiveCont() {
        return liveCont;
    }

    public String getName() {
        return name;
    }

    public int getOriginH() {
        return originH;
    }

    public int getOriginW() {
        return originW;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public String getPic() {
        return pic;
    }

    public String getPreviewPic() {
        return previewPic;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public String getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isHasShowed() {
        return hasShowed;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHasShowed(boolean hasShowed) {
        this.hasShowed = hasShowed;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setIsRotate(String isRotate) {
        this.isRotate = isRotate;
    }

    public void setLiveCont(LiveCont liveCont) {
        this.liveCont = liveCont;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginH(int originH) {
        this.originH = originH;
    }

    public void setOriginW(int originW) {
        this.originW = originW;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPreviewPic(String previewPic) {
        this.previewPic = previewPic;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
