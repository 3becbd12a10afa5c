/*
 * Holds one advertisement entry as a plain data bean that moves through three channels: Simple XML
 * fills it from a "link" element, Android's Parcel carries it between components, and callers read
 * or change it through getters and setters. Every mapped element is optional and the root is
 * non-strict, so absent elements leave strings null and flags false, and unknown elements are
 * skipped. writeToParcel and the Parcel constructor must list the same fields in the same order,
 * because a Parcel is read back by position. equals compares most fields one by one, hashCode
 * mixes a subset of those, and clone makes a shallow copy.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "link", strict = false)
@Keep
public class AdInfo implements Parcelable, Cloneable {

    // 广告类型
    @Element(name = "adtype", required = false)
    private String adtype;
    @Element(name = "popType", required = false)
    private String popType;
    @Element(name = "creative", required = false)
    private String creative;
    // 大图
    @Element(name = "creative_big", required = false)
    private String creativeBig;
    // 视频链接
    @Element(name = "VideoURL", required = false)
    private String VideoURL;
    @Element(name = "adflag", required = false)
    private String adflag;
    // 内部链接
    @Element(name = "internallink", required = false)
    private String internallink;
    @Element(name = "adclick", required = false)
    private String adclick;
    @Element(name = "link", required = false)
    private String link;
    @Element(name = "videopd", required = false)
    private String videopd;
    // 点击监测
    @Element(name = "click", required = false)
    private String click;
    // 展现监测
    @Element(name = "Impression", required = false)
    private String Impression;
    // 广告标题
    @Element(name = "adtitle", required = false)
    private String adtitle;
    @Element(name = "vertical", required = false)
    private String vertical;
    @Element(name = "openInAppiOS", required = false)
    private String openInAppiOS;
    // 支持分享
    @Element(name = "supportShare", required = false)
    private String supportShare;
    // 分享图片
    @Element(name = "shareImgUrl", required = false)
    private String shareImgUrl;
    // 缩略图
    @Element(name = "smallImgURL", required = false)
    private String smallImgURL;
    // 分享标题
    @Element(name = "shareTitle", required = false)
    private String shareTitle;
    // 分享摘要
    @Element(name = "shareSummary", required = false)
    private String shareSummary;
    // 链接类型
    @Element(name = "linkType", required = false)
    private String linkType;
    // 曝光监测
    @Element(name = "exposureMonitor", required = false)
    private String exposureMonitor;
    // 点击监测
    @Element(name = "clickMonitor", required = false)
    private String clickMonitor;
    // 关闭监测
    @Element(name = "closeMonitor", required = false)
    private String closeMonitor;
    // 新图片地址
    @Element(name = "newImgURL", required = false)
    private String newImgURL;
    // 图片是否加载完成
    @Element(required = false)
    private boolean isImageDowned;

    // 分享链接
    @Element(name = "shareClkUrl", required = false)
    private String shareClkUrl;
    /**
     * Nested element parsed into an ImageObject. It is written with writeParcelable, so a null
     * image comes back as null, and clone shares this same instance between original and copy.
     */
    @Element(name = "image", required = false)
    private ImageObject image;
    /**
     * Handled like image: parsed from its own element, parcelled with writeParcelable, compared
     * through its own equals, and shared by reference after clone.
     */
    @Element(name = "listContObject", required = false)
    private ListContObject listContObject;
    @Element(name = "gifUrl", required = false)
    private String gifUrl;
    @Element(name = "isMoveable", required = false)
    private String isMoveable;
    @Element(name = "isHideHovering", required = false)
    private String isHideHovering;
    @Element(name = "clickImpression", required = false)
    private String clickImpression;

    /**
     * Has no name attribute, so Simple XML looks for an element spelled exactly originalUrl;
     * renaming the field would silently stop it from binding.
     */
    @Element(required = false)
    private String originalUrl;
    // 是否展示广告
    @Element(required = false)
    private boolean isShow = false;
    //是否播放视频
    @Element(required = false)
    private boolean autoStartVideo = false;
    @Element(name = "ap", required = false)
    private String ap;
    @Element(name = "ad", required = false)
    private String ad;
    /**
     * creative1 to creative8 likewise carry no name attribute, so each binds to an element spelled
     * like its field. They are written to and read from the parcel in numeric order.
     */
    @Element(required = false)
    private String creative1;
    @Element(required = false)
    private String creative2;
    @Element(required = false)
    private String creative3;
    @Element(required = false)
    private String creative4;
    @Element(required = false)
    private String creative5;
    @Element(required = false)
    private String creative6;
    @Element(required = false)
    private String creative7;
    @Element(required = false)
    private String creative8;

    // 广告尺寸
    @Element(required = false)
    private String adSize;


    /**
     * Kept as a raw string like the other flag-like values here; this class does not interpret it,
     * so any conversion to a boolean happens in the caller.
     */
    @Element(name = "supportApp", required = false)
    private String supportApp;

    /**
     * The Java name differs from the XML element: the value comes from "isFull" but is reached
     * through getFullShow and setFullShow.
     */
    @Element(name = "isFull", required = false)
    private String fullShow;

    @Element(name = "autoSound", required = false)
    private String autoSound;
    /**
     * Bound to the lower-case "weblink" element although the field and its accessors use webLink.
     */
    @Element(name = "weblink", required = false)
    private String webLink;
    @Element(name = "webType", required = false)
    private String webType;
    @Element(name = "duration", required = false)
    private String duration;
    @Element(name = "contId", required = false)
    private String contId;
    @Element(name = "feedColumn", required = false)
    private String feedColumn;
    // 广告日期
    @Element(name = "adDate", required = false)
    private String adDate;
    //feed广告标识
    @Element(name = "feedflag", required = false)
    private String feedFlag;
    /**
     * Sole source for getCorrectWidth; there is no alternative spelling to fall back on, unlike
     * height.
     */
    @Element(name = "width", required = false)
    private String width;
    /**
     * Used by getCorrectHeight only when hight is null or empty.
     */
    @Element(name = "height", required = false)
    private String height;
    /**
     * A separate element with this spelling; when it holds any text, getCorrectHeight returns it
     * in preference to height.
     */
    @Element(name = "hight", required = false)
    private String hight;
    @Element(name = "optType", required = false)
    private String optType;//打开方式
    @Element(name = "appletId", required = false)
    private String appletId;//小程序主体ID
    @Element(name = "appletPath", required = false)
    private String appletPath;//小程序页面路径
    /**
     * Compared in equals and parcelled, but not mixed into hashCode; that still keeps equal
     * objects hashing equally.
     */
    @Element(name = "keyEventForbidden", required = false)
    private String keyEventForbidden;

    /**
     * Read from the "isDeeplink" element and kept as text; like keyEventForbidden and schemeUrl,
     * it takes part in equals and the parcel but not in hashCode.
     */
    @Element(name = "isDeeplink", required = false)
    private String isDeepLink;
    @Element(name = "schemeUrl", required = false)
    private String schemeUrl;
    @Element(name = "feedsize", required = false)
    private String feedSize;//广告尺寸
    //广告时长
    @Element(name = "feedduration", required = false)
    private String feedDuration;
    //强制拉起小程序弹窗
    @Element(name = "showMiniProgramAlert", required = false)
    private String showMiniProgramAlert;
    //标题推送内容
    @Element(name = "pushItemContent", required = false)
    private String pushItemContent;
    //标题只能点击推送内容
    @Element(name = "onlyCanClickPushItem", required = false)
    private String onlyCanClickPushItem;
    //是否显示第三方推送标题
    @Element(name = "needShowThirdPushItem", required = false)
    private String needShowThirdPushItem;

    /**
     * An untyped slot. It is declared as an optional element, but it is left out of equals,
     * hashCode and the parcel, so it lives only in this in-memory instance.
     */
    @Element(required = false)
    private Object object;

    /**
     * Returns width unchanged. It exists so callers have a non-deprecated accessor that pairs with
     * getCorrectHeight.
     */
    public String getCorrectWidth() {
        return getWidth();
    }

    // hight 为空时回退到 height
    public String getCorrectHeight() {
        // TextUtils.isEmpty treats null and "" alike. With hight "" or null and height "200", the
        // result is "200"; with hight "300", the result is "300" whatever height holds. If both
        // are null, null is returned.
        if (TextUtils.isEmpty(getHight())) {
            return getHeight();
        }

        return getHight();
    }

    /**
     * Returns whatever was last set; it is never filled from a parcel.
     */
    public Object getObject() {
        return object;
    }

    /**
     * Attaches a caller-owned value. clone copies only the reference, so the copy and the original
     * share it.
     */
    public void setObject(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits first, so an instance always equals itself without walking all
        // the fields.
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain AdInfo, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AdInfo adInfo = (AdInfo) o;

        // The primitive flags are checked first because they are cheap; the order of checks does
        // not change the result, only how early a mismatch returns.
        if (isImageDowned != adInfo.isImageDowned) {
            return false;
        }
        if (isShow != adInfo.isShow) {
            return false;
        }
        if (autoStartVideo != adInfo.autoStartVideo) {
            return false;
        }
        if (isExposure != adInfo.isExposure) {
            return false;
        }
        // Objects.equals is null-safe: two nulls count as equal, but null and "" do not, so an
        // absent element and an empty one make two instances unequal.
        if (!Objects.equals(adtype, adInfo.adtype)) {
            return false;
        }
        if (!Objects.equals(popType, adInfo.popType)) {
            return false;
        }
        if (!Objects.equals(creative, adInfo.creative)) {
            return false;
        }
        if (!Objects.equals(creativeBig, adInfo.creativeBig)) {
            return false;
        }
        if (!Objects.equals(VideoURL, adInfo.VideoURL)) {
            return false;
        }
        if (!Objects.equals(adflag, adInfo.adflag)) {
            return false;
        }
        if (!Objects.equals(internallink, adInfo.internallink)) {
            return false;
        }
        if (!Objects.equals(adclick, adInfo.adclick)) {
            return false;
        }
        if (!Objects.equals(link, adInfo.link)) {
            return false;
        }
        if (!Objects.equals(videopd, adInfo.videopd)) {
            return false;
        }
        if (!Objects.equals(click, adInfo.click)) {
            return false;
        }
        if (!Objects.equals(Impression, adInfo.Impression)) {
            return false;
        }
        if (!Objects.equals(adtitle, adInfo.adtitle)) {
            return false;
        }
        if (!Objects.equals(vertical, adInfo.vertical)) {
            return false;
        }
        if (!Objects.equals(openInAppiOS, adInfo.openInAppiOS)) {
            return false;
        }
        if (!Objects.equals(supportShare, adInfo.supportShare)) {
            return false;
        }
        if (!Objects.equals(shareImgUrl, adInfo.shareImgUrl)) {
            return false;
        }
        if (!Objects.equals(smallImgURL, adInfo.smallImgURL)) {
            return false;
        }
        if (!Objects.equals(shareTitle, adInfo.shareTitle)) {
            return false;
        }
        if (!Objects.equals(shareSummary, adInfo.shareSummary)) {
            return false;
        }
        if (!Objects.equals(linkType, adInfo.linkType)) {
            return false;
        }
        if (!Objects.equals(exposureMonitor, adInfo.exposureMonitor)) {
            return false;
        }
        if (!Objects.equals(clickMonitor, adInfo.clickMonitor)) {
            return false;
        }
        if (!Objects.equals(closeMonitor, adInfo.closeMonitor)) {
            return false;
        }
        if (!Objects.equals(newImgURL, adInfo.newImgURL)) {
            return false;
        }
        if (!Objects.equals(shareClkUrl, adInfo.shareClkUrl)) {
            return false;
        }
        // Delegates to ImageObject's own equals, so equality here is only as deep as that class
        // defines it.
        if (!Objects.equals(image, adInfo.image)) {
            return false;
        }
        if (!Objects.equals(listContObject, adInfo.listContObject)) {
            return false;
        }
        if (!Objects.equals(gifUrl, adInfo.gifUrl)) {
            return false;
        }
        if (!Objects.equals(isMoveable, adInfo.isMoveable)) {
            return false;
        }
        if (!Objects.equals(isHideHovering, adInfo.isHideHovering)) {
            return false;
        }
        if (!Objects.equals(clickImpression, adInfo.clickImpression)) {
            return false;
        }
        if (!Objects.equals(ap, adInfo.ap)) {
            return false;
        }
        if (!Objects.equals(ad, adInfo.ad)) {
            return false;
        }
        if (!Objects.equals(originalUrl, adInfo.originalUrl)) {
            return false;
        }
        if (!Objects.equals(creative1, adInfo.creative1)) {
            return false;
        }
        if (!Objects.equals(creative2, adInfo.creative2)) {
            return false;
        }
        if (!Objects.equals(creative3, adInfo.creative3)) {
            return false;
        }
        if (!Objects.equals(creative4, adInfo.creative4)) {
            return false;
        }
        if (!Objects.equals(creative5, adInfo.creative5)) {
            return false;
        }
        if (!Objects.equals(creative6, adInfo.creative6)) {
            return false;
        }
        if (!Objects.equals(creative7, adInfo.creative7)) {
            return false;
        }
        if (!Objects.equals(creative8, adInfo.creative8)) {
            return false;
        }
        if (!Objects.equals(adSize, adInfo.adSize)) {
            return false;
        }
        if (!Objects.equals(supportApp, adInfo.supportApp)) {
            return false;
        }
        if (!Objects.equals(fullShow, adInfo.fullShow)) {
            return false;
        }
        if (!Objects.equals(autoSound, adInfo.autoSound)) {
            return false;
        }
        if (!Objects.equals(webLink, adInfo.webLink)) {
            return false;
        }
        if (!Objects.equals(webType, adInfo.webType)) {
            return false;
        }
        if (!Objects.equals(duration, adInfo.duration)) {
            return false;
        }
        if (!Objects.equals(contId, adInfo.contId)) {
            return false;
        }
        if (!Objects.equals(feedColumn, adInfo.feedColumn)) {
            return false;
        }
        if (!Objects.equals(adDate, adInfo.adDate)) {
            return false;
        }
        if (!Objects.equals(feedFlag, adInfo.feedFlag)) {
            return false;
        }
        if (!Objects.equals(width, adInfo.width)) {
            return false;
        }
        if (!Objects.equals(height, adInfo.height)) {
            return false;
        }
        if (!Objects.equals(hight, adInfo.hight)) {
            return false;
        }
        if (!Objects.equals(optType, adInfo.optType)) {
            return false;
        }
        if (!Objects.equals(appletId, adInfo.appletId)) {
            return false;
        }
        if (!Objects.equals(appletPath, adInfo.appletPath)) {
            return false;
        }
        if (!Objects.equals(keyEventForbidden, adInfo.keyEventForbidden)) {
            return false;
        }
        if (!Objects.equals(isDeepLink, adInfo.isDeepLink)) {
            return false;
        }
        if (!Objects.equals(schemeUrl, adInfo.schemeUrl)) {
            return false;
        }
        if (!Objects.equals(feedSize, adInfo.feedSize)) {
            return false;
        }
        if (!Objects.equals(feedDuration, adInfo.feedDuration)) {
            return false;
        }
        if (!Objects.equals(showMiniProgramAlert, adInfo.showMiniProgramAlert)) {
            return false;
        }
        if (!Objects.equals(onlyCanClickPushItem, adInfo.onlyCanClickPushItem)) {
            return false;
        }
        if (!Objects.equals(pushItemContent, adInfo.pushItemContent)) {
            return false;
        }
        // offsetX, offsetY, forwardType and object are never compared, so two ads that differ only
        // in those fields are equal.
        return Objects.equals(needShowThirdPushItem, adInfo.needShowThirdPushItem);
    }

    @Override
    public int hashCode() {
        // Uses the usual fold with multiplier 31, where a null contributes 0 and a boolean
        // contributes 1 or 0. An instance with every field null and every flag false hashes to 0,
        // because each step computes 31 * 0 + 0. Intermediate overflow wraps silently under int
        // arithmetic, which is harmless for a hash.
        int result = adtype != null ? adtype.hashCode() : 0;
        result = 31 * result + (popType != null ? popType.hashCode() : 0);
        result = 31 * result + (creative != null ? creative.hashCode() : 0);
        result = 31 * result + (creativeBig != null ? creativeBig.hashCode() : 0);
        result = 31 * result + (VideoURL != null ? VideoURL.hashCode() : 0);
        result = 31 * result + (adflag != null ? adflag.hashCode() : 0);
        result = 31 * result + (internallink != null ? internallink.hashCode() : 0);
        result = 31 * result + (adclick != null ? adclick.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (videopd != null ? videopd.hashCode() : 0);
        result = 31 * result + (click != null ? click.hashCode() : 0);
        result = 31 * result + (Impression != null ? Impression.hashCode() : 0);
        result = 31 * result + (adtitle != null ? adtitle.hashCode() : 0);
        result = 31 * result + (vertical != null ? vertical.hashCode() : 0);
        result = 31 * result + (openInAppiOS != null ? openInAppiOS.hashCode() : 0);
        result = 31 * result + (supportShare != null ? supportShare.hashCode() : 0);
        result = 31 * result + (shareImgUrl != null ? shareImgUrl.hashCode() : 0);
        result = 31 * result + (smallImgURL != null ? smallImgURL.hashCode() : 0);
        result = 31 * result + (shareTitle != null ? shareTitle.hashCode() : 0);
        result = 31 * result + (shareSummary != null ? shareSummary.hashCode() : 0);
        result = 31 * result + (linkType != null ? linkType.hashCode() : 0);
        result = 31 * result + (exposureMonitor != null ? exposureMonitor.hashCode() : 0);
        result = 31 * result + (clickMonitor != null ? clickMonitor.hashCode() : 0);
        result = 31 * result + (closeMonitor != null ? closeMonitor.hashCode() : 0);
        result = 31 * result + (newImgURL != null ? newImgURL.hashCode() : 0);
        // Booleans are mixed in at their own position rather than grouped. Moving any line
        // therefore changes the hash values produced, although the equals contract still holds.
        result = 31 * result + (isImageDowned ? 1 : 0);
        result = 31 * result + (shareClkUrl != null ? shareClkUrl.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (listContObject != null ? listContObject.hashCode() : 0);
        result = 31 * result + (gifUrl != null ? gifUrl.hashCode() : 0);
        result = 31 * result + (isMoveable != null ? isMoveable.hashCode() : 0);
        result = 31 * result + (isHideHovering != null ? isHideHovering.hashCode() : 0);
        result = 31 * result + (clickImpression != null ? clickImpression.hashCode() : 0);
        result = 31 * result + (ap != null ? ap.hashCode() : 0);
        result = 31 * result + (ad != null ? ad.hashCode() : 0);
        result = 31 * result + (originalUrl != null ? originalUrl.hashCode() : 0);
        result = 31 * result + (isShow ? 1 : 0);
        result = 31 * result + (autoStartVideo ? 1 : 0);
        result = 31 * result + (creative1 != null ? creative1.hashCode() : 0);
        result = 31 * result + (creative2 != null ? creative2.hashCode() : 0);
        result = 31 * result + (creative3 != null ? creative3.hashCode() : 0);
        result = 31 * result + (creative4 != null ? creative4.hashCode() : 0);
        result = 31 * result + (creative5 != null ? creative5.hashCode() : 0);
        result = 31 * result + (creative6 != null ? creative6.hashCode() : 0);
        result = 31 * result + (creative7 != null ? creative7.hashCode() : 0);
        result = 31 * result + (creative8 != null ? creative8.hashCode() : 0);
        result = 31 * result + (adSize != null ? adSize.hashCode() : 0);
        result = 31 * result + (supportApp != null ? supportApp.hashCode() : 0);
        result = 31 * result + (fullShow != null ? fullShow.hashCode() : 0);
        result = 31 * result + (autoSound != null ? autoSound.hashCode() : 0);
        result = 31 * result + (webLink != null ? webLink.hashCode() : 0);
        result = 31 * result + (webType != null ? webType.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (contId != null ? contId.hashCode() : 0);
        // isExposure enters here, between contId and feedColumn, which is the same slot it takes
        // in the parcel.
        result = 31 * result + (isExposure ? 1 : 0);
        result = 31 * result + (feedColumn != null ? feedColumn.hashCode() : 0);
        result = 31 * result + (adDate != null ? adDate.hashCode() : 0);
        result = 31 * result + (feedFlag != null ? feedFlag.hashCode() : 0);
        result = 31 * result + (width != null ? width.hashCode() : 0);
        result = 31 * result + (height != null ? height.hashCode() : 0);
        result = 31 * result + (hight != null ? hight.hashCode() : 0);
        result = 31 * result + (optType != null ? optType.hashCode() : 0);
        result = 31 * result + (appletId != null ? appletId.hashCode() : 0);
        result = 31 * result + (appletPath != null ? appletPath.hashCode() : 0);
        result = 31 * result + (feedSize != null ? feedSize.hashCode() : 0);
        result = 31 * result + (feedDuration != null ? feedDuration.hashCode() : 0);
        result = 31 * result + (showMiniProgramAlert != null ? showMiniProgramAlert.hashCode() : 0);
        result = 31 * result + (needShowThirdPushItem != null ? needShowThirdPushItem.hashCode() : 0);
        result = 31 * result + (onlyCanClickPushItem != null ? onlyCanClickPushItem.hashCode() : 0);
        result = 31 * result + (pushItemContent != null ? pushItemContent.hashCode() : 0);

        // Every field mixed above is also compared in equals, which is what keeps the contract.
        // Any field added here must be compared there too; the reverse is not required.
        return result;
    }

    /**
     * Produces an instance with every string null and every flag false. XML binding or the setters
     * then fill in whichever values are present.
     */
    public AdInfo() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields strictly in the order the Parcel constructor reads them. Inserting,
        // removing or reordering one write without the same change there shifts every later value
        // into the wrong field.
        dest.writeString(this.adtype);
        dest.writeString(this.popType);
        dest.writeString(this.creative);
        dest.writeString(this.creativeBig);
        dest.writeString(this.VideoURL);
        dest.writeString(this.adflag);
        dest.writeString(this.internallink);
        dest.writeString(this.adclick);
        dest.writeString(this.link);
        dest.writeString(this.videopd);
        dest.writeString(this.click);
        dest.writeString(this.Impression);
        dest.writeString(this.adtitle);
        dest.writeString(this.vertical);
        dest.writeString(this.openInAppiOS);
        dest.writeString(this.supportShare);
        dest.writeString(this.shareImgUrl);
        dest.writeString(this.smallImgURL);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSummary);
        dest.writeString(this.linkType);
        dest.writeString(this.exposureMonitor);
        dest.writeString(this.clickMonitor);
        dest.writeString(this.closeMonitor);
        dest.writeString(this.newImgURL);
        // Booleans go out as single bytes, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isImageDowned ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareClkUrl);
        // writeParcelable records the class name ahead of the object, or a null marker when the
        // value is null. The reader therefore needs a class loader that can resolve ImageObject.
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.listContObject, flags);
        dest.writeString(this.gifUrl);
        dest.writeString(this.isMoveable);
        dest.writeString(this.isHideHovering);
        dest.writeString(this.clickImpression);
        dest.writeString(this.ap);
        dest.writeString(this.ad);
        dest.writeString(this.originalUrl);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoStartVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.creative1);
        dest.writeString(this.creative2);
        dest.writeString(this.creative3);
        dest.writeString(this.creative4);
        dest.writeString(this.creative5);
        dest.writeString(this.creative6);
        dest.writeString(this.creative7);
        dest.writeString(this.creative8);
        dest.writeString(this.adSize);
        dest.writeString(this.supportApp);
        dest.writeString(this.fullShow);
        dest.writeString(this.autoSound);
        dest.writeString(this.webLink);
        dest.writeString(this.webType);
        dest.writeString(this.duration);
        dest.writeString(this.contId);
        // isExposure is written right after contId, which is where it appears in hashCode as well.
        dest.writeByte(this.isExposure ? (byte) 1 : (byte) 0);
        dest.writeString(this.feedColumn);
        dest.writeString(this.adDate);
        dest.writeString(this.feedFlag);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.hight);
        dest.writeString(this.optType);
        dest.writeString(this.appletId);
        dest.writeString(this.appletPath);
        dest.writeString(this.keyEventForbidden);
        dest.writeString(this.isDeepLink);
        dest.writeString(this.schemeUrl);
        dest.writeString(this.feedSize);
        dest.writeString(this.feedDuration);
        dest.writeString(this.showMiniProgramAlert);
        // From here the order follows neither the field declarations nor equals, only the matching
        // reads in the Parcel constructor.
        dest.writeString(this.needShowThirdPushItem);
        dest.writeString(this.onlyCanClickPushItem);
        // offsetX, offsetY, forwardType and object are never written, so an instance rebuilt from
        // a parcel has them null.
        dest.writeString(this.pushItemContent);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Protected, so it is reachable from CREATOR, the package and subclasses. Each read consumes
     * the next value, so this list must mirror writeToParcel line for line.
     */
    protected AdInfo(Parcel in) {
        this.adtype = in.readString();
        this.popType = in.readString();
        this.creative = in.readString();
        this.creativeBig = in.readString();
        this.VideoURL = in.readString();
        this.adflag = in.readString();
        this.internallink = in.readString();
        this.adclick = in.readString();
        this.link = in.readString();
        this.videopd = in.readString();
        this.click = in.readString();
        this.Impression = in.readString();
        this.adtitle = in.readString();
        this.vertical = in.readString();
        this.openInAppiOS = in.readString();
        this.supportShare = in.readString();
        this.shareImgUrl = in.readString();
        this.smallImgURL = in.readString();
        this.shareTitle = in.readString();
        this.shareSummary = in.readString();
        this.linkType = in.readString();
        this.exposureMonitor = in.readString();
        this.clickMonitor = in.readString();
        this.closeMonitor = in.readString();
        this.newImgURL = in.readString();
        // Reads back the byte written for isImageDowned; any nonzero value becomes true.
        this.isImageDowned = in.readByte() != 0;
        this.shareClkUrl = in.readString();
        // Each nested object is read with its own class's loader so that readParcelable can
        // resolve the class name written by writeParcelable.
        this.image = in.readParcelable(ImageObject.class.getClassLoader());
        this.listContObject = in.readParcelable(ListContObject.class.getClassLoader());
        this.gifUrl = in.readString();
        this.isMoveable = in.readString();
        this.isHideHovering = in.readString();
        this.clickImpression = in.readString();
        this.ap = in.readString();
        this.ad = in.readString();
        this.originalUrl = in.readString();
        this.isShow = in.readByte() != 0;
        this.autoStartVideo = in.readByte() != 0;
        this.creative1 = in.readString();
        this.creative2 = in.readString();
        this.creative3 = in.readString();
        this.creative4 = in.readString();
        this.creative5 = in.readString();
        this.creative6 = in.readString();
        this.creative7 = in.readString();
        this.creative8 = in.readString();
        this.adSize = in.readString();
        this.supportApp = in.readString();
        this.fullShow = in.readString();
        this.autoSound = in.readString();
        this.webLink = in.readString();
        this.webType = in.readString();
        this.duration = in.readString();
        this.contId = in.readString();
        // Reads the isExposure byte in the same slot it was written, right after contId.
        this.isExposure = in.readByte() != 0;
        this.feedColumn = in.readString();
        this.adDate = in.readString();
        this.feedFlag = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.hight = in.readString();
        this.optType = in.readString();
        this.appletId = in.readString();
        this.appletPath = in.readString();
        this.keyEventForbidden = in.readString();
        this.isDeepLink = in.readString();
        this.schemeUrl = in.readString();
        this.feedSize = in.readString();
        this.feedDuration = in.readString();
        this.showMiniProgramAlert = in.readString();
        // The last three strings are read as needShowThirdPushItem, onlyCanClickPushItem,
        // pushItemContent.
        this.needShowThirdPushItem = in.readString();
        this.onlyCanClickPushItem = in.readString();
        this.pushItemContent = in.readString();
    }

    /**
     * Parcelable looks up a public static field with exactly this name. createFromParcel rebuilds
     * one instance through the protected constructor.
     */
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel source) {
            return new AdInfo(source);
        }

        @Override
        public AdInfo[] newArray(int size) {
            // Allocates a typed array with every slot null; no AdInfo is constructed here.
            return new AdInfo[size];
        }
    };

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getPopType() {
        return popType;
    }

    public void setPopType(String popType) {
        this.popType = popType;
    }

    public String getCreative() {
        return creative;
    }

    public void setCreative(String creative) {
        this.creative = creative;
    }

    public String getCreativeBig() {
        return creativeBig;
    }

    public void setCreativeBig(String creativeBig) {
        this.creativeBig = creativeBig;
    }

    public String getVideoURL() {
        return VideoURL;
    }

    /**
     * The capitalised field and the lower-case parameter differ by case, so the assignment needs
     * no this qualifier.
     */
    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
    }

    public String getAdflag() {
        return adflag;
    }

    public void setAdflag(String adflag) {
        this.adflag = adflag;
    }

    public String getInternallink() {
        return internallink;
    }

    public void setInternallink(String internallink) {
        this.internallink = internallink;
    }

    public String getAdclick() {
        return adclick;
    }

    public void setAdclick(String adclick) {
        this.adclick = adclick;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVideopd() {
        return videopd;
    }

    public void setVideopd(String videopd) {
        this.videopd = videopd;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getImpression() {
        return Impression;
    }

    /**
     * Same pattern as setVideoURL: the field name starts with a capital letter and the parameter
     * does not.
     */
    public void setImpression(String impression) {
        Impression = impression;
    }

    public String getAdtitle() {
        return adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getVertical() {
        return vertical;
    }

    public void setVertical(String vertical) {
        this.vertical = vertical;
    }

    public String getOpenInAppiOS() {
        return openInAppiOS;
    }

    public void setOpenInAppiOS(String openInAppiOS) {
        this.openInAppiOS = openInAppiOS;
    }

    public String getSupportShare() {
        return supportShare;
    }

    public void setSupportShare(String supportShare) {
        this.supportShare = supportShare;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getSmallImgURL() {
        return smallImgURL;
    }

    public void setSmallImgURL(String smallImgURL) {
        this.smallImgURL = smallImgURL;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getExposureMonitor() {
        return exposureMonitor;
    }

    public void setExposureMonitor(String exposureMonitor) {
        this.exposureMonitor = exposureMonitor;
    }

    public String getClickMonitor() {
        return clickMonitor;
    }

    public void setClickMonitor(String clickMonitor) {
        this.clickMonitor = clickMonitor;
    }

    public String getCloseMonitor() {
        return closeMonitor;
    }

    public void setCloseMonitor(String closeMonitor) {
        this.closeMonitor = closeMonitor;
    }

    public String getNewImgURL() {
        return newImgURL;
    }

    public void setNewImgURL(String newImgURL) {
        this.newImgURL = newImgURL;
    }

    /**
     * Besides being set here, the flag can arrive as an optional isImageDowned element, and it is
     * compared, hashed and parcelled like the string fields.
     */
    public boolean isImageDowned() {
        return isImageDowned;
    }

    public void setImageDowned(boolean imageDowned) {
        isImageDowned = imageDowned;
    }

    public String getShareClkUrl() {
        return shareClkUrl;
    }

    public void setShareClkUrl(String shareClkUrl) {
        this.shareClkUrl = shareClkUrl;
    }

    public ImageObject getImage() {
        return image;
    }

    public void setImage(ImageObject image) {
        this.image = image;
    }

    public ListContObject getListContObject() {
        return listContObject;
    }

    public void setListContObject(ListContObject listContObject) {
        this.listContObject = listContObject;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getIsMoveable() {
        return isMoveable;
    }

    public void setIsMoveable(String isMoveable) {
        this.isMoveable = isMoveable;
    }

    public String getIsHideHovering() {
        return isHideHovering;
    }

    public void setIsHideHovering(String isHideHovering) {
        this.isHideHovering = isHideHovering;
    }

    public String getClickImpression() {
        return clickImpression;
    }

    public void setClickImpression(String clickImpression) {
        this.clickImpression = clickImpression;
    }

    /**
     * Backed by a field declared near the end of the class; Java resolves field references
     * regardless of where they appear in the source.
     */
    public String getForwardType() {
        return forwardType;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    /**
     * Offsets are kept as text and not parsed here; like forwardType, they are not part of
     * equality or the parcel.
     */
    public String getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(String offsetX) {
        this.offsetX = offsetX;
    }

    public String getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(String offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Deprecated in favour of getCorrectWidth, which returns the same value. XML binding works on
     * the field directly, so it is unaffected by the deprecation.
     */
    @Deprecated
    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Returns only the height element. getCorrectHeight instead prefers hight and falls back to
     * this one.
     */
    @Deprecated
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Returns the raw hight element, which may be null or empty; getCorrectHeight handles the
     * fallback.
     */
    @Deprecated
    public String getHight() {
        return hight;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getAppletPath() {
        return appletPath;
    }

    public void setAppletPath(String appletPath) {
        this.appletPath = appletPath;
    }

    public String getKeyEventForbidden() {
        return keyEventForbidden;
    }

    public void setKeyEventForbidden(String keyEventForbidden) {
        this.keyEventForbidden = keyEventForbidden;
    }

    /**
     * Returns the flag as stored text; callers decide what counts as true.
     */
    public String getIsDeepLink() {
        return isDeepLink;
    }

    public void setIsDeepLink(String isDeepLink) {
        this.isDeepLink = isDeepLink;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public String getFeedSize() {
        return feedSize;
    }

    public void setFeedSize(String feedSize) {
        this.feedSize = feedSize;
    }

    public String getFeedDuration() {
        return feedDuration;
    }

    public void setFeedDuration(String feedDuration) {
        this.feedDuration = feedDuration;
    }

    public String getShowMiniProgramAlert() {
        return showMiniProgramAlert;
    }

    public void setShowMiniProgramAlert(String showMiniProgramAlert) {
        this.showMiniProgramAlert = showMiniProgramAlert;
    }

    /**
     * pushItemContent is written to and read from the parcel last of all, after
     * onlyCanClickPushItem.
     */
    public String getPushItemContent() {
        return pushItemContent;
    }

    public void setPushItemContent(String pushItemContent) {
        this.pushItemContent = pushItemContent;
    }

    public String getOnlyCanClickPushItem() {
        return onlyCanClickPushItem;
    }

    public void setOnlyCanClickPushItem(String onlyCanClickPushItem) {
        this.onlyCanClickPushItem = onlyCanClickPushItem;
    }

    public String getNeedShowThirdPushItem() {
        return needShowThirdPushItem;
    }

    public void setNeedShowThirdPushItem(String needShowThirdPushItem) {
        this.needShowThirdPushItem = needShowThirdPushItem;
    }

    /**
     * These three fields are bound from XML like the others, but equals, hashCode and the parcel
     * all leave them out.
     */
    @Element(name = "offsetX", required = false)
    private String offsetX;
    @Element(name = "offsetY", required = false)
    private String offsetY;
    @Element(name = "forwardType", required = false)
    private String forwardType;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String url) {
        this.originalUrl = url;
    }

    /**
     * Starts false and stays false unless an isShow element or a setter changes it.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    /**
     * Defaults to false, so the flag is off unless the XML or a caller turns it on.
     */
    public boolean isAutoStartVideo() {
        return autoStartVideo;
    }

    public void setAutoStartVideo(boolean autoStartVideo) {
        this.autoStartVideo = autoStartVideo;
    }

    /**
     * creative1 is the first of eight numbered slots; none of them is derived from or falls back
     * to creative.
     */
    public String getCreative1() {
        return creative1;
    }

    public void setCreative1(String creative1) {
        this.creative1 = creative1;
    }

    public String getCreative2() {
        return creative2;
    }

    public void setCreative2(String creative2) {
        this.creative2 = creative2;
    }

    public String getCreative3() {
        return creative3;
    }

    public void setCreative3(String creative3) {
        this.creative3 = creative3;
    }

    public String getCreative4() {
        return creative4;
    }

    public void setCreative4(String creative4) {
        this.creative4 = creative4;
    }

    public String getCreative5() {
        return creative5;
    }

    public void setCreative5(String creative5) {
        this.creative5 = creative5;
    }

    public String getCreative6() {
        return creative6;
    }

    public void setCreative6(String creative6) {
        this.creative6 = creative6;
    }

    public String getCreative7() {
        return creative7;
    }

    public void setCreative7(String creative7) {
        this.creative7 = creative7;
    }

    public String getCreative8() {
        return creative8;
    }

    public void setCreative8(String creative8) {
        this.creative8 = creative8;
    }

    /**
     * adSize is a free-form string; this class does not parse it, and it is independent of width,
     * height and feedSize.
     */
    public String getAdSize() {
        return adSize;
    }

    public void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public String getSupportApp() {
        return supportApp;
    }

    public void setSupportApp(String supportApp) {
        this.supportApp = supportApp;
    }

    public String getFullShow() {
        return fullShow;
    }

    public void setFullShow(String fullShow) {
        this.fullShow = fullShow;
    }

    public String getAutoSound() {
        return autoSound;
    }

    public void setAutoSound(String autoSound) {
        this.autoSound = autoSound;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getWebType() {
        return webType;
    }

    public void setWebType(String webType) {
        this.webType = webType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    /**
     * Defaults to false when the element is absent. It is compared in equals, hashed, and
     * parcelled as a byte right after contId.
     */
    @Element(required = false)
    private boolean isExposure = false; // 曝光处理 true 表示已经曝光，false 表示需要曝光

    public boolean isExposure() {
        return isExposure;
    }

    /**
     * Changing this flag also changes equals and hashCode. An instance stored as a HashMap key or
     * in a HashSet should not be flipped while stored, or later lookups miss it.
     */
    public void setExposure(boolean exposure) {
        isExposure = exposure;
    }

    public String getFeedColumn() {
        return feedColumn;
    }

    public void setFeedColumn(String feedColumn) {
        this.feedColumn = feedColumn;
    }

    public String getAdDate() {
        return adDate;
    }

    public void setAdDate(String adDate) {
        this.adDate = adDate;
    }

    public String getFeedFlag() {
        return feedFlag;
    }

    public void setFeedFlag(String feedFlag) {
        this.feedFlag = feedFlag;
    }


    @Override
    public AdInfo clone() {
        // Object.clone copies every field value into a new instance. Reassigning a string or flag
        // on the copy leaves the original alone, but image, listContObject and object are shared,
        // so mutating one of them through either copy shows in both.
        AdInfo detailPush = null;
        try {
            detailPush = (AdInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws only for a class that is not Cloneable; this class implements
            // it, so in practice the method does not return null.
            e.printStackTrace();
        }
        return detailPush;
    }
}
