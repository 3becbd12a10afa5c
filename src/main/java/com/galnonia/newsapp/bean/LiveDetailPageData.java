/*
 * Carries the parts of a live detail page layered on BaseInfo: a LivingRoomInfo, a list of
 * LiveData groups, a list of LiveCont items in topList, a nextUrl string, two ad URL strings and a
 * UserInfo. The object travels through a Parcel with the BaseInfo fields first and then the seven
 * own fields in a fixed order, which the Parcel constructor repeats exactly. equals and hashCode
 * use BaseInfo plus five of the fields, and clone gives a copy through super.clone.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LiveDetailPageData extends BaseInfo implements Cloneable {

    LivingRoomInfo liveInfo;
    ArrayList<LiveData> list;
    String nextUrl;
    ArrayList<LiveCont> topList;
    /**
     * floatingAdUrl and wholeTitleAdUrl are left out of equals and hashCode, so two pages that
     * differ only in these two strings compare equal and hash the same. Both are still written to
     * and read from the Parcel.
     */
    String floatingAdUrl;
    String wholeTitleAdUrl;
    UserInfo userInfo;

    public LiveDetailPageData() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LiveDetailPageData)) return false;
        if (!super.equals(o)) return false;

        LiveDetailPageData that = (LiveDetailPageData) o;

        if (getLiveInfo() != null ? !getLiveInfo().equals(that.getLiveInfo()) : that.getLiveInfo() != null)
            return false;
        if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null)
            return false;
        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null)
            return false;
        if (getTopList() != null ? !getTopList().equals(that.getTopList()) : that.getTopList() != null)
            return false;
        return getUserInfo() != null ? getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() == null;

    }

    @Override
    public int hashCode() {
        // Starts from the BaseInfo hash and folds in the same five fields that equals checks,
        // multiplying by 31 at each step with null as 0. The equals and hashCode contract holds
        // only while both methods use the same set of fields.
        int result = super.hashCode();
        result = 31 * result + (getLiveInfo() != null ? getLiveInfo().hashCode() : 0);
        result = 31 * result + (getList() != null ? getList().hashCode() : 0);
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getTopList() != null ? getTopList().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: BaseInfo fields, liveInfo, list, nextUrl, topList,
        // floatingAdUrl, wholeTitleAdUrl, userInfo. Changing it without changing the Parcel
        // constructor the same way shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.liveInfo, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.nextUrl);
        dest.writeTypedList(this.topList);
        dest.writeString(this.floatingAdUrl);
        dest.writeString(this.wholeTitleAdUrl);
        dest.writeParcelable(this.userInfo, flags);
    }

    protected LiveDetailPageData(Parcel in) {
        super(in);
        this.liveInfo = in.readParcelable(LivingRoomInfo.class.getClassLoader());
        // Rebuilds each element through LiveData.CREATOR, which reads its own date, time and
        // LiveCont list. A list written as null comes back as null.
        this.list = in.createTypedArrayList(LiveData.CREATOR);
        this.nextUrl = in.readString();
        this.topList = in.createTypedArrayList(LiveCont.CREATOR);
        this.floatingAdUrl = in.readString();
        this.wholeTitleAdUrl = in.readString();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public LiveDetailPageData clone() {
        // Stays null if super.clone throws CloneNotSupportedException, because the exception is
        // only printed.
        LiveDetailPageData temp = null;
        try {
            temp = (LiveDetailPageData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return temp;
    }

    public static final Parcelable.Creator<LiveDetailPageData> CREATOR = new Parcelable.Creator<LiveDetailPageData>() {
        @Override
        public LiveDetailPageData createFromParcel(Parcel source) {
            return new LiveDetailPageData(source);
        }

        @Override
        public LiveDetailPageData[] newArray(int size) {
            return new LiveDetailPageData[size];
        }
    };

    public String getFloatingAdUrl() {
        return floatingAdUrl;
    }

    public ArrayList<LiveData> getList() {
        return list;
    }

    public LivingRoomInfo getLiveInfo() {
        return liveInfo;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public ArrayList<LiveCont> getTopList() {
        return topList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getWholeTitleAdUrl() {
        return wholeTitleAdUrl;
    }

    public void setFloatingAdUrl(String floatingAdUrl) {
        this.floatingAdUrl = floatingAdUrl;
    }

    public void setList(ArrayList<LiveData> list) {
        this.list = list;
    }

    public void setLiveInfo(LivingRoomInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setTopList(ArrayList<LiveCont> topList) {
        this.topList = topList;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setWholeTitleAdUrl(String wholeTitleAdUrl) {
        this.wholeTitleAdUrl = wholeTitleAdUrl;
    }
}
