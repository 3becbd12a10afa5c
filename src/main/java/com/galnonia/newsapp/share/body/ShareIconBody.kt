/*
 * Data holder pairing an icon resource and a title with a ShareType.
 */
package com.galnonia.newsapp.share.body

import androidx.annotation.Keep

@Keep
data class ShareIconBody(val iconRes: Int, val title: String, val type: ShareType)
