package app.player.ui

// Refreshes the remaining playback time of player1 once a second
class Player1PositionUpdater(private val adapter: SearchPostAdapter) : Runnable {
    override fun run() {
        adapter.player1Position = adapter.player1.duration - adapter.player1.currentPosition
        // Reposts itself every second, so one READY event starts an ongoing loop.
        adapter.mainHandler.postDelayed(this, 1_000L)
    }
}
