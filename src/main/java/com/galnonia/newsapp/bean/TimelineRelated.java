/*
 * Holds the target that a timeline event points to (a content id, a name, a forwordType string and
 * a link) and carries it as a Parcel inside TimelineEvent. All four fields are strings, and all
 * four take part in equality, hashing and parceling.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TimelineRelated implements Parcelable {
     String contId;
     String name;
     String forwordType;
     String link;

    /**
     * Compares the four fields null-safely with Objects.equals under an exact class match; link is
     * checked before forwordType, unlike the hash order, but the set of fields is the same, so
     * equal objects still hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimelineRelated that = (TimelineRelated) o;
        if (!Objects.equals(contId, that.contId)) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(link, that.link)) return false;
        return Objects.equals(forwordType, that.forwordType);
    }

    @Override
    public int hashCode() {
        int result = contId != null ? contId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (forwordType != null ? forwordType.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        return result;
    }

    public String getContId() {
        return contId;
    }

    public String getForwordType() {
        return forwordType;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TimelineRelated() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is contId, name, forwordType, link, and the Parcel constructor must read in that
     * same order; because all four are strings, a swap would not fail but would put values into
     * the wrong fields without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contId);
        dest.writeString(this.name);
        dest.writeString(this.forwordType);
        dest.writeString(this.link);
    }

    protected TimelineRelated(Parcel in) {
        this.contId = in.readString();
        this.name = in.readString();
        this.forwordType = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<TimelineRelated> CREATOR = new Parcelable.Creator<TimelineRelated>() {
        @Override
        public TimelineRelated createFromParcel(Parcel source) {
            return new TimelineRelated(source);
        }

        @Override
        public TimelineRelated[] newArray(int size) {
            return new TimelineRelated[size];
        }
    };
}
