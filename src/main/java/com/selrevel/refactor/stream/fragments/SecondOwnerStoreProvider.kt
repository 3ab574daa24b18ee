/*
 * Returns the ViewModelStore of the owner that ownerProducer yields each time.
 */
package com.selrevel.refactor.stream.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SecondOwnerStoreProvider(
        private val ownerProducer: () -> Any?
) : Function0<ViewModelStore> {
    /**
     * The hard cast throws for a null result or an object that is not a ViewModelStoreOwner.
     */
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
