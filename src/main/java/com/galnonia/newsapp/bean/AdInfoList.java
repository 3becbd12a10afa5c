/*
 * Wraps ad entries parsed from XML, where inline link elements under a links root fill adList, and
 * passes that list through a Parcel as typed entries.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false lets the parser skip XML content this class does not map.
 */
@Root(name = "links", strict = false)
public class AdInfoList implements Parcelable {

    @ElementList(inline = true, entry = "link")
    private List<AdInfo> adList;

    public AdInfoList() {
        super();
    }

    public static final Creator<AdInfoList> CREATOR = new Creator<AdInfoList>() {
        @Override
        public AdInfoList createFromParcel(Parcel source) {
            return new AdInfoList(source);
        }

        @Override
        public AdInfoList[] newArray(int size) {
            return new AdInfoList[size];
        }
    };

    protected AdInfoList(Parcel in) {
        // The list comes back as an ArrayList built by AdInfo.CREATOR, or null if null was
        // written.
        adList = in.createTypedArrayList(AdInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AdInfo> getAdList() {
        return adList;
    }

    public void setAdList(List<AdInfo> adList) {
        this.adList = adList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(adList);
    }
}
