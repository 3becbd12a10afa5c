/*
 * A plain Parcelable record of one search keyword: the word, a remark, an overt display word, a
 * tag type and a ranking. It defines no equals or hashCode, so two SearchKey objects are equal
 * only when they are the same instance. This also governs list equality in SearchHotInfo and
 * SearchKeyData.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One search keyword entry, parceled as five strings.
 */
public class SearchKey implements Parcelable {
    private String word;
    private String remark;
    private String overtWord;
    private String tagType;
    private String ranking;

    /**
     * Each readString pairs with the matching writeString below, and null strings survive the
     * round trip as null.
     */
    protected SearchKey(Parcel in) {
        word = in.readString();
        remark = in.readString();
        overtWord = in.readString();
        tagType = in.readString();
        ranking = in.readString();
    }

    /**
     * Order word, remark, overtWord, tagType, ranking must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(remark);
        dest.writeString(overtWord);
        dest.writeString(tagType);
        dest.writeString(ranking);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by SearchKeyData through createTypedArrayList, and looked up by class name when
     * SearchHotInfo's readList rebuilds elements.
     */
    public static final Creator<SearchKey> CREATOR = new Creator<SearchKey>() {
        @Override
        public SearchKey createFromParcel(Parcel in) {
            return new SearchKey(in);
        }

        @Override
        public SearchKey[] newArray(int size) {
            return new SearchKey[size];
        }
    };

    public SearchKey() {

    }

    public String getOvertWord() {
        return overtWord;
    }

    /**
     * ranking is kept as text and is never parsed here.
     */
    public String getRanking() {
        return ranking;
    }

    public String getRemark() {
        return remark;
    }

    public String getTagType() {
        return tagType;
    }

    public String getWord() {
        return word;
    }

    public void setOvertWord(String overtWord) {
        this.overtWord = overtWord;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
