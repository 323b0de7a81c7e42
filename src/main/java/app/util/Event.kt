package app.util

/**
 * Wraps a LiveData value that must be acted on once (a navigation, a toast): the first
 * [getContentIfNotHandled] returns it, later calls return null. [peekContent] always returns it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
