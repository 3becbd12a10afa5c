package result

import java.io.File

/**
 * The outcome of making or downloading a share image.
 */
sealed class PosterResult {
    class Success(val file: File?) : PosterResult()
    class Failure(val error: Throwable) : PosterResult()
}
