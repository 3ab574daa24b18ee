/*
 * Builds an AppContextHolder around the context that Koin's androidContext() returns for
 * the given scope; the parameters argument is not read.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.AppContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder

internal object ContextHolderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return AppContextHolder(scope.androidContext())
    }
}
