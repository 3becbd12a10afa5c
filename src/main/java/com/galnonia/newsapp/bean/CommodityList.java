/*
 * Describes one commodity entry through seven string fields and is Parcelable on its own, without
 * BaseInfo. writeToParcel and the Parcel constructor move the fields in declaration order. equals
 * and hashCode use the same seven fields in that order, so equal objects hash alike.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityList implements Parcelable {

    /**
     * All values, stock included, are strings; nothing here parses or validates them.
     */
    private String cid;
    private String name;
    private String seashell;
    private String pic;
    private String realOrVirtual;
    private String saleMode;
    private String stock;

    public static final Creator<CommodityList> CREATOR = new Creator<CommodityList>() {
        @Override
        public CommodityList createFromParcel(Parcel source) {
            return new CommodityList(source);
        }

        @Override
        public CommodityList[] newArray(int size) {
            return new CommodityList[size];
        }
    };

    public CommodityList() {
    }

    /**
     * Null-safe field comparison, in which two nulls match and a null against a value does not. A
     * null argument fails the instanceof check and returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommodityList)) return false;

        CommodityList that = (CommodityList) o;

        if (getCid() != null ? !getCid().equals(that.getCid()) : that.getCid() != null) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getSeashell() != null ? !getSeashell().equals(that.getSeashell()) : that.getSeashell() != null)
            return false;
        if (getPic() != null ? !getPic().equals(that.getPic()) : that.getPic() != null) return false;
        if (getRealOrVirtual() != null ? !getRealOrVirtual().equals(that.getRealOrVirtual()) : that.getRealOrVirtual() != null)
            return false;
        if (getSaleMode() != null ? !getSaleMode().equals(that.getSaleMode()) : that.getSaleMode() != null)
            return false;
        return getStock() != null ? getStock().equals(that.getStock()) : that.getStock() == null;
    }

    /**
     * Starts from cid's hash and multiplies by 31 before adding each next field, with null
     * counting as 0. With only stock set to "b", the result is 98, since every earlier step stays
     * 0. With only saleMode set to "b", it is 31 * 98 = 3038.
     */
    @Override
    public int hashCode() {
        int result = getCid() != null ? getCid().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getSeashell() != null ? getSeashell().hashCode() : 0);
        result = 31 * result + (getPic() != null ? getPic().hashCode() : 0);
        result = 31 * result + (getRealOrVirtual() != null ? getRealOrVirtual().hashCode() : 0);
        result = 31 * result + (getSaleMode() != null ? getSaleMode().hashCode() : 0);
        result = 31 * result + (getStock() != null ? getStock().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these seven strings in this same order, so changing one side
        // without the other puts values into the wrong fields. writeString accepts null and
        // readString returns it as null.
        dest.writeString(this.cid);
        dest.writeString(this.name);
        dest.writeString(this.seashell);
        dest.writeString(this.pic);
        dest.writeString(this.realOrVirtual);
        dest.writeString(this.saleMode);
        dest.writeString(this.stock);
    }

    /**
     * CREATOR calls this to rebuild an instance; the no-arg constructor instead leaves every field
     * null.
     */
    protected CommodityList(Parcel in) {
        this.cid = in.readString();
        this.name = in.readString();
        this.seashell = in.readString();
        this.pic = in.readString();
        this.realOrVirtual = in.readString();
        this.saleMode = in.readString();
        this.stock = in.readString();
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getRealOrVirtual() {
        return realOrVirtual;
    }

    public String getSaleMode() {
        return saleMode;
    }

    public String getSeashell() {
        return seashell;
    }

    public String getStock() {
        return stock;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRealOrVirtual(String realOrVirtual) {
        this.realOrVirtual = realOrVirtual;
    }

    public void setSaleMode(String saleMode) {
        this.saleMode = saleMode;
    }

    public void setSeashell(String seashell) {
        this.seashell = seashell;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
