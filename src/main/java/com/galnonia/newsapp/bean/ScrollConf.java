/*
 * A Parcelable holder for refresh-interval settings, all kept as strings: the home page interval,
 * the second/third-level page interval, the today's-news interval, and hiddenTimeComments. It has
 * no superclass state, so parcelling, equality and hashing deal only with these four fields. Write
 * and read order must stay firFreq, secFreg, todayNewsFreq, hiddenTimeComments.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ScrollConf implements Parcelable {

    /**
     * The intervals are never parsed here. Callers receive the raw strings and must handle null or
     * non-numeric text themselves.
     */
    String firFreq;  //	首页刷新间隔

    String secFreg;  //	二/三级首页刷新间隔

    String todayNewsFreq; //  今日要闻刷新时间
    String hiddenTimeComments;

    public ScrollConf() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals a ScrollConf.
        if (o == null || getClass() != o.getClass()) return false;
        ScrollConf that = (ScrollConf) o;
        if (!Objects.equals(firFreq, that.firFreq))
            return false;
        if (!Objects.equals(secFreg, that.secFreg))
            return false;
        if (!Objects.equals(hiddenTimeComments, that.hiddenTimeComments))
            return false;
        return Objects.equals(todayNewsFreq, that.todayNewsFreq);
    }

    @Override
    public int hashCode() {
        // There is no super hash to start from, so firFreq seeds the result. Example: firFreq "a"
        // (hash 97) with the other three null gives 97 * 31^3 = 2889727, and all four null gives
        // 0.
        int result = firFreq != null ? firFreq.hashCode() : 0;
        result = 31 * result + (secFreg != null ? secFreg.hashCode() : 0);
        result = 31 * result + (todayNewsFreq != null ? todayNewsFreq.hashCode() : 0);
        result = 31 * result + (hiddenTimeComments != null ? hiddenTimeComments.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firFreq);
        dest.writeString(this.secFreg);
        dest.writeString(this.todayNewsFreq);
        dest.writeString(this.hiddenTimeComments);
    }

    /**
     * Reads mirror writeToParcel field for field; a null string written there comes back as null.
     */
    protected ScrollConf(Parcel in) {
        this.firFreq = in.readString();
        this.secFreg = in.readString();
        this.todayNewsFreq = in.readString();
        this.hiddenTimeComments = in.readString();
    }

    public static final Creator<ScrollConf> CREATOR = new Creator<ScrollConf>() {
        @Override
        public ScrollConf createFromParcel(Parcel source) {
            return new ScrollConf(source);
        }

        @Override
        public ScrollConf[] newArray(int size) {
            return new ScrollConf[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFirFreq() {
        return firFreq;
    }

    public String getHiddenTimeComments() {
        return hiddenTimeComments;
    }

    public String getSecFreg() {
        return secFreg;
    }

    public String getTodayNewsFreq() {
        return todayNewsFreq;
    }

    public void setFirFreq(String firFreq) {
        this.firFreq = firFreq;
    }

    public void setHiddenTimeComments(String hiddenTimeComments) {
        this.hiddenTimeComments = hiddenTimeComments;
    }

    public void setSecFreg(String secFreg) {
        this.secFreg = secFreg;
    }

    public void setTodayNewsFreq(String todayNewsFreq) {
        this.todayNewsFreq = todayNewsFreq;
    }
}
