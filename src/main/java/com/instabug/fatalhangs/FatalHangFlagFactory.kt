/*
 * Each call creates a new AtomicBoolean set to false, never shared between callers.
 */
package com.instabug.fatalhangs

import java.util.concurrent.atomic.AtomicBoolean

internal object FatalHangFlagFactory : () -> AtomicBoolean {
    override fun invoke(): AtomicBoolean =

        AtomicBoolean(false)

}
