/*
 * Groups a current, minimum and maximum month, each a DateInfoBody, with a list of day strings;
 * every field may be null and defaults to null.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
class DailyDetailDateBody(val currentMonth: DateInfoBody? = null,
                          val days:List<String>? = null,
                          val maxMonth:DateInfoBody? = null,
                          val minMonth:DateInfoBody? = null)
