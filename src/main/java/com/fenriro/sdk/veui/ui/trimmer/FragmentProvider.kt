package com.fenriro.sdk.veui.ui.trimmer

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment as the view model store owner.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    /**
     * Always the same instance, so repeated calls share one view model store.
     */
    override fun invoke(): Fragment = fragment
}
