/*
 * Base fragment that keeps one root view per instance and a handle to the shared ApplicationState.
 * Subclasses supply createView for the layout and onFragmentStop, which onStop always calls after
 * the parent onStop.
 */
package com.selrevel.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class SelrevelBaseFragment : Fragment() {

    private var rootView: View? = null
    private lateinit var applicationState: ApplicationState

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applicationState = ApplicationState.instance
    }

    /**
     * Throws if called before onAttach, because applicationState is lateinit and assigned only
     * there.
     */
    fun getApplicationState() = applicationState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is created once and reused on later calls
        if (rootView == null) {
            rootView = createView()
        }
        return rootView
    }

    /**
     * Called at most once per instance, since rootView is never reset, not even in onDestroyView.
     */
    abstract fun createView(): View


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStop() {
        super.onStop()
        onFragmentStop()
    }

    abstract fun onFragmentStop()


}
