package com.selrevel.refactor.di.fenriro

import com.fenriro.android.sdk.camera.CameraFpsMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.control2.d

/**
 * Twenty-four arguments match by position. Adding or removing one constructor parameter shifts
 * every later value, including the trailing int and null.
 */
object CameraConfigDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): d = d(
        3000L, 120000L, false, true, true, true, true, true, true, 1000L, "Beauty", "effects", "luts", -1,
        false, true, CameraFpsMode.FIXED, true, true, false, true, false, null, 6815748
    )
}
