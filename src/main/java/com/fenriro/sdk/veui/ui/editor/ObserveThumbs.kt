/*
 * Suspends while collecting the thumbs flow, pushing every bitmap list to the fragment's overlay.
 */
package com.fenriro.sdk.veui.ui.editor

internal suspend fun EditorViewModel.observeThumbs(fragment: EditorFragment) {
    thumbs.collect(ThumbsCollector(fragment = fragment))
}
