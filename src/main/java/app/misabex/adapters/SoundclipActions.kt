package app.misabex.adapters

/**
 *
 * SoundclipActions supports basic actions
 * for the user.
 */
interface SoundclipActions {
    /**
     * These actions take no arguments, so implementers keep any state they need.
     */
    fun onRetry()
    fun onRefresh()
    fun onShowMore()
    fun onDismiss()
}
