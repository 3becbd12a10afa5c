/*
 * A Parcelable wrapper around one list of SearchKey entries. The list is written as a typed list
 * and rebuilt through SearchKey.CREATOR.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchKeyData implements Parcelable {

    private List<SearchKey> list;

    protected SearchKeyData(Parcel in) {
        // A list written as null comes back as null. Elements carry no class names, so writer and
        // reader must both use SearchKey.
        list = in.createTypedArrayList(SearchKey.CREATOR);
    }

    public static final Creator<SearchKeyData> CREATOR = new Creator<SearchKeyData>() {
        @Override
        public SearchKeyData createFromParcel(Parcel in) {
            return new SearchKeyData(in);
        }

        @Override
        public SearchKeyData[] newArray(int size) {
            return new SearchKeyData[size];
        }
    };

    public List<SearchKey> getList() {
        return list;
    }

    public void setList(List<SearchKey> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
