/*
 * Creates a RenderScriptBlur around a RenderScript context built from the Android context
 * registered with Koin. Each invocation creates its own RenderScript instance.
 */
package com.fenriro.sdk.veui.di

import android.renderscript.RenderScript
import app.ui.widget.blur.RenderScriptBlur
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RenderScriptBlurFactory : (Scope, ParametersHolder) -> RenderScriptBlur {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RenderScriptBlur {
        return RenderScript.create(scope.androidContext()).let(::RenderScriptBlur)
    }
}
