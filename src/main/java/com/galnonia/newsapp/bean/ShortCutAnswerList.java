/*
 * Adds a list of Answers to the fields BaseInfo carries and makes both Parcelable. BaseInfo's part
 * is written first, then the answers list, and the Parcel constructor reached through CREATOR
 * reads them back in that order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <p>Description:抢答实体</p>
 */
public class ShortCutAnswerList extends BaseInfo implements Parcelable {
    ArrayList<Answers> answers;

    public ShortCutAnswerList() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can pass this check. BaseInfo's equals must also
        // agree, and null answers on both sides count as equal.
        if (!(o instanceof ShortCutAnswerList)) return false;
        if (!super.equals(o)) return false;
        ShortCutAnswerList that = (ShortCutAnswerList) o;
        if (getAnswers() != null) {
            return getAnswers().equals(that.getAnswers());
        } else {
            return that.getAnswers() == null;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getAnswers() != null ? getAnswers().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, because the constructor's super(in) consumes them before reading
        // answers.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.answers);
    }

    protected ShortCutAnswerList(Parcel in) {
        super(in);
        // Each element is rebuilt with Answers.CREATOR, and a list written as null comes back
        // null.
        this.answers = in.createTypedArrayList(Answers.CREATOR);
    }

    public static final Creator<ShortCutAnswerList> CREATOR = new Creator<ShortCutAnswerList>() {
        @Override
        public ShortCutAnswerList createFromParcel(Parcel source) {
            return new ShortCutAnswerList(source);
        }

        @Override
        public ShortCutAnswerList[] newArray(int size) {
            return new ShortCutAnswerList[size];
        }
    };

    public ArrayList<Answers> getAnswers() {
        return this.answers;
    }

    public void setAnswers(ArrayList<Answers> answers) {
        this.answers = answers;
    }
}
