/*
 * Builds a TypefaceArrayProvider from the font_resources array resource id and the scope's
 * Context; because it is the module's single EffectListProvider, the Context is looked up only
 * once, on first request.
 */
package com.selrevel.refactor.di.fenriro

import android.content.Context
import com.selrevel.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.jallalio.typeface.TypefaceArrayProvider

object TypefaceArrayDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): TypefaceArrayProvider = TypefaceArrayProvider(R.array.font_resources, scope.get<Context>())
}
