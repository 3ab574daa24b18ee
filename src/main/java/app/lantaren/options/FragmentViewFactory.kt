/*
 * Abstracts how a fragment's view is built from its inflater and optional parent container.
 */
package app.lantaren.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

interface FragmentViewFactory {
    fun createView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View
}
