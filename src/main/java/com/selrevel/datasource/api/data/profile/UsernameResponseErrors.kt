/*
 * Holds lists of error messages per request field, read from JSON keys by Gson; each list is
 * nullable.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

data class UsernameResponseErrors(
    @SerializedName("new_email") val newEmail: List<String>?,
    @SerializedName("password") val password: List<String>?,
    @SerializedName("limit") val limit: List<String>?
)
