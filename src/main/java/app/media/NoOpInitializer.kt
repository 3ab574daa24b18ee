package app.media

/**
 * Used where an Initializable is required but no setup is needed.
 */
class NoOpInitializer : Initializable {
    override fun initialize() {
        // Intentionally does nothing
    }
}
