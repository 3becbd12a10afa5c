/*
 * Carries three counts for a topic (topics, asks and answers) as strings and moves them between
 * components as a Parcel. The only constructor takes a Parcel, so code outside this package and
 * its subclasses gets new instances from CREATOR rather than from a no-argument constructor.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicStatDetail implements Parcelable {

    /**
     * Uses instanceof, so a subclass instance can be equal; fields are compared through their
     * getters, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopicStatDetail)) return false;

        TopicStatDetail that = (TopicStatDetail) o;

        if (getTopicNum() != null ? !getTopicNum().equals(that.getTopicNum()) : that.getTopicNum() != null)
            return false;
        if (getAskNums() != null ? !getAskNums().equals(that.getAskNums()) : that.getAskNums() != null)
            return false;
        return getAnswerNums() != null ? getAnswerNums().equals(that.getAnswerNums()) : that.getAnswerNums() == null;
    }

    /**
     * Folds the same three fields as equals into the multiply-by-31 chain, with 0 for null.
     */
    @Override
    public int hashCode() {
        int result = getTopicNum() != null ? getTopicNum().hashCode() : 0;
        result = 31 * result + (getAskNums() != null ? getAskNums().hashCode() : 0);
        result = 31 * result + (getAnswerNums() != null ? getAnswerNums().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes topicNum, askNums and answerNums in the order the Parcel constructor reads them;
     * since all three are strings, any mismatch in order would swap counts without an error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicNum);
        dest.writeString(this.askNums);
        dest.writeString(this.answerNums);
    }

    String topicNum;

    String askNums;

    String answerNums;

    public String getAnswerNums() {
        return answerNums;
    }

    public String getAskNums() {
        return askNums;
    }

    public String getTopicNum() {
        return topicNum;
    }

    public void setAnswerNums(String answerNums) {
        this.answerNums = answerNums;
    }

    public void setAskNums(String askNums) {
        this.askNums = askNums;
    }

    public void setTopicNum(String topicNum) {
        this.topicNum = topicNum;
    }

    protected TopicStatDetail(Parcel in) {
        this.topicNum = in.readString();
        this.askNums = in.readString();
        this.answerNums = in.readString();
    }

    public static final Creator<TopicStatDetail> CREATOR = new Creator<TopicStatDetail>() {
        @Override
        public TopicStatDetail createFromParcel(Parcel in) {
            return new TopicStatDetail(in);
        }

        @Override
        public TopicStatDetail[] newArray(int size) {
            return new TopicStatDetail[size];
        }
    };
}
