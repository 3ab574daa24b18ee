/*
 * Reports whether the email and password may be changed, and both flags are required, so there is
 * no no-argument constructor.
 */
package com.selrevel.datasource.api.data.profile

import unnamed.VE1

data class AuthAttributes(
    @field:VE1("can_change_email")
    val canChangeEmail: Boolean,
    @field:VE1("can_change_password")
    val canChangePassword: Boolean
)
