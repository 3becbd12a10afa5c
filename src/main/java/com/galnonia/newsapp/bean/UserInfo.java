/*
 * Holds one user's profile, login and statistics values, mostly as strings, and carries them
 * between Android components through a Parcel. writeToParcel and the protected Parcel constructor
 * are a matched pair that write and read fields in one fixed order, and CREATOR connects that
 * constructor to the Parcelable machinery, including for the nested UserInfo entries in
 * govMatrixList. equals and hashCode cover the same set of fields, so equal instances always hash
 * alike. clone gives a shallow copy, and getSname prefers nickname over sname when nickname has
 * text.
 */
package com.galnonia.newsapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galnonia.newsapp.body.StrdUserBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 用户类
 */
public class UserInfo extends BaseInfo implements Parcelable, Cloneable {

    /**
     * Written first to the parcel and read back first, and also the first field folded into
     * hashCode, so it seeds the hash before any multiplication by 31.
     */
    String area;

    /**
     * Compares field by field and returns false at the first mismatch, so the order of the checks
     * only affects speed, not the result. It covers the same fields hashCode uses. userCert,
     * nickname, userArea and the fields from userName through jph are not compared, so two
     * instances that differ only there count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means an instance of any subclass never equals a plain
        // UserInfo, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserInfo userInfo = (UserInfo) o;
        // Objects.equals treats two nulls as equal and a null against a non-null as unequal, so a
        // missing value only matches another missing value.
        if (!Objects.equals(area, userInfo.area)) {
            return false;
        }
        if (!Objects.equals(birthday, userInfo.birthday)) {
            return false;
        }
        if (!Objects.equals(blood, userInfo.blood)) {
            return false;
        }
        if (!Objects.equals(constellation, userInfo.constellation)) {
            return false;
        }
        if (!Objects.equals(endTime, userInfo.endTime)) {
            return false;
        }
        if (!Objects.equals(isFree, userInfo.isFree)) {
            return false;
        }
        if (!Objects.equals(isSetPwd, userInfo.isSetPwd)) {
            return false;
        }
        if (!Objects.equals(mail, userInfo.mail)) {
            return false;
        }
        if (!Objects.equals(mobile, userInfo.mobile)) {
            return false;
        }
        if (!Objects.equals(name, userInfo.name)) {
            return false;
        }
        if (!Objects.equals(password, userInfo.password)) {
            return false;
        }
        if (!Objects.equals(perDesc, userInfo.perDesc)) {
            return false;
        }
        if (!Objects.equals(pic, userInfo.pic)) {
            return false;
        }
        if (!Objects.equals(profession, userInfo.profession)) {
            return false;
        }
        if (!Objects.equals(sex, userInfo.sex)) {
            return false;
        }
        if (!Objects.equals(sname, userInfo.sname)) {
            return false;
        }
        if (!Objects.equals(token, userInfo.token)) {
            return false;
        }
        if (!Objects.equals(h5Token, userInfo.h5Token)) {
            return false;
        }
        if (!Objects.equals(userId, userInfo.userId)) {
            return false;
        }
        if (!Objects.equals(loginType, userInfo.loginType)) {
            return false;
        }
        if (!Objects.equals(isAuth, userInfo.isAuth)) {
            return false;
        }
        if (!Objects.equals(isMedia, userInfo.isMedia)) {
            return false;
        }
        if (!Objects.equals(unsupportFollow, userInfo.unsupportFollow)) {
            return false;
        }
        // Map equality holds when both maps have the same key/value pairs, whatever the map class
        // or iteration order. A HashMap rebuilt from a parcel therefore equals the map that was
        // written.
        if (!Objects.equals(unionIdMap, userInfo.unionIdMap)) {
            return false;
        }
        if (!Objects.equals(address, userInfo.address)) {
            return false;
        }
        if (!Objects.equals(userLable, userInfo.userLable)) {
            return false;
        }
        if (!Objects.equals(topicStatDetail, userInfo.topicStatDetail)) {
            return false;
        }
        if (!Objects.equals(latestTopicId, userInfo.latestTopicId)) {
            return false;
        }
        if (!Objects.equals(fansNum, userInfo.fansNum)) {
            return false;
        }
        if (!Objects.equals(attendNum, userInfo.attendNum)) {
            return false;
        }
        if (!Objects.equals(isSocialLogin, userInfo.isSocialLogin)) {
            return false;
        }
        if (!Objects.equals(isLogin, userInfo.isLogin)) {
            return false;
        }
        if (!Objects.equals(integralDoc, userInfo.integralDoc)) {
            return false;
        }
        if (!Objects.equals(totalLoginTimes, userInfo.totalLoginTimes)) {
            return false;
        }
        if (!Objects.equals(threePartyLogin, userInfo.threePartyLogin)) {
            return false;
        }
        if (!Objects.equals(isOrder, userInfo.isOrder)) {
            return false;
        }
        if (!Objects.equals(isSparker, userInfo.isSparker)) {
            return false;
        }
        if (!Objects.equals(isNewUser, userInfo.isNewUser)) {
            return false;
        }
        if (!Objects.equals(cornerLabelDesc, userInfo.cornerLabelDesc)) {
            return false;
        }
        if (!Objects.equals(haveAttention, userInfo.haveAttention)) {
            return false;
        }
        if (!Objects.equals(haveCreateTopic, userInfo.haveCreateTopic)) {
            return false;
        }
        if (!Objects.equals(wonderfulCount, userInfo.wonderfulCount)) {
            return false;
        }
        // ArrayList equality is element by element in order, so this recurses into UserInfo.equals
        // for each nested account. The same accounts in a different order make the lists unequal.
        if (!Objects.equals(govMatrixList, userInfo.govMatrixList)) {
            return false;
        }
        if (!Objects.equals(userType, userInfo.userType)) {
            return false;
        }
        // Compares NodeObject elements pairwise in order, using NodeObject's own equals.
        if (!Objects.equals(tabList, userInfo.tabList)) {
            return false;
        }
        if (!Objects.equals(isGov, userInfo.isGov)) {
            return false;
        }
        if (!Objects.equals(powerNum, userInfo.powerNum)) {
            return false;
        }
        if (!Objects.equals(praiseTimes, userInfo.praiseTimes)) {
            return false;
        }
        if (!Objects.equals(attentionNum, userInfo.attentionNum)) {
            return false;
        }
        if (!Objects.equals(introduction, userInfo.introduction)) {
            return false;
        }
        if (!Objects.equals(isSpecial, userInfo.isSpecial)) {
            return false;
        }
        if (!Objects.equals(statDesc, userInfo.statDesc)) {
            return false;
        }
        if (!Objects.equals(praiseNum, userInfo.praiseNum)) {
            return false;
        }
        if (!Objects.equals(haveCreateVote, userInfo.haveCreateVote)) {
            return false;
        }
        if (!Objects.equals(totalSeashells, userInfo.totalSeashells)) {
            return false;
        }
        if (!Objects.equals(allowThirdPartyGetInfo, userInfo.allowThirdPartyGetInfo)) {
            return false;
        }
        if (!Objects.equals(isUpdateNotify, userInfo.isUpdateNotify)) {
            return false;
        }
        if (!Objects.equals(avatar, userInfo.avatar)) {
            return false;
        }
        if (!Objects.equals(fakeUser, userInfo.fakeUser)) {
            return false;
        }
        if (!Objects.equals(extDesc, userInfo.extDesc)) {
            return false;
        }
        if (!Objects.equals(praisePeopleDesc, userInfo.praisePeopleDesc)) {
            return false;
        }
        // strdUser is compared through StrdUserBody's equals, which is not shown here.
        if (!Objects.equals(strdUser, userInfo.strdUser)) {
            return false;
        }
        // The last check decides the result directly, because every earlier field has already
        // matched.
        return Objects.equals(pushRedDotSwitch, userInfo.pushRedDotSwitch);
    }

    /**
     * Flags and counts in this class, such as isFree or fansNum, are held as String, so callers
     * must compare or parse the text. A null here means the value is absent.
     */
    String birthday;
    String blood;
    String constellation;
    String endTime;
    String isFree;
    String isSetPwd;
    String mail;
    String mobile;
    String name;
    String password;
    String perDesc;
    String pic;
    String profession;
    String sex;
    String sname;
    String token;
    String h5Token;
    String userId;
    String loginType;
    String isAuth;
    String isMedia;
    String unsupportFollow;
    /**
     * Parceled as a size followed by key/value string pairs. A size of -1 marks null, so a null
     * map and an empty map stay distinct after a round trip.
     */
    Map<String, String> unionIdMap;
    String address;
    String userLable;
    /**
     * Parceled with writeParcelable and read back with TopicStatDetail's class loader. A null
     * value survives the round trip as null.
     */
    TopicStatDetail topicStatDetail;
    String latestTopicId;

