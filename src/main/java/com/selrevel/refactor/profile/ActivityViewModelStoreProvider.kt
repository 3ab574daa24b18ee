/*
 * Hands out the ViewModelStore of the activity that hosts the fragment, so fragments of one
 * activity can share view models.
 */
package com.selrevel.refactor.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * The store is read at each call and needs an attached fragment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
