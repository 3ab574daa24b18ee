/*
 * Holds a tag's id, name, count and optional image string.
 */
package com.selrevel.model

data class Tag(
    var id: Int,
    var name: String,
    var count: Int,
    var image: String?
)
