package unnamed

/**
 * The video SDK's hook for an outside logger: the host app may set [logger]; while it is null the
 * SDK's messages only go to its own logcat calls.
 */
object AppLogHolder {

    @JvmStatic
    var logger: Logger? = null

    interface Logger {
        fun log(tag: String, message: String)
        fun debug(tag: String, message: String)
        fun w(tag: String, message: String)
        fun logError(tag: String, message: String)
    }
}
