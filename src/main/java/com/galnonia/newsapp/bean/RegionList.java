/*
 * Response that pairs a default province with the full list of RegionInfo rows. It adds no parcel
 * or equality logic of its own beyond what BaseInfo supplies.
 */
package com.galnonia.newsapp.bean;

import java.util.List;

public class RegionList extends BaseInfo {

    private RegionInfo defaultProvince;
    private List<RegionInfo> regionList;

    public RegionInfo getDefaultProvince() {
        return defaultProvince;
    }

    public List<RegionInfo> getRegionList() {
        return regionList;
    }

    public void setDefaultProvince(RegionInfo defaultProvince) {
        this.defaultProvince = defaultProvince;
    }

    public void setRegionList(List<RegionInfo> regionList) {
        this.regionList = regionList;
    }
}
