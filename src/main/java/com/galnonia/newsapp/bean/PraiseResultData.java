/*
 * Carries a single likeCount string and moves it through a Parcel as one string. Its only
 * constructor reads from a Parcel. Instances are therefore rebuilt through CREATOR, after which
 * setLikeCount can change the count.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseResultData implements Parcelable {
    String likeCount;

    protected PraiseResultData(Parcel in) {
        likeCount = in.readString();
    }

    public static final Creator<PraiseResultData> CREATOR = new Creator<PraiseResultData>() {
        @Override
        public PraiseResultData createFromParcel(Parcel in) {
            return new PraiseResultData(in);
        }

        @Override
        public PraiseResultData[] newArray(int size) {
            return new PraiseResultData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(likeCount);
    }
}
