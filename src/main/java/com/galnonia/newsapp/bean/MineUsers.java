/*
 * Bundles a MineUsersData, a RedMark and a MinePopularize on top of BaseInfo's fields. Equality
 * and hashing include BaseInfo's part and all three references. Parcel writing and reading go
 * BaseInfo first, then data, redMark and minePopularize in that order, so both sides must change
 * together.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineUsers extends BaseInfo{
    public MineUsersData data;
    RedMark redMark;
    MinePopularize minePopularize;

    public MineUsers() {
    }

    /**
     * The instanceof check accepts subclasses. After BaseInfo's equals agrees, each of the three
     * fields must match by its own equals, with two nulls counting as a match.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MineUsers)) return false;
        if (!super.equals(o)) return false;

        MineUsers that = (MineUsers) o;

        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        if (getRedMark() != null ? !getRedMark().equals(that.getRedMark())
            : that.getRedMark() != null) {
            return false;
        }
        return getMinePopularize() != null ? getMinePopularize().equals(that.getMinePopularize())
            : that.getMinePopularize() == null;
    }

    /**
     * Starts from BaseInfo's hash, then multiplies by 31 and adds each field's hash in the order
     * data, redMark, minePopularize, with null adding 0.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        result = 31 * result + (getRedMark() != null ? getRedMark().hashCode() : 0);
        result = 31 * result + (getMinePopularize() != null ? getMinePopularize().hashCode() : 0);
        return result;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records each object's class name before its contents and writes a null
        // marker for a null field, which readParcelable below returns as null.
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.redMark, flags);
        dest.writeParcelable(this.minePopularize, flags);
    }

    protected MineUsers(Parcel in) {
        super(in);
        // Each read names the loader of the expected class so that the class recorded in the
        // parcel can be found.
        this.data = in.readParcelable(MineUsersData.class.getClassLoader());
        this.redMark = in.readParcelable(RedMark.class.getClassLoader());
        this.minePopularize = in.readParcelable(MinePopularize.class.getClassLoader());
    }

    public static final Parcelable.Creator<MineUsers> CREATOR =
        new Parcelable.Creator<MineUsers>() {
            @Override public MineUsers createFromParcel(Parcel source) {
                return new MineUsers(source);
            }

            @Override public MineUsers[] newArray(int size) {
                return new MineUsers[size];
            }
        };

    public MineUsersData getData() {
        return data;
    }

    public void setData(MineUsersData data) {
        this.data = data;
    }

    public MinePopularize getMinePopularize() {
        return minePopularize;
    }

    public void setMinePopularize(MinePopularize minePopularize) {
        this.minePopularize = minePopularize;
    }

    public RedMark getRedMark() {
        return redMark;
    }

    public void setRedMark(RedMark redMark) {
        this.redMark = redMark;
    }
}
