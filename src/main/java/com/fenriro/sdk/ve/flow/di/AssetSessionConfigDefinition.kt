/*
 * Builds an AssetSessionConfig from the Application's asset manager and cache directory.
 */
package com.fenriro.sdk.ve.flow.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.media.util.AssetSessionConfig

/**
 * Needs an Application binding in the scope; both values are read once at creation.
 */
val AssetSessionConfigDefinition: Scope.(ParametersHolder) -> AssetSessionConfig = {
    val app: Application = get()
    AssetSessionConfig(
        assetManager = app.assets,
        cacheStorage = app.cacheDir
    )
}
