/*
 * Creates VideoPlayers; PlayerPool calls it only when no pooled player is free.
 */
package app.player

interface PlayerFactory {
    fun createPlayer(): VideoPlayer
}
