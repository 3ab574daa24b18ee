package app.media

/**
 * Interface for components that need initialization.
 */
interface Initializable {
    /**
     * Initialize the component.
     */
    fun initialize()
}
