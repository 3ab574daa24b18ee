/*
 * Picks a ViewModel factory: the produced owner's default factory when it offers one, else the
 * fragment's own default.
 */
package com.selrevel.refactor.stream.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FirstOwnerFactoryProvider(
        private val ownerProducer: () -> Any?,
        private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * ownerProducer runs on every invoke, and a null or non-factory owner falls back to the
     * fragment.
     */
    override fun invoke() = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
