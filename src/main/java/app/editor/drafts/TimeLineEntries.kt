package app.editor.drafts

import android.graphics.Color
import java.util.ArrayList
import java.util.Stack

internal class TimeLineEntries {
    // stack with History of timeline entries
    private var effectsHistoryStack: Stack<ArrayList<TimeLineEntryPosition>> = Stack()

    // default position
    private var defaultPosition = TimeLineEntryPosition(0f, 1f, Color.WHITE)

    // returning current entries
    val currentEntries: ArrayList<TimeLineEntryPosition>
        get() = if (!effectsHistoryStack.empty()) {
            // Returns the list stored in the stack, so changes to it alter the history.
            effectsHistoryStack.peek()
        } else {
            // A new list each call, so anything added to it is lost.
            arrayListOf()
        }

}
