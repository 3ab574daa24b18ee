/*
 * Wraps a fragment so that a ViewModelStore can be produced later through a no-argument function.
 */
package com.selrevel.refactor.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.helpers.common.AppHelpers
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Each call goes back to AppHelpers, so no store is kept here.
        return AppHelpers.getViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
