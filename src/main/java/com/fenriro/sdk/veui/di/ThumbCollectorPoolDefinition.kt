/*
 * Constructs a thumbnail collector pool for Koin, tied to the Android context that Koin was
 * started with and to nothing else from the scope.
 */
package com.fenriro.sdk.veui.di

import app.editor.drafts.ThumbCollectorPool
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ThumbCollectorPool from the scope's androidContext(), as TempoAudioProcessor does.
 */
internal object ThumbCollectorPoolDefinition : Function2<Scope, ParametersHolder, ThumbCollectorPool> {
    /**
     * androidContext() throws if Koin was started without an Android context; the caller's
     * parameters are not read.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ThumbCollectorPool = ThumbCollectorPool(scope.androidContext())
}
