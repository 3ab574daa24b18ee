/*
 * Builds a CoverImageViewModel for Koin from the Android context and scope lookups whose types are
 * inferred from the constructor's parameters.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.cover.ui.CoverImageViewModel
import app.media.util.UriValidator

object CoverImageViewModelDefinition : Function2<Scope, ParametersHolder, CoverImageViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoverImageViewModel {
        // Only the UriValidator lookup is qualified, and it takes the imageDataValidator binding.
        // The last two arguments are passed by name after the positional ones.
        return CoverImageViewModel(
            p1.androidContext(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get<UriValidator>(named("imageDataValidator")),
            p1.get(),
            throttledClickGate = p1.get(),
            thumbCollectorPool = p1.get()
        )
    }
}
