package com.selrevel.refactor.stream.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides ViewModelStore of activity fragment lives in.
 */
class ActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * Shares ViewModels across the activity's fragments. Throws if the fragment is not attached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
