// Stand-in for androidx.navigation:navigation-fragment (not served): DialogFragmentNavigator, which shows each
// <dialog> destination as a DialogFragment in the host's child fragment manager; dismissing it pops its entry.
package androidx.navigation.fragment

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogFragmentNavigator(
    private val context: Context,
    private val fragmentManager: FragmentManager
) : Navigator<DialogFragmentNavigator.Destination>() {

    override fun createDestination(): Destination = Destination(this)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        for (entry in entries) {
            val destination = entry.destination as Destination
            val dialog = fragmentManager.fragmentFactory.instantiate(context.classLoader, destination.className) as DialogFragment
            dialog.arguments = entry.arguments
            dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && state.backStack.value.contains(entry)) state.pop(entry, false)
            })
            dialog.show(fragmentManager, entry.id)
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (fragmentManager.isStateSaved) return
        val backStack = state.backStack.value
        val from = backStack.indexOf(popUpTo)
        if (from >= 0) {
            for (entry in backStack.subList(from, backStack.size).reversed()) {
                (fragmentManager.findFragmentByTag(entry.id) as? DialogFragment)?.dismiss()
            }
        }
        state.pop(popUpTo, savedState)
    }

    /** A dialog destination: the DialogFragment class it shows (android:name in the graph). A floating window, so that
     *  navigating from it to a screen closes it first. */
    @NavDestination.ClassType(DialogFragment::class)
    class Destination(navigator: Navigator<out Destination>) : FragmentNavigator.Destination(navigator), FloatingWindow
}
