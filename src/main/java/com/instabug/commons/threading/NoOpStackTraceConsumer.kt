/*
 * Consumer that leaves the StringBuilder untouched, for when nothing should be appended.
 */
package com.instabug.commons.threading

internal object NoOpStackTraceConsumer : (StringBuilder) -> Unit {
    override fun invoke(builder: StringBuilder) {

    }
}
