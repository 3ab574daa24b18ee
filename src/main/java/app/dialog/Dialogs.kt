/*
 * Builds the app's AlertDialogs from titles, messages and button texts, and picks each style
 * through themeFor, which maps an optional DialogTheme, or a per-method fallback when it is null,
 * to a style resource. Every create method returns a dialog that is not yet shown, for the caller
 * to show. showInfoDialog and the progress methods show the dialog before returning it. Progress
 * dialogs pass from showProgressDialog to showProgress to createLoadingDialog, and showProgress
 * keeps the latest one in progressDialog. Button clicks are forwarded to the caller's
 * DialogInterface listeners or lambdas.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.Spanned
import com.selrevel.R
import androidx.appcompat.app.AlertDialog

/**
 * Has no instance state, since all the builders live in the companion and callers reach them
 * through Dialogs.
 */
class Dialogs {

    companion object DialogFactory {
        /**
         * The dialog most recently shown by showProgress, the only place it is assigned and read;
         * each call replaces it.
         */
        private lateinit var progressDialog: AlertDialog

        /**
         * A null theme selects the fallback, so themeFor(null, ThemeAlert) gives
         * R.style.AlertDialog and themeFor(ThemeCustom, ThemeAlert) gives
         * R.style.MyDialogThemeCustom001. The when is exhaustive over the sealed class, so a new
         * DialogTheme subclass will not compile until it gets a branch here.
         */
        fun themeFor(theme: DialogTheme?, fallback: DialogTheme): Int = when (theme ?: fallback) {
            DialogTheme.ThemeDefault -> R.style.MyDialogTheme
            DialogTheme.ThemeAlert -> R.style.AlertDialog
            DialogTheme.ThemeCustom -> R.style.MyDialogThemeCustom001
        }

        /**
         * Returns an unshown dialog with a single OK button; passing null for the theme still
         * resolves to ThemeAlert.
         */
        fun createInfoDialog(
            activity: Context,
            title: String,
            message: String,
            theme: DialogTheme? = DialogTheme.ThemeAlert,
            listener: DialogInterface.OnClickListener? = null
        ): AlertDialog {
            return AlertDialog.Builder(
                activity,
                themeFor(theme, DialogTheme.ThemeAlert)
            ).apply {
                setTitle(title)
                setMessage(message)
                // The which argument is passed through to listener unchanged; without one, OK only closes it.
                setPositiveButton("OK") { dialogInterface, i -> listener?.onClick(dialogInterface, i) }
            }.create()
        }

        /**
         * Built but not shown: a title, a message and two buttons, each running its callback.
         */
        fun createInfoDialog(
            context: Context,
            titleResId: String,
            messageResId: String,
            positiveButtonResId: String,
            negativeButtonResId: String,
            onPositiveClicked: () -> Unit,
            onNegativeClicked: () -> Unit
        ): AlertDialog = createConfirmDialog(
            context, titleResId, messageResId, positiveButtonResId, negativeButtonResId, DialogTheme.ThemeAlert,
            { _, _ -> onPositiveClicked() }, { _, _ -> onNegativeClicked() }
        )

        /**
         * Has the same layout as the first createInfoDialog but shows the dialog at once and
         * returns it, so the caller can dismiss it; OK has no listener and only closes the dialog.
         */
        fun showInfoDialog(
            activity: Context,
            title: String,
            message: String,
            theme: DialogTheme? = DialogTheme.ThemeAlert
        ): AlertDialog {
            return AlertDialog.Builder(
                activity,
                themeFor(theme, DialogTheme.ThemeAlert)
            ).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton("OK", null)
            }.create().run {
                show()
                this
            }
        }

