/*
 * Host hooks for the feed: item clicks and string lookups for the adapter.
 */
package app.stream.feed

import app.stream.ui.StreamUiModel

interface StreamFeedCallbacks {
    fun onItemClick(
        item: StreamUiModel,
        position: Int,
    )

    fun getString(resource: Int): String
}
