/*
 * Carries a nextUrl string and a list of DictLis entries, with equality and hashing over just
 * those two values. It moves them through a Parcel as a string followed by a typed list.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PersonInfo extends BaseInfo implements Parcelable {

    private String nextUrl;
    private List<DictLis> dictList;

    /**
     * Compares only nextUrl and dictList. List.equals checks entries pairwise in order, so the
     * same entries in a different order are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonInfo)) {
            return false;
        }

        PersonInfo personInfo = (PersonInfo) obj;

        if (getNextUrl() != null ? !getNextUrl().equals(personInfo.getNextUrl()) : personInfo.getNextUrl() != null) {
            return false;
        }
        return getDictList() != null ? getDictList().equals(personInfo.getDictList()) : personInfo.getDictList() == null;

    }

    /**
     * With both fields null the result is 0; otherwise the nextUrl hash is multiplied by 31 before
     * the list hash is added.
     */
    @Override
    public int hashCode() {
        int result = getNextUrl() != null ? getNextUrl().hashCode() : 0;
        result = 31 * result + (getDictList() != null ? getDictList().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the list length before the entries. A null list is written as a
     * marker, which createTypedArrayList turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nextUrl);
        dest.writeTypedList(this.dictList);
    }

    public PersonInfo() {
    }

    protected PersonInfo(Parcel in) {
        this.nextUrl = in.readString();
        // DictLis.CREATOR rebuilds each entry, so every written entry must be a DictLis for the
        // read to line up.
        this.dictList = in.createTypedArrayList(DictLis.CREATOR);
    }

    public static final Parcelable.Creator<PersonInfo> CREATOR = new Parcelable.Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel source) {
            return new PersonInfo(source);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            return new PersonInfo[size];
        }
    };

    public List<DictLis> getDictList() {
        return dictList;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setDictList(List<DictLis> dictList) {
        this.dictList = dictList;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }
}
