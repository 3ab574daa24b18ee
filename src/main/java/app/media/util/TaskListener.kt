/*
 * Receives integer event codes tagged with the name of a task.
 */
package app.media.util

interface TaskListener {
    fun onTaskEvent(taskName: String, event: Int)
}
