/*
 * Feeds each player position from the player helper to a PlaybackPositionCollector.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private suspend fun VideoEditorV2ViewModel.collectPlayerPosition() {
    videoPlayerHelper.positionState.collect(VideoEditorV2ViewModel.PlaybackPositionCollector(this))
}
