/*
 * Returns the view model store of whatever owner ownerProducer yields at the moment of each
 * invoke, not one fixed at construction.
 */
package com.fenriro.sdk.veui.ui.editor

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
