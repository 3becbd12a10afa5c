/*
 * Wraps one CommentListData page as a Parcelable BaseInfo and also holds page references that
 * callers set. Only BaseInfo's part and data go through the parcel. contDetailPage, liveDetailPage
 * and newsDetailBody live in memory only and are null after unparcelling.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnonia.newsapp.body.NewsDetailBody;

public class CommentList extends BaseInfo implements Parcelable {

    /**
     * Public, and also reachable through getData and setData; it is the only field of this class
     * that writeToParcel carries.
     */
    public CommentListData data;

    ContDetailPage contDetailPage;
    LiveDetailPage liveDetailPage;

    private NewsDetailBody newsDetailBody;

    public static final Parcelable.Creator<CommentList> CREATOR = new Parcelable.Creator<CommentList>() {
        @Override
        public CommentList createFromParcel(Parcel in) {
            return new CommentList(in);
        }

        @Override
        public CommentList[] newArray(int size) {
            return new CommentList[size];
        }
    };

    public CommentList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected CommentList(Parcel in) {
        super(in);
        // Read with CommentListData's class loader to resolve the class name writeParcelable
        // stored; a null data field stays null.
        this.data = in.readParcelable(CommentListData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ContDetailPage getContDetailPage() {
        return contDetailPage;
    }

    public CommentListData getData() {
        return data;
    }

    public LiveDetailPage getLiveDetailPage() {
        return liveDetailPage;
    }

    public NewsDetailBody getNewsDetailBody() {
        return newsDetailBody;
    }

    public void setContDetailPage(ContDetailPage contDetailPage) {
        this.contDetailPage = contDetailPage;
    }

    public void setData(CommentListData data) {
        this.data = data;
    }

    public void setLiveDetailPage(LiveDetailPage liveDetailPage) {
        this.liveDetailPage = liveDetailPage;
    }

    public void setNewsDetailBody(NewsDetailBody newsDetailBody) {
        this.newsDetailBody = newsDetailBody;
    }
}
