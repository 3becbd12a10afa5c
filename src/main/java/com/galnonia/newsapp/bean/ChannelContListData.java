/*
 * Holds one channel content-list response and carries it between Android components as a
 * Parcelable. Values come in through the setters or the Parcel constructor, are read through the
 * getters, and are flattened again by writeToParcel. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, each starting with the BaseInfo part. equals and
 * hashCode each start from the BaseInfo result and then cover the same set of fields, with the
 * same null handling, so objects that compare equal also hash alike. CREATOR is what the Parcel
 * framework calls to rebuild an instance.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Every field is package-private with a plain getter and setter. A field added here must also be
 * added to writeToParcel and the Parcel constructor at matching positions, or every later field is
 * read from the wrong slot.
 */
public class ChannelContListData extends BaseInfo{
    String nodeId;//频道ID
    String nextUrl;//下一组数据url
    IndFloatInfo indFloatInfo;
    /**
     * Parcelled with writeTypedList, so a null list is kept as null and an empty list as an empty
     * list.
     */
    ArrayList<NodeObject> nodeList;
    VConfig vConfig;
    /**
     * contList and list hold the same element type but are separate values, written to separate
     * Parcel slots and compared separately.
     */
    ArrayList<ListContObject> contList;
    ArrayList<ListContObject> list;
    ArrayList<UserInfo> userList;
    String dataType;
    ShareInfo shareInfo;
    PageInfo pageInfo;
    ArrayList<SearchKey> searchKeys;
    ArrayList<PyqTopicWord> topicWordList;
    ScrollConf scrollConf;
    public String getWholeTitleAdUrl() {
        return wholeTitleAdUrl;
    }

    public void setWholeTitleAdUrl(String wholeTitleAdUrl) {
        this.wholeTitleAdUrl = wholeTitleAdUrl;
    }

    String wholeTitleAdUrl;
    /**
     * Kept as a String, like the other count fields, so a missing value stays null rather than
     * turning into 0.
     */
    String recordTotal;
    NodeObject nodeInfo;
    String adUrl2;
    SpecialInfo specialInfo;
    AllNodes allNodes;
    UserInfo userInfo;
    String nodeName;

