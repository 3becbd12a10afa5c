package upload

import com.galnonia.newsapp.databinding.ActivityPublishBinding

/**
 * Queues the picture strip's upload events and applies them in order on flush.
 */
class UploadManager(private val binding: ActivityPublishBinding) {

    private val events = ArrayList<Any>()

    fun enqueue(event: Any) {
        events.add(event)
    }

    fun flush() {
        events.forEach { if (it is ResetEvent) binding.groupPictureScroll.scrollTo(0, 0) }
        events.clear()
    }

    fun reset() {
        events.clear()
        binding.groupPictureScroll.scrollTo(0, 0)
    }
}
