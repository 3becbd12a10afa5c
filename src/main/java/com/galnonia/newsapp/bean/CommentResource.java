/*
 * Wraps a single CommentInfo as a Parcelable BaseInfo. writeToParcel writes BaseInfo's part and
 * then the CommentInfo, and the Parcel constructor reads them back in that same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentResource extends BaseInfo {

    CommentInfo data;

    public static final Parcelable.Creator<CommentResource> CREATOR = new Parcelable.Creator<CommentResource>() {
        @Override
        public CommentResource createFromParcel(Parcel source) {
            return new CommentResource(source);
        }

        @Override
        public CommentResource[] newArray(int size) {
            return new CommentResource[size];
        }
    };

    public CommentResource() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected CommentResource(Parcel in) {
        super(in);
        // CommentInfo's class loader resolves the class name written by writeParcelable; a null
        // data field stays null.
        this.data = in.readParcelable(CommentInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field is named data, but these accessors expose it under the CommentInfo name.
     */
    public CommentInfo getCommentInfo() {
        return data;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.data = commentInfo;
    }
}