    String fansNum;//粉丝数
    String isSocialLogin;
    String isLogin;
    String integralDoc;
    String totalLoginTimes;
    String threePartyLogin;

    String isOrder;
    String isSparker;//大咖
    String isNewUser;
    String cornerLabelDesc;
    String haveAttention;
    String haveCreateTopic;
    String wonderfulCount;
    /**
     * Nested accounts of the same type. Parceling and equality both recurse into each element
     * through UserInfo's own methods.
     */
    ArrayList<UserInfo> govMatrixList;//政务号矩阵列表

    String userType;
    /**
     * Written with writeTypedList and rebuilt with NodeObject.CREATOR, so NodeObject must
     * implement Parcelable.
     */
    ArrayList<NodeObject> tabList;
    String isGov;//是否政府机构账户
    String powerNum;
    String praiseTimes;
    String attentionNum;//关注数
    String praiseNum;
    String introduction;
    String attendNum;
    String isSpecial;
    String statDesc;//作者统计

    String haveCreateVote;//是否有创建投票
    String totalSeashells;

    /**
     * Parceled the same way as unionIdMap: a size, or -1 for null, followed by key/value pairs.
     */
    Map<String, String> allowThirdPartyGetInfo;

    String pushRedDotSwitch;

    String isUpdateNotify;
    String avatar;
    String fakeUser;//是否是虚假用户
    String extDesc;
    String praisePeopleDesc;
    /**
     * userCert and nickname are written to and read from the parcel, but equals, hashCode and
     * toString leave them out.
     */
    String userCert;
    /**
     * When it has text, getSname returns this value instead of sname.
     */
    String nickname;

