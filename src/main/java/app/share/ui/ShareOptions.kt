/*
 * Plain holder of the enabled and visible flags and an optional label and badge count.
 */
package app.share.ui

class ShareOptions(
    val enabled: Boolean = false,
    val visible: Boolean = false,
    val label: String? = null,
    val badgeCount: Int? = null,
)
