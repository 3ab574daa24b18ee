/*
 * Acts as a no-argument owner producer that returns the fragment it was built with.
 */
package com.selrevel.refactor.profile

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentOwnerAltLambda(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment = fragment
}
