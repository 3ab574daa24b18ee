/*
 * Collects the view model's timeline flow with a ThumbsCollector; load suspends for as long as
 * that collection runs.
 */
package com.fenriro.sdk.veui.ui.editor.v2

private class ThumbsLoader(private val model: VideoEditorV2ViewModel, private val fragment: VideoEditorV2Fragment) {

    suspend fun load() {
        model.timelineFlow.collect(ThumbsCollector(fragment))
    }
}
