/*
 * Appends the trace's header followed by a newline. A null header appends nothing at all.
 */
package com.instabug.commons.threading

import sdk.modules.diagnostics.model.ThreadTrace

internal class StackTraceAppender(
    private val trace: ThreadTrace
) : (StringBuilder) -> Unit {

    override fun invoke(builder: StringBuilder) {
        trace.header?.let { builder.append(it).append("\n") }
    }
}
