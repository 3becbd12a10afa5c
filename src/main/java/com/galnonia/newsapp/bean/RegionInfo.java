/*
 * One row of a region list used by a multi-item adapter. itemType picks the row kind: a location
 * row, a letter header or a city entry. equals compares all seven strings and itemType, and
 * hashCode folds in the same eight values, so the two stay consistent. The copy constructor copies
 * the seven strings but leaves itemType at its default, 0.
 */
package com.galnonia.newsapp.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RegionInfo implements MultiItemEntity{

    private String parentId;

    private String provinceName;

    private String provinceSname;

    private String regionId;

    private String name;

    private String sname;

    private String firstPinyin;

    /**
     * Values returned by getItemType so the adapter can choose a layout per row. LOCATION_ITEM is
     * 0, which is also what an unset itemType reads as.
     */
    public static final int  LOCATION_ITEM= 0;
    public static final int  LETTER_ITEM = 1;
    public static final int  CITY_ITEM = 2;
    private int itemType;

    public RegionInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The exact-class check means an instance of a subclass never equals a plain RegionInfo,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        RegionInfo that = (RegionInfo) o;

        // TextUtils.equals treats two nulls as equal, so two rows with all strings unset are equal
        // when their itemType matches.
        if (!TextUtils.equals(that.parentId, parentId))
            return false;
        if (!TextUtils.equals(that.provinceName,provinceName))
            return false;
        if (!TextUtils.equals(that.provinceSname,provinceSname))
            return false;
        if (!TextUtils.equals(that.regionId,regionId))
            return false;
        if (!TextUtils.equals(that.name,name))
            return false;
        if (!TextUtils.equals(that.sname,sname))
            return false;
        if (!TextUtils.equals(that.firstPinyin,firstPinyin))
            return false;
        return itemType == that.itemType;
    }

    @Override
    public int hashCode() {
        // Each null string contributes 0, mirroring the null-equals-null rule in equals. For
        // example, an all-null row with itemType 2 hashes to 2.
        int result = parentId != null ? parentId.hashCode() : 0;
        result = 31 * result + (provinceName != null ? provinceName.hashCode() : 0);
        result = 31 * result + (provinceSname != null ? provinceSname.hashCode() : 0);
        result = 31 * result + (regionId != null ? regionId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (sname != null ? sname.hashCode() : 0);
        result = 31 * result + (firstPinyin != null ? firstPinyin.hashCode() : 0);
        result = 31 * result + itemType;
        return result;
    }

    /**
     * Throws NullPointerException if regionInfo is null. itemType is not copied, so a copy of a
     * CITY_ITEM row reads as LOCATION_ITEM and is not equal to its source until setItemType is
     * called.
     */
    public RegionInfo(RegionInfo regionInfo) {
        parentId = regionInfo.getParentId();
        provinceName = regionInfo.getProvinceName();
        provinceSname = regionInfo.getProvinceSname();
        name = regionInfo.getName();
        sname = regionInfo.getSname();
        firstPinyin = regionInfo.getFirstPinyin();
        regionId = regionInfo.getRegionId();
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceSname() {
        return provinceSname;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getSname() {
        return sname;
    }

    public void setFirstPinyin(String firstPinyin) {
        this.firstPinyin = firstPinyin;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setProvinceSname(String provinceSname) {
        this.provinceSname = provinceSname;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
