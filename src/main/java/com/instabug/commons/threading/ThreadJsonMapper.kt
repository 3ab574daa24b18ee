/*
 * Turns one thread and its position in a list into a JSON object. It starts from the thread's own
 * serialization and adds whether it is the main thread, its stack frames, the count of dropped
 * frames, and whether it is the target thread. The index only affects how frames are taken.
 */
package com.instabug.commons.threading

import org.json.JSONObject
import sdk.modules.commons.threading.frame
import sdk.modules.commons.threading.isMainThread
import sdk.modules.commons.threading.isTargetThread
import sdk.modules.commons.threading.serialize

internal class ThreadJsonMapper(
    private val targetThread: Thread,
    private val maxFrames: Int,
) : (Int, Thread) -> JSONObject {

    override fun invoke(
        index: Int,
        thread: Thread
    ): JSONObject {
        // Only index 0 counts as the ANR thread, so the order of the caller's list matters.
        val isAnr = index == 0

        val json = thread.serialize()

        json.put("isMain", thread.isMainThread())

        val isTarget = thread.isTargetThread(targetThread)

        // The flag is true for index 0 or the target thread. For example, index 2 on a non-target
        // thread passes false. maxFrames caps what frame returns.
        val stack = thread.frame(maxFrames, isAnr || isTarget)

        json.put("stackTrace", stack.first)
        json.put("droppedFrames", stack.second)

        // isCrashing depends only on the target match, never on the index.
        json.put("isCrashing", isTarget)

        return json
    }
}
