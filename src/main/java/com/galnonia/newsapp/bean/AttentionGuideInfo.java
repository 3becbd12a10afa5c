/*
 * Describes one follow suggestion by id, follow type, user type, name and label, plus a selection
 * flag that starts true; Gson maps the JSON key lable onto label, and the five strings travel
 * through a Parcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttentionGuideInfo implements Parcelable {


    String followId;
    String followType;
    String userType;
    String name;
    /**
     * The payload key is spelled lable; Gson fills this field from that key, so the Java field
     * name can differ from it.
     */
    @SerializedName("lable")
    String label;//标签
    /**
     * isSelected is not written to the Parcel, and the field initializer also runs in the Parcel
     * constructor, so an unparceled copy is always true.
     */
    boolean isSelected = true;

    public AttentionGuideInfo() {
        super();
    }

    public static final Creator<AttentionGuideInfo> CREATOR = new Creator<AttentionGuideInfo>() {
        @Override
        public AttentionGuideInfo createFromParcel(Parcel source) {
            return new AttentionGuideInfo(source);
        }

        @Override
        public AttentionGuideInfo[] newArray(int size) {
            return new AttentionGuideInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is followId, name, label, userType, followType; the Parcel constructor reads in
        // this same order.
        dest.writeString(this.followId);
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.userType);
        dest.writeString(this.followType);
    }

    protected AttentionGuideInfo(Parcel in) {
        this.followId = in.readString();
        this.name = in.readString();
        this.label = in.readString();
        this.userType = in.readString();
        this.followType = in.readString();
    }

    public String getFollowId() {
        return followId;
    }

    public String getFollowType() {
        return followType;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
