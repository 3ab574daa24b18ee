package com.fenriro.sdk.ve.data.autocut

import app.editor.export.autocut.NetworkAvailability

internal class AutoCutProcessDisposableCallback(
    private val processDisposable: NetworkAvailability
) : () -> Any {
    /**
     * Reads available on every call instead of capturing it once.
     */
    override fun invoke(): Any = processDisposable.available
}
