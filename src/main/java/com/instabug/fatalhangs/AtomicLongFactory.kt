/*
 * Each call creates a new AtomicLong starting at zero, so no two callers share one.
 */
package com.instabug.fatalhangs

import java.util.concurrent.atomic.AtomicLong

internal object AtomicLongFactory : () -> AtomicLong {
    override fun invoke(): AtomicLong =

        AtomicLong(0)

}
