/*
 * Closed set of three dialog themes that Dialogs.themeFor maps to styles.
 */
package app.dialog

sealed class DialogTheme {
    object ThemeDefault : DialogTheme()
    object ThemeAlert : DialogTheme()
    object ThemeCustom : DialogTheme()
}
