/*
 * Watermark properties that start as null and have private setters, so other code can only read
 * them.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
class WaterMarkBody : Body() {
  var bigPicValue: String? = null
    private set
  var type: Int? = null
    private set
  var value: String? = null
    private set
  var videoSize: String? = null
    private set
}
