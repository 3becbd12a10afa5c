/*
 * Groups a list of DynamicData entries, a UserInfo, the nextUrl, recordTotal, hasMoreSparkerCont
 * and wonderfulCommentsBadge strings, and lists of UserTopicList, LiveNodeInfo and ListContObject
 * items, on top of BaseInfo. Parcelling writes the superclass part and then these nine fields in a
 * fixed order. The Parcel constructor reads them back in that order, using each element type's
 * CREATOR or class loader. equals and hashCode begin with the superclass result and then visit
 * dataList, userInfo, nextUrl, recordTotal, hasMoreSparkerCont and the three lists in matching
 * order, so equal objects hash alike.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class MyDynamicList extends BaseInfo {
    /**
     * This field is exposed as getDynamicData and setDynamicData. equals and hashCode read it
     * directly rather than through a getter.
     */
    private List<DynamicData > dataList;
    private UserInfo userInfo;
    private String nextUrl;
    private String recordTotal;
    private String hasMoreSparkerCont;
    private List<UserTopicList> userTopicList;
    private List<LiveNodeInfo> userLiveNodeList;
    private List<ListContObject> userParkerContList;
    private String wonderfulCommentsBadge;

    public MyDynamicList() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyDynamicList)) return false;
        if (!super.equals(o)) return false;

        MyDynamicList that = (MyDynamicList) o;

        // Objects.equals treats two null lists as equal and otherwise compares them element by
        // element, in order.
        if (!Objects.equals(dataList, that.dataList)) return false;
        if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null)
            return false;
        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null) return false;
        if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal()) : that.getRecordTotal() != null)
            return false;
        if (getHasMoreSparkerCont() != null ? !getHasMoreSparkerCont().equals(that.getHasMoreSparkerCont()) : that.getHasMoreSparkerCont() != null)
            return false;
        if (getUserTopicList() != null ? !getUserTopicList().equals(that.getUserTopicList()) : that.getUserTopicList() != null)
            return false;
        if (getUserLiveNodeList() != null ? !getUserLiveNodeList().equals(that.getUserLiveNodeList()) : that.getUserLiveNodeList() != null)
            return false;
        return getUserParkerContList() != null ? getUserParkerContList().equals(that.getUserParkerContList()) : that.getUserParkerContList() == null;
    }

    @Override
    public int hashCode() {
        // Starts from BaseInfo's hash and folds in each field as result*31 plus its hash, with
        // null counting as 0, in the same order that equals checks them.
        int result = super.hashCode();
        result = 31 * result + (dataList != null ? dataList.hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
        result = 31 * result + (getHasMoreSparkerCont() != null ? getHasMoreSparkerCont().hashCode() : 0);
        result = 31 * result + (getUserTopicList() != null ? getUserTopicList().hashCode() : 0);
        result = 31 * result + (getUserLiveNodeList() != null ? getUserLiveNodeList().hashCode() : 0);
        result = 31 * result + (getUserParkerContList() != null ? getUserParkerContList().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records the list size, or a null marker, followed by each element.
        // createTypedArrayList in the Parcel constructor reverses this, so a null list comes back
        // as null rather than as an empty list.
        dest.writeTypedList(this.dataList);
        // UserInfo is written as a nested Parcelable with the flags passed through. It is read
        // back with UserInfo's class loader so its class can be resolved.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.nextUrl);
        dest.writeString(this.recordTotal);
        dest.writeString(this.hasMoreSparkerCont);
        dest.writeTypedList(this.userTopicList);
        dest.writeTypedList(this.userLiveNodeList);
        dest.writeTypedList(this.userParkerContList);
        dest.writeString(this.wonderfulCommentsBadge);
    }

    /**
     * Must read exactly the sequence that writeToParcel writes: superclass, dataList, userInfo,
     * three strings, three typed lists, then wonderfulCommentsBadge. Changing one side without the
     * other misaligns every later field.
     */
    protected MyDynamicList(Parcel in) {
        super(in);
        this.dataList = in.createTypedArrayList(DynamicData.CREATOR);
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.nextUrl = in.readString();
        this.recordTotal = in.readString();
        this.hasMoreSparkerCont = in.readString();
        this.userTopicList = in.createTypedArrayList(UserTopicList.CREATOR);
        this.userLiveNodeList = in.createTypedArrayList(LiveNodeInfo.CREATOR);
        this.userParkerContList = in.createTypedArrayList(ListContObject.CREATOR);
        this.wonderfulCommentsBadge = in.readString();
    }

    /**
     * The Parcelable machinery looks up this static field to rebuild instances; it delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MyDynamicList> CREATOR = new Parcelable.Creator<MyDynamicList>() {
        @Override
        public MyDynamicList createFromParcel(Parcel source) {
            return new MyDynamicList(source);
        }

        @Override
        public MyDynamicList[] newArray(int size) {
            return new MyDynamicList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<DynamicData> getDynamicData() {
        return dataList;
    }

    public String getHasMoreSparkerCont() {
        return hasMoreSparkerCont;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getRecordTotal() {
        return recordTotal;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<LiveNodeInfo> getUserLiveNodeList() {
        return userLiveNodeList;
    }

    public List<ListContObject> getUserParkerContList() {
        return userParkerContList;
    }

    public List<UserTopicList> getUserTopicList() {
        return userTopicList;
    }

    public String getWonderfulCommentsBadge() {
        return wonderfulCommentsBadge;
    }

    public void setDynamicData(List<DynamicData> dynamicData) {
        this.dataList = dynamicData;
    }

    public void setHasMoreSparkerCont(String hasMoreSparkerCont) {
        this.hasMoreSparkerCont = hasMoreSparkerCont;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserLiveNodeList(List<LiveNodeInfo> userLiveNodeList) {
        this.userLiveNodeList = userLiveNodeList;
    }

    public void setUserParkerContList(List<ListContObject> userParkerContList) {
        this.userParkerContList = userParkerContList;
    }

    public void setUserTopicList(List<UserTopicList> userTopicList) {
        this.userTopicList = userTopicList;
    }

    public void setWonderfulCommentsBadge(String wonderfulCommentsBadge) {
        this.wonderfulCommentsBadge = wonderfulCommentsBadge;
    }
}
