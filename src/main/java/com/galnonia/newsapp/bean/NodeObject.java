/*
 * Holds one node of a content tree as a flat set of mostly string fields, with nested NodeObject
 * lists that form the tree and lists of ListContObject and UserInfo items beside them. Instances
 * cross Android component boundaries through Parcelable: writeToParcel emits the BaseInfo part
 * first and then each field in a fixed order, the protected Parcel constructor reads them back in
 * that same order, and CREATOR is the entry point the framework calls to rebuild one. equals and
 * hashCode compare BaseInfo plus a shared subset of the fields, and clone copies the object
 * through the superclass. Every remaining method is a one-line getter or setter with no checks, so
 * nulls pass straight through.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implementing Cloneable is what lets Object.clone copy this class rather than throw
 * CloneNotSupportedException; Parcelable support comes through BaseInfo, whose writeToParcel and
 * Parcel constructor this class overrides and chains to.
 */
public class NodeObject extends BaseInfo implements Cloneable{
    String govId;
    String coverPic;
    String facePic;
    String powerNum;
    /**
     * Sent through the parcel with writeParcelable, so a null value survives the round trip as
     * null, and a non-null one is rebuilt with VideoObject's class loader.
     */
    VideoObject videos;
    String govLable;
    /**
     * Stored and parcelled as its own int; nothing in this class derives it from the size of
     * childNodeList or childList, so the two can disagree unless callers keep them in step.
     */
    int childCount;
    int subjectIndex;
    String govAffairsIntroduction;
    String govAffairsSummary;
    String praiseTimes;
    String closePraise;
    String shareUrl;
    String sharePic;
    String title;
    String statDesc;
    String info;
    /**
     * The only private field and the only boolean; it starts false on a new node and is parcelled
     * as a single byte, 1 for true and 0 for false.
     */
    private boolean isSubscribe = false;
    String nodeId;
    String forwordNodeId;
    String tagId;
    String analyticsId;
    String name;
    String pic;
    String logoPic;
    String enname;
    String nickname;
    String color;
    String isOrder;
    String isWonderfulComments;
    /**
     * Child nodes of the same type, so a parcel or an equals call on a node walks the whole
     * subtree below it through this list and the other NodeObject lists.
     */
    ArrayList<NodeObject> childNodeList;
    ArrayList<ListContObject> contList;
    String dataType;
    String myOrderStatus;
    Sponsor sponsor;
    String hasMore;
    String parentId;
    String displayName;
    String nodeType;
    String adUrl;
    String adUrl2;
    String wholeTitleAdUrl;
    String sponsorAdUrl;
    ArrayList<NodeObject> govAffairNumList;
    ArrayList<NodeObject> childList;
    String isSpec;
    /**
     * FORWORDTYPE, forwordType and forwardType are three separate fields with their own accessors;
     * the first two are parcelled and compared in equals, but forwardType is neither.
     */
    String FORWORDTYPE;
    String forwordType;
    String closeAsk;
    ArrayList<UserInfo> userList;
    String adPic;
    String adPicN;
    ArrayList<ListContObject> images;
    String isNew;
    String isMatrix;
    String referer;
    ArrayList<NodeObject> govMatrixList;
    String wordPre;
    String nextUrl;
    /**
     * Public with no accessor, and not written to the parcel or compared in equals, so it is lost
     * when the node is rebuilt from a Parcel.
     */
    public String tabType;
    String description;
    String userType;
    /**
     * Not written to the parcel and not part of equals or hashCode, so a node rebuilt from a
     * Parcel has a null author.
     */
    UserInfo authorInfo;
    String isUpdateNotify;
    String ignoreUpdateNotify;
    String forwardType;
    /**
     * Public, with no accessor, and left out of the parcel, equals and hashCode; a copy made
     * through clone still shares it, but a parcelled copy does not carry it.
     */
    public NodeObject nodeInfo;

    /**
     * Leaves every reference field null, both ints at 0 and isSubscribe false; callers fill the
     * node through the setters afterwards.
     */
    public NodeObject() {
    }

