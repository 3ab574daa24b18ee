package app.di2

/**
 * These are four lifecycle hooks. The interface enforces no order between them.
 */
interface AccountViewModel {
    fun onCreated()
    fun onDestroyed()
    fun onPaused()
    fun onResumed()
}
