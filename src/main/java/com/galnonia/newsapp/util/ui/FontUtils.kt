/*
 * Sets up app-wide font handling and loads one bundled typeface. initCalligraphy installs a global
 * ViewPump with a Calligraphy interceptor, so it must run before any inflation that relies on the
 * fontPath attribute.
 */
package com.galnonia.newsapp.util.ui

import android.graphics.Typeface
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.calligraphy3.TypefaceUtils
import cn.bratetia.android.util.AppContext
import io.github.inflationx.calligraphy3.R
import io.github.inflationx.viewpump.ViewPump
import kotlin.jvm.JvmStatic

object FontUtils {
    @JvmStatic
    fun initCalligraphy() {
        //初始化Font的加载Library添加
        ViewPump.apply {
            val newBuilder = builder()
            // Views pick their font from the fontPath attribute declared in the Calligraphy
            // library's resources.
            val config = CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build()
            init(
                newBuilder.addInterceptor(
                    CalligraphyInterceptor(config)
                ).build()
            )
        }
    }

    @JvmStatic
    fun loadDinFont(): Typeface? {
        // Reads the font from the assets through the application-wide context, so no Activity is
        // needed; the result is nullable.
        return TypefaceUtils.load(AppContext.getContext().assets, "fonts/DIN_Alternate_Bold.ttf")
    }


    @JvmStatic
    fun doNothing() {
    }
}
