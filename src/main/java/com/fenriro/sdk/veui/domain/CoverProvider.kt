/*
 * Two-value enum, EXTENDED and NONE, with no properties or behavior of its own.
 */
package com.fenriro.sdk.veui.domain

enum class CoverProvider {
    EXTENDED,
    NONE
}
