package unnamed

import androidx.navigation.NavController

/**
 * Goes back one screen in the navigation graph; false when there is nothing to go back to.
 */
fun NavController.navigateBack(): Boolean = navigateUp()
