package unnamed

/** What a tile of the all-content grid reports when it is tapped. */
interface ContentClickCallback {
    fun onContentClicked(item: ContentItem)
}
