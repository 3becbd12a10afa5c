/*
 * Carries the result code, description, system time and a cache flag shared by response beans;
 * isSuccess checks the code, equality and hash use only systemTime and fromCache, and the Parcel
 * form holds just those two, which subclasses extend by writing after super.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 基础实体类.
 */
public class BaseInfo implements Parcelable {
    /**
     * 执行结果,200为操作成功
     */
    private String code;
    /**
     * 执行结果描述
     */
    private String desc;
    /**
     * 系统时间
     */
    private String systemTime;
    /**
     * 缓存标志
     */
    private boolean fromCache;


    public BaseInfo() {
        super();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseInfo)) return false;

        BaseInfo baseInfo = (BaseInfo) o;

        if (isFromCache() != baseInfo.isFromCache()) return false;
        return getSystemTime() != null ? getSystemTime().equals(baseInfo.getSystemTime())
            : baseInfo.getSystemTime() == null;

    }

    @Override
    public int hashCode() {
        int result = 0;
        // result starts at 0, so with systemTime null and fromCache true the hash is 31*0+0, then
        // 31*0+1, that is 1.
        result = 31 * result + (getSystemTime() != null ? getSystemTime().hashCode() : 0);
        result = 31 * result + (isFromCache() ? 1 : 0);
        return result;
    }

    /**
     * 检测是否成功
     *
     * @return boolean 是否成功
     */
    public boolean isSuccess() {
        // TextUtils.equals accepts null, so a null code gives false, and only the exact string 200
        // counts; 0200 or 200 with spaces does not.
        return TextUtils.equals("200", code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.systemTime);
        // fromCache goes as one byte, 1 or 0; the Parcel constructor reads systemTime first, then
        // treats any non-zero byte as true.
        dest.writeByte(this.fromCache ? (byte) 1 : (byte) 0);
    }

    protected BaseInfo(Parcel in) {
        this.systemTime = in.readString();
        this.fromCache = in.readByte() != 0;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
}
