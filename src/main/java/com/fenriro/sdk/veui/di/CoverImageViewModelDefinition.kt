package com.fenriro.sdk.veui.di

import app.showcase.core.e
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.cover.ui.CoverImageViewModel
import app.media.util.UriValidator

object CoverImageViewModelDefinition : Function2<Scope, ParametersHolder, CoverImageViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoverImageViewModel {
        // The explicit UriValidator type fixes which binding is looked up; the last two arguments
        // are named, so their order is free.
        return CoverImageViewModel(
            e.b(p1),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get<UriValidator>(e.o("imageDataValidator")),
            p1.get(),
            throttledClickGate = p1.get(),
            thumbCollectorPool = p1.get()
        )
    }
}
