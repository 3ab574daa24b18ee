/*
 * Produces the editor view model lazily: each invoke asks ownerProducer for the current
 * ViewModelStoreOwner, then passes it, EditorViewModel's class, three nulls and the stored scope
 * to e.j.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.lifecycle.ViewModelStoreOwner
import app.showcase.core.e
import org.koin.core.scope.Scope

internal class EditorViewModelProvider(
        private val ownerProducer: Function0<ViewModelStoreOwner>,
        qualifier: e0.e.c.i.a?,
        parameters: Function0<*>?,
        private val scope: Scope
) : Function0<Any?> {

    override fun invoke(): Any? {
        return e.j(ownerProducer.invoke(), EditorViewModel::class, null, null, null, scope)
    }
}
