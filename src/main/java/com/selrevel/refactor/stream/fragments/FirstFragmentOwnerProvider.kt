/*
 * A no-argument function that returns the same wrapped fragment on every call.
 */
package com.selrevel.refactor.stream.fragments

import androidx.fragment.app.Fragment

class FirstFragmentOwnerProvider(
        private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
