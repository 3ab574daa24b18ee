/*
 * Implements PlayerFactory by resolving every new VideoPlayer from the scope passed in.
 */
package app.koin

import app.player.PlayerFactory
import app.player.VideoPlayer
import org.koin.core.scope.Scope

class KoinComponentBridge(
    private val scope: Scope
) : PlayerFactory {
    override fun createPlayer(): VideoPlayer = scope.get()
}
