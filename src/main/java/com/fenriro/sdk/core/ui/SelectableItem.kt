package com.fenriro.sdk.core.ui

/**
 * A list entry with its selection flag (editor pickers: themes, aspects, typefaces, colours, trimmer actions).
 */
data class SelectableItem<T>(val item: T, val isSelected: Boolean)