        /**
         * Unshown two-button dialog whose message highlights the username; a null theme falls back
         * to ThemeDefault, which is R.style.MyDialogTheme.
         */
        fun createUsernameConfirmDialog(
            context: Context,
            title: String,
            messageFirstPart: String,
            username: String,
            messageSecondPart: String,
            positiveText: String,
            negativeText: String,
            theme: DialogTheme? = DialogTheme.ThemeDefault,
            listener: DialogInterface.OnClickListener,
            listenerNegative: DialogInterface.OnClickListener
        ): AlertDialog {
            return AlertDialog.Builder(
                context,
                themeFor(theme, DialogTheme.ThemeDefault)
            ).apply {
                create()
                setTitle(title)
                // The pieces are joined into HTML, so ("Remove", "sam", "This cannot be undone")
                // becomes Remove <b>sam</b>?<br>This cannot be undone, which renders sam in bold,
                // then a question mark, with the second part on a new line.
                val messageBody: Spanned = Html.fromHtml(
                    messageFirstPart + " <b>" + username + "</b>?<br>" + messageSecondPart
                )
                setMessage(messageBody)
                setPositiveButton(positiveText) { dialogInterface, i -> listener.onClick(dialogInterface, i) }
                setNegativeButton(negativeText) { dialogInterface, i -> listenerNegative.onClick(dialogInterface, i) }
            }.create()
        }

        fun createUsernameAlertDialog(
            context: Context,
            title: String,
            messageFirstPart: String,
            username: String,
            messageSecondPart: String,
            positiveText: String,
            theme: DialogTheme? = DialogTheme.ThemeDefault,
            listener: DialogInterface.OnClickListener
        ): AlertDialog {
            return AlertDialog.Builder(
                context,
                themeFor(theme, DialogTheme.ThemeDefault)
            ).apply {
                create()
                setTitle(title)
                // Unlike the confirm variant, this adds no question mark or line break:
                // ("Blocked", "sam", "for now") renders as Blocked sam for now, with sam in bold.
                val messageBody: Spanned = Html.fromHtml(
                    messageFirstPart + " <b>" + username + "</b> " + messageSecondPart
                )
                setMessage(messageBody)
                setPositiveButton(positiveText) { dialogInterface, i -> listener.onClick(dialogInterface, i) }
            }.create()
        }

        /**
         * Resolves the title resource to a string and delegates to the String overload; an unknown
         * id makes getString throw.
         */
        fun showProgressDialog(
            activity: Context,
            titleResourceId: Int,
            message: String
        ): AlertDialog = showProgressDialog(
            activity,
            activity.getString(titleResourceId),
            message
        )

        /**
         * Delegates to showProgress with isCancelable set to false.
         */
        fun showProgressDialog(
            activity: Context,
            title: String,
            message: String
        ): AlertDialog = showProgress(activity, title, message, isCancelable = false)

        /**
         * The back key and taps outside do not close this dialog, so only the caller can dismiss
         * it. Its content is the loading_view layout, and it uses the builder's default theme
         * rather than themeFor.
         */
        fun createLoadingDialog(activity: Context, title: String, message: String): AlertDialog {
            return AlertDialog.Builder(activity).apply {
                setCancelable(false)
                setView(R.layout.loading_view)
            }.create()
        }

        /**
         * Builds an unshown two-button dialog in which each click hands the DialogInterface and
         * the which index to its listener; the lambda overload of createInfoDialog builds on it
         * with ThemeAlert.
         */
        fun createConfirmDialog(
            activity: Context,
            title: String,
            message: String,
            positiveText: String,
            negativeText: String,
            theme: DialogTheme? = DialogTheme.ThemeDefault,
            listener: DialogInterface.OnClickListener,
            listenerNegative: DialogInterface.OnClickListener
        ): AlertDialog {
            return AlertDialog.Builder(
                activity,
                themeFor(theme, DialogTheme.ThemeDefault)
            ).apply {
                create()
                setTitle(title)
                setMessage(message)
                setPositiveButton(positiveText) { dialogInterface, i -> listener.onClick(dialogInterface, i) }
                setNegativeButton(negativeText) { dialogInterface, i -> listenerNegative.onClick(dialogInterface, i) }
            }.create()
        }

        /**
         * Creates the loading dialog, shows it, stores it in progressDialog and returns it,
         * leaving dismissal to whoever holds the returned reference.
         */
        private fun showProgress(
            activity: Context,
            title: String,
            message: String,
            isCancelable: Boolean
        ): AlertDialog {
            progressDialog = createLoadingDialog(activity, title, message).apply {
                show()
            }
            return progressDialog
        }
    }

}
