/*
 * Body holding a scan result's creation time, forward fields and optional url.
 */
package com.galnonia.newsapp.body

class ScanResultBody(val createTimeMs: Long, val forwardId: Int, val forwardType: Int, val url: String?) : Body()
