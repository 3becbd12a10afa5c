/*
 * Holds the data for one loading screen: a picture and its name, welcome text, and display, start,
 * end and default-time values, all kept as strings as received. It implements Parcelable directly
 * rather than extending BaseInfo, so it has no inherited fields to compare or write. equals and
 * hashCode cover all seven fields. writeToParcel and the Parcel constructor handle them in one
 * shared order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadingInfo implements Parcelable {
    String pic;
    String picName;
    String welcomeWords;
    String displayTime;
    String startTime;
    String endTime;
    String welcomeDefaultTime;

    /**
     * Leaves all seven fields null.
     */
    public LoadingInfo() {
    }

    /**
     * Compares field by field and null-safely: both null matches, one null does not. instanceof
     * also lets subclasses compare and turns null into false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadingInfo)) return false;

        LoadingInfo that = (LoadingInfo) o;

        if (getPic() != null ? !getPic().equals(that.getPic()) : that.getPic() != null) return false;
        if (getPicName() != null ? !getPicName().equals(that.getPicName()) : that.getPicName() != null)
            return false;
        if (getWelcomeWords() != null ? !getWelcomeWords().equals(that.getWelcomeWords()) : that.getWelcomeWords() != null)
            return false;
        // The order of checks here differs from hashCode, but the set of fields is the same, which
        // keeps equal objects hashing alike.
        if (getWelcomeDefaultTime() != null ? !getWelcomeDefaultTime().equals(that.getWelcomeDefaultTime()) : that.getWelcomeDefaultTime() != null)
            return false;
        if (getDisplayTime() != null ? !getDisplayTime().equals(that.getDisplayTime()) : that.getDisplayTime() != null)
            return false;
        if (getStartTime() != null ? !getStartTime().equals(that.getStartTime()) : that.getStartTime() != null)
            return false;
        return getEndTime() != null ? getEndTime().equals(that.getEndTime()) : that.getEndTime() == null;

    }

    @Override
    public int hashCode() {
        // Each later field multiplies the running total by 31 and then adds its own hash (0 for
        // null). With only pic set, the result is pic's hash times 31 to the sixth power, wrapped
        // on int overflow.
        int result = getPic() != null ? getPic().hashCode() : 0;
        result = 31 * result + (getPicName() != null ? getPicName().hashCode() : 0);
        result = 31 * result + (getWelcomeWords() != null ? getWelcomeWords().hashCode() : 0);
        result = 31 * result + (getDisplayTime() != null ? getDisplayTime().hashCode() : 0);
        result = 31 * result + (getStartTime() != null ? getStartTime().hashCode() : 0);
        result = 31 * result + (getEndTime() != null ? getEndTime().hashCode() : 0);
        result = 31 * result + (getWelcomeDefaultTime() != null ? getWelcomeDefaultTime().hashCode() : 0);
        return result;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getWelcomeWords() {
        return welcomeWords;
    }

    public void setWelcomeWords(String welcomeWords) {
        this.welcomeWords = welcomeWords;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWelcomeDefaultTime() {
        return welcomeDefaultTime;
    }

    public void setWelcomeDefaultTime(String welcomeDefaultTime) {
        this.welcomeDefaultTime = welcomeDefaultTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order pic, picName, welcomeWords, displayTime, startTime, endTime,
     * welcomeDefaultTime. The Parcel constructor reads in the same order, and swapping two lines
     * on one side swaps those values on arrival.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
        dest.writeString(this.picName);
        dest.writeString(this.welcomeWords);
        dest.writeString(this.displayTime);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.welcomeDefaultTime);
    }

    protected LoadingInfo(Parcel in) {
        this.pic = in.readString();
        this.picName = in.readString();
        this.welcomeWords = in.readString();
        this.displayTime = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.welcomeDefaultTime = in.readString();
    }

    /**
     * Found by the framework under the name CREATOR; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<LoadingInfo> CREATOR = new Creator<LoadingInfo>() {
        @Override
        public LoadingInfo createFromParcel(Parcel source) {
            return new LoadingInfo(source);
        }

        @Override
        public LoadingInfo[] newArray(int size) {
            return new LoadingInfo[size];
        }
    };
}
