// Stand-in for androidx.navigation:navigation-fragment (not served): NavHostFragment, a fragment that
// hosts a NavHostController whose fragment destinations are shown in its own container.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavHost
import androidx.navigation.NavHostController
import androidx.navigation.Navigation

open class NavHostFragment : Fragment(), NavHost {

    private var navHostController: NavHostController? = null
    private var graphId = 0
    private var defaultNavHost = false

    override val navController: NavController
        get() = checkNotNull(navHostController) { "NavController is not available before onCreate()" }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        for (i in 0 until attrs.attributeCount) {
            when (attrs.getAttributeName(i)) {
                "navGraph" -> graphId = attrs.getAttributeResourceValue(i, 0)
                "defaultNavHost" -> defaultNavHost = attrs.getAttributeBooleanValue(i, false)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (defaultNavHost) parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
    }

    /**
     * The library also restores the controller's saved back stack and the default-host flag from
     * savedInstanceState here, and saves them in onSaveInstanceState. This stub does neither, so
     * navigation starts again from the graph when the fragment is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val controller = NavHostController(requireContext())
        navHostController = controller
        controller.setLifecycleOwner(this)
        controller.setOnBackPressedDispatcher(requireActivity().onBackPressedDispatcher)
        controller.enableOnBackPressed(defaultNavHost)
        controller.setViewModelStore(viewModelStore)
        controller.navigatorProvider.addNavigator(FragmentNavigator(requireContext(), childFragmentManager, containerId))
        controller.navigatorProvider.addNavigator(DialogFragmentNavigator(requireContext(), childFragmentManager))
        super.onCreate(savedInstanceState)
        val graph = if (graphId != 0) graphId else arguments?.getInt(KEY_GRAPH_ID) ?: 0
        if (graph != 0) controller.setGraph(graph)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentContainerView(inflater.context).apply { id = containerId }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Navigation.setViewNavController(view, navController)
        (view.parent as? View)?.takeIf { it.id == id }?.let { Navigation.setViewNavController(it, navController) }
    }

    private val containerId: Int
        get() = if (id != 0 && id != View.NO_ID) id else CONTAINER_ID

    companion object {
        const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"
        private const val CONTAINER_ID = 0x7f0b0fff

        @JvmStatic
        fun create(graphResId: Int): NavHostFragment =
            NavHostFragment().apply { arguments = Bundle().apply { putInt(KEY_GRAPH_ID, graphResId) } }

        /** The NavController of the nearest NavHostFragment above [fragment], or of its view. */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) return current.navController
                val primary = current.parentFragmentManager.primaryNavigationFragment
                if (primary is NavHostFragment) return primary.navController
                current = current.parentFragment
            }
            // When the fragment has no view, the library still tries the dialog window's decor
            // view of a DialogFragment before throwing. This stub throws at once.
            val view = fragment.view ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
            return Navigation.findNavController(view)
        }
    }
}
