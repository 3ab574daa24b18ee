/*
 * True only if the thread's state reads TERMINATED at the moment of the call.
 */
package com.instabug.commons.threading

internal object TerminatedThreadFilter : (Thread) -> Boolean {
    override fun invoke(thread: Thread): Boolean = 

        thread.state == Thread.State.TERMINATED

}
