package com.fenriro.sdk.ve.flow.di

import android.app.Application
import app.camera.control2.EditorController
import app.editor.model.EditorSessionHelper
import app.editor.state.GifMaker
import app.media.util.UriHelper
import app.showcase.core.e
import com.fenriro.sdk.ve.flow.session.DraftManagerImpl
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object DraftManagerImplDefinition : Function2<Scope, ParamsHolder, Any> {

    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        val filesDir = p1.get<Application>().applicationContext.filesDir
        val uriHelper: UriHelper = p1.get()
        // These two are resolved on first access, not here, so they need not be resolvable while
        // DraftManagerImpl is built. SYNCHRONIZED makes concurrent first access resolve each only
        // once.
        val editorController = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { p1.get<EditorController>() }
        val editorSessionHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { p1.get<EditorSessionHelper>() }
        val gifMaker: GifMaker = p1.get()
        val context = e.b(p1)
        return DraftManagerImpl(
            filesDir = filesDir,
            uriHelper = uriHelper,
            editorController = editorController,
            editorSessionHelper = editorSessionHelper,
            gifMaker = gifMaker,
            context = context,
        )
    }
}
