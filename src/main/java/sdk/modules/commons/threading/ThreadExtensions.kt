package sdk.modules.commons.threading

import android.os.Looper
import org.json.JSONObject

/** True for the thread of the main looper. */
fun Thread.isMainThread(): Boolean = this === Looper.getMainLooper()?.thread

/** True when this is the given thread (compared by id). */
fun Thread.isTargetThread(target: Thread): Boolean = id == target.id

/** The thread's name, id, priority, state and group. */
fun Thread.serialize(): JSONObject = JSONObject()
    .put("threadName", name)
    .put("threadId", id)
    .put("threadPriority", priority)
    .put("threadState", state.toString())
    .put("threadGroup", threadGroup?.name)

/**
 * The thread's stack as text, one frame a line, and how many frames were left out. All frames
 * are kept when [full]; otherwise at most [maxFrames].
 */
fun Thread.frame(maxFrames: Int, full: Boolean): Pair<String, Int> {
    val frames = stackTrace
    val kept = if (full) frames.size else minOf(maxFrames, frames.size)
    val text = StringBuilder()
    for (i in 0 until kept) text.append("\t at ").append(frames[i]).append('\n')
    return text.toString() to frames.size - kept
}
