package com.fenriro.sdk.core.ui

/**
 * A list entry with its checked flag (caption lists, text style groups, typefaces).
 */
data class CheckableItem<T>(val item: T, val isChecked: Boolean)
