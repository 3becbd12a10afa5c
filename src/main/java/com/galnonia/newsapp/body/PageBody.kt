/*
 * A generic paging container that holds page numbers, sizes, totals, filter ids, a start time and
 * an optional list of T items. Parceling carries only a single int, so a PageBody rebuilt by
 * CREATOR has every field at its default value and no list.
 */
package com.galnonia.newsapp.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcelize.ClassAnnotation

/**
 * 分页body
 */
@ClassAnnotation
@Keep
class PageBody<T> : Body(), Parcelable {

    /**
     * 内容总数量
     */
    var contentCount: Int = 0
    var filterIdArray: ArrayList<String>? = null

    /**
     * 是否有下一页
     */
    var hasNext: Boolean = false

    /**
     * 当前页号
     */
    var pageNum: Int = 0

    /**
     * 下一页
     */
    var nextPageNum: Int = 0

    /**
     * 上一页
     */
    var prevPageNum: Int = 0

    /**
     * 每页大小
     */
    var pageSize: Int = 0

    /**
     * 总页数
     */
    var pages: Int = 0

    /**
     * 数组
     */
    var list: ArrayList<T>? = null

    var startTime: Long = 0


    /**
     * 所有过滤 id 拼接
     */
    var filterIds: String? = ""

    /**
     * 总数量
     */
    var total: Int = 0


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PageBody<*>> = object : Parcelable.Creator<PageBody<*>> {
            override fun createFromParcel(parcel: Parcel): PageBody<*> {
                // Reads the single int written by writeToParcel so the parcel position stays
                // aligned for any data that follows.
                parcel.readInt()
                return PageBody<Any>()
            }

            override fun newArray(size: Int): Array<PageBody<*>?> = arrayOfNulls(size)
        }
    }
}
