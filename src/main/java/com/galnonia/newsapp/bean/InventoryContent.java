/*
 * Holds one content record with a title, summary, author UserInfo, a list of linked ListContObject
 * items, praise and favorite strings, share data and vote options, all behind plain getters and
 * setters and made Parcelable. writeToParcel lets the BaseInfo superclass write first and then
 * adds five of this class's own fields. The protected Parcel constructor reads those fields back
 * in the same order. CREATOR rebuilds instances for the framework and for readParcelable calls
 * such as the one in InventoryDetailsPage. Fields with no write step keep their values only in the
 * original object.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 盘点 实体
 */

public class InventoryContent extends BaseInfo implements Parcelable {
    String contId; //终端内容id
    String name; //标题
    String summary; //导语
    UserInfo userInfo; //用户信息
    ArrayList<ListContObject> contList; //关联内容
    String isFavorited; //是否已收藏该专辑
    String closePraise; //禁止点赞
    String praiseTimes; //点赞次数
    String interactionNum; //互动问答的 问题数量
    String tips;
    ShareInfo shareInfo; //分享信息
    ArrayList<VoteObject> votes; //投票选项列表

    /**
     * Leaves every field of this class null until the setters fill them.
     */
    public InventoryContent() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part is written first, so the constructor must call super(in) before its
        // own reads. Any change in order on one side shifts every later value on the other.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contId);
        dest.writeString(this.name);
        dest.writeString(this.summary);
        dest.writeParcelable(this.userInfo, flags);
        // A null list is written with count -1 and read back as null, not as an empty list.
        // isFavorited, closePraise, praiseTimes, interactionNum, tips, shareInfo and votes are not
        // written, so a copy built from a parcel has them null.
        dest.writeTypedList(this.contList);
    }

    protected InventoryContent(Parcel in) {
        super(in);
        this.contId = in.readString();
        this.name = in.readString();
        this.summary = in.readString();
        // UserInfo's class loader resolves the class name stored by writeParcelable, and a null
        // userInfo comes back as null.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.contList = in.createTypedArrayList(ListContObject.CREATOR);
    }

    /**
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<InventoryContent> CREATOR = new Creator<InventoryContent>() {
        @Override
        public InventoryContent createFromParcel(Parcel source) {
            return new InventoryContent(source);
        }

        @Override
        public InventoryContent[] newArray(int size) {
            return new InventoryContent[size];
        }
    };

    public String getClosePraise() {
        return closePraise;
    }

    public String getContId() {
        return contId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public ArrayList<ListContObject> getContList() {
        return contList;
    }

    public String getInteractionNum() {
        return interactionNum;
    }

    public String getIsFavorited() {
        return isFavorited;
    }

    public String getName() {
        return name;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSummary() {
        return summary;
    }

    public String getTips() {
        return tips;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ArrayList<VoteObject> getVotes() {
        return votes;
    }

    public void setClosePraise(String closePraise) {
        this.closePraise = closePraise;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setContList(ArrayList<ListContObject> contList) {
        this.contList = contList;
    }

    public void setInteractionNum(String interactionNum) {
        this.interactionNum = interactionNum;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVotes(ArrayList<VoteObject> votes) {
        this.votes = votes;
    }
}
