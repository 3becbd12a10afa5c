/*
 * Lists the share destinations that a share entry can target.
 */
package com.galnonia.newsapp.share.body

enum class ShareType {
    WECHAT,
    MOMENT,
    SINA,
    QQ,
    LINK,
    LOCAL
}
