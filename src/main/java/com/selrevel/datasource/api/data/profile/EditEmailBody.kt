/*
 * Holds a new email with the password, and both default to empty strings, which also gives it a
 * no-argument constructor.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
data class EditEmailBody(
    @field:SerializedName("email")
    val email: String = "",
    @field:SerializedName("password")
    val password: String = ""
)
