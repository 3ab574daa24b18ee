package app.editor.drafts

import android.graphics.Color
import java.util.ArrayList
import java.util.Stack

internal class TimeLineEntries {
    // stack with History of timeline entries
    var historyStack: Stack<ArrayList<TimeLineEntryPosition>> = Stack()

    // the entry being added at the playhead (the whole timeline until one is added)
    var currentEntry = TimeLineEntryPosition(0f, 1f, Color.WHITE)

    // returning current entries
    val currentEntries: ArrayList<TimeLineEntryPosition>
        get() = if (!historyStack.empty()) {
            // Returns the list stored in the stack, so changes to it alter the history.
            historyStack.peek()
        } else {
            // A new list each call, so anything added to it is lost.
            arrayListOf()
        }

}
