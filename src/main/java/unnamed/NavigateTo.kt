package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Follows [directions] from the controller's current destination. */
fun navigateTo(navController: NavController, directions: NavDirections) {
    navController.navigate(directions)
}
