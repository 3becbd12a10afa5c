/*
 * Describes one packaged zip: its address, size, id, record total and creation time, all as
 * strings, on top of the shared BaseInfo state. It gets its Parcelable type from BaseInfo. The
 * BaseInfo part is written and read first, then the five fields of this class in declaration
 * order. equals and hashCode combine the BaseInfo result with these five fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineZip extends BaseInfo {
    /**
     * 打包的zip文件地址
     */
    private String zip;
    /**
     * 文件大小
     */
    private String size;
    /**
     * 打包的ID
     */
    private String zipId;
    /**
     * recordTotal, size and createTime are kept as strings, so this class does no number or date
     * parsing.
     */
    private String recordTotal;
    private String createTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance pass this check, and super.equals must hold before
        // any field of this class is compared.
        if (!(o instanceof OfflineZip)) return false;
        if (!super.equals(o)) return false;

        OfflineZip that = (OfflineZip) o;

        if (getZip() != null ? !getZip().equals(that.getZip()) : that.getZip() != null) return false;
        if (getSize() != null ? !getSize().equals(that.getSize()) : that.getSize() != null) return false;
        if (getZipId() != null ? !getZipId().equals(that.getZipId()) : that.getZipId() != null) return false;
        if (getRecordTotal() != null ? !getRecordTotal().equals(that.getRecordTotal()) : that.getRecordTotal() != null)
            return false;
        return getCreateTime() != null ? getCreateTime().equals(that.getCreateTime()) : that.getCreateTime() == null;

    }

    @Override
    public int hashCode() {
        // Starts from BaseInfo's hash and folds in the five fields. With base hash b and all five
        // fields null, the result is b*31^5 = b*28629151, wrapped to int.
        int result = super.hashCode();
        result = 31 * result + (getZip() != null ? getZip().hashCode() : 0);
        result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
        result = 31 * result + (getZipId() != null ? getZipId().hashCode() : 0);
        result = 31 * result + (getRecordTotal() != null ? getRecordTotal().hashCode() : 0);
        result = 31 * result + (getCreateTime() != null ? getCreateTime().hashCode() : 0);
        return result;
    }

    public OfflineZip() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state must go first because the Parcel constructor calls super(in) before it
        // reads zip, size, zipId, recordTotal and createTime.
        super.writeToParcel(dest, flags);
        dest.writeString(this.zip);
        dest.writeString(this.size);
        dest.writeString(this.zipId);
        dest.writeString(this.recordTotal);
        dest.writeString(this.createTime);
    }

    protected OfflineZip(Parcel in) {
        super(in);
        this.zip = in.readString();
        this.size = in.readString();
        this.zipId = in.readString();
        this.recordTotal = in.readString();
        this.createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfflineZip> CREATOR = new Creator<OfflineZip>() {
        public OfflineZip createFromParcel(Parcel source) {
            return new OfflineZip(source);
        }

        public OfflineZip[] newArray(int size) {
            return new OfflineZip[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public String getRecordTotal() {
        return recordTotal;
    }

    public String getSize() {
        return size;
    }

    public String getZip() {
        return zip;
    }

    public String getZipId() {
        return zipId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRecordTotal(String recordTotal) {
        this.recordTotal = recordTotal;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setZipId(String zipId) {
        this.zipId = zipId;
    }
}
