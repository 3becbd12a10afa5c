/*
 * Describes one app entry by id, name, description, link and picture, all nullable strings; two
 * entries are equal when all five match, with nulls equal to each other, and the same five fields
 * make up the hash and the Parcel form.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppList implements Parcelable {

    private String contId;
    private String desc;
    private String link;
    private String name;
    private String pic;

    public AppList() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, not getClass, so a subclass instance can equal an AppList with the same five
        // fields.
        if (!(o instanceof AppList)) return false;

        AppList appList = (AppList) o;

        // Fields are compared in the order contId, name, desc, link, pic, and the first mismatch
        // returns false.
        if (getContId() != null ? !getContId().equals(appList.getContId()) : appList.getContId() != null)
            return false;
        if (getName() != null ? !getName().equals(appList.getName()) : appList.getName() != null) return false;
        if (getDesc() != null ? !getDesc().equals(appList.getDesc()) : appList.getDesc() != null) return false;
        if (getLink() != null ? !getLink().equals(appList.getLink()) : appList.getLink() != null) return false;
        return getPic() != null ? getPic().equals(appList.getPic()) : appList.getPic() == null;

    }

    @Override
    public int hashCode() {
        // Nulls add 0, so an AppList with every field null hashes to 0, and equal objects get
        // equal hashes because both methods use the same fields.
        int result = getContId() != null ? getContId().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getDesc() != null ? getDesc().hashCode() : 0);
        result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
        result = 31 * result + (getPic() != null ? getPic().hashCode() : 0);
        return result;
    }

    public static final Creator<AppList> CREATOR = new Creator<AppList>() {
        @Override
        public AppList createFromParcel(Parcel source) {
            return new AppList(source);
        }

        @Override
        public AppList[] newArray(int size) {
            return new AppList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is contId, name, desc, link, pic, not declaration order; the Parcel
        // constructor must read in this same sequence.
        dest.writeString(contId);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(link);
        dest.writeString(pic);
    }

    /**
     * Reads the five strings back in write order; a swapped pair would silently put one field's
     * value into another.
     */
    protected AppList(Parcel in) {
        this.contId = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.link = in.readString();
        this.pic = in.readString();
    }

    public String getContId() {
        return contId;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
