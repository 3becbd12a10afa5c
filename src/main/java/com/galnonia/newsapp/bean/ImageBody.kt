/*
 * Keep-annotated holder for one image source string, empty by default.
 */
package com.galnonia.newsapp.bean

import androidx.annotation.Keep

@Keep
class ImageBody{
    var src:String = ""
}
