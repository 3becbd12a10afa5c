package upload

/** The state a new video upload starts from: no progress yet. */
class UploadStateEvent(val progress: Int = 0)
