/*
 * Accepts a thread when it is the main thread or the target thread given at construction.
 */
package com.instabug.commons.threading

import sdk.modules.commons.threading.isMainThread
import sdk.modules.commons.threading.isTargetThread

internal class MainOrTargetThreadFilter(
    private val targetThread: Thread
) : (Thread) -> Boolean {
    /**
     * || short-circuits, so the target check is skipped for the main thread.
     */
    override fun invoke(thread: Thread): Boolean = 

        thread.isMainThread() || thread.isTargetThread(targetThread)

}
