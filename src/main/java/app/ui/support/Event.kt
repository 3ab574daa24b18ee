package app.ui.support

open class Event<out T>(val content: T) {

    /**
     * Readable anywhere, but only this class can change it.
     */
    var handled: Boolean = false
        private set

}