    @Override
    public Object clone(){
        // Starts as null so that the method returns null if the superclass clone throws.
        Object o = null;
        try {
            // With Object.clone the copy is shallow: the new node shares the same list,
            // VideoObject, Sponsor and UserInfo instances as this one, so adding to a child list
            // of the copy also changes the original.
            o= super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure only a stack trace is printed and null is returned, so callers that cast
            // the result must be ready for null.
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes, not instanceof, means a subclass instance is never equal to a
        // plain NodeObject even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        // BaseInfo's own fields are checked first; if they differ, none of the fields below are
        // looked at.
        if (!super.equals(o)) return false;

        NodeObject that = (NodeObject) o;

        // A mismatch in subscription state alone makes two otherwise identical nodes unequal.
        if (isSubscribe != that.isSubscribe) return false;
        // Objects.equals treats two nulls as equal and a null against a non-null as unequal, so a
        // field missing on both sides never breaks equality.
        if (!Objects.equals(govId, that.govId)) return false;
        if (!Objects.equals(coverPic, that.coverPic)) return false;
        if (!Objects.equals(facePic, that.facePic)) return false;
        if (!Objects.equals(powerNum, that.powerNum)) return false;
        // Relies on VideoObject.equals; with its default identity comparison, two separately
        // parsed copies of the same video would not match.
        if (!Objects.equals(videos, that.videos)) return false;
        if (!Objects.equals(govLable, that.govLable)) return false;
        if (!Objects.equals(govAffairsIntroduction, that.govAffairsIntroduction))
            return false;
        if (!Objects.equals(govAffairsSummary, that.govAffairsSummary)) return false;
        if (!Objects.equals(praiseTimes, that.praiseTimes)) return false;
        if (!Objects.equals(closePraise, that.closePraise)) return false;
        if (!Objects.equals(shareUrl, that.shareUrl)) return false;
        if (!Objects.equals(sharePic, that.sharePic)) return false;
        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(statDesc, that.statDesc)) return false;
        if (!Objects.equals(info, that.info)) return false;
        if (!Objects.equals(nodeId, that.nodeId)) return false;
        if (!Objects.equals(forwordNodeId, that.forwordNodeId)) return false;
        if (!Objects.equals(tagId, that.tagId)) return false;
        if (!Objects.equals(analyticsId, that.analyticsId)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(pic, that.pic)) return false;
        if (!Objects.equals(logoPic, that.logoPic)) return false;
        if (!Objects.equals(enname, that.enname)) return false;
        if (!Objects.equals(nickname, that.nickname)) return false;
        if (!Objects.equals(color, that.color)) return false;
        if (!Objects.equals(isOrder, that.isOrder)) return false;
        // ArrayList equality compares sizes and then elements in order, calling NodeObject.equals
        // on each child, so equality of two trees costs a walk over both subtrees and a reordered
        // list is unequal.
        if (!Objects.equals(childNodeList, that.childNodeList)) return false;
        if (!Objects.equals(contList, that.contList)) return false;
        if (!Objects.equals(dataType, that.dataType)) return false;
        if (!Objects.equals(myOrderStatus, that.myOrderStatus)) return false;
        if (!Objects.equals(sponsor, that.sponsor)) return false;
        if (!Objects.equals(hasMore, that.hasMore)) return false;
        if (!Objects.equals(parentId, that.parentId)) return false;
        if (!Objects.equals(displayName, that.displayName)) return false;
        if (!Objects.equals(nodeType, that.nodeType)) return false;
        if (!Objects.equals(adUrl, that.adUrl)) return false;
        if (!Objects.equals(adUrl2, that.adUrl2)) return false;
        if (!Objects.equals(wholeTitleAdUrl, that.wholeTitleAdUrl)) return false;
        if (!Objects.equals(sponsorAdUrl, that.sponsorAdUrl)) return false;
        if (!Objects.equals(govAffairNumList, that.govAffairNumList)) return false;
        if (!Objects.equals(childList, that.childList)) return false;
        if (!Objects.equals(isSpec, that.isSpec)) return false;
        if (!Objects.equals(FORWORDTYPE, that.FORWORDTYPE)) return false;
        if (!Objects.equals(forwordType, that.forwordType)) return false;
        if (!Objects.equals(closeAsk, that.closeAsk)) return false;
        if (!Objects.equals(userList, that.userList)) return false;
        if (!Objects.equals(adPic, that.adPic)) return false;
        if (!Objects.equals(adPicN, that.adPicN)) return false;
        if (!Objects.equals(images, that.images)) return false;
        if (!Objects.equals(isNew, that.isNew)) return false;
        // childCount, subjectIndex, isMatrix and the fields after it in the parcel are not
        // compared, so two nodes differing only in, say, childCount 3 versus 5 are equal.
        return Objects.equals(isWonderfulComments, that.isWonderfulComments);
    }

