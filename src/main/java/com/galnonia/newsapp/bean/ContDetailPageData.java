/*
 * Holds everything a detail page shows for one piece of content: the content object, recommended
 * and related lists, comments, ad URLs and ad objects, reward data, watermark and editor fields.
 * It adds these on top of the inherited BaseInfo state, with a plain getter and setter for each
 * field. writeToParcel writes the BaseInfo part and then each field in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. equals and
 * hashCode cover the same set of fields, and both begin from the BaseInfo result.
 * isShowEditorInventory, fullScreen and referer are parcelled but are left out of both.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

//详情页bean
public class ContDetailPageData extends BaseInfo implements Parcelable {
    //内容
    ContentObject content;
    //推荐
    ArrayList<ListContObject> recommendConts;
    //qaList
    ArrayList<CommentObject> qaList;
    //相关文章
    ArrayList<ListContObject> strongRelateConts;

    /**
     * Four independent ad URL slots. Each is parcelled as its own string right after
     * strongRelateConts, and all four take part in equals and hashCode.
     */
    String adUrl, adUrl2, adUrl3, adUrl4;//adUrl

    //赞赏数据
    RewardObject rewardObj;

    //相关话题
    ArrayList<ListContObject> relateTopics;
    //评论
    ArrayList<CommentObject> hotcomments;//评论
    //话题引用文章
    ArrayList<WdRelation> topicwdRelationArr;
    //引用文章
    ArrayList<WdRelation> wdRelationArr;//引用利好文章
    /**
     * The position is kept as text, not a number, and nothing in this class parses it.
     */
    String wdRelationPos;//引用文章位置
    //视频
    ArrayList<VideoRecom> videoRecom;
    /**
     * Editor names are plain strings with no checks. Null is allowed and is parcelled and compared
     * like any other value.
     */
    String responEditor;
    String imageEditor;
    String checkUser;
    //部门
    NodeObject govAffairsNum;
    //水印
    String waterMarkPicUrl;
    /**
     * The switch is a String rather than a boolean, so an unset value (null) stays distinct from
     * any explicit setting.
     */
    String cltWaterMarkFlag;//水印开关
    //直播间
    LivingRoomInfo liveInfo;//直播间

    /**
     * These four share the AdInfo type but are separate slots. They are written in this order and
     * must be read back in the same order.
     */
    AdInfo adInfo, adInfo2, adInfo3, advertisement;/*旧接口广告结构*/
    /**
     * A primitive, so it defaults to false and is never null. In a Parcel it travels as one byte:
     * 1 for true, 0 for false.
     */
    boolean isOffline;//是否是离线包文章
    String coverPic;//列表封面图
    String coverPraises;/*点赞数量*/
    /**
     * This Boolean object starts as false, but setCoverPraised accepts null. That is why
     * writeToParcel uses writeValue rather than writeByte, and why equals and hashCode guard
     * against null here.
     */
    Boolean coverPraised = false;/*当前用户是否已点赞*/
    String floatingAdUrl;/*浮标广告urlAdUrl*/
    String wholeTitleAdUrl;/*title上半部广告*/
    //打赏
    String rewardName;//被打赏对象
    String supportReward;//打赏操作事件
    ArrayList<Amount> amountList;//打赏金额

    ArrayList<ImageObject> images;//拼接图集

    /**
     * Travels through the Parcel but plays no part in equals or hashCode.
     */
    String isShowEditorInventory;//是否显示底部清单

    ArrayList<NodeObject> contTags;//文章标签
    /**
     * Like isShowEditorInventory, this flag and referer below are parcelled but do not affect
     * equality or hashing.
     */
    String fullScreen;//是否强制全屏
    /**
     * A single ListContObject, so it is parcelled with writeParcelable rather than as a typed
     * list.
     */
    ListContObject hotPyqNote;//爆款朋友圈

    /**
     * Stored with no format checks, and it is the last field written to and read from the Parcel.
     */
    String referer;

    public AdInfo getAdInfo() {
        return adInfo;
    }//旧接口广告结构

    public AdInfo getAdInfo2() {
        return adInfo2;
    }//旧接口广告结构

    public AdInfo getAdInfo3() {
        return adInfo3;
    }//旧接口广告结构

    public AdInfo getAdvertisement() {
        return advertisement;
    }//旧接口广告结构

    public String getAdUrl() {
        return this.adUrl;
    }

    public String getAdUrl2() {
        return this.adUrl2;
    }

    public String getAdUrl3() {
        return this.adUrl3;
    }

    public String getAdUrl4() {
        return this.adUrl4;
    }

    public ContentObject getContent() {
        return this.content;
    }//内容

    public String getCoverPic() {
        return this.coverPic;
    }//列表封面图

    public String getCoverPraises() {
        return this.coverPraises;
    }/*点赞*/

    /**
     * Can return null if setCoverPraised(null) was called, even though the field starts as false.
     * Unboxing that result into a boolean would throw NullPointerException.
     */
    public Boolean getCoverPraised() {
        return this.coverPraised;
    }//当前用户是否已点赞

    public String getFloatingAdUrl() {
        return this.floatingAdUrl;
    }/*浮标广告urlAdUrl*/

    public NodeObject getGovAffairsNum() {
        return this.govAffairsNum;
    }//部门

    /**
     * Returns the stored list itself, not a copy. Changes the caller makes to it show up in this
     * object and change its equals and hashCode results.
     */
    public ArrayList<CommentObject> getHotcomments() {
        return this.hotcomments;
    }//评论

    public String getImageEditor() {
        return this.imageEditor;
    }

    public LivingRoomInfo getLiveInfo() {
        return this.liveInfo;
    }//直播间

    public ArrayList<CommentObject> getQaList() {
        return this.qaList;
    }//qaList

    public ArrayList<ListContObject> getRecommendConts() {
        return this.recommendConts;
    }//推荐

    public ArrayList<ListContObject> getRelateTopics() {
        return this.relateTopics;
    } //相关话题

    public String getResponEditor() {
        return this.responEditor;
    }

    public String getRewardName() {
        return rewardName;
    }//被打赏对象

    public RewardObject getRewardObject() {
        return this.rewardObj;
    }//赞赏数据

    public ArrayList<ListContObject> getStrongRelateConts() {
        return this.strongRelateConts;
    }//相关文章

    public String getSupportReward() {
        return supportReward;
    }//打赏操作事件

    public ArrayList<WdRelation> getTopicwdRelationArr() {
        return this.topicwdRelationArr;
    }//话题引用文章

    public ArrayList<VideoRecom> getVideoRecom() {
        return this.videoRecom;
    }//视频

    public String getWaterMarkPicUrl() {
        return this.waterMarkPicUrl;
    }//水印

    public ArrayList<WdRelation> getWdRelationArr() {
        return wdRelationArr;
    }//引用利好文章

    public String getWdRelationPos() {
        return wdRelationPos;
    }

    public String getWholeTitleAdUrl() {
        return wholeTitleAdUrl;
    }/*title上半部广告*/

    public boolean isOffline() {
        return isOffline;
    }//是否是离线包文章

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }//旧接口广告结构

    public void setAdInfo2(AdInfo adInfo2) {
        this.adInfo2 = adInfo2;
    }//旧接口广告结构

    public void setAdInfo3(AdInfo adInfo3) {
        this.adInfo3 = adInfo3;
    }//旧接口广告结构

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAdUrl2(String adUrl2) {
        this.adUrl2 = adUrl2;
    }

    public void setAdUrl3(String adUrl3) {
        this.adUrl3 = adUrl3;
    }

    public void setAdUrl4(String adUrl4) {
        this.adUrl4 = adUrl4;
    }

    public void setAdvertisement(AdInfo advertisement) {
        this.advertisement = advertisement;
    }//旧接口广告结构

    public void setContent(ContentObject content) {
        this.content = content;
    }//内容

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }//列表封面图

    public void setCoverPraised(Boolean coverPraised) {
        this.coverPraised = coverPraised;
    }//当前用户是否已点赞

    public void setCoverPraises(String coverPraises) {
        this.coverPraises = coverPraises;
    }/*点赞*/

    public void setFloatingAdUrl(String floatingAdUrl) {
        this.floatingAdUrl = floatingAdUrl;
    }/*浮标广告urlAdUrl*/

    public void setGovAffairsNum(NodeObject govAffairsNum) {
        this.govAffairsNum = govAffairsNum;
    }//部门

    /**
     * Keeps the caller's list by reference, so later edits to that list change this object without
     * another setter call.
     */
    public void setHotcomments(ArrayList<CommentObject> hotcomments) {
        this.hotcomments = hotcomments;
    }//评论

    public void setImageEditor(String imageEditor) {
        this.imageEditor = imageEditor;
    }

    public void setLiveInfo(LivingRoomInfo liveInfo) {
        this.liveInfo = liveInfo;
    }//直播间

    public void setOffline(boolean offline) {
        isOffline = offline;
    }//是否是离线包文章

    public void setQaList(ArrayList<CommentObject> qaList) {
        this.qaList = qaList;
    }//qaList

    public void setRecommendConts(ArrayList<ListContObject> recommendConts) {
        this.recommendConts = recommendConts;
    }//推荐

    public void setRelateTopics(ArrayList<ListContObject> relateTopics) {
        this.relateTopics = relateTopics;
    } //相关话题

    public void setResponEditor(String responEditor) {
        this.responEditor = responEditor;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }//被打赏对象

    public void setRewardObject(RewardObject rewardObj) {
        this.rewardObj = rewardObj;
    }//赞赏数据

    public void setStrongRelateConts(ArrayList<ListContObject> strongRelateConts) {
        this.strongRelateConts = strongRelateConts;
    }//相关文章

    public void setSupportReward(String supportReward) {
        this.supportReward = supportReward;
    }//打赏操作事件

    public void setTopicwdRelationArr(ArrayList<WdRelation> topicwdRelationArr) {
        this.topicwdRelationArr = topicwdRelationArr;
    }//话题引用文章

    public void setVideoRecom(ArrayList<VideoRecom> videoRecom) {
        this.videoRecom = videoRecom;
    }//视频

    public void setWaterMarkPicUrl(String waterMarkPicUrl) {
        this.waterMarkPicUrl = waterMarkPicUrl;
    }//水印

    public void setWdRelationArr(ArrayList<WdRelation> wdRelationArr) {
        this.wdRelationArr = wdRelationArr;
    }//引用利好文章

    public void setWdRelationPos(String wdRelationPos) {
        this.wdRelationPos = wdRelationPos;
    }

    public void setWholeTitleAdUrl(String wholeTitleAdUrl) {
        this.wholeTitleAdUrl = wholeTitleAdUrl;
    }/*title上半部广告*/

    public ArrayList<Amount> getAmountList() {
        return amountList;
    }//打赏金额

    public void setAmountList(ArrayList<Amount> amountList) {
        this.amountList = amountList;
    }//打赏金额

    public void setImages(ArrayList<ImageObject> images) {
        this.images = images;
    }//拼接图集

    public ArrayList<ImageObject> getImages() {
        return images;
    }

    public String getIsShowEditorInventory() {
        return isShowEditorInventory;
    }

    public void setIsShowEditorInventory(String isShowEditorInventory) {
        this.isShowEditorInventory = isShowEditorInventory;
    }

    public ArrayList<NodeObject> getContTags() {
        return contTags;
    }

    public void setContTags(ArrayList<NodeObject> contTags) {
        this.contTags = contTags;
    }

    public String getCltWaterMarkFlag() {
        return cltWaterMarkFlag;
    }

    public void setCltWaterMarkFlag(String cltWaterMarkFlag) {
        this.cltWaterMarkFlag = cltWaterMarkFlag;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(String fullScreen) {
        this.fullScreen = fullScreen;
    }

    public ListContObject getHotPyqNote() {
        return hotPyqNote;
    }

    public void setHotPyqNote(ListContObject hotPyqNote) {
        this.hotPyqNote = hotPyqNote;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, before any field is compared.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // ContDetailPageData. This keeps equals symmetric across the hierarchy.
        if (o == null || getClass() != o.getClass()) return false;
        // BaseInfo is compared first, so the inherited state must match before any field of this
        // class is checked.
        if (!super.equals(o)) return false;
        ContDetailPageData that = (ContDetailPageData) o;
        // Objects.equals treats two nulls as equal and a null against a non-null as unequal. Lists
        // compare element by element in order, so the same items in a different order are not
        // equal.
        return isOffline == that.isOffline &&
                Objects.equals(content, that.content) &&
                Objects.equals(recommendConts, that.recommendConts) &&
                Objects.equals(qaList, that.qaList) &&
                Objects.equals(strongRelateConts, that.strongRelateConts) &&
                Objects.equals(adUrl, that.adUrl) &&
                Objects.equals(adUrl2, that.adUrl2) &&
                Objects.equals(adUrl3, that.adUrl3) &&
                Objects.equals(adUrl4, that.adUrl4) &&
                Objects.equals(rewardObj, that.rewardObj) &&
                Objects.equals(relateTopics, that.relateTopics) &&
                Objects.equals(hotcomments, that.hotcomments) &&
                Objects.equals(topicwdRelationArr, that.topicwdRelationArr) &&
                Objects.equals(wdRelationArr, that.wdRelationArr) &&
                Objects.equals(wdRelationPos, that.wdRelationPos) &&
                Objects.equals(videoRecom, that.videoRecom) &&
                Objects.equals(responEditor, that.responEditor) &&
                Objects.equals(imageEditor, that.imageEditor) &&
                Objects.equals(checkUser, that.checkUser) &&
                Objects.equals(govAffairsNum, that.govAffairsNum) &&
                Objects.equals(waterMarkPicUrl, that.waterMarkPicUrl) &&
                Objects.equals(cltWaterMarkFlag, that.cltWaterMarkFlag) &&
                Objects.equals(liveInfo, that.liveInfo) &&
                Objects.equals(adInfo, that.adInfo) &&
                Objects.equals(adInfo2, that.adInfo2) &&
                Objects.equals(adInfo3, that.adInfo3) &&
                Objects.equals(advertisement, that.advertisement) &&
                Objects.equals(coverPic, that.coverPic) &&
                Objects.equals(coverPraises, that.coverPraises) &&
                Objects.equals(coverPraised, that.coverPraised) &&
                Objects.equals(floatingAdUrl, that.floatingAdUrl) &&
                Objects.equals(wholeTitleAdUrl, that.wholeTitleAdUrl) &&
                Objects.equals(rewardName, that.rewardName) &&
                Objects.equals(supportReward, that.supportReward) &&
                Objects.equals(amountList, that.amountList) &&
                Objects.equals(images, that.images) &&
                Objects.equals(hotPyqNote, that.hotPyqNote) &&
                Objects.equals(contTags, that.contTags);
    }


    @Override
    public int hashCode() {
        // Starts from the BaseInfo hash so the inherited state counts, matching the super.equals
        // call in equals.
        int result = super.hashCode();
        // Each step multiplies the running result by 31 and adds one field hash, using 0 for null.
        // For example, a result of 2 and a content hash of 5 give 31*2+5 = 67. The int arithmetic
        // wraps on overflow, which does not harm hashing.
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (recommendConts != null ? recommendConts.hashCode() : 0);
        result = 31 * result + (qaList != null ? qaList.hashCode() : 0);
        result = 31 * result + (strongRelateConts != null ? strongRelateConts.hashCode() : 0);
        result = 31 * result + (adUrl != null ? adUrl.hashCode() : 0);
        result = 31 * result + (adUrl2 != null ? adUrl2.hashCode() : 0);
        result = 31 * result + (adUrl3 != null ? adUrl3.hashCode() : 0);
        result = 31 * result + (adUrl4 != null ? adUrl4.hashCode() : 0);
        result = 31 * result + (rewardObj != null ? rewardObj.hashCode() : 0);
        result = 31 * result + (relateTopics != null ? relateTopics.hashCode() : 0);
        result = 31 * result + (hotcomments != null ? hotcomments.hashCode() : 0);
        result = 31 * result + (topicwdRelationArr != null ? topicwdRelationArr.hashCode() : 0);
        result = 31 * result + (wdRelationArr != null ? wdRelationArr.hashCode() : 0);
        result = 31 * result + (wdRelationPos != null ? wdRelationPos.hashCode() : 0);
        result = 31 * result + (videoRecom != null ? videoRecom.hashCode() : 0);
        result = 31 * result + (responEditor != null ? responEditor.hashCode() : 0);
        result = 31 * result + (imageEditor != null ? imageEditor.hashCode() : 0);
        result = 31 * result + (checkUser != null ? checkUser.hashCode() : 0);
        result = 31 * result + (govAffairsNum != null ? govAffairsNum.hashCode() : 0);
        result = 31 * result + (waterMarkPicUrl != null ? waterMarkPicUrl.hashCode() : 0);
        result = 31 * result + (cltWaterMarkFlag != null ? cltWaterMarkFlag.hashCode() : 0);
        result = 31 * result + (liveInfo != null ? liveInfo.hashCode() : 0);
        result = 31 * result + (adInfo != null ? adInfo.hashCode() : 0);
        result = 31 * result + (adInfo2 != null ? adInfo2.hashCode() : 0);
        result = 31 * result + (adInfo3 != null ? adInfo3.hashCode() : 0);
        result = 31 * result + (advertisement != null ? advertisement.hashCode() : 0);
        // The boolean adds 1 or 0 directly, so equal isOffline values always add the same amount.
        result = 31 * result + (isOffline ? 1 : 0);
        result = 31 * result + (coverPic != null ? coverPic.hashCode() : 0);
        result = 31 * result + (coverPraises != null ? coverPraises.hashCode() : 0);
        result = 31 * result + (coverPraised != null ? coverPraised.hashCode() : 0);
        result = 31 * result + (floatingAdUrl != null ? floatingAdUrl.hashCode() : 0);
        result = 31 * result + (wholeTitleAdUrl != null ? wholeTitleAdUrl.hashCode() : 0);
        result = 31 * result + (rewardName != null ? rewardName.hashCode() : 0);
        result = 31 * result + (supportReward != null ? supportReward.hashCode() : 0);
        result = 31 * result + (amountList != null ? amountList.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        // The last two fields are hashed in the opposite order from equals. Only the set of fields
        // has to match between the two methods, and it does.
        result = 31 * result + (contTags != null ? contTags.hashCode() : 0);
        result = 31 * result + (hotPyqNote != null ? hotPyqNote.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0, so this object reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseInfo data goes first because the Parcel constructor calls super(in) before reading
        // anything. The two sides must stay in step.
        super.writeToParcel(dest, flags);
        // Each write below has a matching read at the same position in the Parcel constructor.
        // Adding, removing or reordering a field on only one side shifts every later read and
        // corrupts the rebuilt object.
        dest.writeParcelable(this.content, flags);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns that
        // marker back into null. A null list and an empty list therefore survive the round trip as
        // different values.
        dest.writeTypedList(this.recommendConts);
        dest.writeTypedList(this.qaList);
        dest.writeTypedList(this.strongRelateConts);
        dest.writeString(this.adUrl);
        dest.writeString(this.adUrl2);
        dest.writeString(this.adUrl3);
        dest.writeString(this.adUrl4);
        dest.writeParcelable(this.rewardObj, flags);
        dest.writeTypedList(this.relateTopics);
        dest.writeTypedList(this.hotcomments);
        dest.writeTypedList(this.topicwdRelationArr);
        dest.writeTypedList(this.wdRelationArr);
        dest.writeString(this.wdRelationPos);
        dest.writeTypedList(this.videoRecom);
        dest.writeString(this.responEditor);
        dest.writeString(this.imageEditor);
        dest.writeString(this.checkUser);
        dest.writeParcelable(this.govAffairsNum, flags);
        dest.writeString(this.waterMarkPicUrl);
        dest.writeString(this.cltWaterMarkFlag);
        dest.writeParcelable(this.liveInfo, flags);
        dest.writeParcelable(this.adInfo, flags);
        dest.writeParcelable(this.adInfo2, flags);
        dest.writeParcelable(this.adInfo3, flags);
        dest.writeParcelable(this.advertisement, flags);
        // Encoded as one byte and decoded on the read side by testing it against zero.
        dest.writeByte(this.isOffline ? (byte) 1 : (byte) 0);
        dest.writeString(this.coverPic);
        dest.writeString(this.coverPraises);
        // writeValue records a type tag, so a null Boolean survives the round trip. writeByte
        // could not express null.
        dest.writeValue(this.coverPraised);
        dest.writeString(this.floatingAdUrl);
        dest.writeString(this.wholeTitleAdUrl);
        dest.writeString(this.rewardName);
        dest.writeString(this.supportReward);
        dest.writeTypedList(this.amountList);
        dest.writeTypedList(this.images);
        dest.writeString(this.isShowEditorInventory);
        dest.writeTypedList(this.contTags);
        dest.writeString(this.fullScreen);
        dest.writeParcelable(this.hotPyqNote, flags);
        // The last field out. A new field belongs after this line, with its read placed after
        // referer in the constructor.
        dest.writeString(this.referer);
    }

    /**
     * Leaves every reference field null except coverPraised, which starts as false; isOffline
     * starts as false.
     */
    public ContDetailPageData() {
    }

    /**
     * Reached through CREATOR or from subclasses. It reads fields in exactly the order
     * writeToParcel wrote them.
     */
    protected ContDetailPageData(Parcel in) {
        super(in);
        // readParcelable uses the class loader of the expected type so the nested object's class
        // can be found. A null written by writeParcelable reads back as null.
        this.content = in.readParcelable(ContentObject.class.getClassLoader());
        // Builds a new ArrayList using the element type's CREATOR. It returns null when a null
        // list was written.
        this.recommendConts = in.createTypedArrayList(ListContObject.CREATOR);
        this.qaList = in.createTypedArrayList(CommentObject.CREATOR);
        this.strongRelateConts = in.createTypedArrayList(ListContObject.CREATOR);
        this.adUrl = in.readString();
        this.adUrl2 = in.readString();
        this.adUrl3 = in.readString();
        this.adUrl4 = in.readString();
        this.rewardObj = in.readParcelable(RewardObject.class.getClassLoader());
        this.relateTopics = in.createTypedArrayList(ListContObject.CREATOR);
        this.hotcomments = in.createTypedArrayList(CommentObject.CREATOR);
        this.topicwdRelationArr = in.createTypedArrayList(WdRelation.CREATOR);
        this.wdRelationArr = in.createTypedArrayList(WdRelation.CREATOR);
        this.wdRelationPos = in.readString();
        this.videoRecom = in.createTypedArrayList(VideoRecom.CREATOR);
        this.responEditor = in.readString();
        this.imageEditor = in.readString();
        this.checkUser = in.readString();
        this.govAffairsNum = in.readParcelable(NodeObject.class.getClassLoader());
        this.waterMarkPicUrl = in.readString();
        this.cltWaterMarkFlag = in.readString();
        this.liveInfo = in.readParcelable(LivingRoomInfo.class.getClassLoader());
        this.adInfo = in.readParcelable(AdInfo.class.getClassLoader());
        this.adInfo2 = in.readParcelable(AdInfo.class.getClassLoader());
        this.adInfo3 = in.readParcelable(AdInfo.class.getClassLoader());
        this.advertisement = in.readParcelable(AdInfo.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 written.
        this.isOffline = in.readByte() != 0;
        this.coverPic = in.readString();
        this.coverPraises = in.readString();
        // readValue returns the boxed value or null. The cast keeps a null coverPraised null
        // instead of resetting it to false.
        this.coverPraised = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.floatingAdUrl = in.readString();
        this.wholeTitleAdUrl = in.readString();
        this.rewardName = in.readString();
        this.supportReward = in.readString();
        this.amountList = in.createTypedArrayList(Amount.CREATOR);
        this.images = in.createTypedArrayList(ImageObject.CREATOR);
        this.isShowEditorInventory = in.readString();
        this.contTags = in.createTypedArrayList(NodeObject.CREATOR);
        this.fullScreen = in.readString();
        // Read with readParcelable to match the writeParcelable call, unlike the ListContObject
        // lists above, which use CREATOR.
        this.hotPyqNote = in.readParcelable(ListContObject.class.getClassLoader());
        this.referer = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<ContDetailPageData> CREATOR = new Creator<ContDetailPageData>() {
        @Override
        public ContDetailPageData createFromParcel(Parcel source) {
            // All reading is handed to the protected constructor, which keeps the field order in
            // one place.
            return new ContDetailPageData(source);
        }

        @Override
        public ContDetailPageData[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for unparcelling arrays of
            // this type.
            return new ContDetailPageData[size];
        }
    };
}
