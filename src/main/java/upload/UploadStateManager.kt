package upload

import android.view.View
import com.galnonia.newsapp.databinding.ActivityPublishBinding

/**
 * Shows the picked video's cover with its upload state in place of the "add video" button.
 */
class UploadStateManager(private val binding: ActivityPublishBinding) {

    fun bind(event: UploadStateEvent) {
        binding.avPublishProgress.progress = event.progress
        binding.uploadFailureStr.visibility = View.GONE
    }

    fun show() {
        binding.coverRoot.visibility = View.VISIBLE
        binding.video.visibility = View.GONE
    }

    fun hide() {
        binding.coverRoot.visibility = View.GONE
        binding.videoOperationRoot.visibility = View.GONE
        binding.video.visibility = View.VISIBLE
    }
}
