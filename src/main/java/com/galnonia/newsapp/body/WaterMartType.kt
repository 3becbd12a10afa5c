/*
 * Limits annotated Int values to 5, 4 or 8 for lint checks, and is kept at runtime.
 */
package com.galnonia.newsapp.body

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(WaterMartType.VAL_5, WaterMartType.VAL_4, WaterMartType.VAL_8)
annotation class WaterMartType {
  companion object {
    const val VAL_5 = 5
    const val VAL_4 = 4
    const val VAL_8 = 8
  }
}
