/*
 * Carries the data for one news article's detail view and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel writes every constructor field in declaration order.
 * Nullable nested objects and lists are preceded by an int flag, 0 for absent and 1 for present,
 * and lists also by their size. CREATOR.createFromParcel reads the same sequence back and passes
 * the values positionally to the primary constructor. The two methods must stay in exact lockstep:
 * adding, dropping or reordering one field on either side shifts every later read.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galnonia.newsapp.bean.ImageObject
import kotlinx.parcelize.parcelableCreator
import parcelize.ClassAnnotation

/**
 * The constructor parameter order matters because createFromParcel calls this constructor
 * positionally, not by name.
 */
@Keep
@ClassAnnotation
class NewsDetailBody(
    //是否显示标题下评论框
    var closeFrontComment: Boolean = false,
    val contId: Long,
    val createUserName: String?,
    val imageSet: ArrayList<ImageObject>?,
    val interactionNum: String?,
    val name: String?,
    val title: String?,
    val nodeInfo: NodeBody?,
    var praiseTimes: String?,
    val pubTime: String?,
    val shareInfo: ShareBody?,
    val source: String?,
    val textInfo: NewsContentBody?,
    var userInfo: UserBody?,
    val video: VideoBody?,
    var favorite: Boolean = false,
    val summary: String? = null,
    val voiceInfo: VoiceBody? = null,
    val liveInfo: LiveBody? = null,
    val coverPic: String?,
    val specialChildList: ArrayList<SpecialChildBody>? = null,
    val reply: String?,
    val activityNodeDetailList: ArrayList<ActNodeDetailBody>? = null,
    val expireTime: String?,
    val isExpire: Boolean,
    var localIsPraise: Boolean? = false,
    var contType: Int?,
    //活动标识判断
    var activityType: Int = 0,
    var author: String? = null,
    var originalText: String? = null,
    var link: String? = null,
    val sign: String? = null,
    val tags: ArrayList<RecTagBody>? = null,
    val activityNodeText: String? = null,
    val adList: CardBody? = null,
    var relateBody: NewsRelateBody? = null,
    //是否需要跳转到评论
    var toComment: Boolean = false
) : Body(), Parcelable {
    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses two styles for nested objects that the reader must mirror one for one: writeParcelable,
     * which writes its own class header and handles null, and a flag followed by a bare
     * writeToParcel, which writes no header.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (closeFrontComment) 1 else 0)
        dest.writeLong(contId)
        dest.writeString(createUserName)
        // A list is written as flag, size, then elements, so two images produce 1, 2 and then two
        // parcelable records, while null produces a single 0.
        if (imageSet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageSet.size)
            imageSet.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(interactionNum)
        dest.writeString(name)
        dest.writeString(title)
        if (nodeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag is needed because a bare writeToParcel cannot record null, and the reader
            // calls NodeBody.CREATOR only when the flag is nonzero.
            nodeInfo.writeToParcel(dest, flags)
        }
        dest.writeString(praiseTimes)
        dest.writeString(pubTime)
        if (shareInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shareInfo.writeToParcel(dest, flags)
        }
        dest.writeString(source)
        if (textInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            textInfo.writeToParcel(dest, flags)
        }
        // Unlike the fields around it, this has no flag, because writeParcelable records a null
        // value itself and readParcelable returns null for it.
        dest.writeParcelable(userInfo, flags)
        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video.writeToParcel(dest, flags)
        }
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeString(summary)
        if (voiceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            voiceInfo.writeToParcel(dest, flags)
        }
        if (liveInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            liveInfo.writeToParcel(dest, flags)
        }
        dest.writeString(coverPic)
        if (specialChildList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(specialChildList.size)
            specialChildList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(reply)
        if (activityNodeDetailList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activityNodeDetailList.size)
            activityNodeDetailList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(expireTime)
        dest.writeInt(if (isExpire) 1 else 0)
        // Three states are encoded: null writes 0, true writes 1 then 1, and false writes 1 then
        // 0. The !! is needed because a mutable property cannot be smart-cast after the null
        // check.
        if (localIsPraise == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (localIsPraise!!) 1 else 0)
        }
        // A present value is written after its flag, so a contType of 5 becomes 1, 5. The !!
        // exists for the same mutable-property reason as localIsPraise.
        if (contType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contType!!)
        }
        dest.writeInt(activityType)
        dest.writeString(author)
        dest.writeString(originalText)
        dest.writeString(link)
        dest.writeString(sign)
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(activityNodeText)
        // Like userInfo, this is written with writeParcelable, so null needs no separate flag.
        dest.writeParcelable(adList, flags)
        if (relateBody == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is required because relateBody is a var, which the compiler cannot
            // smart-cast.
            relateBody!!.writeToParcel(dest, flags)
        }
        // This is the last value written, so it must also be the last value read.
        dest.writeInt(if (toComment) 1 else 0)
    }

    /**
     * The companion object is named CREATOR so that it appears to the platform as the static
     * CREATOR field Android requires for unparceling this class.
     */
    companion object CREATOR : Parcelable.Creator<NewsDetailBody> {
        override fun createFromParcel(parcel: Parcel): NewsDetailBody {
            val closeFrontComment = parcel.readInt() != 0
            val contId = parcel.readLong()
            val createUserName = parcel.readString()
            var imageSet: ArrayList<ImageObject>? = null
            // When the flag is 0, imageSet stays null and no size is read. Otherwise the size is
            // read first and used to presize the list.
            if (parcel.readInt() != 0) {
                imageSet = parcel.run {
                    val size = readInt()
                    ArrayList<ImageObject>(size).apply {
                        for (i in 0 until size) {
                            // The class loader of NewsDetailBody is passed so that the class name
                            // stored by writeParcelable can be resolved to ImageObject.
                            add(
                                readParcelable(
                                    NewsDetailBody::class.java.classLoader
                                )
                            )
                        }
                    }
                }
            }
            val interactionNum = parcel.readString()
            val name = parcel.readString()
            val title = parcel.readString()
            var nodeInfo: NodeBody? = null
            if (parcel.readInt() != 0) {
                // This reads directly with no class header, matching the bare
                // nodeInfo.writeToParcel on the write side.
                nodeInfo = parcel.run { NodeBody.CREATOR.createFromParcel(this) }
            }
            val praiseTimes = parcel.readString()
            val pubTime = parcel.readString()
            var shareInfo: ShareBody? = null
            if (parcel.readInt() != 0) {
                shareInfo = parcel.run {
                    ShareBody.CREATOR.createFromParcel(this)
                }
            }
            val source = parcel.readString()
            var textInfo: NewsContentBody? = null
            if (parcel.readInt() != 0) {
                // parcelableCreator from kotlinx.parcelize supplies the creator for
                // NewsContentBody, which reads the fields that textInfo.writeToParcel wrote.
                textInfo = parcel.run { parcelableCreator<NewsContentBody>().createFromParcel(this) }
            }
            // This may return null, mirroring the unflagged writeParcelable of userInfo.
            val userInfo =
                parcel.readParcelable<UserBody>(NewsDetailBody::class.java.classLoader)
            var video: VideoBody? = null
            if (parcel.readInt() != 0) {
                video = parcel.run { VideoBody.CREATOR.createFromParcel(this) }
            }
            val favorite = parcel.readInt() != 0
            val summary = parcel.readString()
            var voiceInfo: VoiceBody? = null
            if (parcel.readInt() != 0) {
                voiceInfo = parcel.run { VoiceBody.CREATOR.createFromParcel(this) }
            }
            var liveInfo: LiveBody? = null
            if (parcel.readInt() != 0) {
                // The creator is looked up the same way as for textInfo, since LiveBody is read
                // the same way it was written.
                liveInfo = parcel.run { parcelableCreator<LiveBody>().createFromParcel(this) }
            }
            val coverPic = parcel.readString()
            var specialChildList: ArrayList<SpecialChildBody>? = null
            if (parcel.readInt() != 0) {
                specialChildList = parcel.run {
                    val size = readInt()
                    ArrayList<SpecialChildBody>(size).apply {
                        for (i in 0 until size) {
                            // this@run is the parcel; inside apply, a plain this would refer to
                            // the list being filled.
                            add(SpecialChildBody.CREATOR.createFromParcel(this@run))
                        }
                    }
                }
            }
            val reply = parcel.readString()
            var activityNodeDetailList: ArrayList<ActNodeDetailBody>? = null
            if (parcel.readInt() != 0) {
                activityNodeDetailList = parcel.run {
                    val size = readInt()
                    ArrayList<ActNodeDetailBody>(size).apply {
                        for (i in 0 until size) {
                            // Each element is read headerlessly, matching the per-element
                            // writeToParcel calls in the writer's loop.
                            add(parcelableCreator<ActNodeDetailBody>().createFromParcel(this@run))
                        }
                    }
                }
            }
            val expireTime = parcel.readString()
            val isExpire = parcel.readInt() != 0
            var localIsPraise: Boolean? = null
            // The outer flag decides between null and a Boolean, and the inner int gives the
            // value, so reading 1, 0 yields false.
            if (parcel.readInt() != 0) {
                localIsPraise = parcel.readInt() != 0
            }
            var contType: Int? = null
            // The value is read only when its flag is nonzero, so reading 0 leaves contType null
            // and consumes no further int.
            if (parcel.readInt() != 0) {
                contType = parcel.readInt()
            }
            val activityType = parcel.readInt()
            val author = parcel.readString()
            val originalText = parcel.readString()
            val link = parcel.readString()
            val sign = parcel.readString()
            var tags: ArrayList<RecTagBody>? = null
            if (parcel.readInt() != 0) {
                tags = parcel.run {
                    val size = readInt()
                    ArrayList<RecTagBody>(size).apply {
                        for (i in 0 until size) {
                            add(RecTagBody.CREATOR.createFromParcel(this@run))
                        }
                    }
                }
            }
            val activityNodeText = parcel.readString()
            // This may be null, mirroring the writeParcelable used for adList.
            val adList =
                parcel.readParcelable<CardBody>(NewsDetailBody::class.java.classLoader)
            var relateBody: NewsRelateBody? = null
            if (parcel.readInt() != 0) {
                // Reaching this read depends on every earlier read having consumed exactly what
                // the writer produced; any mismatch above corrupts this and toComment.
                relateBody = parcel.run { parcelableCreator<NewsRelateBody>().createFromParcel(this) }
            }
            val toComment = parcel.readInt() != 0
            // The arguments are matched to parameters by position, so swapping two String? values
            // would still compile but would fill the wrong properties.
            return NewsDetailBody(
                closeFrontComment,
                contId,
                createUserName,
                imageSet,
                interactionNum,
                name,
                title,
                nodeInfo,
                praiseTimes,
                pubTime,
                shareInfo,
                source,
                textInfo,
                userInfo,
                video,
                favorite,
                summary,
                voiceInfo,
                liveInfo,
                coverPic,
                specialChildList,
                reply,
                activityNodeDetailList,
                expireTime,
                isExpire,
                localIsPraise,
                contType,
                activityType,
                author,
                originalText,
                link,
                sign,
                tags,
                activityNodeText,
                adList,
                relateBody,
                toComment
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the platform expects
         * from this method.
         */
        override fun newArray(size: Int): Array<NewsDetailBody?> {
            return arrayOfNulls(size)
        }
    }
}
