/*
 * Pushes only the timeline state's playlist into the timeline source.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import unnamed.TimelineState

private fun VideoEditorV2ViewModel.videoPlaylistUpdate(item: TimelineState) {
    timelineSource.value = item.playlist
}
