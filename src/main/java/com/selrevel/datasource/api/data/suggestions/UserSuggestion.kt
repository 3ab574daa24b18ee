/*
 * Pairs a suggested user's integer id with its attributes.
 */
package com.selrevel.datasource.api.data.suggestions

data class UserSuggestion(
        val id: Int,
        val attributes: UserSuggestionAttributes
)
