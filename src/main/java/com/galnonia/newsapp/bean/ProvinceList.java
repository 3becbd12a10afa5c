/*
 * Holds a list of ProvincesInfo entries and a DefaultProvince on top of BaseInfo. Equality,
 * hashing and Parcel handling all cover BaseInfo's part first and then these two fields. Both
 * sides of the Parcel path put the provinces list before the default province, the reverse of the
 * order in which the fields are declared.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProvinceList extends BaseInfo {

    private DefaultProvince defaultProvince;
    private List<ProvincesInfo> provinces;

    @Override
    public boolean equals( Object obj ) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProvinceList)) {
            return false;
        }
        // BaseInfo's fields must match as well before the province list and the default are
        // compared.
        if (!super.equals(obj)) {
            return false;
        }

        ProvinceList that = (ProvinceList) obj;

        if (getProvinces() != null ? !getProvinces().equals(that.getProvinces()) : that.getProvinces() != null) {
            return false;
        }
        // Compares the default through DefaultProvince's own equals; two nulls count as equal.
        return getDefaultProvince() != null ? getDefaultProvince().equals(that.getDefaultProvince()) : that
                .getDefaultProvince() == null;

    }

    /**
     * Combines BaseInfo's hash, then provinces, then the default, the same order in which equals
     * checks them.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getProvinces() != null ? getProvinces().hashCode() : 0);
        result = 31 * result + (getDefaultProvince() != null ? getDefaultProvince().hashCode() : 0);
        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The order is provinces then defaultProvince. The Parcel constructor reads in that order,
        // not in declaration order, so changing one side alone would misread the stream.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.provinces);
        dest.writeParcelable(this.defaultProvince, flags);
    }

    public ProvinceList() {
    }

    protected ProvinceList( Parcel in ) {
        super(in);
        // ProvincesInfo.CREATOR rebuilds each entry; a null list, written as a marker, comes back
        // as null.
        this.provinces = in.createTypedArrayList(ProvincesInfo.CREATOR);
        this.defaultProvince = in.readParcelable(DefaultProvince.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProvinceList> CREATOR = new Parcelable.Creator<ProvinceList>() {
        @Override
        public ProvinceList createFromParcel( Parcel source ) {
            return new ProvinceList(source);
        }

        @Override
        public ProvinceList[] newArray( int size ) {
            return new ProvinceList[size];
        }
    };

    public DefaultProvince getDefaultProvince() {
        return defaultProvince;
    }

    public List<ProvincesInfo> getProvinces() {
        return provinces;
    }

    public void setDefaultProvince( DefaultProvince defaultProvince ) {
        this.defaultProvince = defaultProvince;
    }

    public void setProvinces( List<ProvincesInfo> provinces ) {
        this.provinces = provinces;
    }
}
