/*
 * Holds a process-wide atomic counter that gives each worker a distinct id.
 */
package app.editor.state

import java.util.concurrent.atomic.AtomicInteger

internal object WorkerIdGenerator {
    val workerIdCounter = AtomicInteger(0)
}
