/*
 * Returns the host activity's ViewModelStore, which scopes view models to the activity rather than
 * the fragment.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider9(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
