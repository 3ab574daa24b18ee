/*
 * Fetches the ViewModelStore of the owner that the producer returns when invoked.
 */
package com.selrevel.refactor.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerStoreAltLambda(
    private val ownerProducer: () -> Any?
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The cast is not nullable, so it throws if the owner is null or is not a
        // ViewModelStoreOwner.
        return (ownerProducer.invoke() as ViewModelStoreOwner).getViewModelStore()
    }
}
