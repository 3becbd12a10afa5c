/*
 * Holds a draft regulation's id, collection window, content, link and title; isFinish defaults to
 * true.
 */
package com.galnonia.newsapp.body

class DraftRegulationBody(
    val id: Long,
    val collectionBeginTime: String?,
    val collectionEndTime: String?,
    val content: String?,
    val displayCollectionTime: String,
    val link: String?,
    val title: String,
    var isFinish: Boolean = true,
    var forwardType: Int
) : Body()
