/*
 * Empty open base class giving body types a common supertype.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
open class Body {
}
