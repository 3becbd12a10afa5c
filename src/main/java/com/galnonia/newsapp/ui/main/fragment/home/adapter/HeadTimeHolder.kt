/*
 * Binds a news-flash date header row through a view-binding wrapper. The row shows the date text,
 * a top divider hidden on the first row, and a voice icon that swaps with a Lottie animation while
 * audio plays. bind fills the row from a NewsFlashBody, calls updateVoiceState, and then sets the
 * icon's visibility by position.
 */
package com.galnonia.newsapp.ui.main.fragment.home.adapter

import android.view.View
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import com.galnonia.newsapp.body.NewsFlashBody
import com.galnonia.newsapp.databinding.ItemNewsFlashContentAdapterType1Binding

class HeadTimeHolder(val rootView: View) :
    ViewHolderViewBindingWrapper<ItemNewsFlashContentAdapterType1Binding, NewsFlashBody>(rootView) {

    override fun getBindingClass(): Class<ItemNewsFlashContentAdapterType1Binding> = ItemNewsFlashContentAdapterType1Binding::class.java

    override fun bind(body: NewsFlashBody?, position: Int) {
        super.bind(body, position)

        // With a null body, nothing beyond the base bind is set.
        body ?: return

        getBinding()?.let { binding ->
            binding.desc.text = "${body.year}年${body.month}月${body.day}日，星期${body.week}"
            binding.lineTop.visibility = if (position == 0) View.GONE else View.VISIBLE
            binding.iconVoice.isSelected = body.isAudioPlay
            updateVoiceState(binding, body.isAudioPlay)
            Logger.log("HeadTimeHolder, position:$position")
            // Runs after updateVoiceState and overrides its icon setting: only row 0 shows the
            // icon. Row 0 while playing therefore shows both the icon and the animation, and other
            // rows keep the icon invisible but still laid out.
            binding.iconVoice.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Exactly one of the icon and the animation is visible after this call; true picks the
     * animation.
     */
    fun updateVoiceState(
        binding: ItemNewsFlashContentAdapterType1Binding,
        startVoiceAnimation: Boolean
    ) {
        Logger.log("startVoiceAnimation :$startVoiceAnimation")

        if (startVoiceAnimation) {
            binding.iconVoice.visibility = View.GONE
            binding.lottieAnimation.visibility = View.VISIBLE
        } else {
            binding.iconVoice.visibility = View.VISIBLE
            binding.lottieAnimation.visibility = View.GONE
        }
    }
}
