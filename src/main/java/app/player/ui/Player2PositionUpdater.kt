package app.player.ui

// Refreshes the remaining playback time of player2 once a second
class Player2PositionUpdater(private val adapter: SearchPostAdapter) : Runnable {
    override fun run() {
        adapter.player2Position = adapter.player2.duration - adapter.player2.currentPosition
        // Reposts itself every second, so one READY event starts an ongoing loop.
        adapter.mainHandler.postDelayed(this, 1_000L)
    }
}
