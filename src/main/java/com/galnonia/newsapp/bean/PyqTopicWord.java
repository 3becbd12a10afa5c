/*
 * Holds a topic word with its id and type, comparable by those three strings and copyable through
 * clone. It parcels only its own three fields and writes no BaseInfo part, so the Parcel
 * constructor reads exactly those three strings back.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PyqTopicWord extends BaseInfo implements Parcelable, Cloneable {

    String wordId;
    String word;
    String type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PyqTopicWord)) return false;
        PyqTopicWord that = (PyqTopicWord) o;
        // Only wordId, word and type decide equality; inherited BaseInfo state is not compared,
        // and nulls match nulls through Objects.equals.
        return Objects.equals(wordId, that.wordId) &&
                Objects.equals(word, that.word) &&
                Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, in the same order, with null counting as 0.
        int result = getWordId() != null ? getWordId().hashCode() : 0;
        result = 31 * result + (getWord() != null ? getWord().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wordId);
        dest.writeString(this.word);
        dest.writeString(this.type);
    }

    protected PyqTopicWord(Parcel in) {
        this.wordId = in.readString();
        this.word = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<PyqTopicWord> CREATOR = new Parcelable.Creator<PyqTopicWord>() {
        @Override
        public PyqTopicWord createFromParcel(Parcel source) {
            return new PyqTopicWord(source);
        }

        @Override
        public PyqTopicWord[] newArray(int size) {
            return new PyqTopicWord[size];
        }
    };

    public PyqTopicWord() {
    }

    @Override
    public PyqTopicWord clone() {
        // Object.clone makes a shallow field copy; its three own fields are immutable strings, so
        // setting them on the copy leaves the original unchanged.
        PyqTopicWord topicWord = null;
        try {
            topicWord = (PyqTopicWord) super.clone();
        } catch (CloneNotSupportedException e) {
            // On CloneNotSupportedException the trace is printed and null is returned, so callers
            // get null in that case.
            e.printStackTrace();
        }
        return topicWord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public String getWordId() {
        return wordId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
