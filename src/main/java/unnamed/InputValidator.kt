package unnamed

import android.util.Patterns
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState

/**
 * Checks the sign-up form's fields before anything is sent. Each check answers whether the value may go on and,
 * when it may not, the message to show under its field; an empty value fails without a message (the Next button
 * is not enabled for it anyway).
 */
object InputValidator {

    /** A user name: anything but blanks here; the server has the last word on names (its 422 field errors). */
    fun validateName(name: String): Pair<Boolean, String?> = when {
        name.isEmpty() -> Pair(false, null)
        name.isBlank() -> Pair(false, ApplicationState.instance.getString(R.string.invalid_username_message))
        else -> Pair(true, null)
    }

    fun validateEmail(email: String): Pair<Boolean, String?> = when {
        email.isEmpty() -> Pair(false, null)
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
            Pair(false, ApplicationState.instance.getString(R.string.invalid_email_message))
        else -> Pair(true, null)
    }
}
