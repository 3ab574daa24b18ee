/*
 * Supplies, as a function called on demand, the default ViewModel factory of the hosting activity.
 */
package com.selrevel.refactor.stream.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides ViewModelProviderFactory of activity fragment lives in.
 */
class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws if the fragment is not attached at call time.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
