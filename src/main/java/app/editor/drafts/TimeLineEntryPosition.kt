package app.editor.drafts

/**
 * The fields are mutable, so a change shows in every list that holds this entry.
 */
data class TimeLineEntryPosition(
    var startPosition: Float,
    var endPosition: Float,
    // effect color int value
    var colorInt: Int
)
