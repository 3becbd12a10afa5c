/*
 * Groups a card page, node info and tag info; all start null and have private setters.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
class ArticleBody : Body() {
    var pageInfo: PageBody<CardBody>? = null
        private set
    var nodeInfo: NodeBody? = null
        private set
    var tagInfo: RecTagBody? = null
        private set
}
