/*
 * Holds one news timeline (a name, the contId, timelineId and shareUrl strings, and a list of
 * TimelineData entries) and moves it between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: name, contId, timelineId,
 * shareUrl, then dateList. CREATOR is what the platform calls to rebuild an instance, and equals
 * and hashCode cover the same five fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public class NewsTimeline extends BaseInfo implements Parcelable {
    String name;
    String contId;//新闻的
    String timelineId;//时间线ID
    String shareUrl;//时间线分享URL
    ArrayList<TimelineData> dateList;


    public NewsTimeline() {
    }


    /**
     * Requires the exact same runtime class, so a subclass instance never equals a NewsTimeline.
     * Objects.equals treats two null fields as equal, and dateList is compared element by element
     * through ArrayList.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsTimeline that = (NewsTimeline) o;

        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(contId, that.contId)) return false;
        if (!Objects.equals(timelineId, that.timelineId)) return false;
        if (!Objects.equals(shareUrl, that.shareUrl)) return false;
        return Objects.equals(dateList, that.dateList);
    }

    @Override
    public int hashCode() {
        // Combines the five fields with the multiply-by-31 scheme, counting null as 0. For
        // example, if only name is set and its hash is h, the result is h*31^4 = h*923521, wrapped
        // to int on overflow.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (contId != null ? contId.hashCode() : 0);
        result = 31 * result + (timelineId != null ? timelineId.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (dateList != null ? dateList.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.contId);
        dest.writeString(this.timelineId);
        dest.writeString(this.shareUrl);
        // writeTypedList records a null list differently from an empty one, so
        // createTypedArrayList in the Parcel constructor gives back null or an empty list to
        // match.
        dest.writeTypedList(this.dateList);
    }

    protected NewsTimeline(Parcel in) {
        this.name = in.readString();
        this.contId = in.readString();
        this.timelineId = in.readString();
        this.shareUrl = in.readString();
        this.dateList = in.createTypedArrayList(TimelineData.CREATOR);
    }

    public static final Parcelable.Creator<NewsTimeline> CREATOR = new Parcelable.Creator<NewsTimeline>() {
        public NewsTimeline createFromParcel(Parcel source) {
            return new NewsTimeline(source);
        }

        public NewsTimeline[] newArray(int size) {
            return new NewsTimeline[size];
        }
    };

    public String getContId() {
        return contId;
    }

    public ArrayList<TimelineData> getDateList() {
        return dateList;
    }

    public String getName() {
        return name;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setDateList(ArrayList<TimelineData> dateList) {
        this.dateList = dateList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTimelineId(String timelineId) {
        this.timelineId = timelineId;
    }
}
