/*
 * Holds a suggested hashtag's name, count and image string.
 */
package com.selrevel.datasource.api.data.suggestions

data class HashtagSuggestionAttributes(val name: String,
                                       val count: Int,
                                       val image: String)
