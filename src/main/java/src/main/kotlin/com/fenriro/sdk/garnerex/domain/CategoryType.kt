package com.fenriro.sdk.garnerex.domain

/**
 * Represent category of music library.
 */
enum class CategoryType {
    /**
     * Indicating that this category is a set of collection tracks.
     */
    COLLECTION,

    /**
     * Indicating that this category is a set of genre tracks.
     */
    GENRE
}
