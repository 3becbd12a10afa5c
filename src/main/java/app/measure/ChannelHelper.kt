/*
 * Reads the install channel once through ChannelReaderUtil using the application context, keeps it
 * in memory, and checks whether it is the preview channel.
 */
package app.measure

import android.text.TextUtils
import com.galnonia.newsapp.App
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ChannelHelper {

    private var channel: String = ""

    @JvmStatic
    fun getChannel(): String {
        // An empty cached value triggers a read, so an empty result is read again on the next
        // call.
        if (TextUtils.isEmpty(channel)) {
            this.channel = ChannelReaderUtil.getChannel(App.appContext)
        }
        return this.channel
    }

    private const val PREVIEW_CHANNEL = "preview"

    @JvmStatic
    fun isPreview(): Boolean {
        return TextUtils.equals(PREVIEW_CHANNEL, getChannel())
    }

    @JvmStatic
    val isNotPreview: Boolean
        get() {
            return !isPreview()
        }

}
