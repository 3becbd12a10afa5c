package com.galnonia.newsapp.bean;

/**
 * Not Parcelable and has no equals or hashCode, so instances compare by identity. Counts and time
 * are kept as strings as received.
 */
public class MineInventoryInfo {
    String contLimitNum;
    String contNum;
    String createTime;
    String inventoryName;
    String status;

    public MineInventoryInfo() {
    }

    public String getContLimitNum() {
        return contLimitNum;
    }

    public void setContLimitNum(String contLimitNum) {
        this.contLimitNum = contLimitNum;
    }

    public String getContNum() {
        return contNum;
    }

    public void setContNum(String contNum) {
        this.contNum = contNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
