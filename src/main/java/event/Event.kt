/*
 * Only RemovePicture and ShowPhotoPreview carry data, the picture's position; the others are
 * singletons.
 */
package event

/**
 * Events between the publish screen's cells.
 */
sealed class Event {
    object Cancel : Event()
    object Close : Event()
    object Confirm : Event()
    object Refresh : Event()
    object Retry : Event()
    class RemovePicture(val position: Int) : Event()
    class ShowPhotoPreview(val position: Int) : Event()
}
