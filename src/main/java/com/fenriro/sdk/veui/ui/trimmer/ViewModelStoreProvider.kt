package com.fenriro.sdk.veui.ui.trimmer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the produced owner.
 */
internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    /**
     * The producer is called each time, so the current owner's store is returned.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
