package com.fenriro.sdk.cameraui.ui

import androidx.arch.core.util.Function
import app.ui.ext.ConsumableEvent

/**
 * Wraps a boolean value into a [ConsumableEvent]
 */
class BooleanToResultMapper : Function<Boolean, ConsumableEvent<Boolean>> {
    /**
     * Each call wraps the value in a fresh ConsumableEvent instance.
     */
    override fun apply(value: Boolean): ConsumableEvent<Boolean> = ConsumableEvent(value)
}
