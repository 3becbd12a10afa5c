/*
 * Card subclass whose init block, running after the field defaults, sets cardMode to -119 and
 * specialNodeType to 1.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ClickLoadMoreCardBody : CardBody(),
    Parcelable {
    var specialNodeType = 0

    var nextPageNum: Int? = null

    init {
        cardMode = -119
        specialNodeType = 1
    }
}
