/*
 * A Parcelable audio-control bean holding a voice source, play and stop image sources in normal
 * and short variants, and a description. All six private strings are written to a Parcel and read
 * back in the same fixed order. CREATOR rebuilds instances through the protected Parcel
 * constructor.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceObject implements Parcelable {
    private String voiceSrc;
    private String imageSrcPlay;
    private String imageSrcStop;
    private String shortImageSrcPlay;
    private String shortImageSrcStop;
    private String desc;

    public VoiceObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is voiceSrc, imageSrcPlay, imageSrcStop, shortImageSrcPlay,
        // shortImageSrcStop, desc. All six are strings, so a mismatch between writer and reader
        // would silently put values in the wrong fields rather than fail.
        dest.writeString(this.voiceSrc);
        dest.writeString(this.imageSrcPlay);
        dest.writeString(this.imageSrcStop);
        dest.writeString(this.shortImageSrcPlay);
        dest.writeString(this.shortImageSrcStop);
        dest.writeString(this.desc);
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them. A null that was written comes
     * back as null.
     */
    protected VoiceObject(Parcel in) {
        this.voiceSrc = in.readString();
        this.imageSrcPlay = in.readString();
        this.imageSrcStop = in.readString();
        this.shortImageSrcPlay = in.readString();
        this.shortImageSrcStop = in.readString();
        this.desc = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels a VoiceObject or builds an
     * array of them.
     */
    public static final Parcelable.Creator<VoiceObject> CREATOR = new Parcelable.Creator<VoiceObject>() {
        @Override
        public VoiceObject createFromParcel(Parcel source) {
            return new VoiceObject(source);
        }

        @Override
        public VoiceObject[] newArray(int size) {
            return new VoiceObject[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getImageSrcPlay() {
        return imageSrcPlay;
    }

    public String getImageSrcStop() {
        return imageSrcStop;
    }

    public String getShortImageSrcPlay() {
        return shortImageSrcPlay;
    }

    public String getShortImageSrcStop() {
        return shortImageSrcStop;
    }

    public String getVoiceSrc() {
        return voiceSrc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageSrcPlay(String imageSrcPlay) {
        this.imageSrcPlay = imageSrcPlay;
    }

    public void setImageSrcStop(String imageSrcStop) {
        this.imageSrcStop = imageSrcStop;
    }

    public void setShortImageSrcPlay(String shortImageSrcPlay) {
        this.shortImageSrcPlay = shortImageSrcPlay;
    }

    public void setShortImageSrcStop(String shortImageSrcStop) {
        this.shortImageSrcStop = shortImageSrcStop;
    }

    public void setVoiceSrc(String voiceSrc) {
        this.voiceSrc = voiceSrc;
    }
}