    @Override
    public int hashCode() {
        // Seeds with BaseInfo's hash and then folds in the same fields equals compares, in a fixed
        // order, so nodes that are equal produce the same hash.
        int result = super.hashCode();
        // Each step multiplies the running value by 31 and adds the field's hash, with null adding
        // 0; for example, a running value of 5 and a null govId give 5 × 31 + 0 = 155.
        result = 31 * result + (govId != null ? govId.hashCode() : 0);
        result = 31 * result + (coverPic != null ? coverPic.hashCode() : 0);
        result = 31 * result + (facePic != null ? facePic.hashCode() : 0);
        result = 31 * result + (powerNum != null ? powerNum.hashCode() : 0);
        result = 31 * result + (videos != null ? videos.hashCode() : 0);
        result = 31 * result + (govLable != null ? govLable.hashCode() : 0);
        result = 31 * result + (govAffairsIntroduction != null ? govAffairsIntroduction.hashCode() : 0);
        result = 31 * result + (govAffairsSummary != null ? govAffairsSummary.hashCode() : 0);
        result = 31 * result + (praiseTimes != null ? praiseTimes.hashCode() : 0);
        result = 31 * result + (closePraise != null ? closePraise.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (sharePic != null ? sharePic.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (statDesc != null ? statDesc.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        // true adds 1 and false adds 0, so flipping setSubscribe on a node already stored in a
        // HashSet or HashMap key moves it to a different hash.
        result = 31 * result + (isSubscribe ? 1 : 0);
        result = 31 * result + (nodeId != null ? nodeId.hashCode() : 0);
        result = 31 * result + (forwordNodeId != null ? forwordNodeId.hashCode() : 0);
        result = 31 * result + (tagId != null ? tagId.hashCode() : 0);
        result = 31 * result + (analyticsId != null ? analyticsId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (logoPic != null ? logoPic.hashCode() : 0);
        result = 31 * result + (enname != null ? enname.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (isOrder != null ? isOrder.hashCode() : 0);
        // ArrayList.hashCode hashes each element in turn, so a node's hash depends on every
        // descendant, and reordering children changes it.
        result = 31 * result + (childNodeList != null ? childNodeList.hashCode() : 0);
        result = 31 * result + (contList != null ? contList.hashCode() : 0);
        result = 31 * result + (dataType != null ? dataType.hashCode() : 0);
        result = 31 * result + (myOrderStatus != null ? myOrderStatus.hashCode() : 0);
        result = 31 * result + (sponsor != null ? sponsor.hashCode() : 0);
        result = 31 * result + (hasMore != null ? hasMore.hashCode() : 0);
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (nodeType != null ? nodeType.hashCode() : 0);
        result = 31 * result + (adUrl != null ? adUrl.hashCode() : 0);
        result = 31 * result + (adUrl2 != null ? adUrl2.hashCode() : 0);
        result = 31 * result + (wholeTitleAdUrl != null ? wholeTitleAdUrl.hashCode() : 0);
        result = 31 * result + (sponsorAdUrl != null ? sponsorAdUrl.hashCode() : 0);
        result = 31 * result + (govAffairNumList != null ? govAffairNumList.hashCode() : 0);
        result = 31 * result + (childList != null ? childList.hashCode() : 0);
        result = 31 * result + (isSpec != null ? isSpec.hashCode() : 0);
        result = 31 * result + (FORWORDTYPE != null ? FORWORDTYPE.hashCode() : 0);
        result = 31 * result + (forwordType != null ? forwordType.hashCode() : 0);
        result = 31 * result + (closeAsk != null ? closeAsk.hashCode() : 0);
        result = 31 * result + (userList != null ? userList.hashCode() : 0);
        result = 31 * result + (adPic != null ? adPic.hashCode() : 0);
        result = 31 * result + (adPicN != null ? adPicN.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (isNew != null ? isNew.hashCode() : 0);
        // Because the fields fold in order, swapping the values of two fields generally gives a
        // different result, which keeps the order of these lines significant.
        result = 31 * result + (isWonderfulComments != null ? isWonderfulComments.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseInfo part must go first because the Parcel constructor calls super(in) before
        // reading any field of this class.
        super.writeToParcel(dest, flags);
        // Reads in the constructor are positional, so each write here must match the read at the
        // same position; inserting, removing or reordering one line here without the same change
        // there shifts every later value into the wrong field.
        dest.writeString(this.govId);
        dest.writeString(this.coverPic);
        dest.writeString(this.facePic);
        dest.writeString(this.powerNum);
        // writeParcelable records the object's class along with its content, which is why the
        // matching read supplies a class loader.
        dest.writeParcelable(this.videos, flags);
        dest.writeString(this.govLable);
        // The two ints are written raw; they have no null state and come back as the same numbers.
        dest.writeInt(this.childCount);
        dest.writeInt(this.subjectIndex);
        dest.writeString(this.govAffairsIntroduction);
        dest.writeString(this.govAffairsSummary);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.closePraise);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sharePic);
        dest.writeString(this.title);
        dest.writeString(this.statDesc);
        dest.writeString(this.info);
        // Parcel has no boolean write used here, so the flag travels as a byte and is turned back
        // into a boolean by testing the byte against zero.
        dest.writeByte(isSubscribe ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.forwordNodeId);
        dest.writeString(this.tagId);
        dest.writeString(this.analyticsId);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.logoPic);
        dest.writeString(this.enname);
        dest.writeString(this.nickname);
        dest.writeString(this.color);
        dest.writeString(this.isOrder);
        // writeTypedList writes -1 for a null list and otherwise its size followed by each
        // element, so a null list comes back as null and an empty list as empty.
        dest.writeTypedList(this.childNodeList);
        dest.writeTypedList(this.contList);
        dest.writeString(this.dataType);
        dest.writeString(this.myOrderStatus);
        dest.writeParcelable(this.sponsor, flags);
        dest.writeString(this.hasMore);
        dest.writeString(this.parentId);
        dest.writeString(this.displayName);
        dest.writeString(this.nodeType);
        dest.writeString(this.adUrl);
        dest.writeString(this.adUrl2);
        dest.writeString(this.wholeTitleAdUrl);
        dest.writeString(this.sponsorAdUrl);
        // Each nested NodeObject list recurses into writeToParcel on every child, so the parcel
        // size grows with the whole subtree.
        dest.writeTypedList(this.govAffairNumList);
        dest.writeTypedList(this.childList);
        dest.writeString(this.isSpec);
        dest.writeString(this.FORWORDTYPE);
        dest.writeString(this.forwordType);
        dest.writeString(this.closeAsk);
        dest.writeTypedList(this.userList);
        dest.writeString(this.adPic);
        dest.writeString(this.adPicN);
        dest.writeTypedList(this.images);
        dest.writeString(this.isNew);
        // From here on the fields are part of the parcel but not of equals, except
        // isWonderfulComments, which equals and hashCode also use.
        dest.writeString(this.isMatrix);
        // The trailing fields are still positional; any new field must be appended both here and
        // at the end of the Parcel constructor.
        dest.writeString(this.isWonderfulComments);
        dest.writeTypedList(this.govMatrixList);
        dest.writeString(this.wordPre);
        dest.writeString(this.nextUrl);
        dest.writeString(this.userType);
        dest.writeString(this.isUpdateNotify);
        // Fields absent from this method (tabType, description, authorInfo, forwardType, referer
        // and nodeInfo) are not restored on the receiving side.
        dest.writeString(this.ignoreUpdateNotify);
    }

    /**
     * Protected so that only CREATOR and subclasses build nodes from a Parcel; a subclass must
     * call this first so the stream position is right for its own reads.
     */
    protected NodeObject(Parcel in) {
        // Consumes the BaseInfo part that writeToParcel wrote first, leaving the stream at govId.
        super(in);
        this.govId = in.readString();
        this.coverPic = in.readString();
        this.facePic = in.readString();
        this.powerNum = in.readString();
        // The class loader lets the Parcel find the VideoObject type recorded by writeParcelable;
        // the read returns null when null was written.
        this.videos = in.readParcelable(VideoObject.class.getClassLoader());
        this.govLable = in.readString();
        this.childCount = in.readInt();
        this.subjectIndex = in.readInt();
        this.govAffairsIntroduction = in.readString();
        this.govAffairsSummary = in.readString();
        this.praiseTimes = in.readString();
        this.closePraise = in.readString();
        this.shareUrl = in.readString();
        this.sharePic = in.readString();
        this.title = in.readString();
        this.statDesc = in.readString();
        this.info = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        this.isSubscribe = in.readByte() != 0;
        this.nodeId = in.readString();
        this.forwordNodeId = in.readString();
        this.tagId = in.readString();
        this.analyticsId = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.logoPic = in.readString();
        this.enname = in.readString();
        this.nickname = in.readString();
        this.color = in.readString();
        this.isOrder = in.readString();
        // createTypedArrayList uses NodeObject.CREATOR for each element, which calls this
        // constructor again, so the whole child tree is rebuilt as new objects; a size of -1
        // yields null.
        this.childNodeList = in.createTypedArrayList(NodeObject.CREATOR);
        this.contList = in.createTypedArrayList(ListContObject.CREATOR);
        this.dataType = in.readString();
        this.myOrderStatus = in.readString();
        // Mirrors the writeParcelable of sponsor, with Sponsor's class loader resolving the
        // recorded type.
        this.sponsor = in.readParcelable(Sponsor.class.getClassLoader());
        this.hasMore = in.readString();
        this.parentId = in.readString();
        this.displayName = in.readString();
        this.nodeType = in.readString();
        this.adUrl = in.readString();
        this.adUrl2 = in.readString();
        this.wholeTitleAdUrl = in.readString();
        this.sponsorAdUrl = in.readString();
        this.govAffairNumList = in.createTypedArrayList(NodeObject.CREATOR);
        this.childList = in.createTypedArrayList(NodeObject.CREATOR);
        this.isSpec = in.readString();
        this.FORWORDTYPE = in.readString();
        this.forwordType = in.readString();
        this.closeAsk = in.readString();
        // Element type must match what was written; reading UserInfo items with another CREATOR
        // would misread every later field.
        this.userList = in.createTypedArrayList(UserInfo.CREATOR);
        this.adPic = in.readString();
        this.adPicN = in.readString();
        this.images = in.createTypedArrayList(ListContObject.CREATOR);
        this.isNew = in.readString();
        // From here the reads follow the tail of writeToParcel exactly, isMatrix through
        // ignoreUpdateNotify.
        this.isMatrix = in.readString();
        this.isWonderfulComments = in.readString();
        this.govMatrixList = in.createTypedArrayList(NodeObject.CREATOR);
        this.wordPre = in.readString();
        this.nextUrl = in.readString();
        this.userType = in.readString();
        this.isUpdateNotify = in.readString();
        // Fields not read here keep their Java defaults on a rebuilt node, so tabType,
        // description, referer and the others outside the parcel are null.
        this.ignoreUpdateNotify = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 to report that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild Parcelable objects,
     * and the nested list reads in the constructor use it for child nodes.
     */
    public static final Parcelable.Creator<NodeObject> CREATOR = new Parcelable.Creator<NodeObject>() {
        @Override
        public NodeObject createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the BaseInfo part and then every
            // field in write order.
            return new NodeObject(source);
        }

        @Override
        public NodeObject[] newArray(int size) {
            // Used by the framework to allocate typed arrays of nodes; the slots start as null.
            return new NodeObject[size];
        }
    };

    public String getAdPic() {
        return adPic;
    }

    public String getAdPicN() {
        return adPicN;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdUrl2() {
        return adUrl2;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    /**
     * Returns whatever was set through setAuthorInfo on this instance, since the value is not
     * carried through a Parcel.
     */
    public UserInfo getAuthorInfo() {
        return authorInfo;
    }

    public int getChildCount() {
        return childCount;
    }

    /**
     * Returns the list held by this node, not a copy, so changes made through it affect this
     * node's equals, hashCode and later parcels.
     */
    public ArrayList<NodeObject> getChildList() {
        return childList;
    }

    public ArrayList<NodeObject> getChildNodeList() {
        return childNodeList;
    }

    public String getCloseAsk() {
        return closeAsk;
    }

    public String getClosePraise() {
        return closePraise;
    }

    public String getColor() {
        return color;
    }

    public ArrayList<ListContObject> getContList() {
        return contList;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * Description is neither parcelled nor compared, so it is null on a node rebuilt from a
     * Parcel.
     */
    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEnname() {
        return enname;
    }

    /**
     * Reads the upper-case field, which is distinct from forwordType and forwardType.
     */
    public String getFORWORDTYPE() {
        return FORWORDTYPE;
    }

    public String getFacePic() {
        return facePic;
    }

    /**
     * Reads forwardType, the one of the three forward-type fields that is not parcelled.
     */
    public String getForwardType() {
        return forwardType;
    }

    public String getForwordNodeId() {
        return forwordNodeId;
    }

    public String getForwordType() {
        return forwordType;
    }

    public ArrayList<NodeObject> getGovAffairNumList() {
        return govAffairNumList;
    }

    public String getGovAffairsIntroduction() {
        return govAffairsIntroduction;
    }

    public String getGovAffairsSummary() {
        return govAffairsSummary;
    }

    public String getGovId() {
        return govId;
    }

    public String getGovLable() {
        return govLable;
    }

    public ArrayList<NodeObject> getGovMatrixList() {
        return govMatrixList;
    }

    public String getHasMore() {
        return hasMore;
    }

    public String getIgnoreUpdateNotify() {
        return ignoreUpdateNotify;
    }

    public ArrayList<ListContObject> getImages() {
        return images;
    }

    public String getInfo() {
        return info;
    }

    public String getIsMatrix() {
        return isMatrix;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public String getIsSpec() {
        return isSpec;
    }

    public String getIsUpdateNotify() {
        return isUpdateNotify;
    }

    public String getIsWonderfulComments() {
        return isWonderfulComments;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public String getMyOrderStatus() {
        return myOrderStatus;
    }

    public String getName() {
        return name;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPic() {
        return pic;
    }

    public String getPowerNum() {
        return powerNum;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    /**
     * Referer is only held in memory; a parcelled copy returns null here.
     */
    public String getReferer() {
        return referer;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public String getSponsorAdUrl() {
        return sponsorAdUrl;
    }

    public String getStatDesc() {
        return statDesc;
    }

    public int getSubjectIndex() {
        return subjectIndex;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public String getUserType() {
        return userType;
    }

    public VideoObject getVideos() {
        return videos;
    }

    public String getWholeTitleAdUrl() {
        return wholeTitleAdUrl;
    }

    public String getWordPre() {
        return wordPre;
    }

    /**
     * Reads the private flag; this getter and setSubscribe are the only way to reach it from
     * outside.
     */
    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    public void setAdPicN(String adPicN) {
        this.adPicN = adPicN;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAdUrl2(String adUrl2) {
        this.adUrl2 = adUrl2;
    }

    public void setAnalyticsId(String analyticsId) {
        this.analyticsId = analyticsId;
    }

    public void setAuthorInfo(UserInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    /**
     * Stores the caller's list directly, so later changes the caller makes to that list show up in
     * this node.
     */
    public void setChildList(ArrayList<NodeObject> childList) {
        this.childList = childList;
    }

    public void setChildNodeList(ArrayList<NodeObject> childNodeList) {
        this.childNodeList = childNodeList;
    }

    public void setCloseAsk(String closeAsk) {
        this.closeAsk = closeAsk;
    }

    public void setClosePraise(String closePraise) {
        this.closePraise = closePraise;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContList(ArrayList<ListContObject> contList) {
        this.contList = contList;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public void setFORWORDTYPE(String FORWORDTYPE) {
        this.FORWORDTYPE = FORWORDTYPE;
    }

    public void setFacePic(String facePic) {
        this.facePic = facePic;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public void setForwordNodeId(String forwordNodeId) {
        this.forwordNodeId = forwordNodeId;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public void setGovAffairNumList(ArrayList<NodeObject> govAffairNumList) {
        this.govAffairNumList = govAffairNumList;
    }

    public void setGovAffairsIntroduction(String govAffairsIntroduction) {
        this.govAffairsIntroduction = govAffairsIntroduction;
    }

    public void setGovAffairsSummary(String govAffairsSummary) {
        this.govAffairsSummary = govAffairsSummary;
    }

    public void setGovId(String govId) {
        this.govId = govId;
    }

    public void setGovLable(String govLable) {
        this.govLable = govLable;
    }

    public void setGovMatrixList(ArrayList<NodeObject> govMatrixList) {
        this.govMatrixList = govMatrixList;
    }

    public void setHasMore(String hasMore) {
        this.hasMore = hasMore;
    }

    public void setIgnoreUpdateNotify(String ignoreUpdateNotify) {
        this.ignoreUpdateNotify = ignoreUpdateNotify;
    }

    public void setImages(ArrayList<ListContObject> images) {
        this.images = images;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsMatrix(String isMatrix) {
        this.isMatrix = isMatrix;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public void setIsSpec(String isSpec) {
        this.isSpec = isSpec;
    }

    public void setIsUpdateNotify(String isUpdateNotify) {
        this.isUpdateNotify = isUpdateNotify;
    }

    public void setIsWonderfulComments(String isWonderfulComments) {
        this.isWonderfulComments = isWonderfulComments;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public void setMyOrderStatus(String myOrderStatus) {
        this.myOrderStatus = myOrderStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPowerNum(String powerNum) {
        this.powerNum = powerNum;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

    public void setSponsorAdUrl(String sponsorAdUrl) {
        this.sponsorAdUrl = sponsorAdUrl;
    }

    public void setStatDesc(String statDesc) {
        this.statDesc = statDesc;
    }

    public void setSubjectIndex(int subjectIndex) {
        this.subjectIndex = subjectIndex;
    }

    /**
     * Changes a field used by equals and hashCode, so a node should not be re-flagged while it is
     * a key in a hash-based collection.
     */
    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideos(VideoObject videos) {
        this.videos = videos;
    }

    public void setWholeTitleAdUrl(String wholeTitleAdUrl) {
        this.wholeTitleAdUrl = wholeTitleAdUrl;
    }

    /**
     * Like every setter here, stores the argument as given, with null allowed and no validation.
     */
    public void setWordPre(String wordPre) {
        this.wordPre = wordPre;
    }
}
