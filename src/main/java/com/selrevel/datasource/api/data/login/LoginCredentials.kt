package com.selrevel.datasource.api.data.login

import androidx.annotation.Keep

/**
 * Holds the user name and password used to log in.
 */
@Keep
data class LoginCredentials(
    var user: String = "",
    var password: String = ""
)
