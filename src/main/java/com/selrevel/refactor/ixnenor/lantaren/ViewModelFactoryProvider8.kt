/*
 * Returns the host activity's default ViewModel factory, and throws if the fragment has no
 * activity when invoked.
 */
package com.selrevel.refactor.ixnenor.lantaren

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider8(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
