/*
 * Wraps one AboutInfo in a BaseInfo response, with equals, hashCode and parceling that cover the
 * base state plus that object.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaperAbout extends BaseInfo {
    private AboutInfo aboutInfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaperAbout)) return false;
        if (!super.equals(o)) return false;

        PaperAbout that = (PaperAbout) o;

        // Delegates to AboutInfo.equals; two null aboutInfo values match.
        return getAboutInfo() != null ? getAboutInfo().equals(that.getAboutInfo()) : that.getAboutInfo() == null;

    }

    @Override
    public int hashCode() {
        // With base hash b and aboutInfo null this yields 31*b.
        int result = super.hashCode();
        result = 31 * result + (getAboutInfo() != null ? getAboutInfo().hashCode() : 0);
        return result;
    }

    public PaperAbout() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the nested object's class name with its data, and the constructor
        // reads it back with AboutInfo's class loader. A null aboutInfo is written and read back
        // as null.
        dest.writeParcelable(this.aboutInfo, flags);
    }

    protected PaperAbout(Parcel in) {
        super(in);
        this.aboutInfo = in.readParcelable(AboutInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaperAbout> CREATOR = new Creator<PaperAbout>() {
        public PaperAbout createFromParcel(Parcel source) {
            return new PaperAbout(source);
        }

        public PaperAbout[] newArray(int size) {
            return new PaperAbout[size];
        }
    };

    public AboutInfo getAboutInfo() {
        return aboutInfo;
    }

    public void setAboutInfo(AboutInfo aboutInfo) {
        this.aboutInfo = aboutInfo;
    }
}
