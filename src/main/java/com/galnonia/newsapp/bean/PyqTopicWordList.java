/*
 * Carries two lists of PyqTopicWord, contList and topicWords, on top of the BaseInfo fields and
 * passes both through a Parcel after the base part. Each element is parceled with PyqTopicWord's
 * own methods. contList can only be read after construction, while topicWords also has a setter.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;

import java.util.ArrayList;

public class PyqTopicWordList extends BaseInfo {

    ArrayList<PyqTopicWord> contList ;
    ArrayList<PyqTopicWord> topicWords;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PyqTopicWordList)) return false;
        // Equality and hashing use the inherited state and contList only; two objects that differ
        // just in topicWords compare equal.
        if (!super.equals(o)) return false;

        PyqTopicWordList that = (PyqTopicWordList) o;

        return getContList() != null ? getContList().equals(that.getContList()) : that.getContList() == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getContList() != null ? getContList().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The two lists are written in this order and read back in the same order by the Parcel
        // constructor; a null list comes back as null.
        dest.writeTypedList(this.contList);
        dest.writeTypedList(this.topicWords);
    }

    protected PyqTopicWordList(Parcel in) {
        super(in);
        this.contList = in.createTypedArrayList(PyqTopicWord.CREATOR);
        this.topicWords = in.createTypedArrayList(PyqTopicWord.CREATOR);

    }

    public static final Creator<PyqTopicWordList> CREATOR = new Creator<PyqTopicWordList>() {
        @Override
        public PyqTopicWordList createFromParcel(Parcel source) {
            return new PyqTopicWordList(source);
        }

        @Override
        public PyqTopicWordList[] newArray(int size) {
            return new PyqTopicWordList[size];
        }
    };

    public PyqTopicWordList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public ArrayList<PyqTopicWord> getContList() {
        return contList;
    }

    public ArrayList<PyqTopicWord> getTopicWords() {
        return topicWords;
    }

    public void setTopicWords(ArrayList<PyqTopicWord> topicWords) {
        this.topicWords = topicWords;
    }
}
