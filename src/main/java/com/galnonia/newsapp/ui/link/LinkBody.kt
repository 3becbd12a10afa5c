/*
 * Carries the navigation parameters for opening a page from a link and moves them across process
 * boundaries as a Parcelable. writeToParcel and Creator.createFromParcel must handle fields in
 * exactly the same order; the nullable map and Int each get a 0/1 presence flag ahead of their
 * value. fromUri and fromMap fill only a few fields from URI query parameters or a key/value map,
 * and the toLinkBody overloads just delegate to them. The companion constants name the schemes,
 * authorities and parameter keys that callers match against.
 */
package com.galnonia.newsapp.ui.link

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField
import parcelize.ClassAnnotation

/**
 * JvmOverloads gives Java callers constructors for each prefix of these defaults; forwardType,
 * forwardId, link and isOutForward default to an empty string, linkType to 0 and the rest to null.
 */
@Keep
@ClassAnnotation
class LinkBody @JvmOverloads constructor(
    var contType: String? = null,
    var optType: String? = null,
    var contId: String? = null,
    var cid: String? = null,
    var source: String? = null,
    var wapEvent: HashMap<String, String>? = null,
    var linkType:Int? = 0,
    var actionValue: String? = null,
    var forwardType: String? = "",
    var forwardId: String? = "",
    var link: String? = "",   //链接
    var isOutForward: String? = "",   //是否外部链接
    var name: String? = null,
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * link, isOutForward and name are left out of this text.
     */
    override fun toString(): String {
        return "LinkBody(contType=$contType, optType=$optType, contId=$contId, cid=$cid, source=$source, wapEvent=$wapEvent, linkType=$linkType, actionValue=$actionValue, forwardType=$forwardType, forwardId=$forwardId)"
    }

    /**
     * Field order here is the wire format; createFromParcel reads back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contType)
        out.writeString(optType)
        out.writeString(contId)
        out.writeString(cid)
        out.writeString(source)
        // A local copy lets Kotlin smart-cast the mutable property, so the null check and the loop
        // see the same map.
        val wapEvent = this.wapEvent
        // Flag 0 means null; flag 1 is followed by the size and key/value pairs, e.g. {"a":"b"}
        // writes 1, 1, "a", "b".
        if (wapEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(wapEvent.size)
            for ((key, value) in wapEvent) {
                out.writeString(key)
                out.writeString(value)
            }
        }
        val linkType = this.linkType
        // Same presence flag: null writes only 0, while 5 writes 1 then 5.
        if (linkType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(linkType)
        }
        out.writeString(actionValue)
        out.writeString(forwardType)
        out.writeString(forwardId)
        out.writeString(link)
        out.writeString(isOutForward)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<LinkBody> {
        override fun createFromParcel(parcel: Parcel): LinkBody {
            val contType = parcel.readString()
            val optType = parcel.readString()
            val contId = parcel.readString()
            val cid = parcel.readString()
            val source = parcel.readString()
            // Typed with nullable entries because readString can return null; it is cast to the
            // property's type when the body is built.
            val wapEvent: HashMap<String?, String?>?
            if (parcel.readInt() == 0) {
                wapEvent = null
            } else {
                val size = parcel.readInt()
                wapEvent = HashMap(size)
                var i = 0
                // Reads exactly size pairs, key before value, mirroring the write loop.
                while (i != size) {
                    wapEvent[parcel.readString()] = parcel.readString()
                    i++
                }
            }
            // Reads the flag first and the value only when the flag is non-zero.
            val linkType = if (parcel.readInt() == 0) null else parcel.readInt()
            val actionValue = parcel.readString()
            val forwardType = parcel.readString()
            val forwardId = parcel.readString()
            val link = parcel.readString()
            val isOutForward = parcel.readString()
            val name = parcel.readString()
            // The cast is unchecked, so any null keys or values read from the parcel stay in the
            // map as they are.
            @Suppress("UNCHECKED_CAST")
            return LinkBody(
                contType, optType, contId, cid, source, wapEvent as HashMap<String, String>?, linkType,
                actionValue, forwardType, forwardId, link, isOutForward, name
            )
        }

        /**
         * Used by the framework to make arrays of this type when unparcelling.
         */
        override fun newArray(size: Int): Array<LinkBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val LINK_AUTHORITY = "demo"
        const val APP_THE_PAPER_CN_SCHEME = "app.portal.example"

        /**
         * LinkTransferActivity matches incoming URIs against THE_SCHEME and NATIVE_AUTHORITY.
         */
        const val NATIVE_AUTHORITY = "native.app"
        const val THE_SCHEME = "newsapp"

        const val PUSH_REFERER = "push"
        const val PUSH_REFERER_MSG = "push_msg"

        /**
         * fromUri and fromMap use string literals with the same values as these keys.
         */
        const val KEY_CONT_TYPE = "contType"
        const val KEY_OPT_TYPE = "optType"
        const val KEY_CONT_ID = "contId"
        const val KEY_CID = "cid"
        const val KEY_SOURCE = "source"
        const val KEY_WAP_EVENT = "wapEvent"

        const val NATIVE_LINK_TYPE = "linkType"

        const val FORWARD_TYPE = "forwardType"
        const val FORWARD_ID = "forwardId"

        const val KEY_LINK = "link"
        const val KEY_IS_OUT_FORWARD = "isOutForward"

        @JvmStatic
        fun toLinkBody(uri: Uri?): LinkBody {
            return fromUri(uri)
        }

        @JvmStatic
        fun toLinkBody(map: Map<String,String>) : LinkBody {
            return fromMap(map)
        }

        /**
         * The platform looks this field up by reflection as a static named CREATOR, which JvmField
         * provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinkBody> = Creator()

        @JvmStatic
        fun fromUri(uri: Uri?): LinkBody {
            val body = LinkBody()
            body.link = uri?.getQueryParameter("link")
            body.contId = uri?.getQueryParameter("contId")
            body.cid = uri?.getQueryParameter("cid")
            body.forwardType = uri?.getQueryParameter("forwardType")
            return body
        }

        @JvmStatic
        fun fromMap(map: Map<String,String>): LinkBody {
            val body = LinkBody()
            body.link = map["link"]
            body.contId = map["contId"]
            body.forwardType = map["forwardType"]
            body.name = map["name"]
            return body
        }
    }
}
