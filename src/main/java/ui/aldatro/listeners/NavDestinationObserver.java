/*
 * Turns action ids from an observed value into navigation in AldaTroActivity's fragment container.
 * It navigates only when the current destination defines that action.
 */
package ui.aldatro.listeners;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.selrevel.ui.aldatro.AldaTroActivity;

import androidx.lifecycle.Observer;

public final class NavDestinationObserver implements Observer {
    public final AldaTroActivity activity;

    public NavDestinationObserver(AldaTroActivity aldaTroActivity) {
        this.activity = aldaTroActivity;
    }

    @Override
    public final void onChanged(Object value) {
        AldaTroActivity activity = this.activity;
        Integer integer = (Integer) value;
        // Unboxing means a null value throws NullPointerException.
        int actionId = integer;
        FragmentContainerView navHost = activity.getBinding().fragmentContainer;
        NavController controller = Navigation.findNavController(navHost);
        // This is null before the graph has any destination, and then the id is dropped.
        NavDestination currentDestination = controller.getCurrentDestination();
        // Navigate only when the current destination offers this action
        if (currentDestination != null && currentDestination.getAction(actionId) != null) {
            FragmentContainerView navHostView = activity.getBinding().fragmentContainer;
            NavController navController = Navigation.findNavController(navHostView);
            // The guard turns an action the current destination lacks into a silent no-op, where
            // navigate would otherwise throw IllegalArgumentException.
            navController.navigate(actionId, null, null, null);
        }
    }
}
