package app.ui.ext

/**
 * Wrapper for content that can be consumed only once.
 */
open class ConsumableEvent<out T>(val content: T) {
    var handled: Boolean = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else {
        handled = true
        content
    }
}
