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

    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val filesDir = p1.get<Application>().applicationContext.filesDir
        val uriHelper: UriHelper = p1.get()
        // These two are resolved on first access, not here, so they need not be resolvable while
        // DraftManagerImpl is built. SYNCHRONIZED makes concurrent first access resolve each only
        // once.
        val editorController = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { p1.get<EditorController>() }
        val editorSessionHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { p1.get<EditorSessionHelper>() }
        val gifMaker: GifMaker = p1.get()
        val context = p1.androidContext()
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
