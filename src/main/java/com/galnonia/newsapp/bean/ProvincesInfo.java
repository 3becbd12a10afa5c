/*
 * Holds one entry of a province or city picker list: a display name, its short form, a prefix
 * string and a row type taken from the three constants. Instances are made through Builder. After
 * that only the name, short name and prefix can change, since itemType has no setter. As a
 * MultiItemEntity, getItemType tells a multi-type list adapter which row layout to use. Equality
 * and hashing cover all four fields, and the Parcelable methods pass the same four fields through
 * a Parcel.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProvincesInfo implements Parcelable, MultiItemEntity {

    /**
     * Row types returned by getItemType; a Builder whose setItemType is never called gives 0,
     * which is LOCATION_ITEM.
     */
    public static final int LOCATION_ITEM = 0;
    public static final int LETTER_ITEM = 1;
    public static final int CITY_ITEM = 2;

    private String wordPre;
    private int itemType;
    private String shortName;//缩写
    private String name;


    /**
     * Takes the builder's current values, so later builder calls do not change this instance.
     */
    public ProvincesInfo(Builder builder) {
        this.wordPre = builder.wordPre;
        this.itemType = builder.itemType;
        this.shortName = builder.shortName;
        this.name = builder.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ProvincesInfo)) return false;

        ProvincesInfo that = (ProvincesInfo) o;

        if (getItemType() != that.getItemType()) return false;
        if (getShortName() != null ? !getShortName().equals(that.getShortName()) : that.getShortName() != null)
            return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        return getWordPre() != null ? getWordPre().equals(that.getWordPre()) : that.getWordPre() == null;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, so equal objects hash alike; with every
        // string null and itemType CITY_ITEM the steps give 0, 0, 2 and finally 31*2 = 62.
        int result = getShortName() != null ? getShortName().hashCode() : 0;
        result = 31 * result + (getWordPre() != null ? getWordPre().hashCode() : 0);
        result = 31 * result + getItemType();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    /**
     * Each setter returns the same builder, so calls can be chained before build.
     */
    public static class Builder {
        private String wordPre;
        private int itemType;
        private String shortName;//缩写
        private String name;

        public Builder setWordPre(String wordPre) {
            this.wordPre = wordPre;
            return this;
        }

        public Builder setItemType(int itemType) {
            this.itemType = itemType;
            return this;
        }

        public Builder setShortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public ProvincesInfo build() {
            return new ProvincesInfo(this);
        }
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getWordPre() {
        return wordPre;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setWordPre(String wordPre) {
        this.wordPre = wordPre;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is shortName, wordPre, name, itemType; the Parcel constructor must read in
        // exactly this order or the fields come back swapped.
        dest.writeString(this.shortName);
        dest.writeString(this.wordPre);
        dest.writeString(this.name);
        dest.writeInt(this.itemType);
    }

    protected ProvincesInfo(Parcel in) {
        this.shortName = in.readString();
        this.wordPre = in.readString();
        this.name = in.readString();
        this.itemType = in.readInt();
    }

    public static final Parcelable.Creator<ProvincesInfo> CREATOR = new Parcelable.Creator<ProvincesInfo>() {
        @Override
        public ProvincesInfo createFromParcel(Parcel source) {
            return new ProvincesInfo(source);
        }

        @Override
        public ProvincesInfo[] newArray(int size) {
            return new ProvincesInfo[size];
        }
    };
}
