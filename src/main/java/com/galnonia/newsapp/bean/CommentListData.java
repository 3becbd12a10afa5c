/*
 * Holds one page of comment data: paging strings, the article objects the comments belong to,
 * regular and hot comment lists with their floor strings, level counts, and featured items with
 * their node info. Parcelling goes through BaseInfo. writeToParcel and the Parcel constructor move
 * BaseInfo's part first, then fourteen fields in one fixed order, rebuilding typed lists through
 * the element types' CREATOR objects. equals and hashCode extend BaseInfo's versions over the same
 * sixteen fields in the same order, so equal instances give equal hashes. contDetailPage,
 * mLiveDetailPage and mInventoryDetailsPage are set by callers and are not carried through the
 * parcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommentListData extends BaseInfo implements Parcelable {


    /**
     * Totals, page index, page size and level counts are all kept as strings; nothing in this
     * class parses them into numbers.
     */
    String recordTotal;
    String nextUrl;
    ContDetailPage contDetailPage;
    /**
     * Uses an m prefix unlike most neighbours, but is reached through getLiveDetailPage and
     * setLiveDetailPage like the rest.
     */
    LiveDetailPage mLiveDetailPage;
    InventoryDetailsPage mInventoryDetailsPage;
    String pageidx;
    String pagesize;
    ListContObject objInfo;
    ListContObject pyqArticle;
    /**
     * Any list may be null. Parcelling and equality both treat null and an empty list as different
     * values.
     */
    ArrayList<CommentObject> commentList;
    ArrayList<String> floorInfo;
    ArrayList<String> hotFloorInfo;
    ArrayList<CommentObject> hotCommentList;
    String showedLevelNum;
    String expandLevelNum;
    ArrayList<ListContObject> wonderfulComments;
    NodeObject wonderfulCommentsNodeInfo;

    public static final Creator<CommentListData> CREATOR = new Creator<CommentListData>() {
        @Override
        public CommentListData createFromParcel(Parcel source) {
            return new CommentListData(source);
        }

        @Override
        public CommentListData[] newArray(int size) {
            return new CommentListData[size];
        }
    };

    public CommentListData() {
    }

    /**
     * Checks identity, then type, then BaseInfo's equality, then each field with a null-safe
     * comparison in which two nulls match and a null against a value does not. Lists compare with
     * ArrayList.equals, so element order matters and the elements' own equals decide each pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommentListData)) return false;
        // Without this step, two pages that differ only in BaseInfo's fields would compare equal.
        if (!super.equals(o)) return false;

        CommentListData that = (CommentListData) o;

        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null) return false;
        if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal()) : that.getRecordTotal() != null)
            return false;
        if (getPageidx() != null ? !getPageidx().equals(that.getPageidx()) : that.getPageidx() != null) return false;
        if (getPagesize() != null ? !getPagesize().equals(that.getPagesize()) : that.getPagesize() != null)
            return false;
        if (getObjInfo() != null ? !getObjInfo().equals(that.getObjInfo()) : that.getObjInfo() != null) return false;
        if (getPyqArticle() != null ? !getPyqArticle().equals(that.getPyqArticle()) : that.getPyqArticle() != null)
            return false;
        if (getCommentList() != null ? !getCommentList().equals(that.getCommentList()) : that.getCommentList() != null)
            return false;
        if (getFloorInfo() != null ? !getFloorInfo().equals(that.getFloorInfo()) : that.getFloorInfo() != null)
            return false;
        if (getHotFloorInfo() != null ? !getHotFloorInfo().equals(that.getHotFloorInfo()) : that.getHotFloorInfo() != null)
            return false;
        if (getHotCommentList() != null ? !getHotCommentList().equals(that.getHotCommentList()) : that.getHotCommentList() != null)
            return false;
        if (getShowedLevelNum() != null ? !getShowedLevelNum().equals(that.getShowedLevelNum()) : that.getShowedLevelNum() != null)
            return false;
        if (getExpandLevelNum() != null ? !getExpandLevelNum().equals(that.getExpandLevelNum()) : that.getExpandLevelNum() != null)
            return false;
        if (getContDetailPage() != null ? !getContDetailPage().equals(that.getContDetailPage()) : that.getContDetailPage() != null)
            return false;
        if (getLiveDetailPage() != null ? !getLiveDetailPage().equals(that.getLiveDetailPage()) : that.getLiveDetailPage() != null)
            return false;
        if (getWonderfulComments() != null ? !getWonderfulComments().equals(that.getWonderfulComments()) : that.getWonderfulComments() != null)
            return false;
        // mInventoryDetailsPage takes no part here or in hashCode, so pages that differ only in it
        // are equal and hash alike.
        return getWonderfulCommentsNodeInfo() != null ? getWonderfulCommentsNodeInfo().equals(that.getWonderfulCommentsNodeInfo()) : that.getWonderfulCommentsNodeInfo() == null;
    }

    /**
     * Starts from BaseInfo's hash and folds in the same fields as equals, in the same order,
     * multiplying by 31 before each addition, with a null field adding 0. With a base of 0 and
     * only wonderfulCommentsNodeInfo set, the result is that object's hash. With only
     * wonderfulComments set, the list's hash is multiplied by 31 once more. Int overflow wraps
     * silently, which a hash tolerates.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
        result = 31 * result + (getPageidx() != null ? getPageidx().hashCode() : 0);
        result = 31 * result + (getPagesize() != null ? getPagesize().hashCode() : 0);
        result = 31 * result + (getObjInfo() != null ? getObjInfo().hashCode() : 0);
        result = 31 * result + (getPyqArticle() != null ? getPyqArticle().hashCode() : 0);
        result = 31 * result + (getCommentList() != null ? getCommentList().hashCode() : 0);
        result = 31 * result + (getFloorInfo() != null ? getFloorInfo().hashCode() : 0);
        result = 31 * result + (getHotFloorInfo() != null ? getHotFloorInfo().hashCode() : 0);
        result = 31 * result + (getHotCommentList() != null ? getHotCommentList().hashCode() : 0);
        result = 31 * result + (getShowedLevelNum() != null ? getShowedLevelNum().hashCode() : 0);
        result = 31 * result + (getExpandLevelNum() != null ? getExpandLevelNum().hashCode() : 0);
        result = 31 * result + (getContDetailPage() != null ? getContDetailPage().hashCode() : 0);
        result = 31 * result + (getLiveDetailPage() != null ? getLiveDetailPage().hashCode() : 0);
        result = 31 * result + (getWonderfulComments() != null ? getWonderfulComments().hashCode() : 0);
        result = 31 * result + (getWonderfulCommentsNodeInfo() != null ? getWonderfulCommentsNodeInfo().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // nextUrl is written before recordTotal, the reverse of declaration order, and the
        // constructor reads nextUrl first to match. Every write below likewise has its read at the
        // same position.
        dest.writeString(this.nextUrl);
        dest.writeString(this.recordTotal);
        dest.writeString(this.pageidx);
        dest.writeString(this.pagesize);
        dest.writeParcelable(this.objInfo, flags);
        dest.writeParcelable(this.pyqArticle, flags);
        // writeTypedList writes a length, or -1 for null, then each element's contents;
        // createTypedArrayList in the constructor turns -1 back into null and an empty list back
        // into an empty list.
        dest.writeTypedList(this.commentList);
        // String lists use the same length-then-items layout, read back with
        // createStringArrayList.
        dest.writeStringList(this.floorInfo);
        dest.writeStringList(this.hotFloorInfo);
        dest.writeTypedList(this.hotCommentList);
        dest.writeString(this.showedLevelNum);
        dest.writeString(this.expandLevelNum);
        dest.writeTypedList(this.wonderfulComments);
        // Last value in the parcel; anything added after it must also be read after the
        // wonderfulCommentsNodeInfo read.
        dest.writeParcelable(this.wonderfulCommentsNodeInfo, flags);
    }

    protected CommentListData(Parcel in) {
        // Must come first so BaseInfo's own data is consumed before this class's fields.
        super(in);
        this.nextUrl = in.readString();
        this.recordTotal = in.readString();
        this.pageidx = in.readString();
        this.pagesize = in.readString();
        this.objInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.pyqArticle = in.readParcelable(ListContObject.class.getClassLoader());
        // CommentObject.CREATOR builds each element, so the element type written by writeTypedList
        // and the CREATOR used here must be the same class.
        this.commentList = in.createTypedArrayList(CommentObject.CREATOR);
        this.floorInfo = in.createStringArrayList();
        this.hotFloorInfo = in.createStringArrayList();
        this.hotCommentList = in.createTypedArrayList(CommentObject.CREATOR);
        this.showedLevelNum = in.readString();
        this.expandLevelNum = in.readString();
        // Featured items are ListContObject elements, so they are rebuilt with that type's CREATOR
        // rather than CommentObject's.
        this.wonderfulComments = in.createTypedArrayList(ListContObject.CREATOR);
        this.wonderfulCommentsNodeInfo = in.readParcelable(NodeObject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    public ArrayList<CommentObject> getCommentList() {
        return commentList;
    }

    public ContDetailPage getContDetailPage() {
        return contDetailPage;
    }

    public String getExpandLevelNum() {
        return expandLevelNum;
    }

    public ArrayList<String> getFloorInfo() {
        return floorInfo;
    }

    public ArrayList<CommentObject> getHotCommentList() {
        return hotCommentList;
    }

    public ArrayList<String> getHotFloorInfo() {
        return hotFloorInfo;
    }

    /**
     * This value is neither parcelled nor compared; it returns whatever a caller last set, or
     * null.
     */
    public InventoryDetailsPage getInventoryDetailsPage() {
        return mInventoryDetailsPage;
    }

    public LiveDetailPage getLiveDetailPage() {
        return mLiveDetailPage;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public ListContObject getObjInfo() {
        return objInfo;
    }

    public String getPageidx() {
        return pageidx;
    }

    public ListContObject getPyqArticle() {
        return pyqArticle;
    }

    public String getPagesize() {
        return pagesize;
    }


    public String getRecordTotal() {
        return recordTotal;
    }

    public String getShowedLevelNum() {
        return showedLevelNum;
    }


    public ArrayList<ListContObject> getWonderfulComments() {
        return wonderfulComments;
    }

    public NodeObject getWonderfulCommentsNodeInfo() {
        return wonderfulCommentsNodeInfo;
    }


    public void setCommentList(ArrayList<CommentObject> commentList) {
        this.commentList = commentList;
    }

    public void setContDetailPage(ContDetailPage contDetailPage) {
        this.contDetailPage = contDetailPage;
    }

    public void setExpandLevelNum(String expandLevelNum) {
        this.expandLevelNum = expandLevelNum;
    }

    public void setFloorInfo(ArrayList<String> floorInfo) {
        this.floorInfo = floorInfo;
    }

    public void setHotCommentList(ArrayList<CommentObject> hotCommentList) {
        this.hotCommentList = hotCommentList;
    }

    public void setHotFloorInfo(ArrayList<String> hotFloorInfo) {
        this.hotFloorInfo = hotFloorInfo;
    }

    public void setInventoryDetailsPage(InventoryDetailsPage mInventoryDetailsPage) {
        this.mInventoryDetailsPage = mInventoryDetailsPage;
    }

    /**
     * Assigns the same m-prefixed field that getLiveDetailPage returns.
     */
    public void setLiveDetailPage(LiveDetailPage liveDetailPage) {
        mLiveDetailPage = liveDetailPage;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setObjInfo(ListContObject objInfo) {
        this.objInfo = objInfo;
    }

    public void setPageidx(String pageidx) {
        this.pageidx = pageidx;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setPyqArticle(ListContObject pyqArticle) {
        this.pyqArticle = pyqArticle;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }

    public void setShowedLevelNum(String showedLevelNum) {
        this.showedLevelNum = showedLevelNum;
    }

    public void setWonderfulComments(ArrayList<ListContObject> wonderfulComments) {
        this.wonderfulComments = wonderfulComments;
    }

    public void setWonderfulCommentsNodeInfo(NodeObject wonderfulCommentsNodeInfo) {
        this.wonderfulCommentsNodeInfo = wonderfulCommentsNodeInfo;
    }
}
