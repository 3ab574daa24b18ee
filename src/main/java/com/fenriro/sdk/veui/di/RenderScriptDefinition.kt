/*
 * Creates a RenderScript for the scope's context and wraps it in a RenderScriptWrapper, so each
 * invocation yields a new RenderScript instance.
 */
package com.fenriro.sdk.veui.di

import android.renderscript.RenderScript
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import unnamed.RenderScriptWrapper

internal object RenderScriptDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val script = RenderScript.create(scope.androidContext())
        return RenderScriptWrapper(script)
    }
}
