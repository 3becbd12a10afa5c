/*
 * Pairs a fixed name with a checked flag that can be toggled in place.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
class ConditionBody(val name:String, var isChecked: Boolean): Body()
