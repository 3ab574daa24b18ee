package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.data.EditorMediaContentLoader
import org.koin.android.ext.koin.androidContext

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The minimum video source duration is resolved from the `Long` binding
 * named "minVideoSourceDuration".
 */
internal val EditorMediaContentLoaderFactory: Definition<EditorMediaContentLoader> = {
    EditorMediaContentLoader(
        this.androidContext(),
        get(named("minVideoSourceDuration")),
        get(),
    )
}
