package app.ui.support

open class Event<out T>(val content: T) {

    /**
     * Readable anywhere, but only this class can change it.
     */
    var handled: Boolean = false
        private set

    /**
     * The content the first time it is asked for; null once it has been handled.
     */
    fun getContentIfNotHandled(): T? =
        if (handled) {
            null
        } else {
            handled = true
            content
        }

}
