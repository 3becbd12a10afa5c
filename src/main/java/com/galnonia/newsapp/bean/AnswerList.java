/*
 * Carries one page of answers to a question: the question, its answer entries, the related content
 * object, paging data and watermark fields, on top of the BaseInfo result fields. Equality and
 * hashing combine the base comparison with every field of this class, and the Parcel form appends
 * these fields after the base ones in a fixed order that the Parcel constructor repeats.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 答案列表实体.
 */
public class AnswerList extends BaseInfo {

    private String cltWaterMarkFlag;
    private String nextUrl;
    private String recordTotal;

    private ListContObject objInfo;
    private String waterMarkPicUrl;
    private CommentObject question;
    /**
     * Null when no answers were set or when null was parceled, since createTypedArrayList returns
     * null for a list written as null.
     */
    private List<CommentObject> answerList;

    public AnswerList() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclasses compare equal; super.equals then checks systemTime and
        // fromCache before this class's own fields.
        if (!(o instanceof AnswerList)) return false;
        if (!super.equals(o)) return false;

        AnswerList that = (AnswerList) o;

        // Each check treats two nulls as equal and a null against a non-null as different,
        // returning false at the first mismatch.
        if (getNextUrl() != null ? !getNextUrl().equals(that.getNextUrl()) : that.getNextUrl() != null) return false;
        if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal())
            : that.getRecordTotal() != null) {
            return false;
        }
        if (getObjInfo() != null ? !getObjInfo().equals(that.getObjInfo()) : that.getObjInfo() != null) return false;
        if (getWaterMarkPicUrl() != null ? !getWaterMarkPicUrl().equals(that.getWaterMarkPicUrl())
            : that.getWaterMarkPicUrl() != null) {
            return false;
        }
        if (getCltWaterMarkFlag() != null ? !getCltWaterMarkFlag().equals(that.getCltWaterMarkFlag())
            : that.getCltWaterMarkFlag() != null) {
            return false;
        }
        if (getQuestion() != null ? !getQuestion().equals(that.getQuestion()) : that.getQuestion() != null) {
            return false;
        }
        // answerList equality follows List.equals, so both lists need the same entries in the same
        // order.
        return getAnswerList() != null ? getAnswerList().equals(that.getAnswerList()) : that.getAnswerList() == null;

    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in the seven fields in the same order as equals; a
        // null field adds 0, so with all seven null the result is the base hash times 31 to the
        // seventh power, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (getNextUrl() != null ? getNextUrl().hashCode() : 0);
        result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
        result = 31 * result + (getObjInfo() != null ? getObjInfo().hashCode() : 0);
        result = 31 * result + (getWaterMarkPicUrl() != null ? getWaterMarkPicUrl().hashCode() : 0);
        result = 31 * result + (getCltWaterMarkFlag() != null ? getCltWaterMarkFlag().hashCode() : 0);
        result = 31 * result + (getQuestion() != null ? getQuestion().hashCode() : 0);
        result = 31 * result + (getAnswerList() != null ? getAnswerList().hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator<AnswerList> CREATOR = new Parcelable.Creator<AnswerList>() {
        @Override
        public AnswerList createFromParcel(Parcel source) {
            return new AnswerList(source);
        }

        @Override
        public AnswerList[] newArray(int size) {
            return new AnswerList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first; the order after that must match the Parcel constructor
        // read for read, since the Parcel holds no field names.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextUrl);
        dest.writeString(this.recordTotal);
        // writeParcelable records the class name with the value, so objInfo and question may be
        // null or any Parcelable subtype.
        dest.writeParcelable(this.objInfo, flags);
        dest.writeString(this.waterMarkPicUrl);
        dest.writeString(this.cltWaterMarkFlag);
        dest.writeParcelable(this.question, flags);
        // writeTypedList writes no class names, so the reader must supply CommentObject.CREATOR
        // for each entry.
        dest.writeTypedList(this.answerList);
    }

    protected AnswerList(Parcel in) {
        super(in);
        this.nextUrl = in.readString();
        this.recordTotal = in.readString();
        // The class loaders let readParcelable resolve the CREATOR named in the Parcel.
        this.objInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.waterMarkPicUrl = in.readString();
        this.cltWaterMarkFlag = in.readString();
        this.question = in.readParcelable(CommentObject.class.getClassLoader());
        this.answerList = in.createTypedArrayList(CommentObject.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<CommentObject> getAnswerList() {
        return answerList;
    }

    public String getCltWaterMarkFlag() {
        return cltWaterMarkFlag;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public ListContObject getObjInfo() {
        return objInfo;
    }

    public CommentObject getQuestion() {
        return question;
    }

    public String getRecordTotal() {
        return recordTotal;
    }

    public String getWaterMarkPicUrl() {
        return waterMarkPicUrl;
    }

    public void setAnswerList(List<CommentObject> answerList) {
        this.answerList = answerList;
    }

    public void setCltWaterMarkFlag(String cltWaterMarkFlag) {
        this.cltWaterMarkFlag = cltWaterMarkFlag;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setObjInfo(ListContObject objInfo) {
        this.objInfo = objInfo;
    }

    public void setQuestion(CommentObject question) {
        this.question = question;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }

    public void setWaterMarkPicUrl(String waterMarkPicUrl) {
        this.waterMarkPicUrl = waterMarkPicUrl;
    }
}
