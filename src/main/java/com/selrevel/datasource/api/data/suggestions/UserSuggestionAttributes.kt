/*
 * Holds a suggested user's name, avatar, real name, and verified and investor flags.
 */
package com.selrevel.datasource.api.data.suggestions

data class UserSuggestionAttributes(
        val name: String,
        val avatar: String,
        val realname: String,
        val is_verified: Boolean,
        val is_investor: Boolean
)
