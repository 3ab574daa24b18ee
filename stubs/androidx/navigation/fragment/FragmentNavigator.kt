// Stand-in for androidx.navigation:navigation-fragment (not served): FragmentNavigator, which shows each
// <fragment> destination by replacing the host's container, one fragment back stack entry per step.
package androidx.navigation.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("fragment")
open class FragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator<FragmentNavigator.Destination>() {

    override fun createDestination(): Destination = Destination(this)

    /**
     * navOptions is ignored: unlike the library navigator, no enter or exit animations are set and
     * launchSingleTop is not handled.
     */
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        for (entry in entries) {
            val destination = entry.destination as Destination
            val fragment = fragmentManager.fragmentFactory.instantiate(context.classLoader, destination.className)
            fragment.arguments = entry.arguments
            val transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment)
                .setReorderingAllowed(true)
            if (navigatorExtras is Extras) {
                navigatorExtras.sharedElements.forEach { (view, name) -> transaction.addSharedElement(view, name) }
            }
            if (state.backStack.value.isNotEmpty()) transaction.addToBackStack(entry.id)
            transaction.commit()
            state.push(entry)
        }
    }

    /**
     * savedState only reaches state.pop; the library navigator instead saves each popped entry
     * with FragmentManager.saveBackStack, which this stub never calls.
     */
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (fragmentManager.isStateSaved) return
        val backStack = state.backStack.value
        val first = backStack.firstOrNull()
        if (first == popUpTo) {
            // the first entry has no fragment back stack record: pop everything above it
            backStack.getOrNull(1)?.let { fragmentManager.popBackStack(it.id, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
        } else {
            fragmentManager.popBackStack(popUpTo.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        state.pop(popUpTo, savedState)
    }

    /** A destination that names the fragment class it shows (android:name in the graph). */
    @NavDestination.ClassType(androidx.fragment.app.Fragment::class)
    open class Destination(navigator: Navigator<out Destination>) : NavDestination(navigator) {
        private var _className: String? = null
        val className: String get() = checkNotNull(_className) { "Fragment class was not set" }

        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == "name") {
                    val name = attrs.getAttributeValue(i)
                    _className = if (name.startsWith(".")) context.packageName + name else name
                }
            }
        }

        fun setClassName(className: String): Destination = apply { _className = className }
    }

    /** Shared elements handed to the fragment transaction. */
    class Extras(val sharedElements: Map<View, String>) : Navigator.Extras
}

@Suppress("FunctionName")
fun FragmentNavigatorExtras(vararg sharedElements: Pair<View, String>): FragmentNavigator.Extras =
    FragmentNavigator.Extras(mapOf(*sharedElements))
