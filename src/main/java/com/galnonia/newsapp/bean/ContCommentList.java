/*
 * Holds one page of comment results on top of the BaseInfo data: paging values, the content
 * object, the comment list and an answer list, carried as a Parcelable. equals, hashCode,
 * writeToParcel and the Parcel constructor each delegate to BaseInfo first and then handle the
 * fields here. The parcel therefore holds the base fields followed by this class's fields in a
 * fixed order, and the constructor must read them in that same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContCommentList extends BaseInfo {
    private String nextUrl;//分页 URL
    private String recordTotal;//记录总数
    private String pageidx;//当前页码
    private String pagesize;//每页条数
    private ListContObject objInfo;//内容参数信息
    private ArrayList<CommentObject> commentList;//评论列表
    private AnswerList answerList;//问答列表

    public ContCommentList() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets an instance of a subclass compare equal when the fields match, unlike
        // the getClass() check in ContDetailPage.
        if (!(o instanceof ContCommentList)) return false;
        // The BaseInfo fields must match before any field here is compared.
        if (!super.equals(o)) return false;

        ContCommentList that = (ContCommentList) o;

        // Each check treats two nulls as equal and reads through the getters, so a subclass that
        // overrides a getter changes what is compared.
        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null)
            return false;
        if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal()) : that.getRecordTotal() != null)
            return false;
        if (getPageidx() != null ? !getPageidx().equals(that.getPageidx()) : that.getPageidx() != null)
            return false;
        if (getPagesize() != null ? !getPagesize().equals(that.getPagesize()) : that.getPagesize() != null)
            return false;
        if (getObjInfo() != null ? !getObjInfo().equals(that.getObjInfo()) : that.getObjInfo() != null)
            return false;
        if (getCommentList() != null ? !getCommentList().equals(that.getCommentList()) : that.getCommentList() != null)
            return false;
        return getAnswerList() != null ? getAnswerList().equals(that.getAnswerList()) : that.getAnswerList() == null;
    }

    @Override
    public int hashCode() {
        // Starts from the BaseInfo hash so the base fields count too, then folds in each field
        // here with 31, using 0 for null.
        int result = super.hashCode();
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
        result = 31 * result + (getPageidx() != null ? getPageidx().hashCode() : 0);
        result = 31 * result + (getPagesize() != null ? getPagesize().hashCode() : 0);
        result = 31 * result + (getObjInfo() != null ? getObjInfo().hashCode() : 0);
        result = 31 * result + (getCommentList() != null ? getCommentList().hashCode() : 0);
        result = 31 * result + (getAnswerList() != null ? getAnswerList().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextUrl);
        dest.writeString(this.recordTotal);
        dest.writeString(this.pageidx);
        dest.writeString(this.pagesize);
        // writeParcelable records the object's class name, so readParcelable can rebuild it with
        // the class loader given in the constructor; null is written and read back as null.
        dest.writeParcelable(this.objInfo, flags);
        // Written as a typed list without class names; the constructor rebuilds it with
        // CommentObject.CREATOR.
        dest.writeTypedList(this.commentList);
        dest.writeParcelable(this.answerList, flags);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, after the BaseInfo part.
     */
    protected ContCommentList(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        this.recordTotal = in.readString();
        this.pageidx = in.readString();
        this.pagesize = in.readString();
        // The class loader of ListContObject is passed so that the class named in the parcel can
        // be found when it is loaded.
        this.objInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.commentList = in.createTypedArrayList(CommentObject.CREATOR);
        this.answerList = in.readParcelable(AnswerList.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContCommentList> CREATOR = new Parcelable.Creator<ContCommentList>() {
        @Override
        public ContCommentList createFromParcel(Parcel source) {
            return new ContCommentList(source);
        }

        @Override
        public ContCommentList[] newArray(int size) {
            return new ContCommentList[size];
        }
    };

    public AnswerList getAnswerList() {
        return answerList;
    }

    public ArrayList<CommentObject> getCommentList() {
        return commentList;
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

    public String getPagesize() {
        return pagesize;
    }

    public String getRecordTotal() {
        return recordTotal;
    }

    public void setAnswerList(AnswerList answerList) {
        this.answerList = answerList;
    }

    public void setCommentList(ArrayList<CommentObject> commentList) {
        this.commentList = commentList;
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

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }
}
