/*
 * Adds a post id to the BaseInfo result fields, and extends equality, hashing and parceling to
 * include it.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNoteResult extends BaseInfo implements Parcelable {


    String postId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof PushNoteResult)) return false;
        // Equality needs both the inherited state and postId to match; checking super first skips
        // the postId comparison when the base parts differ.
        if (!super.equals(o)) return false;

        PushNoteResult that = (PushNoteResult) o;

        return getPostId() != null ? getPostId().equals(that.getPostId()) : that.getPostId() == null;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash so it stays consistent with equals, which also consults
        // super.
        int result = super.hashCode();
        result = 31 * result + (getPostId() != null ? getPostId().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // postId follows the base fields, matching the read order in the Parcel constructor.
        dest.writeString(this.postId);
    }

    protected PushNoteResult(Parcel in) {
        super(in);
        this.postId = in.readString();
    }

    public static final Creator<PushNoteResult> CREATOR = new Creator<PushNoteResult>() {
        @Override
        public PushNoteResult createFromParcel(Parcel source) {
            return new PushNoteResult(source);
        }

        @Override
        public PushNoteResult[] newArray(int size) {
            return new PushNoteResult[size];
        }
    };

    public PushNoteResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
