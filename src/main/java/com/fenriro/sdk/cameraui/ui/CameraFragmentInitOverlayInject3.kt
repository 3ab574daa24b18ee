/*
 * Supplies a PermissionStateValidator on each call by passing the stored callbacks to e.g, then
 * asking b for PermissionStateValidator::class with both remaining arguments null.
 */
package com.fenriro.sdk.cameraui.ui

import android.content.ComponentCallbacks
import app.showcase.core.e
import lib.sdk.common.camera.control.PermissionStateValidator

class CameraFragmentInitOverlayInject3(
    private val callbacks: ComponentCallbacks,
    qualifier: e0.e.c.i.a?,
    parameters: (() -> Any?)?
) : Function0<PermissionStateValidator> {
    override fun invoke(): PermissionStateValidator =
        e.g(callbacks).b(PermissionStateValidator::class, null, null)
}
