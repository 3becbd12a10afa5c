/*
 * Body whose read-only fields start at 0 or null.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

/**
 *投行声明
 */
@Keep
class StatementBody:Body() {
   val forwardType:Int=0
   val speechId:Long=0
   val link:String? = null
   val name:String? = null
   val pubTime:String? = null
}
