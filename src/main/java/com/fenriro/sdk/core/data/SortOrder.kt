package com.fenriro.sdk.core.data

/**
 * Order of device tracks by date added; the name is the SQL keyword, NONE leaves the order to the
 * content provider.
 */
enum class SortOrder {
    NONE,
    DESC
}
