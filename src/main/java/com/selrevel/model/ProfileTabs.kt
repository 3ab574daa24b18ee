/*
 * Defines the profile tab keys as compile-time string constants, each equal to its name.
 */
package com.selrevel.model

object ProfileTabs {
    const val POSTS = "POSTS"
    const val MISABEX = "MISABEX"
    const val EXCLUSIVE_POSTS = "EXCLUSIVE_POSTS"
    const val FBPLUS = "FBPLUS"
    const val EMPTY_TAB = "EMPTY_TAB"
}
