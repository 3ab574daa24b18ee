/*
 * Accepts only threads for which isTargetThread matches the thread given at construction.
 */
package com.instabug.commons.threading

import sdk.modules.commons.threading.isTargetThread

internal class TargetThreadFilter(
    private val targetThread: Thread
) : (Thread) -> Boolean {
    override fun invoke(thread: Thread): Boolean = 

        thread.isTargetThread(targetThread)

}
