/*
 * Named click intervals in milliseconds, from NONE at 0 to LONG at 1000.
 */
package com.fenriro.sdk.core.ui

enum class ClickInterval(val milliseconds: Int) {
    NONE(0),
    SHORT(200),
    NORMAL(500),
    LONG(1000)
}
