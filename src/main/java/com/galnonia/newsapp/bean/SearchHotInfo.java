/*
 * Bundles search-page content on top of BaseInfo state: two lists of SearchKey, four lists of
 * plain keyword strings, a suggestion flag, an ad item, share info and a SearchKeyData block.
 * writeToParcel and the Parcel constructor move these in one fixed sequence after super. Lists of
 * objects use writeList/readList, string lists use writeStringList/createStringArrayList, and the
 * three objects come last through writeParcelable/readParcelable. equals, hashCode and toString
 * all stop at adObject, so shareInfo and data appear in none of them.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchHotInfo extends BaseInfo {
    private List<SearchKey> keys;
    private List<SearchKey> hotkeysRoll;
    private List<String> govkeys;
    private String suggestOpenFlag;
    private List<String> hotkeys;
    private List<String> sparkerKeys;
    private List<String> mediaKeys;
    private ListContObject adObject;
    private ShareInfo shareInfo;

    public SearchKeyData getData() {
        return data;
    }

    public void setData(SearchKeyData data) {
        this.data = data;
    }

    private SearchKeyData data;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public ListContObject getAdObject() {
        return adObject;
    }

    public void setAdObject(ListContObject adObject) {
        this.adObject = adObject;
    }

    public void setGovkeys(List<String> govkeys) {
        this.govkeys = govkeys;
    }

    public void setHotkeys(List<String> hotkeys) {
        this.hotkeys = hotkeys;
    }

    public void setHotkeysRoll(List<SearchKey> hotkeysRoll) {
        this.hotkeysRoll = hotkeysRoll;
    }

    public void setKeys(List<SearchKey> keys) {
        this.keys = keys;
    }

    public void setMediaKeys(List<String> mediaKeys) {
        this.mediaKeys = mediaKeys;
    }

    public void setSparkerKeys(List<String> sparkerKeys) {
        this.sparkerKeys = sparkerKeys;
    }

    public List<String> getGovkeys() {
        return govkeys;
    }

    public List<String> getHotkeys() {
        return hotkeys;
    }

    public List<SearchKey> getHotkeysRoll() {
        return hotkeysRoll;
    }

    public List<SearchKey> getKeys() {
        return keys;
    }

    public List<String> getMediaKeys() {
        return mediaKeys;
    }

    public List<String> getSparkerKeys() {
        return sparkerKeys;
    }

    public String getSuggestOpenFlag() {
        return suggestOpenFlag;
    }

    public void setSuggestOpenFlag(String suggestOpenFlag) {
        this.suggestOpenFlag = suggestOpenFlag;
    }

    public SearchHotInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals a SearchHotInfo.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SearchHotInfo that = (SearchHotInfo) o;
        // SearchKey defines no equals, so these list comparisons match SearchKey elements only
        // when they are the same instances.
        if (!Objects.equals(keys, that.keys))
            return false;
        if (!Objects.equals(hotkeysRoll, that.hotkeysRoll))
            return false;
        if (!Objects.equals(govkeys, that.govkeys))
            return false;
        if (!Objects.equals(suggestOpenFlag, that.suggestOpenFlag))
            return false;
        if (!Objects.equals(hotkeys, that.hotkeys))
            return false;
        if (!Objects.equals(sparkerKeys, that.sparkerKeys))
            return false;
        if (!Objects.equals(mediaKeys, that.mediaKeys))
            return false;
        return Objects.equals(adObject, that.adObject);
    }

    @Override
    public int hashCode() {
        // Each of the eight steps multiplies by 31 and adds the field's hash, or 0 for null.
        // Example: with every field null the result is super.hashCode() * 31^8.
        int result = super.hashCode();
        result = 31 * result + (keys != null ? keys.hashCode() : 0);
        result = 31 * result + (hotkeysRoll != null ? hotkeysRoll.hashCode() : 0);
        result = 31 * result + (govkeys != null ? govkeys.hashCode() : 0);
        result = 31 * result + (suggestOpenFlag != null ? suggestOpenFlag.hashCode() : 0);
        result = 31 * result + (hotkeys != null ? hotkeys.hashCode() : 0);
        result = 31 * result + (sparkerKeys != null ? sparkerKeys.hashCode() : 0);
        result = 31 * result + (mediaKeys != null ? mediaKeys.hashCode() : 0);
        result = 31 * result + (adObject != null ? adObject.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each SearchKey with its class name before writing it, and writes a null
        // list as a -1 count.
        dest.writeList(this.keys);
        dest.writeList(this.hotkeysRoll);
        dest.writeStringList(this.govkeys);
        dest.writeString(this.suggestOpenFlag);
        dest.writeStringList(this.hotkeys);
        dest.writeStringList(this.sparkerKeys);
        dest.writeStringList(this.mediaKeys);
        // The three objects go last, so the Parcel constructor must read them last.
        dest.writeParcelable(this.adObject, flags);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected SearchHotInfo(Parcel in) {
        super(in);
        // The lists are created first because readList fills an existing list. A list written as
        // null leaves it empty, so keys and hotkeysRoll are never null after unparcelling.
        this.keys = new ArrayList<>();
        in.readList(this.keys, SearchKey.class.getClassLoader());
        this.hotkeysRoll = new ArrayList<>();
        in.readList(this.hotkeysRoll, SearchKey.class.getClassLoader());
        // Unlike the two SearchKey lists above, createStringArrayList returns null for a list that
        // was written as null.
        this.govkeys = in.createStringArrayList();
        this.suggestOpenFlag = in.readString();
        this.hotkeys = in.createStringArrayList();
        this.sparkerKeys = in.createStringArrayList();
        this.mediaKeys = in.createStringArrayList();
        // Each readParcelable consumes a class name and then the object, so these three reads must
        // stay in the order adObject, shareInfo, data.
        this.adObject = in.readParcelable(ListContObject.class.getClassLoader());
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.data = in.readParcelable(SearchKeyData.class.getClassLoader());
    }

    public static final Parcelable.Creator<SearchHotInfo> CREATOR = new Parcelable.Creator<SearchHotInfo>() {
        @Override
        public SearchHotInfo createFromParcel(Parcel source) {
            return new SearchHotInfo(source);
        }

        @Override
        public SearchHotInfo[] newArray(int size) {
            return new SearchHotInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // BaseInfo state is not included.
        return "SearchHotInfo{" +
                "keys=" + keys +
                ", hotkeysRoll=" + hotkeysRoll +
                ", govkeys=" + govkeys +
                ", suggestOpenFlag='" + suggestOpenFlag + '\'' +
                ", hotkeys=" + hotkeys +
                ", sparkerKeys=" + sparkerKeys +
                ", mediaKeys=" + mediaKeys +
                ", adObject=" + adObject +
                '}';
    }
}
