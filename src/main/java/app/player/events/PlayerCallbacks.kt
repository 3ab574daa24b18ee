package app.player.events

/**
 * Callbacks for the player controls.
 */
interface PlayerCallbacks {
    /**
     * Called when the play button was pressed.
     */
    fun onPlayPressed()

    /**
     * Called when the pause button was pressed.
     */
    fun onPausePressed()

    /**
     * Called when the publish button was pressed.
     */
    fun onPublishPressed()
}
