/*
 * Carries one referer string between screens as a Parcelable. The factories fill it from a fixed
 * push value, from a detail page's data or from a list item. writeToParcel and the Parcel
 * constructor must read and write the same single string.
 */
package com.galnonia.newsapp.bean.reprot;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnonia.newsapp.bean.ContDetailPage;
import com.galnonia.newsapp.bean.ListContObject;

public class ReportObject implements Parcelable {
    String referer;

    // 获取推送对象
    public static ReportObject createForPush(){
        ReportObject reportObject = new ReportObject();
        reportObject.setReferer("push");
        return reportObject;
    }

    //从内容对象中获取对象
    public static ReportObject parseContDetailPage(ContDetailPage contDetailPage){
        ReportObject reportObject = new ReportObject();
        // Needs a non-null page whose getData() result is also non-null. Otherwise this line
        // throws NullPointerException.
        reportObject.setReferer(contDetailPage.getData().getReferer());
        return  reportObject;
    }

    //从内容对象中获取对象
    public static ReportObject parseListContObject(ListContObject listContObject){
        ReportObject reportObject = new ReportObject();
        reportObject.setReferer(listContObject.getReferer());
        return  reportObject;
    }

    /**
     * Protected, so code outside the package and its subclasses can get instances only through the
     * factories or CREATOR.
     */
    protected ReportObject(){

    }

    protected ReportObject(Parcel in) {
        referer = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referer);
    }

    public static final Creator<ReportObject> CREATOR = new Creator<ReportObject>() {
        @Override
        public ReportObject createFromParcel(Parcel in) {
            return new ReportObject(in);
        }

        @Override
        public ReportObject[] newArray(int size) {
            return new ReportObject[size];
        }
    };
}
