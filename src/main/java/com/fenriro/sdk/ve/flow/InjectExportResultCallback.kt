package com.fenriro.sdk.ve.flow

import android.content.ComponentCallbacks
import app.ve.flow.observers.ExportResultCallback
import app.showcase.core.g

internal class InjectExportResultCallback(
    private val callbacks: ComponentCallbacks
) : () -> Any {
    /**
     * Looks up ExportResultCallback on every call; nothing is cached here.
     */
    override fun invoke(): Any = callbacks.g()
        .b(ExportResultCallback::class, null, null)
}
