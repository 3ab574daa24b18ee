/*
 * Builds a DraftManagerImpl rooted at the application's files directory. It passes in a UriHelper,
 * a GifMaker and the Android context, all resolved immediately, plus an EditorController and an
 * EditorSessionHelper that are resolved lazily.
 */
package com.fenriro.sdk.ve.flow.di

import android.app.Application
import app.camera.control2.EditorController
import app.editor.model.EditorSessionHelper
import app.editor.state.GifMaker
import app.media.util.UriHelper
import com.fenriro.sdk.ve.flow.session.DraftManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DraftManagerImplDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Passed as rootStorageDir and taken from the Application binding's context.
        val filesDir = scope.get<Application>().applicationContext.filesDir
        val uriHelper: UriHelper = scope.get()
        // The SYNCHRONIZED lazy defers this lookup until first access and runs it once, even
        // across threads, instead of resolving while this definition runs; the result is passed as
        // cameraSessionHelper.
        val editorController = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<EditorController>() }
        val editorSessionHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<EditorSessionHelper>() }
        val gifMaker: GifMaker = scope.get()
        val context = scope.androidContext()
        return DraftManagerImpl(
            rootStorageDir = filesDir,
            uriHelper = uriHelper,
            cameraSessionHelper = editorController,
            editorSessionHelper = editorSessionHelper,
            gifMaker = gifMaker,
            context = context,
        )
    }
}
