/*
 * Wraps a fragment so that a ViewModelProvider.Factory can be produced later through a no-argument
 * function.
 */
package com.selrevel.refactor.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.helpers.common.AppHelpers
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryLambda(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Each call asks AppHelpers again with the same fragment and fixed string, so nothing is
        // cached here.
        return AppHelpers.getViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
