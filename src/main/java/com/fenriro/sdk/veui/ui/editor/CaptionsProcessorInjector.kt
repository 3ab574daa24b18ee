/*
 * Supplies a CaptionsProcessor on demand: each invoke hands the stored ComponentCallbacks to e.g,
 * then passes the CaptionsProcessor class and two nulls to b.
 */
package com.fenriro.sdk.veui.ui.editor

import android.content.ComponentCallbacks
import app.showcase.core.e
import com.fenriro.sdk.veui.data.captions.CaptionsProcessor

internal class CaptionsProcessorInjector(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    parameters: Function0<*>?
) : Function0<CaptionsProcessor> {
    override fun invoke(): CaptionsProcessor {
        return e.g(callbacks).b(CaptionsProcessor::class, null, null)
    }
}
