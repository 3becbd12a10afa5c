/*
 * Holds the many fields of one content item, compares items by value, and moves them between
 * Android components as a Parcelable. Items nest: several fields and lists hold further
 * ListContObject instances, and parentContObject points back up, so equals, hashCode and parcel
 * writing all recurse through that tree. writeToParcel and the Parcel constructor must handle
 * fields in the same order, after the BaseInfo part, and a transient flag stops the parent
 * back-reference from looping during a write. equals and hashCode cover the same subset of fields,
 * leaving out parentContObject and several fields that are only displayed or only parceled. The
 * rest is plain accessors over those fields.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Parcelable support rests on four members kept in step: CREATOR, writeToParcel, the Parcel
 * constructor and describeContents. Cloneable support comes from clone, which copies no field
 * beyond what super.clone copies.
 */
public class ListContObject extends BaseInfo implements Parcelable, Cloneable {

    /**
     * Rebuilds items from a parcel; the Parcel constructor also passes it to createTypedArrayList
     * for every nested list of ListContObject, so one read can build a whole tree of items.
     */
    public static final Creator<ListContObject> CREATOR = new Creator<ListContObject>() {
        @Override
        public ListContObject createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads the BaseInfo part and then every
            // field in the order writeToParcel wrote them.
            return new ListContObject(source);
        }

