/*
 * Returns the ViewModelStore of whatever ownerProducer yields, on each call.
 */
package com.selrevel.refactor.stream.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FirstOwnerStoreProvider(
        private val ownerProducer: () -> Any?
) : Function0<ViewModelStore> {
    /**
     * The hard cast throws when the producer returns null or a non-ViewModelStoreOwner.
     */
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
