/*
 * Holds one part of a topic page as a Body: whether more items exist, its node, a page of cards, a
 * node type and an activity id. It writes these to a Parcel and reads them back. Each nullable
 * nested body is written behind a 0 or 1 flag, so createFromParcel knows whether to read it.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * “专题”分动态内容
 */
@ClassAnnotation
@Keep
class SpecialChildBody(
        val hasMore: Boolean = false,
        val nodeInfo: NodeBody?,
        val pageInfo: PageBody<CardBody>? = null,
        val specialNodeType: Int = 0,
        val activityId: String? = null
) : Body(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The Boolean travels as an int; createFromParcel reads any nonzero value as true.
            writeInt(if (hasMore) 1 else 0)
            if (nodeInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                nodeInfo.writeToParcel(dest, flags)
            }
            if (pageInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pageInfo.writeToParcel(dest, flags)
            }
            writeInt(specialNodeType)
            writeString(activityId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SpecialChildBody> {
        override fun createFromParcel(parcel: Parcel): SpecialChildBody {
            // The value from PageBody.CREATOR is cast to PageBody<CardBody>; erasure leaves the
            // type argument unchecked at runtime.
            return SpecialChildBody(parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else NodeBody.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PageBody.CREATOR.createFromParcel(parcel) as PageBody<CardBody>,
                    parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SpecialChildBody?> {
            return arrayOfNulls(size)
        }
    }
}
