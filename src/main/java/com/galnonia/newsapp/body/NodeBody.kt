/*
 * Represents a column node that Room stores in table_home_node and that can also be passed through
 * an Android Parcel, with child nodes nested in childList. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order, so they must always change together.
 * Nullable channelId travels behind a presence flag, and childList is written as a count followed
 * by each child, recursively. childList and follow are @Ignore, so Room does not store them, but
 * they are still parceled.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import pickerview.ActivityUtils
import parcelize.ClassAnnotation

/**
 * 栏目节点 body
 */
@ClassAnnotation
@Keep
@Entity(
    tableName = "table_home_node"
)
class NodeBody(
    /**
     * 描述
     */
    @ColumnInfo(defaultValue = "")
    var desc: String? = "",
    /**
     * 转发类型
     */
    var forwardType: Int = 0,
    /**
     * 名称
     */
    @ColumnInfo(defaultValue = "")
    var name: String? = "",
    /**
     * 栏目 id
     */
    var nodeId: Long = 0,
    /**
     * 父栏目id
     */
    var parentId: Long = 0,
    /**
     * 栏目图
     */
    @ColumnInfo(defaultValue = "")
    var pic: String? = "",
    /**
     * 节点类型
     */
    var nodeType: Int = 0,
    /**
     * 频道 id
     */
    var channelId: Long? = 0,
    /**
     * 子栏目
     */
    @Ignore
    var childList: ArrayList<NodeBody> = arrayListOf(),
    /**
     * 是否是频道
     */
    var isChannel: Boolean = false,
    var link: String? = null,
    var contId: String? = null,

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    /**
     * 排序
     */
    var sequence: Int = 0,

    var isShow: Boolean = true,
    @ColumnInfo(defaultValue = "")
    var json: String? = "",
    /**
     * 是否是关注界面
     */
    @Ignore
    var follow: Boolean = false
) : Body(), Parcelable, ActivityUtils {
    /**
     * Returns name as the picker text; it can be null because name is nullable.
     */
    override fun getPickerViewText(): String? {
        return name
    }


    /**
     * Joins nodeId, name, pic, forwardType, nodeType and isChannel, so nodeId 5, name "A", pic
     * "p", forwardType 1, nodeType 2, isChannel true gives "5，A，p，1，2, true". desc, parentId,
     * channelId, id and sequence are left out, so nodes that differ only in those fields share a
     * key.
     */
    @Ignore
    fun uniqueKey(): String = "${nodeId}，$name，${pic}，$forwardType，$nodeType, $isChannel"


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NodeBody> = object : Parcelable.Creator<NodeBody> {

            override fun createFromParcel(source: Parcel): NodeBody {
                val desc: String? = source.readString()
                val forwardType: Int = source.readInt()
                val name: String? = source.readString()
                val nodeId: Long = source.readLong()
                val parentId: Long = source.readLong()
                val pic: String? = source.readString()
                val nodeType: Int = source.readInt()
                // A leading int of 0 means channelId was null and no long follows; any other value
                // means the long comes next.
                val channelId1: Long? = if (source.readInt() == 0) null else source.readLong()

                val childList: ArrayList<NodeBody> = arrayListOf()
                // The child count is read once, and each child is rebuilt by recursing into this
                // same CREATOR, which consumes that child's whole subtree.
                for (child in 0 until source.readInt()) {
                    childList.add(CREATOR.createFromParcel(source))
                }

                // Booleans are stored as ints, and any non-zero value reads as true.
                val isChannel: Boolean = source.readInt() != 0
                val link: String? = source.readString()
                val contId: String? = source.readString()

                val id: Long = source.readLong()
                val sequence: Int = source.readInt()
                val show: Boolean = source.readInt() != 0

                val json: String? = source.readString()

                val follow: Boolean = source.readInt() != 0

                // The first eleven arguments are positional and must match the constructor order;
                // the rest are passed by name.
                return NodeBody(
                    desc, forwardType, name, nodeId, parentId, pic, nodeType, channelId1, childList, isChannel, link,
                    contId = contId, id = id, sequence = sequence, isShow = show, json = json, follow = follow
                )
            }

            override fun newArray(size: Int): Array<NodeBody?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(desc)
        out.writeInt(forwardType)
        out.writeString(name)
        out.writeLong(nodeId)
        out.writeLong(parentId)
        out.writeString(pic)
        out.writeInt(nodeType)
        // Writes the 0/1 presence flag that createFromParcel checks before it reads the long.
        if (channelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The elvis is needed because a mutable property cannot be smart-cast after the null
            // check.
            out.writeLong(channelId ?: 0)
        }
        out.writeInt(childList.size)

        for (child in childList) {
            child.writeToParcel(out, flag)
        }

        out.writeInt(if (isChannel) 1 else 0)
        out.writeString(link)

        out.writeString(contId)
        out.writeLong(id)
        out.writeInt(sequence)
        out.writeInt(if (isShow) 1 else 0)
        out.writeString(json)
        out.writeInt(if (follow) 1 else 0)
    }
}
