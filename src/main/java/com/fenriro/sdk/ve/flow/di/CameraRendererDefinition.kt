/*
 * Returns a new CameraRenderer from its no-argument constructor each time this runs, after
 * fetching the Application from the scope and reading its assets and cache directory.
 */
package com.fenriro.sdk.ve.flow.di

import android.app.Application
import android.content.res.AssetManager
import java.io.File
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CameraRenderer

private object CameraRendererDefinition : (Scope, ParametersHolder) -> CameraRenderer {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraRenderer {
        val app = scope.get<Application>()
        val assets: AssetManager = app.assets
        val cacheDir: File = app.cacheDir
        return CameraRenderer()
    }
}
