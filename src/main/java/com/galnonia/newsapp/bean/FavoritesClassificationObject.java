/*
 * Holds a single favorite classification: a user id string and a name, on top of BaseInfo state.
 * The only constructor reads from a Parcel, so instances come from CREATOR, which
 * FavoritesClassificationInfo uses when rebuilding its typed list. The constructor reads the
 * inherited part, then the id, then the name, the same order writeToParcel writes them. Equality
 * and hashing combine BaseInfo's result with the two strings.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class FavoritesClassificationObject extends BaseInfo implements Parcelable {

    private String favoritesClassificationUserId;
    private String name;

    /**
     * The only constructor declared, and it is protected, so outside this package and subclasses
     * new instances come only through CREATOR.
     */
    protected FavoritesClassificationObject(Parcel in) {
        super(in);
        this.favoritesClassificationUserId = in.readString();
        this.name = in.readString();
    }

    /**
     * Requires the exact same runtime class and BaseInfo equality, then compares the id and name
     * in turn; two nulls count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        if (!super.equals(obj)) return false;
        FavoritesClassificationObject object = (FavoritesClassificationObject) obj;
        if (!Objects.equals(favoritesClassificationUserId, object.favoritesClassificationUserId))
            return false;
        return Objects.equals(name, object.name);
    }

    /**
     * 31-based fold over the inherited hash; with both fields null the result is 961 times
     * super.hashCode().
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (favoritesClassificationUserId != null ? favoritesClassificationUserId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Inherited part first, then id, then name, the exact order the Parcel constructor reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.favoritesClassificationUserId);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFavoritesClassificationUserId() {
        return favoritesClassificationUserId;
    }

    public String getName() {
        return name;
    }

    public void setFavoritesClassificationUserId(String favoritesClassificationUserId) {
        this.favoritesClassificationUserId = favoritesClassificationUserId;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Static field that Parcel uses to rebuild instances and to allocate typed arrays.
     */
    public static final Parcelable.Creator<FavoritesClassificationObject> CREATOR = new Parcelable.Creator<FavoritesClassificationObject>() {
        @Override
        public FavoritesClassificationObject createFromParcel(Parcel source) {
            return new FavoritesClassificationObject(source);
        }

        @Override
        public FavoritesClassificationObject[] newArray(int size) {
            return new FavoritesClassificationObject[size];
        }
    };
}
