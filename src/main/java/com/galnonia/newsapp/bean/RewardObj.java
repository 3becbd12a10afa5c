/*
 * A Parcelable entry in a reward list, stored on top of BaseInfo. It pairs the article it belongs
 * to (a ListContObject), the rewarding user's UserInfo and the reward time string. The two nested
 * objects go through writeParcelable, which records their class so that readParcelable can rebuild
 * them with the given class loaders. Equality and hashing cover the superclass plus these three
 * fields, with null matching null.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description 打赏列表子项介绍
 */
public class RewardObj extends BaseInfo implements Parcelable {

    ListContObject cont; //文章介绍
    UserInfo userInfo; //打赏用户信息
    String rewardTime; //打赏时间

    public RewardObj() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclass instances compare equal when their fields match.
        if (!(o instanceof RewardObj)) return false;
        if (!super.equals(o)) return false;

        RewardObj rewardObj = (RewardObj) o;

        if (getCont() != null ? !getCont().equals(rewardObj.getCont()) : rewardObj.getCont() != null)
            return false;
        if (getUserInfo() != null ? !getUserInfo().equals(rewardObj.getUserInfo()) : rewardObj.getUserInfo() != null)
            return false;
        // Example: two entries with equal cont and userInfo, where rewardTime is null on one side
        // and set on the other, are unequal.
        return getRewardTime() != null ? getRewardTime().equals(rewardObj.getRewardTime()) : rewardObj.getRewardTime() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getCont() != null ? getCont().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        result = 31 * result + (getRewardTime() != null ? getRewardTime().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable writes the class name before the object. A null cont or userInfo is
        // written as a null marker and is read back as null.
        dest.writeParcelable(this.cont, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.rewardTime);
    }

    protected RewardObj(Parcel in) {
        super(in);
        // Reads follow the write order of cont, userInfo, rewardTime. Each class loader is used to
        // resolve the class name stored with its nested object.
        this.cont = in.readParcelable(ListContObject.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.rewardTime = in.readString();
    }

    public static final Creator<RewardObj> CREATOR = new Creator<RewardObj>() {
        @Override
        public RewardObj createFromParcel(Parcel source) {
            return new RewardObj(source);
        }

        @Override
        public RewardObj[] newArray(int size) {
            return new RewardObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ListContObject getCont() {
        return cont;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCont(ListContObject cont) {
        this.cont = cont;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
