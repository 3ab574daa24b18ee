/*
 * Gives the two reasons an export can stop: CANCEL or INTERRUPT.
 */
package com.fenriro.sdk.export.data

enum class ExportStopReason {
    CANCEL, INTERRUPT
}
