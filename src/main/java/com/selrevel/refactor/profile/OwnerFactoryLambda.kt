/*
 * Resolves a ViewModelProvider.Factory by calling the owner producer, and prefers that owner's
 * default factory over the fragment's.
 */
package com.selrevel.refactor.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class OwnerFactoryLambda(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The producer runs on every invoke, so the owner is looked up fresh each time.
        val owner = ownerProducer.invoke()

        // A null owner, or one without HasDefaultViewModelProviderFactory, makes the cast give
        // null, so the result falls back to the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.getDefaultViewModelProviderFactory()
            ?: fragment.getDefaultViewModelProviderFactory()
    }
}
