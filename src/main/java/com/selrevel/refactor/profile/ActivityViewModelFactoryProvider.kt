/*
 * Hands out the default ViewModel factory of the activity that hosts the fragment, so view models
 * built with it belong to the activity rather than the fragment.
 */
package com.selrevel.refactor.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Each call asks the fragment for its current activity, so the call must happen while the fragment
 * is attached.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Throws IllegalStateException when the fragment has no activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
