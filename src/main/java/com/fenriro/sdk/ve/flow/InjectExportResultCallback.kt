/*
 * Fetches ExportResultCallback from the Koin container reached through the given
 * ComponentCallbacks, with no qualifier or parameters, returned as Any.
 */
package com.fenriro.sdk.ve.flow

import android.content.ComponentCallbacks
import app.ve.flow.observers.ExportResultCallback
import org.koin.android.ext.android.getKoin

internal class InjectExportResultCallback(
    private val callbacks: ComponentCallbacks
) : () -> Any {
    override fun invoke(): Any = callbacks.getKoin()
        .get<ExportResultCallback>(ExportResultCallback::class, null, null)
}
