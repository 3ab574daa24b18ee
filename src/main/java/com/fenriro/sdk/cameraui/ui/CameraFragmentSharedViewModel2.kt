package com.fenriro.sdk.cameraui.ui

import androidx.lifecycle.ViewModelStoreOwner
import app.showcase.core.e
import org.koin.core.scope.Scope

/**
 * Each call first runs ownerProducer, then hands that owner, CameraViewModel::class, the stored
 * parameters and scope to e.j. The result comes back untyped as Any.
 */
class CameraFragmentSharedViewModel2(
    private val ownerProducer: () -> ViewModelStoreOwner,
    qualifier: e0.e.c.i.a?,
    private val parameters: (() -> Any?)?,
    private val scope: Scope
) : Function0<Any> {

    override fun invoke(): Any {
        val owner = ownerProducer()
        return e.j(owner, CameraViewModel::class, null, parameters, null, scope)
    }
}