    /**
     * Parceled through writeParcelable, and part of equals and hashCode through StrdUserBody's own
     * methods.
     */
    private StrdUserBody strdUser;

    /**
     * Written last in writeToParcel and read last in the Parcel constructor. It is not part of
     * equals, hashCode or toString.
     */
    private String userArea;

    /**
     * The fields from here through jph are neither written to the parcel nor compared. An instance
     * rebuilt from a Parcel has them at their defaults: null for the strings, false for the two
     * booleans.
     */
    String userName;
    String forwardType;
    String userHeader;
    String userNick;
    String contId;
    String createTime;
    String userDesc;
    String updateTime;
    String userStatus;
    String referer;
    String follow;
    /**
     * Primitive booleans default to false, so isNormalUser and isJph return false until a setter
     * runs.
     */
    boolean normalUser;
    boolean jph;

    /**
     * Creates an empty instance with every field null or false, for callers or libraries that fill
     * it through setters or reflection.
     */
    public UserInfo() {
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so an empty nickname falls
     * back to sname. For example, nickname "" with sname "A" returns "A", and nickname "B" returns
     * "B". The result is null only when nickname is empty and sname is null.
     */
    public String getSname() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        return sname;
    }

    /**
     * Uses the usual 31-multiplier chain over the same fields equals checks, so equal objects
     * always hash equal. A null field adds 0, and int overflow simply wraps. For example, with
     * area "a" (hash 97) and birthday null, the value after the second step is 31*97+0 = 3007.
     */
    @Override
    public int hashCode() {
        // Starts from area's hash, or 0 when it is null, so an instance with every covered field
        // null hashes to 0.
        int result = area != null ? area.hashCode() : 0;
        result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
        result = 31 * result + (blood != null ? blood.hashCode() : 0);
        result = 31 * result + (constellation != null ? constellation.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (isFree != null ? isFree.hashCode() : 0);
        result = 31 * result + (isSetPwd != null ? isSetPwd.hashCode() : 0);
        result = 31 * result + (mail != null ? mail.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (perDesc != null ? perDesc.hashCode() : 0);
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (profession != null ? profession.hashCode() : 0);
        result = 31 * result + (sex != null ? sex.hashCode() : 0);
        result = 31 * result + (sname != null ? sname.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (h5Token != null ? h5Token.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (loginType != null ? loginType.hashCode() : 0);
        result = 31 * result + (isAuth != null ? isAuth.hashCode() : 0);
        result = 31 * result + (isMedia != null ? isMedia.hashCode() : 0);
        result = 31 * result + (unsupportFollow != null ? unsupportFollow.hashCode() : 0);
        result = 31 * result + (unionIdMap != null ? unionIdMap.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (userLable != null ? userLable.hashCode() : 0);
        result = 31 * result + (topicStatDetail != null ? topicStatDetail.hashCode() : 0);
        result = 31 * result + (latestTopicId != null ? latestTopicId.hashCode() : 0);
        result = 31 * result + (fansNum != null ? fansNum.hashCode() : 0);
        result = 31 * result + (attendNum != null ? attendNum.hashCode() : 0);
        result = 31 * result + (isSocialLogin != null ? isSocialLogin.hashCode() : 0);
        result = 31 * result + (isLogin != null ? isLogin.hashCode() : 0);
        result = 31 * result + (integralDoc != null ? integralDoc.hashCode() : 0);
        result = 31 * result + (totalLoginTimes != null ? totalLoginTimes.hashCode() : 0);
        result = 31 * result + (threePartyLogin != null ? threePartyLogin.hashCode() : 0);
        result = 31 * result + (isOrder != null ? isOrder.hashCode() : 0);
        result = 31 * result + (isSparker != null ? isSparker.hashCode() : 0);
        result = 31 * result + (isNewUser != null ? isNewUser.hashCode() : 0);
        result = 31 * result + (cornerLabelDesc != null ? cornerLabelDesc.hashCode() : 0);
        result = 31 * result + (haveAttention != null ? haveAttention.hashCode() : 0);
        result = 31 * result + (haveCreateTopic != null ? haveCreateTopic.hashCode() : 0);
        result = 31 * result + (wonderfulCount != null ? wonderfulCount.hashCode() : 0);
        // ArrayList.hashCode combines each element's hash, so this recurses into the nested
        // UserInfo.hashCode for every account in the list.
        result = 31 * result + (govMatrixList != null ? govMatrixList.hashCode() : 0);
        result = 31 * result + (userType != null ? userType.hashCode() : 0);
        result = 31 * result + (tabList != null ? tabList.hashCode() : 0);
        result = 31 * result + (isGov != null ? isGov.hashCode() : 0);
        result = 31 * result + (powerNum != null ? powerNum.hashCode() : 0);
        result = 31 * result + (praiseTimes != null ? praiseTimes.hashCode() : 0);
        result = 31 * result + (attentionNum != null ? attentionNum.hashCode() : 0);
        result = 31 * result + (introduction != null ? introduction.hashCode() : 0);
        result = 31 * result + (isSpecial != null ? isSpecial.hashCode() : 0);
        result = 31 * result + (statDesc != null ? statDesc.hashCode() : 0);
        result = 31 * result + (praiseNum != null ? praiseNum.hashCode() : 0);
        result = 31 * result + (haveCreateVote != null ? haveCreateVote.hashCode() : 0);
        result = 31 * result + (totalSeashells != null ? totalSeashells.hashCode() : 0);
        result = 31 * result + (allowThirdPartyGetInfo != null ? allowThirdPartyGetInfo.hashCode() : 0);
        result = 31 * result + (pushRedDotSwitch != null ? pushRedDotSwitch.hashCode() : 0);
        result = 31 * result + (isUpdateNotify != null ? isUpdateNotify.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (fakeUser != null ? fakeUser.hashCode() : 0);
        result = 31 * result + (extDesc != null ? extDesc.hashCode() : 0);
        result = 31 * result + (praisePeopleDesc != null ? praisePeopleDesc.hashCode() : 0);
        result = 31 * result + (strdUser != null ? strdUser.hashCode() : 0);
        return result;
    }

    /**
     * The order of writes here is a contract with the Parcel constructor, which reads the same
     * values in the same order. Adding, removing or moving one write without the matching read
     * shifts every later value into the wrong field. The flags argument is only passed on to the
     * nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area);
        dest.writeString(this.birthday);
        dest.writeString(this.blood);
        dest.writeString(this.constellation);
        dest.writeString(this.endTime);
        dest.writeString(this.isFree);
        dest.writeString(this.isSetPwd);
        dest.writeString(this.mail);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.password);
        dest.writeString(this.perDesc);
        dest.writeString(this.pic);
        dest.writeString(this.profession);
        dest.writeString(this.sex);
        dest.writeString(this.sname);
        dest.writeString(this.token);
        dest.writeString(this.h5Token);
        dest.writeString(this.userId);
        dest.writeString(this.loginType);
        dest.writeString(this.isAuth);
        dest.writeString(this.isMedia);
        dest.writeString(this.unsupportFollow);
        // Writes -1 for null, otherwise the entry count. The count tells the reader exactly how
        // many key/value pairs follow.
        dest.writeInt(this.unionIdMap == null ? -1 : this.unionIdMap.size());
        if (this.unionIdMap != null) {
            // Each entry is written as its key and then its value, and the reader relies on that
            // pairing. Iteration order does not matter, because the reader puts the pairs into a
            // HashMap.
            for (Map.Entry<String, String> entry : this.unionIdMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(this.address);
        dest.writeString(this.userLable);
        // writeParcelable records the object's class along with its contents, or a null marker.
        // The reader needs a class loader to recreate it.
        dest.writeParcelable(this.topicStatDetail, flags);
        dest.writeString(this.latestTopicId);
        dest.writeString(this.fansNum);
        dest.writeString(this.attendNum);
        dest.writeString(this.isSocialLogin);
        dest.writeString(this.isLogin);
        dest.writeString(this.integralDoc);
        dest.writeString(this.totalLoginTimes);
        dest.writeString(this.threePartyLogin);
        dest.writeString(this.isOrder);
        dest.writeString(this.isSparker);
        dest.writeString(this.isNewUser);
        dest.writeString(this.cornerLabelDesc);
        dest.writeString(this.haveAttention);
        dest.writeString(this.haveCreateTopic);
        dest.writeString(this.wonderfulCount);
        // writeTypedList writes a count, or -1 for null, and then each element through its own
        // writeToParcel. Nested accounts are therefore serialized recursively.
        dest.writeTypedList(this.govMatrixList);
        dest.writeString(this.userType);
        dest.writeTypedList(this.tabList);
        dest.writeString(this.isGov);
        dest.writeString(this.powerNum);
        dest.writeString(this.praiseTimes);
        dest.writeString(this.attentionNum);
        dest.writeString(this.introduction);
        dest.writeString(this.isSpecial);
        dest.writeString(this.statDesc);
        dest.writeString(this.praiseNum);
        dest.writeString(this.haveCreateVote);
        dest.writeString(this.totalSeashells);
        // The same -1 sentinel as unionIdMap, with the condition in the other order. It has the
        // same effect.
        dest.writeInt(this.allowThirdPartyGetInfo != null ? this.allowThirdPartyGetInfo.size() : -1);
        if (this.allowThirdPartyGetInfo != null) {
            for (Map.Entry<String, String> entry : this.allowThirdPartyGetInfo.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(this.pushRedDotSwitch);
        dest.writeString(this.isUpdateNotify);
        dest.writeString(this.avatar);
        dest.writeString(this.fakeUser);
        dest.writeString(this.extDesc);
        dest.writeString(this.praisePeopleDesc);
        // These four values come after pushRedDotSwitch and the other trailing strings, and must
        // stay in this order for the reader.
        dest.writeString(this.userCert);
        dest.writeString(this.nickname);
        dest.writeParcelable(this.strdUser, flags);
        // The last value written. The constructor must read userArea last as well.
        dest.writeString(this.userArea);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. The Parcel has no field names,
     * so any mismatch silently puts data into the wrong fields, or reads past the end. Fields that
     * were never written, from userName through jph, keep their defaults.
     */
    protected UserInfo(Parcel in) {
        this.area = in.readString();
        this.birthday = in.readString();
        this.blood = in.readString();
        this.constellation = in.readString();
        this.endTime = in.readString();
        this.isFree = in.readString();
        this.isSetPwd = in.readString();
        this.mail = in.readString();
        this.mobile = in.readString();
        this.name = in.readString();
        this.password = in.readString();
        this.perDesc = in.readString();
        this.pic = in.readString();
        this.profession = in.readString();
        this.sex = in.readString();
        this.sname = in.readString();
        this.token = in.readString();
        this.h5Token = in.readString();
        this.userId = in.readString();
        this.loginType = in.readString();
        this.isAuth = in.readString();
        this.isMedia = in.readString();
        this.unsupportFollow = in.readString();
        // A size of -1 leaves the map null. A size of 0 creates an empty map. Any other size reads
        // that many key/value pairs, with the HashMap presized to the count.
        int unionIdMapSize = in.readInt();
        if (unionIdMapSize != -1) {
            this.unionIdMap = new HashMap<String, String>(unionIdMapSize);
            for (int i = 0; i < unionIdMapSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.unionIdMap.put(key, value);
            }
        }
        this.address = in.readString();
        this.userLable = in.readString();
        // The class loader lets the Parcel instantiate TopicStatDetail from the class name written
        // alongside it.
        this.topicStatDetail = in.readParcelable(TopicStatDetail.class.getClassLoader());
        this.latestTopicId = in.readString();
        this.fansNum = in.readString();
        this.attendNum = in.readString();
        this.isSocialLogin = in.readString();
        this.isLogin = in.readString();
        this.integralDoc = in.readString();
        this.totalLoginTimes = in.readString();
        this.threePartyLogin = in.readString();
        this.isOrder = in.readString();
        this.isSparker = in.readString();
        this.isNewUser = in.readString();
        this.cornerLabelDesc = in.readString();
        this.haveAttention = in.readString();
        this.haveCreateTopic = in.readString();
        this.wonderfulCount = in.readString();
        // UserInfo.CREATOR calls this same constructor for each element, so nested accounts are
        // rebuilt recursively. A -1 count written for a null list comes back as null.
        this.govMatrixList = in.createTypedArrayList(UserInfo.CREATOR);
        this.userType = in.readString();
        // Rebuilds the list with NodeObject.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.tabList = in.createTypedArrayList(NodeObject.CREATOR);
        this.isGov = in.readString();
        this.powerNum = in.readString();
        this.praiseTimes = in.readString();
        this.attentionNum = in.readString();
        this.introduction = in.readString();
        this.isSpecial = in.readString();
        this.statDesc = in.readString();
        this.praiseNum = in.readString();
        this.haveCreateVote = in.readString();
        this.totalSeashells = in.readString();
        // Mirrors the unionIdMap read: -1 keeps the field null, and otherwise that many pairs are
        // read.
        int allowThirdPartyGetInfoSize = in.readInt();
        if (allowThirdPartyGetInfoSize != -1) {
            this.allowThirdPartyGetInfo = new HashMap<String, String>(allowThirdPartyGetInfoSize);
            for (int i = 0; i < allowThirdPartyGetInfoSize; i++) {
                String key = in.readString();
                String value = in.readString();
                this.allowThirdPartyGetInfo.put(key, value);
            }
        }
        this.pushRedDotSwitch = in.readString();
        this.isUpdateNotify = in.readString();
        this.avatar = in.readString();
        this.fakeUser = in.readString();
        this.extDesc = in.readString();
        this.praisePeopleDesc = in.readString();
        this.userCert = in.readString();
        this.nickname = in.readString();
        // The class loader lets the Parcel instantiate StrdUserBody for the nested value.
        this.strdUser = in.readParcelable(StrdUserBody.class.getClassLoader());
        this.userArea = in.readString();
    }

    /**
     * Object.clone copies field references, so the copy shares its maps, lists, topicStatDetail
     * and strdUser with the original. Changing a shared list through one object shows through the
     * other. The method returns null only when super.clone throws CloneNotSupportedException,
     * which is printed and swallowed.
     */
    @Override
    public UserInfo clone() {
        UserInfo o = null;
        try {
            o = (UserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Returns 0, meaning no special objects such as file descriptors are flagged in this parcel
     * content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored map reference itself, so changes a caller makes to it show in this
     * object, in equals and hashCode, and in later parceling.
     */
    public Map<String, String> getAllowThirdPartyGetInfo() {
        return allowThirdPartyGetInfo;
    }

    public String getArea() {
        return area;
    }

    public String getAttendNum() {
        return attendNum;
    }

    public String getAttentionNum() {
        return attentionNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBlood() {
        return blood;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getContId() {
        return contId;
    }

    public String getCornerLabelDesc() {
        return cornerLabelDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExtDesc() {
        return extDesc;
    }

    public String getFakeUser() {
        return fakeUser;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getFollow() {
        return follow;
    }

    public String getForwardType() {
        return forwardType;
    }

    /**
     * Returns the live list, so callers that add or remove elements change this object's state and
     * its hash.
     */
    public ArrayList<UserInfo> getGovMatrixList() {
        return govMatrixList;
    }

    public String getH5Token() {
        return h5Token;
    }

    public String getHaveAttention() {
        return haveAttention;
    }

    public String getHaveCreateTopic() {
        return haveCreateTopic;
    }

    public String getHaveCreateVote() {
        return haveCreateVote;
    }

    public String getIntegralDoc() {
        return integralDoc;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsAuth() {
        return isAuth;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getIsGov() {
        return isGov;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public String getIsMedia() {
        return isMedia;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public String getIsSetPwd() {
        return isSetPwd;
    }

    public String getIsSocialLogin() {
        return isSocialLogin;
    }

    public String getIsSparker() {
        return isSparker;
    }

    public String getIsSpecial() {
        return isSpecial;
    }

    public String getIsUpdateNotify() {
        return isUpdateNotify;
    }

    public String getLatestTopicId() {
        return latestTopicId;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMail() {
        return mail;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw nickname. getSname gives the display choice that falls back to sname.
     */
    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPerDesc() {
        return perDesc;
    }

    public String getPic() {
        return pic;
    }

    public String getPowerNum() {
        return powerNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getPraisePeopleDesc() {
        return praisePeopleDesc;
    }

    public String getPraiseTimes() {
        return praiseTimes;
    }

    public String getProfession() {
        return profession;
    }

    public String getPushRedDotSwitch() {
        return pushRedDotSwitch;
    }

    public String getReferer() {
        return referer;
    }

    public String getSex() {
        return sex;
    }

    public String getStatDesc() {
        return statDesc;
    }

    /**
     * Returns the stored StrdUserBody reference, which a clone shares with the original.
     */
    public StrdUserBody getStrdUser() {
        return strdUser;
    }

    public ArrayList<NodeObject> getTabList() {
        return tabList;
    }

    public String getThreePartyLogin() {
        return threePartyLogin;
    }

    public String getToken() {
        return token;
    }

    public TopicStatDetail getTopicStatDetail() {
        return topicStatDetail;
    }

    public String getTotalLoginTimes() {
        return totalLoginTimes;
    }

    public String getTotalSeashells() {
        return totalSeashells;
    }

    public Map<String, String> getUnionIdMap() {
        return unionIdMap;
    }

    public String getUnsupportFollow() {
        return unsupportFollow;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserArea() {
        return userArea;
    }

    public String getUserCert() {
        return userCert;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLable() {
return userLable;
}

    public String getUserName() {
        return userName;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserType() {
        return userType;
    }

    public String getWonderfulCount() {
        return wonderfulCount;
    }

    /**
     * Returns the same String as getFakeUser, not a boolean, so callers must interpret the text
     * themselves.
     */
    public String isFakeUser() {
        return fakeUser;
    }

    /**
     * Always false on an instance rebuilt from a Parcel, because jph is not written.
     */
    public boolean isJph() {
        return jph;
    }

    /**
     * Always false on an instance rebuilt from a Parcel, because normalUser is not written.
     */
    public boolean isNormalUser() {
        return normalUser;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's map without copying it. writeToParcel later iterates it, so its entries
     * should not be null-keyed in a way the reader cannot handle.
     */
    public void setAllowThirdPartyGetInfo(Map<String, String> allowThirdPartyGetInfo) {
        this.allowThirdPartyGetInfo = allowThirdPartyGetInfo;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAttendNum(String attendNum) {
        this.attendNum = attendNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public void setCornerLabelDesc(String cornerLabelDesc) {
        this.cornerLabelDesc = cornerLabelDesc;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExtDesc(String extDesc) {
        this.extDesc = extDesc;
    }

    public void setFakeUser(String fakeUser) {
        this.fakeUser = fakeUser;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    /**
     * Stores the caller's list reference. Its elements are written recursively when this object is
     * parceled.
     */
    public void setGovMatrixList(ArrayList<UserInfo> govMatrixList) {
        this.govMatrixList = govMatrixList;
    }

    public void setH5Token(String h5Token) {
        this.h5Token = h5Token;
    }

    public void setHaveAttention(String haveAttention) {
        this.haveAttention = haveAttention;
    }

    public void setHaveCreateTopic(String haveCreateTopic) {
        this.haveCreateTopic = haveCreateTopic;
    }

    public void setHaveCreateVote(String haveCreateVote) {
        this.haveCreateVote = haveCreateVote;
    }

    public void setIntegralDoc(String integralDoc) {
        this.integralDoc = integralDoc;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setIsGov(String isGov) {
        this.isGov = isGov;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsMedia(String isMedia) {
        this.isMedia = isMedia;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public void setIsSetPwd(String isSetPwd) {
        this.isSetPwd = isSetPwd;
    }

    public void setIsSocialLogin(String isSocialLogin) {
        this.isSocialLogin = isSocialLogin;
    }

    public void setIsSparker(String isSparker) {
        this.isSparker = isSparker;
    }

    public void setIsSpecial(String isSpecial) {
        this.isSpecial = isSpecial;
    }

    public void setIsUpdateNotify(String isUpdateNotify) {
        this.isUpdateNotify = isUpdateNotify;
    }

    public void setJph(boolean jph) {
        this.jph = jph;
    }

    public void setLatestTopicId(String latestTopicId) {
        this.latestTopicId = latestTopicId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setting a non-empty nickname changes what getSname returns, though sname itself stays as it
     * was.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNormalUser(boolean normalUser) {
        this.normalUser = normalUser;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPerDesc(String perDesc) {
        this.perDesc = perDesc;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPowerNum(String powerNum) {
        this.powerNum = powerNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraisePeopleDesc(String praisePeopleDesc) {
        this.praisePeopleDesc = praisePeopleDesc;
    }

    public void setPraiseTimes(String praiseTimes) {
        this.praiseTimes = praiseTimes;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setPushRedDotSwitch(String pushRedDotSwitch) {
        this.pushRedDotSwitch = pushRedDotSwitch;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Changes sname, but getSname still returns nickname whenever nickname has text.
     */
    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setStatDesc(String statDesc) {
        this.statDesc = statDesc;
    }

    public void setStrdUser(StrdUserBody strdUser) {
        this.strdUser = strdUser;
    }

    /**
     * Stores the caller's list. Each NodeObject in it is written with writeTypedList during
     * parceling.
     */
    public void setTabList(ArrayList<NodeObject> tabList) {
        this.tabList = tabList;
    }

    public void setThreePartyLogin(String threePartyLogin) {
        this.threePartyLogin = threePartyLogin;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTopicStatDetail(TopicStatDetail topicStatDetail) {
        this.topicStatDetail = topicStatDetail;
    }

    public void setTotalLoginTimes(String totalLoginTimes) {
        this.totalLoginTimes = totalLoginTimes;
    }

    public void setTotalSeashells(String totalSeashells) {
        this.totalSeashells = totalSeashells;
    }

    /**
     * Stores the caller's map reference. A null value is parceled as the -1 sentinel and read back
     * as null.
     */
    public void setUnionIdMap(Map<String, String> unionIdMap) {
        this.unionIdMap = unionIdMap;
    }

    public void setUnsupportFollow(String unsupportFollow) {
        this.unsupportFollow = unsupportFollow;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * userArea is separate from the area field. Each has its own getter and setter, and only area
     * takes part in equals and hashCode.
     */
    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public void setUserCert(String userCert) {
        this.userCert = userCert;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLable(String userLable) {
        this.userLable = userLable;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWonderfulCount(String wonderfulCount) {
        this.wonderfulCount = wonderfulCount;
    }

    /**
     * Concatenates most compared fields into one line. Maps, lists and nested objects print
     * through their own toString, so govMatrixList prints each nested UserInfo in turn. userCert,
     * nickname, strdUser, userArea and the unparceled fields are left out.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "area='" + area + '\'' +
                ", birthday='" + birthday + '\'' +
                ", blood='" + blood + '\'' +
                ", constellation='" + constellation + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isFree='" + isFree + '\'' +
                ", isSetPwd='" + isSetPwd + '\'' +
                ", mail='" + mail + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", password='" + password + '\'' +
                ", perDesc='" + perDesc + '\'' +
                ", pic='" + pic + '\'' +
                ", profession='" + profession + '\'' +
                ", sex='" + sex + '\'' +
                ", sname='" + sname + '\'' +
                ", token='" + token + '\'' +
                ", h5Token='" + h5Token + '\'' +
                ", userId='" + userId + '\'' +
                ", loginType='" + loginType + '\'' +
                ", isAuth='" + isAuth + '\'' +
                ", isMedia='" + isMedia + '\'' +
                ", unsupportFollow='" + unsupportFollow + '\'' +
                ", unionIdMap=" + unionIdMap +
                ", address='" + address + '\'' +
                ", userLable='" + userLable + '\'' +
                ", topicStatDetail=" + topicStatDetail +
                ", latestTopicId='" + latestTopicId + '\'' +
                ", fansNum='" + fansNum + '\'' +
                ", isSocialLogin='" + isSocialLogin + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", integralDoc='" + integralDoc + '\'' +
                ", totalLoginTimes='" + totalLoginTimes + '\'' +
                ", threePartyLogin='" + threePartyLogin + '\'' +
                ", isOrder='" + isOrder + '\'' +
                ", isSparker='" + isSparker + '\'' +
                ", isNewUser='" + isNewUser + '\'' +
                ", cornerLabelDesc='" + cornerLabelDesc + '\'' +
                ", haveAttention='" + haveAttention + '\'' +
                ", haveCreateTopic='" + haveCreateTopic + '\'' +
                ", wonderfulCount='" + wonderfulCount + '\'' +
                ", govMatrixList=" + govMatrixList +
                ", userType='" + userType + '\'' +
                ", tabList=" + tabList +
                ", isGov='" + isGov + '\'' +
                ", powerNum='" + powerNum + '\'' +
                ", praiseTimes='" + praiseTimes + '\'' +
                ", attentionNum='" + attentionNum + '\'' +
                ", praiseNum='" + praiseNum + '\'' +
                ", introduction='" + introduction + '\'' +
                ", attendNum='" + attendNum + '\'' +
                ", isSpecial='" + isSpecial + '\'' +
                ", statDesc='" + statDesc + '\'' +
                ", haveCreateVote='" + haveCreateVote + '\'' +
                ", totalSeashells='" + totalSeashells + '\'' +
                ", allowThirdPartyGetInfo='" + allowThirdPartyGetInfo + '\'' +
                ", pushRedDotSwitch='" + pushRedDotSwitch + '\'' +
                ", isUpdateNotify='" + isUpdateNotify + '\'' +
                ", avatar='" + avatar + '\'' +
                ", fakeUser='" + fakeUser + '\'' +
                ", extDesc='" + extDesc + '\'' +
                ", praisePeopleDesc='" + praisePeopleDesc +
                '}';
    }

    /**
     * Lets Parcel, Intent extras and createTypedArrayList rebuild instances. createFromParcel
     * delegates entirely to the protected Parcel constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