    public String getRecordTotal() {
        return recordTotal;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public AllNodes getAllNodes() {
        return allNodes;
    }

    public void setAllNodes(AllNodes allNodes) {
        this.allNodes = allNodes;
    }

    public SpecialInfo getSpecialInfo() {
        return specialInfo;
    }

    public void setSpecialInfo(SpecialInfo specialInfo) {
        this.specialInfo = specialInfo;
    }

    public String getAdUrl2() {
        return adUrl2;

    }

    public void setAdUrl2(String adUrl2) {
        this.adUrl2 = adUrl2;
    }

    public NodeObject getNodeInfo() {
        return nodeInfo;
    }

    public void setNodeInfo(NodeObject nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }


    /**
     * Leaves every field null so callers can fill it through the setters; the Parcel constructor
     * is the only other way an instance is built.
     */
    public ChannelContListData() {
    }

    public IndFloatInfo getIndFloatInfo() {
        return indFloatInfo;
    }

    public void setIndFloatInfo(IndFloatInfo indFloatInfo) {
        this.indFloatInfo = indFloatInfo;
    }


    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Returns the stored list itself, so changing it changes this object's equals and hashCode
     * results.
     */
    public ArrayList<NodeObject> getNodeList() {
        return nodeList;
    }

    public void setNodeList(ArrayList<NodeObject> nodeList) {
        this.nodeList = nodeList;
    }

    public VConfig getvConfig() {
        return vConfig;
    }

    public void setvConfig(VConfig vConfig) {
        this.vConfig = vConfig;
    }

    public ArrayList<ListContObject> getList() {
        return list;
    }

    public void setList(ArrayList<ListContObject> list) {
        this.list = list;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getAttendCount() {
        return attendCount;
    }

    public void setAttendCount(String attendCount) {
        this.attendCount = attendCount;
    }

    public String getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(String updateCount) {
        this.updateCount = updateCount;
    }

    public ArrayList<ListContObject> getContList() {
        return contList;
    }

    public void setContList(ArrayList<ListContObject> contList) {
        this.contList = contList;
    }

    public ScrollConf getScrollConf() {
        return scrollConf;
    }

    public void setScrollConf(ScrollConf scrollConf) {
        this.scrollConf = scrollConf;
    }

    public ArrayList<SearchKey> getSearchKeys() {
        return searchKeys;
    }

    public void setSearchKeys(ArrayList<SearchKey> searchKeys) {
        this.searchKeys = searchKeys;
    }

    String attendCount;
    String updateCount;

    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    /**
     * dateInfo, minDateInfo and maxDateInfo share one type, so only their positions in the Parcel
     * tell them apart.
     */
    DateInfo dateInfo;

    public DateInfo getDateInfo() {
        return dateInfo;
    }

    public void setDateInfo(DateInfo dateInfo) {
        this.dateInfo = dateInfo;
    }

    public DateInfo getMinDateInfo() {
        return minDateInfo;
    }

    public void setMinDateInfo(DateInfo minDateInfo) {
        this.minDateInfo = minDateInfo;
    }

    public DateInfo getMaxDateInfo() {
        return maxDateInfo;
    }

    public void setMaxDateInfo(DateInfo maxDateInfo) {
        this.maxDateInfo = maxDateInfo;
    }

    DateInfo minDateInfo;
    DateInfo maxDateInfo;

    public String getIntroductionUrl() {
        return introductionUrl;
    }

    public void setIntroductionUrl(String introductionUrl) {
        this.introductionUrl = introductionUrl;
    }

    String introductionUrl;

    public String getMoreWonderfulCount() {
        return moreWonderfulCount;
    }

    public void setMoreWonderfulCount(String moreWonderfulCount) {
        this.moreWonderfulCount = moreWonderfulCount;
    }

    public String getWonderfulCommentsBadge() {
        return wonderfulCommentsBadge;
    }

    public void setWonderfulCommentsBadge(String wonderfulCommentsBadge) {
        this.wonderfulCommentsBadge = wonderfulCommentsBadge;
    }

    String moreWonderfulCount;
    String wonderfulCommentsBadge;

    public String getFeedbackCount() {
        return feedbackCount;
    }

    public void setFeedbackCount(String feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    public String getHasFeedback() {
        return hasFeedback;
    }

    public void setHasFeedback(String hasFeedback) {
        this.hasFeedback = hasFeedback;
    }

    String feedbackCount;
    String hasFeedback;

    public ArrayList<PyqTopicWord> getTopicWordList() {
        return topicWordList;
    }

    public void setTopicWordList(ArrayList<PyqTopicWord> topicWordList) {
        this.topicWordList = topicWordList;
    }

    /**
     * Checks identity first, then type, then the BaseInfo part, and only then the fields of this
     * class, stopping at the first difference. Because the type test uses instanceof, an instance
     * of a subclass can pass it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelContListData)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ChannelContListData that = (ChannelContListData) o;

        // Each field check treats two nulls as equal and a null against a non-null as different.
        // For example, nodeId null on both sides passes, while null against "12" returns false
        // without calling equals on null.
        if (getNodeId() != null ? !getNodeId().equals(that.getNodeId()) : that.getNodeId() != null) {
            return false;
        }
        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null) {
            return false;
        }
        if (getIndFloatInfo() != null ? !getIndFloatInfo().equals(that.getIndFloatInfo()) : that.getIndFloatInfo() != null) {
            return false;
        }
        if (getNodeList() != null ? !getNodeList().equals(that.getNodeList()) : that.getNodeList() != null) {
            return false;
        }
        if (getvConfig() != null ? !getvConfig().equals(that.getvConfig()) : that.getvConfig() != null) {
            return false;
        }
        if (getContList() != null ? !getContList().equals(that.getContList()) : that.getContList() != null) {
            return false;
        }
        if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
            return false;
        }
        if (getUserList() != null ? !getUserList().equals(that.getUserList()) : that.getUserList() != null) {
            return false;
        }
        if (getTopicWordList() != null ? !getTopicWordList().equals(that.getTopicWordList()) : that.getTopicWordList() != null) {
            return false;
        }
        if (getScrollConf() != null ? !getScrollConf().equals(that.getScrollConf()) : that.getScrollConf() != null) {
            return false;
        }
        if (getWholeTitleAdUrl() != null ? !getWholeTitleAdUrl().equals(that.getWholeTitleAdUrl()) : that.getWholeTitleAdUrl() != null) {
            return false;
        }
        if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal()) : that.getRecordTotal() != null) {
            return false;
        }
        if (getNodeInfo() != null ? !getNodeInfo().equals(that.getNodeInfo()) : that.getNodeInfo() != null) {
            return false;
        }
        if (getAdUrl2() != null ? !getAdUrl2().equals(that.getAdUrl2()) : that.getAdUrl2() != null) {
            return false;
        }
        if (getSpecialInfo() != null ? !getSpecialInfo().equals(that.getSpecialInfo()) : that.getSpecialInfo() != null) {
            return false;
        }
        if (getAllNodes() != null ? !getAllNodes().equals(that.getAllNodes()) : that.getAllNodes() != null) {
            return false;
        }
        if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
            return false;
        }
        if (getNodeName() != null ? !getNodeName().equals(that.getNodeName()) : that.getNodeName() != null) {
            return false;
        }
        if (getDataType() != null ? !getDataType().equals(that.getDataType()) : that.getDataType() != null) {
            return false;
        }
        if (getShareInfo() != null ? !getShareInfo().equals(that.getShareInfo()) : that.getShareInfo() != null) {
            return false;
        }
        if (getAttendCount() != null ? !getAttendCount().equals(that.getAttendCount()) : that.getAttendCount() != null) {
            return false;
        }
        if (getFeedbackCount() != null ? !getFeedbackCount().equals(that.getFeedbackCount()) : that.getFeedbackCount() != null) {
            return false;
        }
        if (getHasFeedback() != null ? !getHasFeedback().equals(that.getHasFeedback()) : that.getHasFeedback() != null) {
            return false;
        }
        // The last field's result is returned directly instead of being tested and followed by a
        // final true.
        return getUpdateCount() != null ? getUpdateCount().equals(that.getUpdateCount()) : that.getUpdateCount() == null;

    }

    @Override
    public int hashCode() {
        // Starts from the BaseInfo hash and folds in each field as result = 31 * result +
        // fieldHash, with null adding 0. For example, a base hash of 1 and a nodeId hash of 5 give
        // 31 * 1 + 5 = 36 before the next field is folded in.
        int result = super.hashCode();
        // The fields folded in here must stay the same as the ones equals compares, so that equal
        // objects keep producing equal hashes.
        result = 31 * result + (getNodeId() != null ? getNodeId().hashCode() : 0);
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getIndFloatInfo() != null ? getIndFloatInfo().hashCode() : 0);
        result = 31 * result + (getNodeList() != null ? getNodeList().hashCode() : 0);
        result = 31 * result + (getvConfig() != null ? getvConfig().hashCode() : 0);
        result = 31 * result + (getContList() != null ? getContList().hashCode() : 0);
        result = 31 * result + (getList() != null ? getList().hashCode() : 0);
        result = 31 * result + (getUserList() != null ? getUserList().hashCode() : 0);
        result = 31 * result + (getTopicWordList() != null ? getTopicWordList().hashCode() : 0);
        result = 31 * result + (getScrollConf() != null ? getScrollConf().hashCode() : 0);
        result = 31 * result + (getWholeTitleAdUrl() != null ? getWholeTitleAdUrl().hashCode() : 0);
        result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
        result = 31 * result + (getNodeInfo() != null ? getNodeInfo().hashCode() : 0);
        result = 31 * result + (getAdUrl2() != null ? getAdUrl2().hashCode() : 0);
        result = 31 * result + (getSpecialInfo() != null ? getSpecialInfo().hashCode() : 0);
        result = 31 * result + (getAllNodes() != null ? getAllNodes().hashCode() : 0);
        result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
        result = 31 * result + (getNodeName() != null ? getNodeName().hashCode() : 0);
        result = 31 * result + (getDataType() != null ? getDataType().hashCode() : 0);
        result = 31 * result + (getShareInfo() != null ? getShareInfo().hashCode() : 0);
        result = 31 * result + (getAttendCount() != null ? getAttendCount().hashCode() : 0);
        result = 31 * result + (getUpdateCount() != null ? getUpdateCount().hashCode() : 0);
        result = 31 * result + (getFeedbackCount() != null ? getFeedbackCount().hashCode() : 0);
        result = 31 * result + (getHasFeedback() != null ? getHasFeedback().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseInfo part goes first because the Parcel constructor reads it first, through
        // super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.nodeId);
        dest.writeString(this.nextUrl);
        // writeParcelable records the concrete class name before the object, and a null value is
        // written as an empty marker. This is why the reader passes a class loader.
        dest.writeParcelable(this.indFloatInfo, flags);
        // writeTypedList writes the size and then each element without a class name. A null list
        // is written as size -1, and the reader turns that back into null.
        dest.writeTypedList(this.nodeList);
        dest.writeParcelable(this.vConfig, flags);
        dest.writeTypedList(this.contList);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.userList);
        dest.writeTypedList(this.topicWordList);
        dest.writeParcelable(this.scrollConf, flags);
        // Strings go through writeString, which keeps null as null when read back with readString.
        dest.writeString(this.wholeTitleAdUrl);
        dest.writeString(this.recordTotal);
        dest.writeParcelable(this.nodeInfo, flags);
        dest.writeString(this.adUrl2);
        dest.writeParcelable(this.specialInfo, flags);
        dest.writeParcelable(this.allNodes, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.nodeName);
        dest.writeString(this.dataType);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeString(this.attendCount);
        dest.writeString(this.updateCount);
        // These three DateInfo values must be read back in this same order: dateInfo, then
        // minDateInfo, then maxDateInfo.
        dest.writeParcelable(this.dateInfo, flags);
        dest.writeParcelable(this.minDateInfo, flags);
        dest.writeParcelable(this.maxDateInfo, flags);
        dest.writeString(this.introductionUrl);
        dest.writeString(this.moreWonderfulCount);
        dest.writeString(this.wonderfulCommentsBadge);
        dest.writeString(this.feedbackCount);
        // This is the last slot. A field appended here must also be read last in the Parcel
        // constructor.
        dest.writeString(this.hasFeedback);
    }

    protected ChannelContListData(Parcel in) {
        // Must come before any field read, so that the Parcel position is past the BaseInfo data
        // when nodeId is read.
        super(in);
        this.nodeId = in.readString();
        this.nextUrl = in.readString();
        // readParcelable resolves the class name stored by writeParcelable through this class
        // loader.
        this.indFloatInfo = in.readParcelable(IndFloatInfo.class.getClassLoader());
        // No class name is stored for typed lists, so the element type is fixed here through
        // NodeObject.CREATOR, and it must match the list type that was written.
        this.nodeList = in.createTypedArrayList(NodeObject.CREATOR);
        this.vConfig = in.readParcelable(VConfig.class.getClassLoader());
        // contList is read before list, in the same order they were written.
        this.contList = in.createTypedArrayList(ListContObject.CREATOR);
        this.list = in.createTypedArrayList(ListContObject.CREATOR);
        this.userList = in.createTypedArrayList(UserInfo.CREATOR);
        this.topicWordList = in.createTypedArrayList(PyqTopicWord.CREATOR);
        this.scrollConf = in.readParcelable(ScrollConf.class.getClassLoader());
        this.wholeTitleAdUrl = in.readString();
        this.recordTotal = in.readString();
        this.nodeInfo = in.readParcelable(NodeObject.class.getClassLoader());
        this.adUrl2 = in.readString();
        this.specialInfo = in.readParcelable(SpecialInfo.class.getClassLoader());
        this.allNodes = in.readParcelable(AllNodes.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.nodeName = in.readString();
        this.dataType = in.readString();
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.attendCount = in.readString();
        this.updateCount = in.readString();
        this.dateInfo = in.readParcelable(DateInfo.class.getClassLoader());
        // Same loader for all three DateInfo reads; only their order keeps minDateInfo and
        // maxDateInfo apart.
        this.minDateInfo = in.readParcelable(DateInfo.class.getClassLoader());
        this.maxDateInfo = in.readParcelable(DateInfo.class.getClassLoader());
        this.introductionUrl = in.readString();
        this.moreWonderfulCount = in.readString();
        this.wonderfulCommentsBadge = in.readString();
        this.feedbackCount = in.readString();
        this.hasFeedback = in.readString();
    }

    /**
     * The Parcel framework finds this field by name to rebuild instances. It has to stay public
     * static final and be named CREATOR.
     */
    public static final Parcelable.Creator<ChannelContListData> CREATOR = new Parcelable.Creator<ChannelContListData>() {
        @Override
        public ChannelContListData createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the BaseInfo part and then every
            // field in write order.
            return new ChannelContListData(source);
        }

        @Override
        public ChannelContListData[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; the framework fills
            // it in.
            return new ChannelContListData[size];
        }
    };
}
