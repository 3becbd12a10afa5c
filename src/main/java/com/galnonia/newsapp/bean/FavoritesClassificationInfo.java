/*
 * Holds one page of favorite classifications on top of the state inherited from BaseInfo: a
 * next-page string, a record total kept as text, a list of FavoritesClassificationObject entries
 * and a list of checked strings. Instances compare and hash by value. To cross a Parcel,
 * writeToParcel writes the inherited part first and then its own four fields. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class FavoritesClassificationInfo extends BaseInfo implements Parcelable {

    private String nextUrl;
    /**
     * Kept as a String, not a number, so equals compares text: "10" and "010" are different
     * totals.
     */
    private String recordTotal;
    private ArrayList<FavoritesClassificationObject> favoritesClassificationList;
    /**
     * Plain strings, written with writeStringList and read with createStringArrayList, so only
     * text crosses the parcel for this list.
     */
    private ArrayList<String> favoritesClassificationChecked;

    public FavoritesClassificationInfo() {
    }


    /**
     * Equal only when the runtime classes match exactly, BaseInfo's equals agrees, and then all
     * four fields match; Objects.equals treats two nulls as equal, and the lists compare element
     * by element in order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;
        FavoritesClassificationInfo that = (FavoritesClassificationInfo) obj;
        if (!Objects.equals(nextUrl, that.nextUrl)) return false;
        if (!Objects.equals(recordTotal, that.recordTotal)) return false;
        if (!Objects.equals(favoritesClassificationList, that.favoritesClassificationList))
            return false;
        return Objects.equals(favoritesClassificationChecked, that.favoritesClassificationChecked);
    }

    /**
     * Folds the inherited hash with each field using the multiplier 31, with a null field counting
     * as 0, so equal objects hash alike; with all four fields null the result is 31^4 times
     * super.hashCode(), wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (nextUrl != null ? nextUrl.hashCode() : 0);
        result = 31 * result + (recordTotal != null ? recordTotal.hashCode() : 0);
        result = 31 * result + (favoritesClassificationList != null ? favoritesClassificationList.hashCode() : 0);
        result = 31 * result + (favoritesClassificationChecked != null ? favoritesClassificationChecked.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields go first because the Parcel constructor calls super(in) before its
        // own reads; both sides must keep the same sequence or every later read lands on the wrong
        // data.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextUrl);
        dest.writeString(this.recordTotal);
        // Each entry is flattened by its own writeToParcel, matching the
        // createTypedArrayList(FavoritesClassificationObject.CREATOR) read in the constructor.
        dest.writeTypedList(this.favoritesClassificationList);
        dest.writeStringList(this.favoritesClassificationChecked);
    }

    /**
     * Mirror of writeToParcel: super(in), then nextUrl, recordTotal, the typed list and the string
     * list.
     */
    protected FavoritesClassificationInfo(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        this.recordTotal = in.readString();
        this.favoritesClassificationList = in.createTypedArrayList(FavoritesClassificationObject.CREATOR);
        this.favoritesClassificationChecked = in.createStringArrayList();
    }

    /**
     * No file descriptors are among the contents, so no special flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<String> getFavoritesClassificationChecked() {
        return favoritesClassificationChecked;
    }

    public ArrayList<FavoritesClassificationObject> getFavoritesClassificationList() {
        return favoritesClassificationList;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getRecordTotal() {
        return recordTotal;
    }

    public void setFavoritesClassificationChecked(ArrayList<String> favoritesClassificationChecked) {
        this.favoritesClassificationChecked = favoritesClassificationChecked;
    }

    public void setFavoritesClassificationList(ArrayList<FavoritesClassificationObject> favoritesClassificationList) {
        this.favoritesClassificationList = favoritesClassificationList;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }

    /**
     * Parcel looks up this static field to rebuild instances; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<FavoritesClassificationInfo> CREATOR = new Creator<FavoritesClassificationInfo>() {
        @Override
        public FavoritesClassificationInfo createFromParcel(Parcel source) {
            return new FavoritesClassificationInfo(source);
        }

        @Override
        public FavoritesClassificationInfo[] newArray(int size) {
            return new FavoritesClassificationInfo[size];
        }
    };

    @Override
    public String toString() {
        return "FavoritesClassificationInfo{" +
                "nextUrl='" + nextUrl + '\'' +
                ", recordTotal='" + recordTotal + '\'' +
                ", favoritesClassificationList=" + favoritesClassificationList +
                ", favoritesClassificationChecked=" + favoritesClassificationChecked +
                '}';
    }
}
