/*
 * Holds each field's leading icon as a ready composable lambda that a field can take as its icon
 * slot.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The leading icons of the sign-up form's username, email and password fields. */
object SignUpFieldIcons {
    /**
     * A null contentDescription leaves these icons out of accessibility announcements.
     */
    val username: @Composable () -> Unit = { Icon(Icons.Default.Person, contentDescription = null) }
    val email: @Composable () -> Unit = { Icon(Icons.Default.Email, contentDescription = null) }
    val password: @Composable () -> Unit = { Icon(Icons.Default.Lock, contentDescription = null) }
}
