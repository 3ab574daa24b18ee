/*
 * Callbacks a PlusViewHolder's host receives for item actions and playback progress.
 */
package app.mainfeed.ui

interface PlusInteractor {
    fun onItemAction(action: String, userId: Int)

    fun onPlaybackProgress(
        trackIndex: Int,
        positionMs: Long,
        durationMs: Int
    )
}
