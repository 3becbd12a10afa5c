/*
 * Holds five text values for one task entry (a type, a title and three seashell counts) and moves
 * them between Android components as a Parcel. Every field is a String, so any numeric meaning of
 * the counts is left to callers. Equality, hashing and parceling all cover the same five fields,
 * so a copy made by a parcel round trip compares equal to the source and hashes alike.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskInfos implements Parcelable {

    /**
     * Uses instanceof rather than a class check, so an instance of a subclass can equal a
     * TaskInfos; each field is compared null-safely through its getter, and two nulls count as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaskInfos)) return false;

        TaskInfos taskInfos = (TaskInfos) o;

        if (getType() != null ? !getType().equals(taskInfos.getType()) : taskInfos.getType() != null)
            return false;
        if (getTitle() != null ? !getTitle().equals(taskInfos.getTitle()) : taskInfos.getTitle() != null)
            return false;
        if (getCurSeashells() != null ? !getCurSeashells().equals(taskInfos.getCurSeashells()) : taskInfos.getCurSeashells() != null)
            return false;
        if (getMaxSeashells() != null ? !getMaxSeashells().equals(taskInfos.getMaxSeashells()) : taskInfos.getMaxSeashells() != null)
            return false;
        return getSingleSeashells() != null ? getSingleSeashells().equals(taskInfos.getSingleSeashells()) : taskInfos.getSingleSeashells() == null;
    }

    /**
     * Combines the five field hashes with the multiply-by-31 chain, treating null as 0, over the
     * same fields equals checks, so equal objects always hash alike.
     */
    @Override
    public int hashCode() {
        int result = getType() != null ? getType().hashCode() : 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getCurSeashells() != null ? getCurSeashells().hashCode() : 0);
        result = 31 * result + (getMaxSeashells() != null ? getMaxSeashells().hashCode() : 0);
        result = 31 * result + (getSingleSeashells() != null ? getSingleSeashells().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in a fixed order that the Parcel constructor reads back one for one;
     * adding, removing or reordering a field here without the same change there would shift every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.curSeashells);
        dest.writeString(this.maxSeashells);
        dest.writeString(this.singleSeashells);
    }

    private String type;
    private String title;
    private String curSeashells;
    private String maxSeashells;
    private String singleSeashells;

    public String getCurSeashells() {
        return curSeashells;
    }

    public String getMaxSeashells() {
        return maxSeashells;
    }

    public String getSingleSeashells() {
        return singleSeashells;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCurSeashells(String curSeashells) {
        this.curSeashells = curSeashells;
    }

    public void setMaxSeashells(String maxSeashells) {
        this.maxSeashells = maxSeashells;
    }

    public void setSingleSeashells(String singleSeashells) {
        this.singleSeashells = singleSeashells;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Empty instance with every field null, for callers that fill it through the setters.
     */
    public TaskInfos() {
    }

    protected TaskInfos(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.curSeashells = in.readString();
        this.maxSeashells = in.readString();
        this.singleSeashells = in.readString();
    }

    public static final Parcelable.Creator<TaskInfos> CREATOR = new Parcelable.Creator<TaskInfos>() {
        @Override
        public TaskInfos createFromParcel(Parcel source) {
            return new TaskInfos(source);
        }

        @Override
        public TaskInfos[] newArray(int size) {
            return new TaskInfos[size];
        }
    };
}