        @Override
        public ListContObject[] newArray(int size) {
            // Only allocates an array of the requested length with every slot null; the caller
            // fills the elements in. A size of zero gives an empty array.
            return new ListContObject[size];
        }
    };

    /**
     * From here through source, none of these fields is written to the parcel or compared in
     * equals and hashCode. After a parcel round trip they come back as null or false, and two
     * items that differ only in these fields are equal.
     */
    String contained;
    String contentCover;
    boolean fromHotList;
    boolean fromMySelect;
    ImageObject image;
    ImageObject image2;
    boolean isSelected;
    String jingGovPosition;
    String miniProgramId;
    String miniProgramLink;
    String miniProgramNeedAlert;
    String nodeName;
    String openFrom;
    String priceDesc;
    String showRedPoint;
    String source;
    /**
     * Boxed so it can also hold null. It starts false, is written with writeValue so a null
     * survives the parcel, and is compared in equals and hashCode; getPraised and isPraised both
     * return it and either may return null.
     */
    Boolean isPraised = false;
    /**
     * Starts false and is parceled with writeValue just like isPraised, but unlike isPraised it is
     * left out of equals and hashCode.
     */
    Boolean isRelated = false;
    /**
     * Defaults to -1 when an item comes from the no-argument constructor. It is parceled as an int
     * and counted in equals and hashCode, so two otherwise identical items with different item
     * types are unequal.
     */
    int itemType = -1;
    String contId;
    String topicId;
    String nodeId;
    String commentId;
    String pubTime;
    String pubDay;
    String pic;
    String name;
    /**
     * hotQaInfo and the other single-object fields are written with writeParcelable, read back
     * with their class's loader, and compared through their own equals and hashCode.
     */
    CommentObject hotQaInfo;
    String interactionNum;
    String commentNum;
    NodeObject nodeInfo;
    NodeObject channelNodeObject;
    PyqTopicWord topicWord;
    /**
     * linkCont, contObject and the other ListContObject fields and lists nest whole items. equals,
     * hashCode and writeToParcel each descend into them, so the cost of those calls grows with the
     * size of the nested tree.
     */
    ListContObject linkCont;
    ListContObject contObject;
    CommentList pyqCommentList;
    /**
     * childList, childNewsList and contList are written with writeTypedList and read back through
     * ListContObject.CREATOR; a null list stays null across the parcel and an empty list stays
     * empty.
     */
    ArrayList<ListContObject> childList;
    ArrayList<ListContObject> childNewsList;
    ArrayList<CommentObject> commentList;
    ArrayList<ListContObject> contList;
    ArrayList<PyqTopicWord> topicWordList;
    ArrayList<ImageObject> imageList;
    ArrayList<VideoObject> videoList;
    String link;
    String img;
    String cornerLabel;
    String cornerLabelDesc;
    String adLabel;
    /**
     * The String watermark is parceled and compared; it is a separate field from the WaterMark
     * object waterMark, which is only parceled.
     */
    String watermark;
    String cardMode;
    String forwardType;
    /**
     * Spelled forwordNodeId throughout, in its accessors, equals, hashCode and the parcel code.
     */
    String forwordNodeId;
    String imageNum;
    String title;
    String parentNodeId;
    String adUrl;
    String duration;
    String isChildList;
    String isLoadAdSuccess;
    String isHot;
    String headPic;
    NodeObject contTag;
    ListContObject floatCont;
    String hitCont;
    VideoObject video;
    ListContObject adContInfo;
    String liveType;
    String liveTypeStr;
    String praiseTimes;
    String closePraise;
    AdInfo adInfo;
    ArrayList<VideoRecom> videoRecom;
    NodeObject govAffairsNum;
    String hideVideoFlag;
    String newPic;
    String smallPic;
    String imgCardMode;
    String isOutForword;
    ListContObject hotGovInfo;
    String publishTime;
    LiveNodeInfo liveNodeInfo;
    String haveVideo;
    /**
     * tabPosition and parentTabPosition are plain ints that default to 0 and are both parceled and
     * compared.
     */
    int tabPosition;
    int parentTabPosition;
    String parentChannelId;
    String categoryName;
    String content;
    String hitTitle;
    String hitSummary;
    boolean isOffline;
    String unzipPath;
    String shareUrl;
    String nightPic;
    /**
     * authorInfo and userInfo share the UserInfo type but are parceled, compared and hashed as two
     * separate fields.
     */
    UserInfo authorInfo;
    UserInfo userInfo;
    String summary;
    String adPic;
    String adPicN;
    String picHeight;
    String picWidth;
    /**
     * Compared with Float.compare and hashed by its bit pattern except at zero, where both -0.0f
     * and 0.0f add 0 to the hash.
     */
    float picScale;
    /**
     * width and height are strings parceled right after picScale, but they are not part of equals
     * or hashCode, unlike picWidth and picHeight.
     */
    String width;
    String height;
    ListContObject objInfo;
    /**
     * recTags and userList are lists of other Parcelable types; both are parceled with
     * writeTypedList and compared element by element in order.
     */
    ArrayList<RecTag> recTags;
    /**
     * dislikeState, point and progress are parceled and compared; progress is a long, so hashCode
     * folds its two 32-bit halves together.
     */
    int dislikeState;
    int point;
    long progress;
    /**
     * toComment and autoAsk are each parceled as one byte but left out of equals and hashCode.
     */
    boolean toComment;
    boolean autoAsk;
    String referer;
    String recType;
    String videoSize;
    String contType;
    String optType;
    String question;
    String answer;
    /**
     * Parceled with writeStringList and rebuilt with createStringArrayList, so a null list stays
     * null and null entries stay null.
     */
    ArrayList<String> titleList;
    DateInfo dateInfo;
    String logo;
    String naming;
    String nightLogo;
    String entranceIcon;
    String nightEntranceIcon;
    boolean hasShowAnimation;
    String videoNum;
    ShareInfo shareInfo;
    ArrayList<UserInfo> userList;
    CommentObject wonderfulComment;
    VoteObject voteObject;
    /**
     * Holds nested ListContObject items, not CommentObject instances. It is parceled through
     * ListContObject.CREATOR but not compared, whereas the single wonderfulComment field is
     * compared.
     */
    ArrayList<ListContObject> wonderfulComments;
    /**
     * isVirtualAnchor, wonderfulCommentsBadge, isFlowShow, rank, topicType and pubTimeForShare are
     * all parceled, yet none of them is compared in equals or hashed.
     */
    String isVirtualAnchor;
    /**
     * location sits among the uncompared fields but is itself compared in equals and hashed.
     */
    String location;
    String wonderfulCommentsBadge;
    String cid;
    String id;
    String type;
    String userId;
    /**
     * Read by both getIsFlowShow and getFlowShow and written by setFlowShow; parceled as one byte.
     */
    boolean isFlowShow;
    String rank;
    String objectType;
    String topicType;
    String userType;
    String pubTimeForShare;
    VoiceInfo voiceInfo;
    /**
     * coverType, waterMark, mountInfo, eventTracking, attentionInfo, childId, contLimitNum,
     * contNum, status, showPosition and orgPosition are parceled but left out of equals and
     * hashCode; index and the feedback, reply and create-time fields among them are compared.
     */
    String coverType;
    /**
     * A WaterMark object distinct from the String field watermark; the two have accessors whose
     * names differ only in letter case, and only the string takes part in equals.
     */
    WaterMark waterMark;
    MountInfo mountInfo;
    String index;
    EventTracking eventTracking;
    String feedbackContent;
    String replyTime;
    String replyContent;
    String createTime;
    NodeObject attentionInfo;
    String childId;
    String contLimitNum;
    String contNum;
    String status;
    /**
     * showPosition and orgPosition are parceled just before the parent reference; changing them
     * never changes equality or the hash.
     */
    int showPosition;
    int orgPosition;
    /**
     * Back-reference to an enclosing item. It is excluded from equals and hashCode, so comparing
     * or hashing a parent whose children point back to it does not climb back up. writeToParcel
     * writes it as null whenever that parent is itself in the middle of being written.
     */
    ListContObject parentContObject;
    /**
     * True while writeToParcel runs for this item. Not parceled, compared or serialized.
     */
    private transient boolean writingToParcel;
    /**
     * courseId through praiseType are written last in declaration order, and every one of them is
     * compared in equals and hashed.
     */
    String courseId;
    String description;
    String updateCount;
    String updateCountDesc;
    String price;
    String label;
    String isPurchased;
    String paymentStatus;
    String paymentStatusDesc;
    String hotNum;
    String tagType;
    String overtWord;
    String word;
    String iconType;
    String praiseType;

    /**
     * Leaves every field at its declared default: null references, zero numbers, false for the two
     * Boolean flags and -1 for itemType. The BaseInfo no-argument constructor runs implicitly
     * first.
     */
    public ListContObject() {

    }

    /**
     * Field-by-field equality over exactly the fields hashCode uses, so equal items always hash
     * alike. Only fields declared in this class take part; super.equals is not consulted, and
     * parentContObject, the unparceled fields and several parceled ones are skipped.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match rather than instanceof, so a subclass instance is never
        // equal to a plain ListContObject even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        ListContObject that = (ListContObject) o;

        // Primitive fields are checked first because they are cheap; any mismatch returns before
        // nested objects and lists are walked.
        if (tabPosition != that.tabPosition) return false;
        if (parentTabPosition != that.parentTabPosition) return false;
        if (isOffline != that.isOffline) return false;
        if (itemType != that.itemType) return false;
        // Float.compare treats NaN as equal to NaN and -0.0f as different from 0.0f, which a plain
        // == would not.
        if (Float.compare(that.picScale, picScale) != 0) return false;
        if (dislikeState != that.dislikeState) return false;
        if (point != that.point) return false;
        if (progress != that.progress) return false;
        if (hasShowAnimation != that.hasShowAnimation) return false;
        // Objects.equals treats two nulls as equal and a null against a value as unequal, without
        // throwing.
        if (!Objects.equals(contId, that.contId))
            return false;
        if (!Objects.equals(topicId, that.topicId))
            return false;
        if (!Objects.equals(nodeId, that.nodeId))
            return false;
        if (!Objects.equals(commentId, that.commentId))
            return false;
        if (!Objects.equals(pubTime, that.pubTime))
            return false;
        if (!Objects.equals(pubDay, that.pubDay))
            return false;
        if (!Objects.equals(pic, that.pic))
            return false;
        if (!Objects.equals(name, that.name))
            return false;
        if (!Objects.equals(hotQaInfo, that.hotQaInfo))
            return false;
        if (!Objects.equals(interactionNum, that.interactionNum))
            return false;
        if (!Objects.equals(commentNum, that.commentNum))
            return false;
        if (!Objects.equals(nodeInfo, that.nodeInfo))
            return false;
        if (!Objects.equals(channelNodeObject, that.channelNodeObject))
            return false;
        if (!Objects.equals(topicWord, that.topicWord))
            return false;
        // Nested items are compared by calling this same method on them, so the comparison
        // recurses down linkCont, contObject and every nested list of items.
        if (!Objects.equals(linkCont, that.linkCont))
            return false;
        if (!Objects.equals(contObject, that.contObject))
            return false;
        if (!Objects.equals(pyqCommentList, that.pyqCommentList))
            return false;
        // ArrayList equality goes element by element in order, so the same children in another
        // order make the items unequal, and a null list never equals an empty one.
        if (!Objects.equals(childList, that.childList))
            return false;
        if (!Objects.equals(childNewsList, that.childNewsList))
            return false;
        if (!Objects.equals(commentList, that.commentList))
            return false;
        if (!Objects.equals(contList, that.contList))
            return false;
        if (!Objects.equals(topicWordList, that.topicWordList))
            return false;
        if (!Objects.equals(imageList, that.imageList))
            return false;
        if (!Objects.equals(videoList, that.videoList))
            return false;
        if (!Objects.equals(link, that.link))
            return false;
        if (!Objects.equals(img, that.img))
            return false;
        if (!Objects.equals(cornerLabel, that.cornerLabel))
            return false;
        if (!Objects.equals(cornerLabelDesc, that.cornerLabelDesc))
            return false;
        if (!Objects.equals(adLabel, that.adLabel))
            return false;
        if (!Objects.equals(watermark, that.watermark))
            return false;
        if (!Objects.equals(cardMode, that.cardMode))
            return false;
        if (!Objects.equals(forwardType, that.forwardType))
            return false;
        if (!Objects.equals(forwordNodeId, that.forwordNodeId))
            return false;
        if (!Objects.equals(imageNum, that.imageNum))
            return false;
        if (!Objects.equals(title, that.title))
            return false;
        if (!Objects.equals(parentNodeId, that.parentNodeId))
            return false;
        if (!Objects.equals(adUrl, that.adUrl))
            return false;
        if (!Objects.equals(duration, that.duration))
            return false;
        if (!Objects.equals(isChildList, that.isChildList))
            return false;
        if (!Objects.equals(isLoadAdSuccess, that.isLoadAdSuccess))
            return false;
        if (!Objects.equals(isHot, that.isHot))
            return false;
        if (!Objects.equals(headPic, that.headPic))
            return false;
        if (!Objects.equals(contTag, that.contTag))
            return false;
        if (!Objects.equals(floatCont, that.floatCont))
            return false;
        if (!Objects.equals(hitCont, that.hitCont))
            return false;
        if (!Objects.equals(video, that.video))
            return false;
        if (!Objects.equals(adContInfo, that.adContInfo))
            return false;
        if (!Objects.equals(liveType, that.liveType))
            return false;
        if (!Objects.equals(liveTypeStr, that.liveTypeStr))
            return false;
        if (!Objects.equals(praiseTimes, that.praiseTimes))
            return false;
        if (!Objects.equals(closePraise, that.closePraise))
            return false;
        // Compared as a Boolean, so a null isPraised differs from both true and false.
        if (!Objects.equals(isPraised, that.isPraised))
            return false;
        if (!Objects.equals(adInfo, that.adInfo))
            return false;
        if (!Objects.equals(videoRecom, that.videoRecom))
            return false;
        if (!Objects.equals(govAffairsNum, that.govAffairsNum))
            return false;
        if (!Objects.equals(hideVideoFlag, that.hideVideoFlag))
            return false;
        if (!Objects.equals(newPic, that.newPic))
            return false;
        if (!Objects.equals(smallPic, that.smallPic))
            return false;
        if (!Objects.equals(imgCardMode, that.imgCardMode))
            return false;
        if (!Objects.equals(isOutForword, that.isOutForword))
            return false;
        if (!Objects.equals(hotGovInfo, that.hotGovInfo))
            return false;
        if (!Objects.equals(publishTime, that.publishTime))
            return false;
        if (!Objects.equals(liveNodeInfo, that.liveNodeInfo))
            return false;
        if (!Objects.equals(haveVideo, that.haveVideo))
            return false;
        if (!Objects.equals(parentChannelId, that.parentChannelId))
            return false;
        if (!Objects.equals(categoryName, that.categoryName))
            return false;
        if (!Objects.equals(content, that.content))
            return false;
        if (!Objects.equals(hitTitle, that.hitTitle))
            return false;
        if (!Objects.equals(hitSummary, that.hitSummary))
            return false;
        if (!Objects.equals(unzipPath, that.unzipPath))
            return false;
        if (!Objects.equals(shareUrl, that.shareUrl))
            return false;
        if (!Objects.equals(nightPic, that.nightPic))
            return false;
        if (!Objects.equals(authorInfo, that.authorInfo))
            return false;
        if (!Objects.equals(userInfo, that.userInfo))
            return false;
        if (!Objects.equals(summary, that.summary))
            return false;
        if (!Objects.equals(adPic, that.adPic))
            return false;
        if (!Objects.equals(adPicN, that.adPicN))
            return false;
        if (!Objects.equals(picHeight, that.picHeight))
            return false;
        if (!Objects.equals(picWidth, that.picWidth))
            return false;
        if (!Objects.equals(objInfo, that.objInfo))
            return false;
        if (!Objects.equals(recTags, that.recTags))
            return false;
        if (!Objects.equals(referer, that.referer))
            return false;
        if (!Objects.equals(recType, that.recType))
            return false;
        if (!Objects.equals(videoSize, that.videoSize))
            return false;
        if (!Objects.equals(contType, that.contType))
            return false;
        if (!Objects.equals(optType, that.optType))
            return false;
        if (!Objects.equals(question, that.question))
            return false;
        if (!Objects.equals(answer, that.answer))
            return false;
        if (!Objects.equals(titleList, that.titleList))
            return false;
        if (!Objects.equals(dateInfo, that.dateInfo))
            return false;
        if (!Objects.equals(logo, that.logo))
            return false;
        if (!Objects.equals(naming, that.naming))
            return false;
        if (!Objects.equals(nightLogo, that.nightLogo))
            return false;
        if (!Objects.equals(entranceIcon, that.entranceIcon))
            return false;
        if (!Objects.equals(nightEntranceIcon, that.nightEntranceIcon))
            return false;
        if (!Objects.equals(videoNum, that.videoNum))
            return false;
        if (!Objects.equals(shareInfo, that.shareInfo))
            return false;
        if (!Objects.equals(location, that.location))
            return false;
        if (!Objects.equals(wonderfulComment, that.wonderfulComment))
            return false;
        if (!Objects.equals(voteObject, that.voteObject))
            return false;
        if (!Objects.equals(userList, that.userList))
            return false;
        if (!Objects.equals(cid, that.cid))
            return false;
        if (!Objects.equals(id, that.id))
            return false;
        if (!Objects.equals(type, that.type))
            return false;
        if (!Objects.equals(userId, that.userId))
            return false;
        if (!Objects.equals(objectType, that.objectType))
            return false;
        if (!Objects.equals(userType, that.userType))
            return false;
        if (!Objects.equals(voiceInfo, that.voiceInfo))
            return false;
        if (!Objects.equals(index, that.index))
            return false;
        if (!Objects.equals(feedbackContent, that.feedbackContent))
            return false;
        if (!Objects.equals(replyTime, that.replyTime))
            return false;
        if (!Objects.equals(replyContent, that.replyContent))
            return false;
        if (!Objects.equals(createTime, that.createTime))
            return false;
        if (!Objects.equals(courseId, that.courseId))
            return false;
        if (!Objects.equals(description, that.description))
            return false;
        if (!Objects.equals(updateCount, that.updateCount))
            return false;
        if (!Objects.equals(updateCountDesc, that.updateCountDesc))
            return false;
        if (!Objects.equals(price, that.price))
            return false;
        if (!Objects.equals(label, that.label))
            return false;
        if (!Objects.equals(isPurchased, that.isPurchased))
            return false;
        if (!Objects.equals(paymentStatus, that.paymentStatus))
            return false;
        if (!Objects.equals(paymentStatusDesc, that.paymentStatusDesc))
            return false;
        if (!Objects.equals(hotNum, that.hotNum))
            return false;
        if (!Objects.equals(tagType, that.tagType))
            return false;
        if (!Objects.equals(overtWord, that.overtWord))
            return false;
        if (!Objects.equals(word, that.word))
            return false;
        if (!Objects.equals(iconType, that.iconType))
            return false;
        // Reaching this return means every earlier check passed; the last field alone decides the
        // result.
        return Objects.equals(praiseType, that.praiseType);
    }

    /**
     * Combines the hashes of the fields equals compares with a multiply-by-31 chain, letting int
     * overflow wrap silently. Nested items and lists contribute their own hashCode, so hashing
     * recurses through the tree just as equals does, and it is recomputed on every call.
     */
    @Override
    public int hashCode() {
        // Null fields add 0. For example, a contId of "a" starts result at 97, and a null topicId
        // then gives 31 * 97 + 0 = 3007.
        int result = contId != null ? contId.hashCode() : 0;
        result = 31 * result + (topicId != null ? topicId.hashCode() : 0);
        result = 31 * result + (nodeId != null ? nodeId.hashCode() : 0);
        result = 31 * result + (commentId != null ? commentId.hashCode() : 0);
        result = 31 * result + (pubTime != null ? pubTime.hashCode() : 0);
        result = 31 * result + (pubDay != null ? pubDay.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (hotQaInfo != null ? hotQaInfo.hashCode() : 0);
        result = 31 * result + (interactionNum != null ? interactionNum.hashCode() : 0);
        result = 31 * result + (commentNum != null ? commentNum.hashCode() : 0);
        result = 31 * result + (nodeInfo != null ? nodeInfo.hashCode() : 0);
        result = 31 * result + (channelNodeObject != null ? channelNodeObject.hashCode() : 0);
        result = 31 * result + (topicWord != null ? topicWord.hashCode() : 0);
        result = 31 * result + (linkCont != null ? linkCont.hashCode() : 0);
        result = 31 * result + (contObject != null ? contObject.hashCode() : 0);
        result = 31 * result + (pyqCommentList != null ? pyqCommentList.hashCode() : 0);
        result = 31 * result + (childList != null ? childList.hashCode() : 0);
        result = 31 * result + (childNewsList != null ? childNewsList.hashCode() : 0);
        result = 31 * result + (commentList != null ? commentList.hashCode() : 0);
        result = 31 * result + (contList != null ? contList.hashCode() : 0);
        result = 31 * result + (topicWordList != null ? topicWordList.hashCode() : 0);
        result = 31 * result + (imageList != null ? imageList.hashCode() : 0);
        result = 31 * result + (videoList != null ? videoList.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (img != null ? img.hashCode() : 0);
        result = 31 * result + (cornerLabel != null ? cornerLabel.hashCode() : 0);
        result = 31 * result + (cornerLabelDesc != null ? cornerLabelDesc.hashCode() : 0);
        result = 31 * result + (adLabel != null ? adLabel.hashCode() : 0);
        result = 31 * result + (watermark != null ? watermark.hashCode() : 0);
        result = 31 * result + (cardMode != null ? cardMode.hashCode() : 0);
        result = 31 * result + (forwardType != null ? forwardType.hashCode() : 0);
        result = 31 * result + (forwordNodeId != null ? forwordNodeId.hashCode() : 0);
        result = 31 * result + (imageNum != null ? imageNum.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (parentNodeId != null ? parentNodeId.hashCode() : 0);
        result = 31 * result + (adUrl != null ? adUrl.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (isChildList != null ? isChildList.hashCode() : 0);
        result = 31 * result + (isLoadAdSuccess != null ? isLoadAdSuccess.hashCode() : 0);
        result = 31 * result + (isHot != null ? isHot.hashCode() : 0);
        result = 31 * result + (headPic != null ? headPic.hashCode() : 0);
        result = 31 * result + (contTag != null ? contTag.hashCode() : 0);
        result = 31 * result + (floatCont != null ? floatCont.hashCode() : 0);
        result = 31 * result + (hitCont != null ? hitCont.hashCode() : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (adContInfo != null ? adContInfo.hashCode() : 0);
        result = 31 * result + (liveType != null ? liveType.hashCode() : 0);
        result = 31 * result + (liveTypeStr != null ? liveTypeStr.hashCode() : 0);
        result = 31 * result + (praiseTimes != null ? praiseTimes.hashCode() : 0);
        result = 31 * result + (closePraise != null ? closePraise.hashCode() : 0);
        // Boolean.hashCode gives different fixed values for true and false, and a null adds 0, so
        // the three states hash differently.
        result = 31 * result + (isPraised != null ? isPraised.hashCode() : 0);
        result = 31 * result + (adInfo != null ? adInfo.hashCode() : 0);
        result = 31 * result + (videoRecom != null ? videoRecom.hashCode() : 0);
        result = 31 * result + (govAffairsNum != null ? govAffairsNum.hashCode() : 0);
        result = 31 * result + (hideVideoFlag != null ? hideVideoFlag.hashCode() : 0);
        result = 31 * result + (newPic != null ? newPic.hashCode() : 0);
        result = 31 * result + (smallPic != null ? smallPic.hashCode() : 0);
        result = 31 * result + (imgCardMode != null ? imgCardMode.hashCode() : 0);
        result = 31 * result + (isOutForword != null ? isOutForword.hashCode() : 0);
        result = 31 * result + (hotGovInfo != null ? hotGovInfo.hashCode() : 0);
        result = 31 * result + (publishTime != null ? publishTime.hashCode() : 0);
        result = 31 * result + (liveNodeInfo != null ? liveNodeInfo.hashCode() : 0);
        result = 31 * result + (haveVideo != null ? haveVideo.hashCode() : 0);
        // The cast is a no-op on an int; the position is added as is.
        result = 31 * result + (int) tabPosition;
        result = 31 * result + (int) parentTabPosition;
        result = 31 * result + (parentChannelId != null ? parentChannelId.hashCode() : 0);
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (hitTitle != null ? hitTitle.hashCode() : 0);
        result = 31 * result + (hitSummary != null ? hitSummary.hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (isOffline ? 1 : 0);
        result = 31 * result + (unzipPath != null ? unzipPath.hashCode() : 0);
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (nightPic != null ? nightPic.hashCode() : 0);
        result = 31 * result + (int) itemType;
        result = 31 * result + (authorInfo != null ? authorInfo.hashCode() : 0);
        result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        result = 31 * result + (adPic != null ? adPic.hashCode() : 0);
        result = 31 * result + (adPicN != null ? adPicN.hashCode() : 0);
        result = 31 * result + (picHeight != null ? picHeight.hashCode() : 0);
        result = 31 * result + (picWidth != null ? picWidth.hashCode() : 0);
        // -0.0f == +0.0f is true, so both zeros add 0 here even though equals tells them apart,
        // which only lets those unequal items share a hash. Every other value, NaN included, adds
        // the bit pattern floatToIntBits gives.
        result = 31 * result + (picScale != +0.0f ? Float.floatToIntBits(picScale) : 0);
        result = 31 * result + (objInfo != null ? objInfo.hashCode() : 0);
        result = 31 * result + (recTags != null ? recTags.hashCode() : 0);
        result = 31 * result + (int) dislikeState;
        result = 31 * result + (int) point;
        // Folds the long into an int by XOR of its high and low halves. For progress 0x100000002L,
        // progress >>> 32 is 1, the XOR is 0x100000003L, and the cast keeps the low 32 bits, 3.
        result = 31 * result + (int) (progress ^ (progress >>> 32));
        result = 31 * result + (referer != null ? referer.hashCode() : 0);
        result = 31 * result + (recType != null ? recType.hashCode() : 0);
        result = 31 * result + (videoSize != null ? videoSize.hashCode() : 0);
        result = 31 * result + (contType != null ? contType.hashCode() : 0);
        result = 31 * result + (optType != null ? optType.hashCode() : 0);
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        result = 31 * result + (titleList != null ? titleList.hashCode() : 0);
        result = 31 * result + (dateInfo != null ? dateInfo.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        result = 31 * result + (naming != null ? naming.hashCode() : 0);
        result = 31 * result + (nightLogo != null ? nightLogo.hashCode() : 0);
        result = 31 * result + (entranceIcon != null ? entranceIcon.hashCode() : 0);
        result = 31 * result + (nightEntranceIcon != null ? nightEntranceIcon.hashCode() : 0);
        result = 31 * result + (hasShowAnimation ? 1 : 0);
        result = 31 * result + (videoNum != null ? videoNum.hashCode() : 0);
        result = 31 * result + (shareInfo != null ? shareInfo.hashCode() : 0);
        result = 31 * result + (userList != null ? userList.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (wonderfulComment != null ? wonderfulComment.hashCode() : 0);
        result = 31 * result + (voteObject != null ? voteObject.hashCode() : 0);
        result = 31 * result + (cid != null ? cid.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (objectType != null ? objectType.hashCode() : 0);
        result = 31 * result + (userType != null ? userType.hashCode() : 0);
        result = 31 * result + (voiceInfo != null ? voiceInfo.hashCode() : 0);
        result = 31 * result + (index != null ? index.hashCode() : 0);
        result = 31 * result + (feedbackContent != null ? feedbackContent.hashCode() : 0);
        result = 31 * result + (replyTime != null ? replyTime.hashCode() : 0);
        result = 31 * result + (replyContent != null ? replyContent.hashCode() : 0);
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        result = 31 * result + (courseId != null ? courseId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (updateCount != null ? updateCount.hashCode() : 0);
        result = 31 * result + (updateCountDesc != null ? updateCountDesc.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (isPurchased != null ? isPurchased.hashCode() : 0);
        result = 31 * result + (paymentStatus != null ? paymentStatus.hashCode() : 0);
        result = 31 * result + (paymentStatusDesc != null ? paymentStatusDesc.hashCode() : 0);
        result = 31 * result + (hotNum != null ? hotNum.hashCode() : 0);
        result = 31 * result + (tagType != null ? tagType.hashCode() : 0);
        result = 31 * result + (overtWord != null ? overtWord.hashCode() : 0);
        result = 31 * result + (word != null ? word.hashCode() : 0);
        result = 31 * result + (iconType != null ? iconType.hashCode() : 0);
        result = 31 * result + (praiseType != null ? praiseType.hashCode() : 0);
        return result;
    }

    /**
     * Writes the BaseInfo part and then every parceled field in a fixed order that the Parcel
     * constructor reads back in exactly the same order. Adding, removing or reordering a field
     * here without the matching change there shifts every later read. Nested items go through this
     * same method, and the writingToParcel flag guards the parent reference against looping.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because the Parcel constructor calls super(in) before it reads any
        // field of this class.
        super.writeToParcel(dest, flags);
        // The previous flag is saved rather than assumed false, because this item can be
        // re-entered while it is already being written, for example through its parent's
        // childList; restoring it at the end keeps the outer call's guard in place.
        boolean wasWriting = this.writingToParcel;
        this.writingToParcel = true;
        dest.writeString(this.contId);
        dest.writeString(this.topicId);
        dest.writeString(this.nodeId);
        dest.writeString(this.commentId);
        // writeValue tags the value with its type, so a null Boolean round-trips as null;
        // isPraised is written the same way.
        dest.writeValue(this.isRelated);
        dest.writeString(this.pubTime);
        dest.writeString(this.pubDay);
        dest.writeString(this.pic);
        dest.writeString(this.name);
        // writeParcelable writes the object's class name and then its contents, or a null marker,
        // so every object field written this way may be null.
        dest.writeParcelable(this.hotQaInfo, flags);
        dest.writeString(this.interactionNum);
        dest.writeString(this.commentNum);
        dest.writeParcelable(this.nodeInfo, flags);
        dest.writeParcelable(this.channelNodeObject, flags);
        dest.writeParcelable(this.topicWord, flags);
        dest.writeParcelable(this.linkCont, flags);
        dest.writeParcelable(this.contObject, flags);
        dest.writeParcelable(this.pyqCommentList, flags);
        // writeTypedList writes a length and then each element's contents without a class name, so
        // the reader must supply the matching CREATOR; a null list is written as length -1.
        dest.writeTypedList(this.childList);
        dest.writeTypedList(this.childNewsList);
        dest.writeTypedList(this.commentList);
        dest.writeTypedList(this.contList);
        dest.writeTypedList(this.topicWordList);
        dest.writeTypedList(this.imageList);
        dest.writeTypedList(this.videoList);
        dest.writeString(this.link);
        dest.writeString(this.img);
        dest.writeString(this.cornerLabel);
        dest.writeString(this.cornerLabelDesc);
        dest.writeString(this.adLabel);
        dest.writeString(this.watermark);
        dest.writeString(this.cardMode);
        dest.writeString(this.forwardType);
        dest.writeString(this.forwordNodeId);
        dest.writeString(this.imageNum);
        dest.writeString(this.title);
        dest.writeString(this.parentNodeId);
        dest.writeString(this.adUrl);
        dest.writeString(this.duration);
        dest.writeString(this.isChildList);
        dest.writeString(this.isLoadAdSuccess);
        dest.writeString(this.isHot);
        dest.writeString(this.headPic);
        dest.writeParcelable(this.contTag, flags);
        // floatCont, adContInfo, hotGovInfo and objInfo are nested items written in full through
        // this same method, carrying the flag guard with them.
        dest.writeParcelable(this.floatCont, flags);
        dest.writeString(this.hitCont);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.adContInfo, flags);
        dest.writeString(this.liveType);
        dest.writeString(this.liveTypeStr);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.closePraise);
        dest.writeValue(this.isPraised);
        dest.writeParcelable(this.adInfo, flags);
        dest.writeTypedList(this.videoRecom);
        dest.writeParcelable(this.govAffairsNum, flags);
        dest.writeString(this.hideVideoFlag);
        dest.writeString(this.newPic);
        dest.writeString(this.smallPic);
        dest.writeString(this.imgCardMode);
        dest.writeString(this.isOutForword);
        dest.writeParcelable(this.hotGovInfo, flags);
        dest.writeString(this.publishTime);
        dest.writeParcelable(this.liveNodeInfo, flags);
        dest.writeString(this.haveVideo);
        dest.writeInt(this.tabPosition);
        dest.writeInt(this.parentTabPosition);
        dest.writeString(this.parentChannelId);
        dest.writeString(this.categoryName);
        dest.writeString(this.content);
        dest.writeString(this.hitTitle);
        dest.writeString(this.hitSummary);
        // Each boolean takes one byte, 1 for true and 0 for false; the constructor reads any
        // nonzero byte as true.
        dest.writeByte(this.isOffline ? (byte) 1 : (byte) 0);
        dest.writeString(this.unzipPath);
        dest.writeString(this.shareUrl);
        dest.writeString(this.nightPic);
        dest.writeInt(this.itemType);
        dest.writeParcelable(this.authorInfo, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.summary);
        dest.writeString(this.adPic);
        dest.writeString(this.adPicN);
        dest.writeString(this.picHeight);
        dest.writeString(this.picWidth);
        // picScale is written as a raw float; width and height follow as strings even though
        // equals ignores them.
        dest.writeFloat(this.picScale);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeParcelable(this.objInfo, flags);
        dest.writeTypedList(this.recTags);
        dest.writeInt(this.dislikeState);
        dest.writeInt(this.point);
        dest.writeLong(this.progress);
        dest.writeByte(this.toComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoAsk ? (byte) 1 : (byte) 0);
        dest.writeString(this.referer);
        dest.writeString(this.recType);
        dest.writeString(this.videoSize);
        dest.writeString(this.contType);
        dest.writeString(this.optType);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        // writeStringList accepts a null list as well as null entries inside it.
        dest.writeStringList(this.titleList);
        dest.writeParcelable(this.dateInfo, flags);
        dest.writeString(this.logo);
        dest.writeString(this.naming);
        dest.writeString(this.nightLogo);
        dest.writeString(this.entranceIcon);
        dest.writeString(this.nightEntranceIcon);
        dest.writeByte(this.hasShowAnimation ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoNum);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeTypedList(this.userList);
        dest.writeParcelable(this.wonderfulComment, flags);
        dest.writeParcelable(this.voteObject, flags);
        // Each element is a nested item, so it goes through this method and can reach its own
        // parent check while this item is flagged.
        dest.writeTypedList(this.wonderfulComments);
        dest.writeString(this.isVirtualAnchor);
        dest.writeString(this.location);
        dest.writeString(this.wonderfulCommentsBadge);
        dest.writeString(this.cid);
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.userId);
        dest.writeByte(this.isFlowShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.rank);
        dest.writeString(this.objectType);
        dest.writeString(this.topicType);
        dest.writeString(this.userType);
        dest.writeString(this.pubTimeForShare);
        dest.writeParcelable(this.voiceInfo, flags);
        dest.writeString(this.coverType);
        // The WaterMark object is written here; the string watermark was written earlier, after
        // adLabel.
        dest.writeParcelable(this.waterMark, flags);
        dest.writeParcelable(this.mountInfo, flags);
        dest.writeString(this.index);
        dest.writeParcelable(this.eventTracking, flags);
        dest.writeString(this.feedbackContent);
        dest.writeString(this.replyTime);
        dest.writeString(this.replyContent);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.attentionInfo, flags);
        dest.writeString(this.childId);
        dest.writeString(this.contLimitNum);
        dest.writeString(this.contNum);
        dest.writeString(this.status);
        dest.writeInt(this.showPosition);
        dest.writeInt(this.orgPosition);
        // Breaks the parent-child loop. When a parent writes its childList, each child reaches
        // this point while the parent's flag is true, so null goes out instead of the parent. If a
        // child is written on its own, its parent is written in full; the parent then writes the
        // child again through its lists, and that inner write finds the parent flagged and stops.
        // An item set as its own parent is flagged here as well, so its parent is written as null.
        dest.writeParcelable(this.parentContObject != null && this.parentContObject.writingToParcel ? null : this.parentContObject, flags);
        dest.writeString(this.courseId);
        dest.writeString(this.description);
        dest.writeString(this.updateCount);
        dest.writeString(this.updateCountDesc);
        dest.writeString(this.price);
        dest.writeString(this.label);
        dest.writeString(this.isPurchased);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.paymentStatusDesc);
        dest.writeString(this.hotNum);
        dest.writeString(this.tagType);
        dest.writeString(this.overtWord);
        dest.writeString(this.word);
        dest.writeString(this.iconType);
        // praiseType is the last field written; any new field added after it needs its read placed
        // after the praiseType read.
        dest.writeString(this.praiseType);
        // Restores rather than clears, so a nested re-entry of this item does not drop the outer
        // call's guard before that call finishes.
        this.writingToParcel = wasWriting;
    }

    /**
     * Returns the object that super.clone produces; no field of this class is copied further here,
     * so any list or nested item that the superclass clone does not copy is shared between the
     * copy and the original.
     */
    @Override
    public ListContObject clone() {
        ListContObject object;
        try {
            object = (ListContObject) super.clone();
        } catch (CloneNotSupportedException e) {
            // The exception is only printed and null is returned, so callers must handle a null
            // result.
            e.printStackTrace();
            object = null;
        }
        return object;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, after the BaseInfo part. Fields
     * that writeToParcel skips keep their declared defaults, while isPraised, isRelated and
     * itemType have their defaults overwritten by whatever was written.
     */
    protected ListContObject(Parcel in) {
        // Consumes the BaseInfo share of the parcel first, matching super.writeToParcel.
        super(in);
        this.contId = in.readString();
        this.topicId = in.readString();
        this.nodeId = in.readString();
        this.commentId = in.readString();
        // readValue uses the given class loader for the tagged value, and the cast leaves a
        // written null as null rather than false.
        this.isRelated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pubTime = in.readString();
        this.pubDay = in.readString();
        this.pic = in.readString();
        this.name = in.readString();
        // readParcelable uses the given class loader to find the written class and its CREATOR; a
        // null marker gives null.
        this.hotQaInfo = in.readParcelable(CommentObject.class.getClassLoader());
        this.interactionNum = in.readString();
        this.commentNum = in.readString();
        this.nodeInfo = in.readParcelable(NodeObject.class.getClassLoader());
        this.channelNodeObject = in.readParcelable(NodeObject.class.getClassLoader());
        this.topicWord = in.readParcelable(PyqTopicWord.class.getClassLoader());
        // Nested items come back through CREATOR as new ListContObject instances, recursing into
        // this constructor for each one.
        this.linkCont = in.readParcelable(ListContObject.class.getClassLoader());
        this.contObject = in.readParcelable(ListContObject.class.getClassLoader());
        this.pyqCommentList = in.readParcelable(CommentList.class.getClassLoader());
        // createTypedArrayList reads the length written by writeTypedList and builds each element
        // with the given CREATOR; a length of -1 yields null.
        this.childList = in.createTypedArrayList(ListContObject.CREATOR);
        this.childNewsList = in.createTypedArrayList(ListContObject.CREATOR);
        this.commentList = in.createTypedArrayList(CommentObject.CREATOR);
        this.contList = in.createTypedArrayList(ListContObject.CREATOR);
        this.topicWordList = in.createTypedArrayList(PyqTopicWord.CREATOR);
        this.imageList = in.createTypedArrayList(ImageObject.CREATOR);
        this.videoList = in.createTypedArrayList(VideoObject.CREATOR);
        this.link = in.readString();
        this.img = in.readString();
        this.cornerLabel = in.readString();
        this.cornerLabelDesc = in.readString();
        this.adLabel = in.readString();
        this.watermark = in.readString();
        this.cardMode = in.readString();
        this.forwardType = in.readString();
        this.forwordNodeId = in.readString();
        this.imageNum = in.readString();
        this.title = in.readString();
        this.parentNodeId = in.readString();
        this.adUrl = in.readString();
        this.duration = in.readString();
        this.isChildList = in.readString();
        this.isLoadAdSuccess = in.readString();
        this.isHot = in.readString();
        this.headPic = in.readString();
        this.contTag = in.readParcelable(NodeObject.class.getClassLoader());
        this.floatCont = in.readParcelable(ListContObject.class.getClassLoader());
        this.hitCont = in.readString();
        this.video = in.readParcelable(VideoObject.class.getClassLoader());
        this.adContInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.liveType = in.readString();
        this.liveTypeStr = in.readString();
        this.praiseTimes = in.readString();
        this.closePraise = in.readString();
        this.isPraised = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.adInfo = in.readParcelable(AdInfo.class.getClassLoader());
        this.videoRecom = in.createTypedArrayList(VideoRecom.CREATOR);
        this.govAffairsNum = in.readParcelable(NodeObject.class.getClassLoader());
        this.hideVideoFlag = in.readString();
        this.newPic = in.readString();
        this.smallPic = in.readString();
        this.imgCardMode = in.readString();
        this.isOutForword = in.readString();
        this.hotGovInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.publishTime = in.readString();
        this.liveNodeInfo = in.readParcelable(LiveNodeInfo.class.getClassLoader());
        this.haveVideo = in.readString();
        this.tabPosition = in.readInt();
        this.parentTabPosition = in.readInt();
        this.parentChannelId = in.readString();
        this.categoryName = in.readString();
        this.content = in.readString();
        this.hitTitle = in.readString();
        this.hitSummary = in.readString();
        // Any nonzero byte reads as true.
        this.isOffline = in.readByte() != 0;
        this.unzipPath = in.readString();
        this.shareUrl = in.readString();
        this.nightPic = in.readString();
        this.itemType = in.readInt();
        this.authorInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.summary = in.readString();
        this.adPic = in.readString();
        this.adPicN = in.readString();
        this.picHeight = in.readString();
        this.picWidth = in.readString();
        // Read as a raw float, so -0.0f and NaN come back exactly as written.
        this.picScale = in.readFloat();
        this.width = in.readString();
        this.height = in.readString();
        this.objInfo = in.readParcelable(ListContObject.class.getClassLoader());
        this.recTags = in.createTypedArrayList(RecTag.CREATOR);
        this.dislikeState = in.readInt();
        this.point = in.readInt();
        this.progress = in.readLong();
        this.toComment = in.readByte() != 0;
        this.autoAsk = in.readByte() != 0;
        this.referer = in.readString();
        this.recType = in.readString();
        this.videoSize = in.readString();
        this.contType = in.readString();
        this.optType = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
        // Matches writeStringList, so a null list comes back null.
        this.titleList = in.createStringArrayList();
        this.dateInfo = in.readParcelable(DateInfo.class.getClassLoader());
        this.logo = in.readString();
        this.naming = in.readString();
        this.nightLogo = in.readString();
        this.entranceIcon = in.readString();
        this.nightEntranceIcon = in.readString();
        this.hasShowAnimation = in.readByte() != 0;
        this.videoNum = in.readString();
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        this.userList = in.createTypedArrayList(UserInfo.CREATOR);
        this.wonderfulComment = in.readParcelable(CommentObject.class.getClassLoader());
        this.voteObject = in.readParcelable(VoteObject.class.getClassLoader());
        this.wonderfulComments = in.createTypedArrayList(ListContObject.CREATOR);
        this.isVirtualAnchor = in.readString();
        this.location = in.readString();
        this.wonderfulCommentsBadge = in.readString();
        this.cid = in.readString();
        this.id = in.readString();
        this.type = in.readString();
        this.userId = in.readString();
        this.isFlowShow = in.readByte() != 0;
        this.rank = in.readString();
        this.objectType = in.readString();
        this.topicType = in.readString();
        this.userType = in.readString();
        this.pubTimeForShare = in.readString();
        this.voiceInfo = in.readParcelable(VoiceInfo.class.getClassLoader());
        this.coverType = in.readString();
        this.waterMark = in.readParcelable(WaterMark.class.getClassLoader());
        this.mountInfo = in.readParcelable(MountInfo.class.getClassLoader());
        this.index = in.readString();
        this.eventTracking = in.readParcelable(EventTracking.class.getClassLoader());
        this.feedbackContent = in.readString();
        this.replyTime = in.readString();
        this.replyContent = in.readString();
        this.createTime = in.readString();
        this.attentionInfo = in.readParcelable(NodeObject.class.getClassLoader());
        this.childId = in.readString();
        this.contLimitNum = in.readString();
        this.contNum = in.readString();
        this.status = in.readString();
        this.showPosition = in.readInt();
        this.orgPosition = in.readInt();
        // Null when the writer found the parent mid-write; otherwise a parent built afresh from
        // the parcel, which is a separate instance from any enclosing item read from this parcel.
        this.parentContObject = in.readParcelable(ListContObject.class.getClassLoader());
        this.courseId = in.readString();
        this.description = in.readString();
        this.updateCount = in.readString();
        this.updateCountDesc = in.readString();
        this.price = in.readString();
        this.label = in.readString();
        this.isPurchased = in.readString();
        this.paymentStatus = in.readString();
        this.paymentStatusDesc = in.readString();
        this.hotNum = in.readString();
        this.tagType = in.readString();
        this.overtWord = in.readString();
        this.word = in.readString();
        this.iconType = in.readString();
        // The last read; it must stay last for as long as praiseType is the last field written.
        this.praiseType = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ListContObject getAdContInfo() {
        return adContInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public String getAdLabel() {
        return adLabel;
    }

    public String getAdPic() {
        return adPic;
    }

    public String getAdPicN() {
        return adPicN;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAnswer() {
        return answer;
    }

    public NodeObject getAttentionInfo() {
        return attentionInfo;
    }

    public UserInfo getAuthorInfo() {
        return authorInfo;
    }

    /**
     * autoAsk is parceled but not compared, so it never affects equality.
     */
    public boolean getAutoAsk() {
        return autoAsk;
    }

    public String getCardMode() {
        return cardMode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public NodeObject getChannelNodeObject() {
        return channelNodeObject;
    }

    public String getChildId() {
        return childId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this item, its
     * equality and its hash; the other list getters behave the same way.
     */
    public ArrayList<ListContObject> getChildList() {
        return childList;
    }

    public ArrayList<ListContObject> getChildNewsList() {
        return childNewsList;
    }

    public String getCid() {
        return cid;
    }

    public String getClosePraise() {
        return closePraise;
    }

    public String getCommentId() {
        return commentId;
    }

    public ArrayList<CommentObject> getCommentList() {
        return commentList;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getContId() {
        return contId;
    }

    public String getContLimitNum() {
        return contLimitNum;
    }

    public ArrayList<ListContObject> getContList() {
        return contList;
    }

    public String getContNum() {
        return contNum;
    }

    public ListContObject getContObject() {
        return contObject;
    }

    public NodeObject getContTag() {
        return contTag;
    }

    public String getContType() {
        return contType;
    }

    /**
     * contained, like every field from here through source, is not parceled, so this returns null
     * on an item just rebuilt from a parcel.
     */
    public String getContained() {
        return contained;
    }

    public String getContent() {
        return content;
    }

    public String getContentCover() {
        return contentCover;
    }

    public String getCornerLabel() {
        return cornerLabel;
    }

    public String getCornerLabelDesc() {
        return cornerLabelDesc;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCoverType() {
        return coverType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DateInfo getDateInfo() {
        return dateInfo;
    }

    public String getDescription() {
        return description;
    }

    public int getDislikeState() {
        return dislikeState;
    }

    public String getDuration() {
        return duration;
    }

    public String getEntranceIcon() {
        return entranceIcon;
    }

    public EventTracking getEventTracking() {
        return eventTracking;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public ListContObject getFloatCont() {
        return floatCont;
    }

    public String getForwardType() {
        return forwardType;
    }

    /**
     * Reads forwordNodeId as spelled; no separate forwardNodeId field exists.
     */
    public String getForwordNodeId() {
        return forwordNodeId;
    }

    /**
     * Alias of getForwardType; both read forwardType.
     */
    public String getForwordType() {
        return forwardType;
    }

    public NodeObject getGovAffairsNum() {
        return govAffairsNum;
    }

    public String getHaveVideo() {
        return haveVideo;
    }

    public String getHeadPic() {
        return headPic;
    }

    /**
     * height and width are strings kept apart from picHeight and picWidth, and only the latter two
     * are compared.
     */
    public String getHeight() {
        return height;
    }

    public String getHideVideoFlag() {
        return hideVideoFlag;
    }

    public String getHitCont() {
        return hitCont;
    }

    public String getHitSummary() {
        return hitSummary;
    }

    public String getHitTitle() {
        return hitTitle;
    }

    public ListContObject getHotGovInfo() {
        return hotGovInfo;
    }

    public String getHotNum() {
        return hotNum;
    }

    public CommentObject getHotQaInfo() {
        return hotQaInfo;
    }

    public String getIconType() {
        return iconType;
    }

    public String getId() {
        return id;
    }

    /**
     * image and image2 are neither parceled nor compared, so a rebuilt item returns null here.
     */
    public ImageObject getImage() {
        return image;
    }

    public ImageObject getImage2() {
        return image2;
    }

    /**
     * Returns the live imageList, which is compared and hashed element by element.
     */
    public ArrayList<ImageObject> getImageList() {
        return imageList;
    }

    public String getImageNum() {
        return imageNum;
    }

    public String getImg() {
        return img;
    }

    public String getImgCardMode() {
        return imgCardMode;
    }

    public String getIndex() {
        return index;
    }

    public String getInteractionNum() {
        return interactionNum;
    }

    public String getIsChildList() {
        return isChildList;
    }

    /**
     * Returns the same field as getFlowShow.
     */
    public boolean getIsFlowShow() {
        return isFlowShow;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getIsLoadAdSuccess() {
        return isLoadAdSuccess;
    }

    public String getIsOutForword() {
        return isOutForword;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    /**
     * Returns null when null was passed to setIsRelated or read back from a parcel.
     */
    public Boolean getIsRelated() {
        return isRelated;
    }

    public String getIsVirtualAnchor() {
        return isVirtualAnchor;
    }

    /**
     * Returns -1 for an item built by the no-argument constructor and never given a type.
     */
    public int getItemType() {
        return itemType;
    }

    public String getJingGovPosition() {
        return jingGovPosition;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public ListContObject getLinkCont() {
        return linkCont;
    }

    public LiveNodeInfo getLiveNodeInfo() {
        return liveNodeInfo;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLiveTypeStr() {
        return liveTypeStr;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getMiniProgramLink() {
        return miniProgramLink;
    }

    public String getMiniProgramNeedAlert() {
        return miniProgramNeedAlert;
    }

    public MountInfo getMountInfo() {
        return mountInfo;
    }

    public String getName() {
        return name;
    }

    public String getNaming() {
        return naming;
    }

    public String getNewPic() {
        return newPic;
    }

    public String getNightEntranceIcon() {
        return nightEntranceIcon;
    }

    public String getNightLogo() {
        return nightLogo;
    }

    public String getNightPic() {
        return nightPic;
    }

    public String getNodeId() {
        return nodeId;
    }

    public NodeObject getNodeInfo() {
        return nodeInfo;
    }

    public String getNodeName() {
        return nodeName;
    }

    public ListContObject getObjInfo() {
        return objInfo;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getOpenFrom() {
        return openFrom;
    }

    public String getOptType() {
        return optType;
    }

    public int getOrgPosition() {
        return orgPosition;
    }

    public String getOvertWord() {
        return overtWord;
    }

    public String getParentChannelId() {
        return parentChannelId;
    }

    /**
     * May be null on an item read from a parcel even when the written item had a parent, because
     * writeToParcel skips a parent that was mid-write.
     */
    public ListContObject getParentContObject() {
        return parentContObject;
    }

    public String getParentNodeId() {
        return parentNodeId;
    }

    public int getParentTabPosition() {
        return parentTabPosition;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentStatusDesc() {
        return paymentStatusDesc;
    }

    public String getPic() {
        return pic;
    }

    public String getPicHeight() {
        return picHeight;
    }

    public float getPicScale() {
        return picScale;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public int getPoint() {
        return point;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    public String getPraiseType() {
        return praiseType;
    }

    /**
     * Returns the same field as isPraised and may be null.
     */
    public Boolean getPraised() {
        return isPraised;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public long getProgress() {
        return progress;
    }

    public String getPubDay() {
        return pubDay;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getPubTimeForShare() {
        return pubTimeForShare;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public CommentList getPyqCommentList() {
        return pyqCommentList;
    }

    public String getQuestion() {
        return question;
    }

    public String getRank() {
        return rank;
    }

    public ArrayList<RecTag> getRecTags() {
        return recTags;
    }

    public String getRecType() {
        return recType;
    }

    public String getReferer() {
        return referer;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * showPosition is parceled but not compared.
     */
    public int getShowPosition() {
        return showPosition;
    }

    public String getShowRedPoint() {
        return showRedPoint;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getTagType() {
        return tagType;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getTitleList() {
        return titleList;
    }

    /**
     * toComment is parceled but not compared.
     */
    public boolean getToComment() {
        return toComment;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicType() {
        return topicType;
    }

    public PyqTopicWord getTopicWord() {
        return topicWord;
    }

    public ArrayList<PyqTopicWord> getTopicWordList() {
        return topicWordList;
    }

    public String getType() {
        return type;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public String getUpdateCount() {
        return updateCount;
    }

    public String getUpdateCountDesc() {
        return updateCountDesc;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns the live videoList; getVideos reads the separate single video field.
     */
    public ArrayList<VideoObject> getVideoList() {
        return videoList;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public ArrayList<VideoRecom> getVideoRecom() {
        return videoRecom;
    }

    public String getVideoSize() {
        return videoSize;
    }

    /**
     * Returns the field named video, a single VideoObject.
     */
    public VideoObject getVideos() {
        return video;
    }

    public VoiceInfo getVoiceInfo() {
        return voiceInfo;
    }

    public VoteObject getVoteObject() {
        return voteObject;
    }

    /**
     * Returns the WaterMark object, not the string that getWatermark returns.
     */
    public WaterMark getWaterMark() {
        return waterMark;
    }

    /**
     * Returns the string watermark, distinct from the WaterMark object getWaterMark returns.
     */
    public String getWatermark() {
        return watermark;
    }

    public String getWidth() {
        return width;
    }

    public CommentObject getWonderfulComment() {
        return wonderfulComment;
    }

    public ArrayList<ListContObject> getWonderfulComments() {
        return wonderfulComments;
    }

    public String getWonderfulCommentsBadge() {
        return wonderfulCommentsBadge;
    }

    public String getWord() {
        return word;
    }

    public boolean isFromHotList() {
        return fromHotList;
    }

    public boolean isFromMySelect() {
        return fromMySelect;
    }

    public boolean isHasShowAnimation() {
        return hasShowAnimation;
    }

    public boolean isOffline() {
        return isOffline;
    }

    /**
     * Returns a boxed Boolean that can be null, and unboxing a null in a condition throws
     * NullPointerException.
     */
    public Boolean isPraised() {
        return isPraised;
    }

    /**
     * Selection state lives only in memory: it is not parceled and does not affect equals.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAdContInfo(ListContObject adContInfo) {
        this.adContInfo = adContInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdLabel(String adLabel) {
        this.adLabel = adLabel;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    public void setAdPicN(String adPicN) {
        this.adPicN = adPicN;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAttentionInfo(NodeObject attentionInfo) {
        this.attentionInfo = attentionInfo;
    }

    public void setAuthorInfo(UserInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setAutoAsk(boolean autoAsk) {
        this.autoAsk = autoAsk;
    }

    public void setCardMode(String cardMode) {
        this.cardMode = cardMode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelNodeObject(NodeObject channelNodeObject) {
        this.channelNodeObject = channelNodeObject;
    }

    /**
     * Stores the parameter named parentId into childId; no parent field changes.
     */
    public void setChildId(String parentId) {
        childId = parentId;
    }

    /**
     * Keeps the caller's list rather than a copy, and does not set parentContObject on the
     * children it holds.
     */
    public void setChildList(ArrayList<ListContObject> childList) {
        this.childList = childList;
    }

    public void setChildNewsList(ArrayList<ListContObject> childNewsList) {
        this.childNewsList = childNewsList;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClosePraise(String closePraise) {
        this.closePraise = closePraise;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentList(ArrayList<CommentObject> commentList) {
        this.commentList = commentList;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * contId takes part in equals and hashCode, so changing it on an item held in a hash-based set
     * or used as a map key leaves the item filed under its old hash.
     */
    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setContLimitNum(String contLimitNum) {
        this.contLimitNum = contLimitNum;
    }

    public void setContList(ArrayList<ListContObject> contList) {
        this.contList = contList;
    }

    public void setContNum(String contNum) {
        this.contNum = contNum;
    }

    public void setContObject(ListContObject contObject) {
        this.contObject = contObject;
    }

    public void setContTag(NodeObject contTag) {
        this.contTag = contTag;
    }

    public void setContType(String contType) {
        this.contType = contType;
    }

    public void setContained(String contained) {
        this.contained = contained;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentCover(String contentCover) {
        this.contentCover = contentCover;
    }

    public void setCornerLabel(String cornerLabel) {
        this.cornerLabel = cornerLabel;
    }

    public void setCornerLabelDesc(String cornerLabelDesc) {
        this.cornerLabelDesc = cornerLabelDesc;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDateInfo(DateInfo dateInfo) {
        this.dateInfo = dateInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDislikeState(int dislikeState) {
        this.dislikeState = dislikeState;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEntranceIcon(String entranceIcon) {
        this.entranceIcon = entranceIcon;
    }

    public void setEventTracking(EventTracking eventTracking) {
        this.eventTracking = eventTracking;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFloatCont(ListContObject floatCont) {
        this.floatCont = floatCont;
    }

    /**
     * Writes isFlowShow, read by getFlowShow and getIsFlowShow; it has no effect on equality.
     */
    public void setFlowShow(boolean flowShow) {
        isFlowShow = flowShow;
    }

    /**
     * Returns the same field as getIsFlowShow.
     */
    public boolean getFlowShow() {
        return isFlowShow;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public void setForwordNodeId(String forwordNodeId) {
        this.forwordNodeId = forwordNodeId;
    }

    /**
     * Alias of setForwardType; both write forwardType.
     */
    public void setForwordType(String forwardType) {
        this.forwardType = forwardType;
    }

    public void setFromHotList(boolean fromHotList) {
        this.fromHotList = fromHotList;
    }

    public void setFromMySelect(boolean fromMySelect) {
        this.fromMySelect = fromMySelect;
    }

    public void setGovAffairsNum(NodeObject govAffairsNum) {
        this.govAffairsNum = govAffairsNum;
    }

    public void setHasShowAnimation(boolean hasShowAnimation) {
        this.hasShowAnimation = hasShowAnimation;
    }

    public void setHaveVideo(String haveVideo) {
        this.haveVideo = haveVideo;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHideVideoFlag(String hideVideoFlag) {
        this.hideVideoFlag = hideVideoFlag;
    }

    public void setHitCont(String hitCont) {
        this.hitCont = hitCont;
    }

    public void setHitSummary(String hitSummary) {
        this.hitSummary = hitSummary;
    }

    public void setHitTitle(String hitTitle) {
        this.hitTitle = hitTitle;
    }

    public void setHotGovInfo(ListContObject hotGovInfo) {
        this.hotGovInfo = hotGovInfo;
    }

    public void setHotNum(String hotNum) {
        this.hotNum = hotNum;
    }

    public void setHotQaInfo(CommentObject hotQaInfo) {
        this.hotQaInfo = hotQaInfo;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(ImageObject image) {
        this.image = image;
    }

    public void setImage2(ImageObject image2) {
        this.image2 = image2;
    }

    public void setImageList(ArrayList<ImageObject> imageList) {
        this.imageList = imageList;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgCardMode(String imgCardMode) {
        this.imgCardMode = imgCardMode;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setInteractionNum(String interactionNum) {
        this.interactionNum = interactionNum;
    }

    public void setIsChildList(String isChildList) {
        this.isChildList = isChildList;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsLoadAdSuccess(String isLoadAdSuccess) {
        this.isLoadAdSuccess = isLoadAdSuccess;
    }

    public void setIsOutForword(String isOutForword) {
        this.isOutForword = isOutForword;
    }

    public void setIsPurchased(String isPurchased) {
        this.isPurchased = isPurchased;
    }

    /**
     * Accepts null; isRelated is parceled but not compared.
     */
    public void setIsRelated(Boolean related) {
        isRelated = related;
    }

    public void setIsVirtualAnchor(String isVirtualAnchor) {
        this.isVirtualAnchor = isVirtualAnchor;
    }

    /**
     * itemType is compared and hashed, so changing it changes equality and the hash.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setJingGovPosition(String jingGovPosition) {
        this.jingGovPosition = jingGovPosition;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkCont(ListContObject linkCont) {
        this.linkCont = linkCont;
    }

    public void setLiveNodeInfo(LiveNodeInfo liveNodeInfo) {
        this.liveNodeInfo = liveNodeInfo;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setLiveTypeStr(String liveTypeStr) {
        this.liveTypeStr = liveTypeStr;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setMiniProgramLink(String miniProgramLink) {
        this.miniProgramLink = miniProgramLink;
    }

    public void setMiniProgramNeedAlert(String miniProgramNeedAlert) {
        this.miniProgramNeedAlert = miniProgramNeedAlert;
    }

    public void setMountInfo(MountInfo mountInfo) {
        this.mountInfo = mountInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNaming(String naming) {
        this.naming = naming;
    }

    public void setNewPic(String newPic) {
        this.newPic = newPic;
    }

    public void setNightEntranceIcon(String nightEntranceIcon) {
        this.nightEntranceIcon = nightEntranceIcon;
    }

    public void setNightLogo(String nightLogo) {
        this.nightLogo = nightLogo;
    }

    public void setNightPic(String nightPic) {
        this.nightPic = nightPic;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeInfo(NodeObject nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setObjInfo(ListContObject objInfo) {
        this.objInfo = objInfo;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * isOffline is parceled as one byte and compared in equals.
     */
    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setOpenFrom(String openFrom) {
        this.openFrom = openFrom;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public void setOrgPosition(int orgPosition) {
        this.orgPosition = orgPosition;
    }

    public void setOvertWord(String overtWord) {
        this.overtWord = overtWord;
    }

    public void setParentChannelId(String parentChannelId) {
        this.parentChannelId = parentChannelId;
    }

    /**
     * The parent reference is written to the parcel in full, or as null when that parent is
     * already being written higher up. It is left out of equals() and hashCode().
     */
    public void setParentContObject(ListContObject parentContObject) {
        // An item set as its own parent is flagged while being written when it reaches the parent
        // check, so its parent is written as null.
        this.parentContObject = parentContObject;
    }

    public void setParentNodeId(String parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public void setParentTabPosition(int parentTabPosition) {
        this.parentTabPosition = parentTabPosition;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentStatusDesc(String paymentStatusDesc) {
        this.paymentStatusDesc = paymentStatusDesc;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }

    /**
     * Any float is stored; equals tells -0.0f from 0.0f even though both hash to 0.
     */
    public void setPicScale(float picScale) {
        this.picScale = picScale;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public void setPraiseType(String praiseType) {
        this.praiseType = praiseType;
    }

    /**
     * Accepts null, after which getPraised and isPraised both return null.
     */
    public void setPraised(Boolean praised) {
        isPraised = praised;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    /**
     * progress is compared and hashed, so changing it changes equality and the hash.
     */
    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setPubDay(String pubDay) {
        this.pubDay = pubDay;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setPubTimeForShare(String pubTimeForShare) {
        this.pubTimeForShare = pubTimeForShare;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPyqCommentList(CommentList pyqCommentList) {
        this.pyqCommentList = pyqCommentList;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRecTags(ArrayList<RecTag> recTags) {
        this.recTags = recTags;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    /**
     * Not parceled and not compared: a rebuilt item starts unselected, and selecting an item never
     * changes its hash.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * showPosition is parceled but not compared, so changing it does not change the item's hash or
     * equality.
     */
    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
    }

    public void setShowRedPoint(String showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * tabPosition is compared and hashed, so changing it changes equality.
     */
    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleList(ArrayList<String> titleList) {
        this.titleList = titleList;
    }

    public void setToComment(boolean toComment) {
        this.toComment = toComment;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setTopicWord(PyqTopicWord topicWord) {
        this.topicWord = topicWord;
    }

    public void setTopicWordList(ArrayList<PyqTopicWord> topicWordList) {
        this.topicWordList = topicWordList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnzipPath(String unzipPath) {
        this.unzipPath = unzipPath;
    }

    public void setUpdateCount(String updateCount) {
        this.updateCount = updateCount;
    }

    public void setUpdateCountDesc(String updateCountDesc) {
        this.updateCountDesc = updateCountDesc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVideoList(ArrayList<VideoObject> videoList) {
        this.videoList = videoList;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public void setVideoRecom(ArrayList<VideoRecom> videoRecom) {
        this.videoRecom = videoRecom;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * Writes the field named video, not the videoList.
     */
    public void setVideos(VideoObject videos) {
        this.video = videos;
    }

    public void setVoiceInfo(VoiceInfo voiceInfo) {
        this.voiceInfo = voiceInfo;
    }

    public void setVoteObject(VoteObject voteObject) {
        this.voteObject = voteObject;
    }

    /**
     * Sets the WaterMark object; the string watermark has its own setter.
     */
    public void setWaterMark(WaterMark waterMark) {
        this.waterMark = waterMark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setWonderfulComment(CommentObject wonderfulComment) {
        this.wonderfulComment = wonderfulComment;
    }

    /**
     * Each element is a nested item, parceled in full with the parent-reference guard but not
     * compared in equals.
     */
    public void setWonderfulComments(ArrayList<ListContObject> wonderfulComments) {
        this.wonderfulComments = wonderfulComments;
    }

    public void setWonderfulCommentsBadge(String wonderfulCommentsBadge) {
        this.wonderfulCommentsBadge = wonderfulCommentsBadge;
    }

    /**
     * word is compared and hashed like the other trailing fields from courseId on.
     */
    public void setWord(String word) {
        this.word = word;
    }
}
