/*
 * Holds a forward type, an optional link and a required wechatAppId string.
 */
package com.galnonia.newsapp.body

class WorkForwardBody(val forwardType: Int, val link: String?, val wechatAppId: String) : Body()
