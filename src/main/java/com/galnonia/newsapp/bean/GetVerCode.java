/*
 * Carries one string, afsCheckUrl, on top of BaseInfo state, with value equality and Parcel
 * support. writeToParcel writes the inherited part and then the string. The Parcel constructor,
 * used by CREATOR, reads them in that same order.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVerCode extends BaseInfo {

    private String afsCheckUrl;

    public GetVerCode() {
    }

    public String getAfsCheckUrl() {
        return afsCheckUrl;
    }

    public void setAfsCheckUrl(String afsCheckUrl) {
        this.afsCheckUrl = afsCheckUrl;
    }

    /**
     * Uses instanceof, so a subclass instance passes the type check; then BaseInfo equality and a
     * null-aware comparison of afsCheckUrl decide.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetVerCode)) return false;
        if (!super.equals(o)) return false;

        GetVerCode that = (GetVerCode) o;

        return getAfsCheckUrl() != null ? getAfsCheckUrl().equals(that.getAfsCheckUrl()) : that.getAfsCheckUrl() == null;
    }

    /**
     * With afsCheckUrl null this yields 31 times super.hashCode().
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getAfsCheckUrl() != null ? getAfsCheckUrl().hashCode() : 0);
        return result;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited fields first, matching the super(in) call that opens the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.afsCheckUrl);
    }

    protected GetVerCode(Parcel in) {
        super(in);
        this.afsCheckUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetVerCode> CREATOR = new Parcelable.Creator<GetVerCode>() {
        @Override
        public GetVerCode createFromParcel(Parcel source) {
            return new GetVerCode(source);
        }

        @Override
        public GetVerCode[] newArray(int size) {
            return new GetVerCode[size];
        }
    };
}
