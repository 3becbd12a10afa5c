/*
 * A Parcelable page of reward entries: a next-page link, a title and a list of RewardObj, on top
 * of BaseInfo state. writeToParcel and the Parcel constructor handle super first, then nextUrl,
 * title and the typed list, in that order, and CREATOR hands the constructor to Android. equals
 * and hashCode read through the getters and cover the same three fields plus the superclass.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RewardList extends BaseInfo implements Parcelable {

    String nextUrl;//下一页链接

    String title; //标题

    ArrayList<RewardObj> rewardObjList;

    public RewardList() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal to a RewardList when its fields match.
        // Sibling classes that check getClass() do not allow this.
        if (!(o instanceof RewardList)) return false;
        if (!super.equals(o)) return false;

        RewardList that = (RewardList) o;

        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null)
            return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        // List equality is element by element and in order, so it depends on RewardObj.equals. Two
        // lists holding the same entries in a different order are unequal.
        return getRewardObjList() != null ? getRewardObjList().equals(that.getRewardObjList()) : that.getRewardObjList() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getRewardObjList() != null ? getRewardObjList().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextUrl);
        dest.writeString(this.title);
        // writeTypedList writes each RewardObj through its own writeToParcel with no class name. A
        // null list is written as a -1 count and comes back null from createTypedArrayList.
        dest.writeTypedList(this.rewardObjList);
    }

    protected RewardList(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        this.title = in.readString();
        // RewardObj.CREATOR must match the exact element type written above, because a typed list
        // carries no class information.
        this.rewardObjList = in.createTypedArrayList(RewardObj.CREATOR);
    }

    public static final Creator<RewardList> CREATOR = new Creator<RewardList>() {
        @Override
        public RewardList createFromParcel(Parcel source) {
            return new RewardList(source);
        }

        @Override
        public RewardList[] newArray(int size) {
            return new RewardList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public ArrayList<RewardObj> getRewardObjList() {
        return rewardObjList;
    }

    public String getTitle() {
        return title;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setRewardObjList(ArrayList<RewardObj> rewardObjList) {
        this.rewardObjList = rewardObjList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
