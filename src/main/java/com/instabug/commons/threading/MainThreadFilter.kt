/*
 * Stateless predicate that accepts only threads for which isMainThread reports true.
 */
package com.instabug.commons.threading

import sdk.modules.commons.threading.isMainThread

internal object MainThreadFilter : (Thread) -> Boolean {
    override fun invoke(thread: Thread): Boolean = 

        thread.isMainThread()
}
