/*
 * Pairs a hashtag suggestion's integer id with its attributes.
 */
package com.selrevel.datasource.api.data.suggestions

data class HashtagSuggestion(
        val id: Int,
        val attributes: HashtagSuggestionAttributes
)
