/*
 * Adds an AboutInfo payload to the fields inherited from BaseInfo and makes the pair parcelable,
 * with the inherited part written first and the payload after it.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CancellationNotice extends BaseInfo {

    /**
     * about data
     */
    private AboutInfo data;

    public AboutInfo getData() {
        return data;
    }

    public void setData(AboutInfo data) {
        this.data = data;
    }

    public CancellationNotice() {
    }

    public static final Parcelable.Creator<CancellationNotice> CREATOR = new Parcelable.Creator<CancellationNotice>() {
        @Override
        public CancellationNotice createFromParcel(Parcel source) {
            return new CancellationNotice(source);
        }

        @Override
        public CancellationNotice[] newArray(int size) {
            return new CancellationNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent fields go first because the Parcel constructor calls super(in) before reading
        // data; both orders must stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Only the data field is read from the parcel's current position, and the inherited fields are
     * left as they are.
     */
    public void readFromParcel(Parcel source) {
        this.data = source.readParcelable(AboutInfo.class.getClassLoader());
    }

    protected CancellationNotice(Parcel in) {
        super(in);
        this.data = in.readParcelable(AboutInfo.class.getClassLoader());
    }
}
