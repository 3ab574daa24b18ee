package com.fenriro.sdk.ve.flow.di

import org.koin.android.ext.koin.androidContext
import com.fenriro.sdk.veui.domain.managers.StoriesMaker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoriesMakerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each get() takes its type from the matching constructor parameter. The last argument
        // comes from androidContext() on the scope instead.
        return StoriesMaker(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.androidContext(),
        )
    }
}
