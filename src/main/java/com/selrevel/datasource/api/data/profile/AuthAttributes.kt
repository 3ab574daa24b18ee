/*
 * Reports whether the email and password may be changed, and both flags are required, so there is
 * no no-argument constructor.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
data class AuthAttributes(
    @field:SerializedName("can_change_email")
    val canChangeEmail: Boolean,
    @field:SerializedName("can_change_password")
    val canChangePassword: Boolean
)
